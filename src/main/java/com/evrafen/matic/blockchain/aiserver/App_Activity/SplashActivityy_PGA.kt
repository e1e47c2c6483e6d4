/*
 * Plays a loader on the splash screen while a 50-second countdown waits for the in-app update
 * check to settle, then either navigates directly or shows an app-open ad first. The
 * flexibleUpdate flag is the gate. It is set when no update is offered, when the update-info
 * lookup fails, when an install completes, or when the user cancels while the last install event
 * was UNKNOWN. Once it is true, either a later timer tick or that same path calls onFinish.
 * updateState is set by installStateListener, and during the last 10 s of the countdown it decides
 * whether a blocking error dialog appears. onFinish keeps a show_ads counter in shared preferences
 * so the ad appears only on some launches, and AdClosedListener does the final navigation whether
 * or not the ad shows.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalrera.ads.manager.AdAvailabilityChecker
import com.jalrera.ads.manager.AdsManager
import com.jalrera.ads.qurekaAds.AppOpenAdDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager
import com.evrafen.matic.blockchain.aiserver.databinding.BaseLoaderBinding

class SplashActivityy_PGA : AppCompatActivity() {

    /**
     * Set in onCreate; both snackbar helpers dereference it with !!, so they must not run before
     * onCreate.
     */
    var binding: BaseLoaderBinding? = null
    /**
     * Nulled by onFinish and onDestroy, so a null value means the countdown has already ended;
     * onActivityResult relies on this.
     */
    @JvmField var countDownTimer: CountDownTimer? = null
    /**
     * Stays false while an update is still pending, and onFinish navigates only after it turns
     * true.
     */
    @JvmField var flexibleUpdate = false
    @JvmField var noInternetDialog: NoInternetDialogFragment? = null
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Mirrors the stored show_ads value; onFinish increments it or resets it to 1 before writing
     * it back.
     */
    @JvmField var adShowCount: Int = 0
    var logTag = "SplashActivityy_PGA"
    /**
     * Holds the latest install status from installStateListener and stays DEFAULT_STATE until the
     * first event arrives.
     */
    @JvmField var updateState: Int = DEFAULT_STATE
    /**
     * When the stored show_ads count equals this value, the counter wraps to 1 and the ad is shown
     * again.
     */
    @JvmField var adShowLimit: Int = 3
    /**
     * A single instance is kept so that onDestroy removes the same monitor that onCreate added.
     */
    private val networkListener = InternetConnectionCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_spalsh)
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(true,this)
        NetworkManager.Companion.getInstance(this).addMonitor(networkListener)
        binding?.loaderView?.cancelAnimation()
        binding?.loaderView?.setAnimation(R.raw.loader)
        binding?.loaderView?.playAnimation()
        // 50 s in total, ticking every second; the tick checks below run roughly 50 times unless
        // the timer is cancelled earlier.
        countDownTimer = object : CountDownTimer(50000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // In the last 10 s, a state still at DEFAULT_STATE (no install event yet) or PENDING counts
                // as a stalled update and ends with a blocking dialog.
                if (millisUntilFinished < 10000) {
                    if (updateState == DEFAULT_STATE || updateState == InstallStatus.PENDING) {
                        if (!isDestroyed) {
                            if (!isFinishing) {
                                val builder = AlertDialog.Builder(this@SplashActivityy_PGA)
                                builder.setMessage("Something went to wrong please try again letter.")
                                builder.setTitle("Attention")
                                builder.setCancelable(false)
                                builder.setPositiveButton("OK") { _, _ ->
                                    finish()
                                }
                                val alertDialog = builder.create()
                                alertDialog.show()
                                // Cancelling stops later ticks from stacking more dialogs, and a
                                // cancelled timer never calls onFinish, so the splash stays until
                                // OK is pressed.
                                if (countDownTimer != null)
                                    countDownTimer?.cancel()
                            }
                        }
                    }
                }
                if (flexibleUpdate) {
                    // Integer seconds: the check passes once fewer than 45000 ms remain, so the
                    // splash always shows for at least about 5 s. For example, 44999 ms gives 44,
                    // which is less than 45.
                    if ((45000 / 1000).toLong() > (millisUntilFinished / 1000).toLong()) {
                        // Calls onFinish directly; onFinish cancels and nulls the timer, so no
                        // further ticks arrive to call it again.
                        countDownTimer?.onFinish()
                    }
                }
            }

            override fun onFinish() {
                try {
                    // The timer is cleared before navigating so ticks stop and later null checks
                    // see the countdown as done.
                    if (countDownTimer != null) {
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The stored counter decides whether to navigate directly or show the app-open ad first
                if (flexibleUpdate) {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance =
                            SharedPreferencesManager()
                    }
                    // A stored 0, or a missing key, counts as a first launch: the counter is set
                    // to 1 and the ad is shown.
                    if (SharedPreferencesManager.instance!!.preferences.getInt("show_ads",0) != 0) {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance =
                                SharedPreferencesManager()
                        }
                        // Any stored value other than the limit navigates directly. With a limit
                        // of 3, the stored values run 1, 2, 3 and then back to 1, so the ad shows
                        // on one launch in three.
                        if (SharedPreferencesManager.instance!!.preferences.getInt(
                                "show_ads",0
                            ) != adShowLimit
                        ) {
                            // The field holds the stored count, which SplashAppSettingCallback read
                            // before the timer ends, so each launch writes one more. For example, a
                            // stored 2 writes 3.
                            adShowCount += 1
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance =
                                    SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance!!.editor.putInt(
                                "show_ads",
                                adShowCount
                            )
                            SharedPreferencesManager.instance!!.editor.commit()
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance =
                                    SharedPreferencesManager()
                            }
                            // The same routing as AdClosedListener; a missing is_logout key
                            // defaults to the first screen.
                            if (!SharedPreferencesManager.instance!!.preferences.getBoolean(
                                    "is_logout", true
                                )
                            ) {
                                startActivity(
                                    Intent(
                                        this@SplashActivityy_PGA,
                                        HomeActivity_PGA::class.java
                                    )
                                )
                            } else {
                                val intentFirst = Intent(
                                    this@SplashActivityy_PGA,
                                    FirstScreenActivity_PGA::class.java
                                )
                                startActivity(intentFirst)
                            }
                            finish()
                        } else {
                            // The counter has reached the limit, so it wraps to 1 and the ad is
                            // shown on this launch.
                            adShowCount = 1
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance =
                                    SharedPreferencesManager()
                            }
                            SharedPreferencesManager.instance!!.editor.putInt(
                                "show_ads",
                                adShowCount
                            )
                            SharedPreferencesManager.instance!!.editor.commit()
                            callAppOpenAds(AdClosedListener(this@SplashActivityy_PGA))
                        }
                    } else {
                        adShowCount = 1
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        SharedPreferencesManager.instance!!.editor.putInt(
                            "show_ads",
                            adShowCount
                        )
                        SharedPreferencesManager.instance!!.editor.commit()
                        callAppOpenAds(AdClosedListener(this@SplashActivityy_PGA))
                    }
                }
            }

        }.start()
    }

    /**
     * Takes the listener that performs navigation, so every branch below either hands it to the ad
     * dialog or calls onClosed itself.
     */
    private fun callAppOpenAds(adCloseListener: AdClosedListener) {
        try {
            // Every config check must pass, including a redirect URL that is neither empty nor
            // the literal text "null". Otherwise onClosed runs straight away, so navigation never
            // depends on the ad.
            if (AdsManager.getInstance().adsEnabled &&
                AdsManager.getInstance().qurekaEnabled &&
                AdsManager.getInstance().qurekaAppOpenEnabled &&
                !AdsManager.getInstance().redirectUrl.isEmpty() &&
                AdsManager.getInstance().redirectUrl != "null" &&
                AdsManager.getInstance().redirectUrl != ""
            ) {
                // The ad also needs AdAvailabilityChecker to report true for this activity; if it
                // reports false, the code navigates at once.
                if (AdAvailabilityChecker.isAvailable(this@SplashActivityy_PGA))
                {
                    val appOpenAdsDialog = AppOpenAdDialogFragment()
                    appOpenAdsDialog.setStyle(
                        DialogFragment.STYLE_NORMAL,
                        android.R.style.Theme_Light_NoTitleBar_Fullscreen
                    )
                    // The dialog is given the navigation listener and the host activity before it
                    // is shown.
                    appOpenAdsDialog.interstitialAdManager = adCloseListener
                    appOpenAdsDialog.activity = this@SplashActivityy_PGA
                    appOpenAdsDialog.show(
                        supportFragmentManager,
                        AppOpenAdDialogFragment::class.java.name
                    )
                }
                else
                    adCloseListener.onClosed()
            }
           else
               adCloseListener.onClosed()
        } catch (ex: Exception) {
            // Any exception while checking or showing the ad falls back to navigation, so the
            // splash is never left stuck by an ad error.
            adCloseListener.onClosed()
        }
    }

    /**
     * The monitor and install listener are removed, and the timer is cancelled so onFinish cannot
     * start activities from a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetworkManager.Companion.getInstance(this).removeMonitor(networkListener)
        appUpdateManager?.unregisterListener(installStateListener)
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * appUpdateManager is null until requestAppUpdate runs. After that, an update downloaded while
     * the app was in the background is installed here through completeUpdate.
     */
    override fun onResume() {
        super.onResume()
        NetworkManager.Companion.getInstance(this).startAll()
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showSuccessMessage(
                    "An update has just been downloaded."
                )
                appUpdateManager!!.completeUpdate()
            }
        }
    }

    /**
     * Pairs with startAll in onResume, so network monitoring runs only while the screen is
     * visible.
     */
    override fun onStop() {
        NetworkManager.Companion.getInstance(this).stopAll()
        super.onStop()
    }

    fun requestAppUpdate() {
        // Each call creates a new manager and registers the install listener on it, after taking it
        // off the previous one. Retries from the listener and onActivityResult go through here
        // again.
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // The flexible flow reports back through onActivityResult under MY_REQUEST_CODE,
                // and install progress arrives at installStateListener.
                appUpdateManager!!.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    MY_REQUEST_CODE
                )
            }
            else flexibleUpdate = true
        }
        // A failed update-info lookup counts as no update offered, so the splash moves on.
        appUpdateInfoTask.addOnFailureListener { flexibleUpdate = true }
        appUpdateManager!!.registerListener(installStateListener)
    }

    /**
     * Each event records updateState and shows a snackbar. UNKNOWN, CANCELED and FAILED start the
     * whole request again through requestAppUpdate.
     */
    private var installStateListener: InstallStateUpdatedListener = InstallStateUpdatedListener { state ->

        updateState = state.installStatus()

        when (updateState) {
            InstallStatus.PENDING -> {
                Log.i(logTag,"installStateListener : Please wait it's start download!")
                showSuccessMessage("Update : Please wait it's start download!")
            }

            // The listener is taken off before the flag is set, so no further install events
            // arrive; onFinish is then called at once instead of waiting for a tick.
            InstallStatus.INSTALLED -> {
                showSuccessMessage("Update : It's Installed Successfully.")
                appUpdateManager?.unregisterListener(installStateListener)
                flexibleUpdate = true
                countDownTimer?.onFinish()
            }

            InstallStatus.REQUIRES_UI_INTENT -> {
                Log.i(logTag,"installStateListener : User confirmation and then the app could try requesting the update again.")
                showSuccessMessage("Update : User confirmation and then the app could try requesting the update again.")
            }

            InstallStatus.UNKNOWN -> {
                Log.i(logTag, "installStateListener : Unknown!")
                showErrorMessage("Update : Unknown!")
                requestAppUpdate()
            }

            InstallStatus.CANCELED -> {
                Log.i(logTag, "installStateListener : Update cancelled")
                showErrorMessage("Update : you are canceled the update.")
                requestAppUpdate()
            }

            // Only reports the download here; completeUpdate is called from onResume.
            InstallStatus.DOWNLOADED -> {
                Log.i(logTag, "installStateListener : Downloaded")
                showSuccessMessage("Update : Downloaded.")
            }

            InstallStatus.FAILED -> {
                Log.i(logTag, "installStateListener : Update failed!")
                showErrorMessage("Update : failed!")
                requestAppUpdate()
            }

            InstallStatus.DOWNLOADING -> {
                Log.i(logTag, "installStateListener : DOWNLOADING")
                val totalBytes: Long = state.totalBytesToDownload()
                // The total is 0 until it is known, and dividing by it would give a meaningless
                // percentage. For example, 3,000,000 of 12,000,000 bytes rounds to 25.
                if (totalBytes > 0) {
                    val bytesDownloaded: Long = state.bytesDownloaded()
                    val percent = Math.round(100f * bytesDownloaded / totalBytes).toInt()

                    showSuccessMessage("Update Progress : $percent % updated.")
                }
            }
        }
    }

    /**
     * Shows a red snackbar on the root view and hides the soft keyboard first, so the keyboard
     * does not cover the message.
     */
    fun showErrorMessage(message: String) {
        val snackBar = Snackbar.make(binding!!.main, message, Snackbar.LENGTH_SHORT).apply {
            this.setBackgroundTint(applicationContext.resources.getColor(R.color.red))
            this.setTextColor(applicationContext.resources.getColor(R.color.white))
        }
        (applicationContext.getSystemService(InputMethodManager::class.java)).hideSoftInputFromWindow(binding!!.main.windowToken, 0);
        snackBar.show()
    }

    /**
     * Works like showErrorMessage but uses a green background for progress and success messages.
     */
    fun showSuccessMessage(message: String) {
        val snackBar = Snackbar.make(binding!!.main, message, Snackbar.LENGTH_SHORT).apply {
            this.setBackgroundTint(applicationContext.resources.getColor(R.color.green))
            this.setTextColor(applicationContext.resources.getColor(R.color.white))
        }
        (applicationContext.getSystemService(InputMethodManager::class.java)).hideSoftInputFromWindow(binding!!.main.windowToken, 0);
        snackBar.show()
    }

    /**
     * Handles only results from the update flow that requestAppUpdate started; other request codes
     * are just logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(logTag, "onActivityResult : Enter")
        if (requestCode == MY_REQUEST_CODE) {
            Log.i(logTag, "onActivityResult : MY_REQUEST_CODE ")
            when (resultCode) {
                RESULT_OK -> {
                    Log.i(logTag, "onActivityResult : RESULT_OK ")
                    showSuccessMessage("Downloading...")
                }
                RESULT_CANCELED -> {
                    showErrorMessage("Please update your application. Otherwise its didn't work.")
                    // The splash moves on only while the timer is still running and the last
                    // install event was UNKNOWN. In any other case the timer continues, and the
                    // stalled-update dialog may appear later.
                    if (countDownTimer != null && updateState == InstallStatus.UNKNOWN) {
                        Log.i(logTag, "onActivityResult : FLEXIBLE ")
                        flexibleUpdate = true
                        countDownTimer?.onFinish()
                    }
                }
                else -> {
                    Log.i(logTag, "onActivityResult : Update Failed!")
                    showErrorMessage("Update Failed!")
                    // Any other result code starts the update request again from scratch.
                    requestAppUpdate()
                }
            }
        } else {
            Log.i(logTag, "onActivityResult : requestCode : null")
        }
    }

    companion object {
        /**
         * Links the startUpdateFlowForResult call to its result in onActivityResult.
         */
        private const val MY_REQUEST_CODE = 22
        /**
         * Starting value of updateState, meaning no install event has arrived yet; the onTick
         * check treats it the same as PENDING.
         */
        const val DEFAULT_STATE = -1
    }
}
