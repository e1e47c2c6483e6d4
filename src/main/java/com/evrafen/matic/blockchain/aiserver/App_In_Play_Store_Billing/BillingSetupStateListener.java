/*
 * Receives the outcome of a billing connection attempt and carries on with the work that needed
 * it. On success it resets the reconnect delay, tells the manager's listener that the client is
 * connected, then runs the query named by requestType with the same refresh flag. For any other
 * type it hides the progress bar and clears busy. A failed setup and a later disconnection both
 * call retryBillingServiceConnection with the same refresh and type, so a retry resumes the same
 * request.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupStateListener implements BillingClientStateListener {
    public final boolean refresh;
    public final PurchaseBillingManager billingManager;
    public final PurchaseBillingManager.ConnectionRetryReason requestType;

    public BillingSetupStateListener(
            final PurchaseBillingManager pbillingManager,
            final boolean prefresh,
            final PurchaseBillingManager.ConnectionRetryReason ptype) {
        this.billingManager = pbillingManager;
        this.refresh = prefresh;
        this.requestType = ptype;
    }

    @Override
    public void onBillingSetupFinished(final BillingResult billingResult) {
        Log.i("PurchaseBillingClient", " onBillingSetupFinished : ");
        final int resultCode = billingResult.getResponseCode();
        final String resultMessage = billingResult.getDebugMessage();
        Log.d("PurchaseBillingClient", "onBillingSetupFinished: " + resultCode + " " + resultMessage);

        if (resultCode == BillingClient.BillingResponseCode.OK) {
            Log.i("PurchaseBillingClient", " onBillingSetupFinished : BillingClient.BillingResponseCode.OK");

            // Reset the reconnect delay after a successful connection.
            billingManager.reconnectMilliseconds = 1000L;
            if (null != billingManager.listener) {
                Log.i("PurchaseBillingClient", " onBillingSetupFinished : onBillingClientSetupFinished CALLED");
                billingManager.listener.onBillingConnected();
            }

            // Continue with the request that needed the connection
            switch (requestType) {
                case QUERY_INVENTORY:
                    billingManager.queryInventory(refresh);
                    break;
                case QUERY_PURCHASE:
                    billingManager.queryPurchases(refresh);
                    break;
                default:
                    billingManager.hideProgressBar();
                    billingManager.busy = false;
                    break;
            }
        } else {
            billingManager.retryBillingServiceConnection(refresh, requestType);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.e("PurchaseBillingClient", "onBillingServiceDisconnected()");
        // A disconnection can arrive long after setup succeeded. It reuses the requestType
        // captured when this listener was created.
        billingManager.retryBillingServiceConnection(refresh, requestType);
    }
}
