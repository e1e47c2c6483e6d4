/*
 * Gson model of one ranking user: id, first name and mined total, each read from its JSON key.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser;

import com.google.gson.annotations.SerializedName;

public final class UsersItem {

    /** -11 marks a loading row; a row from the server always has its own id. */
    @SerializedName("id")
    private int id = -11;

    @SerializedName("first_name")
    private String firstName;

    /** The user's mined total, as text. */
    @SerializedName("mining")
    private String mining;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMining() {
        return mining;
    }
}
