/*
 * Sets up app-wide state when the process starts. It loads a native library whose functions supply
 * URL and token strings, and copies those strings into AppState. It then prepares three managers,
 * each held in a static instance field: shared preferences, billing and ads. The order in onCreate
 * is the order they become ready: Firebase first, then AppState, preferences, billing strings, and
 * ads last. Each manager is created only if its instance is still null, so an instance that
 * already exists is reused rather than replaced.
 */
package com.evrafen.matic.blockchain.aiserver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalrera.ads.manager.AdsManager;
import com.google.firebase.FirebaseApp;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;

public final class ApplicationPGA extends Application {
    static {
        // Runs once when the class loads, before onCreate, so the native methods below are bound
        // by the time they are first called; if the library cannot be found, loading the class
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("server_config");
    }

    /**
     * These seven getters have no Java body; their code must come from the library loaded in the
     * static block above.
     */
    public final native String getBaseUrl();
    public final native String getBaseUrlPlan();
    public final native String getBaseUrlUserDelete();
    public final native String getBaseUrlReferralHistory();
    public final native String getSocketUrl();
    public final native String getBaseUrlMining();
    public final native String getToken();

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
        // Each AppState field gets the value of its native getter, read once per process here
        // before any manager is touched.
        AppState.baseUrl = getBaseUrl();
        AppState.baseUrlPlan = getBaseUrlPlan();
        AppState.baseUrlUserDelete = getBaseUrlUserDelete();
        AppState.baseUrlReferralHistory = getBaseUrlReferralHistory();
        AppState.socketUrl= getSocketUrl();
        AppState.baseUrlMining  = getBaseUrlMining();
        AppState.token = getToken();

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        SharedPreferencesManager preferencesManager = SharedPreferencesManager.instance;
        Context preferencesContext = getApplicationContext();
        String packageName = preferencesContext.getApplicationInfo().packageName;
        // The preferences file is named after the app's own package and opened with MODE_PRIVATE,
        // so other apps can't open it.
        SharedPreferences sharedPreferences = preferencesContext.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        preferencesManager.preferences = sharedPreferences;
        SharedPreferences.Editor editor = null;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        // The editor is kept on the manager for later writes; it stays null only when no
        // SharedPreferences object came back.
        preferencesManager.editor = editor;
        if (editor != null) {
            editor.apply();
        }

        if (PurchaseBillingManager.instance == null) {
            Log.i("PurchaseBillingClient", " getInstance : BillingManager.class ");
            if (PurchaseBillingManager.instance == null) {
                Log.i("PurchaseBillingClient", " getInstance : Getting NULL create New");
                PurchaseBillingManager.instance = new PurchaseBillingManager();
            }
        }
        PurchaseBillingManager billingManager = PurchaseBillingManager.instance;
        Context billingContext = getApplicationContext();
        Log.i("PurchaseBillingClient", " initBillingManager : ");
        // The context passed in is the application context, so the manager keeps no reference to a
        // screen.
        billingManager.context = billingContext;
        boolean canLoadStrings = true;
        // Strings are loaded only while the context is usable: an Activity context must be neither
        // destroyed nor finishing, and any other context leaves the flag true.
        if (billingContext instanceof Activity) {
            Activity activity = (Activity) billingContext;
            canLoadStrings = !activity.isDestroyed() && !activity.isFinishing();
        }
        if (canLoadStrings) {
            billingContext.getString(R.string.PaymentKey);
            billingManager.progressMessage = billingContext.getString(R.string.payu_please_wait);
            billingManager.appName = billingContext.getString(R.string.app_name);
            billingManager.inAppType = billingContext.getString(R.string.INAPP);
            billingManager.subsType = billingContext.getString(R.string.SUBS);
            billingManager.bothType = billingContext.getString(R.string.BOTH);
            billingManager.purchaseType = billingContext.getString(R.string.APPLICATION_PURCHASE_TYPE);
            billingManager.skuErrorMessage = billingContext.getString(R.string.purchase_restore_try_again);
            billingManager.pendingTitle = billingContext.getString(R.string.pending_dialog_title);
            billingManager.pendingMessage = billingContext.getString(R.string.pending_dialog_msg);
            billingManager.priceChangedTitle = billingContext.getString(R.string.price_change_dialog_title);
            billingManager.priceChangedMessage = billingContext.getString(R.string.price_change_dialog_msg);
        }

        if (AdsManager.instance == null) {
            AdsManager.instance = new AdsManager();
        }
        // Ads set-up is the last step and also receives the application context.
        AdsManager.instance.init(getApplicationContext());
    }
}
