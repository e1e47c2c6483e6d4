/*
 * Holds typed references to the views of a mining screen, so callers reach them through public
 * final fields instead of looking them up by id. A concrete subclass finds the views and passes
 * them to the constructor, which only stores them; each field is assigned once and never changes.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MiningBaseBinding extends ViewDataBinding {

    public final View bannerView;

    public final ImageView imageTag;

    public final TextView totalBalanceLabel;

    public final ImageView btnBack;

    public final ConstraintLayout noDataLayout;

   public final RecyclerView miningRecycler;

   public final ConstraintLayout contentLayout;
    public final TextView btnTotalBalancePoint;
    public final ConstraintLayout rootLayout;
  public MiningBaseBinding(View root, View bannerView, ImageView btnBack, TextView btnTotalBalancePoint, ImageView imageTag, ConstraintLayout contentLayout, RecyclerView miningRecycler, ConstraintLayout rootLayout, TextView totalBalanceLabel, ConstraintLayout noDataLayout) {
        // Passes no binding component and a local field count of 0, so the base class registers no
        // observable fields for this layout.
        super(null, root, 0);
        this.bannerView = bannerView;
        this.btnBack = btnBack;
        this.btnTotalBalancePoint = btnTotalBalancePoint;
        this.imageTag = imageTag;
        this.contentLayout = contentLayout;
        this.miningRecycler = miningRecycler;
        this.rootLayout = rootLayout;
        this.totalBalanceLabel = totalBalanceLabel;
        this.noDataLayout = noDataLayout;
    }
}
