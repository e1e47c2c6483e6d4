/*
 * Holds the in-app plan screen's views: an ad view, back and tag images, a plan list and a click
 * text. Each is assigned once from the constructor.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same five views as PlanListBinding, but a separate type. Changes to one base do not carry over
 * to the other.
 */
public abstract class ActivityPgaPremiumContestInAppBinding extends ViewDataBinding {

    public final View bannerAdView;
    public final ImageView btnBack;
    public final ImageView imageTag;
    public final RecyclerView recyclerViewPlanItem;
    public final TextView txtClick;


    public ActivityPgaPremiumContestInAppBinding(View root
        , View bannerAdView
        , ImageView btnBack
        , ImageView imageTag
        , RecyclerView recyclerViewPlanItem
        , TextView txtClick
) {
        // A null binding component and zero observed fields: no data is watched.
        super(null, root, 0);
        // Parameters map one to one onto fields with the same names. btnBack and imageTag are
        // adjacent ImageView parameters, so only argument order keeps them apart.
        this.bannerAdView = bannerAdView;
        this.btnBack = btnBack;
        this.imageTag = imageTag;
        this.recyclerViewPlanItem = recyclerViewPlanItem;
        this.txtClick = txtClick;
    }

}
