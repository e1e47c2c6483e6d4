/*
 * Collects product details for the billing manager and delivers them to its listener. For an app
 * that sells both in-app products and subscriptions, the first response (inAppFallback false)
 * replaces skuDetailsList, sets inAppFallback and queries subscriptions, and the second response
 * appends to the same list. In every other case each response replaces the list. The listener gets
 * a copy of the final list, or an error when nothing was collected.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsHandler implements SkuDetailsResponseListener {
    public final boolean includeSubs;
    public final PurchaseBillingManager billingManager;

    public SkuDetailsHandler(final PurchaseBillingManager manager, final boolean pincludesubs) {
        billingManager = manager;
        includeSubs = pincludesubs;
    }

    @Override
    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (null != list && list.size() > 0 && null != billingManager.skuDetailsList) {
                // The condition reduces to: clear unless this is the second pass of a both-type
                // query. Example: 2 in-app items followed by 3 subscriptions leave 5 entries,
                // while a single-type query that returns 3 leaves 3.
                if (!billingManager.isApplicationPurchaseTypeBoth() || (billingManager.isApplicationPurchaseTypeBoth() && !billingManager.inAppFallback)) {
                    billingManager.skuDetailsList.clear();
                }
                billingManager.skuDetailsList.addAll(list);
            }
            if (billingManager.isApplicationPurchaseTypeBoth() && !billingManager.inAppFallback) {
                // Query the subscription products as well
                billingManager.inAppFallback = true;
                billingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, billingManager.subsSkus, includeSubs);
            } else {

                billingManager.hideProgressBar();
                billingManager.busy = false;
                if (null != billingManager.listener) {
                    Log.i(
                            "PurchaseBillingClient",
                            " >>> onSkuDetailsResponse <<< :  -> IF " + billingManager.skuDetailsList);
                    // The listener gets a copy, so later clears of skuDetailsList do not change
                    // what it received.
                    final ArrayList<SkuDetails> lstTemp =
                            new ArrayList<>(billingManager.skuDetailsList);
                    billingManager.listener.onSkuDetailsResponse(lstTemp);
                }
            }
            return;
        }

        // A failed first pass of a both-type query still goes on to query subscriptions, so one
        // failing type does not stop the other.
        if (billingManager.isApplicationPurchaseTypeBoth() && !billingManager.inAppFallback) {
            billingManager.inAppFallback = true;
            billingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, billingManager.subsSkus, includeSubs);

        } else {
            // BillingFailed
            billingManager.hideProgressBar();
            billingManager.busy = false;
            // If entries were already collected, for example in-app items from a first pass whose
            // subscription pass then failed, they are delivered as a success. Only an empty or
            // null list leads to onSkuDetailsError.
            if (null != billingManager.skuDetailsList && billingManager.skuDetailsList.size() > 0) {
                if (null != billingManager.listener) {
                    Log.i(
                            "PurchaseBillingClient",
                            " >>> onSkuDetailsResponse <<< :  -> ELSE ");
                    final ArrayList<SkuDetails> lstTemp =
                            new ArrayList<>(billingManager.skuDetailsList);
                    billingManager.listener.onSkuDetailsResponse(lstTemp);
                }
            } else if (null != billingManager.listener) {
                Log.i(
                        "PurchaseBillingClient",
                        " >>> onSkuDetailsResponse <<< : onSkuDetailsFailed -> ");
                billingManager.listener.onSkuDetailsError(billingResult, billingResult.getDebugMessage());
            }
        }
    }
}
