package androidx.activity;

import com.evrafen.matic.blockchain.aiserver.App_Activity.Leaderboard_PGA;

/**
 * Task chosen by selector. 16: the leaderboard has no page to load; paging is re-armed and the
 * adapter told about the row at the end.
 */
public final class k implements Runnable {
    public final Object target;
    public final int selector;

    public k(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
        if (selector == 16) {
            Leaderboard_PGA leaderboard = (Leaderboard_PGA) target;
            leaderboard.adapter.hasMore = false;
            leaderboard.adapter.notifyItemInserted(leaderboard.adapter.getItemCount());
        }
    }
}
