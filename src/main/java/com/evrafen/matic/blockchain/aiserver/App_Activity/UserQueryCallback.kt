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
import retrofit2.a0
import retrofit2.b
import retrofit2.d

class UserQueryCallback(val activity: CustomerSupportActivity_PGA) : d<UserQueryDataResponse?> {

    @SuppressLint("LongLogTag")
    override fun a(t: Throwable) {

        Log.i(activity.tag, "getUserQuery onFailure : " + t.message)
        activity.showError("Something went wrong please try again")
        activity.dismissProgress()
    }

    override fun b(call: b<UserQueryDataResponse?>, response: a0<UserQueryDataResponse?>) {

        try {
            if (response.b != null && response.b!!.message != null && response.b!!.message == "User not found.") {
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.saveUserToken(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.saveUserName(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.saveUserEmail(null)
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = SharedPreferencesManager()
                }
                SharedPreferencesManager.instance!!.setLoggedIn(true)
                val logoutIntent = Intent(activity, FirstScreenActivity_PGA::class.java)
                activity.startActivity(logoutIntent)
                activity.finishAffinity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response.b != null && response.b!!.data != null) {
            activity.categories.clear()
            activity.queries.clear()
            activity.queries.addAll(response.b!!.data!!.queries)
            activity.categories.addAll(response.b!!.data!!.categories)

            if (response.b!!.data!!.queries != null) {
                val layoutManager = LinearLayoutManager(1)
                layoutManager.l1(LinearLayoutManager.VERTICAL)
                activity.queriesRecycler.setLayoutManager(layoutManager)

                activity.queryAdapter = CustomerQueryAdapter(activity, activity.queries, activity)
                activity.queriesRecycler.setAdapter(activity.queryAdapter)

                if (activity.queries == null || activity.queries!!.size == 0) {
                    activity.queriesLayout.visibility = View.GONE
                    activity.queriesRecycler.visibility = View.GONE
                } else {
                    activity.queriesLayout.visibility = View.VISIBLE
                    activity.queriesRecycler.visibility = View.VISIBLE
                }
            }
            if (response.b!!.data!!.categories != null) {
                if (activity.categorySpinner != null) {
                    val adapter = ArrayAdapter(activity, R.layout.sppiner_item, activity.categories)
                    adapter.setDropDownViewResource(R.layout.sppiner_item1)
                    activity.categorySpinner.setAdapter(adapter)
                }
                activity.categorySpinner.setOnItemSelectedListener(CustomerSupportSpinnerListener(activity))
            }
        } else {
            activity.showError("Something went wrong please try again")
        }
        activity.dismissProgress()
    }
}
