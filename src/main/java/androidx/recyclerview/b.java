/*
 * Integer constants named after compat button, fast-scroll, item touch helper and notification
 * dimensions, listed alphabetically, with values rising in the same order. Each name group takes a
 * consecutive run of values; for example, the fifteen notification_ fields run from 2131166710 to
 * 2131166724.
 */
package androidx.recyclerview;

public final class b
{
    public static final int compat_button_inset_horizontal_material = 2131166016;
    public static final int compat_button_inset_vertical_material = 2131166017;
    public static final int compat_button_padding_horizontal_material = 2131166018;
    public static final int compat_button_padding_vertical_material = 2131166019;
    public static final int compat_control_corner_material = 2131166020;
    public static final int compat_notification_large_icon_max_height = 2131166021;
    public static final int compat_notification_large_icon_max_width = 2131166022;
    /**
     * These three blank finals get values only in the static block below, so they are not
     * compile-time constants. Other classes read them from this class at run time instead of
     * inlining the literals, as javac does for the other fields.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166111;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166112;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166113;
    public static final int notification_action_icon_size = 2131166710;
    public static final int notification_action_text_size = 2131166711;
    public static final int notification_big_circle_margin = 2131166712;
    public static final int notification_content_margin_start = 2131166713;
    public static final int notification_large_icon_height = 2131166714;
    public static final int notification_large_icon_width = 2131166715;
    public static final int notification_main_column_padding_top = 2131166716;
    public static final int notification_media_narrow_margin = 2131166717;
    public static final int notification_right_icon_size = 2131166718;
    public static final int notification_right_side_padding_top = 2131166719;
    public static final int notification_small_icon_background_padding = 2131166720;
    public static final int notification_small_icon_size_as_large = 2131166721;
    public static final int notification_subtext_size = 2131166722;
    public static final int notification_top_pad = 2131166723;
    public static final int notification_top_pad_large_text = 2131166724;

    static {
        // The values are consecutive, one per field, in the same order as the declarations above.
        fastscroll_default_thickness = 2131166079;
        fastscroll_margin = 2131166080;
        fastscroll_minimum_range = 2131166081;
    }
}
