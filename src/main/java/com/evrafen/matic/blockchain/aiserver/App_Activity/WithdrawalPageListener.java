package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

/**
 * Paging hook for the withdrawal history. The page step is posted to the list instead of run
 * inline.
 */
public final class WithdrawalPageListener implements PageLoader {
    public final WithdrawalHistoryActivityy_PGA activity;

    public WithdrawalPageListener(WithdrawalHistoryActivityy_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPage(int page) {
        Log.i(this.activity.TAG, "onPageAppendClick : " + page);
        WithdrawalHistoryActivityy_PGA history = this.activity;
        history.binding.recyclerView.post(new WithdrawalPageRetryTask(page, 1, history));
    }

    /**
     * No-op, because this listener keeps no state of its own.
     */
    @Override
    public final void reset() {
    }
}
