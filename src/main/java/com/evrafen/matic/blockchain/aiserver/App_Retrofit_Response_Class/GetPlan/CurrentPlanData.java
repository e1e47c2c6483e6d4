/*
 * Gson model of the user's current plan. The plan id reads 0 when its key is missing because the
 * field is a primitive int.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan;

import com.google.gson.annotations.SerializedName;

public final class CurrentPlanData {

    @SerializedName("plan_id")
    private int planId;

    /** Expiry time in epoch milliseconds, as text. */
    @SerializedName("expiry_date")
    private String expiryDate;

    public int getPlanId() {
        return planId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
