package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.AppPreferences;

public final class LoginResponseCallback implements retrofit2.d<LoginResponse> {
    /**
     * a handles a thrown error: the controls become clickable again and the Throwable's localized
     * message is shown.
     */
    @Override
    public final void a(Throwable t) {
        activity.binding.rootLayout.setClickable(true);
        activity.binding.primaryButton.setClickable(true);
        activity.binding.secondaryButton.setClickable(true);
        activity.binding.progressView.setVisibility(0);
        activity.binding.formView.setVisibility(8);
        activity.showSnackbar(t.getLocalizedMessage());
    }

    @Override
    public final void b(retrofit2.b<LoginResponse> call, retrofit2.a0<LoginResponse> response) {

        // Success needs b, its loginData and isSuccess() all to hold; anything else goes to the
        // error branch.
        if (response.b != null && response.b.loginData != null && response.b.isSuccess()) {
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences();
            }
            // Login data is saved and the login flag cleared before home opens. finishAffinity
            // then closes this activity and those below it in the task, so back does not return
            // here.
            AppPreferences.instance.saveLoginResponse(response.b);
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences();
            }
            AppPreferences.instance.setLoginRequired(false);
            Toast.makeText(activity, "Login SuccessFully", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, HomeActivity_PGA.class));
            activity.finishAffinity();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login Response Getting Null"));
            // When b is null, getMessage throws and the generic message is shown instead.
            try {
                activity.showSnackbar(response.b.getMessage());
            } catch (Exception e) {
                activity.showSnackbar("Something went wrong please try again");
            }
        }
        // Whatever the outcome, the controls are re-enabled. Visibility 0 is VISIBLE and 8 is
        // GONE, the same state that a sets.
        activity.binding.rootLayout.setClickable(true);
        activity.binding.primaryButton.setClickable(true);
        activity.binding.secondaryButton.setClickable(true);
        activity.binding.progressView.setVisibility(0);
        activity.binding.formView.setVisibility(8);
    }

    public final FirstScreenActivity_PGA activity;

    public LoginResponseCallback(FirstScreenActivity_PGA activity) {
        this.activity = activity;
    }
}
