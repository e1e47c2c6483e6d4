package com.evrafen.matic.blockchain.aiserver.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds 26 view references for subclasses. All are final and assigned once, in the constructor.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView txtPlanTitle;
    @androidx.annotation.NonNull
    public final android.view.View viewToolbar;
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
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnStartButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView btnUpGradePlan;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layDrawer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layTransference;
    /**
     * This field is typed RelativeLayout. DashboardBinding passes slot 0 cast to RelativeLayout
     * here, so that view must be one.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout mainLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtCounter;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningSpeed;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtPlanName;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtHeaderTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtBalance;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningTitle;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningRate;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtStartMining;

    /**
     * Parameters are positional, and each field takes whatever view the subclass passes. Read the
     * subclass's index, not the field name: DashboardBinding passes slot 15 (R.id.CurrentPlan) as
     * txtTitle and slot 0 as layTransference. Reordering these parameters means reordering every
     * subclass call. Neighbours of the same type (TextView, LinearLayout) would still compile
     * after a swap while holding the wrong views.
     */
    public DashboardBindingBase(@androidx.annotation.NonNull android.view.View _root
        , @androidx.annotation.NonNull android.widget.TextView txtTitle
        , @androidx.annotation.NonNull android.view.View viewToolbar
        , @androidx.annotation.NonNull android.widget.ImageView imgBanner
        , @androidx.annotation.NonNull android.widget.LinearLayout layMiningOne
        , @androidx.annotation.NonNull android.widget.LinearLayout layMiningTwo
        , @androidx.annotation.NonNull android.widget.LinearLayout layMiningThree
        , @androidx.annotation.NonNull android.widget.LinearLayout layMiningFour
        , @androidx.annotation.NonNull android.widget.ImageView imgStartButton
        , @androidx.annotation.NonNull android.widget.LinearLayout layPlanOne
        , @androidx.annotation.NonNull android.widget.LinearLayout layPlanTwo
        , @androidx.annotation.NonNull android.widget.LinearLayout layPlanThree
        , @androidx.annotation.NonNull android.widget.LinearLayout layPlanFour
        , @androidx.annotation.NonNull android.widget.ImageView imgLayers
        , @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layLayers
        , @androidx.annotation.NonNull android.widget.TextView txtLayerTitle
        , @androidx.annotation.NonNull android.widget.LinearLayout layLayerOne
        , @androidx.annotation.NonNull android.widget.LinearLayout layLayerTwo
        , @androidx.annotation.NonNull android.widget.RelativeLayout layTransference
        , @androidx.annotation.NonNull android.widget.TextView txtEmailValue
        , @androidx.annotation.NonNull android.widget.TextView txtMiningPoint
        , @androidx.annotation.NonNull android.widget.TextView txtMiningPointOne
        , @androidx.annotation.NonNull android.widget.TextView txtPerSecond
        , @androidx.annotation.NonNull android.widget.TextView txtBtcPerSecond
        , @androidx.annotation.NonNull android.widget.TextView txtCurrentPlan
        , @androidx.annotation.NonNull android.widget.TextView txtActiveMiner
        , @androidx.annotation.NonNull android.widget.TextView txtStartNow
    ) {
        // Passes no binding component and a local field count of 0, so no observable fields are
        // tracked. The views come only from the arguments.
        super(null, _root, 0);
        this.txtPlanTitle = txtTitle;
        this.viewToolbar = viewToolbar;
        this.btnCloseDrawer = imgBanner;
        this.btnDashBoard = layMiningOne;
        this.btnLeaderboard = layMiningTwo;
        this.btnLogout = layMiningThree;
        this.btnManageProfile = layMiningFour;
        this.btnMiningHistory = imgStartButton;
        this.btnMyWallet = layPlanOne;
        this.btnPremiumContest = layPlanTwo;
        this.btnReferYourTeam = layPlanThree;
        this.btnSetting = layPlanFour;
        this.btnSideMenu = imgLayers;
        this.btnStartButton = layLayers;
        this.btnUpGradePlan = txtLayerTitle;
        this.layDrawer = layLayerOne;
        this.layTransference = layLayerTwo;
        this.mainLayout = layTransference;
        this.txtCounter = txtEmailValue;
        this.txtMiningSpeed = txtMiningPoint;
        this.txtPlanName = txtMiningPointOne;
        this.txtHeaderTitle = txtPerSecond;
        this.txtBalance = txtBtcPerSecond;
        this.txtMiningTitle = txtCurrentPlan;
        this.txtMiningRate = txtActiveMiner;
        this.txtStartMining = txtStartNow;
    }
}
