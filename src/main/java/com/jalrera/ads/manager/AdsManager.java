/*
 * Holds one process-wide, lazily created set of ad switches, unit ids and house-ad creative URLs,
 * which the ad helpers read directly as public fields. Nothing here fetches or validates values.
 * Callers fill the fields and call init with a Context before ads are requested. Tests replace the
 * instance field outright to reset all ad state at once.
 */
package com.jalrera.ads.manager;

import android.content.Context;

/**
 * The ad settings shared by the ad helpers, filled from the app settings (SplashAppSettingCallback).
 * Ids and URLs are never null: "" when the settings hold none.
 */
public class AdsManager {
    /**
     * Public and non-final, so it can be swapped out; getInstance then returns whatever object was
     * last assigned here.
     */
    public static AdsManager instance;

    public Context context;

    /** Ads shown at all. Off: no network or house ad is requested, and every gated action runs at once. */
    public boolean adsEnabled;

    public boolean facebookEnabled;
    public boolean facebookBannerEnabled;
    public boolean facebookNativeEnabled;
    public String facebookBannerId = "";
    public String facebookNativeId = "";

    public boolean googleEnabled;
    public boolean googleBannerEnabled;
    public boolean googleNativeEnabled;
    public boolean googleInterstitialEnabled;
    public String googleBannerId = "";
    public String googleNativeId = "";
    public String googleInterstitialId = "";

    public boolean appLovinEnabled;
    public boolean appLovinBannerEnabled;
    public boolean appLovinNativeEnabled;
    public boolean appLovinInterstitialEnabled;
    public String appLovinBannerId = "";
    public String appLovinNativeId = "";
    public String appLovinInterstitialId = "";
    /** A Google interstitial that fails to show falls back to the AppLovin MAX one. */
    public boolean fallbackEnabled;

    /** House ("Qureka") ads: creatives by URL; a tap opens redirectUrl. */
    public boolean qurekaEnabled;
    public boolean qurekaBannerEnabled;
    public boolean qurekaNativeEnabled;
    public boolean qurekaInterstitialEnabled;
    public boolean qurekaAppOpenEnabled;
    public String redirectUrl = "";
    public String bannerImageUrl = "";
    public String largeNativeImageUrl = "";
    public String largeNativeGifUrl = "";
    public String interstitialImageUrl = "";
    public String interstitialGifUrl = "";
    public String appOpenImageUrl = "";
    public String appOpenGifUrl = "";

    /**
     * The instance is created on first use. A new instance has every switch false and every id and
     * URL empty until something fills them.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Only stores the context; no switch or id is reset here.
     */
    public void init(Context context) {
        this.context = context;
    }
}
