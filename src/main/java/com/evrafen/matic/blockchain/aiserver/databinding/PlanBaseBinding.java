/*
 * Exposes the plan screen's views as public final fields. A subclass finds the views and passes
 * them in, and the constructor only assigns them. The root goes up to the base class with a local
 * field count of 0, so no observable data is tracked.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanBaseBinding extends ViewDataBinding {

    public final TextView txtPlanName;

    public final ImageView planImage;

    public final View bannerView;

    public final ConstraintLayout btnGo;

    public final ImageView backImage;

    public final TextView txtContract123;

    public final TextView txtPlanWithdrawal;

    public final TextView termsOfUse;

    public final TextView txtValidity;

    public final TextView txtPlanSpeed;

    public final TextView privacyPolicy;

    /**
     * Subclasses must pass views in this parameter order. The seven TextView parameters can be
     * swapped without a compile error, which would fill the wrong field.
     */
    public PlanBaseBinding(View root, View bannerView, ImageView backImage, ConstraintLayout btnGo, ImageView planImage,  TextView privacyPolicy, TextView termsOfUse, TextView txtContract123, TextView txtPlanName, TextView txtPlanSpeed, TextView txtPlanWithdrawal,  TextView txtValidity) {
         super(null, root, 0);
        this.bannerView = bannerView;
        this.backImage = backImage;
        this.btnGo = btnGo;
        this.planImage = planImage;
         this.privacyPolicy = privacyPolicy;
         this.termsOfUse = termsOfUse;
         this.txtContract123 = txtContract123;
        this.txtPlanName = txtPlanName;
         this.txtPlanSpeed = txtPlanSpeed;
         this.txtPlanWithdrawal = txtPlanWithdrawal;
         this.txtValidity = txtValidity;
      }
}
