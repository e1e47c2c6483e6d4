/*
 * Robolectric tests of how the app starts. They check that the application class points every API
 * base URL and the socket URL at the test server, stores the token and sets up the preference,
 * billing and ads singletons. They then check that the splash screen stores the app settings and
 * sends a new user to the first screen, and that it still does so after an earlier splash has been
 * garbage-collected. Without an active network the splash must show the no-internet dialog, start
 * nothing and store no settings. The server field and the start, next and waitFor helpers come
 * from AppTestBase.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evrafen.matic.blockchain.aiserver.App_Activity.FirstScreenActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.SplashActivityy_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing.PurchaseBillingManager;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.jalrera.ads.manager.AdsManager;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J01 app start-up, J02 splash routing of a new user, J04 the splash without a network. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTestBase {
    @Test
    public void startCopiesNativeSettingsAndSetsUpManagers() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(ApplicationPGA.class, app.getClass());
        // All five endpoint groups must share the one test server's base URL, so any request the
        // app makes in these tests lands on that server.
        for (String url : new String[] {AppState.baseUrl, AppState.baseUrlPlan, AppState.baseUrlReferralHistory, AppState.baseUrlUserDelete, AppState.baseUrlMining}) assertEquals(server.baseUrl(), url);
        assertEquals(server.socketUrl(), AppState.socketUrl);
        assertEquals("test-token", AppState.token);
        assertNotNull(SharedPreferencesManager.instance.preferences);
        // With no purchase recorded, the billing manager's purchase type is expected to be the
        // BOTH string resource.
        assertEquals(app.getString(R.string.BOTH), PurchaseBillingManager.instance.purchaseType);
        // The ads manager must hold the application object itself rather than any activity
        // context.
        assertSame(app, AdsManager.instance.context);
    }

    @Test
    public void splashLoadsSettingsAndRoutesNewUserToFirstScreen() {
        // next fails unless the splash has started FirstScreenActivity_PGA, which is where a user
        // with no stored login goes.
        next(start(SplashActivityy_PGA.class), FirstScreenActivity_PGA.class);
        assertNotNull(SharedPreferencesManager.instance.getAppSetting());
    }

    @Test
    public void relaunchAfterFirstSplashIsCollectedStillRoutes() {
        WeakReference<SplashActivityy_PGA> first = launchRouteAndClose();
        // Asks for garbage collection until the weak reference clears, which shows nothing still
        // holds the first splash. The relaunch below then proves routing does not depend on that
        // instance.
        waitFor(() -> {
            System.gc();
            return first.get() == null;
        });
        next(start(SplashActivityy_PGA.class), FirstScreenActivity_PGA.class);
    }

    /** A splash that routes, then is left with Back and destroyed; only a weak reference stays. */
    private static WeakReference<SplashActivityy_PGA> launchRouteAndClose() {
        ActivityController<SplashActivityy_PGA> splash = Robolectric.buildActivity(SplashActivityy_PGA.class).setup();
        next(splash.get(), FirstScreenActivity_PGA.class);
        // The splash runs through to destroy before only a weak reference is returned, so the
        // controller's strong hold ends when this method returns.
        splash.pause().stop().destroy();
        return new WeakReference<>(splash.get());
    }

    @Test
    public void splashWithoutNetworkShowsDialogAndWaits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivityy_PGA splash = start(SplashActivityy_PGA.class);
        // The dialog is looked up by the tag it is added with, its class name.
        waitFor(() -> splash.getSupportFragmentManager()
                .findFragmentByTag(NoInternetDialogFragment.class.getName()) != null);
        // Thirty more passes through waitFor with a condition that is already true leave time for
        // any late routing or settings load to run before the checks below.
        for (int i = 0; i < 30; i++) waitFor(() -> true);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(SharedPreferencesManager.instance.getAppSetting());
    }
}
