/*
 * Handles the reply to a user-details request from UserDetailsActivityy_PGA. Whatever the outcome,
 * the Go button becomes clickable again, its icon shows and the loader is hidden. A "User not
 * found." reply clears the stored session and restarts the app at FirstScreenActivity_PGA. A reply
 * with data is cached as the user info and reported through showUpdateSuccess, and any other reply
 * shows a snackbar.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.view.View
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo.UserInfoResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDetailsCallback(val activity: UserDetailsActivityy_PGA) :
    Callback<UserInfoResponse> {
    /**
     * Re-enabling the button lets the user try again after a network or conversion failure.
     */
    override fun onFailure(call: Call<UserInfoResponse>, t: Throwable) {
        activity.binding.goButton.isClickable = true
        activity.binding.goImage.visibility = View.VISIBLE
        activity.binding.loaderAnimation.visibility = View.GONE
        activity.showSnackbar("Something Wrong")
    }

    override fun onResponse(
        call: Call<UserInfoResponse>,
        response: Response<UserInfoResponse>
    ) {
        // Null for an unsuccessful HTTP status, which leads to the snackbar at the end.
        val userInfoResponse = response.body()
        try {
            if (userInfoResponse != null) {
                if (userInfoResponse.message != null) {
                    // Exact, case-sensitive match; any other message falls through to the data
                    // check.
                    if (userInfoResponse.message.equals("User not found.")) {
                        // Clear the stored session because the account no longer exists
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        SharedPreferencesManager.instance.setLoginData(null)
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        SharedPreferencesManager.instance.saveUserInfo(null)
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        SharedPreferencesManager.instance.setReferData(null)
                        if (SharedPreferencesManager.instance == null) {
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        }
                        SharedPreferencesManager.instance.setLoggedOut(true)

                        // Navigate to the first screen
                        val intent = Intent(activity, FirstScreenActivity_PGA::class.java)
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is only printed; the caching and button reset below still run.
            e.printStackTrace()
        }

        // Cache the user info only when the response carries data
        if (userInfoResponse != null) {
            if (userInfoResponse.data != null) {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                // Stores the whole response, not only its data field.
                SharedPreferencesManager.instance.saveUserInfo(response.body())
            }
        }
        // Reset before the outcome is shown, on success and error alike, matching onFailure.
        activity.binding.goButton.isClickable = true
        activity.binding.goImage.visibility = View.VISIBLE
        activity.binding.loaderAnimation.visibility = View.GONE
        // Success only when the reply carries the saved data; a signed-out user sees no message.
        if (userInfoResponse?.data != null) {
            UserDetailsActivityy_PGA.showUpdateSuccess(activity)
        } else if (!activity.isFinishing) {
            activity.showSnackbar("Something Wrong")
        }
    }
}
