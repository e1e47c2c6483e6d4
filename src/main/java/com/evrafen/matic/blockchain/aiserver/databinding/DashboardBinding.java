/*
 * Finds the views of one screen and hands them to DashboardBindingBase as typed fields. The static
 * table maps 33 view ids to slots 1 to 33. The public constructor has mapBindings fill a 34-slot
 * array from the tree under root, and the private constructor casts chosen slots and passes them
 * up by position. It then tags the root, marks itself dirty and requests a rebind, while
 * executeBindings only clears the flag.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.R;

public final class DashboardBinding extends DashboardBindingBase {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 has no entry here. It is the view the constructor passes as mainLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerAdView, 1);
        sViewsWithIds.put(R.id.layToolbar, 2);
        sViewsWithIds.put(R.id.btnSideMenu, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.btnMiningHistory, 5);
        sViewsWithIds.put(R.id.lay1, 6);
        sViewsWithIds.put(R.id.txtMiningPoint1, 7);
        sViewsWithIds.put(R.id.txtMiningPoint, 8);
        sViewsWithIds.put(R.id.txtPerSec, 9);
        sViewsWithIds.put(R.id.txtBTCPerSce, 10);
        sViewsWithIds.put(R.id.btnStartButton, 11);
        sViewsWithIds.put(R.id.txtStartNow, 12);
        sViewsWithIds.put(R.id.txtDesc, 13);
        sViewsWithIds.put(R.id.linearLayout5, 14);
        sViewsWithIds.put(R.id.CurrentPlan, 15);
        sViewsWithIds.put(R.id.txtCurrentPlan, 16);
        sViewsWithIds.put(R.id.btnUpGradePlan, 17);
        sViewsWithIds.put(R.id.imgEmailInput, 18);
        sViewsWithIds.put(R.id.txtEmailInput, 19);
        sViewsWithIds.put(R.id.hintActiveMiner, 20);
        sViewsWithIds.put(R.id.txtActiveMiner, 21);
        sViewsWithIds.put(R.id.layLayers, 22);
        sViewsWithIds.put(R.id.layerMainList, 23);
        sViewsWithIds.put(R.id.btnCloseDrawer, 24);
        sViewsWithIds.put(R.id.btnDashBoard, 25);
        sViewsWithIds.put(R.id.btnPremiumContest, 26);
        sViewsWithIds.put(R.id.btnLeaderboard, 27);
        sViewsWithIds.put(R.id.btnMyWallet, 28);
        sViewsWithIds.put(R.id.btnReferYourTeam, 29);
        sViewsWithIds.put(R.id.btnManageProfile, 30);
        sViewsWithIds.put(R.id.btnSetting, 31);
        sViewsWithIds.put(R.id.btnLogout, 32);
        sViewsWithIds.put(R.id.layTransference, 33);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public DashboardBinding(View root) {
        // 34 is one past the highest slot, 33. An id absent from the inflated tree leaves its slot
        // null, and casting null does not throw, so that field would hold null.
        this(root, mapBindings(null, root, 34, null, sViewsWithIds));
    }

    /**
     * All casts run while the argument list is built, so a type mismatch throws before super is
     * entered and no field is set.
     */
    private DashboardBinding(View root, Object[] bindings) {
        // Arguments map by position, not name. Slot 15 (R.id.CurrentPlan) becomes txtPlanTitle,
        // slot 22 (R.id.layLayers) becomes layDrawer, and slot 0 (the root) becomes mainLayout.
        // Each cast must match the layout's view type, or construction throws ClassCastException.
        super(root, (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // mainLayout holds slot 0, the root.
        mainLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag key, which is how
        // the binding is found again from the view, for example by DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Java does not guarantee that plain writes of a long are atomic, so every read and write
        // of the flag takes the instance lock. The 1L here replaces the -1L initial value, which
        // is assigned only after the super constructor returns.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks the ViewDataBinding base to schedule a binding pass, and that pass reaches
        // executeBindings, which resets the flag to 0.
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1L and 1L, counts as pending.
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
     * invalidateAll repeats the constructor's mark-and-request steps. setVariable refuses every
     * variable id by returning false, and onFieldChange returns false, so a field change never
     * marks the binding dirty.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; } requestRebind(); }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
