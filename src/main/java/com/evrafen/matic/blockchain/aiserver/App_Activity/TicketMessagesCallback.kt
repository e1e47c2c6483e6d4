/*
 * Handles the server reply after a message is sent from the ViewTickety_PGA ticket screen. Every
 * outcome clears the message input and closes the sending dialog. A "User not found." reply first
 * clears the stored session and restarts the app at FirstScreenActivity_PGA. A reply carrying
 * messages replaces the whole adapter list with the server's copy of the conversation. It refills
 * activity.messageAdapter, the same property that TicketSetupCallback assigns when the ticket
 * first loads.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageItem
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.UserQueryResponse.UserQueryMessage.UserQueryMessageResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TicketMessagesCallback(val activity: ViewTickety_PGA) :
    Callback<UserQueryMessageResponse> {
    /**
     * On a network or conversion failure the typed text is discarded here as well, not kept for a
     * retry.
     */
    override fun onFailure(call: Call<UserQueryMessageResponse>, t: Throwable) {
        activity.messageInput.text?.clear()
        activity.showSnackbar("Something went wrong please try again")
        activity.dismissSendingDialog()
    }

    override fun onResponse(
        call: Call<UserQueryMessageResponse>,
        response: Response<UserQueryMessageResponse>
    ) {
        // Null for an unsuccessful HTTP status, which leads to the snackbar branch below.
        val userQueryMessageResponse: UserQueryMessageResponse? =
            response.body()
        try {
            if (userQueryMessageResponse != null) {
                if (userQueryMessageResponse.message != null) {
                    // Exact, case-sensitive match on the server's text.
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
        // Cleared before the data is examined, so even a failed reply empties the input.
        activity.messageInput.text?.clear()
        if (userQueryMessageResponse != null && userQueryMessageResponse.data != null) {
            // When data is present but messages is null, the method ends quietly: the list does
            // not change, no snackbar appears, and only the dialog is dismissed.
            if (userQueryMessageResponse.data!!.messages != null) {
                // Update the RecyclerView with the new list of messages
                try {
                    val newMessages: ArrayList<UserQueryMessageItem> =
                        userQueryMessageResponse.data!!.messages!!
                    val messageAdapter = activity.messageAdapter
                    // Clearing and then adding all makes the server reply the single source of the
                    // list, so a reply of 5 messages leaves exactly 5 rows whatever was shown
                    // before.
                    messageAdapter.messages.clear()
                    messageAdapter.messages.addAll(newMessages)
                    messageAdapter.notifyDataSetChanged()
                    // Scroll to the bottom of the RecyclerView
                    activity.messageList.smoothScrollToPosition(activity.messageAdapter.itemCount)
                } catch (e: Exception) {
                    // Any exception while swapping the list, including one from reading the
                    // adapter, ends here instead of crashing the screen.
                    activity.showSnackbar("Something went wrong please try again")
                }
            }
        } else {
            // Handle the case where the response body or its data is null
            activity.showSnackbar("Something went wrong please try again")
        }
        // Reached on every response path, including after the sign-out branch.
        activity.dismissSendingDialog()
    }
}
