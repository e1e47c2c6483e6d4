/*
 * Click handler for one PlanAdapter row. On a click it reads the holder's current adapter
 * position. If the adapter has a listener and the position is valid, it passes that position and
 * the plan at it to the listener.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.util.Log;
import android.view.View;

public final class PlanItemClickListener implements View.OnClickListener
{
    public final PlanAdapter.PlanViewHolder holder;
    public final PlanAdapter adapter;

    @Override
    public final void onClick(View view)
    {
        PlanAdapter planAdapter = this.adapter;
        int adapterPosition = this.holder.getAdapterPosition();
        PlanAdapter.PlanClickListener clickListener = planAdapter.clickListener;
        // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or rebound, so
        // such clicks are dropped.
        if (null != clickListener && adapterPosition >= 0) {
            clickListener.onPlanClick(adapterPosition, planAdapter.plans.get(adapterPosition));
            Log.i("ContentValues", "onClick:789 ");
        }

    }

    public PlanItemClickListener(PlanAdapter.PlanViewHolder holder, PlanAdapter adapter)
    {
        this.holder = holder;
        this.adapter = adapter;
    }
}
