package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the mining layout. Every field is final and set once, by position.
 */
public abstract class MiningBaseBinding extends ViewDataBinding {

    public final View bannerView;

    public final ImageView backImage;

    public final TextView amountText;

    public final ImageView tagImage;

    public final ConstraintLayout toolbarLayout;

   public final RecyclerView miningRecycler;

   public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ConstraintLayout footerLayout;
  /**
   * Parameters are assigned in a different order from the field declarations. imageView becomes
   * tagImage, imageView2 becomes backImage, and constraintLayout3 becomes toolbarLayout.
   */
  public MiningBaseBinding(View view, View view2, ImageView imageView, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout2, TextView textView2, ConstraintLayout constraintLayout3) {
        // Passes no binding component, the given root and zero observed fields.
        super(null, view, 0);
        this.bannerView = view2;
        this.tagImage = imageView;
        this.titleText = textView;
        this.backImage = imageView2;
        this.contentLayout = constraintLayout;
        this.miningRecycler = recyclerView;
        this.footerLayout = constraintLayout2;
        this.amountText = textView2;
        this.toolbarLayout = constraintLayout3;
    }
}
