/*
 * Body for CashFreeOrderApi.createOrder, filled through setters and serialized under its
 * @SerializedName keys. Customer details reuse CashFreeOrder.CustomerDetails, and RequestMeta
 * carries only notify_url. Fields whose setter is never called stay null.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import com.google.gson.annotations.SerializedName;

public final class CashFreeOrderRequest {
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("order_amount")
    private Double orderAmount;

    @SerializedName("order_currency")
    private String orderCurrency;

    @SerializedName("order_note")
    private String orderNote;

    @SerializedName("customer_details")
    private CashFreeOrder.CustomerDetails customerDetails;

    @SerializedName("order_meta")
    private RequestMeta orderMeta;

    // ---------- Nested ----------
    public static final class RequestMeta {
        @SerializedName("notify_url") private String notifyUrl;

        /**
         * Sets notify_url to a fixed sandbox address instead of taking one from the caller.
         */
        public void setSandboxNotifyUrl() {
            notifyUrl = "https://test.cashfree.com";
        }
    }

    // ---------- Public setters ----------
    public void setOrderId(String v) { orderId = v; }
    public void setOrderAmount(Double v) { orderAmount = v; }
    /**
     * Currency can only be set to INR; no setter accepts another value.
     */
    public void setCurrencyInr() { orderCurrency = "INR"; }
    public void setOrderNote(String v) { orderNote = v; }
    public void setCustomerDetails(CashFreeOrder.CustomerDetails v) { customerDetails = v; }
    public void setOrderMeta(RequestMeta v) { orderMeta = v; }
}
