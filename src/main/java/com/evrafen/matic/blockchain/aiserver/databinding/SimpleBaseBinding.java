package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    public final View bannerView;

    public final RelativeLayout toolbarLayout;



    /**
     * Passes no binding component and zero observed fields. Both fields are set once.
     */
    public SimpleBaseBinding(View view, View view2, RelativeLayout relativeLayout) {
         super(null, view, 0);
        this.bannerView = view2;
        this.toolbarLayout = relativeLayout;
     }
}
