/*
 * Routes a click to one of several unrelated screens, chosen by the action code given with the
 * target at construction. The target is held as Object and cast inside onClick to the type its
 * action expects, so whoever builds the listener must pair each code with the right target; a
 * mismatch fails with ClassCastException only when the view is clicked. Both fields are final, so
 * one instance performs the same action on every click.
 */
package com.jalrera.ads.qurekaAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrera.ads.interstitialAds.InterstitialAds;
import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PlanDetailActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.WithdrawHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any action without a case (such as 11) reaches the default branch and casts target to
        // WithdrawHistoryAdapter.
        switch (this.action) {
            case 0:
                QurekaAdsHelper.openChromeTab((Activity) this.target);
                return;
            case 1:
                // Action 1 needs an InterstitialAdDialogFragment whose dialog is showing.
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                // The dialog is dismissed first, then the manager is told it closed, and the tab
                // opens only while the fragment still holds an activity.
                try {
                    interstitialFragment.getDialog().dismiss();
                    interstitialFragment.interstitialAdManager.onClosed();
                    Activity hostActivity = interstitialFragment.activity;
                    if (hostActivity != null) {
                        interstitialFragment.openChromeTab(hostActivity);
                    }
                } catch (Exception e) {
                    // Reached if any step above throws, for example when getDialog returns null;
                    // only the dismiss is retried, so onClosed and the tab are skipped from the
                    // failing step on, and a second failure is printed and swallowed.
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
            case 8:
                // Closing this screen is the whole action; nothing is returned to the caller.
                CustomerSupportActivity_PGA customerSupportActivity = (CustomerSupportActivity_PGA) this.target;
                customerSupportActivity.finish();
                return;
            case 9:
                PlanDetailActivity_PGA planDetailActivity = (PlanDetailActivity_PGA) this.target;
                Intent intent = new Intent(planDetailActivity, PrivacyPolicyAndTermAndConditionsActivity_PGA.class);
                intent.putExtra("Flag", "Privacy");
                planDetailActivity.startActivity(intent);
                return;
            case 10:
                ViewTickety_PGA viewTicketActivity = (ViewTickety_PGA) this.target;
                // view is null only when onClick is called directly, and then just the keyboard
                // step is skipped.
                if (view != null) {
                    ((InputMethodManager) viewTicketActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The same activity is passed for both parameters of showInterstitial.
                InterstitialAds.showInterstitial(viewTicketActivity, viewTicketActivity);
                return;
            default:
                WithdrawHistoryAdapter withdrawHistoryAdapter = (WithdrawHistoryAdapter) this.target;
                // A page is requested only when a listener is set; paginationCounter is read at
                // click time, so whatever value the adapter holds then is sent.
                PageLoader pageLoader = withdrawHistoryAdapter.loadMoreListener;
                if (pageLoader != null) {
                    pageLoader.loadPage(withdrawHistoryAdapter.paginationCounter);
                    return;
                }
                return;
        }
    }
}
