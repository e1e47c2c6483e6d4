/*
 * Holds one query category as an id and a name.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData;

import com.google.gson.annotations.SerializedName;

public final class UserQueryCategory {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the bare name, or an empty string when Gson left it null, so callers of toString
     * never receive null.
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
