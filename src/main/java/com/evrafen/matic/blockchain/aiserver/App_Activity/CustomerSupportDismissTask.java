/*
 * Runnable that dismisses the support activity's sending dialog only while it is showing. Any
 * exception from the dismiss is logged rather than thrown, so a late run cannot crash the posting
 * thread.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.Dialog;

public final class CustomerSupportDismissTask implements Runnable {
    public final CustomerSupportActivity_PGA activity;

    @Override
    public final void run() {
        try {
            Dialog dialog = activity.getSendingDialog();
            if (dialog != null && dialog.isShowing()) {
                activity.getSendingDialog().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomerSupportDismissTask(CustomerSupportActivity_PGA activity) {
        this.activity = activity;
    }
}
