package com.jalrera.ads.qurekaAds;

import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.WithdrawSuccessDialogFragment;

/**
 * Fires on each layout pass while registered, replaying the 500 ms zoom-in each time. Action 0
 * needs an AppOpenAdDialogFragment and unregisters itself on its first pass.
 */
public final class ZoomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final DialogFragment target;

    public ZoomLayoutListener(DialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            case 0:
                AppOpenAdDialogFragment appOpenFragment = (AppOpenAdDialogFragment) this.target;
                // The app-open dialog plays its zoom once, on the first layout pass.
                appOpenFragment.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(appOpenFragment.imageView);
                break;
            // Every other action value expects a WithdrawSuccessDialogFragment.
            default:
                WithdrawSuccessDialogFragment withdrawSuccessFragment = (WithdrawSuccessDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(withdrawSuccessFragment.container);
                break;
        }
    }
}
