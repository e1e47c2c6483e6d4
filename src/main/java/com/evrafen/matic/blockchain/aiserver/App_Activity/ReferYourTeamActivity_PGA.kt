/*
 * Shows the user's referral code and the reward text, and sends the history and share buttons
 * through an interstitial ad. onCreate fills referralCodeText from referData and infoText from the
 * sender reward point, each inside its own try: a failure reading the code is recorded with
 * Crashlytics, and a failure building the reward text falls back to a fixed amount. The history
 * and share buttons store pendingAction and call InterstitialAds.showInterstitial, and the chosen
 * action runs only in onClosed, which this activity implements as the AdCloseListener. Copy and
 * back act at once.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.interstitialAds.InterstitialAds
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.databinding.ReferralBaseBinding

class ReferYourTeamActivity_PGA : AppCompatActivity(), View.OnClickListener,
    AdCloseListener {

    var binding: ReferralBaseBinding? = null
    /**
     * Selects what onClosed does: 2 opens the reward history and 3 opens the share sheet. The
     * starting value 1 matches neither, so onClosed does nothing before either button is pressed.
     */
    var pendingAction = 1

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        this.binding = DataBindingUtil.setContentView(this,
            R.layout.activity_pga_refer_your_team
        )

        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false,this)



        // Below Android O the info text is set to 12sp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            this.binding!!.infoText.textSize = 12f

        }

        try {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            SharedPreferencesManager.instance!!.referData
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            binding?.referralCodeText!!.setText(SharedPreferencesManager.instance!!.referData.referUser.referralCode)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            SharedPreferencesManager.instance!!.referData
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            // The stored reward point is divided by 1e8 and printed with eight decimals in the
            // default locale; 100 gives 0.00000100, the same amount the fallback text uses.
            val reward = String.format("%.8f", (SharedPreferencesManager.instance!!.appSetting.getSenderRewardPoint()
                .toLong() / 1.0E8f))
            binding?.infoText!!.text =
                ("When you refer your friend in Polygon mining community, you" +
                        " and your friend Get " + reward
                        + " amount of free Polygon coin.")
        } catch (e2: Exception) {
            // Any failure while reading the settings or formatting the reward lands here and shows
            // the fixed amount instead.
            binding?.infoText!!.text =
                ("When you refer your friend in Polygon mining community, you" +
                        " and your friend Get 0.00000100 amount of free Polygon coin.")
        }


        binding?.buttonBack!!.setOnClickListener(this)
        binding?.buttonHistory!!.setOnClickListener(this)
        binding?.buttonShare!!.setOnClickListener(this)
        binding?.buttonCopy!!.setOnClickListener(this)

        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = SharedPreferencesManager()
        }
        if (SharedPreferencesManager.instance!!.appSetting.isIsShowAds) {

            FacebookAdHelper.loadNativeAd(this,
                findViewById<RelativeLayout>(R.id.layNative),
                findViewById<RelativeLayout>(R.id.layNativeloading)
            )

            try {
                // This activity is passed as the AdCloseListener both when loading and when
                // showing, so onClosed belongs to it.
                InterstitialAds.loadInterstitial(this, this)

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            binding?.nativeAdsView!!.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view!!.getId()) {
            R.id.btnBack -> finish()

            R.id.btnCopy -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard!!.setPrimaryClip(ClipData.newPlainText("Copy", binding?.referralCodeText!!.text.toString()))
                Toast.makeText(
                    applicationContext,
                    " Referral Code Copy!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            R.id.btnHistory -> {
                // The action is recorded first, because showInterstitial only leads to it through onClosed.
                pendingAction = 2
                InterstitialAds.showInterstitial(this, this)
            }
            R.id.btnShare -> {
                pendingAction = 3
                InterstitialAds.showInterstitial(this, this)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    public override fun onDestroy() {
        super.onDestroy()
        // Posted to a new Handler after super.onDestroy, so ReferYourTeamRunnable runs on a later
        // pass of this thread's looper, after the activity is already destroyed.
        Handler().post(ReferYourTeamRunnable(this))
    }
    override fun onClosed() {
        if (pendingAction == 2) {
            startActivity(
                Intent(
                    this,
                    ReferralRewardHistoryActivity_PGA::class.java
                )
            )
        } else if (pendingAction == 3) {
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(Intent.EXTRA_SUBJECT, "Share Application")

                if ("" == "") {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = SharedPreferencesManager()
                    }

                    // The message puts the referral code between asterisks and ends with a store
                    // link built from this app's packageName.
                    intent.putExtra(
                        Intent.EXTRA_TEXT, String.format(
                            "Download the  Polygon Mining app to mine Polygon for your good future.\n\n"
                                    + "Use my referral code : *" + SharedPreferencesManager.instance!!.referData.referUser.referralCode + "*\n\n" +
                                    "Check below link to download the app from Google Play\n\n https://play.google.com/store/apps/details?id="
                                    + packageName

                        )
                    )
                } else {

                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        ""
                    )
                }
                try {
                    startActivity(Intent.createChooser(intent, "Share with.."))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this,
                        "No application found to perform this action.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
