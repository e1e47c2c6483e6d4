/*
 * Shows the premium plan screen and keeps the stored purchase and price data in step with Google
 * Play Billing. onCreate reads the plans saved in shared preferences, keeps the active ones for
 * the RecyclerView, then either loads a native banner ad or hides its container, and makes the
 * word "Terms" open the terms screen. The first onResume registers this activity as the shared
 * billing manager's listener, builds the in-app and subscription SKU lists from string resources
 * and queries the inventory. The callbacks that follow store each SKU's details as JSON in
 * preferences and may open the price change dialog. Failures are logged, shown in a snackbar or
 * sent to Crashlytics.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrafen.matic.blockchain.aiserver.App_Adapters.PlanAdapter
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaPremiumContestInAppBinding

/**
 * Acts as its own click listener for the back button and as the billing listener, so every billing
 * callback in this class depends on onResume having registered it first.
 */
class PremiumContest_InApp_PGA : AppCompatActivity(), View.OnClickListener, PurchaseBillingManager.BillingListener {
    val TAG: String = "PremiumContest_InApp_PGA"
    /**
     * Set in onCreate and dereferenced with !! everywhere else, so no method that touches views
     * may run before onCreate.
     */
    var binding: ActivityPgaPremiumContestInAppBinding? = null
    /**
     * Built in onCreate over the active plan list, with a selection listener that wraps this
     * activity.
     */
    var adapter: PlanAdapter? = null
    @JvmField
    var selectedPlan: PlanData? = null
    /**
     * Set to a default Gson in onCreate, so getGson only builds its lenient instance when this is
     * still null.
     */
    private var gson: com.google.gson.Gson? = null
    /**
     * Holds only plans whose status is "1". After onCreate it points at the list read back from
     * preferences, not the list first filled here.
     */
    lateinit var plans: ArrayList<PlanData>
    /**
     * Guards onResume so the listener registration and inventory query run once per activity
     * instance, not on every return to the screen.
     */
    var billingInitialized: Boolean = false
    /**
     * Container for the banner ad. The ad helper receives it when ads are on, and it is set to
     * GONE when they are off.
     */
    lateinit var hideView : LinearLayout

    /**
     * Purchase Plan
     */
    var basicPurchaseId: String = ""
    /**
     * This and the other plan ids are empty until onCreate fills them from string resources, and
     * they are matched against Play SKU strings by exact equality.
     */
    var standardPurchaseId: String = ""
    var goldPurchaseId: String = ""
    var silverPurchaseId: String = ""
    var diamondPurchaseId: String = ""
    var adFreePurchaseId: String = ""
    /**
     * The purchase type values are plain strings from resources and are compared with ==, so the
     * configured application type has to equal one of them exactly.
     */
    var bothPurchaseType: String = ""
    var inAppPurchaseType: String = ""
    var subsPurchaseType: String = ""
    var applicationPurchaseType: String = ""
    /**
     * Picked in onCreate from the application purchase type. onPurchaseError reads it for code 7.
     */
    var currentPurchaseType: String = ""

    /**
     * Maps a plan key to its Play product id: 1 basic, 2 standard, 3 silver, 4 gold, 5 diamond.
     * Any other key returns an empty string, which onResume treats as "no SKU" and skips.
     */
    fun getPurchaseIdForPlan(key: Int): String {
        Log.i(TAG, "getSubsUnit_ID: ")
        when (key) {
            1 -> {
                return basicPurchaseId
            }

            2 -> {
                return standardPurchaseId
            }

            4 -> {
                return goldPurchaseId
            }

            3 -> {
                return silverPurchaseId
            }

            5 -> {
                return diamondPurchaseId
            }

            else -> return ""
        }
    }

    /**
     * Safe to call from any callback. It does nothing once the activity is finishing or destroyed,
     * or when the message is null or empty, and it prints and swallows any exception from building
     * the snackbar.
     */
    fun showSnackBar(message: String?) {
        try {
            if (!isDestroyed && !isFinishing) {
                if (message != null && message.isNotEmpty()) {
                    // The back button only gives the snackbar a view to attach to; Snackbar looks
                    // upward from it for a suitable parent.
                    Snackbar.make(binding!!.btnBack, message, Snackbar.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Lazily creates the shared preferences singleton
    private fun preferences(): SharedPreferencesManager {
        // Creates the shared preferences manager on first use. Every later call in this class, and
        // in any other code that reads the same static instance, gets that one object.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        return SharedPreferencesManager.instance!!
    }

    // Lazily creates the billing manager singleton
    private fun billingManager(): PurchaseBillingManager {
        // Creates the billing manager on first use and returns the same static instance after
        // that, so the listener and SKU lists set in onResume stay on the object that later
        // queries use.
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
     * Order matters here. Resource ids and the purchase type must be set before onResume builds
     * SKU lists from them, and the binding must exist before any listener or adapter is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout through data binding. The plain findViewById calls below look in
        // this same view tree.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_premium_contest_in_app)
        hideView = findViewById(R.id.hideView)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)
        gson = com.google.gson.Gson()
        plans = ArrayList()
        binding!!.imageTag.setOnClickListener(ScreenClickListener(this, 9))
        basicPurchaseId = getString(R.string.BASIC_PURCHASE_ID)
        standardPurchaseId = getString(R.string.STANDARD_PURCHASE_ID)
        silverPurchaseId = getString(R.string.SILVER_PURCHASE_ID)
        goldPurchaseId = getString(R.string.GOLD_PURCHASE_ID)
        diamondPurchaseId = getString(R.string.DIAMOND_PURCHASE_ID)
        adFreePurchaseId = getString(R.string.PURCHASE_ID_AD_FREE)
        inAppPurchaseType = getString(R.string.INAPP)
        subsPurchaseType = getString(R.string.SUBS)
        bothPurchaseType = getString(R.string.BOTH)
        applicationPurchaseType = getString(R.string.APPLICATION_PURCHASE_TYPE)
        // The resource must hold an integer string, or toInt throws and onCreate fails. The value
        // goes into the companion field, so all instances share it.
        defaultPurchaseSelection = getString(R.string.DEFAULT_PURCHASE_SELECTION).toInt()

        // Current purchase type follows the application purchase type
        Log.i(TAG, "setCurrentPurchaseType: ")
        Log.i(TAG, "isApplicationPurchaseTypeInApp: ")
        // In-app and subscription types map to themselves. For the combined type, the default
        // selection decides: for example 3 gives the subscription type and 6 gives in-app. Any
        // other value, or an unmatched application type, leaves currentPurchaseType empty.
        if (applicationPurchaseType == inAppPurchaseType) {
            currentPurchaseType = inAppPurchaseType
        } else {
            Log.i(TAG, "isApplicationPurchaseTypeSubs: ")
            if (applicationPurchaseType == subsPurchaseType) {
                currentPurchaseType = subsPurchaseType
            } else {
                Log.i(TAG, "isApplicationPurchaseTypeBoth: ")
                if (applicationPurchaseType == bothPurchaseType) {
                    val selection = defaultPurchaseSelection
                    if (selection in 1..5) {
                        currentPurchaseType = subsPurchaseType
                    } else if (selection == 6) {
                        currentPurchaseType = inAppPurchaseType
                    }
                }
            }
        }

        // Keep only the plans whose status is "1"
        plans.clear()
        // Each step calls getPlanList again rather than holding one list. Only entries whose
        // status is exactly the string "1" are copied.
        val size = preferences().getPlanList().size
        for (index in 0 until size) {
            if (preferences().getPlanList()[index].status == "1") {
                plans.add(preferences().getPlanList()[index])
            }
        }
        // The filtered list is saved and then read back. The adapter therefore shows the stored
        // active list, and the other screens that read it see the same set.
        preferences().saveActivePlanList(plans)
        val activePlans = preferences().getActivePlanList()
        if (activePlans.toString().isNotEmpty()) {
            if (binding!!.recyclerViewPlanItem != null) {
                plans.clear()
                plans = activePlans
                if (!activePlans.isEmpty()) {
                    for (plan in plans) {
                        // Copies the numeric price into the text field the adapter reads, so every
                        // row has a price string even before any Play price arrives.
                        plan.priceInApp = plan.price.toString()
                    }
                }
                adapter = PlanAdapter(this, plans, PremiumContestInAppSelectListener(this))
                binding!!.recyclerViewPlanItem.adapter = adapter
            }
        }
        binding!!.btnBack.setOnClickListener(this)
        // The app setting from preferences decides whether the native banner loads into the frame
        // layout or the whole ad container is removed from the layout.
        if (preferences().getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeBannerAd(this, findViewById<FrameLayout>(R.id.bannerAdView), hideView)
        } else {
            hideView.visibility = View.GONE
        }

        // Make the "Terms" part of the text open the terms and conditions screen
        val termsText = binding!!.txtClick
        val text = resources.getString(R.string.prem_3)
        val spannable = SpannableString(text)
        // The resource text must contain "Terms". The span starts at its first match and covers
        // its five characters.
        val termsIndex = text.indexOf("Terms")
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(
                    this@PremiumContest_InApp_PGA,
                    PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java
                )
                // The terms screen receives the "Flag" extra set to "Condition".
                intent.putExtra("Flag", "Condition")
                this@PremiumContest_InApp_PGA.startActivity(intent)
            }

            override fun updateDrawState(paint: TextPaint) {
                super.updateDrawState(paint)
                // Keeps the link white instead of the theme's default link colour.
                paint.color = Color.WHITE
            }
        }, termsIndex, termsIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.text = spannable
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod. Without this
        // line the word would look like a link but do nothing.
        termsText.movementMethod = LinkMovementMethod.getInstance()
        // Hides the highlight the movement method would otherwise draw behind the span while it is
        // pressed.
        termsText.highlightColor = Color.TRANSPARENT
    }

    /**
     * The one-time block registers the listener, then sets SKU lists, then queries the inventory.
     * It must run after onCreate, because it reads the purchase ids and types that onCreate
     * filled.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume Call.")
        if (!billingInitialized) {
            billingInitialized = true
            // The listener is registered before any query, so onSkuDetailsResponse and the error
            // callbacks come back to this activity.
            billingManager().setBillingUpdatesListener(this, this)
            val inAppSkuList = ArrayList<String>()
            val subsSkuList = ArrayList<String>()
            Log.i(TAG, "isApplicationPurchaseTypeInApp: ")
            // In-app mode asks only for the ad-free product and subscription mode only for the
            // five plan ids. The combined mode asks for both, and an unmatched type sends two
            // empty lists.
            if (applicationPurchaseType == inAppPurchaseType) {
                inAppSkuList.add(adFreePurchaseId)
            } else {
                Log.i(TAG, "isApplicationPurchaseTypeSubs: ")
                if (applicationPurchaseType == subsPurchaseType) {
                    for (planKey in 1..5) {
                        val planId = getPurchaseIdForPlan(planKey)
                        // Skips plan keys whose id resource is empty, so an unset plan adds
                        // nothing to the subscription list.
                        if (!planId.isNullOrEmpty()) {
                            subsSkuList.add(planId)
                        }
                    }
                } else {
                    Log.i(TAG, "isApplicationPurchaseTypeBoth: ")
                    if (applicationPurchaseType == bothPurchaseType) {
                        inAppSkuList.add(adFreePurchaseId)
                        for (planKey in 1..5) {
                            val planId = getPurchaseIdForPlan(planKey)
                            if (!planId.isNullOrEmpty()) {
                                subsSkuList.add(planId)
                            }
                        }
                    }
                }
            }
            // The SKU lists must be given to the manager before queryInventory, which runs the
            // query for them.
            billingManager().setSkuList(inAppSkuList, subsSkuList)
            billingManager().queryInventory(false)
        }
        try {
            // Only makes sure the preferences singleton exists. Any exception is printed and
            // ignored.
            preferences()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the back button is wired to this listener; it closes the screen.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.btnBack) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>  Override Methods <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    val appTitle: String = "Polygon Admin"

    /**
     * This property is an empty string. Inside onPurchaseError the parameter of the same name
     * hides it, while onSkuDetailsError and onRetryExhausted use this property.
     */
    private val errorMessage: String = ""

    override fun onBillingConnected() {
    }

    /**
     * Billing results may arrive off the main thread. The update task is posted to the UI thread,
     * and only while the activity is still alive.
     */
    override fun onPurchasesQueried(purchases: ArrayList<Purchase>) {
        if (!isDestroyed && !isFinishing) {
            runOnUiThread( PurchaseUpdateTask(this, purchases))
        }
    }

    /**
     * Reads the saved purchase to learn which SKU the user holds, then walks the returned details.
     * Ad-free details are always saved, and each plan's details are saved unless that plan is the
     * held SKU and its new price is higher. A price rise opens the price change dialog; otherwise
     * purchases are queried. An empty list only logs.
     */
    override fun onSkuDetailsResponse(skuDetailsList: ArrayList<SkuDetails>) {
        Log.i(TAG, " >>> onSkuDetailsResponse <<< :  -> skuDetailsList : " + skuDetailsList.size)
        var purchaseSku: String? = ""
        var purchase: Purchase? = null
        try {
            // The purchase JSON is the one saveSuccessfulPurchase stored. If it is missing or
            // cannot be parsed, purchase stays null and every plan is treated as not owned.
            purchase = getGson().fromJson(preferences().getPurchaseDetails(), Purchase::class.java)
        } catch (e: com.google.gson.JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (purchase != null) {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : purchase != null -> ")
            // Takes the first non-empty SKU, but only when the purchase is not auto-renewing. For
            // an auto-renewing purchase purchaseSku stays empty, so no plan counts as held and its
            // details are always overwritten.
            for (sku in purchase.skus) {
                if (sku != null && sku.length > 0 && !purchase.isAutoRenewing) {
                    purchaseSku = sku
                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : SKU id matched -> ")
                    break
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> ")
        }
        // The details for each SKU are stored as JSON under a key per plan. The settings screens
        // and the price check below read them back.
        if (skuDetailsList.size > 0) {
            // Sku whose price changed after the user purchased it
            var yearlySkuDetails: SkuDetails? = null
            for (skuD in skuDetailsList) {
                if (skuD != null) {
                    val sku = skuD.sku // Product SKU
                    val price = skuD.price // Display price
                    val currency = skuD.priceCurrencyCode // Price currancy
                    val price_amount = skuD.priceAmountMicros // Without currancy
                    val original_price_amount = skuD.originalPrice
                    // Ad-free details are stored as they come, with no price comparison.
                    if (adFreePurchaseId == sku) {
                        Log.e(TAG, "Currant Price : $price")
                        Log.e(TAG, "Currant Currency : $currency")
                        preferences()
                            .setAdFreeSkuDetails(
                                getGson().toJson(skuD, SkuDetails::class.java)
                            )
                    } else if (getPurchaseIdForPlan(1) == sku) {
                        // priceAmountMicros is a Long, so this is whole-unit integer division:
                        // 4,990,000 micros gives 4, and the fraction is dropped before the value
                        // is logged.
                        val currentPriceDisplay = price_amount / 1000000
                        Log.e(TAG, "BASIC_PLAN Currant Price : $price")
                        Log.e(TAG, "BASIC_PLAN Currant price_amount_micros : $price_amount")
                        Log.e(TAG, "BASIC_PLAN Currant price_per_month : " + (currentPriceDisplay.toFloat()))
                        Log.e(TAG, "BASIC_PLAN Currant Currency : $currency")
                        Log.e(TAG, "BASIC_PLAN Currant original_price : " + original_price_amount)
                        // Any failure while parsing the stored JSON or saving goes to
                        // reportSkuDetailsCrash with plan 1, so one bad plan does not stop the
                        // loop over the others.
                        try {
                            // if purchase null and user have not purchased this subscription.
                            if (purchaseSku == null || purchaseSku.length <= 0 ||
                                getPurchaseIdForPlan(1) != purchaseSku
                            ) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> ")
                                preferences()
                                    .setBasicPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                            } else {
                                val basicMSku: SkuDetails? = getGson().fromJson(
                                    preferences()
                                        .getBasicPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (basicMSku != null) {
                                    // Example: stored 4,990,000 and new 5,990,000 micros means a
                                    // price rise, so the stored value is kept and the SKU is
                                    // flagged for the dialog. With stored 5,990,000 and new
                                    // 4,990,000 the new details overwrite the stored ones.
                                    if (basicMSku.priceAmountMicros < price_amount) {
                                        yearlySkuDetails = skuD
                                        Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed")
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> $skuD")
                                        preferences().setBasicPlanSkuDetails(
                                            getGson().toJson(skuD, SkuDetails::class.java)
                                        )
                                    }
                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setMonthlyPriceDetails  -> $skuD")
                                    preferences().setBasicPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuDetailsCrash(1, e)
                        }
                    } else if (getPurchaseIdForPlan(2) == sku) {
                        Log.e(TAG, "STANDARD_PLAN Currant Price : $price")
                        Log.e(TAG, "STANDARD_PLAN Currant price_amount_micros : $price_amount")
                        Log.e(TAG, "STANDARD_PLAN Currant Currency : $currency")
                        try {
                            // if purchase null and user have not purchased this subscription.
                            if (purchaseSku == null || purchaseSku.length <= 0 ||
                                    getPurchaseIdForPlan(2) != purchaseSku) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ")
                                preferences().setStandardPlanSkuDetails(
                                    getGson().toJson(skuD, SkuDetails::class.java)
                                )
                            } else {
                                val basicMSku: SkuDetails? = getGson().fromJson(
                                    preferences()
                                        .getStandardPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (basicMSku != null) {
                                    if (basicMSku.priceAmountMicros < price_amount) {
                                        yearlySkuDetails = skuD
                                        Log.i(TAG, "querySubs :onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed")
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ")
                                        preferences().setStandardPlanSkuDetails(
                                            getGson().toJson(skuD, SkuDetails::class.java)
                                        )
                                    }
                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> ")
                                    preferences().setStandardPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuDetailsCrash(2, e)
                        }
                    } else if (getPurchaseIdForPlan(3) == sku) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : $price")
                        Log.e(TAG, "SILVER_PLAN Currant price_amount_micros : $price_amount")
                        Log.e(TAG, "SILVER_PLAN Currant Currency : $currency")
                        try { // if purchase null and user have not purchased this subscription.
                            if (purchaseSku == null || purchaseSku.length <= 0 ||
                                    getPurchaseIdForPlan(3) != purchaseSku) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ")
                                preferences().setSilverPlanSkuDetails(
                                    getGson().toJson(skuD, SkuDetails::class.java)
                                )
                            } else {
                                val yearlyYSku: SkuDetails? = getGson().fromJson(
                                    preferences()
                                        .getSilverPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (yearlyYSku != null) {
                                    if (yearlyYSku.priceAmountMicros < price_amount) {
                                        yearlySkuDetails = skuD
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed")
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ")
                                        preferences().setSilverPlanSkuDetails(
                                            getGson().toJson(skuD, SkuDetails::class.java)
                                        )
                                    }
                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> ")
                                    preferences().setSilverPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuDetailsCrash(3, e)
                        }
                    } else if (getPurchaseIdForPlan(4) == sku) {
                        Log.e(TAG, "GOLD_PLAN Currant Price : $price")
                        Log.e(TAG, "GOLD_PLAN Currant price_amount_micros : $price_amount")
                        Log.e(TAG, "GOLD_PLAN Currant Currency : $currency")
                        try { // if purchase null and user have not purchased this subscription.
                            if (purchaseSku == null || purchaseSku.length <= 0 ||
                                getPurchaseIdForPlan(4) != purchaseSku) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ")
                                preferences().setGoldPlanSkuDetails(
                                    getGson().toJson(skuD, SkuDetails::class.java)
                                )
                            } else {
                                val yearlyYSku: SkuDetails? = getGson().fromJson(
                                    preferences()
                                        .getGoldPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (yearlyYSku != null) {
                                    if (yearlyYSku.priceAmountMicros < price_amount) {
                                        yearlySkuDetails = skuD
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed")
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ")
                                        preferences().setGoldPlanSkuDetails(
                                            getGson().toJson(skuD, SkuDetails::class.java)
                                        )
                                    }
                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> ")
                                    preferences().setGoldPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuDetailsCrash(4, e)
                        }
                    } else if (getPurchaseIdForPlan(5) == sku) {
                        Log.e(TAG, "DIAMOND_PLAN Currant Price : $price")
                        Log.e(TAG, "DIAMOND_PLAN Currant price_amount_micros : $price_amount")
                        Log.e(TAG, "DIAMOND_PLAN Currant Currency : $currency")
                        try { // if purchase null and user have not purchased this subscription.
                            if (purchaseSku == null || purchaseSku.length <= 0 || getPurchaseIdForPlan(
                                    5
                                ) != purchaseSku
                            ) {
                                Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ")
                                preferences().setDiamondPlanSkuDetails(
                                    getGson().toJson(skuD, SkuDetails::class.java)
                                )
                            } else {
                                val yearlyYSku: SkuDetails? = getGson().fromJson(
                                    preferences()
                                        .getDiamondPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (yearlyYSku != null) {
                                    if (yearlyYSku.priceAmountMicros < price_amount) {
                                        yearlySkuDetails = skuD
                                        Log.i(TAG, "querySubs: onSkuDetailsResponse: user has purchased yearly subscription and price changed")
                                    } else {
                                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ")
                                        preferences().setDiamondPlanSkuDetails(
                                            getGson().toJson(skuD, SkuDetails::class.java)
                                        )
                                    }
                                } else {
                                    Log.i(TAG, " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> ")
                                    preferences().setDiamondPlanSkuDetails(
                                        getGson().toJson(skuD, SkuDetails::class.java)
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuDetailsCrash(5, e)
                        }
                    }
                }
            }
            // Only one dialog is shown. If several plans rose, the last one in the list wins.
            // Purchases are queried only when no rise was found.
            if (yearlySkuDetails != null) {
                billingManager().showPriceChangedDialog(yearlySkuDetails)
            } else {
                billingManager().queryPurchases(true)
            }

            // Screen update code 19 is posted to the UI thread after the details are handled, and
            // only while the activity is alive.
            if (!isDestroyed && !isFinishing) {
                runOnUiThread(ScreenUpdateTask(this, 19))
            }
        } else {
            Log.e(TAG, "skuDetailsList is null")
        }
    }

    /**
     * Error handling
     * This method callback by PurchaseBillingManager class
     */
    override fun onPurchaseError(state: Int, errorType: Int, errorMessage: String) {
        // Purchase Billing Connection and UX Fault Error
        var methodName: String? = ""
        var methodFun: String? = ""
        var messageErr: String? = ""
        // errorType 0 labels a connection or purchase flow failure and 1 a purchase query failure.
        // Any other type leaves the three labels empty in the Crashlytics message.
        when (errorType) {
            0 -> {
                methodName = "establishConnection "
                methodFun = "onPurchasesUpdated()"
                messageErr =
                    "Error occurred while BillingClient establish OR Purchase flow lunch failed."
            }

            1 -> {
                methodName = "queryPurchasesAsync "
                methodFun = "onQueryPurchasesResponse()"
                messageErr = "Error occurred while QueryPurchase failed."
            }
        }

        // Exception error message for FirebaseCrashlytics
        val exception_message = AppUtils.buildFatalErrorMessage(
            methodName,
            methodFun,
            messageErr,
            state,
            appTitle,
            errorMessage
        )

        // Purchase Billing Fault errors, by billing response code
        when (state) {
            -2, -1, 2, 4, 8 -> {
                // Inside this method errorMessage is the parameter, not the class property, so the
                // billing manager's own text is what the snackbar shows for these codes.
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_message")
                showSnackBar(errorMessage)
            }

            // Code 1 is only logged, with no snackbar and no Crashlytics report.
            1 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
            }

            // Code 3 is sent to Crashlytics as a non-fatal exception wrapping the built message.
            // The preferences call after it only makes sure the singleton exists.
            3 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_message")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_message))
                }
                preferences()
                Log.i(TAG, "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!")
            }

            // Codes 5 and 6 are logged and reported to Crashlytics, with no snackbar.
            5, 6 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_message")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_message))
                }
            }

            // Code 7 matches Play Billing's ITEM_ALREADY_OWNED, and both branches mark the user as
            // purchased in preferences whatever the current purchase type is.
            7 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
                Log.i(TAG, "isCurrentPurchaseTypeInApp: ")
                if (currentPurchaseType == inAppPurchaseType) {
                    preferences()
                        .setPurchased(true)
                } else {
                    preferences()
                        .setPurchased(true)
                }
            }

            else -> {
                // Any code not listed above is logged and reported to Crashlytics.
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $errorMessage")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_message")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_message))
                }
            }
        }
    }

    /**
     * A snackbar is tried only when the result is non-null, its response code is 2 and the
     * activity is alive. A null result is only logged.
     */
    override fun onSkuDetailsError(billingResult: BillingResult?, message: String) {
        Log.i(TAG, " >>> onSkuDetailsFailed <<< :  -> message : $message")
        if (billingResult != null) {
            if (billingResult.responseCode == 2) if (!isDestroyed && !isFinishing) {
                showSnackBar(errorMessage)
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsFailed <<< : billingResult Getting null  -> message : $message")
        }
    }

    /**
     * The billing manager calls this once its connection retries run out. It tries the snackbar
     * and then logs which query was being retried.
     */
    override fun onRetryExhausted(retryReason : PurchaseBillingManager.ConnectionRetryReason) {
        if (!isDestroyed && !isFinishing) {
            Log.i(TAG, " >>> onReBuildBillingClient <<< : showSnackBar -> ")
            showSnackBar(errorMessage)
        }
        when (retryReason) {
            PurchaseBillingManager.ConnectionRetryReason.QUERY_INVENTORY -> Log.i(TAG, " >>> retryComeFrom <<< : QUERY_INVENTORY -> ")
            PurchaseBillingManager.ConnectionRetryReason.QUERY_PURCHASE -> Log.i(TAG, " >>> retryComeFrom <<< : QUERY_PURCHASE -> ")
            else -> Log.i(TAG, "<<< retryComeFrom >>>: NONE ")
        }
    }

    /**
     * Failures to launch the purchase flow arrive here and are only logged.
     */
    override fun showMessage(msg: String) {
        Log.i(TAG, " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> $msg")
    }

    /**
     * Called when the price change confirmation cannot start. Only logged; nothing stored changes.
     */
    override fun onPriceChangeCancelled() {
        Log.i(TAG, " >>> onPriceChangeConfirmationFailed <<< :  ->  skuDetails || getBillingClient || activity getting null")
    }

    /**
     * On response 0 (OK) the accepted details overwrite that plan's stored details. On the next
     * onSkuDetailsResponse the stored and new micros are then equal, the check finds no rise, and
     * the dialog does not open again.
     */
    override fun onPriceChangeResult(billingResult: BillingResult?, skuDetails: SkuDetails?) {
        val responseCode = billingResult?.responseCode
        // A null billing result makes responseCode null, which fails both checks and goes to the
        // last branch.
        if (responseCode == 0) {
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.")
            if (skuDetails != null && skuDetails.sku.length > 0) {
                val sku = skuDetails.sku
                // SKUs that match none of the five plans, such as the ad-free product, are not
                // stored here.
                if (getPurchaseIdForPlan(1) == sku) {
                    preferences()
                        .setBasicPlanSkuDetails(
                            getGson().toJson(skuDetails, SkuDetails::class.java)
                        )
                } else if (getPurchaseIdForPlan(2) == sku) {
                    preferences().setStandardPlanSkuDetails(
                        getGson().toJson(skuDetails, SkuDetails::class.java)
                    )
                } else if (getPurchaseIdForPlan(3) == sku) {
                    preferences().setSilverPlanSkuDetails(
                        getGson().toJson(skuDetails, SkuDetails::class.java)
                    )
                } else if (getPurchaseIdForPlan(4) == sku) {
                    preferences().setGoldPlanSkuDetails(
                        getGson().toJson(skuDetails, SkuDetails::class.java)
                    )
                } else if (getPurchaseIdForPlan(5) == sku) {
                    preferences().setDiamondPlanSkuDetails(
                        getGson().toJson(skuDetails, SkuDetails::class.java)
                    )
                }
            }
        } else if (responseCode == 1) {
            // Response 1 (USER_CANCELED) keeps the old stored details, so the next details
            // response sees the same rise again.
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.")
        } else {
            Log.i(TAG, "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + billingResult?.debugMessage)
            Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled due to other reason.")
        }
    }

    /**
     * <<------------------------------    Other Methods   ------------------------------>>
     */
    fun saveSuccessfulPurchase(purchase: Purchase, isRestored: Boolean) {
        // Saves the purchase as JSON, which onSkuDetailsResponse later reads to find the held SKU,
        // and sets the purchased flag. Restored and new purchases end in the same state.
        Log.e(TAG, "*************** User Purchase successful  *****************")
        // Only the length of the original JSON is logged, not its content.
        if (purchase.originalJson != null && purchase.originalJson.isNotEmpty()) {
            Log.i(TAG, "successfullyPurchase : Original JSON length: " + purchase.originalJson.length)
        }

        // Save purchase object in a session
        preferences()
            .setPurchaseDetails(
                getGson().toJson(
                    purchase,
                    Purchase::class.java
                )
            )
        // Both branches set purchased to true.
        if (isRestored) {
            preferences()
                .setPurchased(true)
        } else {
            preferences()
                .setPurchased(true)
        }
    }

    /**
     * Reverses saveSuccessfulPurchase. The stored purchase JSON is emptied, so
     * onSkuDetailsResponse finds no purchase, and the purchased flag is cleared.
     */
    fun clearPurchaseState() {
        Log.e(TAG, "*************** User has not Purchase version *****************")
        preferences().setPurchaseDetails("")
        preferences()
            .setPurchased(false)
    }

    /**
     * Builds a Crashlytics report for a parse failure in onSkuDetailsResponse. It includes the
     * exception message and the plan's raw stored JSON, which helps show what failed to parse.
     */
    fun reportSkuDetailsCrash(plan: Int, e: Throwable) {
        val exception_msg = "Query Inventory getting a crash while parsing Json from session.\n --Crash Report: " +
                e.message
        val title: String = appTitle
        var price_details = "Price Details of"
        // Plan keys match getPurchaseIdForPlan. Any other key leaves just the bare "Price Details
        // of" label.
        when (plan) {
            1 -> {
                price_details = "Price Details of" + " BASIC_PLAN : " + preferences()
                    .getBasicPlanSkuDetails()
            }

            2 -> {
                price_details = "Price Details of" + " STANDARD_PLAN : " + preferences()
                    .getStandardPlanSkuDetails()
            }

            3 -> {
                price_details = "Price Details of" + " SILVER_PLAN : " + preferences()
                    .getSilverPlanSkuDetails()
            }

            4 -> {
                price_details = "Price Details of" + " GOLD_PLAN : " + preferences()
                    .getGoldPlanSkuDetails()
            }

            5 -> {
                price_details = "Price Details of" + " DIAMOND_PLAN : " + preferences()
                    .getDiamondPlanSkuDetails()
            }
        }
        // Exception error message for FirebaseCrashlytics
        val exception_message = AppUtils.buildFatalErrorMessage(
            "Query Inventory",
            "onSkuDetailsResponse()",
            exception_msg,
            -1,
            title,
            price_details
        )
        // Recorded as a non-fatal exception, so the app keeps running after the report.
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(java.lang.Exception(exception_message))
        }
    }

    /**
     * Same plan-to-details lookup as reportSkuDetailsCrash, but the report text is assembled here
     * line by line instead of through AppUtils.
     */
    fun reportSubsPriceError(plan: Int, e: Throwable) {
        val exception_msg = "Crash while parsing Json from session.\n --Crash Report: " +
                e.message
        val title: String = appTitle
        val sku_price = "Price Details of"
        var price_details = sku_price

        when (plan) {
            1 -> {
                price_details = sku_price +  " BASIC_PLAN : " + preferences()
                    .getBasicPlanSkuDetails()
            }

            2 -> {
                price_details = sku_price +  " STANDARD_PLAN : " + preferences()
                    .getStandardPlanSkuDetails()
            }

            3 -> {
                price_details = sku_price +  " SILVER_PLAN : " + preferences()
                    .getSilverPlanSkuDetails()
            }

            4 -> {
                price_details = sku_price +  " GOLD_PLAN : " + preferences()
                    .getGoldPlanSkuDetails()
            }

            5 -> {
                price_details = sku_price +  " DIAMOND_PLAN : " + preferences()
                    .getDiamondPlanSkuDetails()
            }
        }
        // Exception error message for FirebaseCrashlytics
        val builder = StringBuilder()
        // Produces lines in key : value form, for example "Error_code : -1", which Crashlytics
        // stores as the exception message.
        builder.append("Title").append(" : ").append("InAppBilling")
            .append("\n").append("Function").append(" : ")
            .append("updateSubsPriceByCurrency()")
            .append("\n").append("Error").append(" : ")
            .append(exception_msg)
            .append("\n").append("Error_code").append(" : ")
            .append(-1)
            .append("\n").append("App_name").append(" : ")
            .append(title)
            .append("\n").append("Message").append(" : ")
            .append(price_details)
        val exception_message = builder.toString()
        Log.i("ControlsProviderService", "throwFatalExceptionWithParams: exception_message :- $exception_message")

        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(java.lang.Exception(exception_message))
        }
    }

    /**
     * Drops ".00" from a display price when the numeric value is whole. For example, "$5.00" with
     * 5.0 gives "$5", while "$5.50" with 5.5 is returned unchanged.
     */
    fun getDisplayPrice(price: String, priceValue: Float): String {
        Log.i(TAG, "getDisplayPrice: originPrice /******: $price")
        // A float remainder of zero means no fractional part. The string replace removes every
        // ".00" substring, not only a trailing one.
        return if (priceValue % 1 == 0F) {
            Log.i(TAG, "getDisplayPrice: originPrice : $price")
            price.replace(".00", "")
        } else {
            price
        }
    }

    /**
     * Returns the shared Gson used for all purchase and SKU details JSON in this class, creating a
     * lenient one if none has been set yet.
     */
    fun getGson(): com.google.gson.Gson {
        if (gson == null) {
            val gsonBuilder = com.google.gson.GsonBuilder()
            // Lenient mode lets Gson accept slightly malformed JSON read from preferences instead
            // of failing at once.
            gsonBuilder.setLenient()
            gson = gsonBuilder.create()
        }
        return gson!!
    }

    /**
     * Companion state belongs to the class, not to one screen instance.
     */
    companion object {
        /**
         * Holds the last value onCreate parsed, and every instance of this activity shares it. It
         * is 0 until the first onCreate.
         */
        var defaultPurchaseSelection: Int = 0
    }
}
