/*
 * Alert dialog built from the fragment arguments: TITLE and MSG give the text, and OK, CANCEL and
 * NEUTRAL give the labels of the positive, negative and neutral buttons. A button is added only
 * when its label is non-empty, and each click goes to listener with the dialog and the
 * DialogInterface button constant.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.evrafen.matic.blockchain.aiserver.R;

public final class BillingMessageDialogFragment extends BaseBillingDialogFragment {
    public String title = "", message = "", positiveText = "", negativeText = "", neutralText = "";

    public static final int DEFAULT_CODE = 0;
    public BillingMessageDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public AlertDialog createDialog(final Activity activity) {
        final var bundle = getArguments();
        // With no arguments, no dialog is built and null is returned.
        if (bundle != null) {
            title = bundle.getString("TITLE");
            message = bundle.getString("MSG");
            positiveText = bundle.getString("OK");
            negativeText = bundle.getString("CANCEL");
            neutralText = bundle.getString("NEUTRAL");
            var builder = new MaterialAlertDialogBuilder(activity,
                    R.style.ThemeOverlay_App_MaterialAlertDialog);
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so a back press or a touch outside does not close it; only a button
            // does.
            builder.setCancelable(false);
            // Set up the buttons
            if (positiveText.length() != 0) {
                builder.setPositiveButton(positiveText, this);
            }
            if (negativeText.length() != 0) {
                builder.setNegativeButton(negativeText, this);
            }
            if (neutralText.length() != 0) {
                builder.setNeutralButton(neutralText, this);
            }
            builder.create();
            builder.setCancelable(false);

            final AlertDialog alertDialog = builder.create();
            // The dialog is shown here, before it is returned to onCreateDialog.
            alertDialog.show();
            return alertDialog;
        }
        else {

            return null;
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (null != listener) {
            listener.onDialogButtonClick(dialog, which);
        }
    }
}
