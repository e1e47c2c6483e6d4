/*
 * Gson wrapper that maps the reply's "data" object to one GetUserData ranking page.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser;

import com.google.gson.annotations.SerializedName;

public final class GetAllUserResponse {

    @SerializedName("data")
    private GetUserData page;

    public GetUserData getPage() {
        return page;
    }
}
