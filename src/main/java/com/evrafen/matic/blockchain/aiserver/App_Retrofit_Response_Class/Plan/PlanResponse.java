/*
 * Top-level reply for the plan list: Gson fills a list of PlanData together with a success flag
 * and a message, and callers read the list and the message through the two getters.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class PlanResponse implements Serializable {

    @SerializedName("data")
    private ArrayList<PlanData> data;

    /**
     * A primitive boolean, so a missing success key reads as false; no getter exposes it.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @Override
    public String toString() {
        return
                "PlanResponse{" +
                        "data = '" + data + '\'' +
                        ",success = '" + success + '\'' +
                        ",message = '" + message + '\'' +
                        "}";
    }

    public ArrayList<PlanData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
