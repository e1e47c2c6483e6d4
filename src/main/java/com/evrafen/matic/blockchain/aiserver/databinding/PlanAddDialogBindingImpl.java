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

public final class PlanAddDialogBindingImpl extends LogoutDialogBinding {

    /**
     * Slot 0 is not mapped here because the constructor reads it as the root RelativeLayout; the
     * mapped ids fill slots 1 to 7.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set until the constructor narrows it to a single bit.
     */
    public long mDirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.viewKonfetti, 1);
        viewIds.put(R.id.layContainer, 2);
        viewIds.put(R.id.textview_welcome, 3);
        viewIds.put(R.id.lay_imageview_celebration, 4);
        viewIds.put(R.id.imageview_celebration, 5);
        viewIds.put(R.id.textview_description, 6);
        viewIds.put(R.id.btnClose, 7);
    }

    public PlanAddDialogBindingImpl(View view) {
        // The 8 must cover slot 0 plus the highest slot in viewIds, 7; adding a view means raising
        // it.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be bound after the base constructor runs.
    private PlanAddDialogBindingImpl(View view, Object[] object) {
        super(view);
        TextView buttonClose = (TextView) object[7];
        ImageView imageCelebration = (ImageView) object[5];
        CardView layContainer = (CardView) object[2];
        ConstraintLayout layImageCelebration = (ConstraintLayout) object[4];
        TextView textDescription = (TextView) object[6];
        TextView textWelcome = (TextView) object[3];
        KonfettiView viewKonfetti = (KonfettiView) object[1];
        ((RelativeLayout) object[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Set before requestRebind() so that hasPendingBindings() reports pending work until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
