/*
 * Binds a dialog layout with a confetti view, a card, welcome and description texts, a celebration
 * image and a cancel button to a binding that has no variables. The public constructor has
 * mapBindings collect the root and the seven tagged views into an array. The private constructor
 * casts those views, moves the root's tag over to this binding and sets the dirty flag.
 * requestRebind() then runs executeBindings() on a later frame, which zeroes the flag.
 * invalidateAll() repeats that sequence.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evrafen.matic.blockchain.aiserver.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class WithdrawSuccessDialogBindingImpl extends KonfettiDialogBinding {

    /**
     * Slot 0 is left for the root RelativeLayout read in the constructor; the layout ids take
     * slots 1 to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor replaces this with a single bit.
     */
    public long mDirtyFlags = -1;

    static {
        // Each value is the view's index in the array mapBindings fills, so indexes must be
        // distinct and below the count 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewKonfetti, 1);
        sViewsWithIds.put(R.id.layContainer, 2);
        sViewsWithIds.put(R.id.textview_welcome, 3);
        sViewsWithIds.put(R.id.lay_imageview_celebration, 4);
        sViewsWithIds.put(R.id.imageview_celebration, 5);
        sViewsWithIds.put(R.id.textview_description, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }

    public WithdrawSuccessDialogBindingImpl(View view) {
        // The count 8 spans slot 0 through slot 7 and must grow with sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be bound after the base constructor runs.
    private WithdrawSuccessDialogBindingImpl(View view, Object[] bindings) {
        super(view);

        // Each cast requires that slot's view to be of this type; a layout with another type
        // throws ClassCastException while the dialog is being created.
        TextView buttonCancel = (TextView) bindings[7];
        ImageView imageCelebration = (ImageView) bindings[5];
        CardView layContainer = (CardView) bindings[2];
        ConstraintLayout layImageCelebration = (ConstraintLayout) bindings[4];
        TextView textDescription = (TextView) bindings[6];
        TextView textWelcome = (TextView) bindings[3];
        KonfettiView viewKonfetti = (KonfettiView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Marks the binding dirty before requestRebind() so hasPendingBindings() returns true until executeBindings() runs.
            mDirtyFlags = 0x1L;
        }
        // Requests that the pending bindings run on the next frame; until they do, the flag stays
        // 1.
        requestRebind();
    }

    /**
     * No expressions are bound, so this only marks the binding clean for hasPendingBindings().
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the flag to 1 and schedules a rebind, as the constructor does.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * No variables exist in this layout, so any id gets false.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * With no observed fields, a field change never triggers a rebind.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
