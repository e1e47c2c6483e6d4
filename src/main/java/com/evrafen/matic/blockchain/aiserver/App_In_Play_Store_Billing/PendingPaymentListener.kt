/*
 * Handles a button press on the pending-payment dialog. On OK it takes the purchase's first
 * non-empty SKU and, if the activity is still alive, opens the store's subscription page for that
 * SKU and this package when the purchase auto-renews, or the order history page when it does not.
 * Any other button only dismisses the dialog. Whichever button is pressed, it then clears the
 * manager's busy flag, which showPendingPaymentDialog set before showing the dialog.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing

import android.content.DialogInterface
import android.util.Log
import com.android.billingclient.api.Purchase
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils

private const val TAG = "PurchaseBillingClient"

class PendingPaymentListener(
    val purchase: Purchase?,
    val manager: PurchaseBillingManager
) : BillingDialogListener {
    override fun onDialogButtonClick(dialogInterface: DialogInterface?, which: Int) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            Log.i(TAG, "showPendingPaymentDialog > onDialogClick: OK")
            // Stays empty when purchase is null or every SKU is null or empty, which sends the
            // click to the log-only branch below.
            var skuId = ""

            if (purchase != null) {
                // skuId takes the first non-empty string from purchase.skus.
                for (sku: String? in purchase.skus) {
                    if (sku != null && sku.isNotEmpty()) {
                        skuId = sku
                        Log.i(TAG, "onDialogClick: skuId: $skuId")
                        break
                    }
                }
            }
            // Read once from the manager; no page is opened from an activity that is destroyed or
            // finishing.
            val activity = manager.activity
            if (purchase == null || skuId.isEmpty()) {
                Log.i(
                    TAG,
                    "showPendingPaymentDialog > onDialogClick : purchase==NULL && purchase.getSku()==NUll && purchase.getSku().isEmpty() "
                )
            } else if (activity == null || activity.isDestroyed || activity.isFinishing) {
                Log.i(
                    TAG,
                    "showPendingPaymentDialog > onDialogClick : purchase==NULL && purchase.getSku()==NUll && purchase.getSku().isEmpty() "
                )
            } else if (purchase.isAutoRenewing) {
                val link = String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    skuId, activity.getPackageName()
                )
                AppUtils.openUrl(activity, link)
            } else {
                AppUtils.openUrl(
                    activity,
                    "https://play.google.com/store/account/orderhistory"
                )
                Log.i(
                    TAG,
                    "showPendingPaymentDialog > onDialogClick : purchase.isAutoRenewing = false "
                )
            }
        } else {
            dialogInterface?.dismiss()
        }
        // Runs after every branch, including the log-only and dismiss paths, so the manager
        // accepts new requests again.
        manager.busy = false
    }
}
