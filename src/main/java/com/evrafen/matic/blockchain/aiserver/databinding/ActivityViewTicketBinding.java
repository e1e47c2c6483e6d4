/*
 * Holds a banner view and the root RelativeLayout for a ticket screen, both set once by a
 * subclass.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewTicketBinding extends ViewDataBinding {
    public final View bannerView;

    public final RelativeLayout rootLayout;



    /**
     * Passes no binding component and zero observed fields. Both fields are set once.
     */
    public ActivityViewTicketBinding(View root, View bannerView, RelativeLayout rootLayout) {
         super(null, root, 0);
        // rootLayout is passed separately from root, so nothing here ties the two together.
        this.bannerView = bannerView;
        this.rootLayout = rootLayout;
     }
}
