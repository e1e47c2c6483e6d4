/*
 * RecyclerView adapter that lists PlanData plans in plan_item rows, each with a name, an image and
 * a price. Each bind loads the image with Glide and picks the price text by the plan's category.
 * It then attaches a PlanItemClickListener, which reads this adapter's clickListener and plans
 * fields at the time of the click. A null plans list gives a count of zero, so no row is bound.
 */
package com.evrafen.matic.blockchain.aiserver.App_Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.R;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Public and not final, so it can be replaced; getItemCount and the click listener read the
     * current list.
     */
    public ArrayList<PlanData> plans;
    public final PlanClickListener clickListener;

    public interface PlanClickListener {
        void onPlanClick(int position, PlanData plan);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView priceView;
        public final ImageView imageView;

        public PlanViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.txtPlanName);
            this.priceView = itemView.findViewById(R.id.txtPlanPrice);
            this.imageView = itemView.findViewById(R.id.imagePlanDetails);
        }
    }

    public PlanAdapter(Context context, ArrayList<PlanData> plans, PlanClickListener clickListener) {
        this.context = context;
        this.plans = plans;
        this.clickListener = clickListener;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planHolder = (PlanViewHolder) holder;
        // Bind is only reached when getItemCount was above zero, so the list is non-null here; a
        // null entry in the list would still fail on the next line.
        PlanData plan = null;
        if (this.plans != null) {
            plan = this.plans.get(position);
        }

        planHolder.nameView.setText(plan.getPlanName());

        com.bumptech.glide.Glide.with(this.context).load(plan.getImagePath()).into(planHolder.imageView);
        // Category 2 shows the rupee price, the others the in-app price
        if (Integer.parseInt(plan.getCategory()) == 2) {
            // A price of 499 shows as ₹499.
            String priceText = new StringBuilder().append('\u20b9').append(plan.getPrice()).toString();
            planHolder.priceView.setText(priceText);
        } else {
            planHolder.priceView.setText(plan.getPriceInApp());
        }

        planHolder.itemView.setOnClickListener(new PlanItemClickListener(planHolder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout params in plan_item are dropped and the layout
        // manager's defaults are used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_item, null);
        return new PlanViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        ArrayList<PlanData> plans = this.plans;
        // A null list counts as empty instead of throwing.
        return plans != null ? plans.size() : 0;
    }
}
