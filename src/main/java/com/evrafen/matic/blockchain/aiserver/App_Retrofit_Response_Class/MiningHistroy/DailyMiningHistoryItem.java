/*
 * Holds one day's entry of a mining-history list, filled from JSON by Gson through the
 * SerializedName keys and read back only through the date, id and mining getters. Gson builds it
 * with the implicit no-argument constructor, so field initialisers run first and any key absent
 * from the JSON leaves its default value in place.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class DailyMiningHistoryItem implements Serializable {

    @SerializedName("is_mining")
    private int isMining;

    @SerializedName("date")
    private String date;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * Kept as a double, so an amount such as 0.25 in the JSON keeps its fraction; a missing key
     * gives 0.0.
     */
    @SerializedName("mining")
    private double mining;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("is_deleted")
    private String isDeleted;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private int userId;

    /**
     * Starts at -11 rather than 0, so when the response has no id key the item reports -11, which
     * callers can tell apart from an id of zero.
     */
    @SerializedName("id")
    private int id = -11;

    @SerializedName("start_time_timestamp")
    private String startTimeTimestamp;

    @SerializedName("app_id")
    private int appId;

    @SerializedName("end_time_timestamp")
    private String endTimeTimestamp;

    @Override
    public String toString() {
        return
                "DailyMiningHistoryItem{" +
                        "date = '" + date + '\'' +
                        ",is_mining = '" + isMining + '\'' +
                        ",end_time = '" + endTime + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",mining = '" + mining + '\'' +
                        ",start_time = '" + startTime + '\'' +
                        ",is_deleted = '" + isDeleted + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",id = '" + id + '\'' +
                        ",start_time_timestamp = '" + startTimeTimestamp + '\'' +
                        ",app_id = '" + appId + '\'' +
                        ",end_time_timestamp = '" + endTimeTimestamp + '\'' +
                        "}";
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public double getMining() {
        return mining;
    }
}
