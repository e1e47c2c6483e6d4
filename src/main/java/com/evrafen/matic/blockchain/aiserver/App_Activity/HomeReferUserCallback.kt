/*
 * Stores the refer-user reply fetched for the home screen. The "User not found." message triggers
 * the same logout as the other callbacks: it wipes saved login, user info and refer data, then
 * restarts at the first screen. Otherwise nothing is shown, and the reply can only update the
 * stored refer data.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetReferUser.GetReferUserResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeReferUserCallback(
    private val homeActivity: HomeActivity_PGA
) : Callback<GetReferUserResponse?> {
    override fun onResponse(call: Call<GetReferUserResponse?>, response: Response<GetReferUserResponse?>) {
        // A null body, for example from a non-2xx status, never equals the message, so neither the
        // logout nor the store below runs.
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
                val intent = Intent(homeActivity, FirstScreenActivity_PGA::class.java)
                homeActivity.startActivity(intent)
                homeActivity.finishAffinity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only a reply with referUser overwrites the stored refer data, and the whole body is
        // saved, not just referUser. Apart from the logout path, any other reply leaves the saved
        // value as it was.
        if (response.body()?.referUser != null) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            SharedPreferencesManager.instance!!.setReferData(response.body())
        }
    }

    /**
     * A failed call is ignored: nothing is shown and stored refer data stays unchanged.
     */
    override fun onFailure(call: Call<GetReferUserResponse?>, t: Throwable) {}
}
