/*
 * Holds a query thread's header fields and its list of messages; only the messages have a getter.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class UserQueryMessageThread {

    @SerializedName("category_id")
    private Integer categoryId;
    /**
     * Title and Status must arrive capitalised, because Gson matches these names exactly.
     */
    @SerializedName("Title")
    private String title;
    @SerializedName("Status")
    private Integer status;
    @SerializedName("category")
    private String category;
    /**
     * The JSON key is message but holds an array, mapped here to the messages list; it is null if
     * absent.
     */
    @SerializedName("message")
    private ArrayList<UserQueryMessageItem> messages;


    public ArrayList<UserQueryMessageItem> getMessages() {
        return messages;
    }
}
