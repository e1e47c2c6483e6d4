/*
 * Abstract data binding that keeps two views of its layout, the banner view and the root
 * ConstraintLayout, and passes ViewDataBinding no binding component and no observed fields.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTicketBinding extends ViewDataBinding {
  public final View bannerAdView;

  public final ConstraintLayout rootLayout;

  public BaseTicketBinding(View root, View bannerAdView, ConstraintLayout rootLayout) {
    super(null, root, 0);
    this.bannerAdView = bannerAdView;
    this.rootLayout = rootLayout;
  }
}
