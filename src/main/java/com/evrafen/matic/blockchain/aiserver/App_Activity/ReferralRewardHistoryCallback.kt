/*
 * Receives one page of referral reward history and merges it into the activity's list. After the
 * same "User not found." logout check as the other callbacks, it removes the footer rows and drops
 * fetched items whose id is already listed. It then appends the rest and tells the adapter which
 * range was inserted. isNextPage decides whether the adapter keeps paging with the next page
 * number or stops and marks the data as loaded. Each reply ends by switching between the list and
 * the no-data layout, then dismissing progress.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryItem
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryResponse
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * page is the number of the page this call fetched. It selects the first-page branch below and
 * sets the next pagination counter.
 */
class ReferralRewardHistoryCallback(private val referralActivity: ReferralRewardHistoryActivity_PGA,
                                    private val page: Int
) : Callback<ReferralsHistoryResponse> {

    override fun onResponse(call: Call<ReferralsHistoryResponse>, response: Response<ReferralsHistoryResponse>) {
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
                val intent = Intent(referralActivity, FirstScreenActivity_PGA::class.java)
                referralActivity.startActivity(intent)
                referralActivity.finishAffinity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The footer rows are removed before any other step, so they go even when the activity is
        // closing or the reply has no data.
        referralActivity.removePageIndicator()
        referralActivity.removeRefreshRow()

        // On a destroyed or finishing activity the list is not touched, and showLoadError is
        // called instead.
        if (!referralActivity.isDestroyed && !referralActivity.isFinishing) {
            if (response.body()?.data != null) {
                // If isNextPage is null, the reply adds nothing and leaves paging as it was. Only
                // the empty-state check and progress dismissal at the end still run.
                if (response.body()!!.data!!.isNextPage != null) {
                    val fetchedItems = response.body()!!.data!!.referralsHistory!!
                    if (response.body()!!.data != null && fetchedItems.size > 0) {
                        referralActivity.adapter.loading = false
                        // Keep only fetched items whose id is not already in the list
                        val newItems = ArrayList<ReferralsHistoryItem>()
                        if (referralActivity.items.size == 0) {
                            newItems.clear()
                            newItems.addAll(fetchedItems)
                        } else if (fetchedItems != null && fetchedItems.size != 0) {
                            // Each fetched item is compared by id against every listed row. With
                            // ids 1, 2 and 3 listed and 3 and 4 fetched, only 4 is kept.
                            for (fetchedItem in fetchedItems) {
                                val itemId = fetchedItem.id
                                var alreadyListed = false
                                for (listedItem in referralActivity.items) {
                                    if (listedItem != null && listedItem.id == itemId) {
                                        alreadyListed = true
                                    }
                                }
                                if (!alreadyListed) {
                                    newItems.add(fetchedItem)
                                }
                            }
                        }
                        val addedItems = ArrayList(newItems)
                        // On page 1, a reply made only of duplicates ends the load through
                        // finishPageLoad. On later pages the empty result is still added and
                        // announced as a zero-row range, and finishPageLoad is not called.
                        when (page) {
                            1 -> if (addedItems.size > 0) {
                                referralActivity.items.addAll(addedItems)
                                // The start position is computed after addAll, so it relies on
                                // itemCount already counting the new rows. With 10 rows after
                                // adding 4, positions 6 to 9 are announced.
                                referralActivity.adapter.notifyItemRangeInserted(referralActivity.adapter.itemCount - addedItems.size, addedItems.size)
                            } else {
                                ReferralRewardHistoryActivity_PGA.finishPageLoad(referralActivity, page, response.body()!!.data!!.isNextPage!!)
                            }

                            else -> {
                                referralActivity.items.addAll(addedItems)
                                referralActivity.adapter.notifyItemRangeInserted(referralActivity.adapter.itemCount - addedItems.size, addedItems.size)
                            }
                        }


                    } else {
                        // An empty fetched list also goes to finishPageLoad, with the server's
                        // isNextPage.
                        ReferralRewardHistoryActivity_PGA.finishPageLoad(referralActivity, page, response.body()!!.data!!.isNextPage!!)
                    }

                    // update paging variables if has more
                    if (response.body()!!.data!!.isNextPage == true) {
                        Log.i(referralActivity.tag, "Has more data")
                        // Example: page 2 reporting more data sets paginationCounter to 3 and
                        // turns paging back on.
                        referralActivity.adapter.paginationCounter = page + 1
                        referralActivity.adapter.startPaging = true
                    } else {
                        // On the last page paging stops, the footer rows are removed again and
                        // dataLoaded ends up true.
                        referralActivity.adapter.startPaging = false
                        referralActivity.removePageIndicator()
                        referralActivity.removeRefreshRow()
                        if (!referralActivity.dataLoaded) {
                            val lastPageList: MutableList<ReferralsHistoryItem> = arrayListOf()
                            if (lastPageList.size > 0) {
                                referralActivity.items.addAll(lastPageList)
                                referralActivity.adapter.notifyItemInserted(referralActivity.adapter.itemCount)
                                referralActivity.dataLoaded = true
                            }
                        }
                        referralActivity.dataLoaded = true
                    }
                }

            } else {
                ReferralRewardHistoryActivity_PGA.showLoadError(referralActivity)
            }
        } else {
            ReferralRewardHistoryActivity_PGA.showLoadError(referralActivity)
        }
        // The empty-state swap runs on every reply path, including a closing activity. It reflects
        // all rows loaded so far, not just this page.
        if (referralActivity.items.isEmpty() == true || referralActivity.items == null) {
            referralActivity.binding.referralRecycler.visibility = View.GONE
            referralActivity.binding.noDataLayout.visibility = View.VISIBLE
        } else {
            referralActivity.binding.referralRecycler.visibility = View.VISIBLE
            referralActivity.binding.noDataLayout.visibility = View.GONE
        }
      referralActivity.postDismissProgress()
    }

    /**
     * Retrofit calls this on a transport error or an unconvertible body. finishPageLoad receives
     * true where a successful reply would pass isNextPage.
     */
    override fun onFailure(call: Call<ReferralsHistoryResponse>, t: Throwable) {
        // Rows of earlier pages stay listed when a later page fails.
        if (referralActivity.items.isEmpty()) {
            referralActivity.binding.referralRecycler.visibility = View.GONE
            referralActivity.binding.noDataLayout.visibility = View.VISIBLE
        }

        referralActivity.postDismissProgress()
        ReferralRewardHistoryActivity_PGA.finishPageLoad(referralActivity, page, true)
    }
}
