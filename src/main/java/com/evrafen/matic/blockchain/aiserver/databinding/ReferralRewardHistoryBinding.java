/*
 * Holds the views of a list screen as final fields: a back image, a RecyclerView, the root layout
 * and a layout for the empty state. A subclass supplies them once through the constructor.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_pga_refferal_reward_history; ReferralRewardHistoryBindingImpl hands them in.
 */
public abstract class ReferralRewardHistoryBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final RecyclerView referralRecycler;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout noDataLayout;

    /**
     * btnBack is stored as backImage and recyclerViewReferralRewardHistory as referralRecycler.
     * rootLayout is the screen's root view.
     */
    public ReferralRewardHistoryBinding(View root, View bannerAdView, ImageView btnBack,
            RecyclerView recyclerViewReferralRewardHistory, ConstraintLayout rootLayout,
            ConstraintLayout noDataLayout) {
        // No binding component and zero observable fields, because nothing here is observed.
        super(null, root, 0);
        this.backImage = btnBack;
        this.referralRecycler = recyclerViewReferralRewardHistory;
        this.rootLayout = rootLayout;
        this.noDataLayout = noDataLayout;
    }
}
