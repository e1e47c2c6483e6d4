/*
 * Deferred task for PlayStorePurchaseActivity_PGA. Mode 0 calls onUserHasNotPurchased(true) on the
 * activity, and any other mode only sets its clickEnabled flag back to true.
 */
package com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity;

public final class PurchaseActivityRunnable implements Runnable {
    public final PlayStorePurchaseActivity_PGA activity;
    public final int mode;

    public PurchaseActivityRunnable(final PlayStorePurchaseActivity_PGA activity, final int pmode) {
        mode = pmode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.onUserHasNotPurchased(true);
                break;

            default:
                activity.clickEnabled = true;
                break;
        }


    }
}
