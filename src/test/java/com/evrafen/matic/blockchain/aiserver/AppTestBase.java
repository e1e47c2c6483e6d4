/*
 * Gives the Robolectric tests one local backend per test JVM and the helpers they use to drive the
 * app against it. startBackend runs before every test class, but the static server field makes it
 * start only once. It publishes the server's URLs and token as system properties before any app
 * code reads them. freshProcess then clears static singletons so that each test starts like a new
 * process. Tests sign in with loggedInUser, launch screens with start, and poll with waitFor,
 * which advances the main looper's clock while background threads get short real-time pauses.
 */
package com.evrafen.matic.blockchain.aiserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.State;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.google.gson.Gson;

/**
 * Starts the backend stand-in once per test JVM, on free local ports, and points the native settings
 * stand-in at it before Robolectric creates the app.
 */
public abstract class AppTestBase {
    /**
     * Shared by every test class in the JVM; null until the first startBackend call creates it.
     */
    protected static BackendServer server;
    /**
     * Makes each signed-up email unique across the whole JVM, e.g. tester1@, then tester2@.
     */
    private static int userCount;

    @BeforeClass
    public static void startBackend() {
        // As on a device: Retrofit hands its callbacks to the main thread only on the Dalvik VM.
        System.setProperty("java.vm.name", "Dalvik");
        // Later test classes reuse the running server, but the VM-name property above is still set
        // for each one.
        if (server != null) return;
        try {
            server = new BackendServer("test-token");
            server.start(0, 0);
        } catch (IOException e) {
            // Aborts the test class when the server cannot start, since no test can run without
            // it.
            throw new UncheckedIOException(e);
        }
        // Set after start so the URLs carry the ports the server actually bound; it must happen
        // before Robolectric builds the application.
        System.setProperty("server_config.base_url", server.baseUrl());
        System.setProperty("server_config.socket_url", server.socketUrl());
        System.setProperty("server_config.token", "test-token");
    }

    /** Each test is a fresh app process: singletons that the last test's activities left behind go. */
    @Before
    public void freshProcess() throws Exception {
        com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager.instance = null;
        // The snackbar manager keeps its singleton in a private static field, so reflection is
        // used to null it; snackbars queued by earlier activities then do not carry over into this
        // test.
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // Granted at install, as Android does for this normal permission that the app's code checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
    }

    /** A new account on the backend, signed in in the app's store as a successful login leaves it. */
    protected static State.User loggedInUser() {
        State.User user = server.state.signup("Tester", "Tester", "tester" + (++userCount) + "@example.com", "secret12",
                "secret12", "India", "", "device");
        // A login reply with only the fields built here, holding the new user's id, key and email.
        String login = "{\"success\":true,\"data\":{\"id\":" + user.id + ",\"user_key\":\"" + user.userKey
                + "\",\"name\":\"Tester\",\"email\":\"" + user.email + "\"}}";
        SharedPreferencesManager.instance.setLoginData(new Gson().fromJson(login, LoginResponse.class));
        SharedPreferencesManager.instance.setLoggedOut(false);
        // Screens read the settings from the store, so a signed-in user also gets them stored.
        storeSettings();
        return user;
    }

    /** The backend's app settings in the app's store, as the splash leaves them. */
    protected static void storeSettings() {
        // Wraps the server's current settings object in the same envelope the settings reply has,
        // so Gson fills AppSettingResponse.
        String json = "{\"status\":true,\"data\":" + server.state.settings + "}";
        SharedPreferencesManager.instance.saveAppSetting(new Gson().fromJson(json, AppSettingResponse.class));
    }

    /** Runs the main looper (100 ms of its clock a step, at least one) until the condition holds, up to 15 s real time. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, while idleFor advances only the looper's simulated
        // clock.
        long end = System.currentTimeMillis() + 15_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep lets network and socket threads deliver results between
                // looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** Runs the main looper for a short while (layout passes, posted work). */
    protected static void idle() {
        // The counter sits in an array so the lambda can change it; checks see 0 to 5 (false) and
        // then 6, so seven 100 ms steps always run.
        int[] steps = {0};
        waitFor(() -> steps[0]++ > 5);
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, null);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible; a null intent launches with the default
        // intent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the activity starts another one and checks which (unless expected is null). */
    protected static Intent next(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through
        // started activities in order.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (expected != null) assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until the dialog fragment with this tag shows its dialog. */
    protected static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // The fragment is added before its dialog exists and shows, so all three checks are
        // needed.
        waitFor(() -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing());
        return dialog[0];
    }

    /**
     * Waits until the activity shows a snackbar with this text, then until it has gone: the snackbar
     * queue holds a waiting snackbar only weakly, so a next message is shown only after this one.
     */
    protected static void assertSnackbar(Activity activity, String text) {
        List<String> shown = new ArrayList<>();
        try {
            waitFor(() -> {
                shown.clear();
                snackbars(activity.getWindow().getDecorView(), shown);
                return shown.contains(text);
            });
        } catch (AssertionError e) {
            // On timeout this replaces the bare "timed out" with a comparison showing the snackbar
            // texts that were found.
            assertEquals(text, shown.toString());
        }
        // Waiting for the snackbar to go keeps the next assertSnackbar from matching this one's
        // text.
        waitFor(() -> {
            shown.clear();
            snackbars(activity.getWindow().getDecorView(), shown);
            return shown.isEmpty();
        });
    }

    /**
     * Depth-first walk of the view tree, collecting the text of every view with the snackbar text
     * id.
     */
    private static void snackbars(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) snackbars(group.getChildAt(i), texts);
        }
    }
}
