// Stand-in for the EasyUpiPayment library (not served by any Maven registry): the transaction details
// under their obfuscated name, as the response parser builds them; they are TransactionDetails.
package dev.shreyaspatil.easyupipayment.model;

public final class b extends TransactionDetails {
    public b(String transactionId, String responseCode, String approvalRefNo, c status,
             String transactionRefId, String amount) {
        super(transactionId, responseCode, approvalRefNo, TransactionStatus.valueOf(status.name()),
                transactionRefId, amount);
    }
}
