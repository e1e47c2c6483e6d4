/*
 * Handles connectivity changes on the splash screen. When offline it shows a non-cancelable
 * full-screen no-internet dialog and stores it in the activity's noInternetDialog field. When
 * online it requests the app settings from the primary service and hands the response to a
 * SplashAppSettingCallback bound to the same activity. The online branch neither checks nor
 * dismisses the dialog, and any exception is printed and swallowed.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Dialog.NoInternetDialogFragment;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkMonitor;

import java.util.HashMap;

public final class InternetConnectionCallback implements NetworkMonitor.ConnectivityListener {

    public final SplashActivityy_PGA splashActivity;

    public InternetConnectionCallback(SplashActivityy_PGA splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            // offline: show the full-screen no-internet dialog
            try {
                if (!splashActivity.isDestroyed() && !splashActivity.isFinishing()) {
                    FragmentManager supportFragmentManager = splashActivity.getSupportFragmentManager();
                    // The dialog is shown only when a fragment manager is returned, after the
                    // destroyed and finishing checks.
                    if (supportFragmentManager != null) {
                        (splashActivity.noInternetDialog = new NoInternetDialogFragment()).setCancelable(false);
                        NoInternetDialogFragment dialog = splashActivity.noInternetDialog;
                        dialog.context = splashActivity;
                        dialog.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        splashActivity.noInternetDialog.show(supportFragmentManager, NoInternetDialogFragment.class.getName());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The request carries one fixed app_id entry; the AppState token is passed as a
                // separate argument.
                HashMap<String, String> params = new HashMap<>();
                params.put("app_id", "7");
                // The call is enqueued asynchronously, and each true event sends a new request
                // with no check for one already pending.
                RetrofitServiceFactory.createPrimaryService().getAppSetting(params, AppState.token)
                        .enqueue(new SplashAppSettingCallback(splashActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
