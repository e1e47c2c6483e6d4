package com.jalrera.ads.manager;

import android.content.Context;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        return _COROUTINE.b.v(context, -1);
    }
}
