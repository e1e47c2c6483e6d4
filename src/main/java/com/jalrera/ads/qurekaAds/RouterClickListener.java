package com.jalrera.ads.qurekaAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.s;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.m;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.w;
import com.google.android.material.card.MaterialCardView;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HandlingActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.WithdrawalHistoryActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.ReferralHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

import java.util.Objects;

/**
 * Routes clicks for many unrelated screens through one class. action picks the branch, and target
 * must be the type that branch casts to; a mismatch throws ClassCastException at click time, not
 * in the constructor.
 */
public final class RouterClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public RouterClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QurekaAdsHelper.openChromeTab((Activity) this.target);
                return;
            case 1:
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                String logTag = InterstitialAdDialogFragment.logTag;
                try {
                    // If getDialog() returns null this throws and onClosed is skipped. The catch
                    // retries the dismiss behind a null check, so the closed callback runs only
                    // after a successful dismiss.
                    interstitialFragment.getDialog().dismiss();
                    interstitialFragment.interstitialAdManager.onClosed();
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
                s checkoutDialog = (com.cashfree.pg.ui.hidden.checkout.dialog.a) this.target;
                int checkoutDialogValue = com.cashfree.pg.ui.hidden.checkout.dialog.a.n;
                checkoutDialog.dismiss();
                return;
            case 3:
                com.cashfree.pg.ui.hidden.checkout.dialog.s paymentDialog = (com.cashfree.pg.ui.hidden.checkout.dialog.s) this.target;
                com.cashfree.pg.ui.hidden.checkout.dialog.s.c callback = paymentDialog.t;
                com.cashfree.pg.ui.hidden.checkout.e selectedOption = (com.cashfree.pg.ui.hidden.checkout.e) paymentDialog.v.getTag();
                com.cashfree.pg.ui.hidden.viewModel.b viewModel = ((CashfreeNativeCheckoutActivity) callback).d_3;
                // Throws NullPointerException before any selection is applied, and the dialog
                // stays open.
                Objects.requireNonNull(viewModel);
                // Modes without a case here, such as CARD, still reach the dismiss below but make
                // no view-model call.
                switch (selectedOption.a_4) {
                    case UPI_COLLECT:
                    case UPI_INTENT:
                        viewModel.h(selectedOption);
                        break;
                    case NET_BANKING:
                        viewModel.f(selectedOption);
                        break;
                    case WALLET:
                        viewModel.i(selectedOption);
                        break;
                    case PAY_LATER:
                        viewModel.g(selectedOption);
                        break;
                }
                paymentDialog.dismiss();
                return;
            case 4:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.g cardView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.g) this.target;
                // p tracks whether c_3 is shown; 8 is View.GONE and 0 is View.VISIBLE. Both
                // branches keep p, c_3 and d_3 in step, so changing one without the others
                // desynchronises the toggle.
                if (cardView.p) {
                    cardView.i();
                    cardView.c_3.setVisibility(8);
                    cardView.p = false;
                    cardView.d_3.a();
                    com.cashfree.pg.ui.hidden.checkout.subview.payment.g.b cardCallback = cardView.b;
                    PaymentMode mode = PaymentMode.CARD;
                    ((CashfreeNativeCheckoutActivity) cardCallback).B();
                    return;
                }
                cardView.c_3.setVisibility(0);
                cardView.p = true;
                cardView.d_3.b();
                com.cashfree.pg.ui.hidden.checkout.subview.payment.g.b cardCallback2 = cardView.b;
                PaymentMode mode2 = PaymentMode.CARD;
                ((CashfreeNativeCheckoutActivity) cardCallback2).D(mode2);
                return;
            case 5:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.j netBankingView = (com.cashfree.pg.ui.hidden.checkout.subview.payment.j) this.target;
                // getClass() forces a NullPointerException on a null target before the tag is
                // read.
                netBankingView.getClass();
                // The tapped view's tag must be a j.a; its fields fill a freshly built NET_BANKING
                // option, so nothing from an earlier tap carries over.
                com.cashfree.pg.ui.hidden.checkout.subview.payment.j.a bank = (com.cashfree.pg.ui.hidden.checkout.subview.payment.j.a) view.getTag();
                com.cashfree.pg.ui.hidden.checkout.e netBankingOption = new com.cashfree.pg.ui.hidden.checkout.e(PaymentMode.NET_BANKING);
                netBankingOption.d = bank.a;
                netBankingOption.g = bank.b;
                netBankingOption.b = bank.c;
                netBankingOption.i = netBankingView.g;
                ((CashfreeNativeCheckoutActivity) netBankingView.d_3).d_3.f(netBankingOption);
                return;
            case 6:
                m upiView = (m) this.target;
                upiView.getClass();
                upiView.h((com.cashfree.pg.ui.hidden.network.response.models.config.d) view.getTag());
                ((MaterialCardView) view).setStrokeColor(Color.parseColor(upiView.c_3.getNavigationBarBackgroundColor()));
                upiView.l.setErrorEnabled(false);
                // n carries the same tag as the tapped card.
                upiView.n.setTag(view.getTag());
                // n is enabled only when k holds exactly 10 characters; null text disables it. For
                // example, 9 or 11 characters leave it disabled.
                if (upiView.k.getText() != null) {
                    upiView.n.setEnabled(upiView.k.getText().toString().length() == 10);
                    return;
                } else {
                    upiView.n.setEnabled(false);
                    return;
                }
            case 7:
                w walletView = (w) this.target;
                walletView.h(null);
                // o mirrors whether i_3 is visible. h(null) runs on both branches, before the
                // toggle.
                if (walletView.o) {
                    walletView.i_3.setVisibility(8);
                    walletView.o = false;
                    walletView.m.a();
                    w.a walletCallback = walletView.d_3;
                    PaymentMode mode3 = PaymentMode.CARD;
                    ((CashfreeNativeCheckoutActivity) walletCallback).B();
                    return;
                }
                walletView.i_3.setVisibility(0);
                walletView.o = true;
                walletView.m.b();
                w.a walletCallback2 = walletView.d_3;
                PaymentMode mode4 = PaymentMode.WALLET;
                ((CashfreeNativeCheckoutActivity) walletCallback2).D(mode4);
                return;
            case 8:
                com.facebook.login.i loginDialog = (com.facebook.login.i) this.target;
                int loginDialogValue = com.facebook.login.i.n;
                loginDialog.onCancel();
                return;
            case 9:
                HandlingActivity_PGA handlingActivity = (HandlingActivity_PGA) this.target;
                int handlingValue = HandlingActivity_PGA.DEFAULT_VALUE;
                AppUtils.openInChromeTab(handlingActivity);
                return;
            case 10:
                HowToStartMiningActivity_PGA howToStartMiningActivity = (HowToStartMiningActivity_PGA) this.target;
                int howToStartValue = HowToStartMiningActivity_PGA.DEFAULT_VALUE;
                AppUtils.openInChromeTab(howToStartMiningActivity);
                return;
            case 11:
                Leaderboard_PGA leaderboardActivity = (Leaderboard_PGA) this.target;
                int leaderboardValue = Leaderboard_PGA.DEFAULT_VALUE;
                AppUtils.openInChromeTab(leaderboardActivity);
                return;
            case 12:
                PrivacyPolicyAndTermAndConditionsActivity_PGA privacyPolicyActivity = (PrivacyPolicyAndTermAndConditionsActivity_PGA) this.target;
                int privacyValue = PrivacyPolicyAndTermAndConditionsActivity_PGA.DEFAULT_VALUE;
                AppUtils.openInChromeTab(privacyPolicyActivity);
                return;
            case 13:
                ViewTickety_PGA viewTicketActivity = (ViewTickety_PGA) this.target;
                int ticketFlag = ViewTickety_PGA.defaultFlag;
                // A null view only skips hiding the keyboard; the picker still opens.
                if (view != null) {
                    ((InputMethodManager) viewTicketActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                // Request code 1 identifies this image-picker result when it comes back to the
                // activity.
                viewTicketActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                return;
            case 14:
                WithdrawalHistoryActivityy_PGA withdrawalHistoryActivity = (WithdrawalHistoryActivityy_PGA) this.target;
                int withdrawalHistoryValue = WithdrawalHistoryActivityy_PGA.DEFAULT_VALUE;
                AppUtils.openInChromeTab(withdrawalHistoryActivity);
                return;
            case 15:
                ReferralHistoryAdapter referralHistoryAdapter = (ReferralHistoryAdapter) this.target;
                // Requests the page at the current paginationCounter. With no listener set, the
                // click does nothing.
                PageLoader pageLoader = referralHistoryAdapter.loadMoreListener;
                if (pageLoader != null) {
                    pageLoader.loadPage(referralHistoryAdapter.paginationCounter);
                    return;
                }
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
