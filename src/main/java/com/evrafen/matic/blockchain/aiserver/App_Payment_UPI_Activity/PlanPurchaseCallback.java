/*
 * Retrofit callback for the plan-purchase request that UPIActivity_PGA sends after a successful
 * UPI payment. A response with a non-null body copies the activity's current plan name and id into
 * AppState's static fields; a failure leaves them unchanged.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_UPI_Activity;

import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlanPurchaseCallback implements Callback<AddPlanResponse> {

    public final UPIActivity_PGA activity;

    public PlanPurchaseCallback(UPIActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AddPlanResponse> call, Response<AddPlanResponse> response) {
        // Only the body's presence is checked, never its fields, and the plan recorded is whatever
        // activity.plan holds when the response arrives.
        if (response.body() != null){
            Log.i(activity.tag, "onResponse: " + activity.plan.getPlanName() + "PurchasedSuccessFully");
            AppState.planName = activity.plan.getPlanName();
            AppState.planId = activity.plan.getId();
        }

    }

    @Override
    public final void onFailure(Call<AddPlanResponse> call, Throwable t) {
    }
}
