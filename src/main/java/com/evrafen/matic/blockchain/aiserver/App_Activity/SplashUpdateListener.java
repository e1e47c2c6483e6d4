/*
 * Play Core install listener for the splash activity. When an update finishes downloading it shows
 * a message and, if a countdown timer exists and updateState is 0, flags a flexible update and
 * runs the timer's finish logic early.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.os.CountDownTimer;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class SplashUpdateListener implements InstallStateUpdatedListener {
    private final SplashActivityy_PGA activity;

    public SplashUpdateListener(SplashActivityy_PGA activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // Acts only once the update is downloaded; every other status is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED){
            activity.showSuccessMessage("App Update All Most Done");
            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null && activity.updateState == 0) {
                activity.flexibleUpdate = true;
                // flexibleUpdate is set before this direct onFinish call, so the finish handler
                // runs now instead of when the countdown ends.
                countDownTimer.onFinish();
            }
        }
    }
}
