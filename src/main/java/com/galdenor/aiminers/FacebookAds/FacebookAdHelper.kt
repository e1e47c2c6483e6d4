/*
 * Loads a Facebook Audience Network native banner or large native ad into a container the caller
 * passes in. When Facebook is off, lacks a usable unit id, or reports an error, it walks down a
 * fixed order: Google, then AppLovin, then Qureka, then just hiding the loading view. Both
 * functions first check the global adsEnabled switch and read every flag from AdsManager at the
 * moment of use. On success the listener inflates the shared ads_lib_native_layout wrapper and
 * swaps it into the container. When AdAvailabilityChecker allows, it also inflates an item layout,
 * fills it with the ad's text and binds it for clicks. Fallbacks reuse the same container and
 * loading view.
 */
package com.galdenor.aiminers.FacebookAds

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.jalrera.ads.R
import com.jalrera.ads.googleAds.GoogleAdLoader
import com.jalrera.ads.manager.AdAvailabilityChecker
import com.jalrera.ads.manager.AdsManager
import com.jalrera.ads.qurekaAds.QurekaAdsHelper
import com.galdenor.aiminers.AppLovin_Ads.AppLovinAdHelper
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd

import java.util.ArrayList

object FacebookAdHelper {
    /**
     * Fetched fresh on each access, so flags and ids are read when used, including inside
     * callbacks that run later.
     */
    private val settings: AdsManager
        get() = AdsManager.getInstance()

    /*
     * NativeBanner FB , Google , Applovin , Qureka
     * */
    @JvmStatic
    fun loadNativeBannerAd(activity: Activity, adContainerView: FrameLayout, llLoading: LinearLayout) {
        // adsEnabled is the master switch: when it is off, neither Facebook nor any fallback
        // network is asked for an ad.
        if (settings.adsEnabled) {
            AdsManager.getInstance()
            // All four tests must pass to use Facebook, and an id that is empty or the literal
            // text "null" counts as missing. Example: facebookEnabled is on but the id is "null",
            // so control goes straight to the Google check in the else branch.
            if (settings.facebookEnabled && settings.facebookBannerEnabled && settings.facebookBannerId.isNotEmpty() && settings.facebookBannerId != "null") {
                // This NativeBannerAd is captured by the listener and compared by identity in both
                // callbacks that act.
                val adView = NativeBannerAd(activity, settings.facebookBannerId)

                // The listener is built into the load config, so every result of the loadAd call
                // below arrives through these callbacks.
                val loadAdConfig =
                    adView.buildLoadAdConfig().withAdListener(object : NativeAdListener {
                        override fun onMediaDownloaded(ad: Ad?) {
                        }

                        // Logging sits in its own try, so an exception while building the message
                        // cannot stop the fallback that follows.
                        override fun onError(ad: Ad?, adError: AdError) {
                            try {
                                Log.i(
                                    "FacebookAdsConfig",
                                    "loadBannerFB " + "onError :" + adError.errorMessage + " "
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Only errors for this adView act. The container is hidden first, then
                            // the fallback order runs. The Google test here checks only its two
                            // flags and no id.
                            if (adView != null && adView === ad) {
                                adContainerView.visibility = View.GONE
                                if (settings.googleEnabled && settings.googleBannerEnabled) {
                                    GoogleAdLoader.showBannerAd(activity, adContainerView, llLoading)
                                } else {
                                    //applovin check
                                    if (settings.appLovinEnabled && settings.appLovinBannerEnabled) {
                                        // Example: Facebook errors, Google banner is off and
                                        // AppLovin is on, so loadBannerAd is called. It re-checks
                                        // its own flags and id, and if its request fails too, its
                                        // own handler may show a Qureka banner. So Qureka can be
                                        // reached through AppLovin as well as from this branch.
                                        AppLovinAdHelper.loadBannerAd(
                                            activity,
                                            adContainerView,
                                            llLoading
                                        )
                                    } else {
                                        //qureka check
                                        if (settings.qurekaEnabled && settings.qurekaBannerEnabled) {
                                            QurekaAdsHelper.showQurekaBanner(
                                                activity,
                                                adContainerView,
                                                llLoading
                                            )
                                        } else {
                                            llLoading.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }

                        override fun onAdLoaded(ad: Ad?) {
                            Log.i("FacebookAdsConfig", "loadNativeBannerFBBannerAd onAdLoaded: ")
                            // The identity check ignores callbacks for any other ad object. The
                            // wrapper is inflated with no parent, so its root's layout attributes
                            // from XML are not applied when it is added to the container.
                            if (adView != null && adView === ad) {
                                // Create native UI using the ad metadata.
                                val inflater: LayoutInflater = activity.layoutInflater
                                val adViews: View = inflater.inflate(
                                    R.layout.ads_lib_native_layout,
                                    null
                                )

                                // Add the NativeBanner ad to the native banner container
                                val nativeBannerLayoutContainer: NativeAdLayout =
                                    adViews.findViewById(R.id.native_ad_container)
                                // Clearing first means a reload replaces whatever the container
                                // showed rather than stacking on it, and that includes an ad drawn
                                // there by another network.
                                adContainerView.removeAllViews()
                                adContainerView.addView(adViews, 0)
                                adContainerView.visibility = View.VISIBLE
                                nativeBannerLayoutContainer.visibility = View.VISIBLE
                                // When the checker says no, the wrapper stays visible but empty,
                                // and downloadMedia below still runs.
                                if (AdAvailabilityChecker.isAvailable(activity)) {
                                    try {
                                        // unregisterView drops any earlier binding of this ad
                                        // before it is bound to new views. The item is inflated
                                        // with attachToRoot false, so it takes params from the
                                        // NativeAdLayout and is then added by hand.
                                        adView.unregisterView()
                                        val nativeAdView = LayoutInflater.from(activity).inflate(R.layout.ads_lib_item_native_banner, nativeBannerLayoutContainer, false)
                                        nativeBannerLayoutContainer.addView(nativeAdView)

                                        // Container for the NativeBanner ad choices icon
                                        val layoutContainer = nativeAdView.findViewById<RelativeLayout>(R.id.ad_choices_container)
                                        // Without an ad_choices_container in the item, the item
                                        // stays empty: no text is set and no clicks are
                                        // registered.
                                        if (layoutContainer != null) {
                                            // The AdOptionsView goes in at index 0 after clearing,
                                            // so the choices container holds exactly one options
                                            // view.
                                            val adOptionsView =
                                                AdOptionsView(
                                                    activity,
                                                    adView,
                                                    nativeBannerLayoutContainer
                                                )
                                            layoutContainer.removeAllViews()
                                            layoutContainer.addView(adOptionsView, 0)

                                            // Get the NativeBanner AdView ad components from inflated ad view
                                            val nativeAdTitle: TextView =
                                                nativeAdView.findViewById(R.id.native_ad_title)
                                            val nativeAdSocialContext: TextView =
                                                nativeAdView.findViewById(R.id.native_ad_social_context)
                                            val sponsoredLabel: TextView =
                                                nativeAdView.findViewById(R.id.native_ad_sponsored_label)
                                            val nativeAdIconView: MediaView =
                                                nativeAdView.findViewById(R.id.native_icon_view)
                                            val nativeAdCallToAction: AppCompatButton =
                                                nativeAdView.findViewById(R.id.native_ad_call_to_action)

                                            // Setting the NativeBanner ad components data item
                                            nativeAdCallToAction.setText(adView.adCallToAction)
                                            // INVISIBLE rather than GONE keeps the button's space
                                            // in the layout, so the row keeps its shape when the
                                            // ad has no call to action.
                                            nativeAdCallToAction.visibility =
                                                if (adView.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                                            nativeAdTitle.setText(adView.getAdvertiserName())
                                            nativeAdSocialContext.setText(adView.getAdSocialContext())
                                            sponsoredLabel.setText(adView.sponsoredTranslation)

                                            // Register the Title and CTA button to listen for clicks.
                                            val clickableViews =
                                                ArrayList<View>()
                                            clickableViews.add(nativeAdTitle)
                                            clickableViews.add(nativeAdCallToAction)
                                            // Only the title and the button are registered as
                                            // clickable; nativeAdIconView is passed as the icon
                                            // media view.
                                            adView.registerViewForInteraction(
                                                nativeAdView, nativeAdIconView, clickableViews
                                            )
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // Any exception while binding is printed and swallowed.
                                        // The wrapper stays shown, downloadMedia still runs, and
                                        // no fallback network is tried.
                                        e.printStackTrace()
                                    }
                                }
                                // Runs for every load that matched this adView, after the
                                // availability check and binding, whatever their outcome.
                                adView.downloadMedia()
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                        }
                    }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
                // The config carries the listener above and MediaCacheFlag.ALL, which asks the SDK
                // to cache all of the ad's media as part of the load.
                adView.loadAd(loadAdConfig)
            } else {
                // Same fallback order as the error path, run at once instead of after a failed
                // request.
                if (settings.googleEnabled && settings.googleBannerEnabled) {
                    GoogleAdLoader.showBannerAd(
                        activity,
                        adContainerView,
                        llLoading
                    )
                } else {
                    //applovin check
                    if (settings.appLovinEnabled && settings.appLovinBannerEnabled) {
                        AppLovinAdHelper.loadBannerAd(activity, adContainerView, llLoading)
                    } else {
                        if (settings.qurekaEnabled && settings.qurekaBannerEnabled) {
                            QurekaAdsHelper.showQurekaBanner(activity, adContainerView, llLoading)
                        } else {
                            llLoading.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            // With ads off, no network is tried and the loading view is just hidden.
            llLoading.visibility = View.GONE
        }
    }

    /*
     * Large Native FB , Google , Applovin , Qureka
     * */
    @JvmStatic
    fun loadNativeAd(activity: Activity, adContainerView: RelativeLayout, llLoading: RelativeLayout) {
        // Mirrors loadNativeBannerAd but uses the large native item and the Google native unit;
        // the master switch and the four Facebook tests work the same way.
        if (settings.adsEnabled) {
            AdsManager.getInstance()
            if (settings.facebookEnabled && settings.facebookNativeEnabled && settings.facebookNativeId.isNotEmpty() && settings.facebookNativeId != "null") {

                // This NativeAd is captured by the listener; onAdLoaded compares it by identity
                // before drawing anything.
                val adView = NativeAd(activity, settings.facebookNativeId)

                val loadAdConfig =
                    adView.buildLoadAdConfig().withAdListener(
                        object : NativeAdListener {
                            override fun onMediaDownloaded(ad: Ad?) {
                            }

                            // Unlike the banner path, this handler does not compare ad with
                            // adView, so it acts on any error delivered to this listener. Google
                            // is tried only when its native id is also non-empty and not "null",
                            // and that id is passed in explicitly.
                            override fun onError(ad: Ad?, adError: AdError) {
                                try {
                                    Log.i(
                                        "TAG",
                                        "loadNativeFBAd " + "AdError : " + adError.errorMessage
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // The container is hidden before any fallback runs, so a network
                                // that then fails to fill it leaves nothing visible in that spot.
                                adContainerView.visibility = View.GONE
                                if (settings.googleEnabled && settings.googleNativeEnabled && settings.googleNativeId.isNotEmpty() && settings.googleNativeId != "null") {
                                    GoogleAdLoader.showNativeAd(
                                        activity,
                                        adContainerView,
                                        settings.googleNativeId,
                                        llLoading
                                    )
                                } else {
                                    //applovin check
                                    if (settings.appLovinEnabled && settings.appLovinNativeEnabled) {
                                        // AppLovinAdHelper.loadNativeAd takes this RelativeLayout
                                        // as its ViewGroup container and runs its own flag and id
                                        // checks and its own Qureka fallback.
                                        AppLovinAdHelper.loadNativeAd(
                                            activity,
                                            adContainerView,
                                            llLoading
                                        )
                                    } else {
                                        if (settings.qurekaEnabled && settings.qurekaNativeEnabled) {
                                            QurekaAdsHelper.showLargeNative(
                                                activity,
                                                adContainerView,
                                                llLoading
                                            )
                                        } else {
                                            llLoading.visibility = View.GONE
                                        }
                                    }
                                }
                            }

                            override fun onAdLoaded(ad: Ad?) {
                                Log.i("FacebookAdsConfig", "loadNativeFBAd onAdLoaded: ")
                                if (adView != null && adView === ad) {
                                    // Create native UI using the ad metadata.
                                    val inflater: LayoutInflater = activity.layoutInflater
                                    val adViews: View = inflater.inflate(
                                        R.layout.ads_lib_native_layout,
                                        null
                                    )

                                    // Add the native ad to the native ad container
                                    val nativeBannerLayoutContainer: NativeAdLayout =
                                        adViews.findViewById(R.id.native_ad_container)
                                    // Here the loading view is hidden as soon as the wrapper is in
                                    // place, before the availability check, so it is gone even if
                                    // binding later fails or is skipped.
                                    adContainerView.removeAllViews()
                                    adContainerView.addView(adViews, 0)
                                    llLoading.visibility = View.GONE
                                    adContainerView.visibility = View.VISIBLE
                                    nativeBannerLayoutContainer.visibility = View.VISIBLE
                                    if (AdAvailabilityChecker.isAvailable(activity)) {
                                        try {
                                            adView.unregisterView()
                                            // The large item is inflated against the
                                            // NativeAdLayout for its params and added by hand,
                                            // after unregisterView has cleared any earlier binding
                                            // of this ad.
                                            val nativeAdView =
                                                LayoutInflater.from(activity).inflate(
                                                    R.layout.ads_lib_item_native,
                                                    nativeBannerLayoutContainer,
                                                    false
                                                )
                                            nativeBannerLayoutContainer.addView(nativeAdView)

                                            // Container for the ad choices icon, looked up in this ad's item
                                            var layoutContainer = nativeAdView.findViewById<RelativeLayout>(R.id.ad_choices_container)
                                            // When there is none, no fields are set and no views
                                            // are registered.
                                            if (layoutContainer != null) {
                                                val adOptionsView = AdOptionsView(activity, adView, nativeBannerLayoutContainer)
                                                layoutContainer.removeAllViews()
                                                layoutContainer.addView(adOptionsView, 0)
                                                // Get the native AdView ad components from inflated ad view
                                                val nativeAdIconView: MediaView = nativeAdView.findViewById(R.id.native_ad_icon)
                                                val nativeAdTitle: TextView = nativeAdView.findViewById(R.id.native_ad_title)
                                                val nativeAdMedia: MediaView = nativeAdView.findViewById(R.id.native_ad_media)
                                                val nativeAdSocialContext: TextView =
                                                    nativeAdView.findViewById(R.id.native_ad_social_context)
                                                val nativeAdBody: TextView = nativeAdView.findViewById(R.id.native_ad_body)
                                                val sponsoredLabel: TextView =
                                                    nativeAdView.findViewById(R.id.native_ad_sponsored_label)
                                                val nativeAdCallToAction: AppCompatButton =
                                                    nativeAdView.findViewById(R.id.native_ad_call_to_action)

                                                // Setting the native ad components data item
                                                nativeAdTitle.text = adView.advertiserName
                                                nativeAdBody.text = adView.adBodyText
                                                nativeAdSocialContext.text = adView.adSocialContext
                                                nativeAdCallToAction.visibility =
                                                    if (adView.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                                                nativeAdCallToAction.text = adView.adCallToAction
                                                sponsoredLabel.text = adView.sponsoredTranslation

                                                // Register the title, CTA button and icon to listen for clicks.
                                                val clickableViews =
                                                    ArrayList<View>()
                                                clickableViews.add(nativeAdTitle)
                                                clickableViews.add(nativeAdCallToAction)
                                                clickableViews.add(nativeAdIconView)

                                                // The four-argument form binds nativeAdMedia as the
                                                // main media and nativeAdIconView as the icon.
                                                // Title, button and icon are the clickable views.
                                                adView.registerViewForInteraction(
                                                    nativeAdView,
                                                    nativeAdMedia,
                                                    nativeAdIconView,
                                                    clickableViews
                                                )
                                            }
                                        } catch (e: java.lang.Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Called for every matching load, after binding, whether
                                    // binding worked, failed or was skipped.
                                    adView.downloadMedia()
                                }
                            }

                            // Click and impression callbacks here only log; the banner listener
                            // leaves them empty.
                            override fun onAdClicked(ad: Ad?) {
                                Log.i("FacebookAdsConfig", "loadNativeFBAd onAdClicked: ")
                            }

                            override fun onLoggingImpression(ad: Ad?) {
                                Log.i("FacebookAdsConfig", "loadNativeFBAd onLoggingImpression: ")
                            }
                        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
                // The request starts here, and nothing is drawn until a callback runs, so the
                // container and loading view stay as the caller left them meanwhile.
                adView.loadAd(loadAdConfig)
            } else {
                //fb native off or id null
                if (settings.googleEnabled && settings.googleNativeEnabled && settings.googleNativeId.isNotEmpty() && settings.googleNativeId != "null") {
                    // Google native needs both flags and a usable id. Otherwise AppLovin is tried,
                    // then Qureka, and failing both, only the loading view is hidden.
                    GoogleAdLoader.showNativeAd(
                        activity,
                        adContainerView,
                        settings.googleNativeId,
                        llLoading
                    )
                } else {
                    //applovin check
                    if(settings.appLovinEnabled && settings.appLovinNativeEnabled) {
                        AppLovinAdHelper.loadNativeAd(activity, adContainerView, llLoading)
                    } else {
                        if (settings.qurekaEnabled && settings.qurekaNativeEnabled) {
                            QurekaAdsHelper.showLargeNative(
                                activity,
                                adContainerView,
                                llLoading
                            )
                        } else {
                            llLoading.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            //ads off
            llLoading.visibility = View.GONE
        }
    }
}
