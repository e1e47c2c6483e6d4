/*
 * For selector 16 it removes the leaderboard's page indicator and sets the adapter's loading flag
 * back to false; any other selector does nothing. The target must be the leaderboard screen.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

/**
 * Task chosen by selector. 16: the leaderboard has no page to load; the loading row added for the
 * request goes again and paging is re-armed.
 */
public final class LeaderboardLastPageTask implements Runnable {
    public final Object target;
    public final int selector;

    public LeaderboardLastPageTask(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        if (selector == 16) {
            Leaderboard_PGA leaderboard = (Leaderboard_PGA) target;
            leaderboard.removePageIndicator();
            leaderboard.adapter.loading = false;
        }
    }
}
