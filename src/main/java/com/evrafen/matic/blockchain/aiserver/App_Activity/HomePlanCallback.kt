/*
 * Handles the reply to the home screen's plan request. A "User not found." message clears the
 * saved login, user info and refer data, marks the session logged out, opens the first screen and
 * calls finishAffinity. A reply with data has its plan list cached as JSON under plan_list before
 * the activity is asked for the current plan. Any reply without data falls back to the free plan,
 * both in AppState and on screen. A failed call only hides loading and shows the error snackbar.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.util.Log
import com.evrafen.matic.blockchain.aiserver.AppState
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomePlanCallback(private val homeActivity: HomeActivity_PGA
) : Callback<PlanResponse?> {

    /**
     * A null body, which Retrofit gives for a non-2xx status, never equals the message, so it
     * skips the logout and reaches the else branch below.
     */
    override fun onResponse(call: Call<PlanResponse?>, response: Response<PlanResponse?>) {
        try {
            // The server no longer knows this account: clear the stored session and go back to the first screen
            if (response.body()?.message == "User not found.") {
                // Each use first creates the shared SharedPreferencesManager instance if none
                // exists yet, so the !! that follows does not meet null.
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
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getCurrentPlan, called after the write, already reads the new list.
        if (response.body()?.data != null) {
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val preferencesManager = SharedPreferencesManager.instance!!
            val planList = response.body()!!.data
            // Store all plans as JSON
            preferencesManager.preferences.edit()
                .putString("plan_list", SharedPreferencesManager.getGson().toJson(planList)).apply()

            homeActivity.getCurrentPlan()
        } else {
            // This branch covers a missing body as well as a body without data. Loading is hidden
            // and the plan name and id are reset to the values set here.
            homeActivity.hideLoading()
            AppState.planName = "Free Plan"
            AppState.planId = 11
            homeActivity.binding!!.txtPlanName.text = "Free Plan"
            HomeActivity_PGA.showErrorSnackbar(homeActivity)
        }
    }

    /**
     * Retrofit calls this for a transport error or a body it cannot convert. AppState and the
     * shown plan name are left as they were.
     */
    override fun onFailure(call: Call<PlanResponse?>, t: Throwable) {
        homeActivity.hideLoading()
        Log.i(homeActivity.logTag, "onFailure : GetPlanForCurrent ")
        HomeActivity_PGA.showErrorSnackbar(homeActivity)
    }
}
