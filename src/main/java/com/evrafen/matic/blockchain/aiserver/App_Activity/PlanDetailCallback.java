package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a plan request. When the returned plan matches a stored plan by id, that
 * plan's name and id are copied into AppState.planName and AppState.planId.
 */
public final class PlanDetailCallback implements Callback<GetPlanResponse>
{
    public final PlanDetailActivity_PGA activity;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onResponse(Call<GetPlanResponse> call, Response<GetPlanResponse> response)
    {
        // A missing body or a missing plan leaves planName and planId unchanged.
        GetPlanResponse body = response.body();
        if (null != body && null != body.getData()) {
            int planId = response.body().getData().getPlanId();
            // The shared manager is created lazily. The check is repeated before every access, so
            // each list read has an instance.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            // An empty stored list means no match, so nothing is written.
            if (!SharedPreferencesManager.instance.getPlanList().isEmpty()) {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = new SharedPreferencesManager();
                }
                int size = SharedPreferencesManager.instance.getPlanList().size();
                // Remember the name and id of the stored plan that matches the returned one
                for (int i = 0; i < size; i++) {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    // There is no break, so if several stored plans share the id, the last one
                    // wins.
                    if (SharedPreferencesManager.instance.getPlanList().get(i).getId() == planId) {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = new SharedPreferencesManager();
                        }
                        AppState.planName = SharedPreferencesManager.instance.getPlanList().get(i).getPlanName();
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = new SharedPreferencesManager();
                        }
                        AppState.planId = SharedPreferencesManager.instance.getPlanList().get(i).getId();
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, and planName and planId keep their previous values.
     */
    @Override
    public final void onFailure(Call<GetPlanResponse> call, Throwable t)
    {
    }

    public PlanDetailCallback(PlanDetailActivity_PGA activity) {
        this.activity = activity;
    }
}
