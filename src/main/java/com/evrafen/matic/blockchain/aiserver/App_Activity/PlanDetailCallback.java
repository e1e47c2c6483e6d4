package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPrefManager;

/**
 * Handles the reply to a plan request. When the returned plan matches a stored plan by id, that
 * plan's name and id are copied into the static fields k and l.
 */
public final class PlanDetailCallback implements retrofit2.d<GetPlanResponse>
{
    public final PlanDetailActivity_PGA activity;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void b(retrofit2.b<GetPlanResponse> call, retrofit2.a0<GetPlanResponse> response)
    {
        // A missing body or a missing plan leaves k and l unchanged.
        GetPlanResponse body = response.b;
        if (null != body && null != body.getPlan()) {
            int planId = response.b.getPlan().getPlanId();
            // The shared manager is created lazily. The check is repeated before every access, so
            // each list read has an instance.
            if (SharedPrefManager.instance == null) {
                SharedPrefManager.instance = new SharedPrefManager();
            }
            // An empty stored list means no match, so nothing is written.
            if (!SharedPrefManager.instance.getPlanList().isEmpty()) {
                if (SharedPrefManager.instance == null) {
                    SharedPrefManager.instance = new SharedPrefManager();
                }
                int size = SharedPrefManager.instance.getPlanList().size();
                // Remember the name and id of the stored plan that matches the returned one
                for (int i = 0; i < size; i++) {
                    if (SharedPrefManager.instance == null) {
                        SharedPrefManager.instance = new SharedPrefManager();
                    }
                    // There is no break, so if several stored plans share the id, the last one
                    // wins.
                    if (((PlanData) SharedPrefManager.instance.getPlanList().get(i)).getId() == planId) {
                        if (SharedPrefManager.instance == null) {
                            SharedPrefManager.instance = new SharedPrefManager();
                        }
                        com.facebook.internal.security.b.k = ((PlanData) SharedPrefManager.instance.getPlanList().get(i)).getPlanName();
                        if (SharedPrefManager.instance == null) {
                            SharedPrefManager.instance = new SharedPrefManager();
                        }
                        com.facebook.internal.security.b.l = ((PlanData) SharedPrefManager.instance.getPlanList().get(i)).getId();
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, and k and l keep their previous values.
     */
    @Override
    public final void a(Throwable t)
    {
    }

    public PlanDetailCallback(PlanDetailActivity_PGA activity) {
        this.activity = activity;
    }
}
