/*
 * Gson model holding the referral code from a refer-user reply. It is Serializable so the
 * GetReferUserResponse holding it can be serialized.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetReferUser;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ReferUserData implements Serializable {

    /** The user's own code, shown and shared on the refer screen. */
    @SerializedName("referral_code")
    private String referralCode;

    public String getReferralCode() {
        return referralCode;
    }
}
