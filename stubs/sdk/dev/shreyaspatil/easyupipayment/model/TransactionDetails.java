// Stand-in for the EasyUpiPayment library (not served by any Maven registry): what a UPI app
// answered for a payment. Field d is the status (its obfuscated name is kept).
package dev.shreyaspatil.easyupipayment.model;

public class TransactionDetails {
    /**
     * Unlike the library's class, only the status d can be read; the other fields have no getters
     * and appear only in toString.
     */
    private final String transactionId;
    private final String responseCode;
    private final String approvalRefNo;
    public final TransactionStatus d;
    private final String transactionRefId;
    private final String amount;

    public TransactionDetails(String transactionId, String responseCode, String approvalRefNo,
                              TransactionStatus transactionStatus, String transactionRefId, String amount) {
        this.transactionId = transactionId;
        this.responseCode = responseCode;
        this.approvalRefNo = approvalRefNo;
        this.d = transactionStatus;
        this.transactionRefId = transactionRefId;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "TransactionDetails(transactionId=" + transactionId + ", responseCode=" + responseCode
                + ", approvalRefNo=" + approvalRefNo + ", transactionStatus=" + d
                + ", transactionRefId=" + transactionRefId + ", amount=" + amount + ")";
    }
}
