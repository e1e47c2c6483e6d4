package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.util.Log;

import java.util.HashMap;

import kotlin.j;

import retrofit2.a0;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan.AddPlanResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;

public final class PurchaseResponseCallback implements retrofit2.d<AddPlanResponse> {

    public final PayUMoneyActivity_PGA activity;

    public PurchaseResponseCallback(PayUMoneyActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void b(retrofit2.b<AddPlanResponse> call, a0<AddPlanResponse> response) {
        if (response.b != null) {
            Log.i("PayUMoneyActivity","onResponse: "+ this.activity.planTitle+ "PurchasedSuccessFully");
            HashMap<String, String> map = new HashMap<>();
            map.put("app_id", "7");
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            map.put("user_key", SharedPreferencesManager.instance.getUser().getUserKey());
            Log.i("PayUMoneyActivity", "getCurrentPlanApi:1 ");
            RetrofitServiceFactory.createSecondaryService()
                    .fetchCurrentPlan(map, com.facebook.internal.security.b.g_3)
                    .b(new CurrentPlanCallback(this.activity));
            j unit = j.a;
        }
    }
    @Override
    public final void a(Throwable th) {
    }
}
