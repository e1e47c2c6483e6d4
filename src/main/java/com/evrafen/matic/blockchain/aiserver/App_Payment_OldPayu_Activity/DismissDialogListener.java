/*
 * Dialog click listener that only dismisses the dialog, whichever button was pressed.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_OldPayu_Activity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(){

    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
