/*
 * Retrofit callback that stores a fetched app-setting response in the shared preferences
 * singleton, creating that singleton first if needed. Network failures are ignored, so any
 * previously saved settings stay as they were.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppSettingCallback implements Callback<AppSettingResponse>{
    @Override
    public void onResponse(Call<AppSettingResponse> call, Response<AppSettingResponse> response) {
        // Saves only when both the body and its appSetting are non-null; otherwise stored settings are left
        // unchanged.
        if (response.body() != null && response.body().appSetting != null) {
            // Lazily creates the shared static instance, so the save works even if nothing else
            // has set it up yet.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            SharedPreferencesManager.instance.saveAppSetting(response.body());
        }
    }

    @Override
    public void onFailure(Call<AppSettingResponse> call, Throwable t) {

    }
}
