/*
 * Retrofit callback for the add-plan purchase request. A non-null response body triggers a
 * follow-up current-plan request, and CurrentPlanCallback then refreshes AppState with the plan
 * the server reports. A null body or a network failure does nothing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.util.Log;

import java.util.HashMap;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseResponseCallback implements Callback<AddPlanResponse> {

    public final PayUMoneyActivity_PGA activity;

    public PurchaseResponseCallback(PayUMoneyActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AddPlanResponse> call, Response<AddPlanResponse> response) {
        if (response.body() != null) {
            Log.i("PayUMoneyActivity","onResponse: "+ this.activity.planTitle+ "PurchasedSuccessFully");
            HashMap<String, String> map = new HashMap<>();
            // The current-plan request sends a fixed app_id and the user key from the saved login
            // data, with AppState.token passed as a separate argument.
            map.put("app_id", "7");
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            map.put("user_key", SharedPreferencesManager.instance.getLoginData().getUserKey());
            Log.i("PayUMoneyActivity", "getCurrentPlanApi:1 ");
            // The same activity is handed to CurrentPlanCallback. enqueue is asynchronous, so this
            // method returns before AppState is updated, and any code reading the plan right after
            // a purchase may still see the old values.
            RetrofitServiceFactory.createSecondaryService()
                    .getCurrentPlan(map, AppState.token)
                    .enqueue(new CurrentPlanCallback(this.activity));
        }
    }
    @Override
    public final void onFailure(Call<AddPlanResponse> call, Throwable th) {
    }
}
