/*
 * Gson wrapper whose only field is the reply's "data" object, mapped to CurrentPlanData.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetPlan;

import com.google.gson.annotations.SerializedName;

public final class GetPlanResponse {

    /** Null when the user has no current plan. */
    @SerializedName("data")
    private CurrentPlanData data;

    public CurrentPlanData getData() {
        return data;
    }
}
