/*
 * Base of the plan purchase binding; it exposes only the banner ad view, which its constructor
 * stores once.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlanPurchaseBinding extends ViewDataBinding {

    public final View bannerAdView;


    public PlanPurchaseBinding(View root, View bannerAdView) {
        super(null, root, 0);
        this.bannerAdView = bannerAdView;
    }

}
