/*
 * Holds the user record returned after signup as parsed by Gson, and exposes only the user key;
 * the other fields appear solely in toString output.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Signup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SignupData implements Serializable {

    /**
     * Read from the upper-case JSON key UID, so the key's case must match exactly for Gson to fill
     * this field.
     */
    @SerializedName("UID")
    private String uid;

    @SerializedName("country")
    private String country;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("user_key")
    private String userKey;

    @SerializedName("id")
    private int id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("app_id")
    private int appId;

    @SerializedName("email")
    private String email;

    /**
     * Includes the user key and the email in plain text, so any log of this object carries them.
     */
    @Override
    public String toString() {
        return "Data{" +
                "uID = '" + uid + '\'' +
                ",country = '" + country + '\'' +
                ",referral_code = '" + referralCode + '\'' +
                ",last_name = '" + lastName + '\'' +
                ",user_key = '" + userKey + '\'' +
                ",id = '" + id + '\'' +
                ",first_name = '" + firstName + '\'' +
                ",app_id = '" + appId + '\'' +
                ",email = '" + email + '\'' +
                "}";
    }

    public String getUserKey() {
        return userKey;
    }
}
