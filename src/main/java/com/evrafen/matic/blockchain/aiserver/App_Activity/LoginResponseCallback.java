package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Login.LoginResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback<LoginResponse> {
    /**
     * onFailure handles a thrown error: the controls become clickable again and the Throwable's localized
     * message is shown.
     */
    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        activity.binding.txtCountryPicker.setClickable(true);
        activity.binding.txtLoginBtn.setClickable(true);
        activity.binding.txtForgetPasswordLogin.setClickable(true);
        activity.binding.btnGo.setClickable(true);
        activity.binding.goImage.setVisibility(View.VISIBLE);
        activity.binding.lottieLoader.setVisibility(View.GONE);
        activity.showSnackbar(t.getLocalizedMessage());
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

        // Success needs the body, its loginData and isSuccess() all to hold; anything else goes to the
        // error branch.
        if (response.body() != null && response.body().loginData != null && response.body().isSuccess()) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            // Login data is saved and the login flag cleared before home opens. finishAffinity
            // then closes this activity and those below it in the task, so back does not return
            // here.
            SharedPreferencesManager.instance.setLoginData(response.body());
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            SharedPreferencesManager.instance.setLoggedOut(false);
            Toast.makeText(activity, "Login SuccessFully", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, HomeActivity_PGA.class));
            activity.finishAffinity();
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Login Response Getting Null"));
            // When the body is null, getMessage throws and the generic message is shown instead.
            try {
                activity.showSnackbar(response.body().getMessage());
            } catch (Exception e) {
                activity.showSnackbar("Something went wrong please try again");
            }
        }
        // Whatever the outcome, the controls are re-enabled: the same state that onFailure sets.
        activity.binding.txtCountryPicker.setClickable(true);
        activity.binding.txtLoginBtn.setClickable(true);
        activity.binding.txtForgetPasswordLogin.setClickable(true);
        activity.binding.btnGo.setClickable(true);
        activity.binding.goImage.setVisibility(View.VISIBLE);
        activity.binding.lottieLoader.setVisibility(View.GONE);
    }

    public final FirstScreenActivity_PGA activity;

    public LoginResponseCallback(FirstScreenActivity_PGA activity) {
        this.activity = activity;
    }
}
