package com.jalrera.ads.interstitialAds;

/**
 * Runnable whose action depends on taskId; only 0 (dismiss the interstitial loading dialog) is
 * used.
 */
public final class InterstitialTask implements Runnable {
    public final int taskId;
    public InterstitialTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: // Task to dismiss loading dialog
                try {
                    // Only a dialog that is showing is dismissed. Any exception is printed and
                    // swallowed, so this task never throws.
                    if (InterstitialAds.loadingDialog != null && InterstitialAds.loadingDialog.isShowing()) {
                        InterstitialAds.loadingDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace(); // Prevent crash
                }
                break;
        }
    }
}
