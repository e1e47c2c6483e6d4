/*
 * Passes the outcome of a price change confirmation to the manager's listener, together with the
 * SkuDetails it concerns. It then logs whether the new price was accepted, canceled by the user or
 * refused for another reason, and refreshes purchases.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

/**
 * Handles the result of a price change confirmation flow.
 * The user either accepts or rejects the price change.
 */
public final class PriceChangeStateListener implements PriceChangeConfirmationListener {
    public final SkuDetails skuDetails;
    public final PurchaseBillingManager billingManager;

    public PriceChangeStateListener(final PurchaseBillingManager pbillingManager, final SkuDetails pskudetails) {
        this.billingManager = pbillingManager;
        this.skuDetails = pskudetails;
    }

    @Override
    public void onPriceChangeConfirmationResult(final BillingResult billingResult) {
        // busy is cleared and the listener is told before the code is checked, so the listener
        // sees every result code, not only OK.
        billingManager.busy = false;
        if (null != billingManager.listener) {
            billingManager.listener.onPriceChangeResult(
                    billingResult,
                    skuDetails);
        }
        int resultCode = billingResult.getResponseCode();
        switch (resultCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i("PurchaseBillingClient", "onPriceChangeConfirmationResult: new Price Accepted.");
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i("PurchaseBillingClient", "onPriceChangeConfirmationResult: new Price Canceled.");
                break;
            default:
                Log.i("PurchaseBillingClient", "launchPriceChangeConfirmation: billingResult.getDebugMessage():  " + billingResult.getDebugMessage());
                Log.i("PurchaseBillingClient", "onPriceChangeConfirmationResult: new Price Canceled due to other reason.");
                break;
        }

        // Runs for every result code, accepted or not, with refresh set to true.
        billingManager.queryPurchases(true);
    }
}
