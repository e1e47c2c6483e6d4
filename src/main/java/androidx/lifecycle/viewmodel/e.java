/*
 * Holds one integer constant, assigned in a static block rather than inline.
 */
package androidx.lifecycle.viewmodel;

public final class e
{
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131363362;
    }
}
