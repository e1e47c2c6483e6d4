/*
 * Loads AdMob banner and native ads into a container the caller supplies, and hides the caller's
 * loading view once an ad has loaded. Each method builds its ad, attaches an AdListener and starts
 * the load. On failure it hides the container and passes the same activity, container and loading
 * view to AppLovinAdHelper. The banner ad unit comes from AdsManager's googleBannerId, while the
 * caller passes in the native ad unit.
 */
package com.jalrera.ads.googleAds;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdenor.aiminers.AppLovin_Ads.AppLovinAdHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalrera.ads.manager.AdsManager;

/**
 * Google (AdMob) step of the banner and native waterfalls: a Google ad when one loads, otherwise
 * the next step, AppLovin (which itself falls back to the house ad, or hides the loading view).
 */
public final class GoogleAdLoader {
    private GoogleAdLoader() {
    }

    public static void showBannerAd(Activity activity, FrameLayout adContainerView, LinearLayout llLoading) {
        // Each call creates a new AdView at the fixed standard BANNER size.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdsManager.getInstance().googleBannerId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container becomes visible only when an ad has loaded, so an empty banner
                // slot is never shown.
                llLoading.setVisibility(View.GONE);
                adContainerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.i("GoogleAds:-", "showBannerAd onAdFailedToLoad: " + error.getMessage());
                // The failed AdView is removed before the fallback, so the AppLovin loader
                // receives a container without it.
                adContainerView.removeView(adView);
                adContainerView.setVisibility(View.GONE);
                AppLovinAdHelper.loadBannerAd(activity, adContainerView, llLoading);
            }
        });
        // Drops any earlier banner or fallback view, so only this AdView sits in the container
        // while it loads.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** A loaded native ad is rendered into adContainerView by {@link NativeAdCountryCallback#onNativeAdLoaded}. */
    public static void showNativeAd(Activity activity, RelativeLayout adContainerView, String adUnitId, RelativeLayout llLoading) {
        // Native ads are rendered by NativeAdCountryCallback built with kind 0, the activity as
        // target and the container as argument. The callback casts these back when an ad arrives.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAdCountryCallback(0, activity, adContainerView))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Unlike the banner path, this does not show the container; the render
                        // callback makes it visible after adding the ad view.
                        llLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.i("GoogleAds:-", "showNativeAd onAdFailedToLoad: " + error.getMessage());
                        // Hides the container before the AppLovin native fallback, which gets the
                        // same container and loading view.
                        adContainerView.setVisibility(View.GONE);
                        AppLovinAdHelper.loadNativeAd(activity, adContainerView, llLoading);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
