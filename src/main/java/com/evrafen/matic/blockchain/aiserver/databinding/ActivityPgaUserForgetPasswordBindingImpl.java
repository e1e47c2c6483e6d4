/*
 * Builds the forget-password binding. mapBindings collects twelve slots by id, and the private
 * constructor passes five of them to the base, clears the root's tag and registers the binding on
 * the root. A lock-guarded dirty flag marks a pending rebind: the constructor and invalidateAll
 * raise it, and executeBindings only lowers it.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

public final class ActivityPgaUserForgetPasswordBindingImpl extends ActivityPgaUserForgetPasswordBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 has no entry here. The constructor casts it to ConstraintLayout and clears its
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLoginBack, 1);
        sViewsWithIds.put(R.id.LayForRoot, 2);
        sViewsWithIds.put(R.id.txtWelcome, 3);
        sViewsWithIds.put(R.id.txtDescription, 4);
        sViewsWithIds.put(R.id.constraintLayout5, 5);
        sViewsWithIds.put(R.id.lay_login, 6);
        sViewsWithIds.put(R.id.imgEmailInput, 7);
        sViewsWithIds.put(R.id.txtEmailInput, 8);
        sViewsWithIds.put(R.id.sendPasswordResetLinkBtn, 9);
        sViewsWithIds.put(R.id.imgGo, 10);
        sViewsWithIds.put(R.id.loader, 11);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityPgaUserForgetPasswordBindingImpl(View root) {
        // 12 is one past the highest slot, which is 11 (R.id.loader).
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    /**
     * Field to slot: back 1, go image 10, loader 11, send button 9, email 8.
     */
    private ActivityPgaUserForgetPasswordBindingImpl(View root, Object[] bindings) {
        // Arguments are positional casts. A mismatch with the layout's view type throws
        // ClassCastException here.
        super(root, (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The flag is raised before requestRebind, so hasPendingBindings is true in the
                // meantime.
                mDirtyFlags = 1L;
        }
        // Schedules a rebind pass, which ends in executeBindings clearing the flag.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the -1 default, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clears the flag only.
                mDirtyFlags = 0;
        }
    }

    /**
     * Sets the flag back to 1 and schedules another pass.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * There are no variables, so every id is refused with false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No fields are observed, so changes never dirty the binding.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
