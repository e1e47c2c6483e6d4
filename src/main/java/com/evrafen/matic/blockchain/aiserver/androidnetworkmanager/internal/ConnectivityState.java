/*
 * Reports whether the device has a connected network, either of one ConnectivityManager type or
 * the currently active network, by reading NetworkInfo from the system connectivity service.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityState {

    /**
     * Whether a network of the given ConnectivityManager type is connected; -1 asks about the
     * active network of any type.
     */
    public static boolean isConnected(Context context, int networkType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // If the connectivity service is missing, the answer is false instead of a
        // NullPointerException.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = networkType == -1 ? manager.getActiveNetworkInfo() : manager.getNetworkInfo(networkType);
        // A null NetworkInfo, such as when no network is active, counts as not connected.
        return info != null && info.isConnected();
    }
}
