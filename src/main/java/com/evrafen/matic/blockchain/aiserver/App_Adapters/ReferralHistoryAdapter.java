/*
 * Shows referral history in a RecyclerView with three row kinds chosen from each list entry. A
 * null entry becomes a loading row, an entry with id -11 becomes a refresh row whose tap goes to
 * RouterClickListener, and any other entry becomes a referral row with rank, name, email and
 * points. The constructor registers ReferralScrollListener when the RecyclerView already has a
 * LinearLayoutManager. The paging fields are public so other code can drive page loads. Points are
 * shown divided by 10^8, with eight decimals.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.annotation.SuppressLint;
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

import com.jalrera.ads.qurekaAds.RouterClickListener;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.ArrayList;

public final class ReferralHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback pagingListener;
    public com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageLoader loadMoreListener;
    /**
     * Row type codes are 1 for loading and 2 for refresh, with 0 for referral rows;
     * getItemViewType and onCreateViewHolder both rely on these three staying distinct.
     */
    public final int viewTypeLoading, viewTypeRefresh;
    public int paginationCounter;

    public boolean startPaging,loading;
    public String logTag;
    public ArrayList<com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryItem> referralItems;
    public int lastVisibleItem, totalItemCount;
    public RecyclerView recyclerView;

    public ReferralHistoryAdapter(ArrayList items, RecyclerView recyclerView) {
        this.referralItems = items;
        this.recyclerView = recyclerView;
        viewTypeLoading = 1;
        viewTypeRefresh = 2;
        logTag = "ReferralHistoryAdapter";

        paginationCounter = 1;
        // Starts true, so paging counts as busy until something clears the flag.
        loading = true;
        if (this.recyclerView != null) {
            // The cast throws ClassCastException unless the layout manager is a
            // LinearLayoutManager or a subclass of it. If no layout manager is set yet, no scroll
            // listener is ever added.
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                this.recyclerView.addOnScrollListener(new ReferralScrollListener(linearLayoutManager, this));
            } else
                Log.i(logTag, "recyclerView getting Null ");
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Example: entries [item, null, item with id -11] give types 0, 1 and 2. Each
        // get(position) reads the same entry, so a null entry never reaches getId.
        return referralItems.get(position) == null ? viewTypeLoading : (referralItems.get(position) != null && referralItems.get(position).getId() == -11 ? viewTypeRefresh : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Replaces the constructor's RecyclerView with the one actually attached, which may
        // differ.
        this.recyclerView = recyclerView;
        Log.i(logTag, "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ReferralViewHolder) {
            com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryItem item = referralItems.get(position);

            ((ReferralViewHolder) holder).positionText.setText((position+1) + ".");
            ((ReferralViewHolder) holder).nameText.setText(new StringBuilder().append("").append(item.getFirstName()).toString());
            ((ReferralViewHolder) holder).gmailText.setText(new StringBuilder().append("").append(item.getEmail()).toString());
            // Any exception while formatting, such as from getPoint, shows a fixed fallback amount
            // instead of ending the bind.
            try {
                // The point value is cast to long, which drops any fraction, and then divided by
                // 10^8. So 150 shows as +0.00000150 and 250000000 as +2.50000000. String.format
                // uses the default locale, so some devices show a comma as the decimal separator.
                String points = new StringBuilder().append("").append(String.format("%.8f", ((long) item.getPoint() / 100000000d))).toString();
                ((ReferralViewHolder) holder).countText.setText("+" + points);
            } catch (Exception e) {
                ((ReferralViewHolder) holder).countText.setText("+ 0.00000100");
            }

            // Below Android 8.0 (API 26) the four text sizes are set in code, in sp, overriding
            // the layout's sizes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                ((ReferralViewHolder) holder).positionText.setTextSize(13);
                ((ReferralViewHolder) holder).nameText.setTextSize(13);
                ((ReferralViewHolder) holder).gmailText.setTextSize(12);
                ((ReferralViewHolder) holder).countText.setTextSize(14);
            }
        } else if (holder instanceof ReferralRefreshViewHolder) {
            Log.i(logTag, "onBindViewHolder: jsonListObj RefreshViewHolder : ");
            // The listener is set on every bind because holders are reused; RouterClickListener
            // gets this adapter and code 15.
            holder.itemView.setOnClickListener(new RouterClickListener(this,15));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets a referral row, viewTypeLoading gets a spinner row, and any other code gets
        // a refresh row.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.referral_reward_histroy_item, parent, false);
            return new ReferralViewHolder(v);
        } else if (viewType == viewTypeLoading) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_loading, parent, false);
            return new ReferralLoadingViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.paging_view_refresh, parent, false);
            return new ReferralRefreshViewHolder(v);
        }

    }

    @Override
    public int getItemCount() {
        // The count includes null and -11 entries, since they also render as rows.
        return referralItems.size();
    }



    public final class ReferralViewHolder extends RecyclerView.ViewHolder {
        public TextView countText,nameText,gmailText,positionText;

        public ReferralViewHolder(final View itemView) {
            super(itemView);
            this.countText = itemView.findViewById(R.id.txtReferralHistoryCount);
            this.nameText = itemView.findViewById(R.id.txtReferralHistoryName);
            this.gmailText = itemView.findViewById(R.id.txtReferralHistoryGmail);
            this.positionText = itemView.findViewById(R.id.txtReferralHistoryPosition);
        }
    }
    public final class ReferralLoadingViewHolder extends RecyclerView.ViewHolder {
        public ReferralLoadingViewHolder(final View itemView) {
            super(itemView);
            ProgressBar progressBar = itemView.findViewById(R.id.loadMore);
        }
    }
    public final class ReferralRefreshViewHolder extends RecyclerView.ViewHolder {
        public ReferralRefreshViewHolder(final View itemView) {
            super(itemView);
            ImageView imgRefresh = itemView.findViewById(R.id.btnLoadMore);
        }
    }
}
