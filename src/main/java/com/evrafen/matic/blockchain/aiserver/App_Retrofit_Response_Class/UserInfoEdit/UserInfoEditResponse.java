/*
 * Wraps an edit reply, exposing only the parsed UserInfoEditData. The success flag and message are
 * read but have no getter.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfoEdit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInfoEditResponse implements Serializable {
    @SerializedName("data")
    private UserInfoEditData data;
    /**
     * A primitive boolean, so it is false when the reply omits the key.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public UserInfoEditData getData() {
        return data;
    }


    @Override
    public String toString() {
        return "UserInfoEditResponse{" +
                "data = '" + data + '\'' +
                "," +
                "success = '" + success + '\'' +
                "," +
                "message = '" + message + '\'' +
                "}";
    }
}
