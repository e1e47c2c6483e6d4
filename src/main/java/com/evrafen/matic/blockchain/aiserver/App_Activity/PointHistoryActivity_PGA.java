package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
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
import com.evrafen.matic.blockchain.aiserver.App_Adapters.PointHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Interface_Class.ApiService;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.DailyMiningHistoryItem;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager;
import com.evrafen.matic.blockchain.aiserver.databinding.MiningBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows the paged mining history. The adapter wraps this same items list, so every change to it is
 * followed by a matching notify call. A null row is the page indicator and a row with id -11 is
 * the refresh row.
 */
public final class PointHistoryActivity_PGA extends AppCompatActivity implements
        View.OnClickListener, PageCallback {
    public static final int START_INDEX = 0;
    public final String tag = "PointHistoryActivity_PGA";
    public ArrayList<DailyMiningHistoryItem> items = new ArrayList<>();
    public PointHistoryAdapter adapter;
    public boolean dataLoaded = false;
    public LinearLayout hideView;
    public ProgressDialog progressDialog;
    public MiningBaseBinding binding;

    /**
     * Requests one page of history, and the reply goes to MiningHistoryCallback with the same page
     * number. Any leftover refresh row is removed and startPaging cleared before the request goes
     * out. A new OkHttp client and Retrofit instance are built on every call.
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

        // Create OkHttpClient with logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connect and write wait up to 30 seconds; the read timeout keeps OkHttp's default.
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppState.baseUrlMining)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getMiningHistory(params, AppState.token)
                .enqueue(new MiningHistoryCallback(this, page));
    }

    public static final void finishPageLoad(PointHistoryActivity_PGA activity, int page, boolean hasMore) {
        // The trailing page indicator goes first, so a refresh row behind it becomes the last row,
        // the first place removeRefreshRow looks.
        activity.removePageIndicator();
        activity.removeRefreshRow();
        if (page == 1) {
            if (activity.items == null || activity.items.size() == 0) {
                final ArrayList<DailyMiningHistoryItem> filteredData = new ArrayList<>();
                if (filteredData.size() > 0) {
                    activity.items.addAll(filteredData);
                    activity.adapter.notifyItemInserted(activity.adapter.getItemCount());
                    activity.dataLoaded = true;
                }
            }
        }
        // When more can load, loading is cleared, so a later scroll can add the page indicator
        // again, and a refresh row is posted.
        if (hasMore) {
            activity.adapter.loading = false;
            activity.binding.miningRecycler.post(new PointHistoryTask(activity, 1));
        }
    }

    /**
     * Removes at most one refresh row, checking the last row and then the one before it, since a
     * page indicator may sit after it. An empty list is left as is, and any exception is printed
     * and ignored.
     */
    public final void removeRefreshRow() {
        try {
            // -11 marks the refresh row
            if (items.size() > 0 && items.get(items.size() - 1) != null && items.get(items.size() - 1).getId() == -11) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
                return;
            }
            // Reached only when the last row is not a refresh row, for example when it is the null
            // page indicator.
            if (items.size() > 1 && items.get(items.size() - 2) != null && items.get(items.size() - 2).getId() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Removes the last row only when it is the null page indicator; an empty list is left
     * unchanged.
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
     * Page size sent as a string request parameter: 60 rows per page.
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

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_mining_history);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false, this);
        // Below Android 8.0 the balance label and balance use smaller text, 14 and 18 sp.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.totalBalanceLabel.setTextSize(14f);
            binding.btnTotalBalancePoint.setTextSize(18f);
        }

        hideView = (findViewById(R.id.hideView));

        // Eight decimals in the default locale, so 0.5 shows as "0.50000000".
        binding.btnTotalBalancePoint.setText(String.format("%.8f", AppState.balance));

        // The dialog is shown only while the activity is alive, and the user can't cancel it. An
        // existing dialog is reused and shown again only if hidden.
        try {
            if (!this.isDestroyed() && !this.isFinishing()) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PointHistoryActivity_PGA.this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.loading));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.loading));
                    } else {
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage(getString(R.string.loading));
                            progressDialog.show();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        binding.miningRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointHistoryAdapter(items, binding.miningRecycler);
        binding.miningRecycler.setAdapter(adapter);
        adapter.pagingListener = this;
        adapter.loadMoreListener = new PointHistoryPagingListener(this);

        // The list starts empty with dataLoaded false, so no page indicator is added before a page
        // has loaded.
        items.clear();
        dataLoaded = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Pages are numbered from 1.
        loadPage(1);
        binding.imageTag.setOnClickListener(new ScreenClickListener(this, 8));
        binding.btnBack.setOnClickListener(this);

        // The preferences singleton is created on first use.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds())
            FacebookAdHelper.loadNativeBannerAd(PointHistoryActivity_PGA.this, findViewById(R.id.bannerAdView), hideView);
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
        NetworkManager.Companion.getInstance(this).startAll();
    }

    @Override
    public final void onStop() {
        NetworkManager.Companion.getInstance(this).stopAll();
        super.onStop();
    }

    /**
     * Shows a short error snackbar over the root layout after hiding the soft keyboard.
     */
    public static final void showLoadError(PointHistoryActivity_PGA activity) {
        Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, "Something went wrong please try again", Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(activity.getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.white));
        ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.binding.rootLayout.getWindowToken(), 0);
        snackbar.show();
    }

    /**
     * Called by the adapter on scroll. The indicator is added in a post to the recycler so the
     * adapter isn't changed inside its scroll callback. Because loadPage runs right away, its
     * refresh-row cleanup happens before the indicator is added.
     */
    @Override
    public final void notifyPageState(final int page, final Boolean loadMore) {
        Log.i(tag, "onScrolled : onLoadMore " + page + ":" + loadMore);
        binding.miningRecycler.post(() -> {
            // A list holding a single row never gets an indicator.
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
            // With no more pages, loading is cleared on the recycler's thread.
            binding.miningRecycler.post(() -> {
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
