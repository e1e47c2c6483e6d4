/*
 * Shows withdrawal history with three row kinds: null entries become loading rows, entries with id
 * -11 become refresh rows whose tap goes to ActionClickListener, and the rest show a local date, a
 * time and the amount. The constructor registers WithdrawScrollListener. On each scroll it copies
 * the layout's item count and last visible index into this adapter and calls
 * loadMoreListener.reset(). When loading is false and the last visible row is within 40 of the
 * end, it calls pagingListener.notifyPageState and sets loading back to true. setLoaded re-arms
 * it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.ads.qurekaAds.ActionClickListener;
import com.evrafen.matic.blockchain.aiserver.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class WithdrawHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * If this is null, the scroll listener skips the page request but still sets loading to true.
     */
    public com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback pagingListener;
    /**
     * The scroll listener calls reset on this on every scroll event, in both branches of its
     * 60-item check.
     */
    public com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader loadMoreListener;
    public final int viewTypeLoading, viewTypeRefresh;
    /**
     * Starts at 1 and is passed to notifyPageState unchanged; nothing here advances it.
     */
    public int paginationCounter;
    public boolean startPaging;
    public String logTag;
    public ArrayList<com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryItem> withdrawalItems;
    public int totalItemCount, lastVisibleItem;
    public boolean loading;

    public WithdrawHistoryAdapter(ArrayList items, RecyclerView recyclerView) {
        withdrawalItems = items;
        viewTypeLoading = 1;
        viewTypeRefresh = 2;
        logTag = "WithdrawHistoryAdapter";
        paginationCounter = 1;
        // Starts true, so the first page request waits until setLoaded clears the flag.
        loading = true;
        if (recyclerView != null) {
            // The cast throws ClassCastException unless the layout manager is a
            // LinearLayoutManager or a subclass of it. Without a layout manager at this point, no
            // scroll listener is added.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                recyclerView.addOnScrollListener(new WithdrawScrollListener(linearLayoutManager, this));
            } else
                Log.i(logTag, "recyclerView getting Null ");
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Same mapping as the referral list: null gives 1, id -11 gives 2 and anything else gives
        // 0.
        return withdrawalItems.get(position) == null ? viewTypeLoading : (withdrawalItems.get(position) != null && withdrawalItems.get(position).getId() == -11 ? viewTypeRefresh : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Log.i(logTag, "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            if (holder instanceof WithdrawViewHolder) {
                com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryItem item = withdrawalItems.get(position);

                String createdAt = item.getCreatedAt();

                // The timestamp is in UTC, so the date is shown in local time like the time below
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // parse throws ParseException when the text lacks milliseconds or the literal Z,
                // and NullPointerException when createdAt is null; both leave through the catch
                // below.
                Date date = isoFormat.parse(createdAt);
                String formattedDate = new SimpleDateFormat("dd-MM-yyyy").format(date);

                String createdAtUtc = item.getCreatedAt();
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Parses the same string with the same pattern, so utcDate is the same instant as
                // date.
                Date utcDate = utcFormat.parse(createdAtUtc);

                // hh is the 12-hour clock and a is the AM/PM marker. So 23:30 UTC on a UTC+5:30
                // device shows the next day's date with 05:00 AM.
                SimpleDateFormat localFormat = new SimpleDateFormat("hh:mm a");
                localFormat.setTimeZone(TimeZone.getDefault());

                String localTime = localFormat.format(utcDate);

                ((WithdrawViewHolder) holder).dateTimeText.setText(formattedDate + " | " + localTime); // Date + Time
                ((WithdrawViewHolder) holder).pointsText.setText(new StringBuilder().append("+ ").append(item.getAmount()).toString()); // + Withdraw amt

                // Below Android 8.0 (API 26) these sizes are set in code, in sp.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ((WithdrawViewHolder) holder).positionText.setTextSize(13);
                    ((WithdrawViewHolder) holder).dateTimeText.setTextSize(12);
                }
            } else if (holder instanceof WithdrawRefreshViewHolder) {
                Log.i(logTag, "onBindViewHolder: jsonListObj RefreshViewHolder : ");
                // The listener is set on each bind because holders are reused; ActionClickListener
                // gets this adapter and code 11.
                holder.itemView.setOnClickListener(new ActionClickListener(this,11));
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked ParseException included. The
            // throw keyword is needed only because sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets a withdrawal row, viewTypeLoading gets a spinner row, and any other code
        // gets a refresh row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            return new WithdrawViewHolder(v);
        } else if (viewType == viewTypeLoading) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_loading, parent, false);
            return new WithdrawLoadingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_refresh, parent, false);
            return new WithdrawRefreshViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        return withdrawalItems.size();
    }

    // Marks the page request done, so scrolling near the end may ask for a page again.
    public void setLoaded() {
        loading = false;
    }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as it is and the compiler
        // demands no throws clause for checked types.
        throw (T) thrown;
    }

    public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTimeText, pointsText, positionText;

        public WithdrawViewHolder(final View itemView) {
            super(itemView);
            this.dateTimeText = itemView.findViewById(R.id.txtWithdrawDateTime);
            this.pointsText = itemView.findViewById(R.id.txtWithdrawPoint);
            this.positionText = itemView.findViewById(R.id.txtGlobalPosition);
        }
    }

    public final class WithdrawLoadingViewHolder extends RecyclerView.ViewHolder {
        public WithdrawLoadingViewHolder(final View itemView) {
            super(itemView);
            ProgressBar progressBar = itemView.findViewById(R.id.loadMore);
        }
    }

    public final class WithdrawRefreshViewHolder extends RecyclerView.ViewHolder {
        public WithdrawRefreshViewHolder(final View itemView) {
            super(itemView);
            ImageView imgRefresh = itemView.findViewById(R.id.btnLoadMore);
        }
    }
}
