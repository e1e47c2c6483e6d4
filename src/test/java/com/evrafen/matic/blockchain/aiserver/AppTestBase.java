package com.evrafen.matic.blockchain.aiserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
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
    protected static BackendServer server;
    private static int userCount;

    @BeforeClass
    public static void startBackend() {
        // As on a device: Retrofit hands its callbacks to the main thread only on the Dalvik VM.
        System.setProperty("java.vm.name", "Dalvik");
        if (server != null) return;
        try {
            server = new BackendServer("test-token");
            server.start(0, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("server_config.base_url", server.baseUrl());
        System.setProperty("server_config.socket_url", server.socketUrl());
        System.setProperty("server_config.token", "test-token");
    }

    /** Each test is a fresh app process: singletons that the last test's activities left behind go. */
    @Before
    public void freshProcess() throws Exception {
        com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager.instance = null;
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        grantManifestPermissions();
    }

    /** The host grants what the manifest asks for, as Android does for normal permissions. */
    public void grantManifestPermissions() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /** A new account on the backend, signed in in the app's store as a successful login leaves it. */
    protected static State.User loggedInUser() {
        State.User user = server.state.signup("Tester", "Tester", "tester" + (++userCount) + "@example.com", "secret12",
                "secret12", "India", "", "device");
        String login = "{\"success\":true,\"data\":{\"id\":" + user.id + ",\"user_key\":\"" + user.userKey
                + "\",\"name\":\"Tester\",\"email\":\"" + user.email + "\"}}";
        SharedPreferencesManager.instance.setLoginData(new Gson().fromJson(login, LoginResponse.class));
        SharedPreferencesManager.instance.setLoggedOut(false);
        storeSettings();
        return user;
    }

    /** The backend's app settings in the app's store, as the splash leaves them. */
    protected static void storeSettings() {
        String json = "{\"status\":true,\"data\":" + server.state.settings + "}";
        SharedPreferencesManager.instance.saveAppSetting(new Gson().fromJson(json, AppSettingResponse.class));
    }

    /** Runs the main looper (100 ms of its clock a step, at least one) until the condition holds, up to 15 s real time. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }
}
