package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.statistics.data.cloud.LiteCoin_Retrofit_Response_Class.Logout.LogoutResponse;

/**
 * Result handler for the reset-link request. Every path re-enables the form and swaps the progress
 * bar back to the send label.
 */
public final class LogoutCallback implements retrofit2.d<LogoutResponse> {
    public final UserForgetPasswordActivityy_PGA activity;

    public LogoutCallback(UserForgetPasswordActivityy_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Throwable e) {
        this.activity.binding.emailInput.setText("");
        this.activity.binding.sendButton.setClickable(true);
        this.activity.binding.backButton.setClickable(true);
        this.activity.binding.sendLabel.setVisibility(0);
        this.activity.binding.progressBar.setVisibility(8);
        this.activity.showSnackbar("Something went wrong please try again");
    }

    @Override
    public final void b(retrofit2.b<LogoutResponse> call, retrofit2.a0<LogoutResponse> response) {
        // If response.b is null, getMessage throws and the catch shows the generic message
        // instead.
        if (response.b == null || !response.b.getStatus()) {
            try {
                this.activity.showSnackbar(response.b.getMessage());
            } catch (Exception e) {
                this.activity.showSnackbar("Something went wrong please try again");
            }
        } else {
            try {
                UserForgetPasswordActivityy_PGA.showSuccessSnackbar(this.activity, response.b.getMessage());
            } catch (Exception e) {
                UserForgetPasswordActivityy_PGA.showSuccessSnackbar(this.activity, "Check Email In Spam List. \nPassword Reset Link sent.");
            }
        }
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        this.activity.binding.sendButton.setClickable(true);
        this.activity.binding.backButton.setClickable(true);
        this.activity.binding.emailInput.setText("");
        this.activity.binding.sendLabel.setVisibility(0);
        this.activity.binding.progressBar.setVisibility(8);
    }
}
