/*
 * Reads a reply whose query key holds an array of the same UserQueryItem objects used by the query
 * list reply, so one item type serves both. Gson leaves query null, not empty, when the key is
 * absent.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryCreate;

import com.google.gson.annotations.SerializedName;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryItem;

import java.util.ArrayList;

public final class UserQueryCreateResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("query")
    private ArrayList<UserQueryItem> query;

    public String getMessage() {
        return message;
    }

    public ArrayList<UserQueryItem> getQuery() {
        return query;
    }
}
