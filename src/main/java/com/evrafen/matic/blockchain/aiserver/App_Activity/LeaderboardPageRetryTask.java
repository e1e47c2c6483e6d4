/*
 * Runs only for selector 1. It deletes the last entry of the leaderboard's page list, tells the
 * adapter that position is gone, and asks the screen for the stored page again with the flag true.
 * Any exception, for example from an empty list, is printed and the retry is dropped.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

/**
 * Task chosen by selector. 1: the leaderboard's refresh row was tapped; the trailing row is
 * dropped and the given page is requested again.
 */
public final class LeaderboardPageRetryTask implements Runnable {
    public final int page;
    public final int selector;
    public final Object target;

    public LeaderboardPageRetryTask(int page, int selector, Object target) {
        this.page = page;
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        if (selector == 1) {
            Leaderboard_PGA leaderboard = (Leaderboard_PGA) target;
            try {
                leaderboard.pageItems.remove(leaderboard.pageItems.size() - 1);
                // After the removal, size() equals the index just removed: a list of 11 items
                // becomes 10, and position 10 is reported gone.
                leaderboard.adapter.notifyItemRemoved(leaderboard.pageItems.size());
                leaderboard.notifyPageState(page, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
