/*
 * Groups the two arrays of a query-list reply, categories and queries. Each getter returns the
 * list Gson built, or null when that key was missing.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

final public class UserQueryContent {
    @SerializedName("category")
    private ArrayList<UserQueryCategory> category;
    @SerializedName("query")
    private ArrayList<UserQueryItem> query;

    public ArrayList<UserQueryCategory> getCategory() {
        return category;
    }

    public ArrayList<UserQueryItem> getQuery() {
        return query;
    }
}
