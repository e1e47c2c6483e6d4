/*
 * Holds one withdrawal record that Gson fills from the JSON keys named in the annotations. The
 * amount, the timestamps and the status stay as strings, exactly as sent, and the user and app ids
 * are ints. Only the amount, the creation time and the id have getters. toString lists every field
 * for logging.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WithdrawalHistoryItem implements Serializable {

  /**
   * Kept as text, so any numeric formatting or arithmetic is left to the caller.
   */
  @SerializedName("amount")
  private String amount;

  @SerializedName("address")
  private String address;

  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("last_name")
  private String lastName;

  @SerializedName("coin_name")
  private String coinName;

  @SerializedName("updated_at")
  private String updatedAt;

  /**
   * Primitive ints read as 0 when their key is absent.
   */
  @SerializedName("user_id")
  private int userId;

  /**
   * Gson builds this class through its implicit no-argument constructor, so this initializer runs
   * first. If the JSON has no "id" key, getId() returns -11 instead of 0.
   */
  @SerializedName("id")
  private int id = -11;

  @SerializedName("time")
  private String time;

  @SerializedName("app_id")
  private int appId;

  @SerializedName("first_name")
  private String firstName;

  @SerializedName("email")
  private String email;

  @SerializedName("status")
  private String status;

  @Override
  public String toString() {
    return "WithdrawHistoryItem{" +
          "amount = '" + amount + '\'' +
          ",address = '" + address + '\'' +
          ",created_at = '" + createdAt + '\'' +
          ",last_name = '" + lastName + '\'' +
          ",coin_name = '" + coinName + '\'' +
          ",updated_at = '" + updatedAt + '\'' +
          ",user_id = '" + userId + '\'' +
          ",id = '" + id + '\'' +
          ",time = '" + time + '\'' +
          ",app_id = '" + appId + '\'' +
          ",first_name = '" + firstName + '\'' +
          ",email = '" + email + '\'' +
          ",status = '" + status + '\'' +
          "}";
  }

  public String getAmount() {
    return amount;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public int getId() {
    return id;
  }
}
