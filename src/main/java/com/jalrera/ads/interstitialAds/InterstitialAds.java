/*
 * Keeps at most one loaded Google interstitial and one AppLovin MAX interstitial in static fields,
 * loads them ahead of time and shows the first one available. loadInterstitial fills each slot
 * that is enabled in AdsManager, has a usable id and is still empty. showInterstitial records the
 * activity and listener in the same static fields, which showLoading also reads. It then raises
 * the loading dialog before showing a network ad. Showing uses only what loadInterstitial has
 * already loaded, so loadInterstitial must have run earlier for a network ad to appear.
 */
package com.jalrera.ads.interstitialAds;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalrera.ads.manager.AdAvailabilityChecker;
import com.jalrera.ads.manager.AdsManager;
import com.jalrera.ads.qurekaAds.InterstitialAdDialogFragment;

/**
 * The interstitial gate in front of user actions: showInterstitial shows the loaded Google ad, else
 * the loaded AppLovin MAX ad, else the house-ad dialog, and the listener's onClosed runs once the
 * ad is gone. When no ad is shown (ads off, nothing loaded, no house ad) onClosed runs at once.
 */
public final class InterstitialAds {
    /**
     * Null until a Google load succeeds; while it is non-null, loadInterstitial does not request
     * another one.
     */
    public static InterstitialAd googleInterstitialAd;
    /**
     * Created once per empty slot; showInterstitial uses it only when isReady() is true.
     */
    public static MaxInterstitialAd maxInterstitialAd;
    /** Told when the ad that is showing closes; closePending says one is waiting for that. */
    public static AdCloseListener adCloseListener;
    public static boolean closePending;
    /** The activity the ads are loaded for and shown over. */
    public static Activity activity;
    /** Shown from the moment a network ad is asked to show until it is on screen. */
    public static Dialog loadingDialog;

    /**
     * Static members only; the private constructor prevents instances.
     */
    private InterstitialAds() {
    }

    /** Loads the next Google and AppLovin MAX interstitials (those enabled and not loaded yet). */
    public static void loadInterstitial(Activity activity, AdCloseListener listener) {
        // Stored before the enabled check, so the latest activity and listener replace earlier
        // ones even when ads are off.
        InterstitialAds.activity = activity;
        adCloseListener = listener;
        AdsManager ads = AdsManager.getInstance();
        // With ads off nothing loads, and showInterstitial then goes straight to onClosed.
        if (!ads.adsEnabled) {
            return;
        }
        // Skipped while an ad is already held, so repeated calls do not start overlapping Google
        // loads.
        if (ads.googleEnabled && ads.googleInterstitialEnabled && isSet(ads.googleInterstitialId) && googleInterstitialAd == null) {
            InterstitialAd.load(activity, ads.googleInterstitialId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The ad is kept only after a successful load, with its full-screen callback
                    // attached before it can be shown.
                    googleInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("FacebookInterstitialAd:Load", "Google InterstitialAd onAdFailedToLoad: " + loadAdError.getMessage());
                    // A failed load leaves the slot null, so the next loadInterstitial call tries
                    // again.
                    googleInterstitialAd = null;
                }
            });
        }
        if (ads.appLovinEnabled && ads.appLovinInterstitialEnabled && isSet(ads.appLovinInterstitialId) && maxInterstitialAd == null) {
            // A new MaxInterstitialAd is built only when the field is null; an existing instance
            // is neither rebuilt nor reloaded here.
            maxInterstitialAd = new MaxInterstitialAd(ads.appLovinInterstitialId, activity);
            maxInterstitialAd.setListener(new InterstitialMaxAdListener());
            maxInterstitialAd.loadAd();
        }
    }

    /** Shows an interstitial over activity; listener.onClosed runs when it is gone, or at once if none shows. */
    public static void showInterstitial(Activity activity, AdCloseListener listener) {
        // Replaced before any check, so showLoading builds its dialog for this activity.
        InterstitialAds.activity = activity;
        adCloseListener = listener;
        AdsManager ads = AdsManager.getInstance();
        // Both the global switch and AdAvailabilityChecker.isAvailable must pass; otherwise no
        // source is tried and the listener runs at once.
        if (ads.adsEnabled && AdAvailabilityChecker.isAvailable(activity)) {
            if (googleInterstitialAd != null) {
                // Set before showing, so the flag is already true when the ad's callbacks fire.
                closePending = true;
                showLoading();
                googleInterstitialAd.show(activity);
                return;
            }
            // The MAX ad must be ready, not just created, since its load may still be running or
            // may have failed.
            if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                closePending = true;
                showLoading();
                maxInterstitialAd.showAd();
                return;
            }
            // The house dialog needs a FragmentActivity for its fragment manager; any other
            // activity falls through to onClosed.
            if (ads.qurekaEnabled && ads.qurekaInterstitialEnabled && isSet(ads.redirectUrl) && activity instanceof FragmentActivity) {
                InterstitialAdDialogFragment dialog = new InterstitialAdDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                // The dialog receives the listener directly; this path uses neither the loading
                // dialog nor closePending.
                dialog.interstitialAdManager = listener;
                dialog.activity = activity;
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), InterstitialAdDialogFragment.class.getName());
                return;
            }
        }
        // Reached when ads are off, unavailable, or no source is ready, so the caller's action
        // continues without an ad.
        listener.onClosed();
    }

    /** Takes the loading dialog down (on the main thread). */
    public static void hideLoading() {
        // Posted to the main looper so it can be called from any thread; InterstitialTask(0) runs
        // on that thread.
        new Handler(Looper.getMainLooper()).post(new InterstitialTask(0));
    }

    /** Puts the loading dialog up before an ad is shown; hideLoading takes it down once the ad is on screen. */
    public static void showLoading() {
        // A failure while showing the dialog is printed and swallowed, so the ad show that follows
        // still runs.
        try {
            // The dialog is reused while it belongs to the current activity; a different activity
            // gets a new dialog owned by it.
            if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Loading Ads...");
                // Not cancelable, so the back key cannot close it while the ad is starting.
                dialog.setCancelable(false);
                dialog.setOwnerActivity(activity);
                loadingDialog = dialog;
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isSet(String id) {
        // Treats null, empty and the literal text "null" as unset; for example, an id of "null"
        // returns false and that source is skipped.
        return id != null && !id.isEmpty() && !id.equals("null");
    }
}
