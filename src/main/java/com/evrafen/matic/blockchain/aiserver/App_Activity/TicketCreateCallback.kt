/*
 * Handles the Retrofit reply to a ticket-creation request from CustomerSupportActivity_PGA and
 * writes the result straight into that activity's fields and views. A body whose message is "User
 * not found." ends the session and leaves the screen. Any other non-null body counts as success,
 * and the ticket list adapter is refilled from the query list in the reply. A null body and a
 * transport failure both reset the form and show a snackbar. After handling, both callbacks post a
 * CustomerSupportDismissTask to the main looper.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryCreate.UserQueryCreateResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketCreateCallback(val activity: CustomerSupportActivity_PGA) :
    Callback<UserQueryCreateResponse> {
    override fun onResponse(
        call: Call<UserQueryCreateResponse>,
        response: Response<UserQueryCreateResponse>
    ) {

        // The try covers only reading the message; an exception here is printed and control falls
        // through to the handling below.
        try {
            if (response.body() != null) {
                // "User not found." wipes the session, marks the user signed out, and
                // restarts at FirstScreenActivity_PGA. finishAffinity closes the activities in
                // this task, and nothing below runs, as no ticket was created.
                when (response.body()!!.message) {
                    "User not found." -> {
                        if (null == SharedPreferencesManager.instance)
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        SharedPreferencesManager.instance.saveUserInfo(null)
                        if (null == SharedPreferencesManager.instance)
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        SharedPreferencesManager.instance.setReferData(null)
                        if (null == SharedPreferencesManager.instance)
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        SharedPreferencesManager.instance.setLoginData(null)
                        if (null == SharedPreferencesManager.instance)
                            SharedPreferencesManager.instance = SharedPreferencesManager()
                        SharedPreferencesManager.instance.setLoggedOut(true)
                        activity.startActivity(
                            Intent(
                                activity,
                                FirstScreenActivity_PGA::class.java
                            )
                        )
                        activity.finishAffinity()
                        return
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The message text is not checked here, so any non-null body other than the sign-out case
        // is treated as a created ticket.
        if (response.body() != null) {
            Toast.makeText(activity, "Your Ticket Created", Toast.LENGTH_SHORT).show()
            // The same form reset appears in all three outcomes: title and description cleared,
            // encodedImage emptied, preview hidden and upload button shown again.
            activity.titleInput.text.clear()
            activity.descriptionInput.text.clear()
            activity.encodedImage = ""
            activity.imageLayout.visibility = View.GONE
            activity.uploadButton.visibility = View.VISIBLE
            // queryAdapter must already be set, since the !! throws otherwise. The adapter's list
            // is replaced by the reply's query list rather than appended to, so the reply decides
            // the whole displayed list.
            val adapter = activity.queryAdapter!!
            val list = response.body()!!.query
            adapter.queries.clear()
            adapter.queries.addAll(list)
            adapter.notifyDataSetChanged()
            // The list and its heading become visible the first time a successful reply finds the
            // list hidden. Later replies leave them as they are.
            if (activity.ticketRecyclerView.visibility == View.GONE) {
                activity.ticketRecyclerView.visibility = View.VISIBLE
                activity.listTextView.visibility = View.VISIBLE
                activity.listTextView.visibility = View.VISIBLE
            }
        } else {
            activity.titleInput.text.clear()
            activity.descriptionInput.text.clear()
            activity.encodedImage = ""
            activity.imageLayout.visibility = View.GONE
            activity.uploadButton.visibility = View.VISIBLE
            try {
                activity.showSnackbar(response.body()!!.message)
            } catch (e: Exception) {
                activity.showSnackbar("Something went wrong please try again")
            }
        }
        // Posting defers the task to the main looper until after this callback returns, instead of
        // running it inline.
        Handler(Looper.getMainLooper()).post(CustomerSupportDismissTask(activity))
    }

    override fun onFailure(call: Call<UserQueryCreateResponse>, t: Throwable) {
        // The throwable's message goes only to the log. The user sees fixed text.
        Log.i(activity.logTag, "goToNextScreen onFailure : " + t.message)
        activity.showSnackbar("Something went wrong please try again")
        activity.titleInput.text.clear()
        activity.descriptionInput.text.clear()
        activity.encodedImage = ""
        activity.imageLayout.visibility = View.GONE
        activity.uploadButton.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).post(CustomerSupportDismissTask(activity))
    }
}
