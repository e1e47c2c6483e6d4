/*
 * Dialog button listener that records a cancelled payment on the given PayUMoneyActivity_PGA, then
 * leaves that screen for the given Intent.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class CancelPaymentListener implements DialogInterface.OnClickListener {

    public CancelPaymentListener(PayUMoneyActivity_PGA activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final PayUMoneyActivity_PGA activity;
    public final Intent intent;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The record's fields are set before saveFailurePayment runs, so the saved entry carries
        // the cancel values.
        activity.paymentRecord.transactionDetails = " Cancel ";
        activity.paymentRecord.paymentMethod = " PayOld ";
        activity.paymentRecord.status = "Cancel";
        activity.saveFailurePayment(activity.paymentRecord);
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
        // The activity is finished and the Intent started, so the payment screen does not remain
        // in the back stack under the new one.
        activity.finish();
        activity.startActivity(intent);
    }
}
