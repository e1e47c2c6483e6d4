/*
 * Holds the mining block of a user-info reply. Gson fills it by matching each JSON key named in
 * @SerializedName to a private field and writing that field reflectively, so there are no setters
 * or constructor. Every value is kept as text, speeds, points and session or purchase times
 * included, so nothing is parsed here.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MiningInfo implements Serializable {
    @SerializedName("mining_speed")
    private String miningSpeed;
    @SerializedName("purchase_expire_time")
    private String purchaseExpireTime;
    @SerializedName("session_end_time")
    private String sessionEndTime;
    @SerializedName("purchase_start_time")
    private String purchaseStartTime;
    @SerializedName("reward_point")
    private String rewardPoint;
    @SerializedName("session_start_time")
    private String sessionStartTime;
    @SerializedName("user_key")
    private String userKey;
    @SerializedName("id")
    private String id;
    @SerializedName("has_rate_speed")
    private String hasRateSpeed;
    @SerializedName("mining_point")
    private String miningPoint;




    /**
     * Joins all ten fields in declaration order under the label Mining, each written as key =
     * 'value' with the JSON key name. A field Gson never filled prints as the word null, for
     * example mining_speed = 'null'.
     */
    @Override
    public String toString() {
        return "Mining{" +
                "mining_speed = '" + miningSpeed + '\'' +
                "," +
                "purchase_expire_time = '" + purchaseExpireTime + '\'' +
                "," +
                "session_end_time = '" + sessionEndTime + '\'' +
                "," +
                "purchase_start_time = '" + purchaseStartTime + '\'' +
                "," +
                "reward_point = '" + rewardPoint + '\'' +
                "," +
                "session_start_time = '" + sessionStartTime + '\'' +
                "," +
                "user_key = '" + userKey + '\'' +
                "," +
                "id = '" + id + '\'' +
                "," +
                "has_rate_speed = '" + hasRateSpeed + '\'' +
                "," +
                "mining_point = '" + miningPoint + '\'' +
                "}";
    }
}
