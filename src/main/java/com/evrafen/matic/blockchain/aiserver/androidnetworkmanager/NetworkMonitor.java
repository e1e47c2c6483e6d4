/*
 * Lifecycle monitor with a nested listener that receives a connected-or-not boolean.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager;

public interface NetworkMonitor extends LifecycleMonitor{

    interface ConnectivityListener
    {
        void onConnectivityChanged(boolean isConnected);
    }


}
