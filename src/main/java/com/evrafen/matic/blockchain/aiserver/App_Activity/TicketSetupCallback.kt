/*
 * Handles the first load of a ticket's messages on the ViewTickety_PGA screen. A "User not found."
 * reply clears the stored session and restarts the app at FirstScreenActivity_PGA. A reply with
 * messages appends them to activity.messages, then builds the RecyclerView's layout manager and a
 * new ChatMessageAdapter over that list. The adapter is stored in activity.messageAdapter, the
 * property that TicketMessagesCallback reads and refills after each send. The loading dialog is
 * dismissed on every outcome.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.util.Log
import com.evrafen.matic.blockchain.aiserver.App_Adapters.ChatMessageAdapter
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import androidx.recyclerview.widget.LinearLayoutManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketSetupCallback(val activity: ViewTickety_PGA) :
    Callback<UserQueryMessageResponse> {
    override fun onFailure(call: Call<UserQueryMessageResponse>, t: Throwable) {
        // A failure only informs the user; the list and the adapter are left as they were.
        Log.i("AdminViewTicket", "getQueryMessages onFailure: ${t.message}")

        activity.showSnackbar("Something went wrong please try again")
        activity.dismissLoadingDialog()
    }

    override fun onResponse(
        call: Call<UserQueryMessageResponse>,
        response: Response<UserQueryMessageResponse>
    ) {
        // Null for an unsuccessful HTTP status, which is handled by the else branch below.
        val userQueryMessageResponse: UserQueryMessageResponse? =
            response.body()
        try {
            if (userQueryMessageResponse != null) {
                if (userQueryMessageResponse.message != null) {
                    if (userQueryMessageResponse.message
                            .equals("User not found.")
                    ) {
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
                        val intent = Intent(
                            activity,
                            FirstScreenActivity_PGA::class.java
                        )
                        activity.startActivity(intent)
                        activity.finishAffinity()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When data is present but messages is null, the setup is skipped entirely and no snackbar
        // appears, so no adapter is attached.
        if (userQueryMessageResponse != null && userQueryMessageResponse.data != null) {
            if (userQueryMessageResponse.data!!.messages != null) {

                // Appends rather than replaces, so anything already in activity.messages stays
                // ahead of the server list.
                activity.messages.addAll(userQueryMessageResponse.data!!.messages!!)

                val layoutManager = LinearLayoutManager(activity)
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
                // Stacking from the end fills the view from the bottom, so a short conversation
                // sits at the bottom and the newest message is in view when the screen opens.
                layoutManager.setStackFromEnd(true)
                layoutManager.assertNotInLayoutOrScroll(null)
                if (layoutManager.reverseLayout) {
                    layoutManager.reverseLayout = false
                    layoutManager.requestLayout()
                }

                // Disable nested scrolling
                activity.messageList.isNestedScrollingEnabled = false
                // Set layout manager and adapter for RecyclerView
                activity.messageList.layoutManager = layoutManager
                // Attach the adapter to the RecyclerView
                activity.messageAdapter = ChatMessageAdapter(activity, activity.messages)
                activity.messageList.adapter =
                    activity.messageAdapter
            }
        } else {
            // raw().message is the HTTP status text, logged so an error status can be told apart
            // from an empty body.
            Log.i("AdminViewTicket", "getQueryMessages onResponse: " + response.raw().message)
            // Handle the case where the response body or its data is null
            activity.showSnackbar("Something went wrong please try again")
        }

        // Runs after every response path, including the sign-out branch.
        activity.dismissLoadingDialog()
    }
}
