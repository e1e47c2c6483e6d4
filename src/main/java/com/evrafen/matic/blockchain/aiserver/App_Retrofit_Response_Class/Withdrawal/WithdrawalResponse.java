/*
 * Holds the reply to a withdrawal request, filled by Gson from the JSON keys "message" and
 * "status". Callers read it only through the getters, since no setter or constructor is shown.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Withdrawal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WithdrawalResponse implements Serializable {

  @SerializedName("message")
  private String message;

  /**
   * Boxed, so it stays null when the JSON has no "status" key, and unboxing getStatus() into a
   * boolean would then throw.
   */
  @SerializedName("status")
  private Boolean status;

  @Override
  public String toString() {
    return "WithdrawalResponse{" +
          ",message = '" + message + '\'' +
           ",status = '" + status + '\'' +
          "}";
  }

  public String getMessage() {
    return message;
  }

  public Boolean getStatus() {
    return status;
  }
}
