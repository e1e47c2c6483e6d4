/*
 * Reports lost connectivity on the user details screen with a snackbar message, and reloads the
 * user details each time the connection returns.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor;

public final class UserDetailsConnectionListener implements NetworkMonitor.ConnectivityListener {
    public final UserDetailsActivityy_PGA userDetailsActivity;

    public UserDetailsConnectionListener(UserDetailsActivityy_PGA userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            userDetailsActivity.showSnackbar("Please Turn On Your Internet Connection");
        } else {
            try {
                // Exceptions from the reload are printed and dropped, so a failed fetch leaves the
                // screen unchanged.
                UserDetailsActivityy_PGA.fetchUserDetails(userDetailsActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
