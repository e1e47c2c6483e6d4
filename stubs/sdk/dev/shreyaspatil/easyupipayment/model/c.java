// Stand-in for the EasyUpiPayment library (not served by any Maven registry): the transaction status
// under its obfuscated name, as the response parser reads it from the UPI app's "Status" value.
package dev.shreyaspatil.easyupipayment.model;

public enum c { SUCCESS, SUBMITTED, FAILURE }
