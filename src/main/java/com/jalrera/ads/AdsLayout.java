/*
 * Integer constants for seventeen layout-related names, rising by one in name order from
 * 2131558461 to 2131558477, and inlined into callers at compile time.
 */
package com.jalrera.ads;

public final class AdsLayout {
    public static final int ads_lib_admob_banner_fix_height_lay = 2131558461;
    public static final int ads_lib_admob_large_native_lay = 2131558462;
    public static final int ads_lib_admob_native_small_lay = 2131558463;
    public static final int ads_lib_banner_view = 2131558464;
    public static final int ads_lib_fb_small_native_lay = 2131558465;
    public static final int ads_lib_item_native = 2131558466;
    public static final int ads_lib_item_native_banner = 2131558467;
    public static final int ads_lib_native_layout = 2131558468;
    public static final int ads_lib_native_view = 2131558469;
    /**
     * Six consecutive values, 2131558470 to 2131558475, cover app open, banner, interstitial,
     * large native, rectangle and small native, matching the gif and img sets in AdsId.
     */
    public static final int ads_lib_qureka_app_open_ads = 2131558470;
    public static final int ads_lib_qureka_banner = 2131558471;
    public static final int ads_lib_qureka_interstitialad_layout = 2131558472;
    public static final int ads_lib_qureka_large_native = 2131558473;
    public static final int ads_lib_qureka_rectangle = 2131558474;
    public static final int ads_lib_qureka_small_native = 2131558475;
    public static final int ads_lib_rectangle_view = 2131558476;
    public static final int ads_lib_small_native_view = 2131558477;
}
