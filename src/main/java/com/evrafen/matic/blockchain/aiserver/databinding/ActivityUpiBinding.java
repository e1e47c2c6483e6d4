/*
 * Holds the payment screen's views: a back image, a pay button, the UPI apps card and list, the
 * root layout and two amount texts. They are set once from the constructor and never observed.
 */
package com.evrafen.matic.blockchain.aiserver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_upiactivity; PaymentBinding hands them in.
 */
public abstract class ActivityUpiBinding extends ViewDataBinding {
    public final ImageView back;
    public final AppCompatButton btnPayNow;
    public final CardView upiAppsContainer;
    public final RecyclerView upiAppsRecycler;
    public final RelativeLayout rootLayout;
    public final TextView totalText;
    public final TextView amountText;

    public ActivityUpiBinding(View root, ImageView back, AppCompatButton btnPayNow,
            CardView layUpiOption, RecyclerView recyclerViewForUpi, RelativeLayout rootLayout,
            TextView txtAmountBottom, TextView txtAmountTop) {
        super(null, root, 0);
        this.back = back;
        this.btnPayNow = btnPayNow;
        // layUpiOption becomes upiAppsContainer and recyclerViewForUpi becomes upiAppsRecycler.
        this.upiAppsContainer = layUpiOption;
        this.upiAppsRecycler = recyclerViewForUpi;
        this.rootLayout = rootLayout;
        // txtAmountBottom fills totalText and txtAmountTop fills amountText. Both are adjacent
        // TextView parameters, so only their order keeps them apart.
        this.totalText = txtAmountBottom;
        this.amountText = txtAmountTop;
    }
}
