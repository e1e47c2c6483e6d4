/*
 * Holds the top-level withdrawal history reply: a status code, a message and a nested data page,
 * all filled by Gson. Callers reach the item list through getData().getWithdrawHistory().
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WithdrawalHistoryResponse implements Serializable {

  @SerializedName("data")
  private WithdrawalHistoryData data;

  @SerializedName("message")
  private String message;

  /**
   * An int here, unlike the Boolean status of WithdrawalResponse. A missing key reads as 0.
   */
  @SerializedName("status")
  private int status;

  @Override
  public String toString() {
    return "WithdrawalHistoryResponse{" +
        "data = '" + data + '\'' +
        ",message = '" + message + '\'' +
        ",status = '" + status + '\'' +
        "}";
  }

  public WithdrawalHistoryData getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }
}
