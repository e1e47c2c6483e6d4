/*
 * Gives typed access to the wallet screen's views: headings, the point total, the wallet address
 * and mining point inputs, the go button with its loader animation, and the navigation images. A
 * subclass finds the views and calls the constructor, which stores each one once. Two of the
 * fields are EditText views, so callers can read typed input from them.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WalletBaseBinding extends ViewDataBinding {
    public final ImageView btnHistory;

    public final View bannerView;

    public final TextView pointsText;

    public final ConstraintLayout walletLayout;

    public final ImageView backImage;

    public final TextView txtPointHeading;

    public final ImageView goImage;

    public final TextView txtMinimum;

    public final LottieAnimationView loaderAnimation;

    public final ConstraintLayout btnGo;


    public final EditText txtMiningPoint;


    public final EditText txtWalletAddress;


    /**
     * Arguments are matched by position. The three ImageViews, the two ConstraintLayouts and the
     * two EditTexts each share a type, so swapping two of them compiles but fills the wrong field.
     */
    public WalletBaseBinding(View root, View bannerView, ImageView backImage,  ConstraintLayout btnGo, ImageView btnHistory, ImageView goImage, LottieAnimationView loaderAnimation, ConstraintLayout walletLayout, TextView pointsText, TextView txtMinimum,EditText txtMiningPoint, TextView txtPointHeading, EditText txtWalletAddress) {
      super(null, root, 0);
        this.bannerView = bannerView;
        this.backImage = backImage;
        this.btnGo = btnGo;
        this.btnHistory = btnHistory;
        this.goImage = goImage;
        this.loaderAnimation = loaderAnimation;
        this.walletLayout = walletLayout;
        this.pointsText = pointsText;
         this.txtMinimum= txtMinimum;
         this.txtMiningPoint= txtMiningPoint;
        this.txtPointHeading= txtPointHeading;
        this.txtWalletAddress= txtWalletAddress;

 }
}
