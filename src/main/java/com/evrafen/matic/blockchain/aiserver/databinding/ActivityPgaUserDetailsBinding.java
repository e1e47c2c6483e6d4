package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Positional fields with repeated types: three ImageView, three EditText, two View and two
 * ConstraintLayout. A subclass must pass them in the declared order, because swaps compile without
 * error.
 */
public abstract class BaseFormBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ConstraintLayout goButton;

  public final ImageView actionButton;

  public final ImageView countryFlagImage;

  public final ImageView goText;

  public final LottieAnimationView loaderAnimation;

  public final View nativeAdLayout;

  public final ConstraintLayout rootLayout;

  public final TextView countryText;

  public final View countryPickerText;

  public final TextView extraInput;

  public final TextView firstNameInput;

  /**
   * dividerView and secondDividerView are plain View, so any view class fits those two slots.
   */
  public BaseFormBinding(View root,
      ImageView logoImage, ConstraintLayout formLayout, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, LottieAnimationView animationView, View dividerView,
      ConstraintLayout contentLayout, TextView firstEditText, View secondDividerView,
      TextView secondEditText, TextView thirdEditText) {
    super(null, root, 0);
    this.backButton = logoImage;
    this.goButton = formLayout;
    this.actionButton = imageFirst;
    this.countryFlagImage = imageSecond;
    this.goText = imageThird;
    this.loaderAnimation = animationView;
    this.nativeAdLayout = dividerView;
    this.rootLayout = contentLayout;
    this.countryText = firstEditText;
    this.countryPickerText = secondDividerView;
    this.extraInput = secondEditText;
    this.firstNameInput = thirdEditText;
  }
}
