/*
 * Fills the user details screen from the user-info reply. A "User not found." message logs the
 * user out as the other callbacks do, clearing saved session data and returning to the first
 * screen. A reply with data writes name, email and country into the form and saves the reply as
 * the stored user info. A missing body or missing data, like a failed call, shows a Something
 * Wrong snackbar, and the progress dialog is closed after each reply and each failure.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserInfo.UserInfoResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoCallback(private val userDetailsActivity: UserDetailsActivityy_PGA
) : Callback<UserInfoResponse?> {

    /**
     * A null body, as Retrofit gives for a non-2xx status, skips the logout check and falls
     * through to the Something Wrong snackbar.
     */
    override fun onResponse(
        call: Call<UserInfoResponse?>,
        response: Response<UserInfoResponse?>
    ) {
        try {
            // The server no longer knows this account: clear the stored session and go back to the first screen
            if (response.body()?.message == "User not found.") {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.setLoginData(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.saveUserInfo(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.setReferData(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.setLoggedOut(true)

                val intent = Intent(userDetailsActivity, FirstScreenActivity_PGA::class.java)
                userDetailsActivity.startActivity(intent)
                userDetailsActivity.finishAffinity()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Name, email and country are shown straight from data. The whole body, not only data, is
        // then passed to saveUserInfo.
        if (response.body()?.data != null) {
            // The full-name field is filled from firstName alone.
            userDetailsActivity.binding.fullNameInput.text = response.body()!!.data!!.firstName
            userDetailsActivity.binding.emailInput.text = response.body()!!.data!!.email
            userDetailsActivity.binding.countryText.text = response.body()!!.data!!.country
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val preferencesManager = SharedPreferencesManager.instance!!
            preferencesManager.saveUserInfo(response.body())
        } else {
            userDetailsActivity.showSnackbar("Something Wrong")
        }
        // The progress dialog is closed on both branches, and onFailure does the same.
        userDetailsActivity.dismissProgressDialog()
    }

    /**
     * Called on a transport error or an unconvertible body. The form fields keep whatever they
     * showed before.
     */
    override fun onFailure(call: Call<UserInfoResponse?>, t: Throwable) {
        userDetailsActivity.showSnackbar("Something Wrong")
        userDetailsActivity.dismissProgressDialog()
    }
}
