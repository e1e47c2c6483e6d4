/*
 * Finds the dialog's views in one mapBindings pass over the root and keeps them only as
 * constructor locals, so callers reach no view through this binding. The constructor registers the
 * binding on the root, marks it pending and requests a rebind. That rebind's executeBindings()
 * only clears the flag, because setVariable() accepts no variables and onFieldChange() reports no
 * changes. Every method that touches mDirtyFlags does so under this object's monitor.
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

/**
 * Delete dialog binding. It shares the KonfettiDialogBinding base with the no-internet and
 * withdrawal-success dialogs and exposes no views through it.
 */
public final class DeleteDialogBindingImpl extends KonfettiDialogBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the eight ids take slots 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewKonfetti, 1);
        sViewsWithIds.put(R.id.layContainer, 2);
        sViewsWithIds.put(R.id.textview_welcome, 3);
        sViewsWithIds.put(R.id.lay_imageview_celebration, 4);
        sViewsWithIds.put(R.id.imageview_celebration, 5);
        sViewsWithIds.put(R.id.textview_description, 6);
        sViewsWithIds.put(R.id.closeDelete, 7);
        sViewsWithIds.put(R.id.btnOkDelete, 8);
    }

    public DeleteDialogBindingImpl(View root) {
        // The size 9 covers the root at slot 0 plus the eight ids. A listed id that the layout
        // lacks leaves its slot null, and the cast below then yields null rather than failing.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views collected from the layout, indexed as in sViewsWithIds
    private DeleteDialogBindingImpl(View root, Object[] bindings) {
        super(root);
        final TextView btnOkDelete = (TextView) bindings[8];
        final TextView closeDelete = (TextView) bindings[7];
        final ImageView imageviewCelebration = (ImageView) bindings[5];
        final CardView layContainer = (CardView) bindings[2];
        final ConstraintLayout layImageviewCelebration = (ConstraintLayout) bindings[4];
        final TextView textviewDescription = (TextView) bindings[6];
        final TextView textviewWelcome = (TextView) bindings[3];
        final KonfettiView viewKonfetti = (KonfettiView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so
        // DataBindingUtil.getBinding(root) can return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field's all-ones initializer has already run, right after super(root) returned, and
        // this block replaces that value with 1.
        synchronized (this) {
            // Starts dirty, so hasPendingBindings() reports pending work until executeBindings() resets the flag to zero.
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a rebind pass, and that pass ends in executeBindings(),
        // which resets the flag set just above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * The layout declares no variables, so every id is rejected with false and the value is
     * ignored.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
