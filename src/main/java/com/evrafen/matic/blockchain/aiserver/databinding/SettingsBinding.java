/*
 * Binds a layout of 17 views with ids plus its root. It passes the view at slot 1, two ImageViews,
 * six ConstraintLayouts and the root to the parent constructor by position. Construction tags the
 * root, marks the binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

/**
 * Holds views of one layout. No variables are bound, so mDirtyFlags is the only state kept.
 */
public final class SettingsBinding extends ActivityPgaHandlingBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.imageTag, 5);
        sViewsWithIds.put(R.id.btnContactUs, 6);
        sViewsWithIds.put(R.id.imgContactUs, 7);
        sViewsWithIds.put(R.id.btnHowItWork, 8);
        sViewsWithIds.put(R.id.imgHowItWork, 9);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.imgPrivacyPolicy, 11);
        sViewsWithIds.put(R.id.btnShareApp, 12);
        sViewsWithIds.put(R.id.imgShareApp, 13);
        sViewsWithIds.put(R.id.btnRateApp, 14);
        sViewsWithIds.put(R.id.imgRateApp, 15);
        sViewsWithIds.put(R.id.btnDeleteAccount, 16);
        sViewsWithIds.put(R.id.imgDeleteAccount, 17);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public SettingsBinding(View root) {
        // 18 is one past the highest slot in sViewsWithIds, which is 17 (R.id.imgDeleteAccount).
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot order: slot 16 (R.id.btnDeleteAccount)
        // comes fourth, between slots 6 and 8, and the root at slot 0 comes last, cast to
        // ConstraintLayout.
        super(root, (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the plain tag of rootLayout, while the binding itself is kept under the separate
        // dataBinding key set next.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // The pass this schedules ends in executeBindings, which sets the flag back to 0.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending: the constructor leaves 1L until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll marks the flag dirty under the lock before requesting a rebind, so a pass that
     * runs right after sees the flag set.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
