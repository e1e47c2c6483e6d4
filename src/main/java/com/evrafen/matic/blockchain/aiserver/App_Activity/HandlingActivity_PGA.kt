/*
 * Help and settings screen whose buttons lead to support, how-it-works, the privacy policy,
 * sharing, rating and account deletion. Each button handled by onClick, except back, stores an
 * action code in pendingAction and shows an interstitial. onClosed then switches on that code to
 * start the matching activity, share intent or dialog. Ads and the delete button depend on stored
 * app settings read at creation, and a main-thread handler re-enables the share button after a
 * delay and is cleared on destroy.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.jalrera.ads.qurekaAds.RouterClickListener
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.evrafen.matic.blockchain.aiserver.App_Dialog.DeleteUserAccountDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaHandlingBinding

class HandlingActivity_PGA : AppCompatActivity(),View.OnClickListener,
    AdCloseListener {
    lateinit var binding : ActivityPgaHandlingBinding
    lateinit var hideView : LinearLayout
    /**
     * Holds one of the companion action codes; it starts at 4, the CONTACT_US code, not
     * ACTION_NONE.
     */
    var pendingAction = 4
    /**
     * Bound to the main looper and used only for the share button's delayed re-enable.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding supplies the buttons, while hideView is looked up by id separately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_handling)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false,this@HandlingActivity_PGA)
        hideView  = findViewById(R.id.hideView)
        binding.imageTag.setOnClickListener(RouterClickListener(this@HandlingActivity_PGA, 9))
        binding.backButton.setOnClickListener(this)
        binding.contactUsButton.setOnClickListener(this)
        binding.howItWorkButton.setOnClickListener(this)
        binding.privacyPolicyButton.setOnClickListener(this)
        binding.shareAppButton.setOnClickListener(this)
        binding.rateAppButton.setOnClickListener(this)
        binding.deleteAccountButton.setOnClickListener(this)

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        val preferencesManager = SharedPreferencesManager.instance
        // Ads load only when the stored setting allows; otherwise the ad container is hidden. The
        // chain requires a stored app setting.
        if (preferencesManager?.getAppSetting()!!.isIsShowAds()!!){
            FacebookAdHelper.loadNativeBannerAd(this@HandlingActivity_PGA, findViewById<FrameLayout>(R.id.bannerAdView), hideView)
            try {
                InterstitialAds.loadInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }catch (e : Exception){
                e.printStackTrace()
            }
        }else{
            hideView.visibility = View.GONE
        }

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        // The delete button is only ever made visible here, never hidden, so its default state
        // comes from the layout.
        if (SharedPreferencesManager.instance!!.getAppSetting()!!.isIsAccountDelete()!!){
            binding.deleteAccountButton.visibility = View.VISIBLE
        }

    }

    /**
     * pendingAction must be set before showInterstitial, because onClosed reads it when the ad
     * closes.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContactUs -> {
                pendingAction = CONTACT_US
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }

            R.id.btnHowItWork -> {
                pendingAction = HOW_IT_WORKS
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }

            R.id.btnPrivacyPolicy -> {
                pendingAction = PRIVACY_POLICY
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }
            R.id.btnDeleteAccount -> {
                pendingAction = DELETE_ACCOUNT
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }

            R.id.btnRateApp -> {
                pendingAction = RATE_APP
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
            }

            R.id.btnBack -> {
                this.finish()
            }

            R.id.btnShareApp -> {
                // The share button is disabled at once and re-enabled 2000 ms later through
                // handler, so repeated taps within those two seconds are ignored.
                binding.shareAppButton.isEnabled = false
                pendingAction = SHARE_APP
                InterstitialAds.showInterstitial(this@HandlingActivity_PGA, this@HandlingActivity_PGA)
                handler.postDelayed({     binding.shareAppButton.isEnabled = true
                }, 2000L)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Handler().post {
        }
        // Drops the pending re-enable runnable so it cannot touch the binding after destroy.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Dispatches on pendingAction after the ad closes; a code matching no branch, such as
     * ACTION_NONE, does nothing.
     */
    override fun onClosed() {
        when (pendingAction) {
            CONTACT_US -> {
                val intent = Intent(this@HandlingActivity_PGA, CustomerSupportActivity_PGA::class.java)
                startActivity(intent)
            }

            HOW_IT_WORKS -> {
                val intent = Intent(this@HandlingActivity_PGA, MiningDetailsActivity_PGA::class.java)
                startActivity(intent)
            }

            PRIVACY_POLICY -> {
                val intent = Intent(this@HandlingActivity_PGA, PrivacyPolicyAndTermAndConditionsActivity_PGA::class.java)
                intent.putExtra("Flag", "Privacy")
                startActivity(intent)
            }

            SHARE_APP -> {
                try{
                    val sendIntent= Intent()
                    sendIntent.action=Intent.ACTION_SEND
                    sendIntent.type="text/plain"
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Application")
                    when ("") {
                        "" -> {
                            // The share text puts the app label into a fixed sentence and appends
                            // a store listing address built from packageName.
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                String.format("I'm using *%1\$s!* app. Install Now And Earn Lite Free.","Polygon Admin")+ "\n\n https://play.google.com/store/apps/details?id=" + packageName
                            )
                        }
                        else -> {
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "")
                        }
                    }
                    try {
                        // A chooser lets the user pick the target. When no app can take
                        // ACTION_SEND a toast is shown, and any other exception is only logged.
                        startActivity(Intent.createChooser(sendIntent, "Share with.."))
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(this,"No application found to perform this action.", Toast.LENGTH_LONG).show()
                    }
                }
                catch(e:Exception){
                    e.printStackTrace()
                }
            }
            RATE_APP -> {
                // Open Play Store for rating
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the store listing for this package through ACTION_VIEW.
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                startActivity(intent)
            }
            DELETE_ACCOUNT -> {
                // Skips the dialog when the ad closes after the activity began finishing or was
                // destroyed, since the fragment could not be shown there.
                if (!isDestroyed && !isFinishing) {
                    val fm = supportFragmentManager
                    val deleteUserAccountDialogFragment = DeleteUserAccountDialogFragment()
                    // Shows the dialog full screen, in a light theme without a title bar.
                    deleteUserAccountDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                    deleteUserAccountDialogFragment.show(fm, DeleteUserAccountDialogFragment::class.java.name)
                }
            }
        }
    }

    companion object {
        /**
         * Action codes stored in pendingAction. They must stay distinct, since onClosed matches
         * them with when; ACTION_NONE matches no branch.
         */
        const val ACTION_NONE = 0
        private const val CONTACT_US = 4
        private const val HOW_IT_WORKS = 5
        private const val PRIVACY_POLICY = 7
        private const val SHARE_APP = 8
        private const val RATE_APP = 9
        private const val DELETE_ACCOUNT = 10

    }
}
