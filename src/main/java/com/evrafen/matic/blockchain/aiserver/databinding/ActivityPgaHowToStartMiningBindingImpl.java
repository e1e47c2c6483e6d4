/*
 * Builds the how-to-start-mining binding from an inflated root. mapBindings collects the layout's
 * views into a ten-slot array through the id table. The private constructor passes seven slots to
 * the base, clears two tags and registers the binding on the root. A single dirty flag, always
 * read and written under the instance lock, marks pending work: the constructor and invalidateAll
 * raise it, executeBindings only lowers it, and hasPendingBindings reports it.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

public final class ActivityPgaHowToStartMiningBindingImpl extends ActivityPgaHowToStartMiningBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are absent here. The constructor casts them to ConstraintLayout and
        // LinearLayout and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAds, 2);
        sViewsWithIds.put(R.id.layToolbar, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.imageTag, 6);
        sViewsWithIds.put(R.id.txtHowToStartMining, 7);
        sViewsWithIds.put(R.id.txtHowMiningWorks, 8);
        sViewsWithIds.put(R.id.txtUserOfReferAFriend, 9);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityPgaHowToStartMiningBindingImpl(View root) {
        // 10 is one past the highest slot, which is 9.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    /**
     * Field to slot: back 4, tag 6, ad 2, title 5, how mining works 8, how to start 7, refer a
     * friend 9.
     */
    private ActivityPgaHowToStartMiningBindingImpl(View root, Object[] bindings) {
        // Casts must match the layout's view types, or construction throws ClassCastException.
        super(root, (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Stays pending until executeBindings clears it.
                mDirtyFlags = 1L;
        }
        // Asks the framework for a rebind pass, which calls executeBindings and brings the flag
        // back to 0.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the -1 field default.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Only resets the flag. No values are written to views.
                mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag back to 1 and schedules another pass. Nothing is bound, so that pass only
     * clears the flag again.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * There are no binding variables, so every variable id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No fields are observed, so no change can mark this binding dirty.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
