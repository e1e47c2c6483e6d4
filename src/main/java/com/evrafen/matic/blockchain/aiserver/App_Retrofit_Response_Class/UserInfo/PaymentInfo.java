/*
 * Carries the payment and plan block nested in a user-info reply, read by Gson through the
 * @SerializedName keys into private String fields. All sixteen values stay as text, prices,
 * speeds, withdraw limits, times and ids among them. Any arithmetic, comparison or date handling
 * must parse them where they are used. The class is Serializable and exposes no getters, setters
 * or constructor of its own.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PaymentInfo implements Serializable {
    @SerializedName("gateway_saltkey")
    private String gatewaySaltKey;
    @SerializedName("payment_gateway")
    private String paymentGateway;
    @SerializedName("contract")
    private String contract;
    @SerializedName("gateway_merchantkey")
    private String gatewayMerchantKey;
    @SerializedName("availability")
    private String availability;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("speed")
    private String speed;
    @SerializedName("purchase_expire_time")
    private String purchaseExpireTime;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("price")
    private String price;
    @SerializedName("minimum_withdraw")
    private String minimumWithdraw;
    @SerializedName("id")
    private String id;
    @SerializedName("purchase_time")
    private String purchaseTime;
    @SerializedName("category")
    private String category;
    @SerializedName("plan_id")
    private String planId;
    /**
     * The status is text here, unlike the int status of UserQueryItem, so it must be compared as a
     * string.
     */
    @SerializedName("status")
    private String status;


    /**
     * Builds a Payment{...} string of all sixteen fields in declaration order, using their JSON
     * key names. Its output therefore includes the gateway_saltkey and gateway_merchantkey values.
     * Fields left unset appear as 'null'.
     */
    @Override
    public String toString() {
        return "Payment{" +
                "gateway_saltkey = '" + gatewaySaltKey + '\'' +
                "," +
                "payment_gateway = '" + paymentGateway + '\'' +
                "," +
                "contract = '" + contract + '\'' +
                "," +
                "gateway_merchantkey = '" + gatewayMerchantKey + '\'' +
                "," +
                "availability = '" + availability + '\'' +
                "," +
                "plan_name = '" + planName + '\'' +
                "," +
                "speed = '" + speed + '\'' +
                "," +
                "purchase_expire_time = '" + purchaseExpireTime + '\'' +
                "," +
                "user_id = '" + userId + '\'' +
                "," +
                "price = '" + price + '\'' +
                "," +
                "minimum_withdraw = '" + minimumWithdraw + '\'' +
                "," +
                "id = '" + id + '\'' +
                "," +
                "purchase_time = '" + purchaseTime + '\'' +
                "," +
                "category = '" + category + '\'' +
                "," +
                "plan_id = '" + planId + '\'' +
                "," +
                "status = '" + status + '\'' +
                "}";
    }
}
