/*
 * Base for billing dialogs. onCreateDialog is final and always hands the host activity to
 * createDialog; getActivity() returns null while the fragment is detached. listener holds the
 * receiver for button clicks.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public abstract class BaseBillingDialogFragment extends DialogFragment
        implements DialogInterface.OnClickListener {
    public static final String TAG = BaseBillingDialogFragment.class.getSimpleName();
    public BillingDialogListener listener;
    @Override
    public final Dialog onCreateDialog(final Bundle data) {
        return createDialog(getActivity());
    }
    public abstract AlertDialog createDialog(Activity pactivity);
}
