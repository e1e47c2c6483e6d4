/*
 * RecyclerView adapter that shows UserQueryItem support queries in customer_item rows, each with a
 * ticket id, a coloured status, a category, a title, a description and a creation time.
 * onCreateViewHolder inflates a row and looks up its six text views once in QueryViewHolder.
 * onBindViewHolder fills those views from the item at the given position and attaches a
 * QueryRowClickListener built from the holder and this adapter. The list is kept by reference, so
 * the row count follows whatever the caller later puts in it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.App_Activity.CustomerSupportActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryItem;
import com.evrafen.matic.blockchain.aiserver.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class CustomerQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to resolve the status colours.
     */
    public final Context context;
    public final ArrayList<UserQueryItem> queries;
    public final QueryClickListener clickListener;

    /**
     * The same activity is passed in as this listener, so it must implement this interface.
     */
    public interface QueryClickListener {
        void onQueryClick(UserQueryItem item);
    }

    public static final class QueryViewHolder extends RecyclerView.ViewHolder {

        public TextView descriptionView;
        public TextView titleView;
        public TextView dateView;
        public TextView categoryView;
        public TextView statusView;
        public TextView ticketIdView;

        public QueryViewHolder(View itemView) {
            super(itemView);
            this.ticketIdView = itemView.findViewById(R.id.txtTicketId);
            this.statusView = itemView.findViewById(R.id.txtStatus);
            this.categoryView = itemView.findViewById(R.id.txtCategory);
            this.dateView = itemView.findViewById(R.id.txtDate);
            this.titleView = itemView.findViewById(R.id.txtTitle);
            this.descriptionView = itemView.findViewById(R.id.txtDescription);

        }
    }

    /**
     * The raw ArrayList is stored without a check, so each element must be a UserQueryItem or the
     * bind throws ClassCastException.
     */
    public CustomerQueryAdapter(CustomerSupportActivity_PGA context, ArrayList queries, CustomerSupportActivity_PGA clickListener) {
        this.context = context;
        this.queries = queries;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // queries must not be null, because size() is called on it directly.
        return this.queries.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserQueryItem item = this.queries.get(position);
        // onCreateViewHolder only ever makes QueryViewHolder, so every row passes this check.
        if (holder instanceof QueryViewHolder) {
            QueryViewHolder queryHolder = (QueryViewHolder) holder;
            queryHolder.ticketIdView.setText(String.valueOf(item.getId()));
            String statusText;
            // Status 0 shows as Open in green and 1 as Resolved in white. Any other value,
            // negative ones included, shows as Closed in red.
            switch (item.getStatus()) {
                case 0:
                    queryHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.green));
                    statusText = "Open";
                    break;
                case 1:
                    queryHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                    statusText = "Resolved";
                    break;
                default:
                    queryHolder.statusView.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                    statusText = "Closed";
                    break;
            }

            queryHolder.statusView.setText(statusText);
            // toString() is called on the category, the title and the description, so none of them
            // may be null.
            queryHolder.categoryView.setText(item.getCategoryName().toString());
            queryHolder.titleView.setText(item.getTitle().toString());
            queryHolder.descriptionView.setText(item.getDescription().toString());

            // Day and clock time are both parsed as UTC and shown in the device zone. For example,
            // a value ending T06:30:00.000Z shows 12:00 PM on a device five and a half hours ahead
            // of UTC. The text has the form "dd-MM-yyyy | hh:mm a".
            try {
                String createdAt = item.getCreatedAt();
                // The pattern matches 'Z' as a literal letter and not as a zone, so
                // setTimeZone(UTC) is what makes the value read as UTC.
                DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = dayFormat.parse(createdAt);
                // This formatter keeps the device zone, so the day can differ from the UTC day.
                // For example, 20:00 UTC shows the next day on a device five and a half hours
                // ahead.
                String datePart = new SimpleDateFormat("dd-MM-yyyy").format(date);
                String createdAtUtc = item.getCreatedAt();
                DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date utcDate = utcFormat.parse(createdAtUtc);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                timeFormat.setTimeZone(TimeZone.getDefault());
                String timePart = timeFormat.format(utcDate);
                ((QueryViewHolder) holder).dateView.setText(datePart + " | " + timePart);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set on every bind, and it replaces any listener left on this recycled row by an
            // earlier bind.
            holder.itemView.setOnClickListener(new QueryRowClickListener(1, holder, this));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; with false, the row stays unattached
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_item, parent, false);
        return new QueryViewHolder(view);
    }

}
