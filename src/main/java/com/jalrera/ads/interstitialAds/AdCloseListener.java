/*
 * Single-method callback that the interstitial code calls when a pending close is delivered.
 */
package com.jalrera.ads.interstitialAds;

public interface AdCloseListener
{
    void onClosed();
}
