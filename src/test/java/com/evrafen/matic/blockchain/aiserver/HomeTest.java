/*
 * Robolectric tests of the home screen's plan and live mining state, the mining reminder, push
 * notifications, the drawer, and the settings and help screens, all run against AppTestBase's
 * shared backend. Most tests sign in through user(), which also clears AppState.balance;
 * forgetUser later deletes that user so the server stops pushing to sockets left open. Tests
 * change server.state directly (plans, sessions, settings, balance) and then poll with waitFor
 * until the views or AppState show the change. Server values a test changes are restored in
 * finally blocks, because the server outlives the test.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HandlingActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HomeActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.HowToStartMiningActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.MiningDetailsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Activity.PrivacyPolicyAndTermAndConditionsActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.LogoutDialog;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Reminder_Fcm.FirebaseMessagingNotification_PGA;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.AppUtils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.State;
import io.socket.client.Socket;

/** Home and mining (J10-J15, J47) and the settings and help screens (J34-J37). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {
    /**
     * Pattern of the session countdown shown while mining, e.g. 23:59:58.
     */
    private static final String TIME = "\\d\\d:\\d\\d:\\d\\d";
    /**
     * JUnit makes a new instance per test, so this holds only the user of the running test, or
     * null if it never signed in.
     */
    private State.User user;

    /** A signed-in user whose balance nothing has shown yet. */
    private State.User user() {
        // The static balance would otherwise keep the previous test's value and satisfy balance
        // waits too early.
        AppState.balance = 0;
        return user = loggedInUser();
    }

    /** Home's socket stays open after a test; the server stops pushing to it once the user is gone. */
    @After
    public void forgetUser() {
        if (user != null) server.state.delete(user);
    }

    @Test
    public void dashboardLoadsUserPlanAndReferralThenClosesLoading() {
        State.User user = user();
        // The plan is active before Home starts, so Home's first load already shows it.
        server.state.activatePlan(user, 2);
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        Dialog loading = home.getLoadingDialog();
        // Checked right after setup, while the dashboard requests are still running.
        assertTrue(ShadowDialog.getShownDialogs().contains(loading));
        waitFor(() -> !loading.isShowing());
        assertEquals("Standard", home.getBinding().txtPlanName.getText().toString());
        assertEquals("Standard", AppState.planName);
        assertEquals(2, AppState.planId);
        assertEquals(server.state.plans.size(), SharedPreferencesManager.instance.getPlanList().size());
        // The stored user info is a JSON string; finding the user key in it shows the profile
        // reply was saved.
        assertTrue(SharedPreferencesManager.instance.preferences.getString("user_info", "").contains(user.userKey));
        assertEquals(user.referralCode, SharedPreferencesManager.instance.getReferData().getReferUser().getReferralCode());
    }

    @Test
    public void liveMiningShowsStateFromEachMineEvent() {
        State.User user = user();
        server.state.startMining(user);
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        // The balance and the mining data arrive separately, so the wait covers both.
        waitFor(() -> AppState.balance > 0 && home.getMiningData() != null);
        String shown = home.getBinding().txtBalance.getText().toString();
        // A second, different balance shows that a later mine event updated the view, not only the
        // first load.
        waitFor(() -> !home.getBinding().txtBalance.getText().toString().equals(shown));
        assertTrue(home.getMiningData().isIsMiningStart());
        // The displayed text parses back to the stored balance, to within 1e-12.
        assertEquals(Double.parseDouble(home.getBinding().txtBalance.getText().toString()), AppState.balance, 1e-12);
        assertEquals("1", home.getBinding().txtMiningSpeed.getText().toString());
        assertTrue(home.getBinding().txtStartMining.getText().toString().matches(TIME));
        assertEquals("Free Plan", home.getBinding().txtPlanName.getText().toString());
    }

    @Test
    public void startButtonStartsSessionAndSchedulesReminder() {
        State.User user = user();
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        waitFor(() -> home.getMiningData() != null);
        assertFalse(home.getMiningData().isIsMiningStart());
        home.getBinding().btnStartButton.performClick();
        // This text shows at once on click, before the server has answered.
        assertEquals("Connecting...", home.getBinding().txtStartMining.getText().toString());
        waitFor(() -> home.getBinding().txtStartMining.getText().toString().matches(TIME));
        assertNotNull(server.state.runningSession(user));
        assertTrue(home.getMiningData().isIsMiningStart());
        // Starting a session schedules a wake-up alarm about 24 hours ahead (86,400,000 ms),
        // allowed to be off by one minute.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(System.currentTimeMillis() + 24 * 3600_000L, alarm.getTriggerAtMs(), 60_000);
    }

    @Test
    public void reminderAlarmPostsNotificationOpeningHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Scheduled again under the same id: the alarm carries the newer message.
        AppUtils.scheduleReminder(5, System.currentTimeMillis() + 1000, app, "An older message");
        AppUtils.scheduleReminder(5, System.currentTimeMillis() + 1000, app, "Start Polygon Mining Now \uD83D\uDE80");
        // Fires the one pending alarm; idle() then lets the receiver post its notification.
        shadowOf(alarms()).fireAlarm(shadowOf(alarms()).peekNextScheduledAlarm());
        idle();
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        // The title is fixed by the app; only the text comes from the scheduled message.
        assertEquals("Your Polygon Mining Session Ended \uD83E\uDD11", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Start Polygon Mining Now \uD83D\uDE80", n.extras.getString(Notification.EXTRA_TEXT));
        assertOpensHome(n);
    }

    @Test
    public void pushMessagePostsNotificationOpeningHomeAndDataOnlyIsDropped() {
        FirebaseMessagingNotification_PGA service = Robolectric.setupService(FirebaseMessagingNotification_PGA.class);
        Bundle data = new Bundle();
        data.putString("offer", "1");
        // A bundle with only data keys has no notification part, so nothing is posted.
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // The notification keys added here give the same bundle a notification part with this
        // title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "Polygon");
        data.putString("gcm.notification.body", "Your bonus is ready");
        service.onMessageReceived(new RemoteMessage(data));
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("Polygon", n.extras.getString(Notification.EXTRA_TITLE));
        // The body is read from the big-text extra, so the notification uses an expanded text
        // style.
        assertEquals("Your bonus is ready", n.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertOpensHome(n);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        user();
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        // Pairs of drawer button and the short name of the screen it should open.
        Object[][] items = {{home.getBinding().btnDashBoard, "HomeActivity_PGA"},
                {home.getBinding().btnLeaderboard, "Leaderboard_PGA"}, {home.getBinding().btnMyWallet, "MyWalletActivity_PGA"},
                {home.getBinding().btnReferYourTeam, "ReferYourTeamActivity_PGA"},
                {home.getBinding().btnManageProfile, "UserDetailsActivityy_PGA"}, {home.getBinding().btnSetting, "HandlingActivity_PGA"},
                {home.getBinding().btnMiningHistory, "PointHistoryActivity_PGA"}};
        for (Object[] item : items) {
            ((View) item[0]).performClick();
            // next() removes the intent it returns, so each pass sees only its own click's intent.
            Intent next = next(home, null);
            // The short class name is relative to the package, e.g.
            // ".App_Activity.Leaderboard_PGA" becomes "Leaderboard_PGA".
            assertEquals(item[1], next.getComponent().getShortClassName().replace(".App_Activity.", ""));
        }
        // Logout opens a confirmation dialog fragment rather than another screen.
        home.getBinding().btnLogout.performClick();
        idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(LogoutDialog.class.getName()));
    }

    @Test
    public void pausingHomeRefreshesStoredSettings() {
        user();
        ActivityController<HomeActivity_PGA> controller = Robolectric.buildActivity(HomeActivity_PGA.class).setup();
        // The value changes only after Home's first load, so only a reload on pause can bring it
        // into the store.
        server.state.settings.addProperty("active_miner_max", "6000");
        try {
            controller.pause();
            waitFor(() -> "6000".equals(SharedPreferencesManager.instance.getAppSetting().getActiveMinerMax()));
        } finally {
            // Put back even when the wait fails, because later tests read the same server
            // settings.
            server.state.settings.addProperty("active_miner_max", "5000");
        }
    }

    @Test
    public void settingsScreenOpensContactHelpPrivacyShareAndRate() {
        user();
        HandlingActivity_PGA settings = start(HandlingActivity_PGA.class);
        settings.binding.contactUsButton.performClick();
        next(settings, CustomerSupportActivity_PGA.class);
        settings.binding.howItWorkButton.performClick();
        next(settings, MiningDetailsActivity_PGA.class);
        settings.binding.privacyPolicyButton.performClick();
        // Privacy reuses the shared policy screen, which picks its content from the Flag extra.
        assertEquals("Privacy", next(settings, null).getStringExtra("Flag"));
        settings.binding.shareAppButton.performClick();
        // Share opens a chooser; the share intent itself sits in its EXTRA_INTENT extra.
        Intent share = next(settings, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + settings.getPackageName()));
        // The share button stays disabled after the click, so a quick second tap cannot start
        // another chooser.
        assertFalse(settings.binding.shareAppButton.isEnabled());
        settings.binding.rateAppButton.performClick();
        // Rate opens the store page for the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                next(settings, null).getDataString());
    }

    @Test
    public void helpPagesShowTheChosenSection() {
        user();
        MiningDetailsActivity_PGA details = start(MiningDetailsActivity_PGA.class);
        View[] buttons = {details.binding.btnActiveMiner, details.binding.btnHowtoWork, details.binding.btnUserOfReferAFriend};
        String[] titles = {"How To Start Mining", "How mining Works", "User Of Refer a Friend"};
        for (int i = 0; i < 3; i++) {
            buttons[i].performClick();
            // The intent that the details button started is given to the page, so the page reads
            // the same extras.
            HowToStartMiningActivity_PGA page = start(HowToStartMiningActivity_PGA.class, next(details, null));
            assertEquals(titles[i], page.binding.txtTitle.getText().toString());
            View[] sections = {page.binding.txtHowToStartMining, page.binding.txtHowMiningWorks, page.binding.txtUserOfReferAFriend};
            // Only the section matching the button pressed is visible; the other two are gone.
            for (int j = 0; j < 3; j++) assertEquals(i == j ? View.VISIBLE : View.GONE, sections[j].getVisibility());
        }
    }

    @Test
    public void privacyAndTermsLoadTheirSettingsUrls() {
        user();
        // Each row holds the Flag extra, the expected title and the settings key that holds the
        // page URL.
        String[][] pages = {{"Privacy", "Privacy Policy", "privacy_policy"}, {"Condition", "Term & Conditions", "terms_and_condition"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyAndTermAndConditionsActivity_PGA.class)
                    .putExtra("Flag", page[0]);
            PrivacyPolicyAndTermAndConditionsActivity_PGA screen = start(PrivacyPolicyAndTermAndConditionsActivity_PGA.class, intent);
            assertEquals(page[1], screen.getBinding().titleText.getText().toString());
            assertEquals(server.state.settings.get(page[2]).getAsString(),
                    shadowOf(screen.getBinding().webView).getLastLoadedUrl());
        }
    }

    @Test
    public void promoLinkOpensInCustomTab() {
        user();
        HandlingActivity_PGA settings = start(HandlingActivity_PGA.class);
        settings.binding.imageTag.performClick();
        Intent tab = next(settings, null);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The promo URL comes from the nested "json" object in the settings.
        assertEquals(server.state.settings.getAsJsonObject("json").get("webUrl").getAsString(), tab.getDataString());
        // The session extra marks the view intent as a Custom Tabs launch rather than a plain
        // browser intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void sessionEndStopsTheCountdownAndLetsMiningStartAgain() {
        State.User user = user();
        long length = server.state.sessionMillis;
        // A 5 s session lets the test watch it end; the value is put back once startMining has
        // used it.
        server.state.sessionMillis = 5000;
        try {
            server.state.startMining(user);
        } finally {
            server.state.sessionMillis = length;
        }
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        waitFor(() -> home.getMiningData() != null && home.getMiningData().isIsMiningStart());
        // The session ends while Home is open, and the countdown goes back to the start label.
        waitFor(() -> !home.getMiningData().isIsMiningStart());
        assertEquals("Start Mining", home.getBinding().txtStartMining.getText().toString());
        home.getBinding().btnStartButton.performClick();
        // A second tap on the button must start a new session on the server.
        waitFor(() -> server.state.runningSession(user) != null);
    }

    @Test
    public void lostNetworkShowsDialogAndReconnectedSocketKeepsMiningLive() {
        State.User user = user();
        server.state.startMining(user);
        HomeActivity_PGA home = start(HomeActivity_PGA.class);
        waitFor(() -> home.getMiningData() != null);
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same network can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Clearing the active network and broadcasting the connectivity action drives the app's
        // own receiver.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        NoInternetDialogFragment dialog = (NoInternetDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(NoInternetDialogFragment.class.getName());
        assertTrue(dialog.isVisible());
        // Reconnecting must replace this socket, not reuse it.
        Object before = home.socket;
        shadowOf(cm).setActiveNetworkInfo(online);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(dialog.isAdded());
        assertNotSame(before, home.socket);
        // The new socket has its mine listener again, so live updates keep arriving.
        assertTrue(home.socket.hasListeners(home.getString(R.string.mine)));
        server.state.setBalance(user, 42);
        // The pushed balance reaching AppState shows the replaced socket receives server events.
        waitFor(() -> AppState.balance >= 42);
        // Offline again on a device with no mobile radio: Cancel sees the Wi-Fi and closes the dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        NoInternetDialogFragment again = (NoInternetDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(NoInternetDialogFragment.class.getName());
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Cancel looks at the network state again; with Wi-Fi connected it closes the dialog.
        again.cancelButton.performClick();
        idle();
        assertFalse(again.isAdded());
    }

    @Test
    public void resumedHomeKeepsOneLiveSocketForItsUser() {
        State.User user = user();
        server.state.startMining(user);
        // Only create runs here, so the socket made in onCreate can be kept apart from the one
        // made on resume.
        ActivityController<HomeActivity_PGA> controller = Robolectric.buildActivity(HomeActivity_PGA.class).create();
        Socket created = controller.get().socket;
        HomeActivity_PGA home = controller.start().resume().visible().get();
        // Resuming must close the socket from onCreate and leave exactly one connected socket.
        waitFor(() -> !created.connected() && home.socket.connected());
        assertTrue(home.socket.hasListeners(home.getString(R.string.mine)));
        // A value different from the one other tests push, so this wait cannot pass on an old
        // balance.
        server.state.setBalance(user, 43);
        waitFor(() -> AppState.balance >= 43);
    }

    // ---- helpers ----

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void assertOpensHome(Notification n) {
        // The notification's pending intent keeps the intent it will launch; Home must be its
        // target.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity_PGA.class.getName(), open.getComponent().getClassName());
    }
}
