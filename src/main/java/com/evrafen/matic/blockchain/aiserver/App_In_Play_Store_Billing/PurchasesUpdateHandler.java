/*
 * Receives purchase results from the BillingClient it is registered on. A successful result with a
 * purchase list ends any launched purchase flow, copies the list into the manager's purchaseList
 * and moves on to acknowledging purchases. Every other result clears busy and the flow flag and
 * reports the code and its description to the listener.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Handles google play billing, it is responsible for updating purchases
 * and it should listen when purchases are completed
 */
public final class PurchasesUpdateHandler implements PurchasesUpdatedListener {

    public final PurchaseBillingManager billingManager;

    public PurchasesUpdateHandler(final PurchaseBillingManager manager) {
        this.billingManager = manager;
    }

    @Override
    public void onPurchasesUpdated(
            final BillingResult billingresult,
            final List<Purchase> lst) {
        Log.i("PurchaseBillingClient", " >>> onPurchasesUpdated <<< :  : -> ");
        int responseCode = billingresult.getResponseCode();
        // An OK code with a null list also takes the error branch and is reported with the OK
        // code.
        if (responseCode == BillingClient.BillingResponseCode.OK && null != lst) {
            if (billingManager.billingFlowLaunched) {
                // purchase has executed so resetting the state
                billingManager.billingFlowLaunched = false;
                billingManager.showProgressBarWithoutHide();
            }

            // The contents are replaced but the list object stays, so code holding purchaseList
            // sees the new purchases. When purchaseList is null, nothing is stored, but
            // acknowledgement still runs.
            if (null != billingManager.purchaseList) {
                billingManager.purchaseList.clear();
                billingManager.purchaseList.addAll(lst);
            }

            billingManager.prepareAcknowledgePurchase();
        } else {
            // Handle any other error codes.
            billingManager.busy = false;
            billingManager.billingFlowLaunched = false;
            if (null != billingManager.listener) {
                // The second argument passed here is always 0.
                billingManager.listener.onPurchaseError(responseCode, 0, PurchaseBillingManager.getResponseDesc(responseCode));
            } else {
                Log.i(
                        "PurchaseBillingClient", " >>> onPurchasesUpdated <<< : mBillingUpdatesListener Getting null -> ");
            }
        }
    }
}
