/*
 * Drives paging of the global ranking list from scroll events. Each scroll resets the adapter's
 * load-more loader and stores the layout manager's item count and last visible position on the
 * adapter. When the adapter is not already loading and the end of the list is within 40 items, it
 * passes the adapter's page counter and start flag to the paging callback and marks the adapter as
 * loading. This listener only ever sets loading to true and never clears it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

/**
 * Asks the ranking adapter's paging callback for the next page once scrolling nears the end of the
 * list.
 */
public final class RankingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * This must be the layout manager attached to the list, since every count and position here
     * comes from it.
     */
    public final LinearLayoutManager layoutManager;
    /**
     * Holds the shared paging state (loading, counts, counter, start flag) and the two listeners
     * that this class reads and writes.
     */
    public final GlobalRankingAdapter adapter;

    public RankingScrollListener(LinearLayoutManager layoutManager, GlobalRankingAdapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Both branches call reset(), so the loader is reset on every scroll event whatever the
        // sum is.
        int visibleReach = this.layoutManager.getChildCount() + this.layoutManager.findFirstVisibleItemPosition();
        // For example, 8 children on screen with the first at position 52 gives 60, which takes
        // this branch.
        if (visibleReach >= 60) {
            PageLoader loadMoreListener = this.adapter.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.reset();
            }
        } else {
            PageLoader loadMoreListener = this.adapter.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.reset();
            }
        }

        // Refreshed on every scroll and logged under the labels total item count and last visible
        // item.
        this.adapter.totalItemCount = this.layoutManager.getItemCount();
        // This is -1 when no item is visible; the 40-item check below then fires only if
        // totalItemCount is 39 or less.
        this.adapter.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        Log.i(this.adapter.logTag,
                new StringBuilder("onScrolled: totalItemCount : ").append(this.adapter.totalItemCount)
                .append(" : lastVisibleItem : ").append(this.adapter.lastVisibleItem).toString());
        // Ask for the next page once the end of the list comes close
        if (!this.adapter.loading && this.adapter.totalItemCount <= this.adapter.lastVisibleItem + 40) {
            // For example, with totalItemCount 100 the request fires once lastVisibleItem reaches
            // 60, since 100 <= 60 + 40.
            Log.i(this.adapter.logTag,
                    new StringBuilder("onScrolled: getPaginationCounter() : ").append(this.adapter.paginationCounter)
                    .append(" : getStartPaging() : ").append(this.adapter.startPaging).toString());
            PageCallback pagingListener = this.adapter.pagingListener;
            if (pagingListener != null) {
                // The counter and start flag are passed exactly as the adapter stores them; this
                // listener never changes either one.
                pagingListener.notifyPageState(this.adapter.paginationCounter, this.adapter.startPaging);
            }

            // Setting this stops later scroll events from repeating the request until loading is
            // cleared again.
            this.adapter.loading = true;
        }
    }
}
