package com.jalrera.ads.interstitialAds;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.e;
import com.facebook.appevents.ml.c;
import com.facebook.internal.instrument.crashshield.a;
import com.facebook.internal.m;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import org.json.JSONObject;

/**
 * Runnable whose action depends on taskId. Any value other than 0, 1 or 2 takes the default
 * branch.
 */
public final class InterstitialTask implements Runnable {
    public final int taskId;
    public InterstitialTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: // Task to dismiss loading dialog
                try {
                    // Only a dialog that is showing is dismissed. Any exception is printed and
                    // swallowed, so this task never throws.
                    if (InterstitialAds.loadingDialog != null && InterstitialAds.loadingDialog.isShowing()) {
                        InterstitialAds.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace(); // Prevent crash
                }
                break;
            case 1: // In-app purchase task
                e iapInstance = e.a;
                // Runs only when a.b(e.class) is false. Any throwable goes to a.a instead of
                // propagating.
                if (!a.b(e.class)) {
                    try {
                        e.a.a();
                    } catch (Throwable th) {
                        a.a(e.class, th);
                    }
                }
                break;
            case 2: // Task to load ML models, fetching them again when the cache is missing or stale
                c modelInstance = c.a;
                if (!a.b(c.class)) {
                    try {
                        Context context = FacebookSdk.a();
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String string = sharedPreferences.getString("models", null);
                        // A missing or empty stored string becomes an empty object, whose length
                        // of 0 forces a fresh fetch below.
                        JSONObject models = (string == null || string.length() == 0) ? new JSONObject() : new JSONObject(string);
                        long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0);
                        m featureInstance = m.a;
                        boolean cacheValid = false;
                        if (m.c(m.b.ModelRequest) && models.length() != 0) {
                            c crashShieldTarget = c.a;
                            // A stored timestamp of 0 means no request was recorded, so the cache
                            // counts as stale.
                            if (!a.b(crashShieldTarget) && requestTimestamp != 0) {
                                try {
                                    // Cached models stay valid for three days
                                    if (System.currentTimeMillis() - requestTimestamp < 259200000) {
                                        // 259200000 ms is 3 × 86,400,000 ms. A cache exactly three
                                        // days old or older is stale.
                                        cacheValid = true;
                                    }
                                } catch (Throwable th) {
                                    a.a(crashShieldTarget, th);
                                }
                            }
                        }

                        if (!cacheValid) {
                            models = c.a.c();
                            // If the fetch returns null, the task ends without updating the stored
                            // cache or applying any models.
                            if (models == null) {
                                break;
                            }
                            // The timestamp is saved only after a successful fetch, together with
                            // the models it belongs to.
                            sharedPreferences.edit()
                                    .putString("models", models.toString())
                                    .putLong("model_request_timestamp", System.currentTimeMillis())
                                    .apply();
                        }
                        // Models are handed over with a(models) before b() runs.
                        c modelHandler = c.a;
                        modelHandler.a(models);
                        modelHandler.b();
                    } catch (Exception e) {
                        // Prevent exceptions from causing crashes
                    } catch (Throwable t) {
                        a.a(c.class, t);
                    }
                }
                break;
            default: // Task related to alarm manager scheduler receiver
                // Only reads a static field, with no other effect.
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
