/*
 * Integer constants for view-related names used across the ads layouts, with no two values alike.
 * Values rise strictly with the names in case-sensitive character order, where capitals sort
 * before underscores and underscores before lowercase letters. Unlike the color and dimension
 * sets, the values skip ahead between neighbours. As static final ints they are copied into
 * callers at compile time.
 */
package com.jalrera.ads;

public final class AdsId {
    /**
     * The four names that start with a capital letter hold the lowest values because capitals sort
     * first. QurekaSmallNativeLayout is 2131361809, and the next name, action_small_native, jumps
     * 65 to 2131361874.
     */
    public static final int QurekaBannerLayout = 2131361806;
    public static final int QurekaLargeNativeLayout = 2131361807;
    public static final int QurekaRectangle = 2131361808;
    public static final int QurekaSmallNativeLayout = 2131361809;
    public static final int action_small_native = 2131361874;
    /**
     * adViewContainer comes before ad_action_large_native because capital V sorts below the
     * underscore. adsPlace comes after ad_unit because lowercase s sorts above it.
     */
    public static final int adViewContainer = 2131361878;
    public static final int ad_action_large_native = 2131361879;
    public static final int ad_action_rectangle = 2131361880;
    public static final int ad_app_icon = 2131361881;
    public static final int ad_call_to_action = 2131361882;
    public static final int ad_choices_container = 2131361883;
    public static final int ad_media = 2131361886;
    public static final int ad_stars = 2131361888;
    public static final int ad_store = 2131361889;
    public static final int ad_text_body = 2131361890;
    public static final int ad_text_headline = 2131361891;
    public static final int ad_text_price = 2131361892;
    public static final int ad_unit = 2131361893;
    public static final int adsPlace = 2131361898;
    public static final int adsTextView = 2131361899;
    public static final int bannerAdView = 2131362000;
    /**
     * The Close and OK buttons come in Interstitial and OpenApp pairs, and showAdsInterstitial and
     * showAdsOpenApp further down follow the same split.
     */
    public static final int btnCloseInterstitial = 2131362031;
    public static final int btnCloseOpenApp = 2131362032;
    public static final int btnOkInterstitial = 2131362053;
    public static final int btnOkOpenApp = 2131362055;
    public static final int btn_install = 2131362077;
    public static final int constraintLayout = 2131362160;
    public static final int fbAdsContainer = 2131362268;
    /**
     * gif and img names come in matched sets for app open, interstitial, large native, rectangle
     * and small native. imgBanner has no gif counterpart in this set.
     */
    public static final int gifAppOpenAd = 2131362293;
    public static final int gifInterstitial = 2131362294;
    public static final int gifLargeNative = 2131362295;
    public static final int gifRectangle = 2131362296;
    public static final int gifSmallNative = 2131362297;
    public static final int hideView = 2131362352;
    public static final int imagApplogo = 2131362370;
    public static final int imgAppOpenAd = 2131362396;
    public static final int imgBanner = 2131362397;
    public static final int imgInterstitial = 2131362407;
    public static final int imgLargeNative = 2131362408;
    public static final int imgRectangle = 2131362418;
    public static final int img_install_icon = 2131362425;
    public static final int img_small_ads_logo = 2131362427;
    public static final int layHideView = 2131362503;
    public static final int layLoadingView = 2131362505;
    public static final int layNative = 2131362508;
    public static final int layNativeBanner250 = 2131362509;
    public static final int layNativeLogo = 2131362510;
    /**
     * layNativeloading sorts after layNativeLogo because lowercase l is above capital L, and its
     * value is one higher, 2131362511 against 2131362510.
     */
    public static final int layNativeloading = 2131362511;
    public static final int layout_main_lin = 2131362538;
    public static final int linBottom = 2131362546;
    public static final int linearLayout = 2131362550;
    public static final int linearLayout2 = 2131362553;
    public static final int native_ad_body = 2131362681;
    public static final int native_ad_call_to_action = 2131362682;
    public static final int native_ad_container = 2131362683;
    public static final int native_ad_icon = 2131362684;
    public static final int native_ad_media = 2131362685;
    public static final int native_ad_social_context = 2131362686;
    public static final int native_ad_sponsored_label = 2131362687;
    public static final int native_ad_title = 2131362688;
    public static final int native_icon_view = 2131362692;
    public static final int native_small_bannerAd = 2131362693;
    public static final int progressBar = 2131362768;
    public static final int shimmer_view_container = 2131362933;
    public static final int showAdsInterstitial = 2131362935;
    public static final int showAdsOpenApp = 2131362936;
    public static final int textView = 2131363025;
    public static final int textView2 = 2131363026;
    public static final int tvDescription = 2131363113;
    public static final int tvTitle = 2131363163;
    public static final int txt = 2131363221;
    public static final int txt_desc2 = 2131363325;
    public static final int txt_small_title = 2131363326;
}
