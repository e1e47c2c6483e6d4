/*
 * Checks that the served settings configure AdsManager and that house ads show, hold and release
 * gated navigation as those settings say. Every test edits the shared server settings through
 * adsOn and networksOn. The Before/After pair snapshots and restores those settings, together with
 * the process-wide AdsManager and the static interstitials, since all of them outlive a single
 * test. Network switches are turned on with ids that load no ad here, so each waterfall falls
 * through to the house ad or to nothing.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MyWalletActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.SplashActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrera.ads.AdsId;
import com.jalrera.ads.interstitialAds.InterstitialAds;
import com.jalrera.ads.manager.AdsManager;
import com.jalrera.ads.qurekaAds.AppOpenAdDialogFragment;
import com.jalrera.ads.qurekaAds.InterstitialAdDialogFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J42-J46: house ads and the ad settings, with the network SDKs getting no network. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {
    /**
     * Deep copy of the server settings taken before each test; restore rebuilds the live object
     * from it.
     */
    private JsonObject saved;

    @Before
    public void saveSettings() {
        saved = server.state.settings.deepCopy();
    }

    /** The shared server settings and the process-wide ad state go back to how the test found them. */
    @After
    public void restore() {
        JsonObject s = server.state.settings;
        // Keys are removed through a copied array, so the live key set is never iterated while it
        // shrinks.
        for (String k : s.keySet().toArray(new String[0])) s.remove(k);
        // Entries go back into the same object instead of a replacement, so every holder of
        // server.state.settings sees the restored values.
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) s.add(e.getKey(), e.getValue());
        // A fresh AdsManager drops every switch the splash filled; init gives it the application
        // context.
        AdsManager.instance = new AdsManager();
        AdsManager.instance.init(RuntimeEnvironment.getApplication());
        // Cleared so an interstitial loaded in one test cannot be shown in the next.
        InterstitialAds.googleInterstitialAd = null;
        InterstitialAds.maxInterstitialAd = null;
    }

    /** Ads on in the served settings, with the given house-ad/network switches of its "json" object. */
    private static JsonObject adsOn(String... switches) {
        // is_show_ads is the master switch; the house-ad and per-format switches live in the
        // nested "json" object that is returned for further edits.
        server.state.settings.addProperty("is_show_ads", true);
        JsonObject json = server.state.settings.getAsJsonObject("json");
        for (String k : switches) json.addProperty(k, true);
        return json;
    }

    /** Network switches on with their ids; none of them gets an ad here. */
    private static void networksOn(String... ids) {
        // All three per-network master switches go on, whichever ids follow.
        for (String k : new String[] {"facebook_ads", "admob_ads_id", "applovin_ads"}) server.state.settings.addProperty(k, true);
        // Each id key gets its own name with underscores turned into hyphens, e.g.
        // admob_interstitial_ad becomes admob-interstitial-ad, so every id is non-empty.
        for (String k : ids) server.state.settings.addProperty(k, k.replace('_', '-'));
    }

    /** The splash as a signed-in user leaves it (settings fetched, AdsManager set up), then Home. */
    private static HomeActivity_PGA homeAfterSplash() {
        loggedInUser();
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        // next gives the Home intent the splash started, and Home is started with that same
        // intent.
        return start(HomeActivity_PGA.class, next(splash, HomeActivity_PGA.class));
    }

    @Test
    public void settingsConfigureAdsManager() {
        JsonObject json = adsOn("Fb_Banner", "Admob_Interstitial", "Applovin_Native", "isQureka", "Qureka_Banner");
        server.state.settings.addProperty("facebook_ads", true);
        server.state.settings.addProperty("fb_native_banner_ad", "fb-banner");
        server.state.settings.addProperty("admob_interstitial_ad", "admob-inter");
        server.state.settings.addProperty("applovin_large_native_ad", "max-native");
        json.addProperty("qurekaAdsBannerImage", server.state.host + "images/plan2.png");
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        next(splash, FirstScreenActivity_PGA.class);
        AdsManager ads = AdsManager.getInstance();
        // Only what was switched on is on. Fb_Banner plus facebook_ads enable the Facebook banner.
        // Admob_Interstitial and Applovin_Native enable their formats, but googleEnabled and
        // appLovinEnabled stay false because admob_ads_id and applovin_ads were never set.
        assertTrue(ads.adsEnabled && ads.facebookEnabled && ads.facebookBannerEnabled && ads.googleInterstitialEnabled
                && ads.appLovinNativeEnabled && ads.qurekaEnabled && ads.qurekaBannerEnabled);
        assertTrue(!ads.googleEnabled && !ads.appLovinEnabled && !ads.qurekaInterstitialEnabled && !ads.qurekaAppOpenEnabled);
        assertEquals("fb-banner", ads.facebookBannerId);
        assertEquals("admob-inter", ads.googleInterstitialId);
        assertEquals("max-native", ads.appLovinNativeId);
        assertEquals(server.state.host + "images/plan2.png", ads.bannerImageUrl);
        // redirectUrl comes from the default settings; this test never sets it.
        assertEquals(server.state.host + "pages/about", ads.redirectUrl);
    }

    @Test
    public void splashShowsAppOpenHouseAdThenMovesOn() {
        JsonObject json = adsOn("isQureka", "Qureka_AppOpen");
        json.addProperty("qurekaAdsOpenAppImage", server.state.host + "images/plan1.png");
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        // The app-open house ad holds navigation: nothing is started until its close button is
        // tapped.
        DialogFragment ad = shownDialog(splash, AppOpenAdDialogFragment.class.getName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.getView().findViewById(AdsId.btnCloseOpenApp).performClick();
        next(splash, FirstScreenActivity_PGA.class);
        assertTrue(splash.isFinishing());
    }

    /** The stored start counter counts up to the limit without the ad, then shows it and starts again at 1. */
    @Test
    public void appOpenAdComesBackWhenStartCounterReachesLimit() {
        adsOn("isQureka", "Qureka_AppOpen");
        // With the counter stored at 2, this start shows no ad and raises it to 3. The next start
        // reaches the limit, shows the ad and resets the counter to 1.
        SharedPreferencesManager.instance.editor.putInt("show_ads", 2).commit();
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        next(splash, FirstScreenActivity_PGA.class);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag(AppOpenAdDialogFragment.class.getName()));
        assertEquals(3, SharedPreferencesManager.instance.preferences.getInt("show_ads", 0));
        SplashActivityy_PGA again = start(SplashActivityy_PGA.class);
        shownDialog(again, AppOpenAdDialogFragment.class.getName());
        assertEquals(1, SharedPreferencesManager.instance.preferences.getInt("show_ads", 0));
    }

    /** Google and AppLovin load no interstitial, so the gated drawer action waits for the house-ad dialog. */
    @Test
    public void drawerActionWaitsForHouseInterstitial() {
        adsOn("Admob_Interstitial", "Applovin_Interstitial", "isQureka", "Qureka_Interstitial");
        networksOn("admob_interstitial_ad", "applovin_interstitial_ad");
        HomeActivity_PGA home = homeAfterSplash();
        // The leaderboard button is a gated action, so the house interstitial shows first and no
        // screen starts.
        home.findViewById(R.id.btnLeaderboard).performClick();
        DialogFragment ad = shownDialog(home, InterstitialAdDialogFragment.class.getName());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Closing the ad releases the held action, which then starts the leaderboard.
        ad.getView().findViewById(AdsId.btnCloseInterstitial).performClick();
        next(home, Leaderboard_PGA.class);
    }

    /** Facebook, Google and AppLovin get no banner here, so the banner falls through to the house ad. */
    @Test
    public void bannerWaterfallEndsAtHouseBanner() {
        JsonObject json = adsOn("Fb_Banner", "Admob_Banner", "Applovin_Banner", "isQureka", "Qureka_Banner");
        networksOn("fb_native_banner_ad", "admob_banner_ad", "applovin_medium_banner_ad");
        json.addProperty("qurekaAdsBannerImage", server.state.host + "images/plan2.png");
        HomeActivity_PGA home = homeAfterSplash();
        FrameLayout banner = home.findViewById(R.id.bannerAdView);
        // Waits until the house banner layout has been inflated into the slot at the end of the
        // chain.
        waitFor(() -> banner.findViewById(AdsId.QurekaBannerLayout) != null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // hideView is the placeholder; it is hidden once a banner is in the slot.
        assertEquals(View.GONE, home.findViewById(R.id.hideView).getVisibility());
    }

    /** The native chain also ends at the house ad; a chain with nothing at its end hides its placeholder. */
    @Test
    public void waterfallFallsThroughToWhatIsAvailable() {
        adsOn("Fb_Native", "Admob_Native", "Applovin_Native", "isQureka", "Qureka_Native");
        networksOn("fb_native_ad", "admob_native_ad", "applovin_large_native_ad");
        next(start(SplashActivityy_PGA.class), FirstScreenActivity_PGA.class);
        Activity howTo = start(HowToStartMiningActivity_PGA.class, new Intent().putExtra("Tag", 1));
        View slot = howTo.findViewById(R.id.layNative);
        waitFor(() -> slot.findViewById(AdsId.QurekaLargeNativeLayout) != null);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // The loading view is hidden once the house native ad is shown.
        assertEquals(View.GONE, howTo.findViewById(R.id.layNativeloading).getVisibility());

        // restore is called by hand mid-test, so the second case starts from the saved settings
        // and a fresh AdsManager.
        restore();
        // Only a Google banner is on, with no house ad behind it, so the chain has nothing at its
        // end.
        adsOn("Admob_Banner");
        networksOn("admob_banner_ad");
        HomeActivity_PGA home = homeAfterSplash();
        View placeholder = home.findViewById(R.id.hideView);
        waitFor(() -> placeholder.getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.bannerAdView).getVisibility());
        // The slot is hidden along with the placeholder and stays empty.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.bannerAdView)).getChildCount());
    }

    @Test
    public void houseBannerTapOpensRedirectUrlInCustomTab() {
        adsOn("isQureka", "Qureka_Banner");
        HomeActivity_PGA home = homeAfterSplash();
        // The tap opens redirectUrl in a custom tab, which appears as a VIEW intent carrying the
        // custom-tabs session extra.
        home.findViewById(AdsId.QurekaBannerLayout).performClick();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(server.state.host + "pages/about", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    /** Ads off: no ad view; ads on with no interstitial at all: the gated action runs at once. */
    @Test
    public void withNoAdToShowGatedActionsRunAtOnce() {
        // The default settings have ads off, so Home adds no banner view and hides the
        // placeholder.
        HomeActivity_PGA home = homeAfterSplash();
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.bannerAdView)).getChildCount());
        assertEquals(View.GONE, home.findViewById(R.id.hideView).getVisibility());

        // isQureka without Qureka_Interstitial, plus a Google interstitial that never loads,
        // leaves nothing to show. MyWallet therefore starts at once and no dialog is added.
        adsOn("Admob_Interstitial", "isQureka");
        networksOn("admob_interstitial_ad");
        home = homeAfterSplash();
        home.findViewById(R.id.btnMyWallet).performClick();
        assertEquals(MyWalletActivity_PGA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(InterstitialAdDialogFragment.class.getName()));
    }
}
