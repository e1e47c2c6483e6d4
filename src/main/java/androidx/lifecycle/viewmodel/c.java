/*
 * Holds one public mutable ArrayList field, null until a caller sets it.
 */
package androidx.lifecycle.viewmodel;

import java.util.ArrayList;

public final class c
{
    public ArrayList a;
}
