/*
 * Retrofit callback for the current-plan request. When the response carries data, it takes the
 * plan id and looks it up in the plan list saved in SharedPreferencesManager. It then copies the
 * matching plan's name and id into the static AppState fields. A missing body, missing data or
 * network failure only logs, leaving AppState unchanged. PurchaseResponseCallback enqueues it
 * after a successful purchase.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.annotation.SuppressLint;
import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CurrentPlanCallback implements Callback<GetPlanResponse> {

    public final PayUMoneyActivity_PGA activity;

    public CurrentPlanCallback(PayUMoneyActivity_PGA activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResponse(Call<GetPlanResponse> call, Response<GetPlanResponse> response) {
        // Retrofit's body() is null for non-2xx responses, so an error status takes the outer else
        // branch.
        if (response.body() != null) {
            Log.i("PayUMoneyActivity", "getCurrentPlanApi:2 ");
            if (response.body().getData() != null) {
                int planId = response.body().getData().getPlanId();
                Log.i("PayUMoneyActivity", "showCurrentPlan:123 ");
                // The singleton is created lazily, and the same null check is repeated before each
                // later access to it.
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = new SharedPreferencesManager();
                }
                // Stores the details of the saved plan that matches the current plan id
                if (!SharedPreferencesManager.instance.getPlanList().isEmpty()) {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    // The size is read once, so the loop bound stays fixed even though getPlanList
                    // is called again on each pass.
                    int size = SharedPreferencesManager.instance.getPlanList().size();
                    // The loop does not break on a match, so if several saved plans share the id,
                    // the last one wins. For example, saved ids [3, 5, 7] with planId 5 set
                    // AppState from index 1 and leave it there. No match leaves AppState
                    // untouched.
                    for (int index = 0; index < size; index++) {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = new SharedPreferencesManager();
                        }
                        if (SharedPreferencesManager.instance.getPlanList().get(index).getId() == planId) {
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = new SharedPreferencesManager();
                            }
                            PlanData plan = SharedPreferencesManager.instance.getPlanList().get(index);
                            AppState.planName = plan != null ? plan.getPlanName() : null;
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = new SharedPreferencesManager();
                            }
                            // This copies the saved entry's id, which equals the response's planId
                            // because of the comparison above.
                            AppState.planId = SharedPreferencesManager.instance.getPlanList().get(index).getId();
                        }
                    }
                }
                Log.i("PayUMoneyActivity", "getCurrentPlanApi:13 ");
            } else {
                Log.i("PayUMoneyActivity", "onResponse:fail ");
            }
        } else {
            Log.i("PayUMoneyActivity", "onResponse:Responsefail ");
        }
    }

    @Override
    public final void onFailure(Call<GetPlanResponse> call, Throwable th) {
        Log.i("PayUMoneyActivity", "onResponse:fail ");
    }
}
