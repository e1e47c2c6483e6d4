/*
 * Handles the server's reply for one page of daily mining history shown by
 * PointHistoryActivity_PGA. A "User not found." message wipes the saved session and sends the user
 * back to FirstScreenActivity_PGA. Otherwise the page's rows are merged into activity.items, with
 * rows whose id is already listed dropped, and the adapter is told which range was inserted.
 * adapter.paginationCounter and startPaging are then set from isNextPage, so the adapter knows
 * which page to ask for next. Every reply ends by choosing between the content and no-data layouts
 * and dismissing the progress view.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.DailyMiningHistoryItem
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.MiningHistroyResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MiningHistoryCallback(val activity: PointHistoryActivity_PGA, val reqPage: Int) : Callback<MiningHistroyResponse?> {

    /**
     * On a network failure the page is closed through finishPageLoad with true, in the argument
     * that receives isNextPage on the success path.
     */
    override fun onFailure(call: Call<MiningHistroyResponse?>, t: Throwable) {
        // Rows of earlier pages stay listed when a later page fails.
        if (activity.items.isEmpty()) {
            activity.binding.contentLayout.visibility = View.GONE
            activity.binding.noDataLayout.visibility = View.VISIBLE
        }
        activity.postDismissProgress()
        PointHistoryActivity_PGA.finishPageLoad(activity, reqPage, true)
    }

    /**
     * reqPage is the page number this callback was created for; it sets the next paging counter
     * and decides whether an empty first page is reported through finishPageLoad.
     */
    override fun onResponse(call: Call<MiningHistroyResponse?>, response: Response<MiningHistroyResponse?>) {

        try {
            // Any exception in the session wipe is only printed and handling goes on; since
            // finishAffinity has finished this activity, the guard below then sends it to
            // showLoadError.
            if (response.body() != null && response.body()!!.getMessage() != null && response.body()!!.getMessage() == "User not found.") {
                // Each use checks the singleton again and creates it if it is missing.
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

        // Indicator and refresh rows are removed on every reply, before any new rows are inserted.
        activity.removePageIndicator()
        activity.removeRefreshRow()

        if (!activity.isDestroyed() && !activity.isFinishing()) {

            if (response.body() != null && response.body()!!.getData() != null) {

                // A null isNextPage skips all merging and paging updates; only the layout switch
                // and progress dismissal below still run.
                if (response.body()!!.getData()!!.getIsNextPage() != null) {

                    if (response.body()!!.getData() != null && response.body()!!.getData()!!.getDailyMiningHistory().size > 0) {
                        activity.adapter.loading = false
                        val responseItems: List<DailyMiningHistoryItem?> = response.body()!!.getData()!!.getDailyMiningHistory()
                        val filterResponseItems: MutableList<DailyMiningHistoryItem?> = ArrayList<DailyMiningHistoryItem?>()
                        // The first page is taken whole and later pages keep only ids not yet
                        // listed: with rows 1 to 10 shown, a page holding ids 9 to 18 adds 8 rows.
                        if (activity.items.size == 0) {
                            filterResponseItems.clear()
                            filterResponseItems.addAll(responseItems)
                        } else if (responseItems != null && responseItems.size != 0) {
                            // Keep only items whose id is not already shown
                            for (item in responseItems) {
                                var isExist = false
                                val id = item!!.getId()
                                for (dailyMiningHistoryItem in activity.items) {
                                    if (dailyMiningHistoryItem != null && dailyMiningHistoryItem.getId() == id) {
                                        isExist = true
                                    }
                                }
                                if (!isExist) {
                                    filterResponseItems.add(item)
                                }
                            }
                        }
                        val addedItems: MutableList<DailyMiningHistoryItem?> = ArrayList<DailyMiningHistoryItem?>(filterResponseItems)
                        if (reqPage == 1) {
                            if (addedItems.size > 0) {
                                activity.items.addAll(addedItems)
                                // getItemCount is read after addAll, so subtracting the added
                                // count gives the first new position: 18 rows after adding 8 start
                                // the range at 10.
                                activity.adapter.notifyItemRangeInserted(activity.adapter.getItemCount() - addedItems.size, addedItems.size)
                            } else {
                                PointHistoryActivity_PGA.finishPageLoad(activity, reqPage, response.body()!!.getData()!!.getIsNextPage())
                            }
                        } else {
                            // On later pages the range is notified even when every row was a
                            // duplicate, which gives an insert of zero rows.
                            activity.items.addAll(addedItems)
                            activity.adapter.notifyItemRangeInserted(activity.adapter.getItemCount() - addedItems.size, addedItems.size)
                        }
                    } else {
                        PointHistoryActivity_PGA.finishPageLoad(activity, reqPage, response.body()!!.getData()!!.getIsNextPage())
                    }

                    // When more data exists, the next request asks for reqPage + 1, so page 4
                    // follows page 3.
                    if (response.body()!!.getData()!!.getIsNextPage()) {
                        Log.i(activity.tag, "Has more data")
                        activity.adapter.paginationCounter = reqPage + 1
                        activity.adapter.startPaging = true
                    } else {
                        // On the last page paging stops and dataLoaded is set, however many rows
                        // this page added.
                        activity.adapter.startPaging = false
                        activity.removePageIndicator()
                        activity.removeRefreshRow()
                        if (!activity.dataLoaded) {
                            val lastPageList: MutableList<DailyMiningHistoryItem?> = ArrayList<DailyMiningHistoryItem?>()
                            if (lastPageList.size > 0) {
                                activity.items.addAll(lastPageList)
                                activity.adapter.notifyItemInserted(activity.adapter.getItemCount())
                                activity.dataLoaded = true
                            }
                        }
                        activity.dataLoaded = true
                    }
                }
            } else {
                // A missing body or data, or an activity that is already finishing, shows the load
                // error instead.
                PointHistoryActivity_PGA.showLoadError(activity)
            }
        } else {
            PointHistoryActivity_PGA.showLoadError(activity)
        }

        // The choice depends on all listed rows, so a failed or empty later page leaves earlier
        // rows visible.
        if (!activity.items.isEmpty() && activity.items != null) {
            activity.binding.contentLayout.visibility = View.VISIBLE
            activity.binding.noDataLayout.visibility = View.GONE
        } else {
            activity.binding.contentLayout.visibility = View.GONE
            activity.binding.noDataLayout.visibility = View.VISIBLE
        }

        activity.postDismissProgress()
    }
}
