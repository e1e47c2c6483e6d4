/*
 * Whatever target and selector it holds, its run does nothing, so posting it has no effect on any
 * screen.
 */
package com.evrafen.matic.blockchain.aiserver.App_Activity;

/**
 * Task chosen by selector. 11: posted by the help-topics screen when it is destroyed, like the
 * destroy tasks of the other screens; it has nothing left to release.
 */
public final class MiningDetailsDestroyTask implements Runnable {
    public final Object target;
    public final int selector;

    public MiningDetailsDestroyTask(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
    }
}
