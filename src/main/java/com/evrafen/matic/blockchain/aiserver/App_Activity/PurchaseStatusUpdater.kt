/*
 * Applies the Play Billing purchase list to HomeActivity_PGA once the activity reports that its
 * plans are loaded. run() checks activity.planLoaded and, while it is false, re-posts itself every
 * 100 ms on the handler held in handlerRef. The first time the flag is true, it processes the
 * purchases and nulls the handler so no further post happens. Processing saves each purchased item
 * whose SKU matches a known product and restores the matching plan, offers a dialog for a pending
 * payment, and clears the purchase state when nothing in the list is in PURCHASED state.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.os.Handler
import android.util.Log
import com.android.billingclient.api.Purchase
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager
import kotlin.jvm.internal.Ref

class PurchaseStatusUpdater(
    val activity: HomeActivity_PGA,
    val purchases: List<Purchase>?,
    val handlerRef: Ref.ObjectRef<Handler?>
) : Runnable {

    override fun run() {
        // The null assignment happens before the re-post below, so the ?. call finds no handler
        // and the chain ends after one successful pass.
        if (activity.planLoaded) {
            // Uses the purchase list captured when this runnable was built, not any newer list.
            updatePurchaseStatus(activity, this.purchases)
            handlerRef.element = null // Stop further polling
        }

        // Retry mechanism
        handlerRef.element?.postDelayed(this, 100) // Re-post the same Runnable until the plan has loaded
    }

    private fun updatePurchaseStatus(
        activity: HomeActivity_PGA,
        queryPurchases: List<Purchase>?
    ) {
        // Set by any PURCHASED entry, even one whose SKUs match no known product, and that alone
        // keeps clearPurchaseState from running.
        var ifUserHasAtLeastOnePurchase = false
        // Holds only the last PENDING purchase in list order; earlier pending ones are overwritten
        // and get no dialog.
        var pendingPurchases: Purchase? = null
        Log.i(activity.logTag, " >>> updatePurchaseStatus <<< :  -> ");

        // isNullOrEmpty smart-casts queryPurchases to non-null for the loop below.
        if (!queryPurchases.isNullOrEmpty()) {
            Log.i(activity.logTag, "updatePurchaseStatus() => " + queryPurchases.size)
            // Loop through all purchases.
            for (purchase in queryPurchases) {
                // Null entries are skipped without touching either flag.
                if (purchase != null) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        Log.i(
                            activity.logTag,
                            " >>> updatePurchaseStatus <<< : Purchase.PurchaseState.PURCHASED -> "
                        );
                        // User has purchased this item
                        ifUserHasAtLeastOnePurchase = true
                        purchase.skus
                        if (purchase.skus.isNotEmpty()) {
                            val purchaseSkus: ArrayList<String> = purchase.skus

                            Log.i(activity.logTag, " updatePurchaseStatus : purchaseSkus: $purchaseSkus")

                            for (purchaseSku in purchaseSkus) {
                                // Blank SKUs are skipped; a SKU that matches no id in the chain
                                // below is logged but otherwise ignored.
                                if (!purchaseSku.isNullOrEmpty()) {

                                    Log.i(activity.logTag, " updatePurchaseStatus : purchaseSku: $purchaseSku")

                                    // The plan mapping is offset by one: getSubsUnitId(n) restores
                                    // plan n - 1, so a SKU equal to getSubsUnitId(3) calls
                                    // savePurchase(purchase, false) and then restoreSavedPlan(2).
                                    // Only the ad-free id passes true to savePurchase. A purchase
                                    // with several SKUs runs this chain once per SKU.
                                    if (activity.adFreePurchaseId == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased consumable product."
                                        )
                                        // Perform actions for consumable product purchase
                                        activity.savePurchase(purchase, true)

                                    } else if (activity.getSubsUnitId(1) == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased BASIC_PLAN subs product."
                                        )
                                        // Perform actions for subscription product purchase
                                        activity.savePurchase(purchase, false)

                                        // Update the plan status
                                        activity.restoreSavedPlan(0)


                                    } else if (activity.getSubsUnitId(2) == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased STANDARD_PLAN subs product."
                                        )
                                        // Perform actions for subscription product purchase
                                        activity.savePurchase(purchase, false)

                                        // Update the plan status
                                        activity.restoreSavedPlan(1)


                                    } else if (activity.getSubsUnitId(3) == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased SILVER_PLAN product."
                                        )
                                        // Perform actions for subscription product purchase
                                        activity.savePurchase(purchase, false)

                                        // Update the plan status
                                        activity.restoreSavedPlan(2)


                                    } else if (activity.getSubsUnitId(4) == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased GOLD_PLAN product."
                                        )
                                        // Perform actions for subscription product purchase

                                        activity.savePurchase(purchase, false)

                                        // Update the plan status
                                        activity.restoreSavedPlan(3)

                                    } else if (activity.getSubsUnitId(5) == purchaseSku) {
                                        Log.i(
                                            activity.logTag,
                                            "updatePurchaseStatus: User has purchased DIAMOND_PLAN product."
                                        )
                                        // Perform actions for subscription product purchase
                                        activity.savePurchase(purchase, false)

                                        // Update the plan status
                                        activity.restoreSavedPlan(4)
                                    }
                                }
                            }
                        }
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        Log.i(activity.logTag, "onPurchasesUpdated: PENDING");
                        pendingPurchases = purchase
                    } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        Log.i(activity.logTag, "onPurchasesUpdated: UNSPECIFIED_STATE");
                    }
                }

            }

            // Offer the user a dialog for the last pending payment
             run {
                if (pendingPurchases != null) {
                    Log.i(activity.logTag, " >>> updatePurchaseStatus <<< : showPendingPaymentDialog -> ");
                    // Creates the billing manager singleton on demand when it has not been set
                    // yet, so the dialog call below has an instance to use.
                    if (PurchaseBillingManager.instance == null) {
                        Log.i("PurchaseBillingClient", " getInstance : BillingManager.class ")
                        if (PurchaseBillingManager.instance == null) {
                            Log.i("PurchaseBillingClient", " getInstance : Getting NULL create New")
                            PurchaseBillingManager.instance = PurchaseBillingManager()
                        }
                    }
                    PurchaseBillingManager.instance!!.showPendingPaymentDialog(pendingPurchases)
                } else {
                    Log.i(activity.logTag, "onPurchasesUpdated: no pending payments");
                }
            }

            // A list that holds only pending or unspecified purchases also ends up here, so in
            // that case the pending dialog and the reset both happen.
            if (!ifUserHasAtLeastOnePurchase) {
                Log.i(activity.logTag, "onPurchasesUpdated > ifUserHasAtLeastOnePurchase = FALSE > userHasNotPurchase");
                activity.clearPurchaseState()
            }

        } else {
            // Reached when queryPurchases is null or empty; the reset is the same as for a list
            // with no PURCHASED entry.
            Log.i(activity.logTag, "onPurchasesUpdated > userHasNotPurchase");
            // Reset the purchase state if the user has no purchases
            activity.clearPurchaseState()
        }
    }


}
