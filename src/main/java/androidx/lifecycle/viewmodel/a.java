/*
 * Base type holding an insertion-ordered map keyed by b instances; a_2 gives one shared instance
 * built at class load.
 */
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;

public abstract class a
{
    // Values keyed by a.b instances.
    public final LinkedHashMap a_4;

    public interface b<T> { }

    public static final class a_2 extends a
    {
        public static final a_2 b;

        static {
            b = new a_2();
        }
    }

    public a() {
        a_4 = new LinkedHashMap();
    }
}
