/*
 * Broadcast receiver bound to one ConnectivityMonitor. On each broadcast it rereads connectivity
 * into the monitor's connected field, and it posts a MainThreadTask to the monitor's handler only
 * when the value differs from before.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.App_Utils.MainThreadTask;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final ConnectivityMonitor monitor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Example: connected was true and the new reading is false, so a task is posted; true then
        // true posts nothing.
        boolean wasConnected = this.monitor.connected;
        this.monitor.connected = ConnectivityState.isConnected(context, this.monitor.networkType);
        if (wasConnected != this.monitor.connected) {
            Log.i("Monitor", "Network change");
            this.monitor.handler.post(new MainThreadTask(this.monitor, 15));
        }
    }

    public ConnectivityReceiver(ConnectivityMonitor monitor) {
        super();
        this.monitor = monitor;
    }

}
