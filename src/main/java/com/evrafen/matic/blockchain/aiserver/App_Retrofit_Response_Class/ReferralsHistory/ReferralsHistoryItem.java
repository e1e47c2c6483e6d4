/*
 * One referred user in the referral history, filled by Gson from JSON and read through the getters
 * for email, first name, id and points.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReferralsHistoryItem implements Serializable {

    @SerializedName("ref_user_id")
    private int refUserId;

    /**
     * Typed Object, so Gson stores whatever JSON value appears: a string stays a String, a number
     * becomes a Double and null stays null; the same holds for createdAt.
     */
    @SerializedName("updated_at")
    private Object updatedAt;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("created_at")
    private Object createdAt;

    @SerializedName("last_name")
    private String lastName;

    /**
     * Defaults to -11 because Gson builds the object through the implicit constructor, so an item
     * without an id key keeps -11 instead of 0.
     */
    @SerializedName("id")
    private int id = -11;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("point")
    private int point;

    @SerializedName("email")
    private String email;

    @Override
    public String toString() {
        return
                "ReferralsHistoryItem{" +
                        "ref_user_id = '" + refUserId + '\'' +
                        ",updated_at = '" + updatedAt + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",created_at = '" + createdAt + '\'' +
                        ",last_name = '" + lastName + '\'' +
                        ",id = '" + id + '\'' +
                        ",first_name = '" + firstName + '\'' +
                        ",point = '" + point + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public int getPoint() {
        return point;
    }
}
