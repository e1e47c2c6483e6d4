/*
 * Acts both as the AdMob native-ad loaded listener and as the e callback. kind, target and
 * argument are fixed in the constructor and read differently by each method. For a native ad,
 * target is the activity and argument the container. onNativeAdLoaded inflates a large native
 * layout, registers its asset views and fills each asset, hiding any the ad lacks. It then binds
 * the ad and puts the view into the container. For onSelectCountry, kind chooses which screen
 * target is, the chosen name goes into that screen's country field, and argument is dismissed.
 */
package com.jalrera.ads.googleAds;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.UserDetailsActivityy_PGA;
import com.jalrera.ads.AdsDrawable;
import com.jalrera.ads.AdsId;
import com.jalrera.ads.AdsLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yesterselga.countrypicker.e;

// Shared callback: the Google native-ad step (kind 0) and the country picker (kinds 10 and 11);
// kind selects the behavior where one interface method serves several cases.
public final class NativeAdCountryCallback implements NativeAd.OnNativeAdLoadedListener, e
{
    /**
     * Chooses the branch of onSelectCountry: 10 = sign-up screen, 11 = profile screen. The native-ad
     * callback ignores it.
     */
    public final int kind;
    /**
     * Interpreted per callback and cast on use; a mismatch throws ClassCastException only when
     * that callback fires.
     */
    public final Object target;
    /**
     * For kind 0 this is the ViewGroup that receives the ad view. For kinds 10 and 11 it is the
     * object whose dismiss() is called after a country is picked.
     */
    public final Object argument;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // These casts assume kind 0 construction, as in GoogleAdLoader.showNativeAd, which passes
        // the activity and a RelativeLayout.
        Activity activity = (Activity) target;
        ViewGroup container = (ViewGroup) argument;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent and attached to the container only after it is fully
        // populated.
        NativeAdView view = (NativeAdView) inflater.inflate(AdsLayout.ads_lib_admob_large_native_lay, null);
        MediaView mediaView = view.findViewById(AdsId.ad_media);
        // Media content is set only for video. Otherwise the media view is still registered but
        // gets no content.
        if (ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent()) {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(ad.getMediaContent());
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        }
        // The logo layout is not registered as an asset; its visibility only follows the icon's
        // below.
        View logoLayout = view.findViewById(AdsId.layNativeLogo);
        // Asset views must be registered before setNativeAd so the ad is bound to them.
        view.setMediaView(mediaView);
        // The layout must contain every one of these ids, because the setText, cast and visibility
        // calls below use the found views without null checks.
        view.setHeadlineView(view.findViewById(AdsId.ad_text_headline));
        view.setBodyView(view.findViewById(AdsId.ad_text_body));
        view.setCallToActionView(view.findViewById(AdsId.ad_call_to_action));
        view.setIconView(view.findViewById(AdsId.ad_app_icon));
        view.setPriceView(view.findViewById(AdsId.ad_text_price));
        view.setStarRatingView(view.findViewById(AdsId.ad_stars));
        view.setStoreView(view.findViewById(AdsId.ad_store));
        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) view.getBodyView()).setText(ad.getBody());
        ((AppCompatButton) view.getCallToActionView()).setText(ad.getCallToAction());
        // The layout's own progress bar is hidden once the text assets are filled in, before the
        // ad is attached.
        view.findViewById(AdsId.progressBar).setVisibility(View.GONE);
        // A missing icon hides both the icon and the logo layout.
        if (ad.getIcon() == null) {
            view.getIconView().setVisibility(View.GONE);
            logoLayout.setVisibility(View.GONE);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            view.getIconView().setVisibility(View.VISIBLE);
            logoLayout.setVisibility(View.VISIBLE);
        }
        // Price and store each show only when the ad supplies them. A null value sets the view to
        // GONE, so its space collapses.
        if (ad.getPrice() == null) {
            view.getPriceView().setVisibility(View.GONE);
        } else {
            view.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) view.getPriceView()).setText(ad.getPrice());
        }
        // When a store is present, the view shows the fixed drawable ads_lib_admob_ad_google_play
        // rather than the store text.
        if (ad.getStore() == null) {
            Log.i("GoogleAds:-", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            view.getStoreView().setVisibility(View.GONE);
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) view.getStoreView()).setImageResource(AdsDrawable.ads_lib_admob_ad_google_play);
            view.getStoreView().setVisibility(View.VISIBLE);
        }
        // The rating arrives as a Double and is narrowed to float for the RatingBar; for example,
        // 4.5 sets a rating of 4.5f.
        if (ad.getStarRating() == null) {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            view.getStarRatingView().setVisibility(View.GONE);
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) view.getStarRatingView()).setRating((float) ad.getStarRating().doubleValue());
            view.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Ties the ad to the view only after every asset view has been registered and filled.
        view.setNativeAd(ad);
        // Clears any earlier ad, so the container holds exactly one ad view.
        container.removeAllViews();
        container.addView(view);
        // The container is shown only after the new view is added.
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing is checked here: kind, target and argument must match the callback that will fire,
     * or that callback's casts throw.
     */
    public NativeAdCountryCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /** A country was picked: it goes into the screen's country field (target) and the picker (argument) closes. */
    @Override
    public final void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
        // Any other kind, 0 included, skips both text updates and goes straight to the dismiss
        // call.
        switch (kind) {
            // Kind 10: target is a FirstScreenActivity_PGA, and the name goes into etSelectCountry
            // through its public binding field.
            case 10:
                ((FirstScreenActivity_PGA) target).binding.etSelectCountry.setText(name);
                break;
            // Kind 11: target is a UserDetailsActivityy_PGA, reached through getBinding(), and the
            // name goes into countryText.
            case 11:
                ((UserDetailsActivityy_PGA) target).getBinding().countryText.setText(name);
                break;
        }
        ((com.yesterselga.countrypicker.d) argument).dismiss();
    }
}
