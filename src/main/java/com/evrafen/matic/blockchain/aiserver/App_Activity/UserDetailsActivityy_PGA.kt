/*
 * Screen where the user edits their name and country and submits them to the server. Tapping the
 * go control shows an interstitial with the activity as its close listener. The onClosed override
 * then checks the name, swaps the go image for the loader animation and posts editUserInfo with a
 * UserDetailsCallback. The companion functions take the activity as an argument, so they can be
 * called from outside it to show the shared progressDialog while getUserInfo loads, or to show a
 * green success snackbar. Network monitoring is registered in onCreate, started in onResume,
 * stopped in onStop and unregistered in onDestroy.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalrera.ads.googleAds.NativeAdCountryCallback
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.android.material.snackbar.Snackbar
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaUserDetailsBinding
import com.yesterselga.countrypicker.d
import com.yesterselga.countrypicker.j

class UserDetailsActivityy_PGA : AppCompatActivity(), View.OnClickListener, AdCloseListener {
    lateinit var binding: ActivityPgaUserDetailsBinding
    /**
     * Built once per activity so that the object added to the NetworkManager in onCreate is the
     * same one removed in onDestroy.
     */
    private val networkListener = UserDetailsConnectionListener(this)



    companion object {
        const val INITIAL_STATE = 0

        // Shows the loading dialog, then requests the stored user info for
        // HomeActivity_PGA.userKey using AppState.token, and hands the response to
        // UserInfoCallback. This method never hides the dialog itself; dismissProgressDialog does
        // that.
        @JvmStatic
        fun fetchUserDetails(activity: UserDetailsActivityy_PGA) {
            try {
                // Skips the dialog once the activity is finishing or destroyed, because showing a
                // dialog on a dead window would throw. The request below is still sent in that
                // case, and also when the dialog code throws, since that exception is only logged.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    // There are three cases. With no dialog yet, one is built that back presses
                    // cannot cancel, and it is shown. A dialog already on screen only has its text
                    // reset. An existing hidden dialog is shown again, so repeated calls reuse one
                    // dialog.
                    if (activity.progressDialog == null) {
                        // Create if not already initialized
                        activity.progressDialog =
                            ProgressDialog(activity, R.style.RoundedProgressDialog).apply {
                                setMessage(activity.getString(R.string.loading))

                                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                                isIndeterminate = true
                                setCancelable(false)
                                show()
                            }
                    } else if (activity.progressDialog?.isShowing == true) {
                        // Update the message if it's already showing
                        activity.progressDialog?.setMessage(activity.getString(R.string.loading))
                    } else {
                        // Show the dialog if it's not showing
                        activity.progressDialog?.setMessage(activity.getString(R.string.loading))
                        activity.progressDialog?.show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The body holds only the fixed app id and the user key from HomeActivity_PGA; the
            // token goes as a separate argument.
            val map = HashMap<String, String>()
            map["app_id"] = "7"
            map["user_key"] = HomeActivity_PGA.userKey
            RetrofitServiceFactory.createPrimaryService()
                .getUserInfo(map, AppState.token)
                .enqueue(UserInfoCallback(activity))
        }

        // Shows a long green snackbar on the root layout confirming the update, after hiding the
        // keyboard so it does not cover the message.
        @JvmStatic
        fun showUpdateSuccess(activity: UserDetailsActivityy_PGA) {
            val snackbar =
                Snackbar.make(activity.binding.rootLayout, "Your Information is Updated",
                    Snackbar.LENGTH_LONG
                )
            snackbar.setBackgroundTint(
                activity.applicationContext.resources.getColor(R.color.green)
            )
            snackbar.setTextColor(
                activity.applicationContext.resources.getColor(R.color.white)
            )
            val inputMethodManager =
                activity.applicationContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.binding.rootLayout.windowToken, 0)
            snackbar.show()
        }
    }

    /**
     * Shared by fetchUserDetails, dismissProgressDialog and onDestroy. It stays null until the
     * first fetch, and that single instance is reused afterwards.
     */
    var progressDialog: ProgressDialog? = null




    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Does not submit directly: the activity is passed as the close listener, and the form
            // is sent from onClosed.
            R.id.btnGo -> InterstitialAds.showInterstitial(this, this)
            R.id.imgCountryName, R.id.txtCountryPicker-> {
                // Any exception while building or showing the picker is only logged, so the tap
                // cannot crash the screen. The picker is given the title through the dialogTitle
                // argument and a NativeAdCountryCallback built with this activity.
                try {
                    val theme: j = j.DARK
                    val picker = d()
                    val bundle = Bundle()
                    bundle.putString("dialogTitle", "Select Country")
                    d.i_3 = theme
                    picker.arguments = bundle
                    picker.h_3 = NativeAdCountryCallback(11, this, picker)
                    picker.show(supportFragmentManager, "COUNTRY_PICKER")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            R.id.btnBack ->{
                finish()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_pga_user_details
            )

        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(
            false,
            this
        )
        // Cancelling first, then setting the raw loader resource and playing, leaves the animation
        // running, so it is already moving when onClosed makes it visible.
        binding.loaderAnimation.cancelAnimation()
        binding.loaderAnimation.setAnimation(R.raw.loader)
        binding.loaderAnimation.playAnimation()

        // Registered here and removed in onDestroy with the same listener object; onResume and
        // onStop start and stop the monitors in between.
        NetworkManager.Companion.getInstance(this).addMonitor(networkListener)


        binding.imageTag.setOnClickListener(ScreenClickListener(this, 10))
        binding.backButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.countryPickerText.setOnClickListener(this)
        binding.countryFlagImage.setOnClickListener(this)
        binding.goButton.setOnClickListener(this)

        // Below Android 8.0 (API 26), the three text fields are set to 14sp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.fullNameInput.setTextSize(14f)
            binding.emailInput.setTextSize(14f)
            binding.countryText.setTextSize(14f)
        }
        // Creates the preferences singleton on demand so that getAppSetting below has an instance.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }

        val appSetting = SharedPreferencesManager.instance?.getAppSetting()

        // The !! throws if no app setting is returned. When ads are on, a native ad is loaded into
        // layNative with layNativeloading passed as the loading view, and an interstitial is
        // preloaded for the go control. Otherwise the native ad area is removed from the layout.
        if (appSetting!!.isIsShowAds()) {

            FacebookAdHelper.loadNativeAd(
                this,
                findViewById<RelativeLayout>(R.id.layNative),
                findViewById<RelativeLayout>(R.id.layNativeloading)
            )

            try {
                InterstitialAds.loadInterstitial(this, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            binding.nativeAdLayout.setVisibility(View.GONE)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same listener object added in onCreate.
        NetworkManager.Companion.getInstance(this).removeMonitor(networkListener)
        // Closes the loading dialog now, as a posted dismissal would run after the window is gone.
        progressDialog?.dismiss()

    }


    override fun onResume() {
        super.onResume()
        NetworkManager.Companion.getInstance(this).startAll()
    }



    /**
     * Stops the monitors before the superclass call, mirroring startAll in onResume.
     */
    override fun onStop() {
        NetworkManager.Companion.getInstance(this).stopAll()
        super.onStop()
    }

    // Validates the first name and sends the entered details to the server
    override fun onClosed() {
        // Trimming with it <= ' ' drops leading and trailing spaces and control characters, so "
        // Ann\t" becomes "Ann". A blank entry shows the red error snackbar instead of sending.
        val firstName = binding.fullNameInput.text.toString().trim { it <= ' ' }
        if (firstName.isEmpty()) {
            showSnackbar("Please Enter FirstName")
        } else {
            // Blocks repeated taps and swaps the go image for the loader while the request is in
            // flight.
            binding.goButton.isClickable = false
            binding.goImage.visibility = View.GONE
            binding.loaderAnimation.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["app_id"] = "7"
            map["user_key"] = HomeActivity_PGA.userKey
            map["first_name"] = binding.fullNameInput.text.toString()
            map["last_name"] = binding.fullNameInput.text.toString()

            map["country"] = binding.countryText.text.toString()


            // The result goes to a UserDetailsCallback built with this activity.
            RetrofitServiceFactory.createPrimaryService()
                .editUserInfo(map, AppState.token)
                .enqueue(UserDetailsCallback(this))
        }
    }

    /**
     * Shows a long red error snackbar on the root layout, hiding the keyboard first so the message
     * is not covered.
     */
    fun showSnackbar(message: String) {
        val snackbar =
            Snackbar.make(
                binding.rootLayout,
                message,
                Snackbar.LENGTH_LONG
            )
        snackbar.setBackgroundTint(
            applicationContext.resources.getColor(R.color.red)
        )
        snackbar.setTextColor(
            applicationContext.resources.getColor(R.color.white)
        )
        val inputMethodManager =
            getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.rootLayout.windowToken, 0)
        snackbar.show()
    }

    /**
     * Posts the dismissal to the calling thread's looper instead of dismissing at once, so it must
     * be called on a thread that has one, such as the main thread. The isShowing check runs inside
     * the posted block, so a dialog that was never created or is already hidden is left alone.
     * Errors are only logged.
     */
    fun dismissProgressDialog() {

        Handler().post {

            try {

                if (progressDialog != null && progressDialog?.isShowing() == true) {

                    progressDialog?.dismiss()

                }

            } catch (e: Exception) {

                e.printStackTrace()

            }

        }

    }
}
