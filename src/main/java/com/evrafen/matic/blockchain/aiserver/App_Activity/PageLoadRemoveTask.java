/*
 * Runnable posted to a history list to drop its last row and then ask the activity for the given
 * page through notifyPageState with loadMore true. Mode 0 treats the activity as the point history
 * screen and any other mode as the referral reward history screen. The cast sits outside the try,
 * so an activity of the wrong type throws ClassCastException.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import androidx.appcompat.app.AppCompatActivity;

// Removes the trailing page indicator and requests the given page.
public final class PageLoadRemoveTask implements Runnable {
    public final int mode;
    public final AppCompatActivity activity;
    public final int page;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PointHistoryActivity_PGA pointHistory = (PointHistoryActivity_PGA) activity;
                try {
                    // The new size is the index the removed row had: 5 items become 4, and
                    // position 4 is reported. On an empty list remove(-1) throws, and the catch
                    // skips notifyPageState.
                    pointHistory.items.remove(pointHistory.items.size() - 1);
                    pointHistory.adapter.notifyItemRemoved(pointHistory.items.size());
                    pointHistory.notifyPageState(page, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                ReferralRewardHistoryActivity_PGA referralActivity = (ReferralRewardHistoryActivity_PGA) activity;
                try {
                    referralActivity.items.remove(referralActivity.items.size() - 1);
                    referralActivity.adapter.notifyItemRemoved(referralActivity.items.size());
                    referralActivity.notifyPageState(page, true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
        }
    }

    /**
     * Argument order is page, then mode.
     */
    public PageLoadRemoveTask(AppCompatActivity activity, int page, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.page = page;
    }
}
