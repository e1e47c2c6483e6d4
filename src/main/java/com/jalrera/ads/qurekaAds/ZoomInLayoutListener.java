/*
 * Plays a 500 ms zoom-in on one view of a dialog fragment whenever its view tree lays out. Action
 * 0 animates the interstitial's close button and any other code animates the delete-account
 * dialog's container. The listener never removes itself, so the zoom replays on every global
 * layout pass until the caller unregisters it.
 */
package com.jalrera.ads.qurekaAds;

import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.DeleteUserAccountDialogFragment;

public final class ZoomInLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final DialogFragment target;

    public ZoomInLayoutListener(DialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            case 0:
                // The target must be the interstitial fragment for action 0, or the cast fails
                // during layout.
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(interstitialFragment.closeButton);
                break;
            default:
                // Every nonzero action falls here, so its target must be a
                // DeleteUserAccountDialogFragment.
                DeleteUserAccountDialogFragment deleteAccountFragment = (DeleteUserAccountDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(deleteAccountFragment.container);
                break;
        }
    }
}
