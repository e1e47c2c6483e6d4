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

/**
 * Starts the backend stand-in once per test JVM, on free local ports, and points the native settings
 * stand-in at it before Robolectric creates the app.
 */
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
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

    /** The host grants what the manifest asks for, as Android does for normal permissions. */
    @Before
    public void grantManifestPermissions() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(requested);
    }

    /** Runs the main looper (100 ms of its clock a step) until the condition holds, up to 15 s real time. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
