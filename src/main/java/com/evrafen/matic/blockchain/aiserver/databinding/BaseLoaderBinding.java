package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds only the Lottie loader view. Subclasses supply it from their own slot table.
 */
public abstract class BaseLoaderBinding extends ViewDataBinding {
  public final LottieAnimationView loaderView;

  public BaseLoaderBinding(View root, LottieAnimationView loaderView) {
    super(null, root, 0);
    this.loaderView = loaderView;
  }
}
