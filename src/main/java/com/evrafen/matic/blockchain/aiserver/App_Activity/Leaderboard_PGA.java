/*
 * Shows a paged user leaderboard with a global-ranking tab and a by-region tab. onCreate shows a
 * loading dialog, requests the country list, wires a GlobalRankingAdapter over pageItems and asks
 * for page 1. Each page request goes through fetchPage, and its response is handled by a
 * UserRankCallback given the activity and page number. The activity is the adapter's
 * pagingListener, so notifyPageState receives a page number and whether more should load, and
 * finishPageLoad tidies the list after a response. pageItems is shared with the adapter, so each
 * insert or removal is paired with a notify call; a null entry is the page indicator row and an
 * item with id -11 is a refresh row.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.ads.qurekaAds.RouterClickListener;
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper;
import com.google.android.material.snackbar.Snackbar;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.GlobalRankingAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Country.CountryData;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.UsersItem;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.MainThreadTask;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager;
import com.evrafen.matic.blockchain.aiserver.databinding.ActivityPgaLeaderboardBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class Leaderboard_PGA extends AppCompatActivity implements View.OnClickListener, PageCallback {
    public static final int NO_TAG = 0;
    public ActivityPgaLeaderboardBinding binding;
    /**
     * Reset to false before the first request; set to true only in finishPageLoad, after page 1
     * items are added.
     */
    public boolean isLoading;
    public LinearLayout hideView;
    /**
     * Created in onCreate the first time it is needed; onDestroy dismisses it through
     * dismissLoadingDialog.
     */
    public ProgressDialog loadingDialog;
    public final String logTag = "Leaderboard_PGA";
    public final ArrayList<CountryData> countryList = new ArrayList<>();
    public final ArrayList<CountryData> regionList = new ArrayList<>();
    public final ArrayList<UsersItem> topUsers = new ArrayList<>();
    public LeaderboardNetworkListener networkListener;
    public GlobalRankingAdapter adapter;
    /**
     * Backing list handed to the adapter; besides UsersItem rows it can hold null indicator rows
     * and id -11 refresh rows.
     */
    public final ArrayList<UsersItem> pageItems = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Each tab button shows its own layout, hides the other and moves the highlighted
        // background.
        switch (view.getId()) {
            case R.id.txtGlobalRanking:
                binding.layoutGlobalRanking.setVisibility(View.VISIBLE);
                binding.txtGlobalRanking.setTextColor(Color.WHITE);
                binding.txtGlobalRanking.setBackgroundResource(R.drawable.pg_box_light_purple1);
                binding.txtUserByRegion.setBackground(null);
                binding.layoutUserByRegion.setVisibility(View.GONE);
                break;
            case R.id.txtUserByRegion:
                binding.layoutGlobalRanking.setVisibility(View.GONE);
                binding.txtGlobalRanking.setBackground(null);
                binding.txtUserByRegion.setBackgroundResource(R.drawable.pg_box_light_purple1);
                binding.txtUserByRegion.setTextColor(Color.WHITE);
                binding.layoutUserByRegion.setVisibility(View.VISIBLE);
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ActivityPgaLeaderboardBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_pga_leaderboard);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        this.hideView = (LinearLayout) this.findViewById(R.id.hideView);
        // Below Android 8.0 (API 26), the tab labels and top-three name and detail labels get
        // smaller fixed text sizes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.txtGlobalRanking.setTextSize(15.0F);
            binding.txtUserByRegion.setTextSize(15.0F);
            binding.txtTopOneName.setTextSize(12.0F);
            binding.txtTopOneDetail.setTextSize(11.0F);
            binding.txtTopTwoName.setTextSize(12.0F);
            binding.txtTopTwoDetail.setTextSize(11.0F);
            binding.txtTopThreeName.setTextSize(12.0F);
            binding.txtTopThreeDetail.setTextSize(11.0F);
        }

        // The listener is added on every creation and removed at destroy. Its start and stop follow
        // onResume and onStop.
        NetworkManager.Companion.getInstance(this).addMonitor(networkListener = new LeaderboardNetworkListener(this));
        // The dialog is shown only while the activity is alive. An existing dialog has its message
        // reset and is shown again if hidden. Exceptions are printed and ignored, so the rest of
        // onCreate still runs.
        try {
            if (!this.isDestroyed() && !this.isFinishing()) {
                Dialog currentDialog = this.loadingDialog;
                if (currentDialog == null) {
                    this.loadingDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    this.loadingDialog.setMessage(this.getString(R.string.loading));
                    this.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.loadingDialog.setIndeterminate(true);
                    this.loadingDialog.setCancelable(false);
                    this.loadingDialog.show();
                } else if (currentDialog.isShowing()) {
                    this.loadingDialog.setMessage(this.getString(R.string.loading));
                } else if (!this.loadingDialog.isShowing()) {
                    this.loadingDialog.setMessage(this.getString(R.string.loading));
                    this.loadingDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The country list request runs asynchronously; its result goes to a CountryCallback built
        // with this activity.
        RetrofitServiceFactory.createPrimaryService().getCountries().enqueue(new CountryCallback(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same pageItems list, so later changes to that list appear once
        // the adapter is notified.
        this.adapter = new GlobalRankingAdapter(this.pageItems, binding.recyclerView);
        binding.recyclerView.setAdapter(this.adapter);
        // pagingListener routes page requests to notifyPageState; loadMoreListener is a separate
        // PageAppendListener.
        this.adapter.pagingListener = this;
        this.adapter.loadMoreListener = new PageAppendListener(this);
        // The list is cleared and the adapter refreshed before page 1 is requested, so the first
        // response starts from an empty list.
        this.pageItems.clear();
        this.isLoading = false;
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

        // Only the first page is requested here; later pages are requested from notifyPageState.
        this.fetchPage(1);
        binding.imageTag.setOnClickListener(new RouterClickListener(this, 11));
        binding.btnBack.setOnClickListener(this);
        binding.txtGlobalRanking.setOnClickListener(this);
        binding.txtUserByRegion.setOnClickListener(this);
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeBannerAd(this, (FrameLayout) findViewById(R.id.bannerAdView), this.hideView);
        } else {
            this.hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void notifyPageState(int pageNumber, Boolean isLoadMore) {
        // isLoadMore must not be null, because the if below unboxes it. LoadMoreTask with 0 is
        // posted first, so it runs on a later UI pass after this call returns. Then the page is
        // fetched, or, when isLoadMore is false, LeaderboardLastPageTask with 16 is posted.
        Log.i(this.logTag, "onScrolled : onLoadMore " + pageNumber + ":" + isLoadMore);
        binding.recyclerView.post(new LoadMoreTask(this, 0));
        if (isLoadMore) {
            Log.i(this.logTag, "Load More -> ");
            this.fetchPage(pageNumber);
        } else {
            Log.i(this.logTag, "Do nothing");
            binding.recyclerView.post(new LeaderboardLastPageTask(this, 16));
        }
    }

    /**
     * Runs after a page response. It first strips the null loading row and any -11 refresh row.
     */
    public static final void finishPageLoad(Leaderboard_PGA activity, int pageNumber, boolean hasMore) {
        // The indicator is removed first so that a refresh row before it becomes the last item.
        // Example: [u1, u2, -11, null] becomes [u1, u2, -11], and removeRefreshRow then removes
        // the -11 row.
        activity.removePageIndicator();
        activity.removeRefreshRow();
        if (pageNumber == 1) {
            ArrayList<UsersItem> items = activity.pageItems;
            if (items == null || items.size() == 0) {
                ArrayList<UsersItem> dummyData = new ArrayList<>();
                if (dummyData.size() > 0) {
                    activity.pageItems.addAll(dummyData);
                    GlobalRankingAdapter currentAdapter = activity.adapter;
                    currentAdapter.notifyItemInserted(currentAdapter.getItemCount());
                    activity.isLoading = true;
                }
            }
        }

        // When more can load, the adapter's loading flag is cleared before LoadMoreTask posts the
        // refresh row.
        if (hasMore) {
            activity.adapter.loading = false;
            activity.binding.recyclerView.post(new LoadMoreTask(activity, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Clears any refresh row and the adapter's startPaging flag before the request goes out; the
     * adapter may still be null if this runs before onCreate sets it.
     */
    public final void fetchPage(int page) {
        this.removeRefreshRow();
        GlobalRankingAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.startPaging = false;
        }

        Log.i(this.logTag, "getAllSample : page : " + page);
        // All values are sent as strings. Page 2 sends pageNumber "2", item_count "60" and app_id
        // "7", with AppState.token passed alongside.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("item_count", "60");
        params.put("app_id", "7");
        RetrofitServiceFactory.createPrimaryService().getUser(params, AppState.token)
                .enqueue(new UserRankCallback(this, page));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The monitor added in onCreate is removed using the same networkListener reference, then
        // the dialog dismissal is posted.
        NetworkManager.Companion.getInstance(this).removeMonitor(networkListener);
        this.dismissLoadingDialog();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // startAll here and stopAll in onStop bracket the visible period; onStop calls stopAll
        // before super.onStop.
        NetworkManager.Companion.getInstance(this).startAll();
    }

    @Override
    public final void onStop() {
        NetworkManager.Companion.getInstance(this).stopAll();
        super.onStop();
    }

    // Items whose id is -11 act as a trailing refresh row.
    public final void removeRefreshRow() {
        try {
            // Checks the last item, then the one before it, because a null indicator row may trail
            // the refresh row; at most one row is removed per call. Example: with five items whose
            // fourth has id -11, index 3 is removed and notifyItemRemoved gets 4 - 1 = 3, using
            // the size after removal.
            if (this.pageItems.size() > 0 && ((pageItems.get(pageItems.size() - 1)) != null) && ((pageItems.get(pageItems.size() - 1).getId()) == -11)) {
                this.pageItems.remove(this.pageItems.size() - 1);
                // After removing the last element, the new size equals the removed index.
                this.adapter.notifyItemRemoved(this.pageItems.size());
            } else if (this.pageItems.size() > 1 && (this.pageItems.get(this.pageItems.size() - 2)) != null && ((pageItems.get(pageItems.size() - 2).getId()) == -11)) {
                this.pageItems.remove(this.pageItems.size() - 2);
                this.adapter.notifyItemRemoved(this.pageItems.size() - 1);
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so callers such as fetchPage carry on.
            e.printStackTrace();
        }
    }

    /**
     * Removes one trailing null row only; an empty list or a non-null last item leaves the list
     * and adapter unchanged.
     */
    public final void removePageIndicator() {
        if (this.pageItems.size() > 0 && this.pageItems.get(this.pageItems.size() - 1) == null) {
            try {
                this.pageItems.remove(this.pageItems.size() - 1);
                this.adapter.notifyItemRemoved(this.pageItems.size());
                Log.i(this.logTag, "Remove Page Indicator.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * new Handler() binds to the calling thread's looper, so MainThreadTask with 10 runs after the
     * current message rather than inside the caller.
     */
    public final void dismissLoadingDialog() {
        (new Handler()).post(new MainThreadTask(this, 10));
    }

    /**
     * The soft keyboard is hidden using the root layout's window
     * token.
     */
    public static final void showErrorSnackbar(Leaderboard_PGA activity, String message) {
        // The snackbar is anchored to rootLayout for Snackbar.LENGTH_SHORT, with red background
        // and white text taken from the app's color resources.
        Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(activity.getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.binding.rootLayout.getWindowToken(), 0);
        snackbar.show();
    }
}
