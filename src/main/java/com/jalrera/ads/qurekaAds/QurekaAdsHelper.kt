/*
 * Fills host containers with a banner or a large native layout inflated from library resources.
 * Each one appears only when AdsManager has a usable redirect URL and the matching enabled flag.
 * Both show methods take the same path: check the settings, inflate, replace the container's
 * children, hide the placeholder and show the container, load image URLs through Glide, then
 * attach click listeners built with the activity and 0. A failure in the outer block hides the
 * placeholder. Image failures are only printed, so the click wiring still runs.
 */
package com.jalrera.ads.qurekaAds

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import com.jalrera.ads.AdsId
import com.jalrera.ads.AdsLayout
import com.jalrera.ads.manager.AdsManager
import com.bumptech.glide.Glide
import pl.droidsonroids.gif.GifImageView
import android.view.ViewGroup

/**
 * Stateless helper that fills host containers with house ads, from the settings in AdsManager.
 */
object QurekaAdsHelper {

    /**
     * Returns early with the placeholder hidden when the redirect URL is empty or the literal
     * "null", or when the banner flag is off.
     */
    fun showQurekaBanner(
        activity: Activity,
        adview: FrameLayout,
        bannerPlaceholder: LinearLayout,
    ) {
        try {

            if (AdsManager.getInstance().redirectUrl.isEmpty() || !AdsManager.getInstance().qurekaBannerEnabled || AdsManager.getInstance().redirectUrl == "null" || AdsManager.getInstance().redirectUrl == "") {
                bannerPlaceholder.visibility = View.GONE
                return
            }

            // Inflating with a null root drops the root's layout_ attributes, so the container's
            // default layout params apply when the view is added.
            val customView =
                activity.layoutInflater.inflate(AdsLayout.ads_lib_qureka_banner, null)

            // Clearing first makes repeated calls replace the banner instead of stacking copies.
            adview.removeAllViews()
            bannerPlaceholder.visibility = View.GONE
            adview.visibility = View.VISIBLE
            adview.addView(customView, 0)

            val imgBanner = customView.findViewById<ImageView>(AdsId.imgBanner)
            try {
                // An empty or "null" image URL leaves the banner image unset, but the click wiring
                // below still runs.
                if (AdsManager.getInstance().bannerImageUrl != "" && AdsManager.getInstance().bannerImageUrl != "null") {
                    Glide.with(activity).load(AdsManager.getInstance().bannerImageUrl)
                        .into(imgBanner)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val bannerCard = customView.findViewById<RelativeLayout>(AdsId.QurekaBannerLayout)
            bannerCard.setOnClickListener(BannerClickListener(activity, 0))

        } catch (e: Exception) {
            // Only the placeholder is hidden. The container may already be visible with a partly
            // wired banner.
            bannerPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Same flow as the banner, into any ViewGroup. It loads both a GIF and a still image and sets
     * two click targets.
     */
    fun showLargeNative(
        activity: Activity,
        adview: ViewGroup,
        nativeAdPlaceholder: RelativeLayout
    ) {
        try {
            // Same gate as the banner, but keyed on qurekaNativeEnabled.
            if (AdsManager.getInstance().redirectUrl.isEmpty() || !AdsManager.getInstance().qurekaNativeEnabled || AdsManager.getInstance().redirectUrl == "null" || AdsManager.getInstance().redirectUrl == "") {
                nativeAdPlaceholder.visibility = View.GONE
                return
            }

            val customView =
                activity.layoutInflater.inflate(AdsLayout.ads_lib_qureka_large_native, null)

            // Clearing first means repeated calls replace the ad instead of adding more.
            adview.removeAllViews()
            adview.addView(customView, 0)

            nativeAdPlaceholder.visibility = View.GONE
            adview.visibility = View.VISIBLE


            val gif = customView.findViewById<GifImageView>(AdsId.gifLargeNative)

            try {
                    // Loaded without asGif, so Glide picks the resource type from the data.
                    if (AdsManager.getInstance().largeNativeGifUrl != "" && AdsManager.getInstance().largeNativeGifUrl != "null") {
                    Glide.with(activity)
                        .load(AdsManager.getInstance().largeNativeGifUrl).into(gif)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            val img = customView.findViewById<ImageView>(AdsId.imgLargeNative)

            try {
                // Creates the singleton if missing before the still-image URL is read.
                if (AdsManager.instance == null) {
                    AdsManager.instance = AdsManager()
                }
                if (AdsManager.instance!!.largeNativeImageUrl != "" && AdsManager.instance!!.largeNativeImageUrl != "null") {
                    Glide.with(activity)
                        .load(AdsManager.instance!!.largeNativeImageUrl).into(img)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val btn = customView.findViewById<AppCompatButton>(AdsId.ad_action_large_native)
            // The action button and the whole card get different listener classes, both built with
            // the activity and 0.
            btn.setOnClickListener(RouterClickListener(activity, 0))


            val largeNativeLayout =
                customView.findViewById<RelativeLayout>(AdsId.QurekaLargeNativeLayout)

            largeNativeLayout.setOnClickListener(ActionClickListener(activity, 0))


        } catch (e: Exception) {
            // The container keeps whatever was already added and made visible before the failure.
            nativeAdPlaceholder.visibility = View.GONE
        }

    }

    /**
     * JvmStatic lets Java callers invoke this on the class without going through the INSTANCE
     * field.
     */
    @JvmStatic
    fun openChromeTab(activity: Activity) {
        try {
            // A missing package just gives false here; unlike the fragments' copies, nothing is
            // printed.
            val isChromeInstalled = try {
                activity.packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES)
                true
            } catch (_: Exception) {
                false
            }

            if (isChromeInstalled) {
                // Pinned to com.android.chrome and started with NEW_TASK; the assignment replaces
                // the intent's existing flags.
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
                // With no package set, the system's default handler opens the redirect URL.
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
            // Launch failures are printed and the call returns without opening anything.
            e.printStackTrace()
        }

    }


}
