/*
 * Describes one query as returned in both the list and create replies. Numeric fields are
 * primitive ints, so any missing key reads as 0, and the text fields read as null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData;

import com.google.gson.annotations.SerializedName;

final public class UserQueryItem {

    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * There is no getter for categoryId or photo. The readable category name arrives already
     * resolved in category_name, so no lookup against the category list is needed to show it.
     */
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("description")
    private String description;
    @SerializedName("photo")
    private String photo;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("id")
    private int id;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
