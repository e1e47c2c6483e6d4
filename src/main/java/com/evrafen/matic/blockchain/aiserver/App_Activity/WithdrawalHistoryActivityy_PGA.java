/*
 * Shows the user's withdrawal history as a paged list. onCreate wires the adapter over
 * historyItems, shows a loading dialog and requests page 1. loadPage sends the user key, page
 * number and a fixed item count, and hands the reply to a WithdrawalHistoryCallback built with
 * that page. finishPageLoad, dismissProgressDialog and showErrorSnackbar are the steps that end a
 * page. The adapter asks for more through notifyPageState, which resets its loading flag and
 * either fetches the page or marks paging done. historyItems is shared with the adapter, so each
 * change to it here is followed by a notify call.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.jalrera.ads.qurekaAds.RouterClickListener;
import com.galdenor.aiminers.FacebookAds.FacebookAdHelper;
import com.google.android.material.snackbar.Snackbar;
import com.evrafen.matic.blockchain.aiserver.AppState;
import com.evrafen.matic.blockchain.aiserver.App_Adapters.WithdrawHistoryAdapter;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryItem;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.evrafen.matic.blockchain.aiserver.App_Utils.RetrofitServiceFactory;
import com.evrafen.matic.blockchain.aiserver.Paging_InterFace.PageCallback;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.androidnetworkmanager.NetworkManager;
import com.evrafen.matic.blockchain.aiserver.databinding.WithdrawalHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;

public final class WithdrawalHistoryActivityy_PGA extends AppCompatActivity implements View.OnClickListener, PageCallback {
    public static final int DEFAULT_PAGE = 0;

    public String TAG = "AdminWithdrawalHistoryActivity";
    /**
     * Created in onCreate only when still null, and reused otherwise. It is closed by
     * dismissProgressDialog or onDestroy.
     */
    public ProgressDialog progressDialog;
    public WithdrawalHistoryBinding binding;
    public WithdrawHistoryAdapter adapter;
    /**
     * Backing list handed to the adapter. A null entry is the loading indicator and an entry with
     * id -11 is a refresh row.
     */
    public ArrayList<WithdrawalHistoryItem> historyItems = new ArrayList<>();
    /**
     * Cleared in onCreate and set true only when finishPageLoad appends first-page items.
     */
    public boolean hasData;
    /**
     * Holds the banner ad; hidden when the app settings turn ads off.
     */
    public LinearLayout hideView;

    @Override
    public void onClick(View v) {
        // Only the btnBack id finishes the screen; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pga_withdrawal_history);
        HomeActivity_PGA.StatusBarStyler.applyWindowStyle(false,this);
        hideView = (LinearLayout) findViewById(R.id.hideView);
        binding.backButton.setOnClickListener(this);
        binding.imageTag.setOnClickListener(new RouterClickListener(this,14));

        try {
            // The dialog is never shown on a finishing or destroyed window. Any failure here is
            // only logged, and setup and the page-1 request still go on.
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
                        progressDialog.setMessage(getString(R.string.loading));
                    } else if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.loading));
                        progressDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawHistoryAdapter(historyItems, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        // The adapter reports paging both to this activity's notifyPageState and to a
        // WithdrawalPageListener.
        adapter.pagingListener = this;
        adapter.loadMoreListener = new WithdrawalPageListener(this);
        // The list starts empty before page 1, so no stale rows mix with the first reply.
        historyItems.clear();
        hasData = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Page numbering starts at 1.
        loadPage(1);
        // The store is created lazily on first use.
        if (SharedPreferencesManager.instance == null) {
            SharedPreferencesManager.instance = new SharedPreferencesManager();
        }
        if (SharedPreferencesManager.instance.getAppSetting().isIsShowAds()) {
            FacebookAdHelper.loadNativeBannerAd(this, (FrameLayout) findViewById(R.id.bannerAdView), hideView);
        } else {
            hideView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Network monitoring starts on each resume and is stopped again in onStop.
        NetworkManager.Companion.getInstance(this).startAll();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public final void loadPage(final int page) {
        // A leftover -11 refresh row is cleared first, so a retry does not stack a second one.
        removeRefreshRow();
        if (adapter != null) {
            adapter.startPaging = false;
        }

        Log.i(TAG, "getAllSample : page : " + page);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_key", HomeActivity_PGA.userKey);
        map.put("pageNumber", String.valueOf(page));
        // Each page asks for 60 items. The page goes as a decimal string, so page 2 is sent as
        // "2".
        map.put("item_count", "60");
        map.put("app_id", "7");

        // The callback gets the page number so it knows which page the reply answers.
        RetrofitServiceFactory.createTertiaryService().getWithdrawHistory(map, AppState.token).enqueue(new WithdrawalHistoryCallback(this, page));
    }

    // Items with id -11 are refresh rows; drop one from the last or second-to-last position.
    public final void removeRefreshRow() {
        try {
            // Removes at most one row per call. With [a, b, R], where R has id -11, R is removed
            // and position 2 is reported. With [a, R, null], the last item is null, so the second
            // check removes R at index 1 and reports 1, the new size 2 minus 1.
            if (historyItems.size() > 0) {
                if (historyItems.get(historyItems.size() - 1) != null) {
                    if (historyItems.get(historyItems.size() - 1).getId() == -11) {
                        historyItems.remove(historyItems.size() - 1);
                        adapter.notifyItemRemoved(historyItems.size());
                        return;
                    }
                }
            }

            if (historyItems.size() > 1) {
                if (historyItems.get(historyItems.size() - 2) != null) {
                    if (historyItems.get(historyItems.size() - 2).getId() == -11) {
                        historyItems.remove(historyItems.size() - 2);
                        adapter.notifyItemRemoved(historyItems.size() - 1);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removePageIndicator() {
        if (historyItems.size() > 0) {
            // Only a null at the very end is removed, and it is reported at its old index, which
            // equals the new size.
            if (historyItems.get(historyItems.size() - 1) == null) {
                try {
                    historyItems.remove(historyItems.size() - 1);
                    adapter.notifyItemRemoved(historyItems.size());
                    Log.i(TAG, "Remove Page Indicator.");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called when a page finishes. It clears both the null indicator and any -11 refresh row. If
     * more can load, it stops further loading and posts the load-more task to run after the
     * current layout pass.
     */
    public static final void finishPageLoad(WithdrawalHistoryActivityy_PGA activity, int page, boolean hasMore) {
        // The indicator goes first, so a refresh row sitting just before a trailing null becomes
        // last and is caught by the last-position check.
        activity.removePageIndicator();
        activity.removeRefreshRow();
        if (page == 1 && (activity.historyItems == null || activity.historyItems.size() == 0)) {
            ArrayList<WithdrawalHistoryItem>
                    items = new ArrayList<>();;
            if (items.size() > 0) {
                activity.historyItems.addAll(items);
                activity.adapter.notifyItemInserted(activity.adapter.getItemCount());
                activity.hasData = true;
            }
        }

        if (hasMore) {
            activity.adapter.loading = false;
            activity.binding.recyclerView.post(new WithdrawalLoadMoreTask(activity));
        }
    }

    public static final void showErrorSnackbar(WithdrawalHistoryActivityy_PGA ctx) {
        // The message is fixed, and the reply's own error text is not shown. Colors come from the
        // application context's resources.
        Snackbar snackbar = Snackbar.make(ctx.binding.rootLayout, "Something went wrong please try again", Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(ctx.getApplicationContext().getResources().getColor(R.color.red));
        snackbar.setTextColor(ctx.getApplicationContext().getResources().getColor(R.color.white));
        // The keyboard is hidden for the root layout's window before the snackbar is shown.
        InputMethodManager imm = (InputMethodManager) ctx.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ctx.binding.rootLayout.getWindowToken(), 0);
        snackbar.show();
    }

    @Override
    public final void notifyPageState(int page, Boolean loadMore) {
        Log.i(TAG, "onScrolled : onLoadMore " + page + ":" + loadMore);
        // This runs after the current frame, so loading is reset only once the RecyclerView has
        // finished its pass. startPaging stays off until the page's reply turns it on.
        binding.recyclerView.post(() -> {
            adapter.loading = false;
        });
        // With loadMore true, the page is fetched; otherwise paging is only switched off on the next
        // frame.
        if (loadMore) {
            Log.i(TAG, "Load More -> ");
            loadPage(page);
        } else {
            Log.i(TAG, "Do nothing");
            binding.recyclerView.post(() -> adapter.setLoaded());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissed now, as a posted dismissal would run after the window is gone.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public final void onStop() {
        // Pairs with startAll in onResume, so monitoring runs only while the screen is in front.
        NetworkManager.Companion.getInstance(this).stopAll();
        super.onStop();
    }


    /**
     * Handler() binds to the calling thread's looper, which is the main thread when called from a
     * reply. The dismiss runs as a later message, and failures are logged rather than thrown.
     */
    public final void dismissProgressDialog() {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The isShowing check skips a dialog that was already dismissed, for example
                    // by onDestroy.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
