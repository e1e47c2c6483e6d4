/*
 * One page of referral history from Gson: paging fields plus the referral list, of which only the
 * list and the next-page flag are readable.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ReferralsHistoryData implements Serializable {

    @SerializedName("current_page")
    private String currentPage;

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("total")
    private int total;

    /**
     * A boxed Boolean, null when the key is absent, so unboxing getIsNextPage() then throws
     * NullPointerException.
     */
    @SerializedName("is_next_page")
    private Boolean isNextPage;

    @SerializedName("referralsHistory")
    private ArrayList<ReferralsHistoryItem> referralsHistory;

    /**
     * Prints only the referral list, under the label Data, leaving out the paging fields.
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
        return isNextPage;
    }
}
