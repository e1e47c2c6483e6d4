/*
 * Carries a nested block of boolean ad switches and text values that Gson fills from the JSON keys
 * named in each annotation. Boolean switches come back through get-prefixed getters, text values
 * through plain getters, and webUrl is read straight from its public field. Nothing here checks or
 * combines values: each getter returns what was parsed, so a key missing from the reply leaves its
 * boolean false and its text null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting;

import com.google.gson.annotations.SerializedName;

public final class AppHandleJson{

	/**
	 * Gson matches on the annotation string, not the Java name, so a field can be renamed freely,
	 * but a changed key string quietly stops filling its field.
	 */
	@SerializedName("qurekaAdsNativeImage")
	private String qurekaAdsNativeImage;

	@SerializedName("Admob_Banner")
	private boolean admobBanner;

	@SerializedName("Qureka_AppOpen")
	private boolean qurekaAppOpen;

	@SerializedName("Qureka_Banner")
	private boolean qurekaBanner;

	@SerializedName("Qureka_Interstitial")
	private boolean qurekaInterstitial;

	@SerializedName("qurekaAdsNativeGif")
	private String qurekaAdsNativeGif;

	@SerializedName("Applovin_Banner")
	private boolean applovinBanner;

	@SerializedName("Fb_Banner")
	private boolean fbBanner;

	/**
	 * Filled from the key isQureka; the Java name drops the prefix, so getQureka is the reader for
	 * that key.
	 */
	@SerializedName("isQureka")
	private boolean qureka;

	@SerializedName("Fb_Interstitial")
	private boolean fbInterstitial;

	@SerializedName("Qureka_Native")
	private boolean qurekaNative;

	@SerializedName("qurekaAdsInterstitialImage")
	private String qurekaAdsInterstitialImage;

	@SerializedName("qurekaAdsInterstitialGif")
	private String qurekaAdsInterstitialGif;

	/**
	 * This flag has no getter, and neither do the other small-native flags, the reward-ads flag and
	 * the two 250-rectangle flags. Within this class only toString reads them.
	 */
	@SerializedName("Qureka_SmallNative")
	private boolean qurekaSmallNative;

	@SerializedName("Admob_SmallNative")
	private boolean admobSmallNative;

	/**
	 * The count arrives as text, not a number; any arithmetic on it needs a parse that copes with
	 * null when the key is absent and with non-numeric text.
	 */
	@SerializedName("adsCount")
	private String adsCount;

	@SerializedName("qurekaAds250Gif")
	private String qurekaAds250Gif;

	@SerializedName("Fb_SmallNative")
	private boolean fbSmallNative;

	@SerializedName("qurekaAds250Image")
	private String qurekaAds250Image;

	@SerializedName("qurekaAdsOpenAppImage")
	private String qurekaAdsOpenAppImage;

	@SerializedName("Applovin_Interstitial")
	private boolean applovinInterstitial;

	/**
	 * The key is spelled Admob_RewordAds; the annotation must keep that spelling for the value to
	 * load, whatever the field is called.
	 */
	@SerializedName("Admob_RewordAds")
	private boolean admobRewardAds;

	@SerializedName("Fb_250rectangle")
	private boolean fbRectangle250;

	@SerializedName("qurekaAdsOpenAppGif")
	private String qurekaAdsOpenAppGif;

	@SerializedName("Admob_Interstitial")
	private boolean admobInterstitial;

	@SerializedName("Applovin_Native")
	private boolean applovinNative;

	@SerializedName("qurekaAdsBannerImage")
	private String qurekaAdsBannerImage;

	@SerializedName("Admob_Native")
	private boolean admobNative;

	/**
	 * Public and without a getter, unlike the other fields; callers read or overwrite it directly,
	 * and it stays null when the reply omits webUrl.
	 */
	@SerializedName("webUrl")
	public String webUrl;

	@SerializedName("Fb_Native")
	private boolean fbNative;

	@SerializedName("qurekaAdsSmallNativeGif")
	private String qurekaAdsSmallNativeGif;

	@SerializedName("Qureka_250rectangle")
	private boolean qurekaRectangle250;

	public final String getAdsCount(){
		return adsCount;
	}

	public final String getQurekaAds250Gif(){
		return qurekaAds250Gif;
	}

	public final String getQurekaAds250Image(){
		return qurekaAds250Image;
	}

	public final String getQurekaAdsBannerImage(){
		return qurekaAdsBannerImage;
	}

	public final String getQurekaAdsInterstitialGif(){
		return qurekaAdsInterstitialGif;
	}

	public final String getQurekaAdsInterstitialImage(){
		return qurekaAdsInterstitialImage;
	}

	public final String getQurekaAdsNativeGif(){
		return qurekaAdsNativeGif;
	}

	public final String getQurekaAdsNativeImage(){
		return qurekaAdsNativeImage;
	}

	public final String getQurekaAdsOpenAppGif(){
		return qurekaAdsOpenAppGif;
	}

	public final String getQurekaAdsOpenAppImage(){
		return qurekaAdsOpenAppImage;
	}

	public final String getQurekaAdsSmallNativeGif(){
		return qurekaAdsSmallNativeGif;
	}
	/**
	 * Boolean readers use a get prefix rather than is; each returns the parsed value, or false
	 * when its key was absent.
	 */
	public final boolean getAdmobBanner(){ return admobBanner; }

	public final boolean getAdmobInterstitial(){ return admobInterstitial; }

	public final boolean getAdmobNative(){ return admobNative; }

	public final boolean getApplovinBanner(){ return applovinBanner; }

	public final boolean getApplovinInterstitial(){ return applovinInterstitial; }

	public final boolean getApplovinNative(){ return applovinNative; }

	public final boolean getFbBanner(){ return fbBanner; }

	public final boolean getFbInterstitial(){ return fbInterstitial; }

	public final boolean getFbNative(){ return fbNative; }

	public final boolean getQureka(){ return qureka; }

	public final boolean getQurekaAppOpen(){ return qurekaAppOpen; }

	public final boolean getQurekaBanner(){ return qurekaBanner; }

	public final boolean getQurekaInterstitial(){ return qurekaInterstitial; }

	public final boolean getQurekaNative(){ return qurekaNative; }

	/**
	 * Labels here are not the JSON keys: most lowercase the key's first letter, so Admob_Banner
	 * prints as admob_Banner, while isQureka, webUrl and the string fields keep their key
	 * spelling.
	 */
	@Override
	public final String toString(){
		// Every value is quoted, booleans included, so a false banner switch reads admob_Banner =
		// 'false' and a null string prints as 'null'.
		return
				"AppHandleJson{" +
						"qurekaAdsNativeImage = '" + qurekaAdsNativeImage + '\'' + 
						",admob_Banner = '" + admobBanner + '\'' + 
						",qureka_AppOpen = '" + qurekaAppOpen + '\'' + 
						",qureka_Banner = '" + qurekaBanner + '\'' + 
						",qureka_Interstitial = '" + qurekaInterstitial + '\'' + 
						",qurekaAdsNativeGif = '" + qurekaAdsNativeGif + '\'' + 
						",applovin_Banner = '" + applovinBanner + '\'' + 
						",fb_Banner = '" + fbBanner + '\'' + 
						",isQureka = '" + qureka + '\'' + 
						",fb_Interstitial = '" + fbInterstitial + '\'' + 
						",qureka_Native = '" + qurekaNative + '\'' + 
						",qurekaAdsInterstitialImage = '" + qurekaAdsInterstitialImage + '\'' + 
						",qurekaAdsInterstitialGif = '" + qurekaAdsInterstitialGif + '\'' + 
						",qureka_SmallNative = '" + qurekaSmallNative + '\'' + 
						",admob_SmallNative = '" + admobSmallNative + '\'' + 
						",adsCount = '" + adsCount + '\'' + 
						",qurekaAds250Gif = '" + qurekaAds250Gif + '\'' + 
						",fb_SmallNative = '" + fbSmallNative + '\'' + 
						",qurekaAds250Image = '" + qurekaAds250Image + '\'' + 
						",qurekaAdsOpenAppImage = '" + qurekaAdsOpenAppImage + '\'' + 
						",applovin_Interstitial = '" + applovinInterstitial + '\'' + 
						",admob_RewordAds = '" + admobRewardAds + '\'' + 
						",fb_250rectangle = '" + fbRectangle250 + '\'' + 
						",qurekaAdsOpenAppGif = '" + qurekaAdsOpenAppGif + '\'' + 
						",admob_Interstitial = '" + admobInterstitial + '\'' + 
						",applovin_Native = '" + applovinNative + '\'' + 
						",qurekaAdsBannerImage = '" + qurekaAdsBannerImage + '\'' + 
						",admob_Native = '" + admobNative + '\'' + 
						",webUrl = '" + webUrl + '\'' + 
						",fb_Native = '" + fbNative + '\'' + 
						",qurekaAdsSmallNativeGif = '" + qurekaAdsSmallNativeGif + '\'' + 
						",qureka_250rectangle = '" + qurekaRectangle250 + '\'' + 
						"}";
	}
}
