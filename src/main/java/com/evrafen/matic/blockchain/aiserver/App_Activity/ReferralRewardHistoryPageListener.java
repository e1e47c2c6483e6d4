package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

public final class ReferralRewardHistoryPageListener implements PageLoader{
    private final ReferralRewardHistoryActivity_PGA activity;

    public ReferralRewardHistoryPageListener(ReferralRewardHistoryActivity_PGA activity) {
        this.activity = activity;
    }

    /**
     * Logs the page number, then posts the load to the referral list so it runs on the UI thread.
     */
    @Override
    public void loadPage(int page) {
        Log.i(activity.tag, "onPageAppendClick : " + page);
        // Mode 1 selects the referral history branch of PageLoadRemoveTask.
        activity.binding.referralRecycler.post(new PageLoadRemoveTask(activity,page,1));
    }

    /**
     * Does nothing.
     */
    @Override
    public void reset() {

    }
}
