package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches scrolling on the withdrawal list and signals the adapter's paging listener when the end
 * comes near.
 */
public final class WithdrawScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final WithdrawHistoryAdapter adapter;

    public WithdrawScrollListener(LinearLayoutManager linearLayoutManager, WithdrawHistoryAdapter withdrawHistoryAdapter) {
        layoutManager = linearLayoutManager;
        adapter = withdrawHistoryAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = layoutManager.getChildCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        if ((visibleItemCount + firstVisibleItem) >= 60) {
            if (adapter.loadMoreListener != null)
                adapter.loadMoreListener.reset();
        } else {
            if (adapter.loadMoreListener != null)
                adapter.loadMoreListener.reset();
        }
        // These counts are written into the adapter and logged on every scroll event.
        adapter.totalItemCount = layoutManager.getItemCount();
        adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        Log.i(adapter.logTag, "onScrolled: totalItemCount : " + adapter.totalItemCount + " : lastVisibleItem : " + adapter.lastVisibleItem);
        // Fires when loading is false and the last visible index is within 40 of the total.
        // For example, with 100 items it fires once index 60 is visible. Setting loading to
        // true afterwards stops repeat calls until the flag is cleared again.
        if ((!adapter.loading && adapter.totalItemCount <= (adapter.lastVisibleItem + 40))) {
            Log.i(adapter.logTag, "onScrolled: getPaginationCounter() : " + adapter.paginationCounter + " : getStartPaging() : " + adapter.startPaging);
            if (adapter.pagingListener != null)
                adapter.pagingListener.notifyPageState(adapter.paginationCounter, adapter.startPaging);
            adapter.loading = true;
        }
    }
}
