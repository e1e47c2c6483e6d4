/*
 * Wraps a user-info reply: the profile under data plus a success flag and a message. Only data and
 * message have getters.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInfoResponse implements Serializable {
    @SerializedName("data")
    private UserInfoData data;
    /**
     * A primitive with no getter; a reply without this key leaves it false.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public UserInfoData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UserInfoResponse{" +
                "data = '" + data + '\'' +
                "," +
                "success = '" + success + '\'' +
                "," +
                "message = '" + message + '\'' +
                "}";
    }
}
