/*
 * Holds the profile part of an edit reply, with the same profile keys as UserInfoData but without
 * referral, payment or mining blocks. Gson fills the private fields from the @SerializedName keys.
 * Four getters expose country, email, first name and mobile, each null when the key was absent.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfoEdit;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserInfoEditData implements Serializable {
    @SerializedName("UID")
    private String uid;
    @SerializedName("country")
    private String country;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("user_key")
    private String userKey;
    /**
     * These ints default to 0 when the key is missing, since Gson never writes null into a
     * primitive.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("app_id")
    private int appId;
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
     * Prints eight fields under the label Data, matching UserInfoData's format. Mobile is not
     * included.
     */
    @Override
    public String toString() {
        return "Data{" +
                "uID = '" + uid + '\'' +
                "," +
                "country = '" + country + '\'' +
                "," +
                "last_name = '" + lastName + '\'' +
                "," +
                "user_key = '" + userKey + '\'' +
                "," +
                "id = '" + id + '\'' +
                "," +
                "first_name = '" + firstName + '\'' +
                "," +
                "app_id = '" + appId + '\'' +
                "," +
                "email = '" + email + '\'' +
                "}";
    }
}
