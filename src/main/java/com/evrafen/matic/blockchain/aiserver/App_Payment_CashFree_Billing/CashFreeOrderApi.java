package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import retrofit2.http.o;

public interface CashFreeOrderApi {

    @o("pg/orders")
    retrofit2.b<CashFreeOrder> createOrder(
            @retrofit2.http.a CashFreeOrderRequest request
    );
}
