/*
 * Checks with one static test whether an ad may be shown over an activity: the activity is
 * non-null, not finishing and not destroyed.
 */
package com.jalrera.ads.manager;

import android.app.Activity;

/** Whether an ad may be put over an activity. */
public final class AdAvailabilityChecker {
    private AdAvailabilityChecker() {
    }

    /** The activity exists and is neither finishing nor destroyed. */
    public static boolean isAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
