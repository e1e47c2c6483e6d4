/*
 * Applies a batch of Google Play Billing purchases to PremiumContest_InApp_PGA as a Runnable, so
 * the caller chooses the thread it runs on. The SKUs of each PURCHASED entry are matched against
 * the ad-free id and the ids for plans 1 to 5, and each match is stored through
 * saveSuccessfulPurchase. A PENDING entry leads to the pending-payment dialog from the
 * PurchaseBillingManager singleton. When the batch holds no PURCHASED entry, or is null or empty,
 * the activity's purchase state is cleared.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.util.Log
import com.android.billingclient.api.Purchase
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager

class PurchaseUpdateTask(    val activity: PremiumContest_InApp_PGA,    val purchases: ArrayList<Purchase>?) : Runnable {

    override fun run() {

        Log.i(activity.TAG, " >>> updatePurchaseStatus <<< :  -> ")

        if (purchases != null && purchases.size > 0) {
            Log.i(activity.TAG, "updatePurchaseStatus() => " + purchases.size)
            // userHasNotPurchase marks that some entry is pending, purchase keeps the last pending
            // one, and ifUserHasAtLeastOnePurchase marks any purchased entry.
            var userHasNotPurchase = false
            var purchase: Purchase? = null
            var ifUserHasAtLeastOnePurchase = false

            // Null entries are skipped, and entries in any state other than 0, 1 or 2 are ignored.
            for (currentPurchase in purchases) {
                if (currentPurchase != null) {
                    // 1 = PURCHASED
                    if (currentPurchase.purchaseState == 1) {
                        Log.i(activity.TAG, " >>> updatePurchaseStatus <<< : Purchase.PurchaseState.PURCHASED -> ")
                        // The flag is set for any purchased entry, even one whose SKUs match none
                        // of the known ids.
                        ifUserHasAtLeastOnePurchase = true
                        currentPurchase.skus

                        if (currentPurchase.skus.size > 0) {
                            Log.i(activity.TAG, " updatePurchaseStatus : purchaseSkus: " + currentPurchase.skus)
                            // Every SKU of a purchase is checked, so a purchase holding several
                            // known SKUs is saved once per match.
                            for (purchaseSku in currentPurchase.skus) {
                                if (purchaseSku != null && purchaseSku.length != 0) {
                                    Log.i(activity.TAG, " updatePurchaseStatus : purchaseSku: $purchaseSku")
                                    // The ad-free id is tested first and is the only match saved
                                    // with true; the ids for plans 1 to 5 are saved with false.
                                    if (activity.adFreePurchaseId == purchaseSku) {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased consumable product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, true)
                                    } else if (activity.getPurchaseIdForPlan(1) == purchaseSku) {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased BASIC_PLAN subs product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, false)
                                    } else if (activity.getPurchaseIdForPlan(2) == purchaseSku) // STANDARD
                                    {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased STANDARD_PLAN subs product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, false)
                                    } else if (activity.getPurchaseIdForPlan(3) == purchaseSku) {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased SILVER_PLAN product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, false)
                                    } else if (activity.getPurchaseIdForPlan(4) == purchaseSku) {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased GOLD_PLAN product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, false)
                                    } else if (activity.getPurchaseIdForPlan(5) == purchaseSku) {
                                        Log.i(activity.TAG, "updatePurchaseStatus: User has purchased DIAMOND_PLAN product.")
                                        activity.saveSuccessfulPurchase(currentPurchase, false)
                                    }
                                }
                            }
                        }
                    } else if (currentPurchase.purchaseState == 2) { // 2 = PENDING
                        Log.i(activity.TAG, "onPurchasesUpdated: PENDING")
                        userHasNotPurchase = true
                        // Only the last pending entry is kept: with pending purchases A then B,
                        // the dialog shows B.
                        purchase = currentPurchase
                    } else if (currentPurchase.purchaseState == 0) { // 0 = UNSPECIFIED_STATE
                        Log.i(activity.TAG, "onPurchasesUpdated: UNSPECIFIED_STATE")
                    }
                }
            }

            if (userHasNotPurchase) {
                if (purchase != null) {
                    Log.i(activity.TAG, " >>> updatePurchaseStatus <<< : showPendingPaymentDialog -> ")
                    // The manager is created when first needed if no instance exists yet.
                    if (PurchaseBillingManager.instance == null) {
                        Log.i("PurchaseBillingClient", " getInstance : BillingManager.class ")
                        if (PurchaseBillingManager.instance == null) {
                            Log.i("PurchaseBillingClient", " getInstance : Getting NULL create New")
                            PurchaseBillingManager.instance = PurchaseBillingManager()
                        }
                    }
                    PurchaseBillingManager.instance!!.showPendingPaymentDialog(purchase)
                }
            } else {
                Log.i(activity.TAG, "onPurchasesUpdated: no pending payments")
            }

            // This runs after the pending dialog, so a batch holding only pending entries both
            // shows the dialog and clears the purchase state.
            if (!ifUserHasAtLeastOnePurchase) {
                Log.i(activity.TAG, "onPurchasesUpdated > ifUserHasAtLeastOnePurchase = FALSE > userHasNotPurchase")
                activity.clearPurchaseState()
            }
        } else {
            // A null or empty batch is treated as having no purchases at all.
            Log.i(activity.TAG, "onPurchasesUpdated > userHasNotPurchase")
            activity.clearPurchaseState()
        }
    }
}
