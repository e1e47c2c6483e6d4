/*
 * Paging hook for the leaderboard. loadPage logs the requested page, then posts a
 * LeaderboardPageRetryTask for that page, with 1 as its second argument, to the leaderboard
 * RecyclerView. The task therefore runs later on the main thread's message queue rather than
 * inline. reset does nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

public final class PageAppendListener implements PageLoader {
    public final Leaderboard_PGA activity;

    public PageAppendListener(Leaderboard_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPage(int page) {
        Log.i(this.activity.logTag, "onPageAppendClick : " + page);
        Leaderboard_PGA leaderboard = this.activity;
        leaderboard.binding.recyclerView.post(new LeaderboardPageRetryTask(page, 1, leaderboard));
    }

    @Override
    public final void reset() {
    }
}
