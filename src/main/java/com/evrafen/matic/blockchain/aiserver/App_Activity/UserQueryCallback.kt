/*
 * Handles the server's reply listing the user's support queries and query categories for
 * CustomerSupportActivity_PGA. A "User not found." message wipes the stored session and restarts
 * at FirstScreenActivity_PGA. Otherwise the activity's queries and categories lists are replaced
 * with the server's lists. The ticket RecyclerView then gets a fresh vertical layout and a
 * CustomerQueryAdapter, and the category spinner gets an ArrayAdapter and a
 * CustomerSupportSpinnerListener. Every outcome ends by dismissing the loading dialog, and
 * failures show a retry snackbar.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrafen.matic.blockchain.aiserver.App_Adapters.CustomerQueryAdapter
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryData.UserQueryDataResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import com.evrafen.matic.blockchain.aiserver.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserQueryCallback(val activity: CustomerSupportActivity_PGA) : Callback<UserQueryDataResponse?> {

    @SuppressLint("LongLogTag")
    override fun onFailure(call: Call<UserQueryDataResponse?>, t: Throwable) {

        Log.i(activity.logTag, "getUserQuery onFailure : " + t.message)
        activity.showSnackbar("Something went wrong please try again")
        activity.dismissLoadingDialog()
    }

    override fun onResponse(call: Call<UserQueryDataResponse?>, response: Response<UserQueryDataResponse?>) {

        try {
            // Errors while wiping the session are only printed, and the list handling below still
            // runs.
            if (response.body() != null && response.body()!!.message != null && response.body()!!.message == "User not found.") {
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
                val logoutIntent = Intent(activity, FirstScreenActivity_PGA::class.java)
                activity.startActivity(logoutIntent)
                activity.finishAffinity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response.body() != null && response.body()!!.data != null) {
            // Both lists are cleared before refilling, so a repeated request replaces the shown
            // data instead of adding to it.
            activity.categories.clear()
            activity.queries.clear()
            activity.queries.addAll(response.body()!!.data!!.query)
            activity.categories.addAll(response.body()!!.data!!.category)

            if (response.body()!!.data!!.query != null) {
                val layoutManager = LinearLayoutManager(activity)
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                activity.ticketRecyclerView.setLayoutManager(layoutManager)

                // The adapter is built over activity.queries itself, so it shows that list and not
                // a copy of it.
                activity.queryAdapter = CustomerQueryAdapter(activity, activity.queries, activity)
                activity.ticketRecyclerView.setAdapter(activity.queryAdapter)

                // An empty query list hides both the list title and the list.
                if (activity.queries == null || activity.queries!!.size == 0) {
                    activity.listTextView.visibility = View.GONE
                    activity.ticketRecyclerView.visibility = View.GONE
                } else {
                    activity.listTextView.visibility = View.VISIBLE
                    activity.ticketRecyclerView.visibility = View.VISIBLE
                }
            }
            if (response.body()!!.data!!.category != null) {
                if (activity.categorySpinner != null) {
                    // The closed spinner uses sppiner_item, and its open list uses sppiner_item1.
                    val adapter = ArrayAdapter(activity, R.layout.sppiner_item, activity.categories)
                    adapter.setDropDownViewResource(R.layout.sppiner_item1)
                    activity.categorySpinner.setAdapter(adapter)
                }
                // The selection listener is attached after the adapter, so it is set only once the
                // categories are in place.
                activity.categorySpinner.setOnItemSelectedListener(CustomerSupportSpinnerListener(activity))
            }
        } else {
            // A missing body or data leaves the lists as they were and only shows the snackbar.
            activity.showSnackbar("Something went wrong please try again")
        }
        // Runs on every reply path, including after a logout redirect.
        activity.dismissLoadingDialog()
    }
}
