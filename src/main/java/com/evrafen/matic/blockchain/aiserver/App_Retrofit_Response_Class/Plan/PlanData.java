/*
 * Describes one purchasable plan as parsed by Gson from an element of a JSON array, with read
 * access to most fields and two setters that let the app overwrite the in-app price text and the
 * purchase id after parsing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PlanData implements Serializable {

    @SerializedName("image")
    private String image;

    @SerializedName("contract")
    private int contract;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("availability")
    private String availability;

    @SerializedName("plan_name")
    private String planName;

    @SerializedName("speed")
    private int speed;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The price is an int while priceInApp is a String, so a JSON price with a fractional part
     * such as 9.5 makes Gson's int parsing fail instead of being rounded.
     */
    @SerializedName("price")
    private int price;

    /**
     * Read from the JSON key priceInApp but also writable through setPriceInApp, so whatever that
     * setter stores last replaces the value Gson read.
     */
    @SerializedName("priceInApp")
    private String priceInApp;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("minimum_withdraw")
    private String minimumWithdraw;

    @SerializedName("id")
    private int id;

    /**
     * Writable through setPurchaseId; an absent purchase_id key leaves 0, the int default.
     */
    @SerializedName("purchase_id")
    private int purchaseId;

    @SerializedName("category")
    private String category;

    @SerializedName("app_id")
    private int appId;

    /** "1" for a plan on sale. */
    @SerializedName("status")
    private String status;

    /**
     * Lists every field except status, so logged output does not show the plan's status.
     */
    @Override
    public String toString() {
        return
                "PlanData{" +
                        "image='" + image + '\'' +
                        ", contract=" + contract +
                        ", createdAt='" + createdAt + '\'' +
                        ", availability='" + availability + '\'' +
                        ", planName='" + planName + '\'' +
                        ", speed=" + speed +
                        ", updatedAt='" + updatedAt + '\'' +
                        ", price=" + price +
                        ", priceInApp='" + priceInApp + '\'' +
                        ", imagePath='" + imagePath + '\'' +
                        ", minimumWithdraw='" + minimumWithdraw + '\'' +
                        ", id=" + id +
                        ", purchaseId=" + purchaseId +
                        ", category='" + category + '\'' +
                        ", appId=" + appId +
                        '}';
    }

    public String getCategory() {
        return category;
    }

    public int getContract() {
        return contract;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returned as the raw string, so any numeric comparison needs the caller to parse it and to
     * handle null when the key is missing.
     */
    public String getMinimumWithdraw() {
        return minimumWithdraw;
    }

    public String getPlanName() {
        return planName;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceInApp() {
        return priceInApp;
    }

    public int getPurchaseId() {
        return purchaseId;
    }

    public String getStatus() {
        return status;
    }

    public int getSpeed() {
        return speed;
    }

    public void setPriceInApp(String priceInApp) {
        this.priceInApp = priceInApp;
    }

    public void setPurchaseId(int purchaseId) {
        this.purchaseId = purchaseId;
    }
}
