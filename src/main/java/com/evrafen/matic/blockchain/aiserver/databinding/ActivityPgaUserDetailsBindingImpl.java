/*
 * Builds the user-details binding from an inflated root. mapBindings fills a 23-slot array from
 * the id table, and the private constructor casts twelve slots into the base fields, clears the
 * tags on slots 0 and 1 and registers the binding on the root. A dirty flag, read and written
 * under the instance lock, marks a pending rebind: the constructor and invalidateAll raise it, and
 * executeBindings lowers it.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * No variables are bound, so mDirtyFlags is the only state kept.
 */
public final class ActivityPgaUserDetailsBindingImpl extends ActivityPgaUserDetailsBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry here. The constructor still reads both: 0 is passed on last,
        // and 1 only has its tag cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAds, 2);
        sViewsWithIds.put(R.id.layToolbar, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.imageTag, 6);
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
        sViewsWithIds.put(R.id.imgFullNameInput, 9);
        sViewsWithIds.put(R.id.txtFullNameInputHeading, 10);
        sViewsWithIds.put(R.id.txtFullNameInput, 11);
        sViewsWithIds.put(R.id.imgEmailInput, 12);
        sViewsWithIds.put(R.id.txtEmailInputHeading, 13);
        sViewsWithIds.put(R.id.txtEmailInput, 14);
        sViewsWithIds.put(R.id.imageCountryName, 15);
        sViewsWithIds.put(R.id.txtCountryNameHeading, 16);
        sViewsWithIds.put(R.id.txtCountryName, 17);
        sViewsWithIds.put(R.id.imgCountryName, 18);
        sViewsWithIds.put(R.id.txtCountryPicker, 19);
        sViewsWithIds.put(R.id.btnGo, 20);
        sViewsWithIds.put(R.id.imgGo, 21);
        sViewsWithIds.put(R.id.loader, 22);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityPgaUserDetailsBindingImpl(View root) {
        // 23 is one past the highest slot, which is 22 (R.id.loader).
        this(root, mapBindings(null, root, 23, null, sViewsWithIds));
    }

    /**
     * Field to slot: back 4, go button 20, tag 6, flag 18, go image 21, loader 22, ad 2, root
     * layout 0, country text 17, picker 19, email 14, full name 11.
     */
    private ActivityPgaUserDetailsBindingImpl(View root, Object[] bindings) {
        // Arguments are positional and cast. A type that differs from the layout's view throws
        // ClassCastException during construction.
        super(root, (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // rootLayout holds slot 0, so this clears the plain tag of that view. The keyed setTag
        // that follows uses a separate key and is unaffected.
        rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Marks a rebind as pending before requestRebind schedules it.
                mDirtyFlags = 1L;
        }
        // Schedules a rebind pass, which calls executeBindings and clears the flag.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero, including the -1 default, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is bound from data. This only clears the pending state.
                mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag back to 1 and schedules a pass that only clears it.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * There are no variables, so every id is refused.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No fields are observed, so nothing dirties the binding.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
