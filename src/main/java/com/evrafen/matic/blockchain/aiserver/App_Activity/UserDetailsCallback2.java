package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfoEdit.UserInfoEditResponse;
import com.evrafen.matic.blockchain.aiserver.App_Utils.ApiClient;

import java.util.HashMap;

/**
 * Handles the result of a profile edit. It refreshes the stored user info and shows the returned
 * values in the form.
 */
public final class UserDetailsCallback2 implements retrofit2.d<UserInfoEditResponse> {
    public final UserDetailsActivityy_PGA userDetailsActivity;

    public UserDetailsCallback2(UserDetailsActivityy_PGA userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void b(retrofit2.b<UserInfoEditResponse> call, retrofit2.a0<UserInfoEditResponse> response) {
        // Null data only shows a snackbar. The form fields keep whatever they held.
        if (response.b == null || response.b.getData() == null) {
            userDetailsActivity.showSnackbar("Something Wrong");
            return;
        }

        // The info is fetched again so the stored user data follows the edit. The fields below are
        // filled from the edit response without waiting for that fetch.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "7");
        params.put("user_key", HomeActivity_PGA.userKey);
        ApiClient.getApiService().getUserInfo(params, com.facebook.internal.security.b.g_3)
                .b(new UserInfoCallback(userDetailsActivity));

        userDetailsActivity.binding.nameField.setText(response.b.getData().getName());
        userDetailsActivity.binding.emailField.setText(response.b.getData().getEmail());
        userDetailsActivity.binding.mobileField.setText(response.b.getData().getMobile());
    }

    /**
     * Restores the form so the user can try again: save becomes clickable, retry is shown and the
     * progress bar is hidden.
     */
    @Override
    public void a(Throwable t) {
        userDetailsActivity.showSnackbar("Something Wrong");

        userDetailsActivity.binding.saveButton.setClickable(true);
        userDetailsActivity.binding.retryButton.setVisibility(View.VISIBLE);

        userDetailsActivity.binding.progressBar.setVisibility(View.GONE);
    }
}
