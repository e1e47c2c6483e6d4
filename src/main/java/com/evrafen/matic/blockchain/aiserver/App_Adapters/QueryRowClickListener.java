/*
 * Dispatches a row tap by selector. For selector 1, target is the row's ViewHolder and owner is
 * the CustomerQueryAdapter, whose listener and queries list are read at tap time rather than bind
 * time.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener chosen by selector. 1: a tap on a support-ticket row hands the ticket at the
 * row's current position to the adapter's click listener.
 */
public final class QueryRowClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object owner;

    public QueryRowClickListener(int selector, Object target, Object owner) {
        this.selector = selector;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (selector == 1) {
            // The position is read when the tap happens, so a row that moved after it was bound
            // still reports its current ticket.
            int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
            CustomerQueryAdapter adapter = (CustomerQueryAdapter) owner;
            // -1 while the row is not bound to a position; such taps are dropped.
            if (adapter.clickListener != null && position >= 0) {
                // The ticket is looked up in the adapter's live queries list at that position.
                adapter.clickListener.onQueryClick(adapter.queries.get(position));
            }
        }
    }
}
