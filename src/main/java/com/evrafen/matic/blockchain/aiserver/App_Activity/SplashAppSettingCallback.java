/*
 * Retrofit delivers the settings reply here during the splash. The callback works on three shared
 * objects: the preferences manager, the AdsManager and the splash screen's own fields. A usable
 * reply is saved and then read back to set the ad limit and count, the AdsManager flags, unit ids
 * and house-ad links, and optionally test mode. Last, the splash either requests an app update or
 * gets its flexible-update flag.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Context;
import android.util.Log;

import com.jalrera.ads.manager.AdsManager;
import com.jalrera.ads.manager.NetworkHelper;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AdSettings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppHandleJson;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Applies the app-settings payload to the splash screen and the shared AdsManager. Settings are
 * stored first; then the ad switches, ids, house-ad creatives and test mode are copied over; the
 * update decision runs last.
 */
public final class SplashAppSettingCallback implements Callback<AppSettingResponse> {
    /**
     * The splash screen whose ad counters, update flag and error message this callback sets.
     */
    public final SplashActivityy_PGA splashActivity;

    public SplashAppSettingCallback(SplashActivityy_PGA splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onResponse(Call<AppSettingResponse> call, Response<AppSettingResponse> response) {
        // A missing payload or appSetting is recorded to Crashlytics and ends here, so no ad state
        // is touched and no update check runs.
        if (response.body() == null || response.body().appSetting == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("AppSetting Response Getting Null"));
            splashActivity.showErrorMessage("Something went wrong please try again");
            return;
        }

        Log.e("TAG", "modelSetting.data............." + response.body());
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        // Saved before the ad fields below are filled, because those fields are read back through
        // the stored settings rather than from response.body().
        SharedPreferencesManager.instance.saveAppSetting(response.body());
        try {
            // A limit that is not a number falls back to limit 3 and count 0. For example "5"
            // gives 5, while "", "abc" or null give 3. The stored count defaults to 0 when
            // "show_ads" was never written.
            splashActivity.adShowLimit = Integer.parseInt(response.body().appSetting.appHandleJson.getAdsCount());
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            splashActivity.adShowCount = SharedPreferencesManager.instance.preferences.getInt("show_ads", 0);
        } catch (NumberFormatException e) {
            splashActivity.adShowLimit = 3;
            splashActivity.adShowCount = 0;
        }

        // Every later reader of this AdsManager sees the values set below until another settings
        // reply overwrites them.
        AdsManager adsManager = AdsManager.getInstance();
        // Initialised with the application context rather than the activity. It runs before any
        // ids are assigned.
        adsManager.init(splashActivity.getApplicationContext());
        AppSettingData settings = SharedPreferencesManager.instance.getAppSetting();
        // The per-format switches and the house-ad creatives come in the "json" object.
        AppHandleJson json = settings.appHandleJson != null ? settings.appHandleJson : new AppHandleJson();
        // The network master switches come from the settings and the per-format ones from json;
        // both are stored separately and not combined here.
        adsManager.adsEnabled = settings.isIsShowAds();
        adsManager.facebookEnabled = settings.isFacebookAds();
        adsManager.facebookBannerEnabled = json.getFbBanner();
        adsManager.facebookNativeEnabled = json.getFbNative();
        // Facebook banner slots take the native-banner unit id, and native slots take the native
        // unit id.
        adsManager.facebookBannerId = text(settings.getFbNativeBannerAd());
        adsManager.facebookNativeId = text(settings.getFbNativeAd());
        adsManager.googleEnabled = settings.isAdmobAdsId();
        adsManager.googleBannerEnabled = json.getAdmobBanner();
        adsManager.googleNativeEnabled = json.getAdmobNative();
        adsManager.googleInterstitialEnabled = json.getAdmobInterstitial();
        adsManager.googleBannerId = text(settings.getAdmobBannerAd());
        adsManager.googleNativeId = text(settings.getAdmobNativeAd());
        adsManager.googleInterstitialId = text(settings.getAdmobInterstitialAd());
        adsManager.appLovinEnabled = settings.isApplovinAds();
        adsManager.appLovinBannerEnabled = json.getApplovinBanner();
        adsManager.appLovinNativeEnabled = json.getApplovinNative();
        adsManager.appLovinInterstitialEnabled = json.getApplovinInterstitial();
        // The AppLovin banner and native ids come from the medium-banner and large-native
        // settings.
        adsManager.appLovinBannerId = text(settings.getApplovinMediumBannerAd());
        adsManager.appLovinNativeId = text(settings.getApplovinLargeNativeAd());
        // These AppLovin switches also decide the fallback flag next: AppLovin on with its
        // interstitial switch off gives false.
        adsManager.appLovinInterstitialId = text(settings.getApplovinInterstitialAd());
        // The AppLovin interstitial is the fallback of a Google one that fails to show.
        adsManager.fallbackEnabled = adsManager.appLovinEnabled && adsManager.appLovinInterstitialEnabled;
        adsManager.qurekaEnabled = json.getQureka();
        adsManager.qurekaBannerEnabled = json.getQurekaBanner();
        adsManager.qurekaNativeEnabled = json.getQurekaNative();
        adsManager.qurekaInterstitialEnabled = json.getQurekaInterstitial();
        adsManager.qurekaAppOpenEnabled = json.getQurekaAppOpen();
        // A house-ad tap opens the app's web link.
        adsManager.redirectUrl = text(json.webUrl);
        // text turns a missing link into an empty string, and preload skips those, so a creative
        // that is not configured is never fetched.
        adsManager.bannerImageUrl = text(json.getQurekaAdsBannerImage());
        adsManager.largeNativeImageUrl = text(json.getQurekaAdsNativeImage());
        adsManager.largeNativeGifUrl = text(json.getQurekaAdsNativeGif());
        adsManager.interstitialImageUrl = text(json.getQurekaAdsInterstitialImage());
        adsManager.interstitialGifUrl = text(json.getQurekaAdsInterstitialGif());
        adsManager.appOpenImageUrl = text(json.getQurekaAdsOpenAppImage());
        adsManager.appOpenGifUrl = text(json.getQurekaAdsOpenAppGif());

        // Test mode is only ever switched on here. A false value leaves any earlier AdSettings or
        // logging state unchanged.
        if (settings.isIsTestAd()) {
            AdSettings.setTestMode(true);
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            // enable Facebook SDK debug logging of app events
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }

        // preload the house-ad creatives while online, each on its own so one failing image does
        // not stop the rest
        preload(adsManager.context, adsManager.bannerImageUrl, false);
        preload(adsManager.context, adsManager.largeNativeImageUrl, false);
        // GIF creatives are loaded with asGif, so they are cached in Glide as animations.
        preload(adsManager.context, adsManager.largeNativeGifUrl, true);
        preload(adsManager.context, adsManager.interstitialImageUrl, false);
        preload(adsManager.context, adsManager.interstitialGifUrl, true);
        preload(adsManager.context, adsManager.appOpenImageUrl, false);
        preload(adsManager.context, adsManager.appOpenGifUrl, true);

        // This runs only after every ad field has been set, so either update path starts with
        // AdsManager fully configured.
        if (response.body().appSetting.isAppUpdate()) {
            splashActivity.requestAppUpdate();
        } else {
            // No update request is made on this path; only the flag is set for the splash screen
            // to act on.
            splashActivity.flexibleUpdate = true;
        }
    }

    /**
     * A transport failure shows the same message as a null payload but is not recorded to
     * Crashlytics.
     */
    @Override
    public void onFailure(Call<AppSettingResponse> call, Throwable t) {
        splashActivity.showErrorMessage("Something went wrong please try again");
    }

    /** A setting's text, "" when it is missing. */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** Fetches an ad creative into Glide's cache while online, so the ad shows it at once. */
    private static void preload(Context context, String url, boolean gif) {
        try {
            // text has already made every url non-null, so isEmpty is safe to call, and any other
            // exception here is printed and ignored.
            if (NetworkHelper.isConnected(context) && !url.isEmpty()) {
                if (gif) {
                    Glide.with(context).asGif().load(url).preload();
                } else {
                    Glide.with(context).load(url).preload();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
