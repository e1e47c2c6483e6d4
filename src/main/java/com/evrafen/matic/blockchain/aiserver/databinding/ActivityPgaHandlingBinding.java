package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Positional fields. The seven ConstraintLayout parameters share a type, so a subclass passing
 * them out of order still compiles but binds the wrong views.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
  public final View headerView;

  public final ImageView backButton;

  public final ConstraintLayout contactUsButton;

  public final ConstraintLayout deleteAccountButton;

  public final ConstraintLayout howItWorkButton;

  public final ConstraintLayout privacyPolicyButton;

  public final ConstraintLayout rateAppButton;

  public final ConstraintLayout shareAppButton;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  /**
   * headerView is a plain View, so any view class is accepted for it.
   */
  public BaseLayoutBinding(View root,
      View headerView, ImageView iconImage, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout layoutSix, ImageView imageView,
      ConstraintLayout layoutSeven) {
    super(null, root, 0);
    this.headerView = headerView;
    this.backButton = iconImage;
    this.contactUsButton = layoutOne;
    this.deleteAccountButton = layoutTwo;
    this.howItWorkButton = layoutThree;
    this.privacyPolicyButton = layoutFour;
    this.rateAppButton = layoutFive;
    this.shareAppButton = layoutSix;
    this.iconImage = imageView;
    this.rootLayout = layoutSeven;
  }
}
