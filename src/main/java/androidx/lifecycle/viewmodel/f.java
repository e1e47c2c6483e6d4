/*
 * Pairs a class with a builder that takes an a; the constructor always uses z.d.d, checked as a
 * Function1 at run time.
 */
package androidx.lifecycle.viewmodel;

import androidx.lifecycle.f0;
import androidx.lifecycle.z;

import kotlin.jvm.functions.Function1;

public final class f<T extends f0>
{
    public final Class<T> a;
    public final Function1<a, T> b;

    public f(Class clazz) {
        z.d defaultInitializer = z.d.d;
        this.a = clazz;
        b = (Function1<a, T>) (Function1) defaultInitializer;
    }
}
