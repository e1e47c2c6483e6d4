/*
 * Binds the logout dialog by locating its root and eight id'd views in one mapBindings pass. It
 * uses the same slot layout as the delete dialog binding, except that slots 7 and 8 hold
 * closeLogout and btnOkLogout. The views stay in constructor locals, so callers get no view from
 * this binding. Construction registers the binding on the root, marks it pending and requests a
 * rebind, and executeBindings() then only resets the flag under this object's monitor.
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

public final class LogoutDialogBindingImpl extends LogoutDialogBinding  {

    /**
     * Gives each id its index in the mapBindings array. Index 0 is reserved for the root, so the
     * ids run from 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewKonfetti, 1);
        sViewsWithIds.put(R.id.layContainer, 2);
        sViewsWithIds.put(R.id.textview_welcome, 3);
        sViewsWithIds.put(R.id.lay_imageview_celebration, 4);
        sViewsWithIds.put(R.id.imageview_celebration, 5);
        sViewsWithIds.put(R.id.textview_description, 6);
        sViewsWithIds.put(R.id.closeLogout, 7);
        sViewsWithIds.put(R.id.btnOkLogout, 8);
    }

    public LogoutDialogBindingImpl(View root) {
        // Asks for 9 slots, the root plus the eight ids. A cast of a slot that stayed null passes
        // silently, while a view of a different type throws ClassCastException.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    // Takes the views collected from the layout, indexed as in sViewsWithIds
    private LogoutDialogBindingImpl(View root, Object[] bindings) {
        super(root);
        final TextView btnOkLogout = (TextView) bindings[8];
        final TextView closeLogout = (TextView) bindings[7];
        final ImageView imageviewCelebration = (ImageView) bindings[5];
        final CardView layContainer = (CardView) bindings[2];
        final ConstraintLayout layImageviewCelebration = (ConstraintLayout) bindings[4];
        final TextView textviewDescription = (TextView) bindings[6];
        final TextView textviewWelcome = (TextView) bindings[3];
        final KonfettiView viewKonfetti = (KonfettiView) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts dirty, so hasPendingBindings() returns true until executeBindings() resets the flag.
            mDirtyFlags = 1L;
        }
        // Schedules a rebind through the base class, and executeBindings() runs during that pass
        // and clears the pending flag.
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
     * Every variable id is refused, because this binding has none to hold.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    /**
     * No observable fields are registered, so no change ever marks the binding dirty from here.
     */
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
