package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.EditText;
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
  public final ImageView logoImage;

  public final ConstraintLayout formLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final LottieAnimationView animationView;

  public final View dividerView;

  public final ConstraintLayout contentLayout;

  public final EditText firstEditText;

  public final View secondDividerView;

  public final EditText secondEditText;

  public final EditText thirdEditText;

  /**
   * dividerView and secondDividerView are plain View, so any view class fits those two slots.
   */
  public BaseFormBinding(View root,
      ImageView logoImage, ConstraintLayout formLayout, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, LottieAnimationView animationView, View dividerView,
      ConstraintLayout contentLayout, EditText firstEditText, View secondDividerView,
      EditText secondEditText, EditText thirdEditText) {
    super(null, root, 0);
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.animationView = animationView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.firstEditText = firstEditText;
    this.secondDividerView = secondDividerView;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
  }
}
