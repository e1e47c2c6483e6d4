/*
 * Dispatches a click by action code to one of several screens, dialogs or adapters, each given as
 * the untyped target and cast inside onClick to the type that action expects. Five codes open a
 * Chrome tab through AppUtils for different activities, one starts an image picker, one asks an
 * adapter for more pages, and one closes an interstitial dialog. Every code without its own case
 * falls to the default branch, which treats the target as a Dialog, so a wrong code and target
 * pairing surfaces as ClassCastException only at click time.
 */
package com.jalrera.ads.qurekaAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HandlingActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.ViewTickety_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.WithdrawalHistoryActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.ReferralHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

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
                // Unlike the matching case in ActionClickListener, closing the interstitial here
                // opens no tab afterwards.
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                try {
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
            case 9:
                // Cases 9 to 12 and 14 differ only in which activity is handed to
                // AppUtils.openInChromeTab.
                HandlingActivity_PGA handlingActivity = (HandlingActivity_PGA) this.target;
                AppUtils.openInChromeTab(handlingActivity);
                return;
            case 10:
                HowToStartMiningActivity_PGA howToStartMiningActivity = (HowToStartMiningActivity_PGA) this.target;
                AppUtils.openInChromeTab(howToStartMiningActivity);
                return;
            case 11:
                Leaderboard_PGA leaderboardActivity = (Leaderboard_PGA) this.target;
                AppUtils.openInChromeTab(leaderboardActivity);
                return;
            case 12:
                PrivacyPolicyAndTermAndConditionsActivity_PGA privacyPolicyActivity = (PrivacyPolicyAndTermAndConditionsActivity_PGA) this.target;
                AppUtils.openInChromeTab(privacyPolicyActivity);
                return;
            case 13:
                ViewTickety_PGA viewTicketActivity = (ViewTickety_PGA) this.target;
                // Hiding the keyboard uses the clicked view's window token; a null view skips this
                // step but the picker still opens.
                if (view != null) {
                    ((InputMethodManager) viewTicketActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The result comes back to the activity's onActivityResult with request code 1, so
                // that code must stay in step with the check there.
                viewTicketActivity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                return;
            case 14:
                WithdrawalHistoryActivityy_PGA withdrawalHistoryActivity = (WithdrawalHistoryActivityy_PGA) this.target;
                AppUtils.openInChromeTab(withdrawalHistoryActivity);
                return;
            case 15:
                ReferralHistoryAdapter referralHistoryAdapter = (ReferralHistoryAdapter) this.target;
                // More referral rows are requested only when a listener is set; the current
                // paginationCounter is sent unchanged.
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
