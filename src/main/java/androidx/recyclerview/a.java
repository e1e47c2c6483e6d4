/*
 * Integer constants named after RecyclerView and font attributes, listed alphabetically, with
 * values rising in that same order.
 */
package androidx.recyclerview;

public final class a
{
    public static final int alpha = 2130968667;
    public static final int fastScrollEnabled = 2130969134;
    public static final int fastScrollHorizontalThumbDrawable = 2130969135;
    public static final int fastScrollHorizontalTrackDrawable = 2130969136;
    public static final int fastScrollVerticalThumbDrawable = 2130969137;
    public static final int fastScrollVerticalTrackDrawable = 2130969138;
    public static final int font = 2130969176;
    public static final int fontProviderAuthority = 2130969178;
    public static final int fontProviderCerts = 2130969179;
    public static final int fontProviderFetchStrategy = 2130969180;
    public static final int fontProviderFetchTimeout = 2130969181;
    public static final int fontProviderPackage = 2130969182;
    public static final int fontProviderQuery = 2130969183;
    public static final int fontStyle = 2130969185;
    public static final int fontVariationSettings = 2130969186;
    public static final int fontWeight = 2130969187;
    public static final int layoutManager = 2130969301;
    /**
     * The only blank final here: it is set in the static block, so it is not a compile-time
     * constant and other classes read it from this class at run time. The literal-initialized
     * fields are instead copied by javac into the classes that use them.
     */
    public static final int recyclerViewStyle;
    public static final int reverseLayout = 2130969651;
    public static final int spanCount = 2130969733;
    public static final int stackFromEnd = 2130969745;
    public static final int ttcIndex = 2130969962;

    static {
        recyclerViewStyle = 2130969645;
    }
}
