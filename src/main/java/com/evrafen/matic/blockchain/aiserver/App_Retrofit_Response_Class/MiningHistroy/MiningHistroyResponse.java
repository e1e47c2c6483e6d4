/*
 * Top level of the mining-history reply: Gson fills the data object, the message and a numeric
 * status, and callers reach the page through getData() and then MiningData's getters.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MiningHistroyResponse implements Serializable {

    @SerializedName("data")
    private MiningData data;

    @SerializedName("message")
    private String message;

    /**
     * The status is an int here, so a missing key reads as 0.
     */
    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return
                "MiningHistroyResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public MiningData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
