/*
 * Retrofit callback for the signup request on the first screen. A response with a successful,
 * data-bearing body is saved through the shared preferences singleton, a toast confirms it and the
 * activity switches to login mode. Any other response is reported to Crashlytics and shown in a
 * snackbar, and network failures show the error's localized message. Every path ends by putting
 * the form back to idle: go image visible, loader hidden, and the go button, country picker and
 * sign-up text clickable again.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Signup.SignupResponse;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.databinding.BaseSignUpBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SignupCallback implements Callback<SignupResponse> {
    private final FirstScreenActivity_PGA activity;

    public SignupCallback(FirstScreenActivity_PGA activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SignupResponse> call, Throwable t) {
        // The throwable's localized message goes straight to the snackbar, and nothing is saved on
        // this path.
        activity.showSnackbar(t.getLocalizedMessage());
        BaseSignUpBinding baseSignUpBinding = activity.binding ;
        baseSignUpBinding.goImage.setVisibility(View.VISIBLE);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.lottieLoader.setVisibility(View.GONE);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.btnGo.setClickable(true);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.txtCountryPicker.setClickable(true);
        activity.binding.txtSignUpBtn.setClickable(true);
    }

    @Override
    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
        // Success needs a non-null body, non-null data and getSuccess() true; anything else goes to
        // the error branch.
        if (response.body() != null && response.body().data != null && response.body().getSuccess()) {
            // Creates the static instance on demand so the save below never runs against a null
            // singleton.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = new SharedPreferencesManager();
            }
            SharedPreferencesManager.instance.saveSignupResponse(response.body());
            Toast.makeText(activity, "Account Created Successfully", Toast.LENGTH_SHORT).show();
            activity.setLoginMode(true);
        } else {
            // The same "Getting Null" exception is recorded whether the body was null or only
            // reported failure.
            FirebaseCrashlytics.getInstance().recordException(new Exception("SignUp Response Getting Null"));
            try {
                // If the body is null this throws, and the catch shows the generic message instead.
                activity.showSnackbar(String.valueOf(response.body().getMessage()));
            } catch (Exception e) {
                activity.showSnackbar("Something went wrong please try again");
            }
        }
        // Runs after both branches, so the form is re-enabled on success as well as on error, the
        // same as in onFailure.
        BaseSignUpBinding baseSignUpBinding = activity.binding;
        baseSignUpBinding.goImage.setVisibility(View.VISIBLE);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.lottieLoader.setVisibility(View.GONE);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.btnGo.setClickable(true);
        baseSignUpBinding = activity.binding;
        baseSignUpBinding.txtCountryPicker.setClickable(true);
        activity.binding.txtSignUpBtn.setClickable(true);
    }
}
