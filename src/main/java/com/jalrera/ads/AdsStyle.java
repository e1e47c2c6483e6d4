/*
 * Integer constants for four style and theme names, and only the first two values are adjacent.
 */
package com.jalrera.ads;

public final class AdsStyle {
    public static final int AdsLibRatingBarApp = 2132017152;
    public static final int AdsLibRoundedProgressDialog = 2132017153;
    public static final int Base_Theme_AllAdsLoad = 2132017261;
    public static final int Theme_AllAdsLoad = 2132017777;
}
