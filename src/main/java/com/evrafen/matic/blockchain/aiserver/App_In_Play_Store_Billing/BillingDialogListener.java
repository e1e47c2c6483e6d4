/*
 * Callback that receives a billing dialog's button clicks along with the button id.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.content.DialogInterface;

public interface BillingDialogListener {
    void onDialogButtonClick(DialogInterface dialog, int button);
}
