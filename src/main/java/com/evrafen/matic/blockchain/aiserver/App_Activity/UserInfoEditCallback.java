/*
 * Handles the server's reply to a profile edit on the user details screen. When the reply carries
 * data, it starts a new user-info request whose answer goes to a UserInfoCallback for the same
 * activity. It then copies the returned first name, email and mobile into the form without waiting
 * for that request. A missing body, missing data or a network failure all end in onFailure, which
 * shows a snackbar, makes save clickable again and hides the loader.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;

import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfoEdit.UserInfoEditResponse;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;

import java.util.HashMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the result of a profile edit. It refreshes the stored user info and shows the returned
 * values in the form.
 */
public final class UserInfoEditCallback implements Callback<UserInfoEditResponse> {
    /**
     * The screen whose binding and snackbar both outcomes update; it is held until the call
     * finishes.
     */
    public final UserDetailsActivityy_PGA userDetailsActivity;

    public UserInfoEditCallback(UserDetailsActivityy_PGA userDetailsActivity) {
        this.userDetailsActivity = userDetailsActivity;
    }

    @Override
    public void onResponse(Call<UserInfoEditResponse> call, Response<UserInfoEditResponse> response) {
        // Null data is handled as a failure: a snackbar, and the form is usable again. The form
        // fields keep whatever they held.
        if (response.body() == null || response.body().getData() == null) {
            // Passing null is fine here because onFailure never reads the throwable.
            onFailure(call, null);
            return;
        }

        // The info is fetched again so the stored user data follows the edit. The fields below are
        // filled from the edit response without waiting for that fetch.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", "7");
        // The user key is read from HomeActivity_PGA's static field at the moment the request is
        // built.
        params.put("user_key", HomeActivity_PGA.userKey);
        // This uses the primary service and the token held in AppState, so two callbacks end up
        // updating the same screen.
        RetrofitServiceFactory.createPrimaryService().getUserInfo(params, AppState.token)
                .enqueue(new UserInfoCallback(userDetailsActivity));

        // The form is filled even if the user-info request started above later fails.
        userDetailsActivity.binding.fullNameInput.setText(response.body().getData().getFirstName());
        userDetailsActivity.binding.emailInput.setText(response.body().getData().getEmail());
        userDetailsActivity.binding.countryText.setText(response.body().getData().getMobile());
    }

    /**
     * Restores the form so the user can try again: save becomes clickable, retry is shown and the
     * progress bar is hidden.
     */
    @Override
    public void onFailure(Call<UserInfoEditResponse> call, Throwable t) {
        userDetailsActivity.showSnackbar("Something Wrong");

        userDetailsActivity.binding.goButton.setClickable(true);
        userDetailsActivity.binding.goImage.setVisibility(View.VISIBLE);

        userDetailsActivity.binding.loaderAnimation.setVisibility(View.GONE);
    }
}
