package com.evrafen.matic.blockchain.aiserver.databinding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds 26 view references for subclasses. All are final and assigned once, in the constructor.
 */
public abstract class DashboardBindingBase extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView txtTitle;
    @androidx.annotation.NonNull
    public final android.view.View viewToolbar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgBanner;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layMiningOne;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layMiningTwo;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layMiningThree;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layMiningFour;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgStartButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layPlanOne;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layPlanTwo;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layPlanThree;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layPlanFour;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imgLayers;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layLayers;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtLayerTitle;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layLayerOne;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layLayerTwo;
    /**
     * This field is typed RelativeLayout. DashboardBinding passes slot 0 cast to RelativeLayout
     * here, so that view must be one.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layTransference;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtEmailValue;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningPoint;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtMiningPointOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtPerSecond;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtBtcPerSecond;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtCurrentPlan;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtActiveMiner;
    @androidx.annotation.NonNull
    public final android.widget.TextView txtStartNow;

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
        this.txtTitle = txtTitle;
        this.viewToolbar = viewToolbar;
        this.imgBanner = imgBanner;
        this.layMiningOne = layMiningOne;
        this.layMiningTwo = layMiningTwo;
        this.layMiningThree = layMiningThree;
        this.layMiningFour = layMiningFour;
        this.imgStartButton = imgStartButton;
        this.layPlanOne = layPlanOne;
        this.layPlanTwo = layPlanTwo;
        this.layPlanThree = layPlanThree;
        this.layPlanFour = layPlanFour;
        this.imgLayers = imgLayers;
        this.layLayers = layLayers;
        this.txtLayerTitle = txtLayerTitle;
        this.layLayerOne = layLayerOne;
        this.layLayerTwo = layLayerTwo;
        this.layTransference = layTransference;
        this.txtEmailValue = txtEmailValue;
        this.txtMiningPoint = txtMiningPoint;
        this.txtMiningPointOne = txtMiningPointOne;
        this.txtPerSecond = txtPerSecond;
        this.txtBtcPerSecond = txtBtcPerSecond;
        this.txtCurrentPlan = txtCurrentPlan;
        this.txtActiveMiner = txtActiveMiner;
        this.txtStartNow = txtStartNow;
    }
}
