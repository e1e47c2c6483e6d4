package com.jalrera.ads.qurekaAds;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MiningDetailsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PremiumContest_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils;

/**
 * One click listener for several screens, like RouterClickListener: action picks the branch and
 * target must be the type that branch casts to.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BannerClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // House banner: open the redirect URL.
                QurekaAdsHelper.openChromeTab((Activity) this.target);
                return;
            case 1:
                // House interstitial OK: close it, let the gated action run, then open the redirect URL.
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                try {
                    interstitialFragment.getDialog().dismiss();
                    interstitialFragment.interstitialAdManager.onClosed();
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
            case 10:
                ((HowToStartMiningActivity_PGA) this.target).finish();
                return;
            case 11:
                AppUtils.openInChromeTab((MiningDetailsActivity_PGA) this.target);
                return;
            case 12:
                AppUtils.openInChromeTab((PremiumContest_PGA) this.target);
                return;
        }
    }
}
