/*
 * Integer constants for drawable-related names used by the ads views. As static final ints they
 * are inlined into callers at compile time, so callers must be rebuilt after any value changes.
 * The ads_ prefixed names hold 24 consecutive values in alphabetical order, from 2131230886 to
 * 2131230909.
 */
package com.jalrera.ads;

public final class AdsDrawable {
    public static final int ads_button_background = 2131230886;
    public static final int ads_lib_ad_badge = 2131230887;
    public static final int ads_lib_ad_badge_bg = 2131230888;
    public static final int ads_lib_ad_badge_icon = 2131230889;
    public static final int ads_lib_admob_ad_google_play = 2131230890;
    public static final int ads_lib_alert_icon = 2131230891;
    public static final int ads_lib_border_bg = 2131230892;
    public static final int ads_lib_close_bg = 2131230893;
    public static final int ads_lib_custom_switch = 2131230894;
    public static final int ads_lib_next_arrow = 2131230895;
    public static final int ads_lib_qureka_ad_play_game_bg = 2131230896;
    public static final int ads_lib_qureka_appopen_image = 2131230897;
    public static final int ads_lib_qureka_banner_image = 2131230898;
    public static final int ads_lib_qureka_gif_app_open = 2131230899;
    public static final int ads_lib_qureka_gif_interstitial = 2131230900;
    public static final int ads_lib_qureka_gif_large_native = 2131230901;
    public static final int ads_lib_qureka_gif_rectangle = 2131230902;
    public static final int ads_lib_qureka_gif_small_native = 2131230903;
    public static final int ads_lib_qureka_interstitial_image = 2131230904;
    public static final int ads_lib_qureka_large_native_image = 2131230905;
    public static final int ads_lib_qureka_open_ad_bg = 2131230906;
    public static final int ads_lib_qureka_rectangle_image = 2131230907;
    public static final int ads_lib_qureka_small_image = 2131230908;
    public static final int ads_lib_rounded_progress_dialog_bg = 2131230909;
    /**
     * applogo sits outside that run: it jumps from 2131230909 to 2131230954, so values in this set
     * need not be contiguous.
     */
    public static final int applogo = 2131230954;
}
