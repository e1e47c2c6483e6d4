package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdenor.aiminers.FacebookAds.FacebookAdHelper;
import com.google.android.material.snackbar.Snackbar;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.ReferralHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.ReferralsHistory.ReferralsHistoryItem;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager;
import com.evrafen.matic.blockchain.aiserver.databinding.ReferralRewardHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the paged referral reward history. items is the adapter's backing list, and each change to
 * it is followed by a notify call. A null row is the page indicator and a row with id -11 is the
 * refresh row.
 */
public final class ReferralRewardHistoryActivity_PGA extends AppCompatActivity implements
        View.OnClickListener, PageCallback {
    public static final int START_INDEX = 0;
    public final String tag = "ReferralRewardHistoryActivity_PGA";
    public ArrayList<ReferralsHistoryItem> items = new ArrayList<>();
    public ReferralHistoryAdapter adapter;
    public boolean dataLoaded = false;
    public LinearLayout hideView;
    public ProgressDialog progressDialog;
    public ReferralRewardHistoryBinding binding;

    /**
     * Requests one page from the service built by RetrofitServiceFactory.createTertiaryService(),
     * and the reply goes to ReferralRewardHistoryCallback with the same page number. A leftover
     * refresh row is removed and startPaging cleared before the request.
     */
    public final void loadPage(final int page) {
        removeRefreshRow();
        if (adapter != null)
            adapter.startPaging = false;
        Log.i(tag, "getAllSample : page : " + page);
        String appId = "7";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_key", HomeActivity_PGA.userKey);
        params.put("pageNumber", String.valueOf(page));
        params.put("item_count", ItemCount);
        params.put("app_id", appId);
        RetrofitServiceFactory.createTertiaryService().getReferralsHistory(params, AppState.token)
                .enqueue(new ReferralRewardHistoryCallback(this, page));
    }

    public static final void showLoadError(ReferralRewardHistoryActivity_PGA activity) {
        Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, "Something went wrong please try again", Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(activity.getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
        ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.binding.rootLayout.getWindowToken(), 0);
        snackbar.show();
    }

    public static final void finishPageLoad(ReferralRewardHistoryActivity_PGA activity, int page, boolean hasMore) {
        // The page indicator is removed before the refresh row, so a refresh row behind a trailing
        // null ends up last.
        activity.removePageIndicator();
        activity.removeRefreshRow();
        if (page == 1) {
            if (activity.items == null || activity.items.size() == 0) {
                final ArrayList<ReferralsHistoryItem> filteredData = new ArrayList<>();
                if (filteredData.size() > 0) {
                    activity.items.addAll(filteredData);
                    activity.adapter.notifyItemInserted(activity.adapter.getItemCount());
                    activity.dataLoaded = true;
                }
            }
        }
        // When more can load, loading is cleared, so the indicator can be added again on a later
        // scroll.
        if (hasMore) {
            activity.adapter.loading = false;
            activity.binding.referralRecycler.post(() -> {
            });
        }
    }

    /**
     * Removes at most one refresh row: the last row, or else the one before a trailing page
     * indicator. An empty list is left unchanged, and exceptions are printed and ignored.
     */
    public final void removeRefreshRow() {
        try {
            // -11 marks the refresh row
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getId() == -11) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
                return;
            }
            if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getId() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Only a trailing null row is removed; nothing happens on an empty list.
     */
    public final void removePageIndicator() {
        if (items.size() > 0)
            if (items.get(items.size() - 1) == null) {
                try {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                    Log.i(tag, "Remove Page Indicator.");

                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
    }

    /**
     * 60 rows per page, sent as a string parameter.
     */
    private static final String ItemCount = "60";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_refferal_reward_history);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        hideView = (findViewById(R.id.hideView));

        // The back image uses this activity's onClick, which finishes only when the view's id is
        // R.id.btnBack.
        binding.backImage.setOnClickListener(this);

        // The dialog is shown only while the activity is alive, and the user can't cancel it. A
        // hidden existing dialog is shown again.
        try {
            if (!isDestroyed() && !isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.setMessage(this.getString(R.string.loading));
                    } else {
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage(this.getString(R.string.loading));
                            progressDialog.show();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // The list scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        binding.referralRecycler.setLayoutManager(layoutManager);

        // Adapter
        adapter = new ReferralHistoryAdapter(items, binding.referralRecycler);
        binding.referralRecycler.setAdapter(adapter);
        adapter.pagingListener = this;
        adapter.loadMoreListener = new ReferralRewardHistoryPageListener(this);

        // Cleared so no page indicator is added before the first page arrives.
        items.clear();
        dataLoaded = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Paging starts at page 1.
        loadPage(1);

        // The preferences singleton is created on first use. When ads are off, the ad container is
        // hidden.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds())
            FacebookAdHelper.loadNativeBannerAd(ReferralRewardHistoryActivity_PGA.this, findViewById(R.id.bannerAdView), hideView);
        else hideView.setVisibility(View.GONE);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed now, as a posted dismissal would run after the window is gone.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The network manager is started on every resume and stopped in onStop.
        NetworkManager.Companion.getInstance(this).startAll();
    }

    @Override
    public final void onStop() {
        NetworkManager.Companion.getInstance(this).stopAll();
        super.onStop();
    }

    /**
     * Called by the adapter on scroll. The indicator is posted to the recycler after loadPage has
     * already cleared any refresh row. It is added only when a page has loaded, the list has more
     * than one row and no load is running.
     */
    @Override
    public final void notifyPageState(final int page, final Boolean loadMore) {
        Log.i(tag, "onScrolled : onLoadMore " + page + ":" + loadMore);
        binding.referralRecycler.post(() -> {
            boolean listDataLoaded = (dataLoaded && adapter.getItemCount() > 1);
            if (listDataLoaded && loadMore && !adapter.loading) {
                // Add the page indicator only while no load is in progress
                Log.i(tag, "Adding Page Indicator.");
                items.add(null);
                adapter.notifyItemInserted(items.size() - 1);
            }
        });

        if (loadMore) {
            Log.i(tag, "Load More -> ");
            loadPage(page);
        } else {
            Log.i(tag, "Do nothing");
            // With nothing more to load, loading is cleared on the recycler's thread.
            binding.referralRecycler.post(() -> {
                adapter.loading = false;
            });
        }
    }

    public final void postDismissProgress() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
