/*
 * Holds the user profile inside a user-info reply, with the payment and mining blocks nested as
 * PaymentInfo and MiningInfo objects. Gson builds the whole tree in one pass from the
 * @SerializedName keys. Only country, email, first name and mobile have getters, and each returns
 * the parsed value or null when the key was absent.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInfoData implements Serializable {
    /**
     * Gson matches key names case-sensitively, so only an upper-case UID key fills this field.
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
    /**
     * Gson parses these nested objects recursively. Both types are Serializable, which Java
     * serialization of this object requires for these non-transient fields.
     */
    @SerializedName("payment")
    private PaymentInfo payment;
    /**
     * These are primitive ints, so a reply missing id or app_id leaves 0 rather than null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("mining")
    private MiningInfo mining;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("app_id")
    private int appId;
    @SerializedName("referral_by")
    private String referralBy;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }


    /**
     * Nested payment and mining are printed through their own toString inside quotes. The mobile
     * field is not part of the string.
     */
    @Override
    public String toString() {
        return "Data{" +
                "uID = '" + uid + '\'' +
                "," +
                "country = '" + country + '\'' +
                "," +
                "referral_code = '" + referralCode + '\'' +
                "," +
                "last_name = '" + lastName + '\'' +
                "," +
                "user_key = '" + userKey + '\'' +
                "," +
                "payment = '" + payment + '\'' +
                "," +
                "id = '" + id + '\'' +
                "," +
                "mining = '" + mining + '\'' +
                "," +
                "first_name = '" + firstName + '\'' +
                "," +
                "app_id = '" + appId + '\'' +
                "," +
                "referral_by = '" + referralBy + '\'' +
                "," +
                "email = '" + email + '\'' +
                "}";
    }
}
