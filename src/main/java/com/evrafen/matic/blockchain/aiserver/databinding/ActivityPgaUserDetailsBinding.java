/*
 * Holds the user-details screen's views: back and go controls, tag and flag images, a go image, a
 * Lottie loader, an ad view, the root layout and the full name, email and country text fields. A
 * subclass passes all twelve once by position, and the base observes no data.
 */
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
public abstract class ActivityPgaUserDetailsBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ConstraintLayout goButton;

  public final ImageView imageTag;

  public final ImageView countryFlagImage;

  public final ImageView goImage;

  public final LottieAnimationView loaderAnimation;

  public final View nativeAdLayout;

  /**
   * rootLayout comes from its own argument, apart from root. The Impl fills it from slot 0.
   */
  public final ConstraintLayout rootLayout;

  public final TextView countryText;

  public final View countryPickerText;

  /**
   * These two fields are declared as TextView. The Impl casts their slots to EditText before
   * passing them in, so callers see only the TextView type.
   */
  public final TextView emailInput;

  public final TextView fullNameInput;

  /**
   * nativeAdLayout and countryPickerText are plain View, so any view class fits those two slots.
   */
  public ActivityPgaUserDetailsBinding(View root,
      ImageView backButton, ConstraintLayout goButton, ImageView imageTag, ImageView countryFlagImage,
      ImageView goImage, LottieAnimationView loaderAnimation, View nativeAdLayout,
      ConstraintLayout rootLayout, TextView countryText, View countryPickerText,
      TextView emailInput, TextView fullNameInput) {
    super(null, root, 0);
    // Each field takes the parameter with the same name, so the caller's argument order is the
    // only mapping.
    this.backButton = backButton;
    this.goButton = goButton;
    this.imageTag = imageTag;
    this.countryFlagImage = countryFlagImage;
    this.goImage = goImage;
    this.loaderAnimation = loaderAnimation;
    this.nativeAdLayout = nativeAdLayout;
    this.rootLayout = rootLayout;
    this.countryText = countryText;
    this.countryPickerText = countryPickerText;
    this.emailInput = emailInput;
    this.fullNameInput = fullNameInput;
  }
}
