package androidx.lifecycle.viewmodel;

public final class d extends a
{
    public d() {
        // Copies from the shared a_2 instance, whose map is created empty.
        this(a.a_2.b);
    }

    /**
     * Unchecked cast. Returns null for a missing key, and a value of the wrong type fails at the
     * caller's use site.
     */
    public final <T> T a(a.b<T> key) {
        return (T) a_4.get(key);
    }

    // Copies all entries of the given instance.
    public d(a initialExtras) {
        // a_4 already exists here, since the parent constructor ran first. A null argument throws
        // NullPointerException. Values are shared, not cloned.
        a_4.putAll(initialExtras.a_4);
    }
}
