/*
 * Wraps a settings reply: Gson turns data into AppSettingData, read through its public field, and
 * fills status and message, which only toString shows.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AppSetting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AppSettingResponse implements Serializable{

    @SerializedName("data")
    public
    AppSettingData appSetting;

    /**
     * Read as a boolean here, unlike the int status in AddPlanResponse, and no getter exposes it.
     */
    @SerializedName("status")
    private boolean success;

    @SerializedName("message")
    private String message;

    @Override
    public final String toString() {
        return
                "AppSettingResponse{" +
                        "data=" + appSetting +
                        ", success=" + success +
                        ", message='" + message + '\'' +
                        '}';
    }
}
