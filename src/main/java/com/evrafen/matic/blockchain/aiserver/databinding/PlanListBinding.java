/*
 * Exposes five views of the plan list layout as public final fields: the banner ad view, the back
 * button, the tag image, the plan RecyclerView and the click text. The constructor stores them
 * once, and PlanListBindingImpl fills them from its mapBindings array.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlanListBinding extends ViewDataBinding {

    public final View bannerAdView;
    public final ImageView btnBack;
    public final ImageView imageTag;
    public final RecyclerView recyclerViewPlanItem;
    public final TextView txtClick;


    /**
     * The parameters are positional, so passing the two ImageView arguments in swapped order would
     * still compile but would point btnBack and imageTag at each other's views.
     */
    public PlanListBinding(View root
        , View bannerAdView
        , ImageView btnBack
        , ImageView imageTag
        , RecyclerView recyclerViewPlanItem
        , TextView txtClick
) {
        super(null, root, 0);
        this.bannerAdView = bannerAdView;
        this.btnBack = btnBack;
        this.imageTag = imageTag;
        this.recyclerViewPlanItem = recyclerViewPlanItem;
        this.txtClick = txtClick;
    }

}
