/*
 * Bound to a MyWalletActivity_PGA, this Runnable reads the class's static initialIndex inside a
 * try block; any exception raised there is printed, and the task then ends.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

public final class WalletTask implements Runnable {
    public final MyWalletActivity_PGA activity;

    @Override
    public final void run() {
        try {
            MyWalletActivity_PGA wallet = this.activity;
            int index = MyWalletActivity_PGA.initialIndex;
            wallet.getClass();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WalletTask(MyWalletActivity_PGA wallet) {
        this.activity = wallet;
    }
}
