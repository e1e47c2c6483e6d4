/*
 * Runnable that carries out one of two UI steps on a PointHistoryActivity_PGA, chosen by the
 * action code given to the constructor. Action 0 dismisses the activity's progress dialog. Any
 * other value appends an empty DailyMiningHistoryItem to the activity's items and tells its
 * adapter about the insertion. In both branches an exception is printed instead of thrown.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import android.app.Dialog;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.MiningHistroy.DailyMiningHistoryItem;

import java.util.ArrayList;

public final class PointHistoryTask implements Runnable {

    /**
     * Only 0 is tested; every other value, negative ones included, takes the append branch.
     */
    public final int action;
    public final PointHistoryActivity_PGA activity;

    public PointHistoryTask(PointHistoryActivity_PGA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Dismiss the progress dialog if it is still shown
                PointHistoryActivity_PGA pointHistoryActivity = this.activity;
                try {
                    Dialog dialog = pointHistoryActivity.progressDialog;
                    // The isShowing check keeps dismiss from running on a dialog that is already
                    // gone or was never created.
                    if (dialog != null && dialog.isShowing()) {
                        pointHistoryActivity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Append a paging row unless the list already ends with one
                PointHistoryActivity_PGA pointHistoryActivity = this.activity;
                try {
                    // An empty list skips both checks and always gets the new row.
                    if (pointHistoryActivity.items.size() != 0) {
                        ArrayList<DailyMiningHistoryItem> items = pointHistoryActivity.items;
                        // A null last entry is the row that PointHistoryAdapter.getItemViewType
                        // shows as the loading row, so no second row is added after it.
                        if (items.get(items.size() - 1) == null) {
                            return;
                        }
                        ArrayList<DailyMiningHistoryItem> currentItems = pointHistoryActivity.items;
                        // Id -11 is the entry that PointHistoryAdapter shows as the refresh row.
                        if (currentItems.get(currentItems.size() - 1).getId() == -11) {
                            return;
                        }
                    }

                    pointHistoryActivity.items.add(new DailyMiningHistoryItem());
                    // The new last index is announced: a list of 5 grows to 6, and position 5 is
                    // reported.
                    pointHistoryActivity.adapter.notifyItemInserted(pointHistoryActivity.items.size() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
