/*
 * Shows a full-window promotional dialog whose image and GIF come from URLs held by the shared
 * AdsManager singleton, and opens that manager's redirect URL in a Custom Tab when the user
 * accepts. The caller sets activity and interstitialAdManager after construction and then calls
 * show, which adds the fragment with a commit that tolerates state loss. onCreateView inflates the
 * layout and caches the views, onViewCreated loads the images, blocks cancelling and routes every
 * button to onClick, and onActivityCreated dims the window. Each button dismisses the dialog and
 * calls onClosed on the listener, and two of the three then open the redirect URL.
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
import android.widget.RelativeLayout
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

/**
 * The fragment is its own click listener for all three buttons and tells them apart by view id in
 * onClick.
 */
class AppOpenAdDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Set by the caller and used only by onClick to launch the Custom Tab. If it is null the
     * redirect is skipped, but the dialog still closes and the listener is still told.
     */
    @JvmField
    var activity: Activity? = null
    /**
     * onClick calls onClosed on this with a force-unwrap. If it was never set, the click throws
     * after the dismiss, and the catch only dismisses again.
     */
    @JvmField
    var interstitialAdManager: AdCloseListener? = null

    /**
     * Nullable because onDestroyView clears it. onViewCreated force-unwraps it, so onCreateView
     * must have assigned it first.
     */
    @JvmField
    var okButton: AppCompatButton? = null
    lateinit var closeButton: RelativeLayout
    lateinit var showAdsButton: View
    lateinit var imageView: ImageView
    lateinit var gifImageView: GifImageView

    /**
     * Builds a Custom Tab for AdsManager's redirect URL and launches it from the given activity.
     * When com.android.chrome is installed, the tab is pinned to that package.
     */
    fun openChromeTab(activity: Activity) {
        try {
            // getPackageInfo throws when the package is absent, so that case becomes false; the
            // trace is printed.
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
                // Pinning the package stops the system from offering another browser for this
                // link.
                customTabsIntent.intent.setPackage("com.android.chrome")
                // Assigning flags replaces any flags already on the intent. NEW_TASK is needed
                // because the tab may be launched from a context outside the activity's task.
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Creates the singleton on demand, so the redirect URL is read even if nothing has
                // initialised AdsManager yet.
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager()
                }
                customTabsIntent.launchUrl(activity, AdsManager.instance!!.redirectUrl.toUri())
            } else {
                // No setPackage here, so the default handler for the URL opens it.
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
            // Any launch failure, for example no app able to open the URL, is printed and nothing
            // is shown.
            e.printStackTrace()
        }
    }

    /**
     * Runs once the dialog's window exists. It replaces the window background with the
     * AdsColor.adslib_black_70_per colour and clears FLAG_FULLSCREEN so the status bar stays
     * visible. Both steps run only when AdAvailabilityChecker accepts the host activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // the fragment's host activity, not the [activity] property
            if (dialog != null && dialog!!.window != null && AdAvailabilityChecker.isAvailable(getActivity())) {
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

    /**
     * The OK and show-ads buttons behave the same way: dismiss, then onClosed, then open the
     * redirect. Close skips the redirect. So the listener is told before the Custom Tab starts.
     */
    override fun onClick(v: View) {

        when (v.id) {
            AdsId.btnOkOpenApp -> try {
                dialog!!.dismiss()
                interstitialAdManager!!.onClosed()
                activity?.let { openChromeTab(it) }
            } catch (e: Exception) {
                try {
                    dialog?.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            AdsId.btnCloseOpenApp -> try {
                dialog!!.dismiss()
                interstitialAdManager!!.onClosed()
            } catch (e: Exception) {
                try {
                    dialog?.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            AdsId.showAdsOpenApp -> try {
                dialog!!.dismiss()
                interstitialAdManager!!.onClosed()
                activity?.let { openChromeTab(it) }
            } catch (e: Exception) {
                try {
                    dialog?.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }

    }

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout params; attachToRoot is false because
        // DialogFragment attaches the view itself.
        val view = inflater.inflate(AdsLayout.ads_lib_qureka_app_open_ads, container, false)

        // These lookups must run before onViewCreated, which uses every one of these fields.
        gifImageView = view.findViewById(AdsId.gifAppOpenAd)
        imageView = view.findViewById(AdsId.imgAppOpenAd)
        okButton = view.findViewById(AdsId.btnOkOpenApp)
        closeButton = view.findViewById(AdsId.btnCloseOpenApp)
        showAdsButton = view.findViewById(AdsId.showAdsOpenApp)

        return view
    }

    /**
     * logTag lives in the companion, so clearing it here affects every instance of this class.
     */
    @SuppressLint("LongLogTag")
    override fun onDestroy() {
        super.onDestroy()
        Log.e(logTag, "onDestroy: ")
        logTag?.let { logTag = null }
    }

    /**
     * Drops the OK button's listener and reference. The lateinit view fields keep pointing at the
     * old views until onCreateView runs again.
     */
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

    @SuppressLint("LongLogTag")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Each image block makes sure the singleton exists before reading its URL.
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            // Skips loading when the URL is empty or the literal text "null". The GIF view is
            // loaded through Glide without asGif, so Glide decides the resource type.
            if (AdsManager.instance!!.appOpenGifUrl != "" && AdsManager.instance!!.appOpenGifUrl != "null") {
                Glide.with(requireContext())
                    .load(AdsManager.instance!!.appOpenGifUrl)
                    .into(gifImageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Kept in a separate try so that a failure loading the GIF does not stop the still image
        // from loading.
        try {
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager()
            }
            if (AdsManager.instance!!.appOpenImageUrl != "" && AdsManager.instance!!.appOpenImageUrl != "null") {
                Glide.with(requireContext())
                    .load(AdsManager.instance!!.appOpenImageUrl)
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Makes back presses and outside taps do nothing, so the buttons are the only way to
            // close the dialog.
            dialog!!.setCancelable(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        okButton!!.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        showAdsButton.setOnClickListener(this)


        // Each listener is registered in its own try, so a failure on one view does not stop the
        // other. Both are built with this fragment and 0.
        try {
            okButton!!.viewTreeObserver.addOnGlobalLayoutListener(
                AnimatedLayoutListener(
                    this, 0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                ZoomLayoutListener(
                    this, 0
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so calling this after the host has saved its
     * state does not throw; the dialog may then be lost on restore. Other failures are printed.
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
         * Shared by every instance of this class and set to null by onDestroy and onDetach.
         */
        @JvmField
        var logTag: String? ="PurchaseSuccessFullDialogFragment"
    }
}
