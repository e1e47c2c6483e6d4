package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the wallet screen views. Every field is final and assigned once in the constructor.
 */
public abstract class WalletBaseBinding extends ViewDataBinding {
    public final ImageView infoImage;

    public final View bannerView;

    public final TextView pointsText;

    public final ConstraintLayout walletLayout;

    public final ImageView backImage;

    public final TextView amountText;

    public final ImageView goImage;

    public final TextView addressText;

    public final LottieAnimationView loaderAnimation;

    public final ConstraintLayout contentLayout;


    public final EditText addressInput;


    public final EditText amountInput;


    /**
     * Arguments are positional: the EditText named constraintLayout3 becomes addressInput,
     * textView3 becomes amountText and textView4 becomes amountInput. Reordering same-typed
     * parameters compiles but silently rebinds the fields.
     */
    public WalletBaseBinding(View view, View view2, ImageView imageView,  ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2,EditText constraintLayout3, TextView textView3, EditText textView4) {
      super(null, view, 0);
        this.bannerView = view2;
        this.backImage = imageView;
        this.contentLayout = constraintLayout;
        this.infoImage = imageView2;
        this.goImage = imageView3;
        this.loaderAnimation = lottieAnimationView;
        this.walletLayout = constraintLayout2;
        this.pointsText = textView;
         this.addressText= textView2;
         this.addressInput= constraintLayout3;
        this.amountText= textView3;
        this.amountInput= textView4;

 }
}
