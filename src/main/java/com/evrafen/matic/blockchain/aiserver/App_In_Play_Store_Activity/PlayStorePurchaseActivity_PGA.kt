/*
 * Runs the checkout screen for one mining plan. The plan arrives as a JSON "planItem" extra and is
 * sold through Google Play Billing, either as one of five subscription tiers or as a one-time
 * in-app product. All billing work goes through the shared PurchaseBillingManager, which calls
 * back into this activity through BillingListener with product details, queried purchases,
 * price-change results and errors. Product details and the last Purchase are cached as JSON in
 * SharedPreferencesManager, and later steps read that cache to tell which tier is owned and what
 * it cost. A purchase started here registers the plan with the server through Retrofit, shows a
 * celebration dialog and writes a payment record to Firebase Realtime Database.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.evrafen.matic.blockchain.aiserver.App_Activity.ScreenClickListener
import com.evrafen.matic.blockchain.aiserver.App_Activity.ScreenUpdateTask
import androidx.appcompat.app.w
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager
import com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response.PaymentRecord
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for every plan row and button, and as the billing manager's listener.
 * Billing callbacks can arrive while the activity is finishing, so several of them check
 * isDestroyed and isFinishing before they touch the UI.
 */
class PlayStorePurchaseActivity_PGA : AppCompatActivity(), View.OnClickListener,
    PurchaseBillingManager.BillingListener{

    /**
     * Points at the "paymentsData_success_INAPP" node once onCreate runs. A value listener keeps
     * subscriberCount in step with the node's child count, and savePaymentRecord writes new
     * children under it.
     */
    var paymentsDatabaseRef: DatabaseReference? = null
    /**
     * Created in onCreate before the billing listener is registered, so billing success callbacks
     * always find it initialised. onCreate then fills its user, amount and title fields from the
     * plan and the login data.
     */
    private lateinit var paymentRecord: PaymentRecord
    /**
     * Number of children under the payments node, refreshed on every data change. It is 0 until
     * the first snapshot arrives, and it becomes the "(n)" prefix of each record key.
     */
    private var subscriberCount = 0L

    /**
     * Marks a purchase flow launched from this screen. onPurchaseSuccessful registers the plan and
     * records the payment only while this is true, so purchases reported by a plain query or a
     * restore do not add the plan again. showCelebrationDialog, errors, retry exhaustion and
     * showMessage clear it.
     */
    private var purchaseInProgress = false

    private var containerOneTime: LinearLayout? = null
    private var imagePlan: ImageView? = null
    private var layBasic: LinearLayout? = null
    private var layParentBasic: RelativeLayout? = null

    private var txtBasicFullPrice: TextView? = null
    private var txtBasicOfferLabel: TextView? = null
    private var layParentStandard: RelativeLayout? = null
    private var layStandard: LinearLayout? = null
    private var txtStandardFullPrice: TextView? = null
    private var txtStandardOfferLabel: TextView? = null
    private var laySilver: LinearLayout? = null
    private var layParentSilver: RelativeLayout? = null
    private var txtSilverOfferLabel: TextView? = null
    private var txtSilverFullPrice: TextView? = null
    private var layGold: LinearLayout? = null
    private var layParentGold: RelativeLayout? = null
    private var layDiamond: LinearLayout? = null
    private var layParentDiamond: RelativeLayout? = null
    private var txtOneTimePrice: TextView? = null
    private var txtOneTimeHeader: TextView? = null
    private var txtOneTimeOfferLabel: TextView? = null
    private var containerOneTimePurchase: LinearLayout? = null
    private var txtOneTimeOffer: TextView? = null
    private var laySuccessOneTimePurchased: LinearLayout? = null
    private var btnInAppPurchase: TextView? = null
    private var btnConsume: TextView? = null
    private var txtViewRestorePurchase: TextView? = null
    /**
     * Delay used when posting the timeout task after a tier row tap. It starts at 0, becomes 1000
     * the first time a different tier is chosen, and then stays at 1000. The purchase buttons
     * always use 800 instead.
     */
    private var clickDelayMs: Long = 0
    /**
     * 1 to 5 select the basic, standard, silver, gold and diamond tiers (see getSubsUnitId), and 6
     * selects the one-time product. Any other value maps to an empty product id and to no cached
     * SkuDetails.
     */
    private var selectedPlanType = 0
    @JvmField var clickEnabled = true // Store the click state

    /**
     * Created on the main thread in onCreate. It posts purchaseTimeoutTask after each purchase
     * tap, and onDestroy removes pending posts and clears both fields.
     */
    private var handler: Handler? = null
    private var purchaseTimeoutTask: PurchaseActivityRunnable? = null

    private var btnGo: ConstraintLayout? = null
    private var btnSubsPurchase: TextView? = null
    private var btnBack: ImageView? = null

    private var viewAllPurchase: RelativeLayout? = null
    private var shimmerContainer: ShimmerFrameLayout? = null
    private var relativeWhiteSimmerBg: RelativeLayout? = null
    private var containerSubPurchase: LinearLayout? = null
    private var laybtnSubsPurchase: RelativeLayout? = null
    private var laybtnInAppPurchase: RelativeLayout? = null
    private var laybtnConsume: RelativeLayout? = null

    private var gson: Gson? = null

    /**
     * The product ids are loaded from string resources in onCreate. An empty tier id hides that
     * tier in disableUnUsedSubs and keeps it out of the subscription SKU query. The ad-free id is
     * added to the in-app query without that check.
     */
    private var adFreePurchaseId: String? = ""

    private var basicPurchaseId: String? = ""

    private var standardPurchaseId: String? = ""

    private var silverPurchaseId: String? = ""

    private var goldPurchaseId: String? = ""

    private var diamondPurchaseId: String? = ""
    private var lifeTimePriceText: String? = ""
    /**
     * Compared by string equality with inAppPurchaseType, subsPurchaseType and bothPurchaseType,
     * which also come from resources. If it equals none of them, no purchase layout is shown and
     * both SKU lists stay empty.
     */
    private var applicationPurchaseType: String? = ""
    /**
     * The kind of flow the user is working with right now. The launch methods check it, and
     * onClick rewrites it on each purchase tap. It stays empty until setCurrentPurchaseType or a
     * tap assigns it.
     */
    private var currentPurchaseType: String? = ""
    private var inAppPurchaseType: String? = ""
    private var subsPurchaseType: String? = ""
    private var bothPurchaseType: String? = ""

    private var defaultLifeTimeOffer: String? = ""
    private var lifeTimeOfferLabel: String? = ""
    /**
     * Replaced with the app_name resource in onCreate and passed into crash report messages.
     * onDestroy nulls it.
     */
    private var appName: String? = "ETH Mining"
    private var noConnectionMessage: String? = ""
    private var restoreRetryMessage: String? = ""
    private var nothingToRestoreMessage: String? = ""
    private var restoredSuccessMessage: String? = ""

    private var decimalFormat: DecimalFormat? = null
    private var txtPlanName: TextView? = null
    private var txtPlanSpeed: TextView? = null
    private var txtPlanWithdrawal: TextView? = null
    private var txtValidity: TextView? = null
    private var txtContract: TextView? = null
    /**
     * Parsed from the "planItem" extra. The success paths dereference it with !!, so a purchase
     * that completes while no plan extra was parsed throws.
     */
    private var selectedPlan: PlanData? = null
    /**
     * Takes the plan's priceInApp and becomes the amount of the payment record.
     */
    private var planKey: String? = ""
    /**
     * Plan id sent in the add-plan request. It stays 1 unless a plan extra is parsed.
     */
    private var planId = 1

    private var hideView: LinearLayout? = null

    companion object {
        private const val TAG = "PlayStorePurchaseActivity_PGA"

        /**
         * Lives in the companion object, so every instance of the activity shares one value.
         * onCreate first sets it from DEFAULT_PURCHASE_SELECTION and later overwrites it with the
         * plan's purchaseId.
         */
        var defaultPurchaseSelection = 0
    }

    // Shared preferences singleton, created on first use.
    private val prefsManager: SharedPreferencesManager
        get() {
            // The instance is created by whichever thread first reads the property, with no
            // synchronisation. Because reading the property can create it, the bare prefsManager
            // statements elsewhere still have that one effect.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            return SharedPreferencesManager.instance!!
        }

    // Billing client singleton, created on first use.
    private val billingManager: PurchaseBillingManager
        get() {
            // The instance is held on PurchaseBillingManager rather than on this activity, so
            // flags such as retryScheduled and busy outlive any single screen.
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
     * Hides the one-time buy row together with the consume row. It is public, unlike the other
     * visibility helpers.
     */
    fun disableBtnInApp() {
        Log.i(TAG, "disableBtnInApp: ")
        if (laybtnInAppPurchase != null) {
            laybtnInAppPurchase!!.visibility = View.GONE
        }
        if (laybtnConsume != null) {
            laybtnConsume!!.visibility = View.GONE
        }
    }

    /**
     * Hides only the subscription buy row and leaves the tier list as it is (disableSubs hides the
     * list).
     */
    fun disableBtnSubs() {
        Log.i(TAG, "disableBtnSubs: ")
        if (laybtnSubsPurchase != null) {
            laybtnSubsPurchase!!.visibility = View.GONE
        }
    }

    /**
     * Hides the whole tier list container. The in-app-only and already-purchased layouts rely on
     * this.
     */
    private fun disableSubs() {
        Log.i(TAG, "disableSubs: ")
        if (containerSubPurchase != null) {
            containerSubPurchase!!.visibility = View.GONE
        }
    }

    /**
     * Hides the "already purchased" panel so purchase UI can take its place.
     */
    private fun disableSuccessInAppPurchase() {
        Log.i(TAG, "disableSuccessInAppPurchase: ")
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased!!.visibility = View.GONE
        }
    }

    /**
     * Hides the parent row of each tier whose product id is null or empty. For example, when
     * SILVER_PURCHASE_ID resolves to nothing, layParentSilver becomes GONE and the other rows stay
     * as they are. It never makes a row visible again.
     */
    private fun disableUnUsedSubs() {
        Log.i(TAG, "disableUnUsedSubs: ")
        if (basicPurchaseId == null || basicPurchaseId!!.length == 0) {
            if (layParentBasic != null) {
                layParentBasic!!.visibility = View.GONE
            }
        }
        if (standardPurchaseId == null || standardPurchaseId!!.length == 0) {
            if (layParentStandard != null) {
                layParentStandard!!.visibility = View.GONE
            }
        }
        if (silverPurchaseId == null || silverPurchaseId!!.length == 0) {
            if (layParentSilver != null) {
                layParentSilver!!.visibility = View.GONE
            }
        }
        if (goldPurchaseId == null || goldPurchaseId!!.length == 0) {
            if (layParentGold != null) {
                layParentGold!!.visibility = View.GONE
            }
        }
        if (diamondPurchaseId == null || diamondPurchaseId!!.length == 0) {
            if (layParentDiamond != null) {
                layParentDiamond!!.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the one-time buy row and forces the consume row hidden, whatever its earlier state.
     */
    private fun enableBtnInApp() {
        Log.i(TAG, "enableBtnInApp: ")
        if (laybtnInAppPurchase != null) {
            laybtnInAppPurchase!!.visibility = View.VISIBLE
        }
        if (laybtnConsume != null) {
            laybtnConsume!!.visibility = View.GONE
        }
    }


    /**
     * Recreates Gson on demand. onDestroy nulls gson, so a callback that arrives afterwards gets a
     * fresh instance rather than null.
     */
    private val gsonS: Gson?
        private get() {
            if (gson == null) {
                gson = Gson()
            }
            return gson
        }
    /**
     * Loads the cached SkuDetails JSON for the tier in selectedPlanType. Gson returns null for an
     * absent cache, and parse errors are printed and swallowed. Callers therefore get null for
     * type 6, for unknown types, and for a missing or corrupt cache alike.
     */
    private val selectedSkuDetails: SkuDetails?
        private get() {
            Log.i(TAG, "getSelectedSkuDetails: ")
            if (selectedPlanType == 1) {
                Log.i(TAG, "getSelectedSkuDetails:SUBSCRIPTION_TYPE = BASIC_PLAN ")
                try {
                    return gsonS!!.fromJson(
                        prefsManager.getBasicPlanSkuDetails(),
                        SkuDetails::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectedPlanType == 2) {
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = STANDARD_PLAN ")
                try {
                    return gsonS!!.fromJson(
                        prefsManager.getStandardPlanSkuDetails(),
                        SkuDetails::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectedPlanType == 3) {
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = SILVER_PLAN")
                try {
                    return gsonS!!.fromJson(
                        prefsManager.getSilverPlanSkuDetails(),
                        SkuDetails::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectedPlanType == 4) {
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = GOLD_PLAN")
                try {
                    return gsonS!!.fromJson(
                        prefsManager.getGoldPlanSkuDetails(),
                        SkuDetails::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectedPlanType == 5) {
                Log.i(TAG, "getSelectedSkuDetails: SUBSCRIPTION_TYPE = DIAMOND_PLAN")
                try {
                    return gsonS!!.fromJson(
                        prefsManager.getDiamondPlanSkuDetails(),
                        SkuDetails::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }
    /**
     * Same lookup as getSubsUnitId(selectedPlanType). Selection 6, or any value outside 1 to 5,
     * gives an empty id.
     */
    private val selectedUnitId: String?
        private get() {
            return if (selectedPlanType == 1) {
                getSubsUnitId(1)
            } else if (selectedPlanType == 2) {
                getSubsUnitId(2)
            } else if (selectedPlanType == 3) {
                getSubsUnitId(3)
            } else if (selectedPlanType == 4) {
                getSubsUnitId(4)
            } else if (selectedPlanType == 5) {
                getSubsUnitId(5)
            } else {
                ""
            }
        }

    /**
     * Maps a tier number to its Play product id. Values outside 1 to 5 return an empty string, but
     * the stored ids themselves may be null.
     */
    private fun getSubsUnitId(planType: Int): String? {
        Log.i(TAG, "getSubsUnit_ID: ")
        return if (planType == 1) {
            basicPurchaseId
        } else if (planType == 2) {
            standardPurchaseId
        } else if (planType == 3) {
            silverPurchaseId
        } else if (planType == 4) {
            goldPurchaseId
        } else if (planType == 5) {
            diamondPurchaseId
        } else {
            ""
        }
    }

    /**
     * Each of these checks is a plain string comparison that is re-evaluated, and logged, on every
     * read.
     */
    private val isApplicationPurchaseTypeBoth: Boolean
        private get() {
            Log.i(TAG, "isApplicationPurchaseTypeBoth: ")
            return applicationPurchaseType == bothPurchaseType
        }
    private val isApplicationPurchaseTypeInApp: Boolean
        private get() {
            Log.i(TAG, "isApplicationPurchaseTypeInApp: ")
            return applicationPurchaseType == inAppPurchaseType
        }
    private val isApplicationPurchaseTypeSubs: Boolean
        private get() {
            Log.i(TAG, "isApplicationPurchaseTypeSubs: ")
            return applicationPurchaseType == subsPurchaseType
        }
    /**
     * These two decide which launch path and which purchased layout apply. currentPurchaseType
     * changes on every purchase tap, so consecutive reads can disagree.
     */
    private val isCurrentPurchaseTypeInApp: Boolean
        private get() {
            Log.i(TAG, "isCurrentPurchaseTypeInApp: ")
            return currentPurchaseType == inAppPurchaseType
        }
    private val isCurrentPurchaseTypeSubs: Boolean
        private get() {
            Log.i(TAG, "isCurrentPurchaseTypeSubs: ")
            return currentPurchaseType == subsPurchaseType
        }

    /**
     * Launches the one-time product only when the current type is in-app. The SkuDetails come from
     * the "remove_ads_purchase_details" preference and are null when nothing is cached.
     * purchaseInProgress is set first so the success callback treats the result as user-started.
     */
    private fun launchInAppPurchaseFlow() {
        Log.i(TAG, "lunchInAppPurchaseFlow: ")
        if (isCurrentPurchaseTypeInApp) {
            val skuDetails = gsonS!!.fromJson(
                prefsManager.preferences.getString(
                    "remove_ads_purchase_details", ""
                ), SkuDetails::class.java
            )
            Log.i(TAG, "getAlreadyPurchasedToken: ")
            // Reading the getter here only makes sure the preferences singleton exists.
            prefsManager
            purchaseInProgress = true
            billingManager.launchPurchaseFlow(
                this,
                "inapp",
                adFreePurchaseId,
                skuDetails
            )
        }
    }

    /**
     * Chooses between buying the selected tier and opening Play's subscription management page. It
     * reads the last saved Purchase, takes its first non-empty product id as the owned one, and
     * compares that with selectedUnitId. Example: the saved purchase owns the gold id; tapping
     * gold opens the management page, while tapping silver starts a silver purchase.
     */
    private fun launchSubsPurchaseFlow() {
        Log.e(TAG, "lunchSubsPurchaseFlow:")
        // Callbacks and delayed tasks can reach this after the screen closes. Returning early
        // keeps a flow from launching on a dead activity.
        if (!isDestroyed && !isFinishing) {
        } else {
            return
        }
        // Stays null when nothing is saved or when the JSON fails to parse. In either case the
        // tier is bought directly further down.
        var purchase: Purchase? = null
        try {
            purchase =
                gsonS!!.fromJson(prefsManager.getPurchaseDetails(), Purchase::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (purchase != null) {
            var alreadyPurchasedToken: String? = ""
            try {
                purchase.skus
                // Only the first non-empty product id counts. Later ids in a multi-product
                // purchase are ignored.
                if (purchase.skus.size > 0) {
                    for (token in purchase.skus) {
                        if (token != null && token.length > 0) {
                            alreadyPurchasedToken = token
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Despite its name, this is true when the selected tier is not the owned one: either
            // no owned id was found, or the owned id differs from selectedUnitId.
            val isUserHasAlreadyPurchasedSku =
                alreadyPurchasedToken!!.isEmpty() || selectedUnitId != alreadyPurchasedToken
            if (isUserHasAlreadyPurchasedSku) {
                if (isCurrentPurchaseTypeSubs) {
                    purchaseSubs(
                        selectedUnitId,
                        selectedSkuDetails
                    )
                }
            } else {
                if (isDestroyed || isFinishing) {
                    return
                }
                // No billing flow starts on this path, so the in-progress mark is cleared.
                purchaseInProgress = false
                Log.i(
                    TAG, "lunchSubsPurchaseFlow: " +
                            "*********************** Manage Subscription"
                )
                // Open the Play Store subscription management page for the selected sku.
                val manager = billingManager
                // Play's subscription page is addressed with the product id and this app's package
                // as query parameters.
                val uri = Uri.parse(
                    "https://play.google.com/store/account/subscriptions?sku=" +
                            selectedUnitId + "&package=" + packageName
                )
                // The intent is started from the billing manager's activity, not from this one. If
                // that activity is null or finishing, nothing happens at all.
                val managerActivity: Activity? = manager.activity
                if (managerActivity != null && !managerActivity.isDestroyed && !managerActivity.isFinishing) {
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // resolveActivityInfo returns null when no installed app handles the VIEW
                    // intent, and a non-exported target cannot be started from here. Both cases
                    // fall through to the toast.
                    val info: ActivityInfo? =
                        intent.resolveActivityInfo(manager.activity!!.packageManager, intent.flags)
                    if (info != null && info.exported) {
                        manager.activity!!.startActivity(intent)
                    } else {
                        Toast.makeText(manager.activity, R.string.err_no_app_found, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        } else {
            // No readable saved purchase means no owned tier, so the selected tier is bought
            // directly.
            if (isCurrentPurchaseTypeSubs) {
                purchaseSubs(
                    selectedUnitId,
                    selectedSkuDetails
                )
            }
        }
    }

    /**
     * Shows both the one-time card and the tier list, then sets which buy row is visible from
     * currentPurchaseType. If the current type is neither in-app nor subs, the button states set
     * earlier in the method remain.
     */
    private fun showBothPurchaseUi() {
        Log.i(TAG, "lunchBothPurchaseUI: ")
        showPurchaseFlow()
        Log.i(TAG, "enableInApp: ")
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase!!.visibility = View.VISIBLE
        }
        disableSuccessInAppPurchase()
        updateInAppPriceByCurrency()
        Log.i(TAG, "setDefaultSelectedOneTimePurchase: ")
        // Also enables the one-time buy row when defaultPurchaseSelection is 4, whatever the
        // current type is.
        if (defaultPurchaseSelection == 4 || isCurrentPurchaseTypeInApp) {
            Log.i(TAG, "selectInAppUI: One time purchase UI updated")
            enableBtnInApp()
        }
        Log.i(TAG, "enableSubs: ")
        if (containerSubPurchase != null) {
            containerSubPurchase!!.visibility = View.VISIBLE
        }
        disableUnUsedSubs()
        Log.i(TAG, "updateSubsPriceByCurrency: ")
        enablePurchaseBtnSubsContinue()
        Log.i(TAG, "setDefaultSelectedBtnPurchaseUI: ")
        // These branches run after the earlier choice and can undo it. With the current type set
        // to subs, the in-app row is hidden again even when defaultPurchaseSelection was 4.
        if (isCurrentPurchaseTypeInApp) {
            enableBtnInApp()
            disableBtnSubs()
        } else if (isCurrentPurchaseTypeSubs) {
            Log.i(TAG, "enableBtnSubs: ")
            if (laybtnSubsPurchase != null) {
                laybtnSubsPurchase!!.visibility = View.VISIBLE
            }
            disableBtnInApp()
        }
    }

    /**
     * In-app-only layout: hides the tier list and its button, shows the one-time card and button,
     * and refreshes the price from the cached SkuDetails or from the resource defaults.
     */
    private fun showInAppPurchaseUi() {
        Log.i(TAG, "lunchInAppPurchaseUI: ")
        showPurchaseFlow()
        disableSubs()
        disableBtnSubs()
        Log.i(TAG, "enableInApp: ")
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase!!.visibility = View.VISIBLE
        }
        enableBtnInApp()
        disableSuccessInAppPurchase()
        updateInAppPriceByCurrency()
        Log.i(TAG, "selectInAppUI: One time purchase UI updated")
        enableBtnInApp()
    }

    /**
     * Subscription-only layout: hides the one-time card and the success panel, shows the tier list
     * and its button, and hides tiers that have no product id.
     */
    private fun showSubsPurchaseUi() {
        Log.i(TAG, "lunchSubsPurchaseUI: ")
        showPurchaseFlow()
        Log.i(TAG, "disableInApp: ")
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased!!.visibility = View.GONE
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase!!.visibility = View.GONE
        }
        disableBtnInApp()
        disableSuccessInAppPurchase()
        Log.i(TAG, "enableSubs: ")
        if (containerSubPurchase != null) {
            containerSubPurchase!!.visibility = View.VISIBLE
        }
        Log.i(TAG, "enableBtnSubs: ")
        if (laybtnSubsPurchase != null) {
            laybtnSubsPurchase!!.visibility = View.VISIBLE
        }
        disableUnUsedSubs()
        Log.i(TAG, "updateSubsPriceByCurrency: ")
        enablePurchaseBtnSubsContinue()
    }

    /**
     * Sets the in-progress mark and asks the billing manager to launch a "subs" purchase for the
     * given product id. skuDetails is null when the tier's cache is empty.
     */
    fun purchaseSubs(
        selected_Unit_ID: String?,
        skuDetails: SkuDetails?
    ) {
        Log.i(TAG, "purchaseSubs:  ")
        val purchase_Id = ""
        val purchaseToken = ""
        prefsManager
        Log.i(TAG, "getAlreadyPurchasedToken: ")
        prefsManager
        Log.i(
            TAG, " >>> purchaseSubs <<< : purchase_Id -> " +
                    purchase_Id
        )
        Log.i(
            TAG, " >>> purchaseSubs <<< : purchaseToken -> " +
                    purchaseToken
        )
        Log.i(
            TAG, " >>> purchaseSubs <<< : skuDetails -> " +
                    skuDetails
        )
        if (!purchaseToken.isEmpty()) {
            purchaseInProgress = true
            billingManager.launchPurchaseFlow(
                this,
                selected_Unit_ID,
                "subs",
                skuDetails
            )
        } else {
            purchaseInProgress = true
            billingManager.launchPurchaseFlow(
                this,
                "subs",
                selected_Unit_ID,
                skuDetails
            )
        }
    }

    /**
     * Evaluates selectedUnitId and the preferences getter, then logs. It changes no view.
     */
    private fun updateSubsPurchaseButton() {
        selectedUnitId
        prefsManager
        Log.i(TAG, "updateSubsPurchaseButton:btnContinue due to  isPurchasedAdFree=FALSE")
    }

    /**
     * Acts only when isOnCreate is true. It copies defaultPurchaseSelection into selectedPlanType
     * and derives currentPurchaseType from the app type. For a "both" app, selection 3 gives subs
     * and 6 gives in-app, while 0 or 7 leave currentPurchaseType untouched. With false it only
     * logs.
     */
    private fun setCurrentPurchaseType(isOnCreate: Boolean) {
        Log.i(TAG, "setCurrentPurchaseType: ")
        if (isOnCreate) {
            selectedPlanType = defaultPurchaseSelection
            if (isApplicationPurchaseTypeInApp) {
                currentPurchaseType = inAppPurchaseType
            } else if (isApplicationPurchaseTypeSubs) {
                currentPurchaseType = subsPurchaseType
            } else if (isApplicationPurchaseTypeBoth) {
                when (defaultPurchaseSelection) {
                    1, 2, 3, 4, 5 -> currentPurchaseType =
                        subsPurchaseType

                    6 -> currentPurchaseType = inAppPurchaseType
                    else -> {}
                }
            }
        }
        Log.i(TAG, "setCurrentPurchaseType: Set To CURRANT_PURCHASE_TYPE = $currentPurchaseType")
    }

    /**
     * Fallback price text from resources. lifeTimeOfferLabel is used as a format string with
     * defaultLifeTimeOffer as its single argument, so a label that needs more arguments makes
     * String.format throw.
     */
    private fun setDefaultInAppPrice() {
        Log.i(TAG, "setDefaultInAppPrice: ")
        if (txtOneTimePrice != null) {
            txtOneTimePrice!!.text = lifeTimePriceText
        }
        if (txtOneTimeOffer != null) {
            txtOneTimeOffer!!.text =
                String.format(lifeTimeOfferLabel!!, defaultLifeTimeOffer)
        }
    }

    /**
     * Makes the purchase container and the white background behind the shimmer visible.
     * onUserHasPurchasedInApp hides both again.
     */
    private fun showPurchaseFlow() {
        Log.i(TAG, "showPurchaseFlow: ")
        if (viewAllPurchase != null) {
            viewAllPurchase!!.visibility = View.VISIBLE
        }
        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg!!.visibility = View.VISIBLE
        }
    }

    /**
     * Clears purchaseInProgress before showing the dialog, so a repeated success callback for the
     * same purchase skips the plan request and the record. The dialog is shown only while the
     * activity is alive, because a fragment transaction on a destroyed activity can throw.
     */
    private fun showCelebrationDialog() {
        purchaseInProgress = false
        if (!isDestroyed && !isFinishing) {
            val fragmentManager = supportFragmentManager
            val celebrationDialog = PlanAddSuccessDialogFragment()
            celebrationDialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            celebrationDialog.show(
                fragmentManager,
                PlanAddSuccessDialogFragment::class.java.name
            )
        }
    }

    /**
     * btnConsume serves only as the view Snackbar uses to find a parent layout, so its own
     * visibility does not matter. Null or empty messages, a missing anchor or a closing activity
     * skip the snackbar and log instead. Any exception from Snackbar is printed and swallowed.
     */
    private fun showSnackBar(message: String?) {
        try {
            if (message != null && message.isEmpty() == false && btnConsume != null && !isDestroyed && !isFinishing) {
                Snackbar
                    .make(btnConsume!!, message, Snackbar.LENGTH_SHORT)
                    .show()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        Log.i(TAG, " >>> showSnackBar <<< : Something went wrong with SnackBar !!  -> ")
    }

    /**
     * Handles each successful purchase the manager reports. While purchaseInProgress is true, it
     * registers the plan, shows the dialog and records the payment: always for auto-renewing
     * purchases, and for others only when incrementSuccessfulPurchaseCount is true. The same flag
     * then picks the in-app purchased layout or the subscription purchased state.
     */
    fun onPurchaseSuccessful(purchase: Purchase, incrementSuccessfulPurchaseCount: Boolean) {
        Log.e(TAG, "*************** User Purchase successful  *****************")
        if (purchase.originalJson != null && purchase.originalJson.isEmpty() == false) {
            Log.e(TAG, "successfullyPurchase : Original JSON:" + purchase.originalJson)
        }


        // Saved before any checks, so the ownership tests in launchSubsPurchaseFlow and
        // onSkuDetailsResponse see the purchase even when it came from a restore or a background
        // query.
        prefsManager.setPurchaseDetails(gsonS!!.toJson(purchase, Purchase::class.java))
        if (purchaseInProgress) {
            if (purchase.isAutoRenewing) {
                Log.i(TAG, "successfullyPurchase: Display Celebration Dialog")
                // selectedPlan is dereferenced with !!, so this path throws if the screen was
                // opened without a plan extra.
                AppState.planName = selectedPlan!!.planName
                AppState.planId = selectedPlan!!.id
                // The add-plan request runs asynchronously. showCelebrationDialog then clears
                // purchaseInProgress, so this block runs once per launched flow.
                sendPlanRequest()
                showCelebrationDialog()

                // for record [start]
                showSuccessDialogAndRecord(purchase)
                // for record [end]

            } else {
                if (incrementSuccessfulPurchaseCount ) {
                    AppState.planName = selectedPlan!!.planName
                    AppState.planId = selectedPlan!!.id
                    sendPlanRequest()
                    showCelebrationDialog()

                    // for record [start]
                    showSuccessDialogAndRecord(purchase)

                    // for record [end]
                }
                Log.i(TAG, "successfullyPurchase: ReSubscribe Purchase")
            }
        }
        // retryScheduled is set by the restore tap. Clearing it after the message means only the
        // first restored purchase shows the success text.
        if (billingManager.retryScheduled) {
            Log.e(TAG, "successfullyPurchase:show Restore Successfully Dialog ")
            billingManager.retryScheduled = false
            showSnackBar(restoredSuccessMessage)
        }
        // true leads to the in-app purchased layout. false only stores the purchased flag and
        // calls enablePurchaseBtnSubsContinue, so the tier list stays on screen.
        if (incrementSuccessfulPurchaseCount ) {
            onUserHasPurchasedInApp()
        } else {
            Log.i(TAG, "userHasPurchasedPremiumSubs: ")
            prefsManager.setPurchased(true)
            enablePurchaseBtnSubsContinue()
        }
    }

    /**
     * Fills the record's transaction details with the purchase's string form, falling back to
     * "Success" if that throws. It then marks the record "Success" and saves it; it shows no
     * dialog itself.
     */
    private fun showSuccessDialogAndRecord(purchase: Purchase) {
        try {
            paymentRecord!!.transactionDetails = purchase.toString()
        } catch (ex: Exception) {
            paymentRecord!!.transactionDetails = "Success"
            ex.printStackTrace()
        }
        paymentRecord!!.status = "Success"
        this.savePaymentRecord(paymentRecord!!)
    }

    /**
     * Ignores results once the activity is finishing. Otherwise the list goes to the main thread
     * through runOnUiThread, inside a runnable built from this activity and the list.
     */
    override fun onPurchasesQueried(purchaseSkuList: ArrayList<Purchase>) {
        if (isDestroyed || isFinishing) {
            return
        }
        runOnUiThread(w(13, this, purchaseSkuList))
    }

    /**
     * Handles the product details returned by queryInventory. It caches the ad-free details, and
     * for each tier it caches the new details unless the user owns that tier and the new price is
     * higher than the cached one. Such a rise makes the manager show the price-change dialog;
     * otherwise purchases are queried. An empty list only logs, so no purchase query follows from
     * it.
     */
    override fun onSkuDetailsResponse(skuDetailsList: ArrayList<SkuDetails>) {
        Log.i(
            TAG, " >>> onSkuDetailsResponse <<< : " +
                    " -> skuDetailsList : " + skuDetailsList.size
        )
        // A missing or unreadable saved purchase leaves this null, and then no tier counts as
        // owned.
        var purchase: Purchase? = null
        try {
            purchase =
                gsonS!!.fromJson(prefsManager.getPurchaseDetails(), Purchase::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var alreadyPurchasedToken: String? = ""
        if (purchase != null) {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : purchase != null -> ")
            purchase.skus
            // Only a non-auto-renewing purchase marks a tier as owned here. For an auto-renewing
            // purchase alreadyPurchasedToken stays empty, so every tier, including the bought one,
            // has its cache overwritten with the new details.
            if (purchase.skus.size > 0 && !purchase.isAutoRenewing) {
                for (token in purchase.skus) {
                    if (token != null && token.length > 0) {
                        Log.i(TAG, " >>> onSkuDetailsResponse <<< : SKU id matched -> ")
                        alreadyPurchasedToken = token
                        break
                    }
                }
            }
        } else {
            Log.i(TAG, " >>> onSkuDetailsResponse <<< : Purchase getting NULL -> ")
        }
        // sku whose price changed for a plan the user already owns
        var newSkuDetails: SkuDetails? = null
        if (skuDetailsList.size > 0) {
            // At most one tier can match the owned id, so at most one SkuDetails can be flagged
            // for a price change in a pass.
            for (innerSkuDetails in skuDetailsList) {
                if (innerSkuDetails != null) {
                    var latestSku: String? = null
                    var originalPrice: String? = null
                    var priceCurrencyCode: String? = null
                    var priceAmountMicros: Long = 0
                    latestSku = innerSkuDetails.sku
                    originalPrice = innerSkuDetails.price
                    priceCurrencyCode = innerSkuDetails.priceCurrencyCode
                    priceAmountMicros = innerSkuDetails.priceAmountMicros
                    // Read for logging only; nothing below uses it.
                    val originalPriceWithOutCurrencySymbol = innerSkuDetails.originalPrice
                    if (adFreePurchaseId == latestSku) {
                        Log.e(TAG, "Currant Price : $originalPrice")
                        Log.e(TAG, "Currant Currency : $priceCurrencyCode")


                        prefsManager.setAdFreeSkuDetails(gsonS!!.toJson(
                                innerSkuDetails,
                                SkuDetails::class.java
                            ))



                    } else if (getSubsUnitId(1) == latestSku) {

                        // Integer division on the Long micros drops the fraction before the
                        // conversion. For example, 4,990,000 micros becomes 4 and then 4.0f. The
                        // value is only logged.
                        val price_per_month =
                            (priceAmountMicros / 1000000).toFloat()
                        Log.e(TAG, "BASIC_PLAN Currant Price : $originalPrice")
                        Log.e(
                            TAG,
                            "BASIC_PLAN Currant price_amount_micros : $priceAmountMicros"
                        )
                        Log.e(TAG, "BASIC_PLAN Currant price_per_month : $price_per_month")
                        Log.e(TAG, "BASIC_PLAN Currant Currency : $priceCurrencyCode")
                        Log.e(
                            TAG,
                            "BASIC_PLAN Currant original_price : " + originalPriceWithOutCurrencySymbol
                        )
                        try {
                            // True when the basic tier is not the owned one, so its fresh details
                            // can simply replace the cache.
                            val isUserHasAlreadyPurchasedSku =
                                alreadyPurchasedToken!!.isEmpty() || getSubsUnitId(
                                    1
                                ) != alreadyPurchasedToken
                            if (isUserHasAlreadyPurchasedSku) {
                                Log.i(
                                    TAG,
                                    " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> "
                                )


                                prefsManager.setBasicPlanSkuDetails(gsonS!!.toJson(
                                        innerSkuDetails,
                                        SkuDetails::class.java
                                    ))


                            } else {
                                // Compares the owned tier's cached price with the new one. With
                                // 4,990,000 micros cached and 3,990,000 new, cached >= new, so the
                                // cache is updated. With 5,990,000 new, the price has risen, so
                                // the cache keeps the old price and the details go to the
                                // price-change dialog.
                                val userOwnedSkuDetails = gsonS!!.fromJson(
                                    prefsManager.getBasicPlanSkuDetails(), SkuDetails::class.java
                                )
                                if (userOwnedSkuDetails == null || userOwnedSkuDetails.priceAmountMicros >= priceAmountMicros) {
                                    Log.i(
                                        TAG,
                                        " >>> onSkuDetailsResponse <<< : setActiveBasicPriceSkuDetails  -> "
                                    )


                                    prefsManager.setBasicPlanSkuDetails(gsonS!!.toJson(
                                            innerSkuDetails,
                                            SkuDetails::class.java
                                        ))


                                } else {
                                    newSkuDetails = innerSkuDetails
                                    Log.i(
                                        TAG, "querySubs :" +
                                                "onSkuDetailsResponse: user has purchased 1 monthly subscription and price changed"
                                    )
                                }
                            }
                        } catch (crashTerminator: Throwable) {
                            // Any Throwable here, including a JSON error from a corrupt cache, is
                            // reported to Crashlytics with the tier number, and the loop moves on
                            // to the next product.
                            reportSkuParseError(1, crashTerminator)
                        }
                    } else if (getSubsUnitId(2) == latestSku) {
                        Log.e(TAG, "STANDARD_PLAN Currant Price : $originalPrice")
                        Log.e(
                            TAG,
                            "STANDARD_PLAN Currant price_amount_micros : $priceAmountMicros"
                        )
                        Log.e(TAG, "STANDARD_PLAN Currant Currency : $priceCurrencyCode")
                        try {
                            val isUserHasAlreadyPurchasedSku =
                                alreadyPurchasedToken!!.isEmpty() || getSubsUnitId(
                                    2
                                ) != alreadyPurchasedToken
                            if (isUserHasAlreadyPurchasedSku) {
                                Log.i(
                                    TAG,
                                    " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> "
                                )


                                prefsManager.setStandardPlanSkuDetails(gsonS!!.toJson(
                                        innerSkuDetails,
                                        SkuDetails::class.java
                                    ))


                            } else {
                                val userOwnedSkuDetails = gsonS!!.fromJson(
                                    prefsManager.getStandardPlanSkuDetails(),
                                    SkuDetails::class.java
                                )
                                if (userOwnedSkuDetails == null || userOwnedSkuDetails.priceAmountMicros >= priceAmountMicros) {
                                    Log.i(
                                        TAG,
                                        " >>> onSkuDetailsResponse <<< : setActiveStandardPriceSkuDetails -> "
                                    )


                                    prefsManager.setStandardPlanSkuDetails(gsonS!!.toJson(
                                            innerSkuDetails,
                                            SkuDetails::class.java
                                        ))


                                } else {
                                    newSkuDetails = innerSkuDetails
                                    Log.i(
                                        TAG, "querySubs :" +
                                                "onSkuDetailsResponse: user has purchased 6 monthly subscription and price changed"
                                    )
                                }
                            }
                        } catch (crashTerminator: Throwable) {
                            reportSkuParseError(2, crashTerminator)
                        }
                    } else if (getSubsUnitId(3) == latestSku) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : $originalPrice")
                        Log.e(
                            TAG,
                            "SILVER_PLAN Currant price_amount_micros : $priceAmountMicros"
                        )
                        Log.e(TAG, "SILVER_PLAN Currant Currency : $priceCurrencyCode")
                        try {
                            val isUserHasAlreadyPurchasedSku =
                                alreadyPurchasedToken!!.isEmpty() || getSubsUnitId(
                                    3
                                ) != alreadyPurchasedToken
                            if (isUserHasAlreadyPurchasedSku) {
                                Log.i(
                                    TAG,
                                    " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> "
                                )


                                prefsManager.setSilverPlanSkuDetails(gsonS!!.toJson(
                                        innerSkuDetails,
                                        SkuDetails::class.java
                                    ))


                            } else {
                                val userOwnedSkuDetails = gsonS!!.fromJson(
                                    prefsManager.getSilverPlanSkuDetails(), SkuDetails::class.java
                                )
                                if (userOwnedSkuDetails == null || userOwnedSkuDetails.priceAmountMicros >= priceAmountMicros) {
                                    Log.i(
                                        TAG,
                                        " >>> onSkuDetailsResponse <<< : setActiveSilverPriceSkuDetails -> "
                                    )


                                    prefsManager.setSilverPlanSkuDetails(gsonS!!.toJson(
                                            innerSkuDetails,
                                            SkuDetails::class.java
                                        ))


                                } else {
                                    newSkuDetails = innerSkuDetails
                                    Log.i(
                                        TAG,
                                        "querySubs: " +
                                                "onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuParseError(3, e)
                        }
                    } else if (getSubsUnitId(4) == latestSku) {
                        Log.e(TAG, "GOLD_PLAN Currant Price : $originalPrice")
                        Log.e(
                            TAG,
                            "GOLD_PLAN Currant price_amount_micros : $priceAmountMicros"
                        )
                        Log.e(TAG, "GOLD_PLAN Currant Currency : $priceCurrencyCode")
                        try {
                            val isUserHasAlreadyPurchasedSku =
                                alreadyPurchasedToken!!.isEmpty() || getSubsUnitId(
                                    4
                                ) != alreadyPurchasedToken
                            if (isUserHasAlreadyPurchasedSku) {
                                Log.i(
                                    TAG,
                                    " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> "
                                )


                                prefsManager.setGoldPlanSkuDetails(gsonS!!.toJson(
                                        innerSkuDetails,
                                        SkuDetails::class.java
                                    ))


                            } else {
                                val userOwnedSkuDetails = gsonS!!.fromJson(
                                    prefsManager.getGoldPlanSkuDetails(), SkuDetails::class.java
                                )
                                if (userOwnedSkuDetails == null || userOwnedSkuDetails.priceAmountMicros >= priceAmountMicros) {
                                    Log.i(
                                        TAG,
                                        " >>> onSkuDetailsResponse <<< : setActiveTwelveMonthlyPriceSkuDetails -> "
                                    )


                                    prefsManager.setGoldPlanSkuDetails(gsonS!!.toJson(
                                            innerSkuDetails,
                                            SkuDetails::class.java
                                        ))


                                } else {
                                    newSkuDetails = innerSkuDetails
                                    Log.i(
                                        TAG,
                                        "querySubs: " +
                                                "onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuParseError(3, e)
                        }
                    }
                    else if (getSubsUnitId(5) == latestSku) {
                        Log.e(TAG, "SILVER_PLAN Currant Price : $originalPrice")
                        Log.e(
                            TAG,
                            "SILVER_PLAN Currant price_amount_micros : $priceAmountMicros"
                        )
                        Log.e(TAG, "SILVER_PLAN Currant Currency : $priceCurrencyCode")
                        try {
                            val isUserHasAlreadyPurchasedSku =
                                alreadyPurchasedToken!!.isEmpty() || getSubsUnitId(
                                    5
                                ) != alreadyPurchasedToken
                            if (isUserHasAlreadyPurchasedSku) {
                                Log.i(
                                    TAG,
                                    " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> "
                                )


                                prefsManager.setDiamondPlanSkuDetails(gsonS!!.toJson(
                                        innerSkuDetails,
                                        SkuDetails::class.java
                                    ))


                            } else {
                                val userOwnedSkuDetails = gsonS!!.fromJson(
                                    prefsManager.getDiamondPlanSkuDetails(), SkuDetails::class.java
                                )
                                if (userOwnedSkuDetails == null || userOwnedSkuDetails.priceAmountMicros >= priceAmountMicros) {
                                    Log.i(
                                        TAG,
                                        " >>> onSkuDetailsResponse <<< : setActiveDiamondPriceSkuDetails -> "
                                    )


                                    prefsManager.setDiamondPlanSkuDetails(gsonS!!.toJson(
                                            innerSkuDetails,
                                            SkuDetails::class.java
                                        ))


                                } else {
                                    newSkuDetails = innerSkuDetails
                                    Log.i(
                                        TAG,
                                        "querySubs: " +
                                                "onSkuDetailsResponse: user has purchased yearly subscription and price changed"
                                    )
                                }
                            }
                        } catch (e: Throwable) {
                            reportSkuParseError(3, e)
                        }
                    }
                }
            }
            // When a price has risen, the purchase query is skipped this round. Otherwise
            // queryPurchases(true) refreshes ownership now that the prices are cached.
            if (newSkuDetails != null) {
                billingManager.showPriceChangedDialog(newSkuDetails)
            } else {
                billingManager.queryPurchases(true)
            }
            if (!isDestroyed && !isFinishing) {
                // After caching, a ScreenUpdateTask built from this activity runs on the main
                // thread, provided the activity is still alive.
                runOnUiThread(ScreenUpdateTask(this, 22))
            }
        } else {
            Log.e(TAG, "skuDetailsList is null")
        }
    }

    /**
     * Builds a non-fatal report from the exception message, the app name, a -1 response code and
     * the cached JSON of the given tier, then records it in Crashlytics. A planType outside 1 to 5
     * leaves the plan details as just "Price Details of".
     */
    private fun reportSkuParseError(planType: Int, e: Throwable) {
        val exception_msg =
            "Query Inventory getting a crash while parsing Json from session.\n --Crash Report: " + e.message
        // Despite the name, this holds the app name, not the package name.
        val packageName = appName
        var planDetails = "Price Details of"
        if (planType == 1) {
            planDetails = "$planDetails BASIC_PLAN : " + prefsManager.getBasicPlanSkuDetails()
        } else if (planType == 2) {
            planDetails =
                "$planDetails STANDARD_PLAN : " + prefsManager.getStandardPlanSkuDetails()
        } else if (planType == 3) {
            planDetails =
                "$planDetails SILVER_PLAN : " + prefsManager.getSilverPlanSkuDetails()
        } else if (planType == 4) {
            planDetails = "$planDetails GOLD_PLAN : " + prefsManager.getGoldPlanSkuDetails()
        } else if (planType == 5) {
            planDetails =
                "$planDetails DIAMOND_PLAN : " + prefsManager.getDiamondPlanSkuDetails()
        }
        val message = AppUtils.buildFatalErrorMessage(
            "Query Inventory",
            "onSkuDetailsResponse()",
            exception_msg,
            -1,
            packageName,
            planDetails
        )
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
        }
    }

    /**
     * Shows the localized one-time price from the cached SkuDetails. It falls back to the resource
     * defaults when nothing is cached or the JSON parses to null. A whole-number price loses its
     * ".00": 199,000,000 micros is 199.0, so "$199.00" shows as "$199", while 1,990,000 micros
     * keeps "$1.99".
     */
    private fun updateInAppPriceByCurrency() {
        Log.i(TAG, "updateInAppPriceByCurrency: ")
        if (prefsManager.preferences.getString(
                "remove_ads_purchase_details",
                ""
            )!!.length != 0
        ) {
            // Nothing catches a JsonSyntaxException here, so a malformed cache throws out of this
            // method.
            val lifeTimeSkuDetails = gsonS!!.fromJson(
                prefsManager.preferences.getString(
                    "remove_ads_purchase_details",
                    ""
                ), SkuDetails::class.java
            )
            if (lifeTimeSkuDetails != null) {
                if (txtOneTimePrice != null) {
                    val originalPrice = lifeTimeSkuDetails.priceAmountMicros.toFloat() / 1000000
                    val price = lifeTimeSkuDetails.price
                    // drop a ".00" suffix when the price is a whole number
                    txtOneTimePrice!!.text =
                        if (originalPrice % 1f == 0f) price.replace(".00", "") else price
                }
            } else {
                Log.i(
                    TAG,
                    "updateInAppPriceByCurrency: lifeTimeSkuDetails==null then setDefault Price OneTime purchase UI"
                )
                setDefaultInAppPrice()
            }
        } else {
            Log.i(TAG, "updateInAppPriceByCurrency: setDefault Price OneTime purchase UI")
            setDefaultInAppPrice()
        }
    }

    /**
     * Evaluates selectedUnitId and the preferences getter, then logs. It changes no view, even
     * though it runs whenever the tier list is shown or a tier is tapped.
     */
    private fun enablePurchaseBtnSubsContinue() {
        Log.i(TAG, "updateSubsPurchaseButton: ")
        selectedUnitId
        prefsManager
        Log.i(TAG, "updateSubsPurchaseButton:btnContinue due to  isPurchasedAdFree=FALSE")
        Log.i(TAG, "enablePurchaseBtnSubsContinue: ")
    }

    /**
     * Resets the stored purchase state and shows the purchase layout for the app type again.
     * Clearing the saved purchase means the next tier tap buys directly instead of opening
     * subscription management. A pending restore is answered with the nothing-to-restore message.
     */
    fun onUserHasNotPurchased(isOnCreate: Boolean) {
        Log.i(TAG, "userHasNotPurchase: ")
        Log.e(TAG, "*************** User has not Purchase version *****************")
        prefsManager.setPurchaseDetails("")
        prefsManager.setPurchased(false)
        // With isOnCreate false, the current type and selection stay as the user last set them.
        setCurrentPurchaseType(isOnCreate)
        if (billingManager.retryScheduled) {
            billingManager.retryScheduled = false
            showSnackBar(nothingToRestoreMessage)
        }
        if (isApplicationPurchaseTypeInApp) {
            Log.i(TAG, "userHasNotPurchase: isApplicationPurchaseTypeInApp()")
            showInAppPurchaseUi()
        } else if (isApplicationPurchaseTypeSubs) {
            Log.i(TAG, "userHasNotPurchase: isApplicationPurchaseTypeSubs()")
            showSubsPurchaseUi()
        } else if (isApplicationPurchaseTypeBoth) {
            Log.i(TAG, "userHasNotPurchase: isApplicationPurchaseTypeBoth()")
            showBothPurchaseUi()
        }
    }

    /**
     * Switches to the purchased layout. It stores the purchased flag, hides both purchase cards,
     * their buttons and the purchase container, and shows the success panel. The panel is hidden
     * first and shown again later in the method, so it ends up visible.
     */
    fun onUserHasPurchasedInApp() {
        Log.i(TAG, "userHasPurchasedPremiumInApp: ")
        prefsManager.setPurchased(true)
        disableBtnInApp()
        Log.i(TAG, "disableInApp: ")
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased!!.visibility = View.GONE
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase!!.visibility = View.GONE
        }
        disableBtnSubs()
        disableSubs()
        Log.i(TAG, "hidePurchaseFlow: ")
        if (viewAllPurchase != null) {
            viewAllPurchase!!.visibility = View.GONE
        }
        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg!!.visibility = View.GONE
        }
        Log.i(TAG, "enableSuccessInAppPurchase: ")
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased!!.visibility = View.VISIBLE
        }
        Log.e(TAG, "enableConsumeBtnIfRequired: ")
        Log.i(TAG, "updateInAppPurchaseButton: laybtnConsume HIDE")
        Log.i(TAG, "disableBtnConsume: ")
        if (laybtnConsume != null) {
            laybtnConsume!!.visibility = View.GONE
        }
    }

    /**
     * Clears the in-progress mark and answers a pending restore with the retry message. It then
     * builds a crash report string from errorSource and responseCode and reacts according to the
     * BillingClient response code.
     */
    override fun onPurchaseError(responseCode: Int, errorSource: Int, msg: String) {
        purchaseInProgress = false
        if (billingManager.retryScheduled) {
            Log.i(
                TAG,
                " >>> onQueryPurchasesFailed <<< : isFromBtnRestore : -> TRUE"
            )
            billingManager.retryScheduled = false
            showSnackBar(restoreRetryMessage) // this is for Restore Purchase
        }
        var callbackName = ""
        val functionName: String
        val myMessage: String
        // errorSource 0 covers connection and flow-launch failures, and 1 covers a purchase query.
        // Any other value leaves the function name and message empty.
        when (errorSource) {
            0 -> {
                functionName = "establishConnection "
                callbackName = "onPurchasesUpdated()"
                myMessage = "Error occurred while BillingClient establish OR Purchase flow lunch failed."
            }
            1 -> {
                functionName = "queryPurchasesAsync "
                callbackName = "onQueryPurchasesResponse()"
                myMessage = "Error occurred while QueryPurchase failed."
            }
            else -> {
                functionName = ""
                myMessage = ""
            }
        }
        val exception_msg = AppUtils.buildFatalErrorMessage(
            functionName,
            callbackName,
            myMessage,
            responseCode,
            appName,
            msg
        )
        // Billing response codes.
        when (responseCode) {
            -2, -1, 2, 4, 8 -> {
                // FEATURE_NOT_SUPPORTED, SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE,
                // ITEM_UNAVAILABLE and ITEM_NOT_OWNED are shown to the user as a snackbar and are
                // not reported.
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_msg")
                showSnackBar(msg)
            }
            // USER_CANCELED is only logged, so backing out of the Play sheet shows nothing.
            1 -> Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
            // BILLING_UNAVAILABLE is reported to Crashlytics, and the stored purchased flag is
            // left unchanged.
            3 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_msg")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_msg))
                }
                prefsManager
                Log.i(TAG, "setPurchaseStateAfterBillingError 1 : APP IS NOT PURCHASED !!")
            }
            // DEVELOPER_ERROR and ERROR are reported without any message to the user.
            5, 6 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_msg")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_msg))
                }
            }
            // ITEM_ALREADY_OWNED is treated as a purchase: the in-app purchased layout when the
            // current type is in-app, otherwise the stored purchased flag.
            7 -> {
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
                Log.i(TAG, "userHasAlreadyOwnedPremium: ")
                if (isCurrentPurchaseTypeInApp) {
                    onUserHasPurchasedInApp()
                } else {
                    Log.i(TAG, "userHasPurchasedPremiumSubs: ")
                    prefsManager.setPurchased(true)
                    enablePurchaseBtnSubsContinue()
                }
            }
            else -> {
                // Every other response code is logged and reported to Crashlytics.
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : message : -> $msg")
                Log.i(TAG, " >>> onQueryPurchasesFailed <<< : exception_msg : -> $exception_msg")
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception(exception_msg))
                }
            }
        }
    }

    /**
     * On acceptance, caches the accepted SkuDetails under the tier whose id matches. The next
     * onSkuDetailsResponse then compares against the accepted price and does not raise the dialog
     * again for it. A null billingResult falls to the else branch.
     */
    override fun onPriceChangeResult(billingResult: BillingResult?, skuDetails: SkuDetails?) {
        // Local values equal to BillingResponseCode.OK and USER_CANCELED.
        val RESULT_OK = 0
        val RESULT_USER_CANCELED = 1
        when (billingResult?.responseCode) {
            RESULT_OK -> {
                Log.i(TAG, "onPriceChangeConfirmationResult: new Price Accepted.")
                if (skuDetails != null && skuDetails.sku != null && skuDetails.sku.isEmpty() == false) {
                    // Only the five tier ids are matched, so details for the ad-free product are
                    // not cached here.
                    val commonUnitId = skuDetails.sku
                    if (commonUnitId == getSubsUnitId(1)) {

                        prefsManager.setBasicPlanSkuDetails(gsonS!!.toJson(
                                skuDetails,
                                SkuDetails::class.java
                            ))

                    } else if (commonUnitId == getSubsUnitId(2)) {

                        prefsManager.setStandardPlanSkuDetails(gsonS!!.toJson(
                                skuDetails,
                                SkuDetails::class.java
                            ))

                    } else if (commonUnitId == getSubsUnitId(3)) {

                        prefsManager.setSilverPlanSkuDetails(gsonS!!.toJson(
                                skuDetails,
                                SkuDetails::class.java
                            ))

                    } else if (commonUnitId == getSubsUnitId(4)) {

                        prefsManager.setGoldPlanSkuDetails(gsonS!!.toJson(
                                skuDetails,
                                SkuDetails::class.java
                            ))

                    } else if (commonUnitId == getSubsUnitId(5)) {

                        prefsManager.setDiamondPlanSkuDetails(gsonS!!.toJson(
                                skuDetails,
                                SkuDetails::class.java
                            ))

                    }
                }
            }
            RESULT_USER_CANCELED -> {
                Log.i(TAG, "onPriceChangeConfirmationResult: new Price Canceled.")
            }
            else -> {
                Log.i(
                    TAG,
                    "onPriceChangeConfirmationResult: billingResult.getDebugMessage():  " + billingResult?.debugMessage
                )
                Log.i(
                    TAG,
                    "onPriceChangeConfirmationResult: new Price Canceled due to other reason."
                )
            }
        }
    }

    /**
     * Logs and forwards to the superclass; no result is handled here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG, "**onActivityResult() of Fragment**")
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("NonConstantResourceId")
    public override fun onClick(view: View) {
        val switchVariable: View = view
        when (switchVariable.getId()) {
            R.id.btnBack -> {
                Log.i(TAG, "onClick: btnClose")
                if (!isDestroyed && !isFinishing) {

                    finish()

                }
            }

            // Buys the tier already held in selectedPlanType. The go button and the subscription
            // button share this path.
            R.id.btnGo, R.id.btnSubsPurchase -> {
                Log.i(TAG, "onClick: btnSubsPurchase")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed
                    currentPurchaseType = subsPurchaseType
                    launchSubsPurchaseFlow()
                }
                // Local copies let the null check and the post see the same values.
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, 800)
                }
            }
            R.id.btnInAppPurchase -> {
                Log.i(TAG, "onClick: btnInAppPurchase")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed
                    currentPurchaseType = inAppPurchaseType
                    launchInAppPurchaseFlow()
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, 800)
                }
            }
            // Tier rows launch only when a different tier is chosen. Tapping the selected tier
            // still disables clicks and sets the type to subs, but launches nothing. Example: with
            // selection 1, tapping standard sets selectedPlanType to 2 and starts the standard
            // flow, and the timeout task is posted after 1000 ms.
            R.id.layBasic -> {
                Log.i(TAG, "onClick: layOneMonths : $clickEnabled")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed
                    currentPurchaseType = subsPurchaseType
                    if (selectedPlanType != 1) {
                        selectedPlanType = 1
                        enablePurchaseBtnSubsContinue()
                        updateSubsPurchaseButton()
                        clickDelayMs = 1000 // Set the desired delay in milliseconds
                        launchSubsPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, clickDelayMs)
                }
            }
            // Same pattern for the diamond tier (5).
            R.id.layDiamond -> {
                Log.i(TAG, "onClick: layDiamond")
                if (clickEnabled) {
                    clickEnabled =
                        false // Disable further clicks until the current one is processed

                    currentPurchaseType = subsPurchaseType

                    if (selectedPlanType != 5) {
                        selectedPlanType = 5
                        enablePurchaseBtnSubsContinue()
                        updateSubsPurchaseButton()
                        clickDelayMs = 1000 // Set the desired delay in milliseconds

                        launchSubsPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, clickDelayMs)
                }
            }
            // Same pattern for the gold tier (4).
            R.id.layGold -> {
                Log.i(TAG, "onClick: layGold")
                if (clickEnabled) {
                    clickEnabled =
                        false // Disable further clicks until the current one is processed

                    currentPurchaseType = subsPurchaseType

                    if (selectedPlanType != 4) {
                        selectedPlanType = 4
                        enablePurchaseBtnSubsContinue()
                        updateSubsPurchaseButton()
                        clickDelayMs = 1000 // Set the desired delay in milliseconds
                        launchSubsPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, clickDelayMs)
                }
            }
            // The one-time card launches only when the current type is not already in-app, and it
            // switches the selection to 6. Once in-app is current, tapping the card again launches
            // nothing.
            R.id.layOneTime -> {
                Log.i(TAG, "onClick: layOneTime")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed

                    if (!isCurrentPurchaseTypeInApp) {
                        currentPurchaseType = inAppPurchaseType
                        selectedPlanType = 6
                        Log.i(TAG, "selectInAppUI: One time purchase UI updated")
                        enableBtnInApp()
                        launchInAppPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, 800)
                }
            }
            // Same pattern for the silver tier (3).
            R.id.laySilver -> {
                Log.i(TAG, "onClick: laySilver")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed

                    currentPurchaseType = subsPurchaseType

                    if (selectedPlanType != 3) {
                        selectedPlanType = 3
                        enablePurchaseBtnSubsContinue()
                        updateSubsPurchaseButton()
                        clickDelayMs = 1000 // Set the desired delay in milliseconds

                        launchSubsPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, clickDelayMs)
                }
            }
            // Same pattern for the standard tier (2).
            R.id.layStandard -> {
                Log.i(TAG, "onClick: layStandard")
                if (clickEnabled) {
                    clickEnabled = false // Disable further clicks until the current one is processed

                    currentPurchaseType = subsPurchaseType

                    if (selectedPlanType != 2) {
                        selectedPlanType = 2
                        enablePurchaseBtnSubsContinue()
                        updateSubsPurchaseButton()
                        clickDelayMs = 1000 // Set the desired delay in milliseconds
                        launchSubsPurchaseFlow()
                    }
                }
                val currentHandler = handler
                val timeoutTask = purchaseTimeoutTask
                if (currentHandler != null && timeoutTask != null) {
                    currentHandler.postDelayed(timeoutTask, clickDelayMs)
                }
            }
            // The consume row only logs.
            R.id.laybtnConsume -> Log.i(TAG, "onClick: laybtnConsume")
            // Restore sets retryScheduled and forces a purchase query. The callback that answers
            // (purchase found, none found, error or retries exhausted) shows its message and
            // clears the flag.
            R.id.txtViewRestorePurchase -> {
                Log.i(TAG, "onClick: txtViewRestorePurchase")
                Log.i(TAG, "launchBtnRestorePurchaseFlow: ")
                val manager = billingManager
                manager.retryScheduled = true
                manager.queryPurchases(true)
            }
        }
    }

    /**
     * Setup order matters. The resources and setCurrentPurchaseType run before setContentView
     * because they need no views, and the listener and SKU lists are set before queryInventory.
     * The plan extra is parsed last, so its purchaseId overrides selectedPlanType after
     * currentPurchaseType was already derived from the resource default.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false,this@PlayStorePurchaseActivity_PGA)
        this.gsonS


        decimalFormat = DecimalFormat()
        decimalFormat!!.maximumFractionDigits = 2

        appName = this.getString(R.string.app_name)
        basicPurchaseId = this.getString(R.string.BASIC_PURCHASE_ID)
        standardPurchaseId = this.getString(R.string.STANDARD_PURCHASE_ID)
        silverPurchaseId = this.getString(R.string.SILVER_PURCHASE_ID)
        goldPurchaseId = this.getString(R.string.GOLD_PURCHASE_ID)
        diamondPurchaseId = this.getString(R.string.DIAMOND_PURCHASE_ID)
        adFreePurchaseId = this.getString(R.string.PURCHASE_ID_AD_FREE)
        val unitIDBasicAmount = this.getString(R.string.BASIC_PURCHASE_AMOUNT)
        val unitIDStandardAmount = this.getString(R.string.STANDARD_PURCHASE_AMOUNT)
        val unitIDSilverAmount = this.getString(R.string.SILVER_PURCHASE_AMOUNT)
        val unitIDGoldAmount = this.getString(R.string.GOLD_PURCHASE_AMOUNT)
        val unitIDDiamondAmount = this.getString(R.string.DIAMOND_PURCHASE_AMOUNT)
        lifeTimePriceText = this.getString(R.string.LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY)
        inAppPurchaseType = this.getString(R.string.INAPP)
        subsPurchaseType = this.getString(R.string.SUBS)
        bothPurchaseType = this.getString(R.string.BOTH)
        applicationPurchaseType = this.getString(R.string.APPLICATION_PURCHASE_TYPE)
        // The resource must hold an integer; otherwise toInt throws NumberFormatException before
        // the layout is even set.
        selectedPlanType = getString(R.string.DEFAULT_PURCHASE_SELECTION).toInt()
        defaultPurchaseSelection = selectedPlanType
        val priceCurrencyCode = this.getString(R.string.PRICE_CURRENCY)
        val twelveMonthlyOfferLabel = this.getString(R.string.TWELVE_MONTH_OFFER_LABEL)
        lifeTimeOfferLabel = this.getString(R.string.LIFE_TIME_OFFER_LABEL)
        defaultLifeTimeOffer = this.getString(R.string.DEFAULT_LIFE_TIME_OFFER)
        noConnectionMessage = this.getString(R.string.err_no_unable_to_connect)
        restoreRetryMessage = this.getString(R.string.purchase_restore_try_again)
        val btnContinue = this.getString(R.string.btnContinue)
        val btnManageSubscription = this.getString(R.string.btnManageSubscriptions)
        val btnReSubscribeString = this.getString(R.string.btnResubscribe)
        val btnConsumeString = this.getString(R.string.btnConsume)

        restoredSuccessMessage = getString(R.string.purchase_text_restored_successfully);
        nothingToRestoreMessage = getString(R.string.purchase_text_nothing_to_restore);
        // Runs with the resource default, before the plan extra can change the selection.
        setCurrentPurchaseType(true)
        setContentView(R.layout.activity_pga_play_store_purchase)


        // The one-time card is looked up by the layOneTime id, which is also the id onClick
        // dispatches on.
        containerOneTime = findViewById(R.id.layOneTime)


        imagePlan = findViewById(R.id.imagePlan)
        layBasic = findViewById(R.id.layBasic)

        layParentBasic = findViewById(R.id.layParentBasic)
        txtBasicFullPrice = findViewById(R.id.txtBasicFullPrice)
        txtBasicOfferLabel = findViewById(R.id.txtBasicOfferLable)

        layStandard = findViewById(R.id.layStandard)
        layParentStandard = findViewById(R.id.layParentStandard)
        txtStandardFullPrice = findViewById(R.id.txtStandardFullPrice)
        txtStandardOfferLabel = findViewById(R.id.txtStandardOfferLable)

        laySilver = findViewById(R.id.laySilver)
        layParentSilver = findViewById(R.id.layParentSilver)
        txtSilverFullPrice = findViewById(R.id.txtSilverFullPrice)
        txtSilverOfferLabel = findViewById(R.id.txtSilverOfferLable)

        layGold = findViewById(R.id.layGold)
        layParentGold = findViewById(R.id.layParentGold)

        val txtGoldFullPrice = findViewById<TextView>(R.id.txtGoldFullPrice)
        val txtGoldOfferLabel = findViewById<TextView>(R.id.txtGoldOfferLable)

        layDiamond = findViewById(R.id.layDiamond)
        layParentDiamond = findViewById(R.id.layParentDiamond)

        val txtDiamondFullPrice = findViewById<TextView>(R.id.txtDiamondFullPrice)
        val txtDiamondOfferLabel = findViewById<TextView>(R.id.txtDiamondOfferLable)

        txtOneTimePrice = findViewById(R.id.txtOneTimePurchasePrice)
        txtOneTimeHeader = findViewById(R.id.txtOneTimePurchaseHeaderText)
        txtOneTimeOfferLabel = findViewById(R.id.txtOneTimeOfferLable)
        containerOneTimePurchase = findViewById(R.id.containerOneTimePurchase)
        txtOneTimeOffer = findViewById(R.id.txtOneTimeOffer)
        laySuccessOneTimePurchased = findViewById(R.id.laySuccessOneTimePurchased)
        containerSubPurchase = findViewById(R.id.containerSubPurchase)
        btnInAppPurchase = findViewById(R.id.btnInAppPurchase)
        btnConsume = findViewById(R.id.btnConsume)
        btnSubsPurchase = findViewById(R.id.btnSubsPurchase)
        laybtnSubsPurchase = findViewById(R.id.laybtnSubsPurchase)
        laybtnInAppPurchase = findViewById(R.id.laybtnInAppPurchase)
        laybtnConsume = findViewById(R.id.laybtnConsume)
        viewAllPurchase = findViewById(R.id.viewAllPurchase)
        shimmerContainer = findViewById(R.id.shimmer_view_container)
        relativeWhiteSimmerBg = findViewById(R.id.relativeWhiteSimmerBg)
        txtViewRestorePurchase = findViewById(R.id.txtViewRestorePurchase)
        btnBack = findViewById(R.id.btnBack)
        val btnDummy = findViewById<TextView>(R.id.title)
        txtPlanName = findViewById(R.id.txtPlanName)
        txtPlanSpeed = findViewById(R.id.txtPlanSpeed)
        txtPlanWithdrawal = findViewById(R.id.txtPlanWithdrawal)
        txtValidity = findViewById(R.id.txtValidity)
        txtContract = findViewById(R.id.txtContract123)
        btnGo = findViewById(R.id.btnGo)
        btnBack = findViewById(R.id.btnBack)
        hideView = findViewById(R.id.hideView)

        val publicPrivacyPolicy = findViewById<TextView>(R.id.privacyPolicy)
        val publicTermOfUse= findViewById<TextView>(R.id.termsOfUse)


        // findViewById returns null when the layout lacks the view, so the listener call sits in a
        // try. The resulting exception is printed instead of crashing the screen.
        try {
            publicPrivacyPolicy.setOnClickListener(ScreenClickListener(this, 12))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            publicTermOfUse.setOnClickListener(TermsOfUseClickListener(this, 15))
        } catch (e: Exception) {
            e.printStackTrace()
        }



        val handler = Handler()
        // The no-argument Handler constructor binds to the calling thread's looper, which is the
        // main thread here.
        this.handler = Handler()
        // Created once per activity and posted after every purchase tap. onDestroy removes pending
        // posts.
        purchaseTimeoutTask = PurchaseActivityRunnable(this, 1)

        paymentsDatabaseRef = FirebaseDatabase.getInstance().getReference("paymentsData_success_INAPP")

        // Keep the number of stored payment records up to date
        paymentsDatabaseRef!!.addValueEventListener(object : ValueEventListener {
            // Each change to the node replaces subscriberCount with the current child count.
            // Errors only log and leave the last count in place.
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.i(TAG, "onDataChange: ${snapshot.childrenCount}")
                subscriberCount = snapshot.childrenCount

            }

            override fun onCancelled(e: DatabaseError) {
                Log.i(TAG, "onCancelled: $e")

            }
        })

        // Add click listener to the buttons.
        if (layBasic != null &&
            btnGo != null &&
            btnBack != null &&
            layStandard != null &&
            laySilver != null &&
            layGold != null &&
            layDiamond != null &&

            containerOneTime != null &&
            btnInAppPurchase != null &&
            laybtnConsume != null &&
            btnSubsPurchase != null &&
            txtViewRestorePurchase != null
        ) {
            // Listeners are attached only when every view above was found, so one missing view
            // leaves all of these buttons inert.
            layBasic!!.setOnClickListener(this)
            layStandard!!.setOnClickListener(this)
            laySilver!!.setOnClickListener(this)
            layGold!!.setOnClickListener(this)
            layDiamond!!.setOnClickListener(this)
            btnGo!!.setOnClickListener(this)

            containerOneTime!!.setOnClickListener(this)
            btnInAppPurchase!!.setOnClickListener(this)
            laybtnConsume!!.setOnClickListener(this)
            btnSubsPurchase!!.setOnClickListener(this)
            txtViewRestorePurchase!!.setOnClickListener(this)
            btnBack!!.setOnClickListener(this)
        }

        // for record [start]
        paymentRecord = PaymentRecord()
        // for record [end]




        if (isApplicationPurchaseTypeInApp) {
            // The purchase UI is laid out from the app type before billing is touched. It uses
            // cached prices or resource defaults until fresh details arrive.
            Log.i(TAG, "onViewCreated: isApplicationPurchaseTypeInApp")
            showInAppPurchaseUi()
        } else if (isApplicationPurchaseTypeSubs) {
            Log.i(TAG, "onViewCreated: isApplicationPurchaseTypeSubs")
            showSubsPurchaseUi()
        } else if (isApplicationPurchaseTypeBoth) {
            Log.i(TAG, "onViewCreated: isApplicationPurchaseTypeBoth ")
            showBothPurchaseUi()
        }
        // Reads the preferences getter and logs; nothing else.
        setDefaultSelectionIfPurchase()
        // Registered before setSkuList and queryInventory, so the query results reach this
        // activity.
        billingManager.setBillingUpdatesListener(
            this,
            this
        )


        // Each list gets only the ids for the product kinds the app type sells, and empty tier ids
        // are skipped. For example, an app with two tier ids configured queries two subscriptions.
        val inAppSkuList = ArrayList<String?>()
        val subscriptionSkuList = ArrayList<String>()

        // read data and add into sku list
        if (this.isApplicationPurchaseTypeInApp) {
            inAppSkuList.add(adFreePurchaseId)
        } else if (this.isApplicationPurchaseTypeSubs) {
            val basicId = getSubsUnitId(1)
            if (basicId != null && basicId.isEmpty() == false) {
                subscriptionSkuList.add(basicId)
            }
            val standardId = getSubsUnitId(2)
            if (standardId != null && standardId.isEmpty() == false) {
                subscriptionSkuList.add(standardId)
            }
            val silverId = getSubsUnitId(3)
            if (silverId != null && silverId.isEmpty() == false) {
                subscriptionSkuList.add(silverId)
            }
            val goldId = getSubsUnitId(4)
            if (goldId != null && goldId.isEmpty() == false) {
                subscriptionSkuList.add(goldId)
            }
            val diamondId = getSubsUnitId(5)
            if (diamondId != null && diamondId.isEmpty() == false) {
                subscriptionSkuList.add(diamondId)
            }
        } else if (this.isApplicationPurchaseTypeBoth) {
            inAppSkuList.add(adFreePurchaseId)
            val basicId = getSubsUnitId(1)
            if (basicId != null && basicId.isEmpty() == false) {
                subscriptionSkuList.add(basicId)
            }
            val standardId = getSubsUnitId(2)
            if (standardId != null && standardId.isEmpty() == false) {
                subscriptionSkuList.add(standardId)
            }
            val silverId = getSubsUnitId(3)
            if (silverId != null && silverId.isEmpty() == false) {
                subscriptionSkuList.add(silverId)
            }
            val goldId = getSubsUnitId(4)
            if (goldId != null && goldId.isEmpty() == false) {
                subscriptionSkuList.add(goldId)
            }
            val diamondId = getSubsUnitId(5)
            if (diamondId != null && diamondId.isEmpty() == false) {
                subscriptionSkuList.add(diamondId)
            }
        }
        billingManager.setSkuList(inAppSkuList, subscriptionSkuList)
        // Called only after setSkuList, so the query covers the lists just built.
        billingManager.queryInventory(true)


        val intent: Intent? = intent
        if (intent != null) {
            // A missing extra gives null, Gson turns that into a null plan, and the plan section
            // is skipped.
            val planJson: String? = intent.getStringExtra("planItem")
            selectedPlan = gsonS!!.fromJson(planJson, PlanData::class.java)
            Log.i(TAG, "onCreate: planItem : " + selectedPlan)
            val plan: PlanData? = selectedPlan;
            if (plan != null) {
                // Example: speed 3 and contract 30 show as "3x" and "30 Days".
                val valiDay: String = "${plan.speed.toString()}x"
                val contractDay: String = "${plan.contract.toString()} Days"
                planId = plan.id

                txtPlanName!!.text = "" + plan!!.planName
                Log.i(TAG, "onCreate:12345 " + plan.planName)

                txtValidity!!.text = "In Stock"
                txtPlanSpeed!!.setText("" + valiDay)
                txtContract!!.setText(
                    "" + contractDay
                )
                txtPlanWithdrawal!!.setText(plan.minimumWithdraw.toString())
                // Glide loads the plan image into imagePlan asynchronously.
                Glide.with(this).load(plan!!.imagePath).into(imagePlan!!)


                // The plan's purchaseId replaces both selections after the purchase UI and the SKU
                // query were already set up, so only later taps use it.
                planKey = plan.priceInApp
                selectedPlanType = plan.purchaseId
                defaultPurchaseSelection = plan.purchaseId

                // for record [start]
                paymentRecord.userId = SharedPreferencesManager.instance!!.getLoginData().getId().toString()
                // planKey!! throws if the plan carries no priceInApp, which aborts onCreate.
                paymentRecord.amount = planKey!!
                paymentRecord.paymentMethod = "In App"
                paymentRecord.title = txtPlanName!!.text.toString()
                paymentRecord.customerName = SharedPreferencesManager.instance!!.getLoginData().getName()
                paymentRecord.customerEmail = SharedPreferencesManager.instance!!.getLoginData().getEmail()
                paymentRecord.referralCode = SharedPreferencesManager.instance!!.referData?.referUser?.referralCode
                // for record [end]


            }

        }
        // With ads enabled, the banner helper gets the ad container and hideView. Otherwise
        // hideView is removed from the layout.
        if (prefsManager.getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeBannerAd(
                this@PlayStorePurchaseActivity_PGA,
                findViewById<FrameLayout>(R.id.bannerAdView),
                hideView!!// Pass the HideView reference
            )
        } else {
            hideView!!.visibility = View.GONE
        }

        Log.i(TAG, "onCreate: CURRANT_PURCHASE_TYPE : $currentPurchaseType")


    }

    /**
     * Releases view references and listeners and tells the manager to reset its view tags. Pending
     * timeout posts are removed so the task cannot run against a destroyed activity.
     */
    public override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "Destroying helper.")
        billingManager.resetViewTags()
        if (gson != null) {
            gson = null
        }
        if (decimalFormat != null) {
            decimalFormat = null
        }
        if (appName != null) {
            appName = null
        }
        if (shimmerContainer != null) {
            // ShimmerFrameLayout's detach hook is called directly before the reference is dropped.
            shimmerContainer!!.onDetachedFromWindow()
            shimmerContainer = null
        }

        // Removal needs both fields to be non-null, and they are cleared together.
        if (handler != null && purchaseTimeoutTask != null) {
            handler!!.removeCallbacks(purchaseTimeoutTask!!)
            handler = null
            purchaseTimeoutTask = null
        }

        if (laySilver != null) {
            laySilver!!.setOnClickListener(null)
            laySilver = null
        }
        if (layStandard != null) {
            layStandard!!.setOnClickListener(null)
            layStandard = null
        }
        if (layBasic != null) {
            layBasic!!.setOnClickListener(null)
            layBasic = null
        }
        if (containerOneTime != null) {
            containerOneTime!!.setOnClickListener(null)
            containerOneTime = null
        }
        if (txtSilverFullPrice != null) {
            txtSilverFullPrice = null
        }
        if (txtStandardFullPrice != null) {
            txtStandardFullPrice = null
        }
        if (btnSubsPurchase != null) {
            btnSubsPurchase = null
        }
        if (btnInAppPurchase != null) {
            btnInAppPurchase = null
        }
        if (btnConsume != null) {
            btnConsume = null
        }
        if (txtOneTimeOffer != null) {
            txtOneTimeOffer = null
        }
        if (viewAllPurchase != null) {
            viewAllPurchase!!.setOnClickListener(null)
            viewAllPurchase = null
        }
        if (laybtnInAppPurchase != null) {
            laybtnInAppPurchase!!.setOnClickListener(null)
            laybtnInAppPurchase = null
        }
        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg!!.setOnClickListener(null)
            relativeWhiteSimmerBg = null
        }
        if (layParentSilver != null) {
            layParentSilver!!.setOnClickListener(null)
            layParentSilver = null
        }
        if (layParentBasic != null) {
            layParentBasic!!.setOnClickListener(null)
            layParentBasic = null
        }
        if (layParentStandard != null) {
            layParentStandard!!.setOnClickListener(null)
            layParentStandard = null
        }
        if (laybtnSubsPurchase != null) {
            laybtnSubsPurchase!!.setOnClickListener(null)
            laybtnSubsPurchase = null
        }
        if (laybtnConsume != null) {
            laybtnConsume!!.setOnClickListener(null)
            laybtnConsume = null
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase!!.setOnClickListener(null)
            txtViewRestorePurchase = null
        }
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased = null
        }
        if (containerSubPurchase != null) {
            containerSubPurchase = null
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase = null
        }
        if (txtStandardOfferLabel != null) {
            txtStandardOfferLabel = null
        }
        if (txtBasicOfferLabel != null) {
            txtBasicOfferLabel = null
        }
        if (txtSilverOfferLabel != null) {
            txtSilverOfferLabel = null
        }
        if (txtOneTimeOfferLabel != null) {
            txtOneTimeOfferLabel = null
        }
        if (txtOneTimePrice != null) {
            txtOneTimePrice = null
        }
        if (txtBasicFullPrice != null) {
            txtBasicFullPrice = null
        }
        if (txtOneTimeHeader != null) {
            txtOneTimeHeader = null
        }
    }

    /**
     * Reads the preferences getter and logs; nothing else.
     */
    private fun setDefaultSelectionIfPurchase() {
        Log.i(TAG, "setDefaultSelectionIfPurchase: ")
        prefsManager
        Log.i(TAG, "setDefaultSelectionIfPurchase: purchase_Id : ")
    }

    /**
     * Refreshes ownership each time the screen comes back, for example after the Play subscription
     * page, unless the manager reports that it is busy. It passes false here, while the restore
     * tap passes true.
     */
    public override fun onResume() {
        super.onResume()
        if (!billingManager.busy) {
            Log.i(TAG, " >>> onResume <<< :  isProcessRunning -> FALSE")
            val manager = billingManager
            Log.i("PurchaseBillingClient", " >>> queryPurchases <<< :  : -> ")
            manager.queryPurchases(false)
        } else {
            Log.i(TAG, " >>> onResume <<< : isProcessRunning -> TRUE")
        }
    }

    public override fun onPause() {
        super.onPause()
    }


    /**
     * A successful connection only logs. Queries are started from onCreate and onResume.
     */
    override fun onBillingConnected() {
        Log.i(TAG, "onBillingClientSetupFinished()")
    }

    /**
     * Only logs.
     */
    override fun onPriceChangeCancelled() {
        Log.i(
            TAG, " >>> onPriceChangeConfirmationFailed <<< :  " +
                    "->  skuDetails || getBillingClient || activity getting null"
        )
    }

    /**
     * Clears the in-progress mark and, while the activity is alive, shows the no-connection
     * message. For a purchase query it also answers a pending restore with the retry message and
     * clears that flag.
     */
    override fun onRetryExhausted(retryComeFrom: PurchaseBillingManager.ConnectionRetryReason) {
        purchaseInProgress = false
        if (!isDestroyed && !isFinishing) {
            Log.i(
                TAG,
                " >>> onReBuildBillingClient <<< : showSnackBar -> "
            )
            showSnackBar(noConnectionMessage) // Initial Connection
        }
        if (retryComeFrom == PurchaseBillingManager.ConnectionRetryReason.QUERY_INVENTORY) {
            Log.i(
                TAG,
                " >>> retryComeFrom <<< : QUERY_INVENTORY -> "
            )
        } else if (retryComeFrom == PurchaseBillingManager.ConnectionRetryReason.QUERY_PURCHASE) {
            Log.i(
                TAG,
                " >>> retryComeFrom <<< : QUERY_PURCHASE -> "
            )
            val manager = billingManager
            if (manager.retryScheduled) {
                manager.retryScheduled = false
                showSnackBar(restoreRetryMessage) // this is for Restore Purchase
            }
        } else {
            Log.i(TAG, "<<< retryComeFrom >>>: NONE ")
        }
    }

    /**
     * Clears the in-progress mark and shows the given message as a snackbar.
     */
    override fun showMessage(message: String) {
        Log.i(
            TAG, " >>> onPurchaseFlowLaunchingFailed <<< : msg : -> " +
                    message
        )
        purchaseInProgress = false
        showSnackBar(message)
    }



    /**
     * Only an unavailable service produces a user message while the activity is alive. Other codes
     * and a null result are only logged.
     */
    override fun onSkuDetailsError(
        billingResult: BillingResult?,
        message: String
    ) {
        Log.i(
            TAG, " >>> onSkuDetailsFailed <<< :  -> message : " +
                    message
        )
        if (billingResult != null) {
            // 2: service unavailable
            if (billingResult.responseCode == 2 && !isDestroyed && !isFinishing) {
                showSnackBar(noConnectionMessage)
            }
        } else {
            Log.i(
                TAG, " >>> onSkuDetailsFailed <<< : " +
                        "billingResult Getting null  -> message : " + message
            )
        }
    }

    /**
     * Posts the app id, plan id and user key with the stored token. A response with a body sets
     * AppState's plan name and id again, and a failure is ignored. The callback can run after the
     * screen is gone and still dereferences selectedPlan.
     */
    private fun sendPlanRequest() {
        val params = HashMap<String, String?>()
        params.put("app_id", "7")
        params.put("plan_id", planId.toString())
        params.put("user_key", prefsManager.getLoginData().getUserKey())

        RetrofitServiceFactory.createSecondaryService()
            .addPlan(params, AppState.token)
            .enqueue(object : Callback<AddPlanResponse?> {

            override fun onResponse(call: Call<AddPlanResponse?>, response: Response<AddPlanResponse?>) {
                if (response.body() != null) {
                    AppState.planName = selectedPlan!!.planName
                    AppState.planId = selectedPlan!!.id
                }
            }

            override fun onFailure(call: Call<AddPlanResponse?>, t: Throwable) {
            }

        })

    }

    /**
     * Writes the record only when the app setting allows it. The key has the form "(count) status
     * Rs : amount : plan : method : time", for example "(12) Success Rs : 499 : Gold : In App :
     * <time>". Writing under an existing key overwrites that child.
     */
    private fun savePaymentRecord(paymentRecord: PaymentRecord) {
        if (prefsManager.getAppSetting().isIsShowPurchaseEntryInFirebase()) {
            try {
                // The "dd-MM-yyyy HH:mm:ss" format contains none of the characters Firebase
                // forbids in keys.
                val currentTime = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
                var key = "($subscriberCount) ${paymentRecord.status} Rs : ${paymentRecord.amount} : ${selectedPlan!!.planName} : ${paymentRecord.paymentMethod} : $currentTime"
                paymentRecord.recordId = key;
                paymentRecord.timestamp = currentTime;
                paymentsDatabaseRef!!.child(key).setValue(paymentRecord)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // If child() rejects the key, for example because an amount such as 4.99 puts a
                // '.' into it, the retry drops the amount. A plan name containing a forbidden
                // character fails both attempts, and those failures are only printed.
                try {
                    val currentTime = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
                    var key = "($subscriberCount) ${paymentRecord.status} : ${selectedPlan!!.planName} : ${paymentRecord.paymentMethod} : $currentTime"
                    paymentRecord.recordId = key;
                    paymentRecord.timestamp = currentTime;
                    paymentsDatabaseRef!!.child(key).setValue(paymentRecord)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

}
