/*
 * Wraps a Play Billing client for one screen: it queries SKU details and purchases, acknowledges
 * purchases that are bought but not yet acknowledged, launches purchase and price-change flows,
 * and reports results through BillingListener. A purchase query runs as a fixed chain: the in-app
 * query, then the subscription query from its callback, then a merge, then one acknowledgement at
 * a time, and only then onPurchasesQueried. When the client is not connected, the launch and query
 * methods schedule a delayed retry with a doubling delay, and they give up through
 * onRetryExhausted. The busy flag, the progress dialog and the lists are state shared across these
 * steps. setBillingUpdatesListener must run first because it creates the lists that setSkuList and
 * the query chain fill.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics

private const val TAG = "PurchaseBillingClient"

class PurchaseBillingManager {

    /**
     * Receives all results; resetViewTags clears it, and because every callback goes through a
     * safe call, results that arrive after a reset are dropped.
     */
    @JvmField
    var listener: BillingListener? = null

    @JvmField
    var billingClient: BillingClient? = null
    var progressDialog: ProgressDialog? = null
    @JvmField
    var context: Context? = null
    @JvmField
    var activity: Activity? = null
    /**
     * Set true when a query, purchase flow or dialog starts, and set back to false when it ends,
     * fails or runs out of retries; PendingPaymentListener also clears it.
     */
    @JvmField
    var busy = false
    /**
     * Set just before launchBillingFlow is called; in this class only resetViewTags sets it back
     * to false.
     */
    @JvmField
    var billingFlowLaunched = false
    @JvmField
    var skuDetailsList: ArrayList<SkuDetails>? = null
    @JvmField
    var purchaseList: ArrayList<Purchase>? = null

    var inAppSkus: ArrayList<String>? = null
    @JvmField
    var subsSkus: ArrayList<String>? = null
    /**
     * Reset to false just before the in-app SKU query that starts the combined in-app and
     * subscription inventory query.
     */
    @JvmField
    var inAppFallback = false
    var retryScheduled = false
    var pendingList: ArrayList<Purchase>? = null
    var cachedList: ArrayList<Purchase>? = null

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the manager, and that thread must have one; the delayed reconnect runnables run there.
     */
    val retryHandler = Handler()

    /**
     * Current backoff delay: it starts at 1000 ms, doubles after each scheduled retry, and
     * resetViewTags sets it back to 1000 ms.
     */
    @JvmField
    var reconnectMilliseconds = 1000L

    /**
     * Holds the in-app query result until the subscription query finishes, because both results
     * are needed to build the merged purchase list.
     */
    var inAppResult: BillingResult? = null
    var subsResult: BillingResult? = null

    /**
     * Purchases in the purchased state that are not yet acknowledged; prepareAcknowledgePurchase
     * fills it and ackIndex walks it in order.
     */
    var purchasesToAcknowledge: ArrayList<Purchase>? = null

    /**
     * pendingAckCount is the size of that list, ackSuccessCount counts OK responses, and ackIndex
     * points at the purchase being acknowledged now.
     */
    var pendingAckCount = 0
    var ackSuccessCount = 0
    var ackIndex = 0

    @JvmField
    var progressMessage = "Please wait..."
    @JvmField
    var appName = "Video Effect Maker"
    /**
     * queryInventory compares purchaseType with these three type strings to choose which SKU list
     * to query.
     */
    @JvmField
    var inAppType = ""
    @JvmField
    var subsType = ""
    @JvmField
    var bothType = ""
    @JvmField
    var purchaseType = ""
    /**
     * Shown through showMessage when launchPurchaseFlow receives no SKU details.
     */
    @JvmField
    var skuErrorMessage = ""
    @JvmField
    var pendingTitle = ""
    @JvmField
    var pendingMessage = ""
    @JvmField
    var priceChangedTitle = ""
    @JvmField
    var priceChangedMessage = ""

    /**
     * Records which request needed a reconnect; it is handed to the delayed runnable and to
     * onRetryExhausted.
     */
    enum class ConnectionRetryReason { QUERY_INVENTORY, QUERY_PURCHASE, NONE }

    // Receives billing and purchase updates
    interface BillingListener {
        /**
         * Receives a copy of purchaseList, so the listener can keep it after the manager clears
         * its own list.
         */
        fun onPurchasesQueried(purchases: ArrayList<Purchase>)
        fun onPriceChangeResult(
            billingResult: BillingResult?,
            skuDetails: SkuDetails?
        )
        fun onSkuDetailsResponse(skuDetails: ArrayList<SkuDetails>)

        fun onSkuDetailsError(result: BillingResult?, message: String)
        /**
         * Called once the backoff delay passes its limit, after the progress dialog has been
         * hidden and busy cleared.
         */
        fun onRetryExhausted(reason: ConnectionRetryReason)
        fun onPriceChangeCancelled()
        /**
         * errorType is 1 in every call made in this class; responseCode is -100 when both purchase
         * query results are null.
         */
        fun onPurchaseError(responseCode: Int, errorType: Int, message: String)
        fun onBillingConnected()
        fun showMessage(message: String)
    }

    init {
        Log.i(TAG, "Creating Billing client.")
    }

    /**
     * Resets everything first, which also sets the listener to null and drops the lists, and only
     * then stores the new listener and activity and creates empty lists. With the steps in the
     * other order, the new listener would be cleared straight away.
     */
    fun setBillingUpdatesListener(listener: BillingListener?, activity: Activity?) {
        Log.i(TAG, "setBillingUpdatesListener: ")
        resetViewTags()
        this.listener = listener
        this.activity = activity
        skuDetailsList = ArrayList()
        inAppSkus = ArrayList()
        subsSkus = ArrayList()
        purchasesToAcknowledge = ArrayList()
        pendingList = ArrayList()
        cachedList = ArrayList()
        purchaseList = ArrayList()
    }

    /**
     * Returns the manager to idle: it hides the dialog, clears the flags, restarts the backoff at
     * 1000 ms, empties and drops every list and detaches the listener. The activity and
     * billingClient are kept.
     */
    fun resetViewTags() {
        Log.i(TAG, " >>> resetViewTags <<< :  -> ")
        hideProgressBar()
        progressDialog = null
        busy = false
        retryScheduled = false
        billingFlowLaunched = false
        reconnectMilliseconds = 1000L
        if (skuDetailsList != null) {
            skuDetailsList?.clear()
            skuDetailsList = null
        }
        if (inAppSkus != null) {
            inAppSkus?.clear()
            inAppSkus = null
        }
        if (subsSkus != null) {
            subsSkus?.clear()
            subsSkus = null
        }
        if (purchasesToAcknowledge != null) {
            purchasesToAcknowledge?.clear()
            purchasesToAcknowledge = null
        }
        if (pendingList != null) {
            pendingList?.clear()
            pendingList = null
        }
        if (cachedList != null) {
            cachedList?.clear()
            cachedList = null
        }
        if (purchaseList != null) {
            purchaseList?.clear()
            purchaseList = null
        }
        listener = null
    }

    /**
     * A list replaces the stored one only when the stored list exists and the new one is
     * non-empty; nulls are dropped from the in-app list. An empty input, or a call before
     * setBillingUpdatesListener, leaves the stored SKUs unchanged.
     */
    fun setSkuList(inAppSkuList: ArrayList<out String?>, subsSkuList: ArrayList<String>) {
        Log.i(TAG, " >>> setSkuList <<< :  -> ")
        if (inAppSkus != null && inAppSkuList.size > 0) {
            inAppSkus?.clear()
            inAppSkus?.addAll(inAppSkuList.filterNotNull())
        }
        if (subsSkus != null && subsSkuList.size > 0) {
            subsSkus?.clear()
            subsSkus?.addAll(subsSkuList)
        }
    }

    /**
     * While the delay is at most 4000 ms, a reconnect runnable is posted after the current delay
     * and the delay then doubles, so retries wait 1000, 2000 and 4000 ms. The fourth call sees
     * 8000 ms and gives up through onRetryExhausted. A retry is posted only when there is no
     * client or it is disconnected or closed; a connecting or connected client gets nothing
     * posted, and the delay does not grow.
     */
    fun retryBillingServiceConnection(
        retry: Boolean,
        reason: ConnectionRetryReason
    ) {
        Log.i(
            TAG,
            " retryBillingServiceConnectionWithExponentialBackoff reconnectMilliseconds : $reconnectMilliseconds"
        )
        var shouldRetry = false
        if (reconnectMilliseconds <= 1000L * 4) {
            if (billingClient != null) {
                // Connection state 0: disconnected, 3: closed
                if (billingClient?.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
                    shouldRetry = true

                } else if (billingClient?.connectionState == BillingClient.ConnectionState.CLOSED) {
                    Log.i(TAG, " destroyBillingClient : ")
                    // A closed client is ended and dropped only when isReady still reports true.
                    if (billingClient?.isReady == true) {
                        billingClient?.endConnection()
                        billingClient = null
                    }
                    shouldRetry = true
                }
            } else shouldRetry = true

            if (shouldRetry) {
                retryHandler.postDelayed(
                    BillingUiRunnable(this, retry, reason),
                    reconnectMilliseconds
                )

                Log.i(
                    TAG,
                    " >>> retryBillingServiceConnectionWithExponentialBackoff <<< : reconnectMilliseconds : -> $reconnectMilliseconds"
                )
                reconnectMilliseconds *= 2
            }
        } else {
            Log.i(
                TAG,
                " >>> retryBillingServiceConnectionWithExponentialBackoff <<< : isOneTimeServiceRetry -> "
            )
            hideProgressBar()
            busy = false
            listener?.onRetryExhausted(reason)
        }
    }

    // Connection state 2: connected
    val isBillingClientReady: Boolean
        get() = billingClient != null && billingClient?.connectionState == BillingClient.ConnectionState.CONNECTED

    /**
     * Generic method for launch Billing flow first check Subscription is support or not Item For Buy..
     *
     * @param activity     Activity Used for LaunchBillingFlow - (necessary)
     * @param itemType     inapp type or subscription  - (necessary)
     * @param oldSku       SKU being replaced when upgrading a subscription
     * @param skuDetails   SKU ID Details Info for Launch Billing Flow. - (necessary)
     */
    fun launchPurchaseFlow(
        activity: Activity?, itemType: String?, oldSku: String?,
        skuDetails: SkuDetails?
    ) {
        // busy goes true before the readiness check, so a request that only schedules a reconnect
        // still counts as running.
        busy = true
        if (!isBillingClientReady) {
            retryBillingServiceConnection(true, ConnectionRetryReason.NONE)
            return
        }
        // For subscriptions, feature support is checked on the shared companion instance, which is
        // created empty when missing. Such a new instance has no ready client, so that case
        // schedules a retry on the instance and ends with the unsupported message.
        if (BillingClient.SkuType.SUBS.equals(itemType)) {
            if (instance == null) {
                Log.i(TAG, " getInstance : BillingManager.class ")
                if (instance == null) {
                    Log.i(TAG, " getInstance : Getting NULL create New")
                    instance = PurchaseBillingManager()
                }
            }
            val billingManager: PurchaseBillingManager = instance!!
            var subscriptionSupported = false
            if (!billingManager.isBillingClientReady) {
                billingManager.retryBillingServiceConnection(
                    false,
                    ConnectionRetryReason.NONE
                )
            } else {
                if (billingManager.billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)?.responseCode == BillingClient.BillingResponseCode.OK) subscriptionSupported =
                    true
            }
            if (!subscriptionSupported) {
                busy = false
                listener?.showMessage("Subscriptions are not supported on your device yet. Sorry!")
                return
            }
        }
        // Purchase token of the subscription being replaced
        val oldSkuToken = ""
        Log.i(
            TAG,
            "Launching in-app purchase flow. Replace old SKU? " + (oldSkuToken.isNotEmpty())
        )
        // Stays null if building the params throws; the exception is recorded in Crashlytics, and
        // the launch check below then clears busy.
        var billingFlowParams: BillingFlowParams? = null
        if (skuDetails != null) {
            if (oldSkuToken.isNotEmpty() && oldSku != "") {
                // Revise and Upgrade Purchase plan
                val builder = BillingFlowParams.newBuilder()
                val updateBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                updateBuilder.setOldSkuPurchaseToken(oldSkuToken)
                updateBuilder.setReplaceSkusProrationMode(1)
                val updateParams = updateBuilder.build()
                builder.setSubscriptionUpdateParams(updateParams)
                builder.setSkuDetails(skuDetails)
                billingFlowParams = builder.build()
            } else {
                try {
                    val builder = BillingFlowParams.newBuilder()
                    builder.setSkuDetails(skuDetails)
                    billingFlowParams = builder.build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // The flow is launched only from a live activity with built params; otherwise busy is
            // cleared and no listener callback is made.
            if (activity != null && !activity.isDestroyed && !activity.isFinishing && billingFlowParams != null) {
                Log.i(TAG, "initiatePurchaseFlow : launchBillingFlow: ")
                billingFlowLaunched = true
                billingClient!!.launchBillingFlow(activity, billingFlowParams)
            } else {
                busy = false
            }
        } else {
            busy = false
            listener?.let {
                Log.e(
                    TAG,
                    " >>> initiatePurchaseFlow <<< :  : -> skuDetails getting null. "
                )
                it.showMessage(skuErrorMessage)
            }
        }
    }

    //region purchase queue and querySkuDetailsAsync func
    fun querySkuDetailsAsync(
        itemType: String, skuList: ArrayList<String>?, isShowProgressBar: Boolean
    ) {
        Log.i(TAG, " >>> querySkuDetailsAsync <<< : itemType -> $itemType")
        // When the client is not connected, the reconnect is scheduled with reason
        // QUERY_INVENTORY, passing the caller's progress flag as its retry argument.
        if (!isBillingClientReady) {
            retryBillingServiceConnection(
                isShowProgressBar,
                ConnectionRetryReason.QUERY_INVENTORY
            )
            return
        }
        // A null or empty list is reported as an error with a null result, and the client is never
        // called.
        if (skuList == null || skuList.size == 0) {
            busy = false
            listener?.onSkuDetailsError(null, "skuList getting null or empty.")
            hideProgressBar()
            return
        }
        val builder = SkuDetailsParams.newBuilder()
        // Passes a fresh copy, so later changes to inAppSkus or subsSkus do not affect this query.
        builder.setSkusList(ArrayList(skuList))
        builder.setType(itemType)
        val params = builder.build()
        // Results arrive in SkuDetailsHandler, which gets this manager and the progress flag.
        billingClient!!.querySkuDetailsAsync(
            params,
            SkuDetailsHandler(this, isShowProgressBar)
        )
    }

    /**
     * Starts the purchase chain: the in-app query, then the subscription query, then merge and
     * acknowledgement. busy stays true until the chain reports back or fails.
     */
    fun queryPurchases(isShowProgressBar: Boolean) {
        Log.i(
            TAG,
            " >>> queryPurchases <<< : isShowProgressBar : -> $isShowProgressBar"
        )
        busy = true
        if (isShowProgressBar) showProgressBarWithoutHide()
        Log.i(
            TAG,
            " >>> inAppQueryPurchases <<< : isShowProgressBar : -> $isShowProgressBar"
        )
        if (!isBillingClientReady) {
            retryBillingServiceConnection(
                isShowProgressBar,
                ConnectionRetryReason.QUERY_PURCHASE
            )
            return
        }
        // Only the in-app query starts here; the subscription query is started from its callback,
        // so the two queries never overlap.
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult: BillingResult?, purchaseList: List<Purchase>? ->
            inAppQueryFinished(
                billingResult,
                purchaseList?.let { ArrayList(it) },
                isShowProgressBar
            )
        }
    }

    /**
     * Stores the in-app result in inAppResult and passes the in-app purchases on as an argument
     * into the subscription callback.
     */
    private fun inAppQueryFinished(
        billingResult: BillingResult?,
        purchaseList: ArrayList<Purchase>?, isShowProgressBar: Boolean
    ) {
        Log.i(TAG, " >>> inAppQueryFinished <<? : -> ")
        inAppResult = billingResult
        billingClient?.queryPurchasesAsync(
            BillingClient.SkuType.SUBS
        ) { billingResult: BillingResult?, purchases: List<Purchase>? ->
            subscriptionQueryFinished(
                billingResult,
                purchases?.let { ArrayList(it) },
                purchaseList,
                isShowProgressBar
            )
        }
    }

    /**
     * Last step of the query chain; it hands both results and both lists to
     * prepareQueryPurchaseResponse.
     */
    private fun subscriptionQueryFinished(
        subsResult: BillingResult?,
        subsPurchasesList: ArrayList<Purchase>?, inAppPurchases: ArrayList<Purchase>?,
        isShowProgressBar: Boolean
    ) {
        Log.i(
            TAG,
            " subscriptionQueryFinished : subsResult " + subsResult?.responseCode + " : subsPurchase" + subsPurchasesList?.size + " : inAppPurchase" + inAppPurchases?.size
        )
        this.subsResult = subsResult
        prepareQueryPurchaseResponse(inAppResult, inAppPurchases, subsResult, subsPurchasesList)
    }

    /**
     * Builds purchaseList from whichever query succeeded: both OK gives the in-app purchases
     * followed by the subscription purchases, and one OK gives only that query's list. For
     * example, in-app OK with 2 purchases and a failed subscription query gives a 2-item list. If
     * neither result is OK, the error uses the in-app code when that result exists, otherwise the
     * subscription code, otherwise -100, and no acknowledgement runs.
     */
    fun prepareQueryPurchaseResponse(
        inAppResult: BillingResult?,
        inAppPurchase: ArrayList<Purchase>?,
        subsResult: BillingResult?,
        subsPurchasesList: ArrayList<Purchase>?
    ) {
        Log.i(TAG, " prepareQueryPurchaseResponse : ")

        if (inAppResult != null && subsResult != null && inAppResult.responseCode == BillingClient.BillingResponseCode.OK && subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Both PurchaseResult OK")
            if (purchaseList == null) purchaseList = ArrayList()
            purchaseList?.clear()
            // An OK result is expected to come with a non-null purchase list.
            purchaseList?.addAll(inAppPurchase!!)
            purchaseList?.addAll(subsPurchasesList!!)
            prepareAcknowledgePurchase()
        } else if (inAppResult != null && inAppResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Only InApp  PurchaseResult = OK")
            if (purchaseList == null) purchaseList = ArrayList()
            purchaseList?.clear()
            purchaseList?.addAll(inAppPurchase!!)
            prepareAcknowledgePurchase()
        } else if (subsResult != null && subsResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i(TAG, " prepareQueryPurchaseResponse : Only Subs PurchaseResult = OK")
            if (purchaseList == null) purchaseList = ArrayList()
            purchaseList?.clear()
            purchaseList?.addAll(subsPurchasesList!!)
            prepareAcknowledgePurchase()
        } else {
            Log.i(
                TAG,
                " prepareQueryPurchaseResponse : Both PurchaseResult Not OK  Found Result "
            )
            hideProgressBar()
            busy = false
            listener?.let {
                val errorCode = -100
                if (inAppResult != null) {
                    it.onPurchaseError(
                        inAppResult.responseCode,
                        1,
                        getResponseDesc(inAppResult.responseCode)
                    )
                } else if (subsResult != null) {
                    it.onPurchaseError(
                        subsResult.responseCode,
                        1,
                        getResponseDesc(subsResult.responseCode)
                    )
                } else {
                    it.onPurchaseError(
                        errorCode,
                        1,
                        "Both result getting null !!"
                    )
                    Log.i(
                        TAG,
                        " >>> prepareQueryPurchaseResponse <<< : listener getting bull -> "
                    )
                }
            }
        }
    }

    /**
     * Resets the three counters and picks the purchases that are in the purchased state and not
     * yet acknowledged. If there are any, it starts the sequential acknowledgement, and
     * onPurchasesQueried waits until the last one answers; if there are none, the full list is
     * reported at once.
     */
    fun prepareAcknowledgePurchase() {
        Log.i(TAG, " >>> prepareAcknowledgePurchase <<< :  -> ")

        if (purchasesToAcknowledge == null) purchasesToAcknowledge =
            ArrayList()
        purchasesToAcknowledge?.clear()
        pendingAckCount = 0
        ackSuccessCount = 0
        ackIndex = 0
        if (purchaseList != null && purchaseList!!.size > 0) {
            Log.i(TAG, "prepareAcknowledgePurchase() => " + purchaseList!!.size)
            for (i in 0 until purchaseList!!.size) {
                // Purchase state 1: purchased
                if (purchaseList!![i] != null && purchaseList!![i].purchaseState == 1 && !purchaseList!![i].isAcknowledged
                ) {
                    Log.i(
                        TAG,
                        " >>> prepareAcknowledgePurchase <<< : purchase.isAcknowledged()  -> ${
                            purchaseList!![i].isAcknowledged
                        }"
                    )
                    purchasesToAcknowledge?.add(purchaseList!![i])
                }
            }
            pendingAckCount = purchasesToAcknowledge!!.size
            if (pendingAckCount > 0) {
                startAcknowledgement()
            } else {
                hideProgressBar()
                busy = false
                listener?.onPurchasesQueried(ArrayList(purchaseList!!))
            }
            return
        }
        Log.i(TAG, " prepareAcknowledgePurchase : Purchase List getting NULL")
        hideProgressBar()
        busy = false
        listener?.onPurchasesQueried(ArrayList(purchaseList!!))
    }

    //endregion
    //region acknowledgement func
    fun startAcknowledgement() {
        Log.i(TAG, " >>> startAcknowledgement <<< :  : -> ")
        // Acknowledges only the purchase at ackIndex; the next one starts from
        // updateAcknowledgePurchaseCounter, so acknowledgements run one at a time in list order.
        // An index past the end does nothing.
        if (purchasesToAcknowledge != null && ackIndex < purchasesToAcknowledge!!.size) {
            val purchase = purchasesToAcknowledge!![ackIndex]
            if (isBillingClientReady) {
                // getPurchaseToken() reads "token" and falls back to "purchaseToken" when the former is absent.
                val purchaseToken = purchase.purchaseToken
                if (purchaseToken == null) {
                    // A purchase without a token stops the loop with an exception instead of being
                    // counted as failed.
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                Log.i(TAG, " handlePurchase : Start ")
                val listener = AcknowledgePurchaseResponseListener { billingResult ->
                    updateAcknowledgePurchaseCounter(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                }
                if (isBillingClientReady) {
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams, listener)
                }
            } else {
                // A disconnected client counts the purchase as failed and advances synchronously,
                // so with no connection the whole list is walked in one pass.
                updateAcknowledgePurchaseCounter(false)
                Log.e(TAG, "handlePurchase mBillingManager: BillingSetupInProgress")
            }
        }
    }

    /**
     * Counts one acknowledgement answer, then either finishes or moves on. It finishes once
     * ackIndex reaches pendingAckCount - 1: with 3 purchases, the answers at indexes 0 and 1
     * advance, and the answer at index 2 hides the dialog, clears busy and reports the full
     * purchaseList, whether or not each acknowledgement succeeded.
     */
    fun updateAcknowledgePurchaseCounter(isSuccessFull: Boolean) {
        Log.i(
            TAG,
            " >>> updateAcknowledgePurchaseCounter <<< : successfullyAcknowledgePurchase : -> $isSuccessFull"
        )
        if (isSuccessFull) {
            ackSuccessCount++
        }
        if (ackIndex >= pendingAckCount - 1) {
            // Purchase AcknowledgePurchases was finished
            hideProgressBar()
            busy = false
            if (listener != null) {
                Log.i(
                    TAG,
                    " >>> updateAcknowledgePurchaseCounter <<< : onQueryPurchasesResponse -> "
                )
                listener?.onPurchasesQueried(
                    ArrayList(
                        purchaseList!!
                    )
                )
            }
            // Only the log differs between full and partial success; the listener has already been
            // given the same list either way.
            if (pendingAckCount == ackSuccessCount) {
                Log.i(TAG, "All Purchase are acknowledge successfully.")
            } else
                Log.i(TAG, "" + (pendingAckCount - ackSuccessCount) + " Purchase acknowledge Failed.")
        } else {
            ackIndex++
            startAcknowledgement()
        }
    }

    //endregion
    //region Dialog Message func
    fun showPendingPaymentDialog(purchase: Purchase?) {
        Log.i(TAG, "showPendingPaymentDialog: ")
        // busy stays true until a dialog button is pressed, and PendingPaymentListener clears it
        // then.
        busy = true
        val title = pendingTitle
        val msg: String = pendingMessage

        val listener: BillingDialogListener = PendingPaymentListener(purchase, this)
        val dialogFragment = BillingMessageDialogFragment()
        val bundle = Bundle()
        // OK and CANCEL get labels, while NEUTRAL is given an empty string.
        bundle.putString("TITLE", title)
        bundle.putCharSequence("MSG", msg)
        bundle.putString("OK", "OK")
        bundle.putString("CANCEL", "CANCEL")
        bundle.putString("NEUTRAL", "")
        dialogFragment.arguments = bundle
        dialogFragment.listener = listener
        // The fragment and bundle are built first, but nothing is shown when the activity is gone.
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) return

        // The dialog is created from the fragment with the activity and shown directly; a null
        // dialog is only logged.
        val dialog = dialogFragment.createDialog(activity!!)
        if (null != dialog) {
            dialog.show()
        } else {
            Log.e(BaseBillingDialogFragment.TAG, "show: dialog getting null.")
        }

    }

    fun showPriceChangedDialog(skuDetails: SkuDetails?) {
        Log.i(TAG, "showPriceChangedDialog: ")
        busy = true
        val title = priceChangedTitle
        val msg: String = priceChangedMessage

        // On OK it dismisses the dialog and marks busy again. It then schedules a reconnect if the
        // client is not ready, or starts the price-change confirmation flow with results going to
        // PriceChangeStateListener. If the SKU details, client or a live activity are missing, it
        // reports onPriceChangeCancelled and re-queries purchases with the progress dialog.
        val listener: BillingDialogListener = object : BillingDialogListener {
            override fun onDialogButtonClick(dialogInterface: DialogInterface?, which: Int) {
                Log.i(TAG, "showPriceChangedDialog > onDialogClick: OK")
                busy = false
                dialogInterface?.dismiss()
                busy = true
                if (!isBillingClientReady) {
                    retryBillingServiceConnection(
                        true,
                        ConnectionRetryReason.QUERY_INVENTORY
                    )
                    return
                }
                // Local copies let the null checks below smart-cast the manager's mutable fields.
                val billingClient = billingClient
                val activity = activity
                if (skuDetails != null && billingClient != null && activity != null &&
                    !activity.isDestroyed && !activity.isFinishing
                ) {
                    billingClient.launchPriceChangeConfirmationFlow(
                        activity,
                        PriceChangeFlowParams.newBuilder().setSkuDetails(skuDetails).build(),
                        PriceChangeStateListener(this@PurchaseBillingManager, skuDetails)
                    )
                    return
                }
                busy = false
                this@PurchaseBillingManager.listener?.onPriceChangeCancelled()
                queryPurchases(true)
            }
        }
        val dialogFragment = BillingMessageDialogFragment()
        val bundle = Bundle()
        bundle.putString("TITLE", title)
        bundle.putCharSequence("MSG", msg)
        bundle.putString("OK", "OK")
        // CANCEL is left empty, so only the OK button gets a label.
        bundle.putString("CANCEL", "")
        bundle.putString("NEUTRAL", "")
        dialogFragment.arguments = bundle
        dialogFragment.listener = listener
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing) return
        val dialog = dialogFragment.createDialog(activity!!)
        if (null != dialog) {
            dialog.show()
        } else {
            Log.e(BaseBillingDialogFragment.TAG, "show: dialog getting null.")
        }
    }

    //endregion
    fun showProgressBarWithoutHide() {
        Log.i(TAG, " >>> showProgressBarWithoutHide <<< :  -> ")
        // The activity is checked again inside the runnable, because it may be cleared before the
        // UI thread runs it. One ProgressDialog is created lazily, made non-cancelable and reused
        // across calls.
        if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) activity!!.runOnUiThread {
            if (activity == null) return@runOnUiThread
            if (progressDialog == null) {
                progressDialog = ProgressDialog(activity)
                progressDialog?.setMessage(progressMessage)
                progressDialog?.setCancelable(false)
            }
            if (progressDialog?.isShowing == false) progressDialog?.show()
        }
    }

    /**
     * Dismisses on the UI thread only when the dialog is showing, and any exception from dismiss
     * is caught and printed. The dialog object is kept for reuse.
     */
    fun hideProgressBar() {
        Log.i(TAG, " >>> hideProgressBar <<< :  -> ")
        if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing)
            activity!!.runOnUiThread {
                try {
                    if (progressDialog != null) {
                        if (progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
    }

    /**
     * Chooses the SKU list from purchaseType: the in-app type queries inAppSkus, the subscription
     * type queries subsSkus, and the combined type clears inAppFallback and starts with the in-app
     * list. The in-app comparison runs first, so if two type strings are equal the in-app branch
     * wins.
     */
    fun queryInventory(showProgress: Boolean) {
        Log.i(TAG, " >>> queryInventory <<< :  -> ")
        busy = true
        if (showProgress) showProgressBarWithoutHide()
        // Recreated here if a reset dropped it.
        if (skuDetailsList == null) skuDetailsList = ArrayList()
        Log.i(TAG, "isApplicationPurchaseTypeInApp: ")
        if (purchaseType.equals(inAppType)) {
            querySkuDetailsAsync(BillingClient.SkuType.INAPP, inAppSkus, showProgress)
        } else {
            Log.i(TAG, "isApplicationPurchaseTypeSubs: ")
            if (purchaseType.equals(subsType)) {
                querySkuDetailsAsync(BillingClient.SkuType.SUBS, subsSkus, showProgress)
            } else if (isApplicationPurchaseTypeBoth) {
                inAppFallback = false
                querySkuDetailsAsync(BillingClient.SkuType.INAPP, inAppSkus, showProgress)
            }
        }
    }

    val isApplicationPurchaseTypeBoth: Boolean
        get() {
            Log.i(TAG, "isApplicationPurchaseTypeBoth: ")
            return purchaseType.equals(bothType)
        }

    companion object {
        // Shared instance used for the subscription support check.
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: PurchaseBillingManager? = null

        /**
         * Turns a billing response code into a readable sentence, and codes not listed return
         * "Unknown error". Every call is logged at error level.
         */
        @JvmStatic
        fun getResponseDesc(code: Int): String {
            Log.e("PurchaseBillingClient", "getResponseDesc() : $code")
            return when (code) {
                0 -> "Success."
                1 -> "User pressed back or canceled a dialog."
                2 -> "Network connection is down."
                3 -> "Billing API version is not supported for the type requested."
                4 -> "Requested product is not available for purchase."
                5 -> "Invalid arguments provided to the API."
                6 -> "Fatal error during the API action."
                7 -> "Failure to purchase since item is already owned."
                8 -> "Failure to consume since item is not owned."
                -2 -> "Requested feature is not supported by Play Store on the current device."
                -1 -> "Play Store service is not connected now-potentially transient state."
                else -> "Unknown error"
            }
        }
    }
}
