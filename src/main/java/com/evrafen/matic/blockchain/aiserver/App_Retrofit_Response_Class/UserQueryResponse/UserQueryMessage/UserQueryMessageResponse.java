/*
 * Top level of a thread reply. Here the message key is a plain string, while inside the thread the
 * same key holds the message array.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage;

import com.google.gson.annotations.SerializedName;

public final class UserQueryMessageResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UserQueryMessageThread data;

    public String getMessage() {
        return message;
    }

    public UserQueryMessageThread getData() {
        return data;
    }
}
