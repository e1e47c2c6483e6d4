/*
 * Shows the user's balance and a withdrawal form, checks the entered address and amount, and posts
 * a withdrawal request through Retrofit. Taps on the history and go buttons only record
 * pendingAction and ask InterstitialAds to show; the real work happens in onClosed, which this
 * activity receives as its AdCloseListener. onClosed checks the inputs against the balance text in
 * pointsText and the plan minimum from the companion helpers, then calls submitWithdrawal, whose
 * callbacks report the result and restore the button and loader. Plans and settings are read from
 * the shared SharedPreferencesManager instance, which is created wherever it is null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Dialog.WithdrawSuccessDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Withdrawal.WithdrawalResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager
import com.evrafen.matic.blockchain.aiserver.databinding.WalletBaseBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class MyWalletActivity_PGA : AppCompatActivity(), View.OnClickListener, AdCloseListener {
    @JvmField
    var hasInternet = false
    lateinit var binding: WalletBaseBinding
    /**
     * Values for pendingAction. onClosed compares against them to choose between opening history
     * and submitting a withdrawal, and pendingAction starts as withdrawMode.
     */
    val withdrawMode = 1
    val historyMode = 2
    var pendingAction = withdrawMode

    /**
     * Holds the banner ad. It is passed to the ad helper when ads are on and set to GONE when they
     * are off.
     */
    lateinit var hideView: LinearLayout
    /**
     * The same instance is added to NetworkManager in onCreate and removed in onDestroy, so
     * removal matches the registration.
     */
    private val networkListener = WalletNetworkListener(this)
    companion object {
        const val initialIndex = 0
        /**
         * Builds the error text for a too-small amount. It uses the first plan whose id equals
         * AppState.planId, and the generic text when none matches.
         */
        fun getMinimumWithdrawalMessage(): String {
            // Finds the plan the same way as getMinimumWithdrawalAmount but returns the raw
            // minimumWithdraw text. A plan value of "0.50" is shown as 0.50 here and checked as
            // 50000000 there.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val plansSize = SharedPreferencesManager.instance.planList.size
            var minAmount = "2.0 Polygon"
            for (i in 0 until plansSize) {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                if (SharedPreferencesManager.instance.planList[i].id == AppState.planId) {
                    try {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        minAmount =
                            SharedPreferencesManager.instance.planList[i].minimumWithdraw + " Polygon"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returns at the first plan with a matching id, so later plans with the same
                    // id are ignored. The fallback text below has no unit suffix, unlike this one.
                    return "Please enter withdrawal amount minimum $minAmount."
                }
            }
            return "Please enter withdrawal amount minimum 2.0"
        }

        /**
         * Returns the minimum withdrawal in units of 10^-8, taken from the first plan whose id
         * equals AppState.planId.
         */
        fun getMinimumWithdrawalAmount(): Long {
            // The default is 2.0 scaled by 10^8. It is kept when no plan id equals AppState.planId, or when
            // minimumWithdraw does not parse as a number.
            var withdraw = 200000000L
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val plansSize = SharedPreferencesManager.instance.planList.size
            for (i in 0 until plansSize) {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                if (SharedPreferencesManager.instance.planList[i].id == AppState.planId) {
                    try {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        // Scales by 10^8 and truncates toward zero with toLong: "0.5" gives
                        // 50000000 and "1.25" gives 125000000. Text that is not a number throws
                        // NumberFormatException, which is caught, and the default stays.
                        withdraw =
                            (SharedPreferencesManager.instance.planList[i].minimumWithdraw.toDouble() * 100000000).toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Stops at the first matching plan even when its value failed to parse, so a
                    // later plan with the same id is never tried.
                    break
                }
            }
            return withdraw
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * History and go only record which action to run and show the interstitial. Validation,
     * navigation and the request all wait for onClosed, while back finishes at once.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnHistory -> {
                pendingAction = historyMode
                InterstitialAds.showInterstitial(this, this)
            }

            R.id.btnGo -> {
                pendingAction = withdrawMode
                InterstitialAds.showInterstitial(this, this)

            }

            R.id.btnBack -> finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<WalletBaseBinding>(this, R.layout.activity_pga_my_wallet)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this)
        hideView = findViewById(R.id.hideView)
        // The loader animation runs from creation. onClosed and the request callbacks only switch
        // its visibility against goImage.
        binding.loaderAnimation.cancelAnimation()
        binding.loaderAnimation.setAnimation(R.raw.loader)
        binding.loaderAnimation.playAnimation()
        binding.backImage.setOnClickListener(this)
        binding.btnHistory.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
        // Uses eight decimals in the default locale, which may write a comma: a balance of 1.5
        // becomes "1.50000000" or "1,50000000". onClosed parses this text back as the balance, so
        // this format and that parse must stay in step.
        binding.pointsText.text = String.format("%.8f", AppState.balance)
        // Below API 26 the balance heading and balance texts are drawn smaller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.txtPointHeading.setTextSize(14.0f)
            binding.pointsText.setTextSize(18.0f)
        }
        // Registration pairs with removeMonitor in onDestroy. startAll and stopAll in onResume and
        // onStop run monitoring only while the activity is visible.
        NetworkManager.Companion.getInstance(this).addMonitor(networkListener)
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val plansSize = SharedPreferencesManager.instance.planList.size
        // Each plan checked before a match writes the default text, and a match overwrites it and
        // breaks. With an empty plan list the loop never runs, and txtMinimum keeps whatever the
        // layout set.
        for (i in 0 until plansSize) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            if (SharedPreferencesManager.instance.planList[i].id == AppState.planId) {
                try {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = SharedPreferencesManager()
                    }
                    binding.txtMinimum.text = "*Minimum Withdrawal : " + SharedPreferencesManager.instance.planList[i].minimumWithdraw + " Polygon"
                } catch (e2: java.lang.Exception) {
                    binding.txtMinimum.text = "*Minimum Withdrawal : 2.0 Polygon"
                    e2.printStackTrace()
                }
                break
            } else {
                binding.txtMinimum.text = "*Minimum Withdrawal : 2.0 Polygon"
            }
        }
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val settings = SharedPreferencesManager.instance.appSetting
        // When ads are enabled, the banner loads into bannerAdView and the interstitial is
        // preloaded for the button taps. Otherwise only the banner container is hidden.
        if (settings.isIsShowAds) {
            FacebookAdHelper.loadNativeBannerAd(this, findViewById<FrameLayout>(R.id.bannerAdView), hideView)

            try {
                // Wrapped so that an exception from interstitial loading is printed instead of
                // ending onCreate.
                InterstitialAds.loadInterstitial(this,this)
            }catch (e: Exception){
                e.printStackTrace()
            }

        } else {
            hideView.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkManager.Companion.getInstance(this).removeMonitor(networkListener)
        // Posted to the current thread's looper, so WalletTask runs after onDestroy returns rather
        // than inside it.
        Handler().post(WalletTask(this@MyWalletActivity_PGA))
    }

    override fun onResume() {
        super.onResume()
        NetworkManager.Companion.getInstance(this).startAll()
    }

    override fun onStop() {
        NetworkManager.Companion.getInstance(this).stopAll()
        super.onStop()
    }

    override fun onClosed() { // Callback
        // pendingAction, set in onClick just before the interstitial, decides which branch runs
        // when the ad callback arrives.
        if (pendingAction == historyMode) {
            val intent = Intent(this@MyWalletActivity_PGA, WithdrawalHistoryActivityy_PGA::class.java)
            startActivity(intent)
        } else if (pendingAction == withdrawMode) {
            // Trimming with it <= ' ' removes spaces and control characters at both ends. The
            // trimmed amount is used only to test for emptiness, and the later parse reads the
            // field text again.
            val address = binding.txtWalletAddress.text.toString().trim { it <= ' ' }

            val amount = binding.txtMiningPoint.text.toString().trim { it <= ' ' }
            // An address counts as valid when it has at least 26 characters after trimming. No
            // other format check is made.
            val validPolygonAddress = address.isNotEmpty() && address.length > 25
            // Checks run in order: address present, amount present, address length, then the
            // numeric checks. Only the first failing check sets an error on its field.
            if (address.isNotEmpty()) {
                if (amount.isNotEmpty()) {
                    if (!validPolygonAddress) binding.txtWalletAddress.error =
                        "Enter Valid Polygon wallet Address."
                    else {
                        try {
                            val withdrawAmount =
                                binding.txtMiningPoint.text.toString().toDouble()
                            // The comma is replaced so that a balance written in onCreate as
                            // "1,50000000" parses as 1.5.
                            val balance =
                                binding.pointsText.text.toString().replace(",", ".").toDouble()
                            // Amount and balance are both scaled to 10^8 units before being
                            // compared with the minimum. With the default 200000000 and a balance
                            // of 3.0, an amount of 1.5 gives 150000000 and gets the minimum
                            // message, while 2.5 gives 250000000 and passes.
                            if (withdrawAmount > balance) {
                                binding.txtMiningPoint.error =
                                    "Entered amount is more then Your current balance amount."
                            } else if (((balance * 100000000).toLong() >= getMinimumWithdrawalAmount()) && ((withdrawAmount * 100000000).toLong() >= getMinimumWithdrawalAmount())) {
                                if (hasInternet) {
                                    // The go button is made unclickable and the loader shown
                                    // until onResponse or onFailure restores them. This keeps a
                                    // second tap from sending another request while one is in
                                    // flight.
                                    binding.btnGo.isClickable = false
                                    binding.goImage.visibility = View.GONE
                                    binding.loaderAnimation.visibility = View.VISIBLE
                                    submitWithdrawal()
                                } else {
                                    showSnackbar("Please Turn On Your Internet Connection")
                                }
                            } else {
                                binding.txtMiningPoint.error = getMinimumWithdrawalMessage()
                            }
                        } catch (e: Exception) {
                            // Reached mainly when the amount text is not a number. The exception
                            // is printed, recorded with Crashlytics and reported with a toast, and
                            // no request is sent.
                            e.printStackTrace()
                            Toast.makeText(
                                this@MyWalletActivity_PGA,
                                "Something Went To wrong..!!",
                                Toast.LENGTH_SHORT
                            ).show()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                } else binding.txtMiningPoint.error = "Enter Polygon Mining Point."
            } else binding.txtWalletAddress.error = "Enter Polygon wallet Address."
        }
    }




    /**
     * Shows a short red snackbar on walletLayout after hiding the soft keyboard for that layout's
     * window.
     */
    fun showSnackbar(snackMessage: String) {
        val snackbar =
            Snackbar.make(binding.walletLayout, snackMessage, Snackbar.LENGTH_SHORT)
        snackbar.setBackgroundTint(applicationContext.resources.getColor(R.color.red))
        snackbar.setTextColor(applicationContext.resources.getColor(R.color.white))

        //Hide keyboard
        val inputManager = applicationContext
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            binding.walletLayout.windowToken,
            0
        )
        snackbar.show() // Don't forget to show!
    }

    /**
     * Called only from onClosed, after validation has passed and the go button has been disabled.
     * It hides the focused view's keyboard, builds the request map and enqueues the call. On
     * Android, Retrofit delivers both callbacks on the main thread, so they update views directly.
     */
    fun submitWithdrawal() {
        val view = currentFocus
        if (view != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
        // Parsed as Double, as in validation, so the posted value keeps all eight decimals.
        val amount = binding.txtMiningPoint.text.toString().toDouble()
        // The map forms the withdrawPoint request body. user_key is read from HomeActivity_PGA,
        // and AppState.token is passed as a separate argument.
        val data = HashMap<String, Any?>()
        data["user_key"] = HomeActivity_PGA.userKey
        data["amount"] = amount
        data["address"] = binding.txtWalletAddress.text.toString()
        data["status"] = "Success"
        data["coin_name"] = "Litecoin"
        data["app_id"] = "7"
        RetrofitServiceFactory.createTertiaryService().withdrawPoint(data, AppState.token)
            .enqueue(object : Callback<WithdrawalResponse?> {
                override fun onResponse(
                    call: Call<WithdrawalResponse?>,
                    response: Response<WithdrawalResponse?>
                ) {
                    try {
                        // A "User not found." message clears the stored login, user and referral
                        // data, marks the user logged out and restarts at FirstScreenActivity_PGA
                        // with finishAffinity. Execution still continues below, so the status
                        // check and the view reset also run.
                        if (response.body() != null && response.body()!!.message != null && response.body()!!
                                .message.equals("User not found.")
                        ) {
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance.setLoginData(null)
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance.saveUserInfo(null)
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance.setReferData(null)
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance.setLoggedOut(true)
                            val goToHome = Intent(
                                this@MyWalletActivity_PGA, FirstScreenActivity_PGA::class.java
                            )
                            startActivity(goToHome)
                            finishAffinity()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A true status shows the full-screen success dialog. A false status or an
                    // empty body shows a retry snackbar.
                    if (response.body() != null) {
                        if (response.body()!!.status == true) {
                            // Skipped when the activity is finishing or destroyed, since a dialog
                            // fragment should not be shown on it then.
                            if (!isDestroyed && !isFinishing) {
                                val fm = supportFragmentManager
                                val dialog = WithdrawSuccessDialogFragment()
                                dialog.setStyle(
                                    DialogFragment.STYLE_NORMAL,
                                    android.R.style.Theme_Light_NoTitleBar_Fullscreen
                                )
                                dialog.show(fm, WithdrawSuccessDialogFragment::class.java.name)
                            }
                        } else {
                            showSnackbar("Something went wrong please try again")
                        }
                    } else {
                        showSnackbar("Something went wrong please try again")
                    }
                    // Runs for every response, successful or not. It clears both inputs and undoes
                    // the disabling done in onClosed, so another withdrawal can be entered.
                    binding.txtMiningPoint.setText("")
                    binding.txtWalletAddress.setText("")
                    binding.goImage.visibility = View.VISIBLE
                    binding.loaderAnimation.visibility = View.GONE
                    binding.btnGo.isClickable = true
                }

                override fun onFailure(call: Call<WithdrawalResponse?>, t: Throwable) {
                    // Network errors and response conversion failures arrive here. The view reset
                    // matches onResponse, so the go button never stays disabled after a request.
                    showSnackbar("Something Wrong Try Again")
                    binding.txtMiningPoint.setText("")
                    binding.txtWalletAddress.setText("")
                    binding.goImage.visibility = View.VISIBLE
                    binding.loaderAnimation.visibility = View.GONE
                    binding.btnGo.isClickable = true
                }
            })
    }

}
