package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting.AppSettingResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;

import retrofit2.a0;
import retrofit2.b;
import retrofit2.d;

public final class AppSettingCallback implements d<AppSettingResponse>{
    @Override
    public void b(b<AppSettingResponse> call, a0<AppSettingResponse> response) {
        // Saves only when both b and appSetting are non-null; otherwise stored settings are left
        // unchanged.
        if (response.b != null && response.b.appSetting != null) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            SharedPreferencesManager.instance.saveAppSetting(response.b);
        }
    }

    /**
     * The Throwable is ignored; nothing is stored or shown.
     */
    @Override
    public void a(Throwable t) {

    }
}
