/*
 * Contract for objects that a caller starts and stops; NetworkManager starts and stops its
 * monitors in bulk.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager;

public interface LifecycleMonitor {
    void onStart();
    void onStop();
}
