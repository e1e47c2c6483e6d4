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
     * Slots 0 and 1 are absent from the map; the constructor reads both as ConstraintLayouts, with
     * slot 0 as the root.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.nativeAds, 2);
        viewIds.put(R.id.layToolbar, 3);
        viewIds.put(R.id.btnBack, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.btnHistory, 6);
        viewIds.put(R.id.linearLayout3, 7);
        viewIds.put(R.id.txtInfo, 8);
        viewIds.put(R.id.imgYourReferralCode, 9);
        viewIds.put(R.id.txtYourReferralCode, 10);
        viewIds.put(R.id.btnCopy, 11);
        viewIds.put(R.id.btnShare, 12);
    }

    public ReferralBinding(View view) {
        // 13 spans slots 0 through 12, the highest id in viewIds, so it must grow if a view is
        // added.
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIds));
    }

    // Receives the views mapped from the layout so they can be passed to the base constructor.
    private ReferralBinding(View view, Object[] object) {
        // Argument order must match the base constructor: back 4, copy 11, history 6, share 12,
        // ads 2, root 0, info 8, referral code 10.
        super(view,
                (ImageView) object[4],
                (ImageView) object[11],
                (ImageView) object[6],
                (ImageView) object[12],
                (View) object[2],
                (ConstraintLayout) object[0],
                (TextView) object[8],
                (TextView) object[10]
        );
        ImageView imgYourReferralCode = (ImageView) object[9];
        RelativeLayout layToolbar = (RelativeLayout) object[3];
        LinearLayout linearLayout3 = (LinearLayout) object[7];
        TextView title = (TextView) object[5];
        ((ConstraintLayout) object[1]).setTag(null);
        // rootLayout is slot 0, so this clears the root's tag.
        this.rootLayout.setTag(null);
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
