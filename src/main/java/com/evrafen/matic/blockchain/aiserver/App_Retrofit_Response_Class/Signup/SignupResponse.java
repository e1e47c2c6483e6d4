/*
 * Top-level signup reply: Gson fills the SignupData object, a success flag and a message, and the
 * data is read straight from the public field since it has no getter.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SignupResponse implements Serializable {

    @SerializedName("data")
    public SignupData data;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return "SignupModelClass{" +
                "data = '" + data + '\'' +
                ",success = '" + success + '\'' +
                ",message = '" + message + '\'' +
                "}";
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns false both for a false flag and for a reply that has no success key.
     */
    public boolean getSuccess() {
        return success;
    }
}
