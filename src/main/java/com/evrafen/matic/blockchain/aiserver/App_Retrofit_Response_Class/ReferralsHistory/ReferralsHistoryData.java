package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ReferralsHistoryData implements Serializable {

    @SerializedName("current_page")
    private String current_page;

    @SerializedName("per_page")
    private int per_page;

    @SerializedName("total")
    private int total;

    /**
     * Boxed, so it is null when the key is absent and must be checked before unboxing.
     */
    @SerializedName("is_next_page")
    private Boolean is_next_page;

    @SerializedName("referralsHistory")
    private ArrayList<ReferralsHistoryItem> referralsHistory;

    /**
     * Prints only the history list and leaves the paging fields out.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "referralsHistory = '" + referralsHistory + '\'' +
                        "}";
    }

    public ArrayList<ReferralsHistoryItem> getReferralsHistory() {
        return referralsHistory;
    }

    public Boolean getIsNextPage() {
        return is_next_page;
    }
}
