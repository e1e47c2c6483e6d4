/*
 * Monitor whose start and stop do nothing, used by NetworkManager when network-state permission is
 * missing.
 */
package com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.internal;

import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor;

public final class NoOpMonitor implements NetworkMonitor {


    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
