/*
 * Holds a JSON reply's status number and message, filled by Gson; only the message has a getter.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.AddPlan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AddPlanResponse implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @Override
    public final String toString(){
        // With status 1 and message "ok" this gives AddPlanResponse{message = 'ok',status = '1'},
        // the int quoted as if it were text.
        return 
            "AddPlanResponse{" +
            "message = '" + message + '\'' + 
            ",status = '" + status + '\'' + 
            "}";
        }

    public final String getMessage() {
        return message;
    }
}
