/*
 * Moves a connection attempt onto the UI thread. If the manager's activity exists and is neither
 * finishing nor destroyed, it passes a BillingConnectRunnable with the same refresh and type to
 * runOnUiThread; otherwise it does nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.app.Activity;

public final class BillingUiRunnable implements Runnable {
    public final boolean refresh;
    public final PurchaseBillingManager billingManager;
    public final PurchaseBillingManager.ConnectionRetryReason requestType;

    public BillingUiRunnable(
            final PurchaseBillingManager manager,
            final boolean prefresh,
            final PurchaseBillingManager.ConnectionRetryReason ptype) {
        billingManager = manager;
        refresh = prefresh;
        requestType = ptype;
    }

    @Override
    public void run() {
        final Activity activity = billingManager.activity;
        // Only connect while the activity is still alive
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // runOnUiThread runs the task at once when called on the UI thread and queues it
            // otherwise, so run can be called from any thread.
            billingManager.activity.runOnUiThread(
                    new BillingConnectRunnable(billingManager, refresh, requestType));
        }
    }
}
