/*
 * Applies one page of withdrawal history returned by a Retrofit call to the owning activity. A
 * "User not found." message clears the stored login, user and refer data, marks the user logged
 * out and restarts at the first screen. Otherwise, items on the page whose ids are not already
 * shown are appended to the activity's historyItems, and the adapter's paging fields are set from
 * isNextPage. Both the response and failure paths dismiss the progress dialog and switch between
 * the list and the no-data layout.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryItem
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager

/**
 * page is the page number that was requested; when more pages exist, page + 1 becomes the
 * adapter's next paginationCounter.
 */
class WithdrawalHistoryCallback(val activity: WithdrawalHistoryActivityy_PGA, val page: Int) :
    retrofit2.Callback<WithdrawalHistoryResponse> {


    /**
     * Handles a withdrawal history page from the server. An unknown user is signed out and sent
     * back to the first screen; otherwise new items are merged into the list and paging is updated.
     *
     * @param call the request that was made
     * @param response the server response
     */
    override fun onResponse(
        call: retrofit2.Call<WithdrawalHistoryResponse>,
        response: retrofit2.Response<WithdrawalHistoryResponse>
    ) {
        var body = response.body()
        var pageItems = listOf<WithdrawalHistoryItem>()
        try {
            // The sign-out branch does not return, so handling continues below; with the activity
            // now finishing, the isFinishing check sends it to showErrorSnackbar.
            if (response.body()?.message != null) {
                if (response.body()!!.message == "User not found.") {
                    // Before each call, the singleton is checked again and created if it is null.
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
                    val intent = Intent(activity, FirstScreenActivity_PGA::class.java)
                    activity.startActivity(intent)
                    activity.finishAffinity()
                }
            }
        } catch (ex: Exception) {
            // An exception during sign-out is only printed, and page handling still runs.
            ex.printStackTrace()
        }


        activity.removePageIndicator()
        activity.removeRefreshRow()
        // A destroyed or finishing activity gets only the snackbar; its list and paging are left
        // as they are.
        if (activity.isDestroyed || activity.isFinishing) {
            WithdrawalHistoryActivityy_PGA.showErrorSnackbar(activity)
        } else if (response.body()?.data != null) {
            body = response.body()
            // With a null isNextPage, neither the list nor paging changes, but visibility and the
            // progress dialog are still updated below.
            if (body!!.data?.isNextPage != null) {
                val hasMore = body.data?.isNextPage
                if (body.data != null && body.data!!.withdrawHistory.size > 0) {
                    activity.adapter.loading = false
                    pageItems = body.data!!.withdrawHistory
                    // Deduplicates by id; for example, if ids 1, 2 and 3 are shown and the page
                    // brings 3 and 4, newList holds only 4.
                    val filteredHistoryList = filterHistoryList(activity.historyItems, pageItems)
                    val newList = ArrayList(filteredHistoryList)

                    // On page 1, a page whose items are all already shown ends the load through
                    // finishPageLoad; on later pages such a page adds nothing and reports an empty
                    // range.
                    if (page == 1) {
                        if (newList.size > 0) {
                            activity.historyItems.addAll(newList)
                            // The start position is itemCount minus the added count, read after
                            // addAll; with itemCount 10 and 3 new items, positions 7 to 9 are
                            // reported.
                            activity.adapter.notifyItemRangeInserted(activity.adapter.itemCount - newList.size, newList.size)
                        } else {
                            WithdrawalHistoryActivityy_PGA.finishPageLoad(activity, page, hasMore!!)
                        }
                    } else {
                        activity.historyItems.addAll(newList)
                        activity.adapter.notifyItemRangeInserted(activity.adapter.itemCount - newList.size, newList.size)
                    }
                } else {
                    // An empty page ends the load for this page with the server's isNextPage flag.
                    WithdrawalHistoryActivityy_PGA.finishPageLoad(activity, page, hasMore!!)
                }
                // Requesting page 2 with more pages pending sets paginationCounter to 3.
                if (hasMore!!) {
                    Log.i(activity.TAG, "Has more data")
                    activity.adapter.paginationCounter = page + 1
                    activity.adapter.startPaging = true
                } else {
                    activity.adapter.startPaging = false
                    activity.removePageIndicator()
                    activity.removeRefreshRow()
                    if (!activity.hasData) {
                        val lastPageList = ArrayList<WithdrawalHistoryItem>()
                        if (lastPageList.size > 0) {
                            activity.historyItems.addAll(lastPageList)
                            activity.adapter.notifyItemInserted(activity.adapter.itemCount)
                            activity.hasData = true
                        }
                    }
                    // After the last page, hasData is true whatever the branch above did.
                    activity.hasData = true
                }


            }
        } else {
            WithdrawalHistoryActivityy_PGA.showErrorSnackbar(activity)
        }
        // Visibility depends only on whether historyItems has entries, whichever branch ran above.
        if (activity.historyItems.isNotEmpty()) {
            activity.binding!!.recyclerView.visibility = View.VISIBLE
            activity.binding!!.noDataLayout.visibility = View.GONE
        } else {
            activity.binding!!.recyclerView.visibility = View.GONE
            activity.binding!!.noDataLayout.visibility = View.VISIBLE
        }
        activity.dismissProgressDialog()
    }

    /**
     * Returns the items of [secondList] whose id is not already present in [firstList].
     *
     * @param firstList the items already shown
     * @param secondList the newly received items
     *
     * @return the new items that are not yet shown
     */
    private fun filterHistoryList(firstList: ArrayList<WithdrawalHistoryItem>, secondList: List<WithdrawalHistoryItem>): ArrayList<WithdrawalHistoryItem> {
        // Linear scan of firstList for each new item; secondList's order is kept, null entries in
        // firstList are skipped by the safe call, and repeats within secondList are all kept.
        val filteredList = ArrayList<WithdrawalHistoryItem>()
        for (newItem in secondList) {
            val newItemId = newItem.id
            var found = false
            for (historyItem in firstList) {
                if (historyItem?.id == newItemId) {
                    found = true
                    break
                }
            }
            if (!found) {
                filteredList.add(newItem)
            }
        }
        return filteredList
    }

    /**
     * Called when the request fails: shows the no-data layout, hides the progress and
     * updates paging for the requested page.
     *
     * @param t the failure cause
     */
    override fun onFailure(call: retrofit2.Call<WithdrawalHistoryResponse>, t: Throwable) {
        // A failure hides the list even if earlier pages are shown, then ends the load with
        // hasMore true so paging can be retried.
        activity.binding!!.recyclerView.visibility = View.GONE
        activity.binding!!.noDataLayout.visibility = View.VISIBLE
        activity.dismissProgressDialog()
        WithdrawalHistoryActivityy_PGA.finishPageLoad(activity, page, true)
    }
}
