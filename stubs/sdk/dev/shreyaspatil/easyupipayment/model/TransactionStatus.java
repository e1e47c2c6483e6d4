// Stand-in for the EasyUpiPayment library (not served by any Maven registry): the status a UPI app
// reports for a payment.
package dev.shreyaspatil.easyupipayment.model;

public enum TransactionStatus { SUCCESS, SUBMITTED, FAILURE }
