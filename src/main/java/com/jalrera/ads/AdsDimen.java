/*
 * Integer constants for six dimension-related names, rising by one in name order from 2131165925
 * to 2131165930, and inlined into callers at compile time.
 */
package com.jalrera.ads;

public final class AdsDimen {
    public static final int adslib_banner_height = 2131165925;
    public static final int adslib_button_radius = 2131165926;
    public static final int adslib_card_corner_radius = 2131165927;
    public static final int adslib_card_elevation = 2131165928;
    public static final int adslib_loading_Ads_background_radius = 2131165929;
    public static final int adslib_qureka_button_radius = 2131165930;
}
