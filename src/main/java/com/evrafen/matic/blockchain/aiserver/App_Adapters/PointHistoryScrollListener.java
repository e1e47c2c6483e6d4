/*
 * Scroll listener that drives paging for PointHistoryAdapter. On each scroll event it calls
 * reset() on the adapter's loadMoreListener, if one is set. It then records the layout manager's
 * item count and last visible position in the adapter. When the adapter is not already loading and
 * the last visible row is within 40 rows of the end, it reports paginationCounter and startPaging
 * to pagingListener. It then sets loading to true, so later scrolls send no request until outside
 * code clears it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;

public final class PointHistoryScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final PointHistoryAdapter adapter;

    public PointHistoryScrollListener(LinearLayoutManager layoutManager, PointHistoryAdapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleReach = this.layoutManager.getChildCount() + this.layoutManager.findFirstVisibleItemPosition();
        // visibleReach is the count of shown rows plus the first visible position. reset() is
        // called on either side of the 60 mark whenever a loader is set.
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

        // For example, 100 items with last visible position 60 gives 100 <= 60 + 40, so a page is
        // requested; at position 59 it is not.
        this.adapter.totalItemCount = this.layoutManager.getItemCount();
        // This is -1 when no row is visible. With an empty list the test is 0 <= 39, so a request
        // goes out if loading is false.
        this.adapter.lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        Log.i(this.adapter.logTag,
                new StringBuilder("onScrolled: totalItemCount : ").append(this.adapter.totalItemCount)
                .append(" : lastVisibleItem : ").append(this.adapter.lastVisibleItem).toString());
        // Ask for the next page once the end of the list comes close
        if (!this.adapter.loading && this.adapter.totalItemCount <= this.adapter.lastVisibleItem + 40) {
            Log.i(this.adapter.logTag,
                    new StringBuilder("onScrolled: getPaginationCounter() : ").append(this.adapter.paginationCounter)
                    .append(" : getStartPaging() : ").append(this.adapter.startPaging).toString());
            PageCallback pagingListener = this.adapter.pagingListener;
            if (pagingListener != null) {
                pagingListener.notifyPageState(this.adapter.paginationCounter, this.adapter.startPaging);
            }

            // Set after the notify call, so the same near-end position does not send the request
            // again on the next scroll event.
            this.adapter.loading = true;
        }
    }
}
