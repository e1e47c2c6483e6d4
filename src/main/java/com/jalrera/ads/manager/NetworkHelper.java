/*
 * Wraps ConnectivityState.isConnected in a static helper that cannot be instantiated, so ad code
 * can check connectivity with only a Context.
 */
package com.jalrera.ads.manager;

import android.content.Context;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal.ConnectivityState;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        return ConnectivityState.isConnected(context, -1);
    }
}
