// Stand-in for the Google Mobile Ads SDK (its API is not served at a usable version): load events
// of a banner or native ad.
package com.google.android.gms.ads;

/**
 * Only two callbacks here; the SDK's AdListener also has onAdOpened, onAdClosed, onAdClicked and
 * onAdImpression.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
