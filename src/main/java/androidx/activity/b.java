package androidx.activity;

/**
 * Task chosen by selector. 11: posted by the help-topics screen when it is destroyed, like the
 * destroy tasks of the other screens; it has nothing left to release.
 */
public final class b implements Runnable {
    public final Object target;
    public final int selector;

    public b(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void run() {
    }
}
