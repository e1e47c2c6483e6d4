/*
 * Runs one billing connection attempt. It marks the manager busy, shows the progress bar when
 * refresh is set, builds the BillingClient if the manager has none, and starts the connection. The
 * built client has pending purchases enabled and a PurchasesUpdateHandler for purchase results.
 * The BillingSetupStateListener given to startConnection carries refresh and the request type, so
 * the query that needed the connection can resume when setup finishes.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

public final class BillingConnectRunnable implements Runnable {
    public final boolean refresh;
    public final PurchaseBillingManager billingManager;
    public final PurchaseBillingManager.ConnectionRetryReason requestType;

    public BillingConnectRunnable(
            final PurchaseBillingManager manager,
            final boolean prefresh,
            final PurchaseBillingManager.ConnectionRetryReason ptype) {
        billingManager = manager;
        refresh = prefresh;
        requestType = ptype;

    }

    @Override
    public void run() {
        Log.i("PurchaseBillingClient", " >>> run <<< :  -> ");
        Log.i("PurchaseBillingClient", " getInstanceOfBillingClient : ");
        Log.i("PurchaseBillingClient", "Starting setup.");
        billingManager.busy = true;
        if (refresh) {
            billingManager.showProgressBarWithoutHide();
        }
        // A client that already exists is reused. A null context, or an Activity that is finishing
        // or destroyed, skips the build; any other non-null Context counts as usable.
        if (billingManager.billingClient == null) {
            // The client is only built while the context is still usable
            final Context context = billingManager.context;
            boolean contextAlive = true;
            if (context != null) {
                if (context instanceof Activity) {
                    final Activity activity = (Activity) context;
                    if (activity.isDestroyed() || activity.isFinishing()) {
                        contextAlive = false;
                    }
                }
            } else {
                contextAlive = false;
            }
            if (contextAlive) {
                Log.i("PurchaseBillingClient", " getInstanceOfBillingClient : Billing Client Init");
                billingManager.billingClient = BillingClient.newBuilder(billingManager.context)
                        .enablePendingPurchases()
                        .setListener(new PurchasesUpdateHandler(billingManager))
                        .build();
            }
        }
        Log.i("PurchaseBillingClient", " getInstanceOfBillingClient : Client not NULL");
        billingManager.billingClient.startConnection(
                new BillingSetupStateListener(billingManager, refresh, requestType));

    }
}
