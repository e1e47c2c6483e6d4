/*
 * Top-level referral-history reply: Gson fills the page object, the message and the status, and
 * callers go from getData() to ReferralsHistoryData's list and paging flag.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReferralsHistoryResponse implements Serializable {

    @SerializedName("data")
    private ReferralsHistoryData data;

    @SerializedName("message")
    private String message;

    /**
     * Unlike the int status of the mining reply, this status is a boxed Boolean, null when absent,
     * and has no getter.
     */
    @SerializedName("status")
    private Boolean status;

    @Override
    public String toString() {
        return
                "ReferralsHistoryResponse{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public ReferralsHistoryData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
