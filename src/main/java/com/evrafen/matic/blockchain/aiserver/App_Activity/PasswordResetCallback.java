/*
 * Retrofit calls back here with the outcome of the reset-link request. A transport failure shows a
 * fixed message. A reply shows the server's message: as an error when the body is missing or its
 * status is false, and as a success otherwise. Either way the email field is cleared and the
 * buttons, icon and loader are reset, so the user can send again.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;

import com.evrafen.statistics.data.cloud.LiteCoin_Retrofit_Response_Class.Logout.LogoutResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result handler for the reset-link request. Every path re-enables the form and swaps the progress
 * bar back to the send label.
 */
public final class PasswordResetCallback implements Callback<LogoutResponse> {
    public final UserForgetPasswordActivityy_PGA activity;

    public PasswordResetCallback(UserForgetPasswordActivityy_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<LogoutResponse> call, Throwable e) {
        // The field is emptied on failure too, so the address has to be typed again for a retry.
        this.activity.binding.emailInput.setText("");
        this.activity.binding.sendResetLinkButton.setClickable(true);
        this.activity.binding.backButton.setClickable(true);
        this.activity.binding.goImage.setVisibility(View.VISIBLE);
        this.activity.binding.loaderAnimation.setVisibility(View.GONE);
        this.activity.showSnackbar("Something went wrong please try again");
    }

    @Override
    public final void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
        // If response.body() is null, getMessage throws and the catch shows the generic message
        // instead.
        if (response.body() == null || !response.body().getStatus()) {
            try {
                this.activity.showSnackbar(response.body().getMessage());
            } catch (Exception e) {
                this.activity.showSnackbar("Something went wrong please try again");
            }
        } else {
            // A success whose message cannot be read falls back to a fixed text pointing the user
            // to the spam folder.
            try {
                UserForgetPasswordActivityy_PGA.showSuccessSnackbar(this.activity, response.body().getMessage());
            } catch (Exception e) {
                UserForgetPasswordActivityy_PGA.showSuccessSnackbar(this.activity, "Check Email In Spam List. \nPassword Reset Link sent.");
            }
        }
        // Runs after the snackbar in both branches, so the form is unlocked whatever the reply
        // held.
        this.activity.binding.sendResetLinkButton.setClickable(true);
        this.activity.binding.backButton.setClickable(true);
        this.activity.binding.emailInput.setText("");
        this.activity.binding.goImage.setVisibility(View.VISIBLE);
        this.activity.binding.loaderAnimation.setVisibility(View.GONE);
    }
}
