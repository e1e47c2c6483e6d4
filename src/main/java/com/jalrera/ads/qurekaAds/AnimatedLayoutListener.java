package com.jalrera.ads.qurekaAds;

import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.PlanAddSuccessDialogFragment;

/**
 * Runs on every global layout pass while registered, so the zoom-in restarts each time the tree
 * lays out again; action 0 unregisters itself on its first pass. target must be the fragment type
 * cast for its action.
 */
public final class AnimatedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final DialogFragment target;

    public AnimatedLayoutListener(DialogFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // Float.MAX_VALUE for both pivots is YoYo's center-pivot value. repeat(0) plays the 500 ms
        // zoom once per call.
        switch (this.action) {
            case 0:
                AppOpenAdDialogFragment appOpenFragment = (AppOpenAdDialogFragment) this.target;
                // The app-open dialog plays its zoom once, on the first layout pass.
                appOpenFragment.okButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(appOpenFragment.okButton);
                break;
            case 1:
                InterstitialAdDialogFragment interstitialFragment = (InterstitialAdDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(interstitialFragment.gifImageView);
                break;
            case 2:
                NoInternetDialogFragment noInternetFragment = (NoInternetDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(noInternetFragment.container);
                break;
            // Any action other than 0, 1 or 2 expects a PlanAddSuccessDialogFragment.
            default:
                PlanAddSuccessDialogFragment planAddSuccessFragment = (PlanAddSuccessDialogFragment) this.target;
                YoYo.with(Techniques.ZoomIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration(500L).delay(0L).repeat(0).playOn(planAddSuccessFragment.containerLayout);
                break;
        }
    }
}
