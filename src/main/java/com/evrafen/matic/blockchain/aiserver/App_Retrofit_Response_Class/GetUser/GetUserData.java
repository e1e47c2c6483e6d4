/*
 * Gson model that pairs a page's list of users with the server's next-page flag.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One page of the ranking. */
public final class GetUserData {

    /**
     * This is a Boolean rather than a boolean, so a missing key reads as null instead of false,
     * and unboxing it then throws.
     */
    @SerializedName("is_next_page")
    private Boolean hasMore;

    @SerializedName("users")
    private ArrayList<UsersItem> users;

    public Boolean getHasMore() {
        return hasMore;
    }

    public ArrayList<UsersItem> getUsers() {
        return users;
    }
}
