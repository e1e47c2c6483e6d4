package com.evrafen.matic.blockchain.aiserver.App_Activity;

import io.socket.emitter.Emitter;

/**
 * Accepts every event and never reads args.
 */
public final class HomeSocketNoOpListener implements Emitter.Listener{

    @Override
    public void call(Object[] args) {
        // Events on this channel are ignored.
    }
}
