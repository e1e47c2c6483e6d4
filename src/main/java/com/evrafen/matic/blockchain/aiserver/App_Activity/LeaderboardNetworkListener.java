/*
 * Listens for connectivity changes on behalf of Leaderboard_PGA and shows an error snackbar asking
 * the user to turn on the internet when the connection is reported lost; a restored connection
 * does nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor.ConnectivityListener;

public final class LeaderboardNetworkListener implements ConnectivityListener {
    public final Leaderboard_PGA activity;

    public LeaderboardNetworkListener(Leaderboard_PGA leaderboard) {
        this.activity = leaderboard;
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {
        if (!connected) {
            Leaderboard_PGA.showErrorSnackbar(this.activity, "Please Turn On Your Internet Connection");
        }
    }
}
