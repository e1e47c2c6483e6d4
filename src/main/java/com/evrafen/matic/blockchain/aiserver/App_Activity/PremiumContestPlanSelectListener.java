/*
 * Keeps the tapped plan as the contest screen's selected plan. For a non-null plan it opens the
 * plan detail screen, passing the plan as Gson JSON under the planItem extra. A null plan sets
 * selectedPlan to null and opens nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.PlanAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;

public final class PremiumContestPlanSelectListener implements PlanAdapter.PlanClickListener {
    public final PremiumContest_PGA activity;

    @Override
    public final void onPlanClick(int position, PlanData item) {
        Intent intent;
        activity.selectedPlan = item;
        if (item != null) {
            intent = new Intent(activity, PlanDetailActivity_PGA.class);
            intent.putExtra("planItem", activity.gson.toJson(activity.selectedPlan,
                    PlanData.class));
            activity.startActivity(intent);
        }
    }

    public PremiumContestPlanSelectListener(PremiumContest_PGA activity) {
        this.activity = activity;
    }
}
