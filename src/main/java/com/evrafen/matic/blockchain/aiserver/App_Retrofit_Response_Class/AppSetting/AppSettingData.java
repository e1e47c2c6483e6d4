/*
 * Holds the app-wide settings object that Gson builds from JSON, each field filled from the key in
 * its annotation and left at false, 0 or null when that key is absent. It mixes boolean switches,
 * a few int values and many text values, plus a nested AppHandleJson under the json key. Getters
 * hand values back unchanged; nothing here checks, defaults or combines them, so callers decide
 * what a null or empty value means. Some parsed fields have no getter and show up only in
 * toString, and the nested block is read through its public field.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AppSettingData implements Serializable{

        /**
         * Boolean fields default to false, so an absent key reads as off, and a caller cannot tell
         * an explicit false from a missing key.
         */
        @SerializedName("in_app_purchase")
        private boolean inAppPurchase;

        /**
         * The key carries an is prefix that the field drops, and the getter isIsShowFailPurchase
         * adds it back; the same pattern holds for the account delete, app remove, show ads,
         * purchase entry and test ad flags.
         */
        @SerializedName("isShowFailPurchase")
        private boolean showFailPurchase;

        @SerializedName("fb_native_banner_ad")
        private String fbNativeBannerAd;

        /**
         * No getter reads this field; inside the class it surfaces only in toString, as do
         * admob_app_open, receiver_reward_point, id and several other keys further down.
         */
        @SerializedName("fb_rewarded_video_ad")
        private String fbRewardedVideoAd;

        @SerializedName("admob_app_open")
        private String admobAppOpen;

        @SerializedName("receiver_reward_point")
        private int receiverRewardPoint;

        @SerializedName("outside_india")
        private boolean outsideIndia;

        @SerializedName("id")
        private int id;

        /**
         * The key is spelled isAdmobAndFBMeditation and must stay so in the annotation for Gson to
         * fill the field; toString prints that spelling rather than the field name.
         */
        @SerializedName("isAdmobAndFBMeditation")
        private boolean admobAndFbMediation;

        @SerializedName("admob_banner_ad")
        private String admobBannerAd;

        @SerializedName("upi_merchant")
        private String upiMerchant;

        @SerializedName("payu_old_merchant_key")
        private String payuOldMerchantKey;

        @SerializedName("payment_gateway")
        private boolean paymentGateway;

        @SerializedName("paytm_solt_key")
        private String paytmSoltKey;

        @SerializedName("admob_rewarded_video_ad")
        private String admobRewardedVideoAd;

        @SerializedName("payu_new_merchant_key")
        private String payuNewMerchantKey;

        @SerializedName("upi")
        private boolean upi;

        @SerializedName("applovin_ads")
        private boolean applovinAds;

        @SerializedName("app_update")
        private boolean appUpdate;

        /**
         * Parsed independently of app_update; this class does not tie the two, so a true here
         * alongside a false app_update is passed through as is.
         */
        @SerializedName("app_update_type_immediate")
        private boolean appUpdateTypeImmediate;

        @SerializedName("cash_merchant_key")
        private String cashMerchantKey;

        @SerializedName("fb_medium_rectangle_250")
        private String fbMediumRectangle250;

        @SerializedName("is_account_delete")
        private boolean accountDelete;

        @SerializedName("applovin_small_native_ad")
        private String applovinSmallNativeAd;

        @SerializedName("applovin_medium_banner_ad")
        private String applovinMediumBannerAd;

        @SerializedName("admob_native_ad")
        private String admobNativeAd;

        @SerializedName("payu_new_solt_key")
        private String payuNewSoltKey;

        @SerializedName("applovin_rewarded_video_ad")
        private String applovinRewardedVideoAd;

        /**
         * Separate from the upi switch above; isUpi and isUpiApi each return their own flag with
         * no link between them.
         */
        @SerializedName("upi_api")
        private boolean upiApi;

        @SerializedName("admob_interstitial_ad")
        private String admobInterstitialAd;

        /**
         * The only int field with a getter; it returns 0 when the key is missing, which a caller
         * cannot tell from a real zero.
         */
        @SerializedName("sender_reward_point")
        private int senderRewardPoint;

        @SerializedName("fb_banner_ad")
        private String fbBannerAd;

        @SerializedName("fb_interstitial_ad")
        private String fbInterstitialAd;

        @SerializedName("razor_pay")
        private boolean razorPay;

        @SerializedName("cash_solt_key")
        private String cashSoltKey;

        /**
         * Both the minimum and the maximum arrive as text; comparing or computing with them needs
         * a parse that handles null and non-numeric values.
         */
        @SerializedName("active_miner_max")
        private String activeMinerMax;

        @SerializedName("razor_merchant_key")
        private String razorMerchantKey;

        @SerializedName("upi_api_call_back_url")
        private String upiApiCallBackUrl;

        @SerializedName("facebook_ads")
        private boolean facebookAds;

        /**
         * Read through isIsShowAds; nothing here links it to the per-network switches or to the
         * test-ad flag, so combining them is left to callers.
         */
        @SerializedName("is_show_ads")
        private boolean showAds;

        @SerializedName("cash_free")
        private boolean cashFree;

        @SerializedName("upi_api_merchant_key")
        private String upiApiMerchantKey;

        @SerializedName("isAppRemove")
        private boolean appRemove;

        @SerializedName("isShowPurchaseEntryInFirebase")
        private boolean showPurchaseEntryInFirebase;

        @SerializedName("paytm_merchant_key")
        private String paytmMerchantKey;

        @SerializedName("terms_and_condition")
        private String termsAndCondition;

        @SerializedName("active_miner_min")
        private String activeMinerMin;

        @SerializedName("show_all_world")
        private boolean showAllWorld;

        @SerializedName("payu_old")
        private boolean payuOld;

        @SerializedName("support_email")
        private String supportEmail;

        @SerializedName("applovin_large_native_ad")
        private String applovinLargeNativeAd;

        @SerializedName("fb_native_ad")
        private String fbNativeAd;

        @SerializedName("payu_new")
        private boolean payuNew;

        @SerializedName("privacy_policy")
        private String privacyPolicy;

        @SerializedName("applovin_interstitial_ad")
        private String applovinInterstitialAd;

        @SerializedName("upi_api_token")
        private String upiApiToken;

        @SerializedName("paytm")
        private boolean paytm;

        /**
         * Typed boolean, so Gson reads a true or false under admob_ads_id, and isAdmobAdsId
         * returns that flag, not text.
         */
        @SerializedName("admob_ads_id")
        private boolean admobAdsId;

        @SerializedName("isTestAd")
        private boolean testAd;

        @SerializedName("payu_old_solt_key")
        private String payuOldSoltKey;

        @SerializedName("razor_solt_key")
        private String razorSoltKey;

        /**
         * Public with no getter; it is null when the reply has no json key, so reading any
         * AppHandleJson getter through it needs a null check first.
         */
        @SerializedName("json")
        public
        AppHandleJson appHandleJson;

    /**
     * Getters return the stored reference with no default applied, so a string key missing from
     * the reply comes back as null, never as an empty string.
     */
    public final String getActiveMinerMax() {
        return activeMinerMax;
    }

    public final String getActiveMinerMin() {
        return activeMinerMin;
    }

    public final String getAdmobBannerAd() {
        return admobBannerAd;
    }

    public final String getAdmobInterstitialAd() {
        return admobInterstitialAd;
    }

    public final String getAdmobNativeAd() {
        return admobNativeAd;
    }

    public final String getApplovinInterstitialAd() {
        return applovinInterstitialAd;
    }

    public final String getApplovinLargeNativeAd() {
        return applovinLargeNativeAd;
    }

    public final String getApplovinMediumBannerAd() {
        return applovinMediumBannerAd;
    }

    public final String getApplovinSmallNativeAd() {
        return applovinSmallNativeAd;
    }

    public final String getCashMerchantKey() {
        return cashMerchantKey;
    }

    public final String getCashSoltKey() {
        return cashSoltKey;
    }

    public final String getFbInterstitialAd() {
        return fbInterstitialAd;
    }

    public final String getFbNativeAd() {
        return fbNativeAd;
    }

    public final String getFbNativeBannerAd() {
        return fbNativeBannerAd;
    }

    public final String getPayuNewMerchantKey() {
        return payuNewMerchantKey;
    }

    public final String getPayuNewSoltKey() {
        return payuNewSoltKey;
    }

    public final String getPayuOldMerchantKey() {
        return payuOldMerchantKey;
    }

    public final String getPayuOldSoltKey() {
        return payuOldSoltKey;
    }

    public final String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public final String getRazorMerchantKey() {
        return razorMerchantKey;
    }

    public final int getSenderRewardPoint() {
        return senderRewardPoint;
    }

    public final String getTermsAndCondition() {
        return termsAndCondition;
    }

    public final String getUpiMerchant() {
        return upiMerchant;
    }

    public final boolean isAdmobAdsId() {
        return admobAdsId;
    }

    public final boolean isAppUpdate() {
        return appUpdate;
    }

    public final boolean isAppUpdateTypeImmediate() {
        return appUpdateTypeImmediate;
    }

    public final boolean isApplovinAds() {
        return applovinAds;
    }

    public final boolean isCashFree() {
        return cashFree;
    }

    public final boolean isFacebookAds() {
        return facebookAds;
    }

    public final boolean isInAppPurchase() {
        return inAppPurchase;
    }

    public final boolean isIsAccountDelete() {
        return accountDelete;
    }

    public final boolean isIsAppRemove() {
        return appRemove;
    }

    public final boolean isIsShowAds() {
        return showAds;
    }

    public final boolean isIsShowFailPurchase() {
        return showFailPurchase;
    }

    public final boolean isIsShowPurchaseEntryInFirebase() {
        return showPurchaseEntryInFirebase;
    }

    public final boolean isIsTestAd() {
        return testAd;
    }

    public final boolean isOutsideIndia() {
        return outsideIndia;
    }

    public final boolean isPaymentGateway() {
        return paymentGateway;
    }
    /**
     * These switches are independent booleans; nothing in this class keeps more than one from
     * being true, so any choice among them is left to code outside it.
     */
    public final boolean isPaytm() {
        return paytm;
    }

    public final boolean isPayuNew() {
        return payuNew;
    }

    public final boolean isPayuOld() {
        return payuOld;
    }

    public final boolean isRazorPay() {
        return razorPay;
    }

    public final boolean isShowAllWorld() {
        return showAllWorld;
    }

    public final boolean isUpi() {
        return upi;
    }

    public final boolean isUpiApi() {
        return upiApi;
    }

    /**
     * Strings are wrapped in single quotes and booleans and ints are not, so a null text prints as
     * 'null' while a missing flag prints as false.
     */
    @Override
    public final String toString() {
        // Labels mostly follow field names, yet some use key spellings such as isShowFailPurchase,
        // app_update_type_immediate and isAdmobAndFBMeditation; the json entry goes through
        // String.valueOf, printing the nested toString, or null when absent.
        return
                "AppSettingData{" +
                        "inAppPurchase=" + inAppPurchase +
                        ", isShowFailPurchase=" + showFailPurchase +
                        ", fbNativeBannerAd='" + fbNativeBannerAd + '\'' +
                        ", fbRewardedVideoAd='" + fbRewardedVideoAd + '\'' +
                        ", admobAppOpen='" + admobAppOpen + '\'' +
                        ", receiverRewardPoint=" + receiverRewardPoint +
                        ", outsideIndia=" + outsideIndia +
                        ", id=" + id +
                        ", isAdmobAndFBMeditation=" + admobAndFbMediation +
                        ", admobBannerAd='" + admobBannerAd + '\'' +
                        ", upiMerchant='" + upiMerchant + '\'' +
                        ", payuOldMerchantKey='" + payuOldMerchantKey + '\'' +
                        ", paymentGateway=" + paymentGateway +
                        ", paytmSoltKey='" + paytmSoltKey + '\'' +
                        ", admobRewardedVideoAd='" + admobRewardedVideoAd + '\'' +
                        ", payuNewMerchantKey='" + payuNewMerchantKey + '\'' +
                        ", upi=" + upi +
                        ", applovinAds=" + applovinAds +
                        ", appUpdate=" + appUpdate +
                        ", app_update_type_immediate=" + appUpdateTypeImmediate +
                        ", cashMerchantKey='" + cashMerchantKey + '\'' +
                        ", fbMediumRectangle250='" + fbMediumRectangle250 + '\'' +
                        ", isAccountDelete=" + accountDelete +
                        ", applovinSmallNativeAd='" + applovinSmallNativeAd + '\'' +
                        ", applovinMediumBannerAd='" + applovinMediumBannerAd + '\'' +
                        ", admobNativeAd='" + admobNativeAd + '\'' +
                        ", payuNewSoltKey='" + payuNewSoltKey + '\'' +
                        ", applovinRewardedVideoAd='" + applovinRewardedVideoAd + '\'' +
                        ", upiApi=" + upiApi +
                        ", admobInterstitialAd='" + admobInterstitialAd + '\'' +
                        ", senderRewardPoint=" + senderRewardPoint +
                        ", fbBannerAd='" + fbBannerAd + '\'' +
                        ", fbInterstitialAd='" + fbInterstitialAd + '\'' +
                        ", razorPay=" + razorPay +
                        ", cashSoltKey='" + cashSoltKey + '\'' +
                        ", activeMinerMax='" + activeMinerMax + '\'' +
                        ", razorMerchantKey='" + razorMerchantKey + '\'' +
                        ", upiApiCallBackUrl='" + upiApiCallBackUrl + '\'' +
                        ", facebookAds=" + facebookAds +
                        ", isShowAds=" + showAds +
                        ", cashFree=" + cashFree +
                        ", upiApiMerchantKey='" + upiApiMerchantKey + '\'' +
                        ", isAppRemove=" + appRemove +
                        ", isShowPurchaseEntryInFirebase=" + showPurchaseEntryInFirebase +
                        ", paytmMerchantKey='" + paytmMerchantKey + '\'' +
                        ", termsAndCondition='" + termsAndCondition + '\'' +
                        ", activeMinerMin='" + activeMinerMin + '\'' +
                        ", showAllWorld=" + showAllWorld +
                        ", payuOld=" + payuOld +
                        ", supportEmail='" + supportEmail + '\'' +
                        ", applovinLargeNativeAd='" + applovinLargeNativeAd + '\'' +
                        ", fbNativeAd='" + fbNativeAd + '\'' +
                        ", payuNew=" + payuNew +
                        ", privacyPolicy='" + privacyPolicy + '\'' +
                        ", applovinInterstitialAd='" + applovinInterstitialAd + '\'' +
                        ", upiApiToken='" + upiApiToken + '\'' +
                        ", paytm=" + paytm +
                        ", admobAdsId=" + admobAdsId +
                        ", isTestAd=" + testAd +
                        ", payuOldSoltKey='" + payuOldSoltKey + '\'' +
                        ", razorSoltKey='" + razorSoltKey + '\'' +
                        ", json=" + appHandleJson +
                        '}';
    }
}
