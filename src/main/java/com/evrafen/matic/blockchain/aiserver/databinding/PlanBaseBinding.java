package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the plan screen views. Every field is final and set once, by position.
 */
public abstract class PlanBaseBinding extends ViewDataBinding {

    public final TextView withdrawalText;

    public final ImageView planImage;

    public final View bannerView;

    public final ConstraintLayout contentLayout;

    public final ImageView backImage;

    public final TextView validityText;

    public final TextView contractText;

    public final TextView speedText;

    public final TextView termsText;

    public final TextView featureText;

    public final TextView nameText;

    /**
     * Parameter names do not match their targets. validity becomes withdrawalText, terms1 becomes
     * featureText, terms becomes contractText and terms2 becomes termsText. Reordering these
     * same-typed TextViews compiles but swaps the fields.
     */
    public PlanBaseBinding(View view, View view2, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2,  TextView textView, TextView textView2, TextView textView3, TextView validity, TextView terms1, TextView terms,  TextView terms2) {
         super(null, view, 0);
        this.bannerView = view2;
        this.backImage = imageView;
        this.contentLayout = constraintLayout;
        this.planImage = imageView2;
         this.nameText= textView;
         this.speedText= textView2;
         this.validityText= textView3;
        this.withdrawalText= validity;
         this.featureText= terms1;
         this.contractText= terms;
         this.termsText= terms2;
      }
}
