/*
 * Holds a screen and a kind, and when run updates that screen for kinds 17, 19 and 22; other kinds
 * do nothing. Kind 17 shows the home error snackbar unless home is closing. Kind 19 fills each
 * Play plan's displayed price from SKU details cached as JSON in shared preferences, then redraws
 * the list. Kind 22 stops and hides the purchase screen's loading shimmer. The target must be the
 * screen type its kind casts to.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.evrafen.matic.blockchain.aiserver.R;
import com.evrafen.matic.blockchain.aiserver.App_In_Play_Store_Activity.PlayStorePurchaseActivity_PGA;
import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.Plan.PlanData;
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * App task run on a screen's UI thread, chosen by kind.
 */
public final class ScreenUpdateTask implements Runnable {
    private final Object target;
    private final int kind;

    public ScreenUpdateTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                // Home: the socket could not connect, so the error snackbar is shown.
                HomeActivity_PGA home = (HomeActivity_PGA) target;
                // Skipped once the activity is finishing or destroyed, so no snackbar is raised on
                // a closing screen.
                if (!home.isDestroyed() && !home.isFinishing()) {
                    HomeActivity_PGA.showErrorSnackbar(home);
                }
                break;
            }
            case 19: {
                // Play plans list: show each plan's store price from its cached SKU details. The
                // list is in SKU order, so position i holds the plan bought as SKU i + 1.
                PremiumContest_InApp_PGA activity = (PremiumContest_InApp_PGA) target;
                if (SharedPreferencesManager.instance == null) {
                    SharedPreferencesManager.instance = new SharedPreferencesManager();
                }
                SharedPreferencesManager prefs = SharedPreferencesManager.instance;
                // The array order fixes the mapping: index 0 is basic, 1 standard, 2 silver, 3
                // gold and 4 diamond, matching the plan list positions.
                String[] skuJson = {prefs.getBasicPlanSkuDetails(), prefs.getStandardPlanSkuDetails(),
                        prefs.getSilverPlanSkuDetails(), prefs.getGoldPlanSkuDetails(), prefs.getDiamondPlanSkuDetails()};
                // Stops at whichever is shorter, five or the plan count, so with three plans only
                // the basic, standard and silver prices are set.
                for (int i = 0; i < skuJson.length && i < activity.getPlans().size(); i++) {
                    try {
                        // A plan with no cached details keeps the in-app price it already had.
                        if (skuJson[i] == null || skuJson[i].isEmpty()) {
                            continue;
                        }
                        SkuDetails sku = activity.getGson().fromJson(skuJson[i], SkuDetails.class);
                        PlanData plan = activity.getPlans().get(i);
                        // Micros divided by a million give the amount: 499000000 micros becomes
                        // 499.0, passed to getDisplayPrice with the store's formatted price.
                        plan.setPriceInApp(activity.getDisplayPrice(sku.getPrice(), sku.getPriceAmountMicros() / 1000000f));
                    } catch (Throwable e) {
                        // Errors are reported per plan with a one-based number, so a bad gold
                        // entry at index 3 is reported as 4; the loop then goes on with the next
                        // plan.
                        activity.reportSubsPriceError(i + 1, e);
                    }
                }
                // The list is redrawn once after all plans, and only if an adapter exists.
                if (activity.getAdapter() != null) {
                    activity.getAdapter().notifyDataSetChanged();
                }
                break;
            }
            case 22: {
                // Purchase screen: the prices are known, so the loading shimmer stops.
                PlayStorePurchaseActivity_PGA activity = (PlayStorePurchaseActivity_PGA) target;
                ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_view_container);
                // When the layout has no shimmer view, nothing changes.
                if (shimmer != null) {
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
