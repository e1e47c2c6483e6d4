/*
 * Runs the home dashboard. On create it loads the stored user key, or clears the login and leaves
 * for the first screen. It then resolves the purchase type from string resources, opens a
 * Socket.IO connection and registers the user on it, shows a blocking loading dialog and sends
 * Retrofit requests for user info, plans and referrals. Drawer taps only record a menu code and
 * show an interstitial; the ad-close callback onClosed does the navigation. Billing starts once
 * from onResume: SKU details are cached per plan in shared preferences, and a raised price of the
 * held plan leads to a price-change dialog instead of a purchase query. getCurrentPlan fills
 * AppState, currentPlanId and planExpired, which restoreSavedPlan compares to decide whether to
 * post a new plan.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Ref
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager
import com.evrafen.matic.blockchain.aiserver.App_Socket_Response.MiningDataSocketResponse_PGA
import com.evrafen.matic.blockchain.aiserver.App_Dialog.LogoutDialog
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager
import com.evrafen.matic.blockchain.aiserver.databinding.DashboardBindingBase
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Click listener for every drawer and dashboard button, receiver of PurchaseBillingManager
 * callbacks, and AdCloseListener, whose onClosed runs the navigation that onClick only prepares.
 */
class HomeActivity_PGA : AppCompatActivity(), View.OnClickListener,
    PurchaseBillingManager.BillingListener, AdCloseListener {
    /**
     * Set by initBilling and checked in onResume, so the billing listener is registered and the
     * inventory queried once per activity instance, not on every resume.
     */
    var billingStarted = false
    /**
     * True when the expiry time from the last getCurrentPlan response lies before now.
     * restoreSavedPlan reads it to re-post an unchanged plan.
     */
    var planExpired = false
    /**
     * Opens a 2000 ms window in which a second back press leaves the activity; a posted reset
     * clears it.
     */
    var backPressedOnce = false

    var flagE = false
    var flagF = false
    var counter = 0

    /**
     * Found in onCreate. It is hidden when the app setting turns ads off, and otherwise handed to
     * the native banner loader with the banner frame.
     */
    var hideView: LinearLayout? = null

    /**
     * Set by animateDrawer when a slide starts. onBackPressed closes the drawer first while this
     * is true.
     */
    var drawerOpen = false

    /**
     * Becomes true only once getCurrentPlan has read a plan id without an exception.
     */
    var planLoaded = false

    /**
     * Assigned in onCreate by setContentView. Most methods dereference it with !!, so none of them
     * may run before onCreate has set it.
     */
    var binding: DashboardBindingBase? = null
    @JvmField var socket: Socket? = null
    @JvmField var noInternetDialog: NoInternetDialogFragment? = null
    /**
     * Read when the start button's ad closes. While it is null, that press does nothing.
     */
    var miningData: MiningDataSocketResponse_PGA? = null
    /**
     * Built once in onCreate and kept not cancelable. hideLoading dismisses it after
     * getCurrentPlan finishes, and onDestroy dismisses it directly.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * Registered with NetworkManager in onCreate and removed in onDestroy. Both calls must pass
     * this same instance.
     */
    private val networkListener = HomeConnectionListener(this)

    /**
     * Filled lazily by getGson; use that method instead of reading the field.
     */
    private var gson: Gson? = null

    /**
     * Guard set by toggleDrawer for 100 ms so a quick double tap does not start two slides.
     */
    var drawerAnimating: Boolean = false
    /**
     * Target state of the last animateDrawer call. toggleDrawer flips it to choose the next
     * direction.
     */
    var drawerVisible: Boolean = false
    /**
     * Rebuilt by restoreSavedPlan from the cached plan list, keeping only entries whose status is
     * "1". The position passed to that method indexes this filtered list.
     */
    val planList = ArrayList<PlanData>()
    /**
     * Menu code set by onClick and consumed by onClosed: 1 home, 2 leaderboard, 3 wallet, 4 refer,
     * 5 profile, 6 settings screen, 7 logout dialog, 8 point history, 9 start mining.
     */
    var selectedMenuItem: Int = 1
    val logTag = "HomeActivity_PGA"

    /**
     * Store product ids read from string resources in onCreate. getSubsUnitId maps 1 to basic, 2
     * to standard, 3 to silver, 4 to gold and 5 to diamond.
     */
    var basicPlanId: String = ""
    var silverPlanId: String = ""
    var standardPlanId: String = ""
    var goldPlanId: String = ""
    var diamondPlanId: String = ""

    /**
     * purchaseType is the configured mode. It is compared against the in-app, subs and both
     * strings to pick SKUs in initBilling and the current type in onCreate.
     */
    var purchaseType: String = ""
    var currentPurchaseType: String = ""
    var adFreePurchaseId: String = ""
    var inAppPurchaseType: String = ""
    var subsPurchaseType: String = ""
    var bothPurchaseType: String = ""
    val appTitle: String = "Polygon Admin"
    val snackbarMessage: String = ""
    /**
     * Starts true. onSkuDetailsResponse overwrites it from the currency code of each plan SKU it
     * handles, so the last plan processed decides. The premium and upgrade buttons use it to
     * choose the UPI path.
     */
    var isIndianCurrency = true
    /**
     * Main-looper handler used for purchase status updates. onDestroy removes all its pending
     * posts.
     */
    val handler = Handler(Looper.getMainLooper())

    companion object {
        // Parsed from a string resource in onCreate. In "both" mode, 1 to 5 select subscriptions
        // and 6 selects in-app.
        var defaultPurchaseSelection: Int = 0
        // Shared by all instances through the companion object. Set in onCreate and sent with
        // every request and socket emit.
        @JvmField var userKey = ""

        // Static so callbacks holding only the activity can call it. It needs binding to be set,
        // and it hides the soft keyboard before showing the red error bar so the bar is not
        // covered.
        @JvmStatic fun showErrorSnackbar(homeActivityPGA: HomeActivity_PGA) {
            val snackbar = Snackbar.make(
                homeActivityPGA.binding!!.mainLayout,
                "Something went wrong please try again",
                Snackbar.LENGTH_LONG
            )
            snackbar.setBackgroundTint(homeActivityPGA.applicationContext.resources.getColor(R.color.red))
            snackbar.setTextColor(homeActivityPGA.applicationContext.resources.getColor(R.color.white))
            val inputMethodManager =
                homeActivityPGA.applicationContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(homeActivityPGA.binding!!.mainLayout.windowToken, 0)
            snackbar.show()
        }
    }

    /**
     * Starts at 79 and keeps that value until getCurrentPlan stores the id from the server.
     * restoreSavedPlan compares the chosen plan against it.
     */
    var currentPlanId: Int = 79

    /**
     * Listeners are created once per activity so the same objects are attached to each new socket.
     * mineListener and connectErrorHandler share a class and differ only in the second constructor
     * argument.
     */
    val mineListener = HomeSocketSwitchListener(this, 0)
    val miningListener = HomeSocketListener(this)
    val connectedHandler = HomeSocketNoOpListener()
    val disconnectedHandler = HomeSocketNoOpListener()
    val connectErrorHandler = HomeSocketSwitchListener(this, 1)

    /**
     * Creates the shared preferences singleton on first use and returns it on every later call.
     */
    private fun getPrefs(): SharedPreferencesManager {
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        return SharedPreferencesManager.instance!!
    }

    /**
     * Same lazy singleton pattern for the billing manager, with a log line on each creation path.
     */
    private fun getBillingManager(): PurchaseBillingManager {
        if (PurchaseBillingManager.instance == null) {
            Log.i("PurchaseBillingClient", " getInstance : BillingManager.class ")
            if (PurchaseBillingManager.instance == null) {
                Log.i("PurchaseBillingClient", " getInstance : Getting NULL create New")
                PurchaseBillingManager.instance = PurchaseBillingManager()
            }
        }
        return PurchaseBillingManager.instance!!
    }

    /**
     * Posts the chosen plan for this user with app id 7 and the stored token. Any response with a
     * body triggers getCurrentPlan, so the label and currentPlanId follow the server; onFailure
     * does nothing, so the old values stay.
     */
    fun purchasePlan(planId: String) {
        val body = HashMap<String, String>()
        body["app_id"] = "7"
        body["plan_id"] = planId
        body["user_key"] = userKey
        RetrofitServiceFactory.createSecondaryService().addPlan(
            body,
            AppState.token
        )
            .enqueue(object : retrofit2.Callback<AddPlanResponse> {
                override fun onResponse(
                    call: retrofit2.Call<AddPlanResponse>,
                    response: retrofit2.Response<AddPlanResponse>
                ) {
                    if (response.body() != null) {
                        getCurrentPlan()
                    }
                }

                override fun onFailure(call: retrofit2.Call<AddPlanResponse>, t: Throwable) {}
            })
    }

    /**
     * Ignores taps for 100 ms after a toggle. animateDrawer flips drawerVisible at once, so the
     * next accepted tap slides the other way.
     */
    fun toggleDrawer() {
        if (!drawerAnimating) {
            animateDrawer(!drawerVisible)
            drawerAnimating = true
            // A Handler built without a looper uses the calling thread's looper; click handlers
            // run on the main thread.
            Handler().postDelayed({ drawerAnimating = false }, 100)
        }
    }

    /**
     * Shows nothing for a null or empty message, a missing binding, or a finishing or destroyed
     * activity, and swallows any exception raised while building the bar.
     */
    fun showSnackbar(message: String?) {
        try {
            if (binding?.btnSetting != null) {
                if (!isDestroyed && !isFinishing) {
                    if (null != message) {
                        if (message.isNotEmpty()) {
                            // Anchored to the settings button, from which Snackbar finds a parent
                            // layout to attach to.
                            Snackbar.make(binding!!.btnSetting, message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Options force a new connection using WebSocket transport only, with up to 10 reconnection
     * attempts 1000 ms apart. onCreate and onResume both call this, so the first start builds two
     * sockets and the second replaces the first.
     */
    fun connectSocket() {
        val options = IO.Options()
        options.transports = arrayOf("websocket")
        options.forceNew = true
        options.reconnection = true
        options.upgrade = true
        options.reconnectionDelay = 1000L
        options.reconnectionAttempts = 10
        options.rememberUpgrade = true
        // The socket that this one replaces is closed, so only one stays connected.
        socket?.disconnect()
        // The URL comes from AppState and is parsed with URI.create, which throws on a malformed
        // value; nothing here catches that.
        val newSocket = IO.socket(URI.create(AppState.socketUrl), options)
        socket = newSocket
        newSocket.disconnect()
        newSocket.connect()
        // connect and disconnect events go to no-op handlers; connect_error goes to the switch
        // listener built with 1.
        socket!!.on("connect", connectedHandler)
        socket!!.on("disconnect", disconnectedHandler)
        socket!!.on("connect_error", connectErrorHandler)
    }

    /**
     * Sends the user-connect event with the user key and app id 7, then listens for the mine
     * event. It must follow connectSocket, because each new socket carries no listeners until this
     * method attaches them.
     */
    fun connectUserSocket() {
        if (socket != null) {
            Log.e("connectUserSocket", "USER_KEY = $userKey / APP_ID = 7")
            val userSocket = socket!!
            userSocket.emit(getString(R.string.user_connect), userKey, 7)
            userSocket.on(getString(R.string.mine), mineListener)
        }
    }

    /**
     * Asks the server for this user's current plan. It sets the plan label, AppState.planName and
     * planId, currentPlanId and planExpired, and it always ends with hideLoading. A failure or an
     * empty body falls back to the free plan with id 11.
     */
    fun getCurrentPlan() {
        val body = HashMap<String, String>()
        body["app_id"] = "7"
        body["user_key"] = userKey
        RetrofitServiceFactory.createSecondaryService().getCurrentPlan(
            body,
            AppState.token
        ).enqueue(object : retrofit2.Callback<GetPlanResponse> {
            override fun onFailure(call: retrofit2.Call<GetPlanResponse>, t: Throwable) {
                AppState.planName = "Free Plan"
                AppState.planId = 11
                // Retrofit's Android callbacks run on the main thread, so the view can be updated
                // here directly.
                binding!!.txtPlanName.text = "Free Plan"
                hideLoading()
                showErrorSnackbar(this@HomeActivity_PGA)
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: retrofit2.Call<GetPlanResponse>,
                response: retrofit2.Response<GetPlanResponse>
            ) {
                // Both the body and its data must be present; otherwise the else branch sets the
                // free plan.
                if (response.body() != null && response.body()!!.getData() != null) {
                    val planId = response.body()!!.getData().getPlanId()
                    // The loop does not break, so if two cached plans share the id, the later
                    // one's name wins. If none matches, the label and AppState keep their previous
                    // values.
                    if (getPrefs().getPlanList().isNotEmpty()) {
                        for (i: Int in getPrefs().getPlanList().indices) {
                            if (getPrefs().getPlanList()[i].getId() == planId) {
                                val planName = getPrefs().getPlanList()[i].getPlanName()
                                AppState.planName = planName
                                binding!!.txtPlanName.text = planName
                                AppState.planId =
                                    getPrefs().getPlanList()[i].getId()
                            }
                        }
                    }

                    try {
                        // The expiry is parsed as epoch milliseconds; a non-numeric value throws,
                        // is reported to Crashlytics, and leaves planExpired unchanged.
                        val futureDate = response.body()!!.getData().getExpiryDate().toLong()
                        val diffInMillis = futureDate - System.currentTimeMillis()
                        val total = TimeUnit.MILLISECONDS.toSeconds(diffInMillis)
                        // The millisecond gap is cut to whole seconds first. Expiry 1500 ms ago
                        // gives -1500, then -1, so expired; expiry 500 ms ago gives -500, then 0,
                        // so not yet expired.
                        planExpired = total < 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    try {
                        Log.e(
                            "currentPlanApi",
                            "Current_plan = " + response.body()!!.getData().getPlanId()
                        )
                        // Stored even when no cached plan matched this id, so the comparison in
                        // restoreSavedPlan uses the server value.
                        currentPlanId = response.body()!!.getData().getPlanId()
                        planLoaded = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppState.planName = "Free Plan"
                    AppState.planId = 11
                    binding!!.txtPlanName.text = "Free Plan"
                }
                // Runs for both body outcomes, so the non-cancelable loading dialog does not stay
                // open.
                hideLoading()
            }
        })
    }

    /**
     * Builds one lenient Gson on first use and reuses it for every purchase and SKU details
     * conversion.
     */
    fun getGson(): Gson {
        var current = gson
        if (current == null) {
            val builder = GsonBuilder()
            builder.setLenient()
            current = builder.create()
            gson = current
        }
        return current!!
    }

    /**
     * Maps plan index 1 to 5 to its product id. Any other index returns an empty string, which
     * initBilling skips.
     */
    fun getSubsUnitId(id: Int): String {
        Log.i(logTag, "getSubsUnit_ID: ")
        return when (id) {
            1 -> basicPlanId
            2 -> standardPlanId
            3 -> silverPlanId
            4 -> goldPlanId
            5 -> diamondPlanId
            else -> ""
        }
    }

    /**
     * Registers this activity as the billing listener, then picks SKUs by purchase mode: the
     * ad-free id for in-app, the five plan ids for subs, both sets for both. A mode matching none
     * of the three leaves both lists empty. Results arrive later in onSkuDetailsResponse or
     * onSkuDetailsError.
     */
    fun initBilling() {
        billingStarted = true
        getBillingManager().setBillingUpdatesListener(this, this)
        val inAppSkuList = ArrayList<String>()
        val subsSkuList = ArrayList<String>()
        Log.i(logTag, "isApplicationPurchaseTypeInApp: ")
        if (purchaseType == inAppPurchaseType) {
            inAppSkuList.add(adFreePurchaseId)
        } else {
            Log.i(logTag, "isApplicationPurchaseTypeSubs: ")
            if (purchaseType == subsPurchaseType) {
                for (i in 1..5) {
                    val unitId = getSubsUnitId(i)
                    if (unitId.isNotEmpty()) {
                        subsSkuList.add(unitId)
                    }
                }
            } else {
                Log.i(logTag, "isApplicationPurchaseTypeBoth: ")
                if (purchaseType == bothPurchaseType) {
                    inAppSkuList.add(adFreePurchaseId)
                    for (i in 1..5) {
                        val unitId = getSubsUnitId(i)
                        if (unitId.isNotEmpty()) {
                            subsSkuList.add(unitId)
                        }
                    }
                }
            }
        }
        // The lists must be set before queryInventory, because that query reads them.
        getBillingManager().setSkuList(inAppSkuList, subsSkuList)
        getBillingManager().queryInventory(false)
    }

    /**
     * Slides the drawer in or out over 700 ms. Opening makes the drawer visible at the start and
     * shows the layTransference overlay only at the end. Closing hides the overlay at once and
     * hides the drawer at the end, so the overlay never covers a half-open drawer. Any exception
     * is printed and the state flags keep their new values.
     */
    fun animateDrawer(show: Boolean) {
        if (binding!!.layDrawer != null) {
            try {
                drawerVisible = show
                if (show) {
                    drawerOpen = true
                    YoYo.with(Techniques.SlideInLeft).duration(700).repeat(0)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                if (binding!!.layDrawer != null) {
                                    binding!!.layDrawer.visibility =
                                        View.VISIBLE
                                }
                                if (binding!!.layTransference != null) {
                                    binding!!.layTransference.visibility =
                                        View.GONE
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                if (binding!!.layTransference != null) {
                                    binding!!.layTransference.visibility =
                                        View.VISIBLE
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        }).playOn(binding!!.layDrawer)
                } else {
                    drawerOpen = false
                    YoYo.with(Techniques.SlideOutLeft).duration(700).repeat(0)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                if (binding!!.layTransference != null) {
                                    binding!!.layTransference.visibility =
                                        View.GONE
                                }
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                if (binding!!.layDrawer != null) {
                                    binding!!.layDrawer.visibility = View.GONE
                                }
                                if (binding!!.layTransference != null) {
                                    binding!!.layTransference.visibility = View.GONE
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        }).playOn(binding!!.layDrawer)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds planList from cached plans with status "1", then acts on the entry at position. If
     * it differs from currentPlanId it is posted through purchasePlan; if it is the current plan,
     * it is posted again only when planExpired. With filtered ids [11, 12], position 1 and
     * currentPlanId 11, it posts "12".
     */
    fun restoreSavedPlan(position: Int) {
        try {
            getPrefs().getPlanList()
            planList.clear()
            for (i in getPrefs().getPlanList().indices) {
                if (getPrefs().getPlanList()[i].getStatus() == "1") {
                    planList.add(getPrefs().getPlanList()[i])
                }
            }
            try {
                // An empty list returns without posting. A position past the end throws in this
                // block, which is reported to Crashlytics and returns.
                if (planList.isEmpty() || planList[position] == null) return
                if (planList[position].getId() != currentPlanId) {
                    purchasePlan(planList[position].getId().toString())
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            try {
                if (planExpired && planList.isNotEmpty() && planList[position] != null) {
                    purchasePlan(planList[position].getId().toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns at once if the activity is finishing or destroyed. Otherwise the purchases go to
     * PurchaseStatusUpdater on the main looper with the handler wrapped in a Ref; onDestroy's
     * removeCallbacksAndMessages drops it if it has not yet run.
     */
    override fun onPurchasesQueried(purchases: ArrayList<Purchase>) {
        if (isDestroyed || isFinishing) return
        // Handled once the current plan has loaded, so a restored subscription can be compared with it.
        val handlerRef = Ref.ObjectRef<Handler?>()
        handlerRef.element = handler
        handler.post(PurchaseStatusUpdater(this, purchases, handlerRef))
    }

    /**
     * Caches price details for each returned SKU in preferences. For the plan the user holds, a
     * raised price is not stored but kept for a price-change dialog. The stored purchase JSON
     * supplies the held SKU, but only for a purchase that is not auto-renewing. After the loop it
     * shows that dialog or, when no price rose, queries purchases.
     */
    override fun onSkuDetailsResponse(skuDetailsList: ArrayList<SkuDetails>) {
        Log.i(logTag, " >>> onSkuDetailsResponse <<< :  -> skuDetailsList : " + skuDetailsList.size)
        var mMonthlySkuDetails: SkuDetails? = null
        var mSubscribedSkuID = ""
        var purchase: Purchase? = null
        try {
            // A malformed stored JSON is caught and leaves purchase null, which the code treats as
            // having no purchase.
            purchase = getGson().fromJson(
                getPrefs().getPurchaseDetails(),
                Purchase::class.java
            ) as Purchase?
        } catch (e: com.google.gson.JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (purchase != null) {
            Log.i(logTag, " >>> onSkuDetailsResponse <<< : purchase != null -> ")
            purchase.skus
            if (purchase.skus.size > 0) {
                // Auto-renewing purchases leave mSubscribedSkuID empty, so every plan's details
                // then go straight to the store without a price comparison.
                if (!purchase.isAutoRenewing) {
                    var isSuccess = false
                    for (id in purchase.skus) {
                        if (id != null && id.length > 0) {
                            mSubscribedSkuID = id
                            isSuccess = true
                            break
                        }
                    }
                    if (isSuccess) Log.i(
                        logTag,
                        " >>> onSkuDetailsResponse <<< : SKU id matched -> "
                    )
                }
            }
        } else {
            Log.i(
                logTag,
                " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> "
            )
        }
        // An empty list stores nothing and triggers neither the dialog nor queryPurchases.
        if (skuDetailsList.size > 0) {
            for (skuDetails in skuDetailsList) {
                if (skuDetails == null) {
                    continue
                }
                val skuID = skuDetails.sku
                val price = skuDetails.price
                val priceCurrencyCode = skuDetails.priceCurrencyCode
                val price_amount_micros = skuDetails.priceAmountMicros
                val originalPrice = skuDetails.originalPrice
                // The ad-free product's details are stored without any comparison.
                if (adFreePurchaseId == skuID) {
                    Log.i(logTag, "Currant Price : $price")
                    Log.i(logTag, "Currant Currency : $priceCurrencyCode")
                    getPrefs().setAdFreeSkuDetails(
                        getGson().toJson(
                            skuDetails,
                            SkuDetails::class.java
                        )
                    )
                } else if (getSubsUnitId(1) == skuID) {
                    // Integer division happens before the float conversion, so 1,990,000 micros
                    // gives 1 and then 1.0. The value is only logged.
                    val pricePerMonth = (price_amount_micros / 1000000).toFloat()
                    Log.i(logTag, "BASIC_PLAN Currant Price : $price")
                    Log.e(logTag, "BASIC_PLAN Currant price_amount_micros : $price_amount_micros")
                    Log.e(logTag, "BASIC_PLAN Currant price_per_month : $pricePerMonth")
                    Log.i(logTag, "BASIC_PLAN Currant Currency : $priceCurrencyCode")
                    Log.i(logTag, "BASIC_PLAN Currant original_price : $originalPrice")
                    try {
                        Log.i(
                            logTag,
                            "onSkuDetailsResponse: getPriceCurrencyCode :" + skuDetails.priceCurrencyCode
                        )
                        if (skuDetails.priceCurrencyCode != null) {
                            // A null currency code leaves the flag as it was. Otherwise only an
                            // INR code keeps it true.
                            isIndianCurrency = skuDetails.priceCurrencyCode == "INR"
                        }
                        // Only when this SKU is the held plan is the stored price compared before
                        // being replaced.
                        if (!mSubscribedSkuID.isEmpty() && getSubsUnitId(1) == mSubscribedSkuID) {
                            // stored details of the plan the user is subscribed to
                            val savedSkuDetails =
                                getGson().fromJson(
                                    getPrefs().getBasicPlanSkuDetails(),
                                    SkuDetails::class.java
                                ) as SkuDetails?
                            Log.i(
                                logTag,
                                "onSkuDetailsResponse: monthlySkuDetails :$savedSkuDetails"
                            )
                            // Stores the new details when nothing was saved or the price stayed
                            // the same or fell. With 2,000,000 saved and 2,500,000 now, the saved
                            // value is smaller, so the else branch keeps it for the dialog.
                            if (savedSkuDetails == null || savedSkuDetails.priceAmountMicros >= price_amount_micros) {
                                Log.i(
                                    logTag,
                                    " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> $skuDetails"
                                )
                                getPrefs().setBasicPlanSkuDetails(
                                    getGson().toJson(
                                        skuDetails,
                                        SkuDetails::class.java
                                    )
                                )
                            } else {
                                Log.i(
                                    logTag,
                                    "querySubs :onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed"
                                )
                                // Holds the SKU whose price rose. If several rise in one response,
                                // only the last one reaches the dialog.
                                mMonthlySkuDetails = skuDetails
                            }
                        } else {
                            Log.i(
                                logTag,
                                " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> "
                            )
                            getPrefs().setBasicPlanSkuDetails(
                                getGson().toJson(
                                    skuDetails,
                                    SkuDetails::class.java
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        // A parse failure is reported with that plan's stored JSON, and the loop
                        // moves on to the next SKU.
                        logPriceDetailsError(1, e)
                        continue
                    }
                } else if (getSubsUnitId(2) == skuID) {
                    Log.i(logTag, "STANDARD_PLAN Currant Price : $price")
                    Log.e(logTag, "STANDARD_PLAN Currant price_amount_micros : $price_amount_micros")
                    Log.i(logTag, "STANDARD_PLAN Currant Currency : $priceCurrencyCode")
                    try {
                        if (skuDetails.priceCurrencyCode != null) {
                            isIndianCurrency = skuDetails.priceCurrencyCode == "INR"
                        }
                        if (!mSubscribedSkuID.isEmpty() && getSubsUnitId(2) == mSubscribedSkuID) {
                            val savedSkuDetails =
                                getGson().fromJson(
                                    getPrefs().getStandardPlanSkuDetails(),
                                    SkuDetails::class.java
                                ) as SkuDetails?
                            if (savedSkuDetails == null || savedSkuDetails.priceAmountMicros >= price_amount_micros) {
                                Log.i(
                                    logTag,
                                    " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> "
                                )
                                getPrefs().setStandardPlanSkuDetails(
                                    getGson().toJson(
                                        skuDetails,
                                        SkuDetails::class.java
                                    )
                                )
                            } else {
                                Log.i(
                                    logTag,
                                    "querySubs :onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed"
                                )
                                mMonthlySkuDetails = skuDetails
                            }
                        } else {
                            Log.i(
                                logTag,
                                " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> "
                            )
                            getPrefs().setStandardPlanSkuDetails(
                                getGson().toJson(
                                    skuDetails,
                                    SkuDetails::class.java
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        logPriceDetailsError(2, e)
                        continue
                    }
                } else if (getSubsUnitId(3) == skuID) {
                    Log.i(logTag, "SILVER_PLAN Currant Price : $price")
                    Log.e(logTag, "SILVER_PLAN Currant price_amount_micros : $price_amount_micros")
                    Log.i(logTag, "SILVER_PLAN Currant Currency : $priceCurrencyCode")
                    try {
                        if (skuDetails.priceCurrencyCode != null) {
                            isIndianCurrency = skuDetails.priceCurrencyCode == "INR"
                        }
                        if (!mSubscribedSkuID.isEmpty() && getSubsUnitId(3) == mSubscribedSkuID) {
                            val savedSkuDetails =
                                getGson().fromJson(
                                    getPrefs().getSilverPlanSkuDetails(),
                                    SkuDetails::class.java
                                ) as SkuDetails?
                            if (savedSkuDetails == null || savedSkuDetails.priceAmountMicros >= price_amount_micros) {
                                Log.i(
                                    logTag,
                                    " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> "
                                )
                                getPrefs().setSilverPlanSkuDetails(
                                    getGson().toJson(
                                        skuDetails,
                                        SkuDetails::class.java
                                    )
                                )
                            } else {
                                Log.i(
                                    logTag,
                                    "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                )
                                mMonthlySkuDetails = skuDetails
                            }
                        } else {
                            Log.i(
                                logTag,
                                " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> "
                            )
                            getPrefs().setSilverPlanSkuDetails(
                                getGson().toJson(
                                    skuDetails,
                                    SkuDetails::class.java
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        logPriceDetailsError(3, e)
                        continue
                    }
                } else if (getSubsUnitId(4) == skuID) {
                    Log.i(logTag, "GOLD_PLAN Currant Price : $price")
                    Log.e(logTag, "GOLD_PLAN Currant price_amount_micros : $price_amount_micros")
                    Log.i(logTag, "GOLD_PLAN Currant Currency : $priceCurrencyCode")
                    try {
                        if (skuDetails.priceCurrencyCode != null) {
                            isIndianCurrency = skuDetails.priceCurrencyCode == "INR"
                        }
                        if (!mSubscribedSkuID.isEmpty() && getSubsUnitId(4) == mSubscribedSkuID) {
                            val savedSkuDetails =
                                getGson().fromJson(
                                    getPrefs().getGoldPlanSkuDetails(),
                                    SkuDetails::class.java
                                ) as SkuDetails?
                            if (savedSkuDetails == null || savedSkuDetails.priceAmountMicros >= price_amount_micros) {
                                Log.i(
                                    logTag,
                                    " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> "
                                )
                                getPrefs().setGoldPlanSkuDetails(
                                    getGson().toJson(
                                        skuDetails,
                                        SkuDetails::class.java
                                    )
                                )
                            } else {
                                Log.i(
                                    logTag,
                                    "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                )
                                mMonthlySkuDetails = skuDetails
                            }
                        } else {
                            Log.i(
                                logTag,
                                " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> "
                            )
                            getPrefs().setGoldPlanSkuDetails(
                                getGson().toJson(
                                    skuDetails,
                                    SkuDetails::class.java
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        logPriceDetailsError(4, e)
                        continue
                    }
                } else if (getSubsUnitId(5) == skuID) {
                    Log.i(logTag, "SILVER_PLAN Currant Price : $price")
                    Log.e(logTag, "SILVER_PLAN Currant price_amount_micros : $price_amount_micros")
                    Log.i(logTag, "SILVER_PLAN Currant Currency : $priceCurrencyCode")
                    try {
                        if (skuDetails.priceCurrencyCode != null) {
                            isIndianCurrency = skuDetails.priceCurrencyCode == "INR"
                        }
                        if (!mSubscribedSkuID.isEmpty() && getSubsUnitId(5) == mSubscribedSkuID) {
                            val savedSkuDetails =
                                getGson().fromJson(
                                    getPrefs().getDiamondPlanSkuDetails(),
                                    SkuDetails::class.java
                                ) as SkuDetails?
                            if (savedSkuDetails == null || savedSkuDetails.priceAmountMicros >= price_amount_micros) {
                                Log.i(
                                    logTag,
                                    " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> "
                                )
                                getPrefs().setDiamondPlanSkuDetails(
                                    getGson().toJson(
                                        skuDetails,
                                        SkuDetails::class.java
                                    )
                                )
                            } else {
                                Log.i(
                                    logTag,
                                    "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                )
                                mMonthlySkuDetails = skuDetails
                            }
                        } else {
                            Log.i(
                                logTag,
                                " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> "
                            )
                            getPrefs().setDiamondPlanSkuDetails(
                                getGson().toJson(
                                    skuDetails,
                                    SkuDetails::class.java
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        logPriceDetailsError(5, e)
                        continue
                    }
                }
            }
            // A pending price rise is shown first; the purchase query runs only when no held plan
            // rose in price.
            if (mMonthlySkuDetails != null) {
                getBillingManager().showPriceChangedDialog(mMonthlySkuDetails)
            } else {
                getBillingManager().queryPurchases(true)
            }
        } else {
            Log.e(logTag, "skuDetailsList is null")
        }
    }

    /**
     * Reports a SKU details parse failure to Crashlytics as a non-fatal exception. The message
     * carries the stored JSON of the plan given by whichPlan; values outside 1 to 5 add no JSON.
     */
    fun logPriceDetailsError(whichPlan: Int, e: Throwable) {
        val message = "Query Inventory getting a crash while parsing Json from session.\n " +
                "--Crash Report: " + e.message
        val headerInfo = appTitle
        var sessionInfo = "Price Details of"
        sessionInfo =
            when (whichPlan) {
                1 -> "$sessionInfo BASIC_PLAN : ${getPrefs().getBasicPlanSkuDetails()}"
                2 -> "$sessionInfo STANDARD_PLAN : ${getPrefs().getStandardPlanSkuDetails()}"
                3 -> "$sessionInfo SILVER_PLAN : ${getPrefs().getSilverPlanSkuDetails()}"
                4 -> "$sessionInfo GOLD_PLAN : ${getPrefs().getGoldPlanSkuDetails()}"
                5 -> "$sessionInfo DIAMOND_PLAN : ${getPrefs().getDiamondPlanSkuDetails()}"
                else -> sessionInfo
            }
        // AppUtils formats the fields into one text; -1 fills the response-code slot because this
        // path has no billing code.
        val info = AppUtils.buildFatalErrorMessage(
            "Query Inventory",
            "onSkuDetailsResponse()",
            message,
            -1,
            headerInfo,
            sessionInfo
        )
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(Exception(info))
        }
    }

    /**
     * purchaseUpdate 0 labels the report as a connection or purchase-flow failure and 1 as a
     * purchase query failure; other values leave the labels empty. The response code then decides
     * the action: service and item problems show the message, a user cancel is only logged,
     * billing-unavailable and the developer or generic error codes go to Crashlytics, and
     * already-owned marks the app as purchased.
     */
    override fun onPurchaseError(responseCode: Int, purchaseUpdate: Int, message: String) {
        var process = ""
        var methodName = ""
        var crashReport = ""
        when (purchaseUpdate) {
            0 -> {
                process = "establishConnection "
                methodName = "onPurchasesUpdated()"
                crashReport = "Error occurred while BillingClient establish OR Purchase flow lunch failed."
            }
            1 -> {
                process = "queryPurchasesAsync "
                methodName = "onQueryPurchasesResponse()"
                crashReport = "Error occurred while QueryPurchase failed."
            }
        }
        val info = AppUtils.buildFatalErrorMessage(
            process,
            methodName,
            crashReport,
            responseCode,
            appTitle,
            message
        )
        when (responseCode) {
            BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingResponseCode.SERVICE_DISCONNECTED,
            BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE,
            BillingResponseCode.ITEM_NOT_OWNED -> {
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : message : -> $message")
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $info")
                showSnackbar(message)
            }
            BillingResponseCode.USER_CANCELED -> {
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : message : -> $message")
            }
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : message : -> $message")
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $info")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(info))
                }
                getPrefs()
                Log.i(
                    logTag,
                    "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!"
                )
            }
            BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR -> {
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : message : -> $message")
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $info")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(info))
                }
            }
            // The store reports the item as already owned, so the purchased flag is set instead of
            // treating the code as an error.
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(
                    logTag,
                    " >>> onQueryPurchasesFailed <<< : message : -> $message"
                )
                Log.i(logTag, "isCurrentPurchaseTypeInApp: ")
                if (currentPurchaseType == inAppPurchaseType) getPrefs().setPurchased(true)
                else getPrefs().setPurchased(true)
            }
            else -> {
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : message : -> $message")
                Log.i(logTag, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $info")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(info))
                }
            }
        }
    }

    /**
     * Only SERVICE_UNAVAILABLE leads to a snackbar, and only while the activity is alive; every
     * other failure is just logged.
     */
    override fun onSkuDetailsError(billingResult: BillingResult?, message: String) {
        Log.i(logTag, " >>> onSkuDetailsFailed <<< :  -> message : $message")
        if (billingResult != null) {
            if (billingResult.responseCode == BillingResponseCode.SERVICE_UNAVAILABLE) {
                if (!isDestroyed && !isFinishing) {
                    showSnackbar(snackbarMessage)
                }
            }
        } else Log.i(
            logTag,
            " >>> onSkuDetailsFailed <<< : billingResult Getting null  -> message : $message"
        )
    }

    /**
     * Purchase-flow launch messages from the billing manager are only logged.
     */
    override fun showMessage(message: String) {
        Log.i(
            logTag,
            " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> $message"
        )
    }

    /**
     * Called when the price-change prompt could not open; it only logs.
     */
    override fun onPriceChangeCancelled() {
        Log.i(
            logTag,
            " >>> onPriceChangeConfirmationFailed <<< :  ->  skuDetails || getBillingClient || activity getting null"
        )
    }

    /**
     * When the user accepts a new price (OK), the new details replace the stored ones for that
     * plan. The next onSkuDetailsResponse then compares against the accepted price and does not
     * prompt again. A null billingResult gives a null code and falls to the last branch.
     */
    override fun onPriceChangeResult(billingResult: BillingResult?, skuDetails: SkuDetails?) {
        val responseCode = billingResult?.responseCode
        if (responseCode == BillingResponseCode.OK) {
            Log.i(logTag, "onPriceChangeConfirmationResult: new Price Accepted.")
            if (skuDetails?.sku != null) {
                if (skuDetails.sku
                        .isNotEmpty()
                ) {
                    val skuID = skuDetails.sku
                    if (getSubsUnitId(1) == skuID) {
                        getPrefs().setBasicPlanSkuDetails(
                            getGson().toJson(
                                skuDetails,
                                SkuDetails::class.java
                            )
                        )
                    } else if (getSubsUnitId(2) == skuID) {
                        getPrefs().setStandardPlanSkuDetails(
                            getGson().toJson(
                                skuDetails,
                                SkuDetails::class.java
                            )
                        )
                    } else if (getSubsUnitId(3) == skuID) {
                        getPrefs().setSilverPlanSkuDetails(
                            getGson().toJson(
                                skuDetails,
                                SkuDetails::class.java
                            )
                        )
                    } else if (getSubsUnitId(4) == skuID) {
                        getPrefs().setGoldPlanSkuDetails(
                            getGson().toJson(
                                skuDetails,
                                SkuDetails::class.java
                            )
                        )
                    } else if (getSubsUnitId(5) == skuID) {
                        getPrefs().setDiamondPlanSkuDetails(
                            getGson().toJson(
                                skuDetails,
                                SkuDetails::class.java
                            )
                        )
                    }
                }
            }
        } else if (responseCode == BillingResponseCode.USER_CANCELED) {
            Log.i(logTag, "onPriceChangeConfirmationResult: new Price Canceled.")
        } else {
            Log.i(
                logTag,
                "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + billingResult?.debugMessage
            )
            Log.i(logTag, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.")
        }
    }

    /**
     * Stores the purchase as JSON, which onSkuDetailsResponse later parses to find the held SKU,
     * and sets the purchased flag.
     */
    fun savePurchase(purchase: Purchase, token: Boolean) {
        Log.e(logTag, "*************** User Purchase successful  *****************")
        if (purchase.originalJson != null && purchase.originalJson!!.isNotEmpty()) {
            Log.i(
                logTag,
                "successfullyPurchase : Original JSON:" + purchase.originalJson
            )
        }
        getPrefs()
            .setPurchaseDetails(getGson().toJson(purchase, Purchase::class.java))
        if (token) getPrefs().setPurchased(true) else getPrefs().setPurchased(true)
    }

    /**
     * A back press first closes an open drawer. Otherwise the first press shows a toast and arms
     * backPressedOnce, and only a second press within 2000 ms exits.
     */
    override fun onBackPressed() {
        if (drawerOpen) {
            animateDrawer(false)
            return
        }
        if (backPressedOnce) {
            super.onBackPressed()
            return
        }
        backPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
        // This is a fresh Handler, not the field, so onDestroy does not clear this post; it only
        // resets the flag.
        Handler(Looper.getMainLooper()).postDelayed(
            { backPressedOnce = false },
            2000
        )
    }

    /**
     * Clears the stored purchase and the purchased flag, so later SKU handling finds no held plan
     * to compare prices against.
     */
    fun clearPurchaseState() {
        Log.e(logTag, "*************** User has not Purchase version *****************")
        getPrefs().setPurchaseDetails("")
        getPrefs().setPurchased(false)
    }

    /**
     * Called when billing connection retries run out. It shows the snackbar if the activity is
     * alive and logs which query triggered the retries.
     */
    override fun onRetryExhausted(reason: PurchaseBillingManager.ConnectionRetryReason) {
        if (!isDestroyed && !isFinishing) {
            Log.i(
                logTag,
                " >>> onReBuildBillingClient <<< : showSnackBar -> "
            )
            showSnackbar(snackbarMessage)
        }
        if (reason === PurchaseBillingManager.ConnectionRetryReason.QUERY_INVENTORY) {
            Log.i(logTag, " >>> retryComeFrom <<< : QUERY_INVENTORY -> ")
        } else if (reason === PurchaseBillingManager.ConnectionRetryReason.QUERY_PURCHASE) {
            Log.i(logTag, " >>> retryComeFrom <<< : QUERY_PURCHASE -> ")
        } else Log.i(logTag, "<<< retryComeFrom >>>: NONE ")
    }

    override fun onBillingConnected() {
        Log.i(logTag, "onBillingClientSetupFinished()")
    }

    /**
     * Most menu buttons record a code in selectedMenuItem and show the interstitial; the screen
     * opens from onClosed once the ad is closed. The premium and upgrade buttons open a contest
     * screen directly. Side menu, close and overlay only toggle the drawer.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnDashBoard -> {
                selectedMenuItem = 1
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnSetting -> {
                selectedMenuItem = 6
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnLeaderboard -> {
                selectedMenuItem = 2
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnMyWallet -> {
                selectedMenuItem = 3
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnPremiumContest -> {
                // Contest choice: payment gateway first, then in-app purchase. For INR prices the
                // UPI check decides; every other currency gets the in-app screen.
                if (getPrefs().getAppSetting().isPaymentGateway()) {
                    openContest(2)
                } else if (getPrefs().getAppSetting()
                        .isInAppPurchase()
                ) {
                    openContest(1)
                } else if (isIndianCurrency) { //Indian currency
                    try {
                        if (getPrefs().getAppSetting()
                                .isUpi()
                        ) {
                            val link = "upi://pay"
                            val transactionId = "TID" + System.currentTimeMillis()
                            val vpa =
                                getPrefs()
                                    .getAppSetting()
                                    .getUpiMerchant()
                            val personName =
                                getPrefs()
                                    .getLoginData()
                                    .getName()
                            val fullURL: Uri = Uri.parse(link).buildUpon()
                                .appendQueryParameter("pa", vpa).appendQueryParameter(
                                    "pn", personName
                                )
                                .appendQueryParameter("tid", transactionId)
                                .appendQueryParameter("mc", "")
                                .appendQueryParameter("tr", transactionId).appendQueryParameter(
                                    "tn",
                                    "description"
                                )
                                .appendQueryParameter("am", "1.0")
                                .appendQueryParameter("cu", "INR").build()
                            val upiPayIntent =
                                Intent(Intent.ACTION_VIEW)
                            upiPayIntent.data = fullURL

                            // check whether a UPI payment app is installed
                            if (upiPayIntent.resolveActivity(packageManager) != null) {
                                // resolveActivity returns null when no installed activity handles
                                // the URI, which selects the in-app screen instead.
                                openContest(2) //open premium contest (User having UPI app installed)
                            } else {
                                openContest(1) //open premium InApp contest (User having UPI app not installed)
                            }
                        } else {
                            openContest(2) //open premium contest (UPI Not Available)
                        }
                    } catch (e: Exception) {
                        // Any failure while building or resolving the intent falls back to screen
                        // 2 and is reported to Crashlytics.
                        openContest(2) //open premium contest
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else { //open InApp purchase contest
                    openContest(1)
                }
                // Only the premium button closes the drawer; the upgrade button below shares the
                // same choice but leaves the drawer as it is.
                toggleDrawer()
            }
            R.id.btnReferYourTeam -> {
                selectedMenuItem = 4
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnManageProfile -> {
                selectedMenuItem = 5
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnLogout -> {
                selectedMenuItem = 7
                InterstitialAds.showInterstitial(this, this)
                toggleDrawer()
            }
            R.id.btnSideMenu, R.id.btnCloseDrawer, R.id.layTransference -> toggleDrawer()
            // The start button only records code 9 and shows the ad; the mining start itself
            // happens in onClosed.
            R.id.btnStartButton -> {
                selectedMenuItem = 9
                InterstitialAds.showInterstitial(this, this)
            }
            // Same contest choice as the premium button, with an identical UPI probe.
            R.id.btnUpGradePlan -> {
                if (getPrefs().getAppSetting().isPaymentGateway()) {
                    openContest(2)
                } else if (getPrefs().getAppSetting()
                        .isInAppPurchase()
                ) {
                    openContest(1)
                } else if (isIndianCurrency) { //Indian currency
                    try {
                        if (getPrefs().getAppSetting()
                                .isUpi()
                        ) {
                            val link = "upi://pay"
                            val transactionId = "TID" + System.currentTimeMillis()
                            val vpa = getPrefs()
                                .getAppSetting()
                                .getUpiMerchant()
                            val personName = getPrefs()
                                .getLoginData()
                                .getName()
                            val fullURL: Uri = Uri.parse(link).buildUpon()
                                .appendQueryParameter("pa", vpa).appendQueryParameter(
                                    "pn", personName
                                )
                                .appendQueryParameter("tid", transactionId)
                                .appendQueryParameter("mc", "")
                                .appendQueryParameter("tr", transactionId).appendQueryParameter(
                                    "tn",
                                    "description"
                                )
                                .appendQueryParameter("am", "1.0")
                                .appendQueryParameter("cu", "INR").build()
                            val upiPayIntent = Intent(Intent.ACTION_VIEW)
                            upiPayIntent.data = fullURL

                            // check whether a UPI payment app is installed
                            if (upiPayIntent.resolveActivity(
                                    packageManager
                                ) != null
                            ) {
                                openContest(2) //open premium contest (User having UPI app installed)
                            } else {
                                openContest(1) //open premium InApp contest (User having UPI app not installed)
                            }
                        } else {
                            openContest(2) //open premium contest (UPI Not Available)
                        }
                    } catch (e: Exception) {
                        openContest(2) //open premium contest
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                } else { //open InApp purchase contest
                    openContest(1)
                }
            }
            R.id.btnMiningHistory -> {
                selectedMenuItem = 8
                InterstitialAds.showInterstitial(this, this)
            }
            else -> {}
        }
    }

    /**
     * 1 opens the in-app contest screen and 2 the other contest screen. Any other value opens
     * nothing.
     */
    fun openContest(premiumContest: Int) {
        when (premiumContest) {
            1 -> { //Open premium Contest with InApp Purchase
                val intent = Intent(this, PremiumContest_InApp_PGA::class.java)
                startActivity(intent)
            }
            2 -> { //Open premium Contest Offline UPI Payment
                val intent =
                    Intent(this, PremiumContest_PGA::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Order matters: the binding must exist before anything touches views, and the login check
     * must run before the user key is used. Socket connection and requests follow, then the
     * loading dialog, click listeners and finally ads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<DashboardBindingBase>(this, R.layout.activity_pga_user_home)
        StatusBarStyler.applyWindowStyle(true, this)
        hideView = findViewById(R.id.hideView)
        try {
            // A missing or empty stored user key, or any exception while reading it, clears the
            // login data, marks the user logged out, opens the first screen and returns. None of
            // the later setup then runs.
            if (SharedPreferencesManager.instance.getLoginData()
                    .getUserKey() != null && SharedPreferencesManager.instance.getLoginData()
                    .getUserKey().isNotEmpty()
            ) {
                userKey =
                    SharedPreferencesManager.instance.getLoginData().getUserKey()
            } else if (SharedPreferencesManager.instance.getLoginData()
                    .getUserKey() != null && SharedPreferencesManager.instance.getLoginData()
                    .getUserKey().isNotEmpty()
            ) {
                userKey =
                    SharedPreferencesManager.instance.getLoginData().getUserKey()
            } else {
                SharedPreferencesManager.instance.saveUserInfo(null)
                SharedPreferencesManager.instance.setLoginData(null)
                SharedPreferencesManager.instance.setLoggedOut(true)
                val intent =
                    Intent(this@HomeActivity_PGA, FirstScreenActivity_PGA::class.java)
                startActivity(intent)
                finish()
                return
            }
        } catch (e: Exception) {
            getPrefs().saveUserInfo(null)
            getPrefs().setLoginData(null)
            getPrefs().setLoggedOut(true)
            val intent =
                Intent(this@HomeActivity_PGA, FirstScreenActivity_PGA::class.java)
            startActivity(intent)
            finish()
            return
        }
        // Below Android O the dashboard texts get smaller fixed sizes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding!!.txtMiningTitle.textSize = 15F
            binding!!.txtDesc.textSize = 15F
            binding!!.txtMiningRate.textSize = 13F
            binding!!.txtMiningSpeed.textSize = 13F
            binding!!.txtBalance.textSize = 14F
            binding!!.txtPlanName.textSize = 15F
            binding!!.txtPlanTitle.textSize = 11F
        }
        // Starts network monitoring with the same listener that onDestroy removes.
        NetworkManager.Companion.getInstance(this).addMonitor(networkListener)
        basicPlanId = getString(R.string.BASIC_PURCHASE_ID)
        standardPlanId = getString(R.string.STANDARD_PURCHASE_ID)
        silverPlanId = getString(R.string.SILVER_PURCHASE_ID)
        goldPlanId = getString(R.string.GOLD_PURCHASE_ID)
        diamondPlanId = getString(R.string.DIAMOND_PURCHASE_ID)
        adFreePurchaseId = getString(R.string.PURCHASE_ID_AD_FREE)
        inAppPurchaseType = getString(R.string.INAPP)
        subsPurchaseType = getString(R.string.SUBS)
        bothPurchaseType = getString(R.string.BOTH)
        purchaseType = getString(R.string.APPLICATION_PURCHASE_TYPE)
        // toInt throws if the resource is not a whole number, and no catch surrounds this line.
        defaultPurchaseSelection = getString(R.string.DEFAULT_PURCHASE_SELECTION).toInt()
        Log.i(logTag, "setCurrentPurchaseType: ")
        Log.i(logTag, "isApplicationPurchaseTypeInApp: ")
        if (purchaseType == inAppPurchaseType) {
            currentPurchaseType = inAppPurchaseType
        } else {
            Log.i(logTag, "isApplicationPurchaseTypeSubs: ")
            if (purchaseType == subsPurchaseType) {
                currentPurchaseType = subsPurchaseType
            } else {
                Log.i(logTag, "isApplicationPurchaseTypeBoth: ")
                if (purchaseType == bothPurchaseType) {
                    // In "both" mode, values other than 1 to 6 leave currentPurchaseType empty.
                    when (defaultPurchaseSelection) {
                        1, 2, 3, 4, 5 -> currentPurchaseType =
                            subsPurchaseType
                        6 -> currentPurchaseType = inAppPurchaseType
                    }
                }
            }
        }

        connectSocket()
        connectUserSocket()
        setRandomCounter()
        val userBody = HashMap<String, String>()
        userBody["app_id"] = "7"
        userBody["user_key"] = userKey
        // User info, plans and referral data are fetched in parallel. Each response is handled by
        // its own callback class that holds this activity.
        RetrofitServiceFactory.createPrimaryService().getUserInfo(
            userBody,
            AppState.token
        ).enqueue(HomeUserInfoCallback(this))
        Log.i(logTag, "GetPlanForCurrent: ")
        try {
            // Covers three cases: no dialog yet (create and show), already showing (refresh the
            // text), or built but hidden (show again).
            if (!isDestroyed && !isFinishing) {
                if (loadingDialog == null) {
                    loadingDialog = ProgressDialog(
                        this,
                        R.style.RoundedProgressDialog
                    )
                    loadingDialog!!.setMessage(getString(R.string.loading))
                    loadingDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    loadingDialog!!.isIndeterminate = true
                    loadingDialog!!.setCancelable(false)
                    loadingDialog!!.show()
                } else if (loadingDialog!!.isShowing) {
                    loadingDialog!!.setMessage(getString(R.string.loading))
                } else {
                    if (!loadingDialog!!.isShowing) {
                        loadingDialog!!.setMessage(getString(R.string.loading))
                        loadingDialog!!.show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This request body maps to an Int, unlike the String maps used elsewhere.
        val planBody = HashMap<String, Int>()
        planBody["app_id"] = 7
        RetrofitServiceFactory.createPrimaryService().getPlans(
            planBody,
            AppState.token
        ).enqueue(HomePlanCallback(this))

        val commissionBody = HashMap<String, String>()
        commissionBody["app_id"] = "7"
        commissionBody["user_key"] = userKey
        RetrofitServiceFactory.createPrimaryService().getReferUser(
            commissionBody,
            AppState.token
        ).enqueue(HomeReferUserCallback(this))

        binding!!.btnDashBoard.setOnClickListener(this)
        binding!!.btnPremiumContest.setOnClickListener(this)
        binding!!.btnMyWallet.setOnClickListener(this)
        binding!!.btnSetting.setOnClickListener(this)
        binding!!.btnLeaderboard.setOnClickListener(this)
        binding!!.btnLogout.setOnClickListener(this)
        binding!!.btnReferYourTeam.setOnClickListener(this)
        binding!!.btnManageProfile.setOnClickListener(this)
        binding!!.btnUpGradePlan.setOnClickListener(this)
        binding!!.btnMiningHistory.setOnClickListener(this)
        binding!!.btnSideMenu.setOnClickListener(this)
        binding!!.btnCloseDrawer.setOnClickListener(this)
        binding!!.layTransference.setOnClickListener(this)
        binding!!.btnStartButton.setOnClickListener(this)
        // The drawer starts hidden, which matches drawerVisible being false, so the first toggle
        // slides it in.
        binding!!.layDrawer.visibility = View.GONE

        // With ads enabled the native banner and an interstitial are loaded; interstitial load
        // errors are only printed. With ads disabled the ad container is hidden.
        if (getPrefs().getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeBannerAd(this, findViewById<FrameLayout>(R.id.bannerAdView), hideView!!)
            try {
                InterstitialAds.loadInterstitial(this, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else
            hideView!!.visibility = View.GONE
    }

    /**
     * Posts the dismissal to the calling thread's looper, so it runs after the current callback
     * returns; a missing dialog is skipped.
     */
    fun hideLoading() {
        Handler().post { if (loadingDialog != null) loadingDialog!!.dismiss() }
    }

    /**
     * Shows a random whole number between the app setting's min and max, both included: min 100
     * and max 200 give nextInt(101) + 100, that is 100 to 200. A parse error, or max below min
     * (nextInt then throws for a bound of zero or less), falls back to 100 to 5100.
     */
    fun setRandomCounter() {
        try {
            val maxLimit = Integer.parseInt(
                getPrefs().getAppSetting().getActiveMinerMax()
            )
            val minLimit = Integer.parseInt(
                getPrefs().getAppSetting().getActiveMinerMin()
            )
            if (getPrefs().getAppSetting() != null) {
                binding!!.txtCounter.text =
                    (Random().nextInt(maxLimit - minLimit + 1) + minLimit).toString()
            } else {
                binding!!.txtCounter.text = (Random().nextInt(5000 + 1) + 100).toString()
            }
        } catch (e: Exception) {
            binding!!.txtCounter.text = (Random().nextInt(5000 + 1) + 100).toString()
            e.printStackTrace()
        }
    }

    /**
     * Releases what onCreate and onResume set up: the socket, the network monitor, the dialog and
     * any pending posts on handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (socket != null)
            socket!!.disconnect()
        NetworkManager.Companion.getInstance(this).removeMonitor(networkListener)
        // Dismissed now, as a posted dismissal would run after the window is gone.
        loadingDialog?.dismiss()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Paints the status bar, navigation bar and window background with splash_bg. Android applies
     * the bar colors only when the window draws system bar backgrounds and the translucent status
     * flag is cleared, which is why those flags are set first.
     */
    object StatusBarStyler {
        @JvmStatic fun applyWindowStyle(lightMode: Boolean, activity: Activity) {
            if (lightMode) {
                val window = activity.window
                val colorDrawable =
                    activity.resources.getDrawable(R.color.splash_bg)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor =
                    activity.resources.getColor(R.color.splash_bg)
                window.navigationBarColor =
                    activity.resources.getColor(R.color.splash_bg)
                window.setBackgroundDrawable(colorDrawable)
            } else {
                val window = activity.window
                val colorDrawable =
                    activity.resources.getDrawable(R.color.splash_bg)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = activity.resources.getColor(R.color.splash_bg)
                window.navigationBarColor =
                    activity.resources.getColor(R.color.splash_bg)
                window.setBackgroundDrawable(colorDrawable)
            }
        }
    }

    /**
     * Refreshes the plan label from AppState, starts billing on the first resume only, restarts
     * network monitoring, builds a fresh socket with the user registered, and redraws the counter.
     */
    override fun onResume() {
        super.onResume()
        Log.i(logTag, "onResume: ")
        binding!!.txtPlanName.text = AppState.planName
        if (!billingStarted)
            initBilling()
        NetworkManager.Companion.getInstance(this).startAll()
        connectSocket()
        connectUserSocket()
        setRandomCounter()
    }

    /**
     * Each pause requests the app settings again; AppSettingCallback handles the reply.
     */
    override fun onPause() {
        super.onPause()
        Log.i("TAG", "GetAppSetting: ")
        val body = HashMap<String, String>()
        body["app_id"] = "7"
        RetrofitServiceFactory.createPrimaryService().getAppSetting(
            body,
            AppState.token
        ).enqueue(AppSettingCallback())
    }

    /**
     * Network monitors stop here and restart in onResume, so they run only while the activity can
     * be seen.
     */
    override fun onStop() {
        NetworkManager.Companion.getInstance(this).stopAll()
        super.onStop()
    }

    /**
     * Runs when the interstitial closes and opens the screen for selectedMenuItem. Code 1 starts
     * this same activity again. Code 7 shows the logout dialog full screen only while the activity
     * is alive. Code 9 starts mining.
     */
    override fun onClosed() {
        if (selectedMenuItem == 1) {
            val intent = Intent(this, HomeActivity_PGA::class.java)
            startActivity(intent)
        } else if (selectedMenuItem == 3) {
            startActivity(
                Intent(
                    this,
                    MyWalletActivity_PGA::class.java
                )
            )
        } else if (selectedMenuItem == 6) {
            val intent = Intent(this, HandlingActivity_PGA::class.java)
            startActivity(intent)
        } else if (selectedMenuItem == 4) {
            val intent = Intent(this, ReferYourTeamActivity_PGA::class.java)
            startActivity(intent)
        } else if (selectedMenuItem == 5) {
            val intent = Intent(this, UserDetailsActivityy_PGA::class.java)
            startActivity(intent)
        } else if (selectedMenuItem == 2) {
            startActivity(
                Intent(
                    this,
                    Leaderboard_PGA::class.java
                )
            )
        } else if (selectedMenuItem == 7) {
            if (!isDestroyed && !isFinishing) {
                val fm = supportFragmentManager
                val fragment = LogoutDialog()
                fragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                fragment.hostActivity = this
                fragment.show(fm, LogoutDialog::class.java.name)
            }
        } else if (selectedMenuItem == 8) {
            startActivity(
                Intent(
                    this@HomeActivity_PGA,
                    PointHistoryActivity_PGA::class.java
                )
            )
        } else if (selectedMenuItem == 9) {
            // Mining starts only when mining data exists and reports that mining is not running.
            if (miningData != null) {
                if (!miningData!!.isIsMiningStart) {
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = System.currentTimeMillis()
                    cal.add(Calendar.HOUR, 24) // Add 24 hours
                    try {
                        val futureInMillis = cal.timeInMillis //Get time in Millis (after 24 hours)
                        val reminderText = "Start Polygon Mining Now \uD83D\uDE80"
                        // The reminder is set 24 hours ahead. Its id is the current millis cut by
                        // toInt to the low 32 bits, so it can be negative. Scheduling errors are
                        // printed and do not stop the start.
                        AppUtils.scheduleReminder(
                            System.currentTimeMillis().toInt(),
                            futureInMillis,
                            this,
                            reminderText
                        )
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }

                    // Shows a waiting label until miningListener handles the server's reply.
                    binding!!.txtStartMining.text = "Connecting..."
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        binding!!.txtStartMining.textSize = 13f
                    }
                    if (socket != null) {
                        // Emits the start event with the user key and app id 7, and listens on the
                        // same event name for the reply.
                        socket!!.emit(getString(R.string.mining_start), userKey, 7)
                        socket!!.on(getString(R.string.mining_start), miningListener)
                    }
                }
            }
        }
    }
}
