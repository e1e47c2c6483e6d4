/*
 * Gson model of the refer-user reply: a message and the "data" object as ReferUserData. Both
 * classes are Serializable, which Java serialization of the whole object requires.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetReferUser;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class GetReferUserResponse implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ReferUserData referUser;

    public String getMessage() {
        return message;
    }

    public ReferUserData getReferUser() {
        return referUser;
    }
}
