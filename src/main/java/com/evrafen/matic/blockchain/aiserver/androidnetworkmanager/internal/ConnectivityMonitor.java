/*
 * Watches connectivity through a broadcast receiver registered on the given context, and posts a
 * MainThreadTask carrying itself onto the main looper after each fresh reading. onStart takes a
 * reading, posts once and registers its ConnectivityReceiver; onStop unregisters it. The
 * registered flag makes both calls idempotent. The receiver shares the connected, networkType and
 * handler fields, and updates connected in place.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.App_Utils.MainThreadTask;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor;

public final class ConnectivityMonitor implements NetworkMonitor {
    public boolean connected;
    public boolean registered;
    public final int networkType;
    public final Handler handler;
    public final Context context;
    public final NetworkMonitor.ConnectivityListener listener;
    public final ConnectivityReceiver receiver;

    @Override
    public final void onStart() {
        // The guard matters because NetworkManager.startAll calls onStart on every monitor each
        // time any monitor is added.
        if (!this.registered) {
            Log.i("Monitor", "Registering");
            // Reading before registering gives the receiver a current baseline, so a broadcast
            // that reports the same state posts nothing.
            this.connected = ConnectivityState.isConnected(this.context, this.networkType);
            Log.i("Monitor", "Network change");
            this.handler.post(new MainThreadTask(this, 15));
            this.context.registerReceiver(this.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            this.registered = true;
        }

    }

    @Override
    public final void onStop() {
        if (this.registered) {
            Log.i("Monitor", "Unregistering");
            // Unregistering a receiver that is not registered throws, and the flag prevents that
            // on a repeated stop.
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }

    }

    public ConnectivityMonitor( Context context,  NetworkMonitor.ConnectivityListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        // networkType is fixed here and passed unchanged to every ConnectivityState.isConnected
        // call.
        this.networkType = -1;
        this.handler = new Handler(Looper.getMainLooper());
        this.receiver = new ConnectivityReceiver(this);
    }
}
