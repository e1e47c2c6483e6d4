/*
 * Appends an empty WithdrawalHistoryItem to the withdrawal history list as a footer row, then
 * notifies the adapter of an insert at the last position. The add is skipped when the last entry
 * is null or has id -11, so the row does not stack onto an existing footer. An empty list gets the
 * row without any check. Exceptions are printed and the task ends.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.WithdrawalHistory.WithdrawalHistoryItem;

public final class WithdrawalLoadMoreTask implements Runnable {
    public final WithdrawalHistoryActivityy_PGA activity;

    public WithdrawalLoadMoreTask(WithdrawalHistoryActivityy_PGA activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            if (this.activity.historyItems.size() != 0) {
                if (this.activity.historyItems.get(this.activity.historyItems.size() - 1) == null) {
                    return;
                }
                // getId is only reached for a non-null last entry, because the null case returned
                // above.
                if (this.activity.historyItems.get(this.activity.historyItems.size() - 1).getId() == -11) {
                    return;
                }
            }
            this.activity.historyItems.add(new WithdrawalHistoryItem());
            WithdrawalHistoryActivityy_PGA history = this.activity;
            history.adapter.notifyItemInserted(history.historyItems.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
