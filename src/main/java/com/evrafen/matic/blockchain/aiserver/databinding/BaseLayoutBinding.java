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

  public final ImageView iconImage;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutFive;

  public final ConstraintLayout layoutSix;

  public final ImageView imageView;

  public final ConstraintLayout layoutSeven;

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
    this.iconImage = iconImage;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.imageView = imageView;
    this.layoutSeven = layoutSeven;
  }
}
