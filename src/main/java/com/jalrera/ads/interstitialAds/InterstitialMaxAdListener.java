/*
 * Handles MAX interstitial events against the same static state in InterstitialAds that the Google
 * callback uses. A display, hide or display failure hides the loading view and asks a MAX ad that
 * is not ready to load again. A hide or display failure also delivers a pending close once, by
 * clearing closePending before calling onClosed. Load success, load failure and clicks only log.
 */
package com.jalrera.ads.interstitialAds;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class InterstitialMaxAdListener implements MaxAdListener {
    @Override public void onAdLoaded(MaxAd maxAd) { Log.i("FacebookInterstitialAd:Load", "onAdLoaded:InterstitialAd "); }
    /**
     * onAdDisplayed delivers no close. The pending close waits for onAdHidden, so the caller
     * resumes only after the ad is hidden.
     */
    @Override public void onAdDisplayed(MaxAd maxAd) { InterstitialAds.hideLoading(); if ( InterstitialAds.maxInterstitialAd != null && !InterstitialAds.maxInterstitialAd.isReady() ) { InterstitialAds.maxInterstitialAd.loadAd(); } Log.i("FacebookInterstitialAd:Load", "onAdDisplayed:InterstitialAd "); }
    @Override public void onAdHidden(MaxAd maxAd) { if ( InterstitialAds.maxInterstitialAd != null && !InterstitialAds.maxInterstitialAd.isReady() ) { InterstitialAds.maxInterstitialAd.loadAd(); } InterstitialAds.hideLoading(); if(InterstitialAds.closePending){ InterstitialAds.closePending = false; InterstitialAds.adCloseListener.onClosed(); } Log.i("FacebookInterstitialAd:Load", "onAdHidden:InterstitialAd "); }
    @Override public void onAdClicked(MaxAd maxAd) { Log.i("FacebookInterstitialAd:Load", "onAdClicked:InterstitialAd "); }
    /**
     * A load failure leaves closePending unchanged, so a pending close is delivered only through a
     * later hide or display failure.
     */
    @Override public void onAdLoadFailed(String s, MaxError maxError) { Log.i("FacebookInterstitialAd:Load", "ApplovinInterstitialAd onAdLoadFailed : " + maxError.getMessage() + " " ); }
    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) { InterstitialAds.hideLoading(); if(InterstitialAds.closePending){ InterstitialAds.closePending = false; InterstitialAds.adCloseListener.onClosed(); } if ( InterstitialAds.maxInterstitialAd != null && !InterstitialAds.maxInterstitialAd.isReady() ) { InterstitialAds.maxInterstitialAd.loadAd(); } Log.i("FacebookInterstitialAd:Load", "onAdDisplayFailed:InterstitialAd "); }
}
