/*
 * Handles full-screen events for the Google interstitial and updates the static state shared in
 * InterstitialAds. googleInterstitialAd is cleared on dismissal or on a show failure, and the
 * loading view is hidden once the ad shows or a close is delivered. closePending is reset before
 * adCloseListener.onClosed() runs, so a later event cannot deliver the same close again. On a show
 * failure with fallback enabled, a ready MAX interstitial is shown in its place. Otherwise the
 * close is delivered at once.
 */
package com.jalrera.ads.interstitialAds;

import android.util.Log;

import com.jalrera.ads.manager.AdsManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// --- Callback for Google's result ---

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    /**
     * Clears the Google ad, fires the pending close callback once, then loads the next ad for the
     * same activity and listener.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAds.googleInterstitialAd = null;
        if( InterstitialAds.closePending ) {
            InterstitialAds.closePending = false;
            InterstitialAds.adCloseListener.onClosed();
        }
        // The reload passes the stored activity and listener as they are, and it runs whether or
        // not a close was pending.
        InterstitialAds.loadInterstitial(InterstitialAds.activity, InterstitialAds.adCloseListener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i("FacebookInterstitialAd:Load", "Google InterstitialAd Ads onAdFailedToShowFullScreenContent: ");
        InterstitialAds.googleInterstitialAd = null;
        // With fallback on, the loading view is shown again for the MAX ad. The MAX listener hides
        // it later in onAdDisplayed, onAdHidden or onAdDisplayFailed, and onAdHidden or
        // onAdDisplayFailed delivers the pending close.
        if(AdsManager.getInstance().fallbackEnabled)
        {
            if(InterstitialAds.maxInterstitialAd != null && InterstitialAds.maxInterstitialAd.isReady()){
                InterstitialAds.showLoading();
                InterstitialAds.maxInterstitialAd.showAd();
            } else {
                // A MAX ad that exists but is not ready is asked to load for a later show. The
                // close is still delivered now instead of waiting for that load.
                if ( InterstitialAds.maxInterstitialAd != null && !InterstitialAds.maxInterstitialAd.isReady() ) { InterstitialAds.maxInterstitialAd.loadAd(); }
                InterstitialAds.hideLoading();
                if(InterstitialAds.closePending){
                    InterstitialAds.closePending = false;
                    InterstitialAds.adCloseListener.onClosed();
                }
            }
        }
        else{
            InterstitialAds.hideLoading();
            if(InterstitialAds.closePending){
                InterstitialAds.closePending = false;
                InterstitialAds.adCloseListener.onClosed();
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        InterstitialAds.hideLoading();
        Log.i("FacebookInterstitialAd:Load", "Google InterstitialAd Ads onAdShowedFullScreenContent: ");
    }

    @Override
    public void onAdClicked() {
        Log.i("FacebookInterstitialAd:Load", "Google InterstitialAd Ads onAdClicked: ");
    }

    @Override
    public void onAdImpression() {
        Log.i("FacebookInterstitialAd:Load", "Google InterstitialAd Ads onAdImpression: ");
    }
}
