/*
 * Gson model of the login reply: a success flag, a message and the user in loginData.
 * SharedPreferencesManager stores the whole object as JSON and hands back only loginData when
 * reading it.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LoginResponse implements Serializable {

    @SerializedName("data")
    public LoginData loginData;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
