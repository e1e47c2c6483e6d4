/*
 * Runnable that casts its target according to the selector: 15 takes a ConnectivityMonitor, 9 an
 * array of socket arguments and 10 a Leaderboard_PGA. Any other selector does nothing. The casts
 * sit outside the try blocks, so a target of the wrong type throws ClassCastException from run.
 */
package com.evrafen.matic.blockchain.aiserver.App_Utils;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Socket_Response.MiningDataSocketResponse_PGA;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal.ConnectivityMonitor;
import com.google.gson.Gson;

/**
 * Work posted to the main thread by several callers; the selector picks what is done with the target.
 */
public final class MainThreadTask implements Runnable {
    private final Object target;
    private final int selector;

    public MainThreadTask(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 15: {
                // Tells the monitor's listener the connection state the monitor last read.
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // The monitor's stored flag is passed on; the network is not checked again here.
                monitor.listener.onConnectivityChanged(monitor.connected);
                break;
            }
            case 9: {
                // The answer to "mining_start" carries the mining state; its balance is kept.
                Object[] args = (Object[]) target;
                if (args.length > 0 && args[0] != null) {
                    try {
                        // The first argument is parsed from its toString() text, so it must print
                        // as JSON for this mining response type.
                        MiningDataSocketResponse_PGA data = new Gson().fromJson(args[0].toString(), MiningDataSocketResponse_PGA.class);
                        // A mining value that is null or not a number throws inside the try and
                        // leaves the previous balance in place; "12.5" would set the balance to
                        // 12.5.
                        AppState.balance = Double.parseDouble(data.getMining());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 10: {
                // Leaderboard: the loading dialog goes once the countries have answered or the
                // screen closes.
                Leaderboard_PGA leaderboard = (Leaderboard_PGA) target;
                try {
                    // Checking for null and isShowing avoids dismissing a dialog that was never
                    // shown or is already gone, and the try catches a dismiss that fails anyway.
                    if (leaderboard.loadingDialog != null && leaderboard.loadingDialog.isShowing()) {
                        leaderboard.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }
}
