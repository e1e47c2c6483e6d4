/*
 * Keeps MyWalletActivity_PGA's hasInternet flag in step with connectivity. A lost connection
 * clears the flag and shows a snackbar asking the user to turn on the internet. A restored
 * connection sets the flag back to true without any message.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor.ConnectivityListener;

public final class WalletNetworkListener implements ConnectivityListener {
    public final MyWalletActivity_PGA activity;

    public WalletNetworkListener(MyWalletActivity_PGA wallet) {
        this.activity = wallet;
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {
        if (!connected) {
            MyWalletActivity_PGA wallet = this.activity;
            wallet.hasInternet = false;
            wallet.showSnackbar("Please Turn On Your Internet Connection");
            return;
        }
        try {
            this.activity.hasInternet = true;
        } catch (Exception e) {
            this.activity.hasInternet = true;
        }
    }
}
