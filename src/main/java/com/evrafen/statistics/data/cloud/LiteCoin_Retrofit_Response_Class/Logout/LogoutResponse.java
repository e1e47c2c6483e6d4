/*
 * Holds the server's reply to a logout request. Gson fills it from the JSON keys message and
 * status, the getters return those two values, and toString prints both.
 */
package com.evrafen.statistics.data.cloud.LiteCoin_Retrofit_Response_Class.Logout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class LogoutResponse implements Serializable {
    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    @Override
    public final String toString() {
        return "LogOutResponse(status=" + this.status + ", message=" + this.message + ')';
    }

    public final String getMessage() {
        return message;
    }

    public final boolean getStatus() {
        return status;
    }
}
