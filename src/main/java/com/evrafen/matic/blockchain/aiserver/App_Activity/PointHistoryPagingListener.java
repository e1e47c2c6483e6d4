/*
 * Paging hook for the point history screen. loadPage posts a mode-0 PageLoadRemoveTask to the
 * mining recycler, so the row removal and page request run after its current pass. reset does
 * nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

public final class PointHistoryPagingListener implements PageLoader {
    public final PointHistoryActivity_PGA activity;

    @Override
    public final void loadPage(int page) {
        Log.i(activity.tag, "onPageAppendClick : " + page);
        activity.binding.miningRecycler.post(new PageLoadRemoveTask(activity, page, 0));
    }

    @Override
    public final void reset() {
    }

    public PointHistoryPagingListener(PointHistoryActivity_PGA activity) {
        this.activity = activity;
    }
}
