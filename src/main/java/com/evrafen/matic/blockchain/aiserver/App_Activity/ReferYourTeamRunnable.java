/*
 * Runnable whose run method reads the static ReferYourTeamActivity_PGA.DEFAULT_VALUE into a local,
 * printing the stack trace of any exception thrown while doing so.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

public final class ReferYourTeamRunnable implements Runnable{
    private final ReferYourTeamActivity_PGA activity;

    public ReferYourTeamRunnable(ReferYourTeamActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            int i = ReferYourTeamActivity_PGA.DEFAULT_VALUE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
