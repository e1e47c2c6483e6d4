package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Context;
import android.util.Log;

import com.jalrera.ads.manager.AdsManager;
import com.jalrera.ads.manager.NetworkHelper;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AdSettings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.AppPreferences;

import java.util.HashSet;

/**
 * Applies the app-settings payload to the splash screen and the shared AdsManager. Settings are
 * stored first; then ad ids, limits, creatives and test mode are copied over; the update decision
 * runs last.
 */
public final class AppSettingCallback2 implements retrofit2.d<AppSettingResponse> {
    public final SplashActivityy_PGA splashActivity;

    public AppSettingCallback2(SplashActivityy_PGA splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void b(retrofit2.b<AppSettingResponse> call, retrofit2.a0<AppSettingResponse> response) {
        // A missing payload or appSetting is recorded to Crashlytics and ends here, so no ad state
        // is touched and no update check runs.
        if (response.b == null || response.b.appSetting == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("AppSetting Response Getting Null"));
            splashActivity.showErrorMessage("Something went wrong please try again");
            return;
        }

        Log.e("TAG", "modelSetting.data............." + response.b);
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        // Saved before the ad fields below are filled, because those fields are read back through
        // AppPreferences settings rather than from response.b.
        AppPreferences.instance.saveSettings(response.b);
        try {
            SplashActivityy_PGA SplashActivityy_pga = splashActivity;
            // A limit that is not a number falls back to limit 3 and count 0. For example "5"
            // gives 5, while "", "abc" or null give 3. The stored count defaults to 0 when
            // "show_ads" was never written.
            SplashActivityy_pga.adShowLimit = Integer.parseInt(response.b.appSetting.settings.getAdShowLimit());
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences();
            }
            splashActivity.adShowCount = AppPreferences.instance.preferences.getInt("show_ads", 0);
        } catch (NumberFormatException e) {
            splashActivity.adShowLimit = 3;
            splashActivity.adShowCount = 0;
        }

        if (AdsManager.instance == null) {
            AdsManager.instance = new AdsManager();
        }
        // Initialised with the application context rather than the activity. It runs before any
        // ids are assigned.
        AdsManager.instance.init(splashActivity.getApplicationContext());
        if (AdsManager.instance == null) {
            AdsManager.instance = new AdsManager();
        }
        AdsManager adsManager = AdsManager.instance;
        adsManager.googleBannerId = AppPreferences.holder.getInstance().getSettings().getGoogleBannerId();
        adsManager.googleInterstitialId = AppPreferences.holder.getInstance().getSettings().getGoogleInterstitialId();
        adsManager.googleNativeId = AppPreferences.holder.getInstance().getSettings().getGoogleNativeId();
        AppPreferences.holder.getInstance().getSettings();
        adsManager.bannerAdId = AppPreferences.holder.getInstance().getSettings().getBannerAdId();
        adsManager.interstitialAdId = AppPreferences.holder.getInstance().getSettings().getInterstitialAdId();
        adsManager.nativeAdId = AppPreferences.holder.getInstance().getSettings().getNativeAdId();

        AppPreferences.holder.getInstance().getSettings();
        adsManager.facebookBannerId = AppPreferences.holder.getInstance().getSettings().getFacebookBannerId();
        adsManager.facebookInterstitialId = AppPreferences.holder.getInstance().getSettings().getFacebookInterstitialId();
        adsManager.facebookNativeId = AppPreferences.holder.getInstance().getSettings().getFacebookNativeId();
        adsManager.adInterval = AppPreferences.holder.getInstance().getSettings().settings.adInterval;
        // Unlike the splash copy above, this parse has no fallback to 3.
        adsManager.adShowLimit = Integer.parseInt(AppPreferences.holder.getInstance().getSettings().settings.getAdShowLimit());
        adsManager.adsStatus = AppPreferences.holder.getInstance().getSettings().getAdsStatus();

        boolean testMode = AppPreferences.holder.getInstance().getSettings().isTestMode();
        adsManager.testMode = testMode;
        // Test mode is only ever switched on here. A false value leaves any earlier AdSettings or
        // logging state unchanged.
        if (testMode) {
            AdSettings.setTestMode(true);
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            // enable Facebook SDK debug logging of app events
            com.facebook.q.j_3 = true;
            LoggingBehavior appEvents = LoggingBehavior.APP_EVENTS;
            HashSet<LoggingBehavior> loggingBehaviors = com.facebook.q.c_3;
            // The logging set is shared with the SDK, so it is changed under its own lock.
            synchronized (loggingBehaviors) {
                loggingBehaviors.add(appEvents);
                // The debug-warning level is added only when debug info is already enabled, and
                // only once.
                if (loggingBehaviors.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)) {
                    LoggingBehavior debugWarning = LoggingBehavior.GRAPH_API_DEBUG_WARNING;
                    if (!loggingBehaviors.contains(debugWarning)) {
                        loggingBehaviors.add(debugWarning);
                    }
                }
            }
        }

        adsManager.appOpenAdId = AppPreferences.holder.getInstance().getSettings().getAppOpenAdId();
        adsManager.rewardedAdId = AppPreferences.holder.getInstance().getSettings().getRewardedAdId();
        adsManager.rewardedInterstitialAdId = AppPreferences.holder.getInstance().getSettings().getRewardedInterstitialAdId();
        adsManager.customAdStatus = AppPreferences.holder.getInstance().getSettings().settings.getCustomAdStatus();

        // preload the ad images while online
        String bannerAdImage = AppPreferences.holder.getInstance().getSettings().settings.getBannerAdImage();
        // Each preload has its own try, so one failing image does not stop the rest of the
        // settings being applied. A null image string throws on isEmpty() and is swallowed here as
        // well.
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !bannerAdImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).k(bannerAdImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String inAppUpdateImage;
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getInAppUpdateImage();
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).k(inAppUpdateImage);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getNativeAdImage();
        // The value is stored on adsManager even when offline. Only the preload depends on
        // connectivity.
        adsManager.nativeAdImage = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).k(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getInterstitialAdImage();
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).i().A(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getAppOpenAdImage();
        adsManager.appOpenAdImage = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).k(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getBannerAdIcon();
        adsManager.bannerAdIcon = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).i().A(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getNativeAdIcon();
        adsManager.nativeAdIcon = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).i().A(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getInterstitialAdIcon();
        adsManager.interstitialAdIcon = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).i().A(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getAppOpenAdIcon();
        adsManager.appOpenAdIcon = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).i().A(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences();
        }
        inAppUpdateImage = AppPreferences.instance.getSettings().settings.getRewardedAdImage();
        adsManager.rewardedAdImage = inAppUpdateImage;
        try {
            if (NetworkHelper.isConnected(adsManager.context) && !inAppUpdateImage.isEmpty()) {
                Context context = adsManager.context;
                com.bumptech.glide.b.b(context).c(context).k(inAppUpdateImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Link, title and description fields are copied as they are, with no connectivity or empty
        // checks.
        adsManager.bannerAdLink = AppPreferences.holder.getInstance().getSettings().settings.getBannerAdLink();
        adsManager.nativeAdLink = AppPreferences.holder.getInstance().getSettings().settings.getNativeAdLink();

        AppPreferences.holder.getInstance().getSettings();
        adsManager.interstitialAdLink = AppPreferences.holder.getInstance().getSettings().settings.getInterstitialAdLink();

        AppPreferences.holder.getInstance().getSettings();

        adsManager.bannerAdTitle = AppPreferences.holder.getInstance().getSettings().settings.getBannerAdTitle();
        adsManager.nativeAdTitle = AppPreferences.holder.getInstance().getSettings().settings.getNativeAdTitle();

        AppPreferences.holder.getInstance().getSettings();

        adsManager.interstitialAdTitle = AppPreferences.holder.getInstance().getSettings().settings.getInterstitialAdTitle();

        AppPreferences.holder.getInstance().getSettings();

        adsManager.bannerAdDescription = AppPreferences.holder.getInstance().getSettings().settings.getBannerAdDescription();
        adsManager.nativeAdDescription = AppPreferences.holder.getInstance().getSettings().settings.getNativeAdDescription();
        adsManager.interstitialAdDescription = AppPreferences.holder.getInstance().getSettings().settings.getInterstitialAdDescription();

        adsManager.appOpenAdLink = AppPreferences.holder.getInstance().getSettings().settings.getAppOpenAdLink();
        adsManager.appOpenAdTitle = AppPreferences.holder.getInstance().getSettings().settings.getAppOpenAdTitle();

        AppPreferences.holder.getInstance().getSettings();

        AppPreferences.holder.getInstance().getSettings();
        adsManager.rewardedAdLink = AppPreferences.holder.getInstance().getSettings().settings.getRewardedAdLink();
        adsManager.rewardedAdTitle = AppPreferences.holder.getInstance().getSettings().settings.getRewardedAdTitle();

        // This runs only after every ad field has been set, so either update path starts with
        // AdsManager fully configured.
        if (response.b.appSetting.isUpdateRequired()) {
            splashActivity.requestAppUpdate();
        } else {
            splashActivity.flexibleUpdate = true;
        }
    }

    /**
     * A transport failure shows the same message as a null payload but is not recorded to
     * Crashlytics.
     */
    @Override
    public void a(Throwable t) {
        splashActivity.showErrorMessage("Something went wrong please try again");
    }
}
