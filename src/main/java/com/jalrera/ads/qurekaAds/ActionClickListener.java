package com.jalrera.ads.qurekaAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrera.ads.interstitialAds.InterstitialAds;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.dialog.m;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.w;
import com.facebook.internal.i0;
import com.google.android.material.card.MaterialCardView;
import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.WithdrawHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Uses the same action-indexed pattern as RouterClickListener, but the numbers map to different
 * targets. target must match the cast for its action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // There is no case 7, so action 7 and anything above 10 reach the default branch and cast
        // target to WithdrawHistoryAdapter.
        switch (this.action) {
            case 0:
                QurekaAdsHelper.openChromeTab((Activity) this.target);
                return;
            case 1:
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                String logTag = InterstitialAdDialogFragment.logTag;
                try {
                    interstitialFragment.getDialog().dismiss();
                    interstitialFragment.interstitialAdManager.onClosed();
                    // Runs only after dismiss and onClosed succeed. An exception from
                    // openChromeTab also lands in the fallback below, which dismisses the dialog
                    // again.
                    Activity hostActivity = interstitialFragment.activity;
                    if (hostActivity != null) {
                        interstitialFragment.openChromeTab(hostActivity);
                    }
                } catch (Exception e) {
                    try {
                        Dialog dialog = interstitialFragment.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            case 2:
                com.cashfree.pg.ui.hidden.checkout.dialog.a checkoutDialog = (com.cashfree.pg.ui.hidden.checkout.dialog.a) this.target;
                checkoutDialog.h.c();
                checkoutDialog.dismiss();
                return;
            case 3:
                m cashfreeDialog = (m) this.target;
                Objects.requireNonNull(cashfreeDialog.r);
                cashfreeDialog.dismiss();
                return;
            case 4:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.j netBankingView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.j) this.target;
                netBankingView.getClass();
                // Sorting a copy leaves e_3 in its own order.
                ArrayList arrayList = new ArrayList(netBankingView.e_3);
                Collections.sort(arrayList, new androidx.core.provider.d(3));
                com.cashfree.pg.ui.hidden.checkout.subview.payment.j.b host = netBankingView.d_3;
                com.cashfree.pg.ui.hidden.network.response.models.config.c config = netBankingView.q;
                CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) host;
                Dialog shownDialog = cashfreeNativeCheckoutActivity.o;
                // Dismissing the previous dialog before o is replaced keeps only one on screen.
                // Otherwise the old one would stay visible with no reference left to close it.
                if (shownDialog != null && shownDialog.isShowing()) {
                    cashfreeNativeCheckoutActivity.o.dismiss();
                }
                cashfreeNativeCheckoutActivity.o = new com.cashfree.pg.ui.hidden.checkout.dialog.g(cashfreeNativeCheckoutActivity, arrayList, config, cashfreeNativeCheckoutActivity.m, cashfreeNativeCheckoutActivity);
                cashfreeNativeCheckoutActivity.o.show();
                return;
            case 5:
                com.cashfree.pg.ui.hidden.network.response.models.config.d selectedApp = (com.cashfree.pg.ui.hidden.network.response.models.config.d) view.getTag();
                w walletView = (w) this.target;
                walletView.h(selectedApp);
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(walletView.c_3.getNavigationBarBackgroundColor()));
                walletView.n.setTag(view.getTag());
                // n is enabled only for exactly 10 characters; null text disables it.
                if (walletView.k.getText() != null) {
                    walletView.n.setEnabled(walletView.k.getText().toString().length() == 10);
                    return;
                } else {
                    walletView.n.setEnabled(false);
                    return;
                }
            case 6:
                i0 facebookDialog = (i0) this.target;
                int facebookDialogValue = i0.o;
                facebookDialog.cancel();
                return;
            case 8:
                CustomerSupportActivity_PGA customerSupportActivity = (CustomerSupportActivity_PGA) this.target;
                int supportValue = CustomerSupportActivity_PGA.DEFAULT_VALUE;
                customerSupportActivity.finish();
                return;
            case 9:
                PlanDetailActivity_PGA planDetailActivity = (PlanDetailActivity_PGA) this.target;
                int planDetailValue = PlanDetailActivity_PGA.DEFAULT_VALUE;
                Intent intent = new Intent(planDetailActivity, PrivacyPolicyAndTermAndConditionsActivity_PGA.class);
                intent.putExtra("Flag", "Privacy");
                planDetailActivity.startActivity(intent);
                return;
            case 10:
                ViewTickety_PGA viewTicketActivity = (ViewTickety_PGA) this.target;
                int ticketFlag = ViewTickety_PGA.defaultFlag;
                // A null view skips hiding the keyboard; the interstitial is still shown.
                if (view != null) {
                    ((InputMethodManager) viewTicketActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                InterstitialAds.showInterstitial(viewTicketActivity, viewTicketActivity);
                return;
            default:
                WithdrawHistoryAdapter withdrawHistoryAdapter = (WithdrawHistoryAdapter) this.target;
                // Loads the page at paginationCounter. With no listener, the click does nothing.
                PageLoader pageLoader = withdrawHistoryAdapter.loadMoreListener;
                if (pageLoader != null) {
                    pageLoader.loadPage(withdrawHistoryAdapter.paginationCounter);
                    return;
                }
                return;
        }
    }
}
