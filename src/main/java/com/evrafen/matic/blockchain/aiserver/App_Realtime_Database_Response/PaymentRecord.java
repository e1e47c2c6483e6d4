/*
 * Plain data holder with public String fields and no logic. Every field starts null and is set by
 * whichever screen writes the record.
 */
package com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response;

/**
 * One payment attempt as written to the Realtime Database log by the Play Store, PayU, UPI and
 * Cashfree screens. Each screen fills the fields it knows; the field names are the record's keys.
 */
public class PaymentRecord {
    // Who paid
    public String userId, customerName, customerEmail, userPhone, referralCode;
    // What was paid for and how much
    public String title, amount;
    // Payee UPI id, and the gateway secret used to sign the PayU form
    public String upiId, salt;
    // How the attempt ended: status, payment method, and what the gateway answered
    public String status, paymentMethod, transactionDetails;
    // The record's key in the log and when it was written
    public String recordId, timestamp;

    /**
     * The no-argument constructor lets Firebase Realtime Database build instances when it reads
     * records back.
     */
    public PaymentRecord() {
    }
}
