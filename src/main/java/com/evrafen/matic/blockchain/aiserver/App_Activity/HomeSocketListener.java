/*
 * Socket listener that wraps each event's arguments in a MainThreadTask with code 9 and runs it
 * through the home activity's runOnUiThread, so the event is handled on the UI thread.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import io.socket.emitter.Emitter;

import com.evrafen.matic.blockchain.aiserver.App_Utils.MainThreadTask;

public final class HomeSocketListener implements Emitter.Listener{

    private final HomeActivity_PGA activity;

    public HomeSocketListener(HomeActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object[] args) {
        activity.runOnUiThread(new MainThreadTask(args,9));
    }
}
