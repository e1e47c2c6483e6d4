package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.annotation.SuppressLint;
import android.util.Log;

import retrofit2.a0;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan.GetPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;

public final class CurrentPlanCallback implements retrofit2.d<GetPlanResponse> {

    public final PayUMoneyActivity_PGA activity;

    public CurrentPlanCallback(PayUMoneyActivity_PGA activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void b(retrofit2.b<GetPlanResponse> call, a0<GetPlanResponse> response) {
        if (response.b != null) {
            Log.i("PayUMoneyActivity", "getCurrentPlanApi:2 ");
            if (response.b.getPlan() != null) {
                int planId = response.b.getPlan().getPlanId();
                Log.i("PayUMoneyActivity", "showCurrentPlan:123 ");
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = new SharedPreferencesManager();
                }
                // Stores the details of the saved plan that matches the current plan id
                if (!SharedPreferencesManager.instance.getPlans().isEmpty()) {
                    if (SharedPreferencesManager.instance == null) {
                        SharedPreferencesManager.instance = new SharedPreferencesManager();
                    }
                    int size = SharedPreferencesManager.instance.getPlans().size();
                    for (int index = 0; index < size; index++) {
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = new SharedPreferencesManager();
                        }
                        if (((PlanData) SharedPreferencesManager.instance.getPlans().get(index)).getPlanId() == planId) {
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = new SharedPreferencesManager();
                            }
                            PlanData plan = (PlanData) SharedPreferencesManager.instance.getPlans().get(index);
                            com.facebook.internal.security.b.k = plan != null ? plan.getPlanName() : null;
                            if (SharedPreferencesManager.instance == null) {
                                SharedPreferencesManager.instance = new SharedPreferencesManager();
                            }
                            com.facebook.internal.security.b.l = ((PlanData) SharedPreferencesManager.instance.getPlans().get(index)).getPlanId();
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
    public final void a(Throwable th) {
        Log.i("PayUMoneyActivity", "onResponse:fail ");
    }
}
