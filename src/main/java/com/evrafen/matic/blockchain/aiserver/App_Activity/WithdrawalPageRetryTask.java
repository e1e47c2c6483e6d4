/*
 * Runs a deferred action on a target that the selector chooses; only selector 1 does anything, and
 * every other value is a no-op.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

/**
 * Task chosen by selector. 1: the withdrawal history's refresh row was tapped; the trailing row is
 * dropped and the given page is requested again.
 */
public final class WithdrawalPageRetryTask implements Runnable {
    public final int page;
    public final int selector;
    public final Object target;

    public WithdrawalPageRetryTask(int page, int selector, Object target) {
        this.page = page;
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void run() {
        if (selector == 1) {
            WithdrawalHistoryActivityy_PGA history = (WithdrawalHistoryActivityy_PGA) target;
            try {
                // This takes the last row to be the refresh row. On an empty list size() - 1 is
                // -1, so remove throws and the catch below logs it.
                history.historyItems.remove(history.historyItems.size() - 1);
                // After the removal, size() equals the removed row's old index: with 11 rows, row
                // 10 goes and size() is 10.
                history.adapter.notifyItemRemoved(history.historyItems.size());
                history.notifyPageState(page, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
