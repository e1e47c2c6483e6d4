/*
 * Binds the referral layout. The constructor maps the view tree into thirteen slots, casts the
 * needed slots into the base class's fields, and tags the root view with this binding. A
 * dirty-flag field guarded by this object's lock tracks pending work. The constructor and
 * invalidateAll set the flag and request a rebind, and executeBindings clears it.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evrafen.matic.blockchain.aiserver.R;

public final class ReferralBinding extends ReferralBaseBinding {

    /**
     * Maps each layout id to its slot in the array returned by mapBindings. Slots 0 and 1 do not
     * appear in this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nativeAds, 2);
        sViewsWithIds.put(R.id.layToolbar, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.btnHistory, 6);
        sViewsWithIds.put(R.id.linearLayout3, 7);
        sViewsWithIds.put(R.id.txtInfo, 8);
        sViewsWithIds.put(R.id.imgYourReferralCode, 9);
        sViewsWithIds.put(R.id.txtYourReferralCode, 10);
        sViewsWithIds.put(R.id.btnCopy, 11);
        sViewsWithIds.put(R.id.btnShare, 12);
    }

    public ReferralBinding(View view) {
        // 13 spans slots 0 through 12, the highest id in sViewsWithIds, so it must grow if a view is
        // added.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base constructor.
    private ReferralBinding(View view, Object[] bindings) {
        // Example of the slot mapping: the table puts btnBack at 4, so bindings[4] becomes
        // buttonBack, and nativeAds at 2, so bindings[2] becomes nativeAdsView.
        super(view,
                (ImageView) bindings[4],
                (ImageView) bindings[11],
                (ImageView) bindings[6],
                (ImageView) bindings[12],
                (View) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[10]
        );
        ImageView imgYourReferralCode = (ImageView) bindings[9];
        RelativeLayout layToolbar = (RelativeLayout) bindings[3];
        LinearLayout linearLayout3 = (LinearLayout) bindings[7];
        TextView title = (TextView) bindings[5];
        ((ConstraintLayout) bindings[1]).setTag(null);
        // rootLayout is slot 0, so this clears the root's tag.
        this.rootLayout.setTag(null);
        // With this tag on the root view, a data-binding lookup on that view returns this
        // instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Leaves one bit set so hasPendingBindings() reports pending work until executeBindings() resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Only resets the flags, because the layout has no variables or expressions to
                // apply to the views.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    /**
     * Returns false for every id because this layout declares no variables.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
