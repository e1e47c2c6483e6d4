/*
 * Integer constants for seventeen color-related names used by the ads views. The values rise by
 * one in the alphabetical order of the names, from 2131099675 to 2131099691. As static final ints
 * they are copied into calling code at compile time, so changing a value has no effect on callers
 * until they are rebuilt.
 */
package com.jalrera.ads;

public final class AdsColor {
    public static final int adslib_black_70_per = 2131099675;
    public static final int adslib_loading_background = 2131099676;
    public static final int adslib_loading_text_color = 2131099677;
    public static final int adslib_native_ads_button_background = 2131099678;
    public static final int adslib_native_ads_button_text_color = 2131099679;
    public static final int adslib_native_ads_main_background = 2131099680;
    public static final int adslib_native_ads_text_color = 2131099681;
    public static final int adslib_native_ads_text_color_secondary = 2131099682;
    public static final int adslib_qureka_close_button_background_color = 2131099683;
    public static final int adslib_qureka_close_button_stroke_color = 2131099684;
    public static final int adslib_qureka_close_button_text_color = 2131099685;
    public static final int adslib_qureka_playgame_button_bg_color = 2131099686;
    public static final int adslib_qureka_playgame_button_text_color = 2131099687;
    public static final int adslib_reting_bar_color = 2131099688;
    public static final int adslib_reting_bar_fill_color = 2131099689;
    public static final int adslib_show_loading_dialog_background = 2131099690;
    public static final int adslib_show_loading_dialog_text = 2131099691;
}
