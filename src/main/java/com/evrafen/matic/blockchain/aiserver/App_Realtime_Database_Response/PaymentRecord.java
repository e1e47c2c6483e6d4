package com.evrafen.matic.blockchain.aiserver.App_Realtime_Database_Response;

/**
 * One payment attempt as written to the Realtime Database log by the Play Store, PayU and UPI
 * screens. Each screen fills the fields it knows; the field names are the record's keys.
 */
public class PaymentRecord {
    // Who paid
    public String userId, customerName, customerEmail, email, phone, userPhone, referralCode;
    // What was paid for and how much
    public String title, planTitle, amount, amountText;
    // Merchant and payee details (UPI)
    public String merchantName, merchantCode, merchantCategory, merchantId, accountNumber, bankName,
            bankBranch, upiId, city, state, address, pincode, region, zone, country;
    // Gateway secret used to sign the PayU form
    public String salt;
    // How the attempt ended: status, method/source, and what the gateway answered
    public String status, paymentMethod, source, transactionDetails, response;
    // The record's key in the log and when it was written
    public String recordId, recordKey, timestamp, date;
    // The Play Store screen's record, under the short names it uses: a time, b user id, c key,
    // d_3 price, e source, f status, g plan name, h user name, i user email, p referral code,
    // x the purchase.
    public String a, b, c, d_3, e, f, g, h, i, p, x;

    public PaymentRecord() {
    }
}
