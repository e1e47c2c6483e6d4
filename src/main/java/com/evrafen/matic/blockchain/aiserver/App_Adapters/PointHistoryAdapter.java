/*
 * RecyclerView adapter for daily mining history that mixes three kinds of row in one list: plain
 * DailyMiningHistoryItem rows, a null entry shown as a loading spinner, and an item with id -11
 * shown as a refresh row. getItemViewType maps each entry to 0, viewTypeLoading or
 * viewTypeRefresh, and onCreateViewHolder inflates the matching layout. Paging state is kept in
 * public fields: loading, paginationCounter, startPaging, totalItemCount and lastVisibleItem.
 * PointHistoryScrollListener reads and writes these fields on each scroll, and the constructor
 * registers that listener. loadMoreListener and pagingListener are set from outside; while either
 * is null, the calls to it are skipped.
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

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.DailyMiningHistoryItem;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader;
import com.evrafen.matic.blockchain.aiserver.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class PointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 1 here; it must differ from 0, which marks a plain history row.
     */
    public final int viewTypeLoading;
    public ArrayList<DailyMiningHistoryItem> items;
    /**
     * Set to 2. onCreateViewHolder treats any type other than 0 and 1 as this refresh type.
     */
    public final int viewTypeRefresh;
    public int lastVisibleItem;
    public int totalItemCount;
    /**
     * Starts at 1 and is not changed in this file. Both a tap on the refresh row and a near-end
     * scroll send its current value.
     */
    public int paginationCounter;
    public boolean startPaging;
    public String logTag;
    public PageCallback pagingListener;
    /**
     * Starts true, so the scroll listener asks for no page until outside code sets it to false.
     * The listener sets it back to true after each request.
     */
    public boolean loading;
    public PageLoader loadMoreListener;
    public RecyclerView recyclerView;

    public final class MiningHistoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView dateView;
        public final TextView pointView;

        public MiningHistoryViewHolder(View itemView) {
            super(itemView);
            this.pointView = itemView.findViewById(R.id.txtMiningHistoryPoint);
            this.dateView = itemView.findViewById(R.id.txtMiningDateTime);
            this.nameView = itemView.findViewById(R.id.txtNameMiningReward);
        }
    }

    public final class RefreshViewHolder extends RecyclerView.ViewHolder {
        public RefreshViewHolder(View itemView) {
            super(itemView);
            ImageView refresh = itemView.findViewById(R.id.btnLoadMore);
        }
    }

    public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressView = itemView.findViewById(R.id.loadMore);
        }
    }

    /**
     * items must not be null, because the count and the view type read it directly.
     */
    public PointHistoryAdapter(ArrayList items, RecyclerView recyclerView) {
        this.items = items;
        this.recyclerView = recyclerView;
        this.viewTypeLoading = 1;
        this.viewTypeRefresh = 2;
        this.logTag = "PointHistoryAdapter";
        this.paginationCounter = 1;
        this.loading = true;
        if (recyclerView != null) {
            // The cast throws ClassCastException for a layout manager that is not a
            // LinearLayoutManager. The layout manager must also be set before this point, or no
            // scroll listener is added.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                this.recyclerView.addOnScrollListener(new PointHistoryScrollListener(layoutManager, this));
            } else {
                Log.i(this.logTag, "recyclerView getting Null ");
            }

        }
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;
        // A null entry is the loading row, and the null check keeps the getId() call in the next
        // branch from being made on it.
        if (this.items.get(position) == null) {
            viewType = this.viewTypeLoading;
        } else if (this.items.get(position) != null && (this.items.get(position)).getId() == -11) {
            // An item with id -11 marks the refresh row
            viewType = this.viewTypeRefresh;
        } else {
            viewType = 0;
        }

        return viewType;
    }


    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This replaces the field set in the constructor. The scroll listener is only added in the
        // constructor, so attaching to another RecyclerView does not add one there.
        this.recyclerView = recyclerView;
        Log.i(this.logTag, "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MiningHistoryViewHolder) {
            DailyMiningHistoryItem item = this.items.get(position);
            String createdAt = item.getDate();
            // Day and clock time are both parsed as UTC and shown in the device zone. For example,
            // T06:30:00.000Z shows 12:00 PM on a device five and a half hours ahead of UTC.
            DateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // The 'Z' in the pattern is a literal letter, so this UTC setting is what makes the
            // value read as UTC.
            dateParser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date time = null;
            Date date;

            try {
                date = dateParser.parse(createdAt);
            } catch (Exception e) {
                e.printStackTrace();
                date = null;
            }

            // The day is formatted in the device zone, so 20:00 UTC shows the next day on a device
            // five and a half hours ahead.
            String datePart = new SimpleDateFormat("dd-MM-yyyy").format(date);
            String createdAtUtc = item.getDate();
            DateFormat utcParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            utcParser.setTimeZone(TimeZone.getTimeZone("UTC"));

            try {
                time = utcParser.parse(createdAtUtc);
            } catch (Exception e) {
                e.printStackTrace();
            }

            DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            // TimeZone.getDefault() is also what a new SimpleDateFormat uses, so this line states
            // the device zone outright.
            timeFormat.setTimeZone(TimeZone.getDefault());
            String timePart = timeFormat.format(time);
            MiningHistoryViewHolder historyHolder = (MiningHistoryViewHolder) holder;
            historyHolder.dateView.setText(datePart + " | " + timePart);
            // Eight decimals in the default locale: a value of 0.5 shows as +0.50000000, and
            // locales that use a comma as the decimal separator show a comma.
            String points = String.format("%.8f", item.getMining());
            historyHolder.pointView.setText("+" + points);
            // Below Android 8.0 (API 26), the three texts get fixed smaller sizes in sp. From 8.0
            // on, the sizes from the layout stay.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                historyHolder.nameView.setTextSize(13.0F);
                historyHolder.dateView.setTextSize(12.0F);
                historyHolder.pointView.setTextSize(14.0F);
            }
        } else if (holder instanceof RefreshViewHolder) {
            Log.i(this.logTag, "onBindViewHolder: jsonListObj RefreshViewHolder : ");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PageLoader loadMoreListener = PointHistoryAdapter.this.loadMoreListener;
                    if (loadMoreListener != null) {
                        // paginationCounter is read when the click happens, not when the row is
                        // bound, so a later change to the counter is picked up.
                        loadMoreListener.loadPage(PointHistoryAdapter.this.paginationCounter);
                    }

                }
            });
        }

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Type 0 is a plain row and viewTypeLoading is the spinner; everything else gets the
        // refresh layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mining_history, parent, false);
            return new MiningHistoryViewHolder(view);
        } else if (viewType == this.viewTypeLoading) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_loading, parent, false);
            return new LoadMoreViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_refresh, parent, false);
            return new RefreshViewHolder(view);
        }
    }
}
