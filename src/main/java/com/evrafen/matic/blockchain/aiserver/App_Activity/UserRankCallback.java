/*
 * Handles one page of the global user ranking for Leaderboard_PGA. Each reply first removes the
 * page indicator and the refresh row. If the activity is alive and the body has a page with a
 * hasMore flag, only users not already in pageItems are kept. Page 1 fills the three podium views
 * from the first three users and appends any further users to pageItems, while later pages append
 * every new user. hasMore then either stores the next page number and keeps paging on, or turns
 * paging off. A failed call hands the page to finishPageLoad with true.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.Activity;
import android.util.Log;

import com.evrafen.matic.blockchain.aiserver.App_Adapters.GlobalRankingAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.GetAllUserResponse;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.UsersItem;

import java.util.ArrayList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserRankCallback implements Callback<GetAllUserResponse> {
    public final Leaderboard_PGA activity;
    public final int page;

    @Override
    public final void onResponse(Call<GetAllUserResponse> call, Response<GetAllUserResponse> response) {
        // Both footer rows are taken out before any branch, so a rejected reply also leaves no
        // indicator in the list.
        this.activity.removePageIndicator();
        this.activity.removeRefreshRow();
        Activity host = this.activity;
        // The reply can arrive after the activity has closed; in that case only the error snackbar
        // call runs, and no list or view is changed.
        boolean alive = host != null && !host.isDestroyed() && !host.isFinishing();
        if (alive) {
            if (response.body() != null && response.body().getPage() != null) {
                if (response.body().getPage().getHasMore() != null) {
                    if (response.body().getPage() != null && response.body().getPage().getUsers().size() > 0) {
                        // The adapter's loading flag is reset only on this branch, where the page
                        // holds at least one user.
                        this.activity.adapter.loading = false;
                        Leaderboard_PGA target = this.activity;
                        ArrayList<UsersItem> users = response.body().getPage().getUsers();
                        target.getClass();
                        ArrayList<UsersItem> newUsers = new ArrayList<>();
                        // With an empty list every incoming user is taken as it is, with no
                        // comparison at all.
                        if (target.pageItems.size() == 0) {
                            newUsers.clear();
                            newUsers.addAll(users);
                        } else if (users != null && users.size() != 0) {
                            // keep only users that are not listed yet
                            for (UsersItem user : users) {
                                // Null entries in pageItems, such as the loading row, are skipped.
                                // For example, if pageItems holds ids 7 and 9 and the page brings
                                // ids 9 and 12, only 12 is kept.
                                int id = user.getId();
                                boolean alreadyListed = false;
                                for (UsersItem listed : target.pageItems) {
                                    if (listed != null && listed.getId() == id) {
                                        alreadyListed = true;
                                    }
                                }
                                if (!alreadyListed) {
                                    newUsers.add(user);
                                }
                            }
                        }
                        ArrayList<UsersItem> fresh = new ArrayList<>(newUsers);
                        // Page 1 feeds the podium: users at indices 0, 1 and 2 go to the top-one,
                        // top-two and top-three views, and a null mining value is shown as "0".
                        if (this.page == 1) {
                            if (fresh.size() > 0) {
                                if (fresh.get(0) != null) {
                                    this.activity.binding.txtTopOneName.setText(fresh.get(0).getFirstName());
                                    if (fresh.get(0).getMining() == null) {
                                        this.activity.binding.txtTopOneDetail.setText("0");
                                    } else {
                                        this.activity.binding.txtTopOneDetail.setText(fresh.get(0).getMining());
                                    }
                                }
                                if (fresh.size() > 1 && fresh.get(1) != null) {
                                    this.activity.binding.txtTopTwoName.setText(fresh.get(1).getFirstName());
                                    if (fresh.get(1).getMining() == null) {
                                        this.activity.binding.txtTopTwoDetail.setText("0");
                                    } else {
                                        this.activity.binding.txtTopTwoDetail.setText(fresh.get(1).getMining());
                                    }
                                }
                                if (fresh.size() > 2 && fresh.get(2) != null) {
                                    this.activity.binding.txtTopThreeName.setText(fresh.get(2).getFirstName());
                                    if (fresh.get(2).getMining() == null) {
                                        this.activity.binding.txtTopThreeDetail.setText("0");
                                    } else {
                                        this.activity.binding.txtTopThreeDetail.setText(fresh.get(2).getMining());
                                    }
                                }
                                // Only the fourth user onward enters the scrolling list. Example
                                // with topUsers empty beforehand: 10 fresh users are added to
                                // topUsers, indices 3 to 9 (7 users) go to pageItems, and the
                                // adapter is told of 7 insertions starting at getItemCount() - 7.
                                // With 1 to 3 users, pageItems is not changed.
                                if (fresh.size() > 3) {
                                    this.activity.topUsers.addAll(fresh);
                                    Leaderboard_PGA owner = this.activity;
                                    owner.pageItems.addAll(owner.topUsers.subList(3, owner.topUsers.size()));
                                    GlobalRankingAdapter globalRankingAdapter = this.activity.adapter;
                                    int ranked = owner.topUsers.size() - 3;
                                    globalRankingAdapter.notifyItemRangeInserted(globalRankingAdapter.getItemCount() - ranked, ranked);
                                }
                            } else {
                                // An empty page 1 and an empty user list both go to finishPageLoad
                                // with the server's hasMore flag.
                                Leaderboard_PGA.finishPageLoad(this.activity, this.page, response.body().getPage().getHasMore());
                            }
                        } else {
                            // Later pages append every filtered user. With 5 new users, the
                            // adapter is told of 5 insertions starting at getItemCount() - 5.
                            this.activity.pageItems.addAll(fresh);
                            GlobalRankingAdapter globalRankingAdapter = this.activity.adapter;
                            globalRankingAdapter.notifyItemRangeInserted(globalRankingAdapter.getItemCount() - fresh.size(), fresh.size());
                        }
                    } else {
                        Leaderboard_PGA.finishPageLoad(this.activity, this.page, response.body().getPage().getHasMore());
                    }
                    // Example: page 2 with hasMore true sets paginationCounter to 3 and arms the next
                    // load.
                    if (response.body().getPage().getHasMore()) {
                        Log.i(this.activity.logTag, "Has more data");
                        GlobalRankingAdapter globalRankingAdapter = this.activity.adapter;
                        globalRankingAdapter.paginationCounter = this.page + 1;
                        globalRankingAdapter.startPaging = true;
                    } else {
                        Leaderboard_PGA owner = this.activity;
                        owner.adapter.startPaging = false;
                        // When there are no more pages, paging is switched off and both footer
                        // rows are removed again, so the list ends with real users.
                        owner.removePageIndicator();
                        owner.removeRefreshRow();
                        if (!owner.isLoading) {
                            ArrayList<UsersItem> extraItems = new ArrayList<>();
                            if (extraItems.size() > 0) {
                                owner.pageItems.addAll(extraItems);
                                GlobalRankingAdapter globalRankingAdapter = owner.adapter;
                                globalRankingAdapter.notifyItemInserted(globalRankingAdapter.getItemCount());
                                owner.isLoading = true;
                            }
                        }
                        // isLoading ends up true on this branch whatever its value was before.
                        this.activity.isLoading = true;
                    }
                }
            } else {
                // Reached when there is no body, or the body has no page object.
                Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
            }
        } else {
            // Reached when the activity is gone or finishing.
            Leaderboard_PGA.showErrorSnackbar(this.activity, "Something went wrong please try again");
        }
    }

    public UserRankCallback(Leaderboard_PGA leaderboard, int page) {
        this.activity = leaderboard;
        this.page = page;
    }

    @Override
    public final void onFailure(Call<GetAllUserResponse> call, Throwable e) {
        // No message is shown for a network failure; finishPageLoad gets true in place of a server
        // hasMore flag.
        Leaderboard_PGA.finishPageLoad(this.activity, this.page, true);
    }
}
