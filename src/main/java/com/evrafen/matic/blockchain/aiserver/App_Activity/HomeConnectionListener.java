/*
 * Reacts to connectivity changes on the home screen by showing a blocking full-screen no-internet
 * dialog when offline, and restarting billing and both socket connections when back online. The
 * offline branch stores each new dialog in the activity's noInternetDialog field, and the online
 * branch reads that same field to decide whether recovery is needed. Recovery therefore runs only
 * after a dialog was shown and is still visible; exceptions in either branch are printed and
 * swallowed.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor;

public final class HomeConnectionListener implements NetworkMonitor.ConnectivityListener {
    public final HomeActivity_PGA homeActivity;

    public HomeConnectionListener(HomeActivity_PGA homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            // offline: show the full-screen no-internet dialog
            try {
                // Showing a fragment on a destroyed or finishing activity would fail, so the
                // dialog is skipped then.
                if (!homeActivity.isDestroyed() && !homeActivity.isFinishing()) {
                    FragmentManager supportFragmentManager = homeActivity.getSupportFragmentManager();
                    (homeActivity.noInternetDialog = new NoInternetDialogFragment()).setCancelable(false);
                    NoInternetDialogFragment dialog = homeActivity.noInternetDialog;
                    dialog.context = homeActivity;
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                    homeActivity.noInternetDialog.show(supportFragmentManager, NoInternetDialogFragment.class.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // An online event with no attached, visible dialog does nothing, so repeated true
                // events do not reconnect again.
                if (homeActivity.noInternetDialog != null && homeActivity.noInternetDialog.isAdded() && homeActivity.noInternetDialog.isVisible()) {
                    homeActivity.noInternetDialog.dismiss();
                    homeActivity.initBilling();
                    // The steps run in order: dismiss, billing setup, disconnect of any existing
                    // socket, then both connect calls, which run even when socket is null.
                    io.socket.client.Socket socket = homeActivity.socket;
                    if (socket != null) {
                        // runs on the socket.io event thread
                        socket.disconnect();
                    }
                    homeActivity.connectSocket();
                    homeActivity.connectUserSocket();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
