/*
 * Lists UPI apps as text rows inflated from the platform layout simple_list_item_1, with each
 * app's icon drawn left of its label. Selection is tracked by label text: any row whose label
 * equals selectedLabel is bold, so two apps sharing a label would both look chosen. Each bind
 * attaches a fresh ClickHandler carrying the holder, this adapter and the app.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.ClickHandler;

import java.util.ArrayList;

/**
 * The UPI apps that can pay, one row each (icon and name); the chosen app's row is shown in bold.
 * A tap goes to ClickHandler, which tells the listener the app's package.
 */
public final class UpiAppAdapter extends RecyclerView.Adapter<UpiAppAdapter.UpiViewHolder> {
    public final ArrayList<UpiAppInfo> apps;
    public final OnAppSelectedListener listener;
    /**
     * Compared with equals against each app's label when binding, so only the text matters, not
     * the list position.
     */
    public String selectedLabel;

    public interface OnAppSelectedListener {
        void onAppSelected(String packageName);
    }

    public static final class UpiViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public UpiViewHolder(View itemView) {
            super(itemView);
            // The root view of simple_list_item_1 is a TextView, which is why this cast holds.
            labelView = (TextView) itemView;
        }
    }

    public UpiAppAdapter(ArrayList<UpiAppInfo> apps, OnAppSelectedListener listener) {
        this.apps = apps;
        this.listener = listener;
        // The activity pays with the first app until another is tapped.
        this.selectedLabel = apps.isEmpty() ? null : apps.get(0).appLabel;
    }

    @Override
    public UpiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new UpiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UpiViewHolder holder, int position) {
        UpiAppInfo app = apps.get(position);
        holder.labelView.setText(app.appLabel);
        if (app.appIcon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
            // would have none; here it is set to 64 by 64 pixels.
            app.appIcon.setBounds(0, 0, 64, 64);
        }
        holder.labelView.setCompoundDrawables(app.appIcon, null, null, null);
        holder.labelView.setTypeface(null, app.appLabel != null && app.appLabel.equals(selectedLabel) ? Typeface.BOLD : Typeface.NORMAL);
        // A new handler on every bind ties the tap to whichever app this holder now shows.
        holder.itemView.setOnClickListener(new ClickHandler(1, holder, this, app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
