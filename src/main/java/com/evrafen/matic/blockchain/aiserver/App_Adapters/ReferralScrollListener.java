/*
 * Drives paging of the referral history list from scroll events, with the same steps as the
 * ranking listener. It resets the adapter's load-more loader and copies the item count and last
 * visible position onto the adapter. When the adapter is not loading and the end is within 40
 * items, it reports the adapter's page counter and start flag to the paging callback and sets
 * loading. This listener never clears loading.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

/**
 * Asks the referral-history paging callback for the next page as scrolling goes on.
 */
public final class ReferralScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Positions and counts come from this manager, so it must be the one attached to the list.
     */
    public final LinearLayoutManager layoutManager;
    /**
     * Shared paging state; the loading flag written here is what stops repeated requests.
     */
    public final ReferralHistoryAdapter adapter;

    @Override
    public final void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        // Both branches call reset(), so the loader is reset on every scroll event whatever the
        // sum is.
        int visibleReach = layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition();

        // For example, 9 children with the first visible at 51 sums to 60, which takes this
        // branch.
        if (visibleReach >= 60) {
            PageLoader loadMoreListener = adapter.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.reset();
            }
        } else {
            PageLoader loadMoreListener = adapter.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.reset();
            }
        }

        // Refreshed on every scroll, then logged for tracing.
        adapter.totalItemCount = layoutManager.getItemCount();
        // This is -1 when nothing is visible; with 40 or more items the request then does not
        // fire.
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        Log.i(adapter.logTag,
                new StringBuilder("onScrolled: totalItemCount : ").append(adapter.totalItemCount)
                .append(" : lastVisibleItem : ").append(adapter.lastVisibleItem).toString());

        // Ask for the next page once the end of the list comes close
        if (!adapter.loading && adapter.totalItemCount <= adapter.lastVisibleItem + 40) {
            // For example, with 100 items the request fires once the last visible item is 60 or
            // more, since 100 <= 60 + 40.
            Log.i(adapter.logTag,
                    new StringBuilder("onScrolled: getPaginationCounter() : ").append(adapter.paginationCounter)
                    .append(" : getStartPaging() : ").append(adapter.startPaging).toString());

            PageCallback pagingListener = adapter.pagingListener;
            if (pagingListener != null) {
                // The counter and start flag are passed as stored; this listener never changes
                // them.
                pagingListener.notifyPageState(adapter.paginationCounter, adapter.startPaging);
            }

            // Blocks further requests from scroll events until loading is cleared again.
            adapter.loading = true;
        }
    }

    /**
     * Both arguments are stored as given and used on every scroll, so neither may be null.
     */
    public ReferralScrollListener(LinearLayoutManager linearLayoutManager, ReferralHistoryAdapter referralHistoryAdapter) {
        this.layoutManager = linearLayoutManager;
        this.adapter = referralHistoryAdapter;
    }
}
