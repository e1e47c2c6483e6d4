package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.jalrera.ads.AdsDrawable;
import com.jalrera.ads.AdsId;
import com.jalrera.ads.AdsLayout;
import com.jalrera.ads.googleAds.GoogleAdLoader;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p;
import com.applovin.exoplayer2.p0;
import com.cashfree.pg.cf_analytics.c;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.h;
import com.google.android.datatransport.runtime.scheduling.persistence.m;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.yesterselga.countrypicker.e;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Shared callback; c_3 selects the behavior where one interface method serves several cases.
public final class a implements
        NativeAd.OnNativeAdLoadedListener,
        p.b,
        p.a,
        com.cashfree.pg.base.b,
        com.google.android.datatransport.runtime.synchronization.b.a, m.a,
        Continuation, e
{
    /**
     * Chooses the branch: 6 in d(), 3 in invoke(Object); any other value takes the default branch.
     */
    public final int c_3;
    /**
     * Interpreted per callback and cast on use; a mismatch throws ClassCastException only when
     * that callback fires.
     */
    public final Object d_3;
    public final Object e_3;

    @Override
    public final void a(Serializable result) {
        c recorder = (c) d_3;
        com.cashfree.pg.cf_analytics.database.c row = (com.cashfree.pg.cf_analytics.database.c) e_3;
        Boolean success = (Boolean) result;
        // Unboxing a null result throws NullPointerException. On false, nothing is deleted.
        if (success) {
            com.cashfree.pg.cf_analytics.a store = (com.cashfree.pg.cf_analytics.a) recorder.d.d;
            SQLiteDatabase writableDatabase = store.a.getWritableDatabase();
            // The same id is tried against all three tables. Tables without the row delete
            // nothing.
            String[] ids = {row.b};
            writableDatabase.delete("PAYMENT_EVENT", "_id = ?", ids);
            writableDatabase.delete("USER_EVENT", "_id = ?", ids);
            writableDatabase.delete("USER_EXCEPTION", "_id = ?", ids);
            // Closes the database after all three deletes; later work needs a new handle.
            writableDatabase.close();
        }
    }

    /**
     * Reports whether any event exists for the given context.
     */
    @Override
    public final Object apply(Object o) {
        m store = (m) d_3;
        com.google.android.datatransport.runtime.m context = (com.google.android.datatransport.runtime.m) e_3;
        SQLiteDatabase database = (SQLiteDatabase) o;
        com.google.android.datatransport.b encoding = m.h;
        Long contextId = m.k(database, context);
        // An unknown context cannot have events, so this returns false without running the events
        // query.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 because only existence is needed.
        Cursor cursor = store.i().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        return (Boolean) m.s(cursor, new p0(17));
    }

    @Override
    public final Object d() {
        // Case 6 delegates for one context. Every other kind reports each map entry.
        switch (c_3) {
            case 6:
            {
                h scheduler = (h) d_3;
                com.google.android.datatransport.runtime.m context = (com.google.android.datatransport.runtime.m) e_3;
                return scheduler.c.n(context);
            }
            default:
            {
                h scheduler = (h) d_3;
                Map errors = (Map) e_3;
                Set entries = errors.entrySet();
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // A null map value throws NullPointerException here and stops reporting the
                    // remaining entries.
                    int level = ((Integer) entry.getValue()).intValue();
                    scheduler.i.d(level, com.google.android.datatransport.runtime.firebase.transport.c.a.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Activity activity = (Activity) d_3;
        ViewGroup container = (ViewGroup) e_3;
        ArrayList<String> names = GoogleAdLoader.names;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent and attached to the container only after it is fully
        // populated.
        NativeAdView view = (NativeAdView) inflater.inflate(AdsLayout.ads_lib_admob_large_native_lay, null);
        MediaView mediaView = (MediaView) view.findViewById(AdsId.ad_media);
        // Media content is set only for video. Otherwise the media view is still registered but
        // gets no content.
        if (ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent()) {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(ad.getMediaContent());
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");
        }
        View logoLayout = (RelativeLayout) view.findViewById(AdsId.layNativeLogo);
        // Asset views must be registered before setNativeAd so the ad is bound to them.
        view.setMediaView(mediaView);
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
        ((ProgressBar) view.findViewById(AdsId.progressBar)).setVisibility(8);
        // A missing icon hides both the icon and the logo layout; 8 is View.GONE and 0 is
        // View.VISIBLE.
        if (ad.getIcon() == null) {
            view.getIconView().setVisibility(8);
            logoLayout.setVisibility(8);
        } else {
            ((ImageView) view.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            view.getIconView().setVisibility(0);
            logoLayout.setVisibility(0);
        }
        if (ad.getPrice() == null) {
            view.getPriceView().setVisibility(8);
        } else {
            view.getPriceView().setVisibility(0);
            ((TextView) view.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            Log.i("GoogleAds:-", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            view.getStoreView().setVisibility(8);
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) view.getStoreView()).setImageResource(AdsDrawable.ads_lib_admob_ad_google_play);
            view.getStoreView().setVisibility(0);
        }
        if (ad.getStarRating() == null) {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            view.getStarRatingView().setVisibility(8);
        } else {
            Log.i("GoogleAds:-", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) view.getStarRatingView()).setRating((float) ad.getStarRating().doubleValue());
            view.getStarRatingView().setVisibility(0);
        }
        view.setNativeAd(ad);
        // Clears any earlier ad, so the container holds exactly one ad view.
        container.removeAllViews();
        container.addView(view);
        // The container is shown only after the new view is added.
        container.setVisibility(0);
    }

    public a(int kind, Object target, Object argument) {
        this.c_3 = kind;
        this.d_3 = target;
        this.e_3 = argument;
    }

    @Override
    public final void invoke(Object o) {
        // Kind 3 forwards e_3 as ac; every other kind forwards it as com.applovin.exoplayer2.c.e.
        switch (c_3) {
            case 3:
            {
                com.applovin.exoplayer2.a.a.V((com.applovin.exoplayer2.a.b.a) d_3, (ac) e_3, (com.applovin.exoplayer2.a.b) o);
                return;
            }
            default:
            {
                com.applovin.exoplayer2.a.a.R((com.applovin.exoplayer2.a.b.a) d_3, (com.applovin.exoplayer2.c.e) e_3, (com.applovin.exoplayer2.a.b) o);
                return;
            }
        }
    }

    @Override
    public final void invoke(Object o, com.applovin.exoplayer2.l.m flags) {
        com.applovin.exoplayer2.a.a.M((com.applovin.exoplayer2.a.a) d_3, (an) e_3, (com.applovin.exoplayer2.a.b) o, flags);
    }

    @Override
    public final Object then(Task task) {
        // Passes the finished task straight through to FcmBroadcastProcessor.c.
        return FcmBroadcastProcessor.c((Context) d_3, (Intent) e_3, task);
    }
}
