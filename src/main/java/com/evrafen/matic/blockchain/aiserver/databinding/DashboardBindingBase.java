/*
 * Declares one final field per view of the screen and fills them from a positional constructor, so
 * each subclass decides which found view lands in which field. The constructor hands the root to
 * ViewDataBinding with no binding component and no observed local fields, then stores each view
 * reference. Nothing is reassigned afterwards.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView txtPlanTitle;
    /**
     * Typed as plain View, so slot 1 may hold any view class without the subclass cast failing.
     */
    @androidx.annotation.NonNull
    public final android.view.View bannerAdView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView btnCloseDrawer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnDashBoard;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnLeaderboard;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnLogout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnManageProfile;
    @androidx.annotation.NonNull
    public final android.widget.ImageView btnMiningHistory;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnMyWallet;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnPremiumContest;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnReferYourTeam;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout btnSetting;
    @androidx.annotation.NonNull
    public final android.widget.ImageView btnSideMenu;
    /**
     * A ConstraintLayout, not a Button: DashboardBinding casts slot 11 to this type, so the view
     * with R.id.btnStartButton must be a ConstraintLayout or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnStartButton;
    /**
     * Typed TextView, so the view at R.id.btnUpGradePlan (slot 17 in DashboardBinding) must be a
     * TextView or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView btnUpGradePlan;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layDrawer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layTransference;
    /**
     * Declared as RelativeLayout, so the root of the inflated layout must be a RelativeLayout.
     * Otherwise the subclass cast of slot 0 throws before this constructor runs.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mainLayout;
    /**
     * In DashboardBinding this holds slot 21, R.id.txtActiveMiner.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtCounter;
    /**
     * In DashboardBinding this holds slot 10, R.id.txtBTCPerSce.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningSpeed;
    /**
     * In DashboardBinding this holds slot 16, R.id.txtCurrentPlan, while txtPlanTitle holds
     * R.id.CurrentPlan.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtPlanName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtDesc;
    /**
     * In DashboardBinding this holds slot 8, R.id.txtMiningPoint.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtBalance;
    /**
     * In DashboardBinding this holds slot 7, R.id.txtMiningPoint1.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningTitle;
    /**
     * In DashboardBinding this holds slot 9, R.id.txtPerSec.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningRate;
    /**
     * In DashboardBinding this holds slot 12, R.id.txtStartNow.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView txtStartMining;

    /**
     * Parameters are positional, and each field takes whatever view the subclass passes. Read the
     * subclass's index: DashboardBinding passes slot 15 (R.id.CurrentPlan) as txtPlanTitle and slot 0,
     * the root, as mainLayout. Reordering these parameters means reordering every
     * subclass call. Neighbours of the same type (TextView, LinearLayout) would still compile
     * after a swap while holding the wrong views.
     */
    public DashboardBindingBase(@androidx.annotation.NonNull android.view.View _root
        , @androidx.annotation.NonNull android.widget.TextView txtPlanTitle
        , @androidx.annotation.NonNull android.view.View bannerAdView
        , @androidx.annotation.NonNull android.widget.ImageView btnCloseDrawer
        , @androidx.annotation.NonNull android.widget.LinearLayout btnDashBoard
        , @androidx.annotation.NonNull android.widget.LinearLayout btnLeaderboard
        , @androidx.annotation.NonNull android.widget.LinearLayout btnLogout
        , @androidx.annotation.NonNull android.widget.LinearLayout btnManageProfile
        , @androidx.annotation.NonNull android.widget.ImageView btnMiningHistory
        , @androidx.annotation.NonNull android.widget.LinearLayout btnMyWallet
        , @androidx.annotation.NonNull android.widget.LinearLayout btnPremiumContest
        , @androidx.annotation.NonNull android.widget.LinearLayout btnReferYourTeam
        , @androidx.annotation.NonNull android.widget.LinearLayout btnSetting
        , @androidx.annotation.NonNull android.widget.ImageView btnSideMenu
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout btnStartButton
        , @androidx.annotation.NonNull android.widget.TextView btnUpGradePlan
        , @androidx.annotation.NonNull android.widget.LinearLayout layDrawer
        , @androidx.annotation.NonNull android.widget.LinearLayout layTransference
        , @androidx.annotation.NonNull android.widget.RelativeLayout mainLayout
        , @androidx.annotation.NonNull android.widget.TextView txtCounter
        , @androidx.annotation.NonNull android.widget.TextView txtMiningSpeed
        , @androidx.annotation.NonNull android.widget.TextView txtPlanName
        , @androidx.annotation.NonNull android.widget.TextView txtDesc
        , @androidx.annotation.NonNull android.widget.TextView txtBalance
        , @androidx.annotation.NonNull android.widget.TextView txtMiningTitle
        , @androidx.annotation.NonNull android.widget.TextView txtMiningRate
        , @androidx.annotation.NonNull android.widget.TextView txtStartMining
    ) {
        // No DataBindingComponent is passed and the local field count is 0, so the base observes
        // no fields and the subclasses' onFieldChange has nothing to react to.
        super(null, _root, 0);
        // Each assignment stores the reference the subclass passed. The views stay part of the
        // tree under _root, and the final fields keep them for the binding's lifetime.
        this.txtPlanTitle = txtPlanTitle;
        this.bannerAdView = bannerAdView;
        this.btnCloseDrawer = btnCloseDrawer;
        this.btnDashBoard = btnDashBoard;
        this.btnLeaderboard = btnLeaderboard;
        this.btnLogout = btnLogout;
        this.btnManageProfile = btnManageProfile;
        this.btnMiningHistory = btnMiningHistory;
        this.btnMyWallet = btnMyWallet;
        this.btnPremiumContest = btnPremiumContest;
        this.btnReferYourTeam = btnReferYourTeam;
        this.btnSetting = btnSetting;
        this.btnSideMenu = btnSideMenu;
        this.btnStartButton = btnStartButton;
        this.btnUpGradePlan = btnUpGradePlan;
        this.layDrawer = layDrawer;
        this.layTransference = layTransference;
        this.mainLayout = mainLayout;
        this.txtCounter = txtCounter;
        this.txtMiningSpeed = txtMiningSpeed;
        this.txtPlanName = txtPlanName;
        this.txtDesc = txtDesc;
        this.txtBalance = txtBalance;
        this.txtMiningTitle = txtMiningTitle;
        this.txtMiningRate = txtMiningRate;
        this.txtStartMining = txtStartMining;
    }
}
