/*
 * Animates a dialog fragment's view with a 500 ms zoom-in on each global layout pass. Action 0
 * zooms the interstitial's ok button and every other code zooms the logout dialog's card. Nothing
 * here unregisters the listener, so the zoom restarts whenever the tree lays out again.
 */
package com.jalrera.ads.qurekaAds;

import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.LogoutDialog;

public final class ZoomPlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final DialogFragment target;

    public ZoomPlayLayoutListener(DialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            case 0:
                // Action 0 needs an InterstitialAdDialogFragment as target; any other type fails
                // the cast during layout.
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(interstitialFragment.okButton);
                break;
            default:
                // Every nonzero action reaches this branch, which requires a LogoutDialog target.
                LogoutDialog logoutDialog = (LogoutDialog) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(logoutDialog.cardContainer);
                break;
        }
    }
}
