/*
 * Socket listener whose constructor mode picks which task each event runs on the home activity's
 * UI thread.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import io.socket.emitter.Emitter;

public final class HomeSocketSwitchListener implements Emitter.Listener{

    private final HomeActivity_PGA activity;
    private final int mode;

    public HomeSocketSwitchListener(HomeActivity_PGA activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void call(Object[] args) {
        // Mode 0 passes the event args to HomeMiningUpdateTask with code 19; any other mode drops
        // the args and runs ScreenUpdateTask with code 17.
        switch (mode) {
            case 0:
                activity.runOnUiThread(new HomeMiningUpdateTask(19,args,activity));
                break;
            default:
                activity.runOnUiThread(new ScreenUpdateTask(activity,17));
        }
    }
}
