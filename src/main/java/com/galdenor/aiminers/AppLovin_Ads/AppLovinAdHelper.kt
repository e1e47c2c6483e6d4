/*
 * Shows an AppLovin MAX banner or native ad in a container the caller passes in. It falls back to
 * a Qureka ad, or just hides the loading view, when AppLovin is off, its unit id is unusable, or
 * loading fails. Each call reads the current flags from AdsManager, builds a fresh ad object with
 * an anonymous listener, and leaves the later visibility of the container and the loading view to
 * those callbacks. Fallbacks get the same container and loading view, so Qureka draws into the
 * views this call was given.
 */
package com.galdenor.aiminers.AppLovin_Ads

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.jalrera.ads.R
import com.jalrera.ads.manager.AdsManager
import com.jalrera.ads.qurekaAds.QurekaAdsHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

object AppLovinAdHelper {
    /**
     * Reads AdsManager.getInstance() on every access, so flag changes made between calls take
     * effect on the next load.
     */
    private val settings: AdsManager
        get() = AdsManager.getInstance()

    /*
     * Banner Applovin , Qureka
     * */
    @JvmStatic
    fun loadBannerAd(activity: Activity, adContainerView: FrameLayout, llLoading: LinearLayout) {
        if (settings.appLovinEnabled && settings.appLovinBannerEnabled) {
            // The id test also rejects the literal text "null", so an id stored as that word
            // counts as missing and leads to the Qureka path below.
            if (settings.appLovinBannerId.isNotEmpty() && settings.appLovinBannerId != "null") {
                val adView: MaxAdView = MaxAdView(settings.appLovinBannerId, activity)
                // The listener captures activity, both views and adView, so every callback works
                // on the views passed to this particular call.
                adView.setListener(object : MaxAdViewAdListener {
                    override fun onAdExpanded(maxAd: MaxAd) {
                        Log.i("Applovin-Ads", "onAdExpanded: ")
                    }

                    override fun onAdCollapsed(maxAd: MaxAd) {
                        Log.i("Applovin-Ads", "onAdCollapsed: ")
                    }

                    override fun onAdDisplayed(maxAd: MaxAd) {
                        Log.i("Applovin-Ads", "onAdDisplayed: ")
                        adContainerView.visibility = View.VISIBLE
                    }

                    override fun onAdHidden(maxAd: MaxAd) {
                        Log.i("Applovin-Ads", "onAdHidden: ")
                    }

                    override fun onAdClicked(maxAd: MaxAd) {
                        Log.i("Applovin-Ads", "onAdClicked: ")
                    }

                    // The loading view is hidden and the container shown before the comparison
                    // below, so both changes happen even on the branch that logs a failure.
                    override fun onAdLoaded(ad: MaxAd) {
                        llLoading.visibility = View.GONE
                        adContainerView.visibility = View.VISIBLE
                        if (adView != ad) {
                            Log.i("Applovin-Ads", "onAdLoaded:fail ")
                            return
                        } else {
                            Log.i("Applovin-Ads", "onAdLoaded: ")
                        }
                    }

                    // Hides the container first. It then shows a Qureka banner in that same
                    // container, with the same loading view, only when both Qureka flags are on;
                    // in every other case it just hides the loading view.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        adContainerView.visibility = View.GONE
                        try {
                            Log.i(
                                "Applovin-Ads",
                                "AppLovinBannerAdLoad : onAdLoadFailed: " + error.message
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        if (AdsManager.getInstance().qurekaEnabled) {
                            if (AdsManager.getInstance().qurekaBannerEnabled) {
                                QurekaAdsHelper.showQurekaBanner(
                                    activity,
                                    adContainerView,
                                    llLoading
                                )
                            } else {
                                llLoading.visibility = View.GONE
                            }
                        } else {
                            llLoading.visibility = View.GONE
                        }
                    }

                    // No fallback is tried here: both views are simply hidden.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        Log.i("Applovin-Ads", "onAdDisplayFailed: ")
                        llLoading.visibility = View.GONE
                        adContainerView.visibility = View.GONE
                    }
                })

                // The banner is full width, takes its height from the library's banner dimension,
                // and is pinned to the bottom of the FrameLayout. It is added before loadAd, so
                // the container holds the view while the request runs.
                val heightPx =
                    activity.resources.getDimensionPixelSize(R.dimen.adslib_banner_height)
                adView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM)
                adView.setBackgroundColor(Color.TRANSPARENT)
                adContainerView.addView(adView)
                adView.loadAd()
            } else {
                //applovin id null or empty -------------->>>>>>>>>>>>>>>
                if (settings.qurekaEnabled) {
                    QurekaAdsHelper.showQurekaBanner(activity, adContainerView, llLoading)
                } else {
                    llLoading.visibility = View.GONE
                }
            }

        } else {
            //applovin not enable -------------->>>>>>>>>>>>>>>>>>> and qureka check
            if (settings.qurekaEnabled && settings.qurekaBannerEnabled) {
                QurekaAdsHelper.showQurekaBanner(activity, adContainerView, llLoading)
            } else {
                llLoading.visibility = View.GONE
            }
        }
    }

    /*
     * Large Native Applovin , Qureka
     * */
    @JvmStatic
    fun loadNativeAd(activity: Activity, adContainerView: ViewGroup, llLoading: RelativeLayout) {
        // Same decision order as the banner: AppLovin native when it is enabled and its id is
        // usable, otherwise a Qureka large native, otherwise only the loading view is hidden.
        if (settings.appLovinEnabled && settings.appLovinNativeEnabled) {
            if (settings.appLovinNativeId.isNotEmpty() && settings.appLovinNativeId != "null") {
                // The black background is set before the request, so it stays even if loading
                // later fails and the container is hidden or handed to Qureka.
                adContainerView.setBackgroundColor(Color.BLACK)
                // Each call has its own loader and last ad, so a load for one screen never
                // destroys the ad that another screen still shows.
                val nativeAdLoader = MaxNativeAdLoader(settings.appLovinNativeId, activity)
                nativeAdLoader.setNativeAdListener(object : MaxNativeAdListener() {
                    // Starts null, so the first success destroys nothing; each later success on
                    // this loader destroys the stored ad before storing the new one.
                    var lastNativeAd: MaxAd? = null

                    // The container is emptied before nativeAdView is added, so only the newest ad
                    // from this loader stays in it.
                    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                        llLoading.visibility = View.GONE
                        adContainerView.visibility = View.VISIBLE
                        // Clean up any pre-existing native ad to prevent memory leaks.
                        if (lastNativeAd != null) {
                            nativeAdLoader?.destroy(lastNativeAd)
                        }

                        // Save ad for cleanup.
                        lastNativeAd = ad

                        // Add ad view to view.
                        adContainerView.removeAllViews()
                        adContainerView.addView(nativeAdView)
                    }

                    // Hides the container, then hands the same container and loading view to
                    // Qureka's large native only when both Qureka flags are on; in every other
                    // case the loading view is hidden.
                    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                        adContainerView.visibility = View.GONE
                        try {
                            Log.i(
                                "Applovin-Ads",
                                "AppLovinNativeAdLoad :onNativeAdLoadFailed :" + error.message + " "
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        if (AdsManager.getInstance().qurekaEnabled) {
                            if (AdsManager.getInstance().qurekaNativeEnabled) {
                                QurekaAdsHelper.showLargeNative(
                                    activity,
                                    adContainerView,
                                    llLoading
                                )
                            } else {
                                llLoading.visibility = View.GONE
                            }
                        } else {
                            llLoading.visibility = View.GONE
                        }
                    }

                    override fun onNativeAdClicked(ad: MaxAd) {
                        // Optional click callback.

                    }
                })
                nativeAdLoader?.loadAd()
            } else {
                if (settings.qurekaEnabled) {
                    QurekaAdsHelper.showLargeNative(activity, adContainerView, llLoading)
                } else {
                    llLoading.visibility = View.GONE
                }
            }
        } else {
            // With AppLovin native off, Qureka needs both its general and native flags to be on.
            if (settings.qurekaEnabled && settings.qurekaNativeEnabled) {
                QurekaAdsHelper.showLargeNative(activity, adContainerView, llLoading)
            } else {
                llLoading.visibility = View.GONE
            }
        }
    }
}
