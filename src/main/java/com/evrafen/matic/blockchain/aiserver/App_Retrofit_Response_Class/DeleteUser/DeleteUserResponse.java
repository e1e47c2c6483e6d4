/*
 * Gson model of the delete-account reply: a success flag, which reads false when absent because it
 * is primitive, and a message.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.DeleteUser;

import com.google.gson.annotations.SerializedName;

public final class DeleteUserResponse {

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
