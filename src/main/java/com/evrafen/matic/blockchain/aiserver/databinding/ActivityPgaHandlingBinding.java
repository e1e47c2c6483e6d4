/*
 * Holds the views of a settings-style screen as public final fields: an ad slot, a back button, a
 * tag image, six ConstraintLayout rows and the root layout. A subclass hands them in once through
 * the constructor. The base is built with no binding component and zero observed fields, so it
 * watches no data and only exposes the views.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Positional fields. The seven ConstraintLayout parameters share a type, so a subclass passing
 * them out of order still compiles but binds the wrong views.
 */
public abstract class ActivityPgaHandlingBinding extends ViewDataBinding {
  public final View bannerAdView;

  public final ImageView backButton;

  public final ConstraintLayout contactUsButton;

  public final ConstraintLayout deleteAccountButton;

  public final ConstraintLayout howItWorkButton;

  public final ConstraintLayout privacyPolicyButton;

  public final ConstraintLayout rateAppButton;

  public final ConstraintLayout shareAppButton;

  public final ImageView imageTag;

  /**
   * This field is filled from a separate argument, not from root, so nothing here checks that both
   * refer to the same view.
   */
  public final ConstraintLayout rootLayout;

  /**
   * bannerAdView is a plain View, so any view class is accepted for it.
   */
  public ActivityPgaHandlingBinding(View root,
      View bannerAdView, ImageView backButton, ConstraintLayout contactUsButton,
      ConstraintLayout deleteAccountButton, ConstraintLayout howItWorkButton, ConstraintLayout privacyPolicyButton,
      ConstraintLayout rateAppButton, ConstraintLayout shareAppButton, ImageView imageTag,
      ConstraintLayout rootLayout) {
    super(null, root, 0);
    // Each field takes the parameter with the same name. Only the order of arguments at the call
    // site decides which view ends up where.
    this.bannerAdView = bannerAdView;
    this.backButton = backButton;
    this.contactUsButton = contactUsButton;
    this.deleteAccountButton = deleteAccountButton;
    this.howItWorkButton = howItWorkButton;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rateAppButton = rateAppButton;
    this.shareAppButton = shareAppButton;
    this.imageTag = imageTag;
    this.rootLayout = rootLayout;
  }
}
