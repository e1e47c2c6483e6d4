/*
 * Declares a Retrofit POST to pg/orders, relative to the client's base URL, sending a
 * CashFreeOrderRequest body and parsing a CashFreeOrder.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CashFreeOrderApi {

    @POST("pg/orders")
    Call<CashFreeOrder> createOrder(
            @Body CashFreeOrderRequest request
    );
}
