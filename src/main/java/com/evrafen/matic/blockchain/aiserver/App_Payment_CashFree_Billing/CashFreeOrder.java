/*
 * Gson model of the order JSON that CashFreeOrderApi.createOrder returns, with each field filled
 * from the snake_case key in its @SerializedName and nested objects mapped onto the inner classes.
 * Only the order id and order token are read back through getters. CustomerDetails also carries
 * setters because CashFreeOrderRequest reuses it to send customer data, so request and response
 * share one customer JSON shape.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CashFreeOrder {

    @SerializedName("cf_order_id") private Integer cfOrderId;
    @SerializedName("entity") private String entity;

    @SerializedName("order_id") private String orderId;
    @SerializedName("order_currency") private String orderCurrency;
    /**
     * Boxed types such as Double and Integer stay null when their key is absent from the JSON,
     * rather than defaulting to 0.
     */
    @SerializedName("order_amount") private Double orderAmount;
    @SerializedName("order_expiry_time") private String orderExpiryTime;

    @SerializedName("customer_details") private CustomerDetails customerDetails;

    @SerializedName("payments") private Payments payments;
    @SerializedName("settlements") private Settlements settlements;
    @SerializedName("refunds") private Refunds refunds;

    /**
     * Left untyped, so Gson fills this and orderTags with its generic lists, maps or primitives,
     * whatever shape the JSON has.
     */
    @SerializedName("order_splits") private List<?> orderSplits;

    @SerializedName("order_status") private String orderStatus;
    @SerializedName("order_meta") private PaymentSettings orderMeta;
    @SerializedName("order_note") private String orderNote;
    @SerializedName("order_tags") private Object orderTags;

    @SerializedName("order_token") private String orderToken;
    @SerializedName("payment_link") private String paymentLink;

    // ============= Nested Classes =============
    public static final class CustomerDetails {
        /**
         * CustomerDetails is static, so it can be built on its own and attached to a request; Gson
         * writes and reads it through the same four keys.
         */
        @SerializedName("customer_id") private String customerId;
        @SerializedName("customer_name") private String customerName;
        @SerializedName("customer_email") private String customerEmail;
        @SerializedName("customer_phone") private String customerPhone;

        // ---- Setters ----
        public void setCustomerId(String v) { customerId = v; }
        public void setCustomerName(String v) { customerName = v; }
        public void setCustomerEmail(String v) { customerEmail = v; }
        public void setCustomerPhone(String v) { customerPhone = v; }
    }

    /**
     * Payments, Settlements and Refunds each keep only the url key of their JSON object.
     */
    public final class Payments {
        @SerializedName("url") private String paymentsUrl;
    }

    public final class Settlements {
        @SerializedName("url") private String settlementsUrl;
    }

    public final class Refunds {
        @SerializedName("url") private String refundsUrl;
    }

    /**
     * payment_methods and return_url are untyped, so any JSON value there is accepted, while
     * notify_url must be a string.
     */
    public final class PaymentSettings {
        @SerializedName("payment_methods") private Object paymentMethods;
        @SerializedName("return_url") private Object returnUrl;
        @SerializedName("notify_url") private String notifyUrl;
    }

    /**
     * Only the order id and token have accessors; the other parsed fields are not exposed here.
     */
    public String getOrderId() { return orderId; }
    public String getOrderToken() { return orderToken; }
}
