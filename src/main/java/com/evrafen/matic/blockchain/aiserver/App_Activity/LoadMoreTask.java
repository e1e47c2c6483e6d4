/*
 * Appends a footer row to the leaderboard's pageItems, then notifies the adapter of an insert at
 * the new last position. Mode 0 appends a null entry, the loading row, without checking the list.
 * Any other mode appends an empty UsersItem, but only when the list is empty or when its last
 * entry is neither null nor an item with id -11. In that mode it does not add a second footer
 * after an existing one. Exceptions are printed and the task ends.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

import com.evrafen.matic.blockchain.aiserver.App_Retrofit_Response_Class.GetUser.UsersItem;

public final class LoadMoreTask implements Runnable {
    public final int mode;
    public final Leaderboard_PGA owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Leaderboard_PGA leaderboard = this.owner;
                try {
                    // null entry stands for the loading row
                    leaderboard.pageItems.add(null);
                    // size() - 1 is the index of the entry just added: with 4 items before the
                    // add, position 4 is announced.
                    leaderboard.adapter.notifyItemInserted(leaderboard.pageItems.size() - 1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Leaderboard_PGA leaderboard = this.owner;
                try {
                    if (leaderboard.pageItems.size() != 0) {
                        if (leaderboard.pageItems.get(leaderboard.pageItems.size() - 1) == null) {
                            return;
                        }
                        // getId is only reached for a non-null last entry, because the null case
                        // returned above.
                        if (leaderboard.pageItems.get(leaderboard.pageItems.size() - 1).getId() == -11) {
                            return;
                        }
                    }
                    leaderboard.pageItems.add(new UsersItem());
                    leaderboard.adapter.notifyItemInserted(leaderboard.pageItems.size() - 1);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    public LoadMoreTask(Leaderboard_PGA leaderboard, int mode) {
        this.mode = mode;
        this.owner = leaderboard;
    }
}
