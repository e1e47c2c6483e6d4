/*
 * Holds one integer constant, assigned in a static block rather than inline.
 */
package androidx.lifecycle.runtime;

public final class a
{
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131363359;
    }
}
