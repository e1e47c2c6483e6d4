/*
 * Wraps one page of daily mining history as parsed by Gson: the item list plus paging fields, of
 * which only the list and the next-page flag have getters.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class MiningData implements Serializable {

    @SerializedName("current_page")
    private String currentPage;

    @SerializedName("per_page")
    private int perPage;

    @SerializedName("total")
    private int total;

    /**
     * A Boolean object rather than a boolean, so it is null when is_next_page is missing, and
     * unboxing getIsNextPage() into a boolean then throws NullPointerException.
     */
    @SerializedName("is_next_page")
    private Boolean isNextPage;

    @SerializedName("dailyMiningHistory")
    private ArrayList<DailyMiningHistoryItem> dailyMiningHistory;

    @Override
    public String toString() {
        return
                "MiningData{" +
                        "firstPageUrl='" + currentPage + '\'' +
                        ", perPage=" + perPage +
                        ", total=" + total +
                        ", isNextPage=" + isNextPage +
                        ", dailyMiningHistory=" + dailyMiningHistory +
                        '}';
    }

    public ArrayList<DailyMiningHistoryItem> getDailyMiningHistory() {
        return dailyMiningHistory;
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }
}
