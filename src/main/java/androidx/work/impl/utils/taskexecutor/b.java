/*
 * Sends background work through a, which is built from the ExecutorService passed to the
 * constructor, and keeps c, an Executor that hands each runnable to a Handler on the main Looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.j;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class b implements a {
    public final j a;
    public final Handler b = new Handler(Looper.getMainLooper());
    /**
     * post only queues the runnable for the main thread and returns, so execute never runs it on
     * the calling thread.
     */
    public final Executor c = new Executor() {
        @Override
        public final void execute(final Runnable runnable) {
            b.this.b.post(runnable);
        }
    };

    public b(final ExecutorService executorService) {
        this.a = new j(executorService);
    }

    @Override
    public final void a(final Runnable runnable) {
        this.a.execute(runnable);
    }
}
