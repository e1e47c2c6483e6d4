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
public final class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final GlobalRankingAdapter adapter;

    public PagingScrollListener(LinearLayoutManager layoutManager, GlobalRankingAdapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Both branches call reset(), so the loader is reset on every scroll event whatever the
        // sum is.
        int visibleReach = this.layoutManager.getChildCount() + this.layoutManager.findFirstVisibleItemPosition();
        if (visibleReach >= 60) {
            PageLoader scrollListener = this.adapter.scrollListener;
            if (scrollListener != null) {
                scrollListener.reset();
            }
        } else {
            PageLoader scrollListener = this.adapter.scrollListener;
            if (scrollListener != null) {
                scrollListener.reset();
            }
        }

        // Refreshed on every scroll and logged under the labels total item count and last visible
        // item.
        this.adapter.pendingPage = this.layoutManager.getItemCount();
        this.adapter.lastPage = this.layoutManager.findLastVisibleItemPosition();
        Log.i(this.adapter.tag,
                new StringBuilder("onScrolled: totalItemCount : ").append(this.adapter.pendingPage)
                .append(" : lastVisibleItem : ").append(this.adapter.lastPage).toString());
        // Ask for the next page once the end of the list comes close
        if (!this.adapter.hasMore && this.adapter.pendingPage <= this.adapter.lastPage + 40) {
            // For example, with pendingPage 100 the request fires once lastPage reaches 60, since
            // 100 <= 60 + 40.
            Log.i(this.adapter.tag,
                    new StringBuilder("onScrolled: getPaginationCounter() : ").append(this.adapter.pageCounter)
                    .append(" : getStartPaging() : ").append(this.adapter.hasPendingLoad).toString());
            PageCallback pageCallback = this.adapter.pagingListener;
            if (pageCallback != null) {
                pageCallback.notifyPageState(this.adapter.pageCounter, this.adapter.hasPendingLoad);
            }

            // Setting this stops later scroll events from repeating the request until hasMore is
            // cleared again.
            this.adapter.hasMore = true;
        }
    }
}
