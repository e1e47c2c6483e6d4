/*
 * One message within a query thread: its text, an optional photo and flags read as boxed Integers.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage;

import com.google.gson.annotations.SerializedName;

public final class UserQueryMessageItem {

    @SerializedName("message")
    private String message;
    @SerializedName("photo")
    private String photo;
    /**
     * A boxed Integer, so a missing key gives null. Comparing getIsAdmin() with an int unboxes it
     * and throws NullPointerException in that case.
     */
    @SerializedName("is_admin")
    private Integer isAdmin;
    @SerializedName("status")
    private Integer status;
    @SerializedName("message_id")
    private Integer messageId;
    @SerializedName("created_at")
    private String createdAt;


    public String getMessage() {
        return message;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }
}
