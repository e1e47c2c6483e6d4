/*
 * When a plan is tapped on the in-app contest screen, the plan gets a purchase id and is kept as
 * the selected plan. The store purchase screen then opens with that plan as Gson JSON under the
 * planItem extra.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.PlanAdapter;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;

public final class PremiumContestInAppSelectListener implements PlanAdapter.PlanClickListener {
    public final PremiumContest_InApp_PGA activity;

    @Override
    public final void onPlanClick(int position, PlanData item) {
        Intent intent;
        // Purchase id is the 1-based list position: the first plan, at position 0, gets 1. The
        // passed item itself is changed.
        item.setPurchaseId(position + 1);
        activity.selectedPlan = item;
        intent = new Intent(activity, PlayStorePurchaseActivity_PGA.class);
        intent.putExtra("planItem", activity.getGson().toJson(activity.selectedPlan,
                PlanData.class));
        activity.startActivity(intent);
    }

    public PremiumContestInAppSelectListener(PremiumContest_InApp_PGA activity) {
        this.activity = activity;
    }
}
