/*
 * Abstract data binding for a layout with a ConstraintLayout and a Lottie loader view; it passes
 * ViewDataBinding no binding component and zero observed fields.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLoaderBinding extends ViewDataBinding {
  public final ConstraintLayout main;

  public final LottieAnimationView loaderView;

  public BaseLoaderBinding(View root, ConstraintLayout main, LottieAnimationView loaderView) {
    super(null, root, 0);
    this.main = main;
    this.loaderView = loaderView;
  }
}
