package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills this from one history row by reflection. Every field type must stay Serializable, or
 * Java serialization of this object and of the list holding it will fail.
 */
public final class DailyMiningHistoryItem implements Serializable {

    @SerializedName("is_mining")
    private int is_mining;

    @SerializedName("date")
    private String date;

    @SerializedName("end_time")
    private String end_time;

    @SerializedName("created_at")
    private String created_at;

    /**
     * Fractions are kept. A missing or null value leaves 0.0.
     */
    @SerializedName("mining")
    private double mining;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("is_deleted")
    private String is_deleted;

    @SerializedName("updated_at")
    private String updated_at;

    @SerializedName("user_id")
    private int user_id;

    /**
     * Gson runs the implicit no-arg constructor, so this -11 stays when the row has no "id" key. A
     * JSON null for this primitive leaves it as well.
     */
    @SerializedName("id")
    private int id = -11;

    /**
     * Timestamps are held as text. Gson's string adapter also accepts a JSON number, so 42 arrives
     * as "42".
     */
    @SerializedName("start_time_timestamp")
    private String start_time_timestamp;

    @SerializedName("app_id")
    private int app_id;

    @SerializedName("end_time_timestamp")
    private String end_time_timestamp;

    @Override
    public String toString() {
        return
                "DailyMiningHistoryItem{" +
                        "date = '" + date + '\'' +
                        ",is_mining = '" + is_mining + '\'' +
                        ",end_time = '" + end_time + '\'' +
                        ",created_at = '" + created_at + '\'' +
                        ",mining = '" + mining + '\'' +
                        ",start_time = '" + start_time + '\'' +
                        ",is_deleted = '" + is_deleted + '\'' +
                        ",updated_at = '" + updated_at + '\'' +
                        ",user_id = '" + user_id + '\'' +
                        ",id = '" + id + '\'' +
                        ",start_time_timestamp = '" + start_time_timestamp + '\'' +
                        ",app_id = '" + app_id + '\'' +
                        ",end_time_timestamp = '" + end_time_timestamp + '\'' +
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
