/*
 * Shows a promotional dialog for interstitial slots, like the app-open variant, with images from
 * AdsManager's interstitial URLs. Here the views are looked up in onViewCreated, not onCreateView.
 * Images load only when the caller has set the activity property. Clicks go to separate listener
 * classes built with this fragment and 1, instead of to the fragment itself. The caller sets
 * activity and interstitialAdManager and then calls show. onViewCreated does all the wiring, and
 * onActivityCreated dims the window when AdAvailabilityChecker accepts the activity property.
 */
package com.jalrera.ads.qurekaAds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jalrera.ads.AdsColor
import com.jalrera.ads.AdsId
import com.jalrera.ads.AdsLayout
import com.jalrera.ads.interstitialAds.AdCloseListener
import com.jalrera.ads.manager.AdAvailabilityChecker
import com.jalrera.ads.manager.AdsManager
import com.bumptech.glide.Glide
import pl.droidsonroids.gif.GifImageView

class InterstitialAdDialogFragment : DialogFragment() {

    /**
     * Inside this class, an unqualified activity means this field, not the fragment's host. Window
     * dimming and both image loads therefore depend on the caller setting it.
     */
    @JvmField
    var activity: Activity? = null
    @JvmField
    var interstitialAdManager: AdCloseListener? = null

    /**
     * Here the close control is a button, and it is assigned in onViewCreated.
     */
    lateinit var closeButton: AppCompatButton
    lateinit var showAdsButton: View
    lateinit var imageView: ImageView
    lateinit var gifImageView: GifImageView
    /**
     * onViewCreated force-unwraps it right after the lookup. onDestroyView clears it.
     */
    @JvmField
    var okButton: AppCompatButton? = null

    /**
     * Same launcher as in the app-open dialog. It is pinned to com.android.chrome when that
     * package is installed, sets NEW_TASK and opens AdsManager's redirect URL. Failures are
     * printed.
     */
    fun openChromeTab(activity: Activity) {
        try {
            // The missing-package exception is turned into false.
            val isChromeInstalled = try {
                activity.packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (isChromeInstalled) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(Color.parseColor("#102733"))
                val customTabsIntent = builder.build()
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager()
                }
                customTabsIntent.launchUrl(activity, AdsManager.instance!!.redirectUrl.toUri())
            } else {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(Color.parseColor("#102733"))
                val customTabsIntent = builder.build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager()
                }
                customTabsIntent.launchUrl(activity, AdsManager.instance!!.redirectUrl.toUri())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // Passes the activity property, not the host, to the availability check.
            if (dialog != null && dialog!!.window != null && AdAvailabilityChecker.isAvailable(
                    activity
                )
            ) {
                dialog!!.window!!.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            requireActivity(),
                            AdsColor.adslib_black_70_per
                        )
                    )
                )

                dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates. Lookups and wiring wait for onViewCreated.
        return inflater.inflate(AdsLayout.ads_lib_qureka_interstitialad_layout, container, false)
    }

    @SuppressLint("LongLogTag")
    override fun onDestroy() {
        super.onDestroy()
        Log.e(logTag, "onDestroy: ")
        logTag?.let { logTag = null }
    }

    @SuppressLint("LongLogTag")
    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(logTag, "onDestroyView: ")
        okButton?.setOnClickListener(null)
        okButton = null
    }

    @SuppressLint("LongLogTag")
    override fun onDetach() {
        super.onDetach()
        Log.e(logTag, "onDetach: ")
        logTag?.let { logTag = null }
    }

    /**
     * Assigns the views first, because every block after it reads them. Then it loads the images,
     * blocks cancelling, registers the layout listeners and attaches the click listeners.
     */
    @SuppressLint("ClickableViewAccessibility", "LongLogTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gifImageView = view.findViewById(AdsId.gifInterstitial)
        imageView = view.findViewById(AdsId.imgInterstitial)
        okButton = view.findViewById(AdsId.btnOkInterstitial)
        closeButton = view.findViewById(AdsId.btnCloseInterstitial)
        showAdsButton = view.findViewById(AdsId.showAdsInterstitial)

        try {
            // Creates the singleton on demand before its URLs are read.
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            // An empty URL or the literal "null" skips the load. With a null activity property the
            // let block is skipped, so no image appears and nothing is thrown.
            if (AdsManager.instance!!.interstitialImageUrl != "" && AdsManager.instance!!.interstitialImageUrl != "null") {
                activity?.let {
                    Glide.with(it)
                        .load(AdsManager.instance!!.interstitialImageUrl)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            if (AdsManager.instance!!.interstitialGifUrl != "" && AdsManager.instance!!.interstitialGifUrl != "null") {
                activity?.let {
                    // asGif makes Glide decode the URL as an animated GIF before it reaches the
                    // GIF view.
                    Glide.with(it)
                        .asGif()
                        .load(AdsManager.instance!!.interstitialGifUrl)
                        .into(gifImageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Back presses and outside taps no longer close the dialog.
            dialog!!.setCancelable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Each listener is registered in its own try. The buttons' listeners get 0 and the GIF's
        // gets 1.
        try {
            closeButton.viewTreeObserver.addOnGlobalLayoutListener(
                ZoomInLayoutListener(
                    this, 0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            okButton!!.viewTreeObserver.addOnGlobalLayoutListener(
                ZoomPlayLayoutListener(
                    this, 0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            gifImageView.viewTreeObserver.addOnGlobalLayoutListener(
                AnimatedLayoutListener(this, 1)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These are outside any try, so a failure here ends onViewCreated. The helper builds the
        // same classes with an activity and 0.
        okButton!!.setOnClickListener(BannerClickListener(this, 1))
        closeButton.setOnClickListener(RouterClickListener(this, 1))
        showAdsButton.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the state is saved does not throw.
     * Errors are printed.
     */
    @Suppress("DEPRECATION")
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Separate from the app-open dialog's logTag. It is cleared here by onDestroy and
         * onDetach.
         */
        @JvmField
        var logTag: String? ="PurchaseSuccessFullDialogFragment"

    }
}
