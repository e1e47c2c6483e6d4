/*
 * Holds one page of withdrawal history as Gson maps it from JSON: the item list plus paging
 * fields. Only the list and the next-page flag have getters. The current page, total and page-size
 * values are kept but not exposed.
 */
package com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class WithdrawalHistoryData implements Serializable{

  @SerializedName("withdrawHistory")
  private ArrayList<WithdrawalHistoryItem> withdrawHistory;

  @SerializedName("current_page")
  private String currentPage;

  /**
   * Boxed Boolean, so a missing "is_next_page" key leaves null rather than false; test it with
   * Boolean.TRUE.equals(...) before deciding whether to load another page.
   */
  @SerializedName("is_next_page")
  private Boolean isNextPage;

  /**
   * Primitive ints, so absent "total" or "per_page" keys read as 0, not null.
   */
  @SerializedName("total")
  private int total;

  @SerializedName("per_page")
  private int perPage;

  @Override
  public String toString() {
    return "Data{" +
        "withdrawHistory = '" + withdrawHistory + '\'' +
        "}";
  }

  public ArrayList<WithdrawalHistoryItem> getWithdrawHistory() {
    return withdrawHistory;
  }

  public Boolean getIsNextPage() {
    return isNextPage;
  }
}
