/*
 * Holds the views of a history list screen as final fields: a back button, a tag image, a
 * RecyclerView, the root layout and an empty-state layout. Each field is set once from the views a
 * subclass passes to the constructor.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_pga_withdrawal_history; WithdrawalHistoryBindingImpl hands them in.
 */
public abstract class WithdrawalHistoryBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView imageTag;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout noDataLayout;

    /**
     * btnBack is stored as backButton and recyclerViewWithdrawHistory as recyclerView. rootLayout
     * is the root view of the screen.
     */
    public WithdrawalHistoryBinding(View root, View bannerAdView, ImageView btnBack,
            ImageView imageTag, RecyclerView recyclerViewWithdrawHistory, ConstraintLayout rootLayout,
            ConstraintLayout noDataLayout) {
        // Passes no binding component and no observable fields, since nothing in this binding is
        // observed.
        super(null, root, 0);
        this.backButton = btnBack;
        this.imageTag = imageTag;
        this.recyclerView = recyclerViewWithdrawHistory;
        this.rootLayout = rootLayout;
        this.noDataLayout = noDataLayout;
    }
}
