/*
 * Gson model of the signed-in user: numeric id, user key, name and email. It is Serializable,
 * which the Serializable LoginResponse holding it needs. SharedPreferencesManager stores it inside
 * the login_data JSON.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The logged-in user, as the "data" object of the login reply. */
public final class LoginData implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("user_key")
    private String userKey;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    public int getId() {
        return id;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
