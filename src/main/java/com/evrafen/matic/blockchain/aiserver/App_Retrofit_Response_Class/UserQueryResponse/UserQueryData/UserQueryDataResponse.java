/*
 * Top level of the query-list reply: a message string and the nested content holding the category
 * and query arrays.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData;

import com.google.gson.annotations.SerializedName;

public final class UserQueryDataResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private UserQueryContent data;

    public String getMessage() {
        return message;
    }

    public UserQueryContent getData() {
        return data;
    }
}
