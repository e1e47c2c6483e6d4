package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal.ConnectivityMonitor;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal.NoOpMonitor;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Process-wide set of network monitors, reached through Companion.getInstance. It holds the
 * application context, weakly; that context lives as long as the process, so it outlives every
 * screen that adds or removes a monitor.
 */
public final class NetworkManager {
    public static final Object INSTANCE_LOCK = new Object();
    public static volatile NetworkManager instance;

    public final HashSet<NetworkMonitor> monitors = new HashSet<>();
    public final WeakReference<Context> contextRef;

    public final void addMonitor(NetworkMonitor.ConnectivityListener connectivityListener) {
        NetworkMonitor monitor;
        Context context = this.contextRef.get();
        if (context != null) {
            // Without that permission a NoOpMonitor is added, so start and stop still have a
            // target.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                monitor = new ConnectivityMonitor(context, connectivityListener);
            } else {
                monitor = new NoOpMonitor();
            }

            this.monitors.add(monitor);
        }

        // Runs even when nothing was added. ConnectivityMonitor.onStart skips already registered
        // monitors, so repeated calls never register a receiver twice.
        this.startAll();
    }

    public final void startAll() {
        Iterator<NetworkMonitor> iterator = this.monitors.iterator();

        while(iterator.hasNext()) {
            NetworkMonitor monitor = iterator.next();
            monitor.onStart();
        }


        if (this.monitors.size() > 0) {
            Log.i("Tovuti", "started tovuti");
        }

    }

    /**
     * Stops and drops the monitors of this listener, so a destroyed screen's listener is not
     * started again by later screens.
     */
    public final void removeMonitor(NetworkMonitor.ConnectivityListener listener) {
        Iterator<NetworkMonitor> iterator = this.monitors.iterator();
        while (iterator.hasNext()) {
            NetworkMonitor monitor = iterator.next();
            if (monitor instanceof ConnectivityMonitor && ((ConnectivityMonitor) monitor).listener == listener) {
                monitor.onStop();
                iterator.remove();
            }
        }
    }

    /**
     * Unregisters every monitor but keeps them in the set, so a later startAll registers them
     * again.
     */
    public final void stopAll() {
        Iterator<NetworkMonitor> iterator = this.monitors.iterator();

        while(iterator.hasNext()) {
            NetworkMonitor monitor = iterator.next();
            monitor.onStop();
        }

    }

    public NetworkManager(Context context) {
        super();
        this.contextRef = new WeakReference<>(context);
    }

    public static final class Companion {
        public static NetworkManager getInstance(Context context) {
            // Double-checked locking. Because the field is volatile, the unlocked read sees a
            // fully built instance. It keeps the application context of the first caller, so no
            // destroyed screen is kept or needed.
            if (NetworkManager.instance == null) {
                synchronized(INSTANCE_LOCK) {
                    if (NetworkManager.instance == null) {
                        NetworkManager.instance = new NetworkManager(context.getApplicationContext());
                    }
                }
            }

            return NetworkManager.instance;
        }


    }
}
