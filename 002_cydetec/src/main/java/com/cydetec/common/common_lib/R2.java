/*
 * Holds int constants for the same attribute, color, dimension, drawable, id and string names that
 * R lists, one nested class per resource type, each field tagged with the matching support-library
 * resource annotation. Every field is a static final int set from a literal, so it is a
 * compile-time constant copied into each class that reads it; callers see a changed value only
 * after recompiling. The numbers differ from R's: autoplay is 0x7f010005 here but 0x7f040030 in R,
 * so values from the two classes must not be mixed. Unlike R, there is no styleable class here.
 */
package com.cydetec.common.common_lib;

/**
 * Declared final so it cannot be subclassed; all use goes through the static nested classes below.
 */
public final class R2 {
  /**
   * Seven attribute ids spanning 0x7f010000 to 0x7f010006, not numbered in the order the fields
   * are listed: loading_layout takes 0x7f010000, then no_content_content, network_error_content,
   * failed_content, repeat, autoplay and showcircle in turn. R's ProgressLayout indices instead
   * put failed_content at 0, so positions in one scheme do not carry over to the other.
   */
  public static final class attr {
    @android.support.annotation.AttrRes
    public static final int autoplay = 0x7f010005;

    @android.support.annotation.AttrRes
    public static final int failed_content = 0x7f010003;

    @android.support.annotation.AttrRes
    public static final int loading_layout = 0x7f010000;

    @android.support.annotation.AttrRes
    public static final int network_error_content = 0x7f010002;

    @android.support.annotation.AttrRes
    public static final int no_content_content = 0x7f010001;

    @android.support.annotation.AttrRes
    public static final int repeat = 0x7f010004;

    @android.support.annotation.AttrRes
    public static final int showcircle = 0x7f010006;
  }

  public static final class color {
    @android.support.annotation.ColorRes
    public static final int color_2e313c = 0x7f040000;

    @android.support.annotation.ColorRes
    public static final int color_4a4e59 = 0x7f040001;

    @android.support.annotation.ColorRes
    public static final int color_9297a6 = 0x7f040002;

    @android.support.annotation.ColorRes
    public static final int color_999999 = 0x7f040003;

    @android.support.annotation.ColorRes
    public static final int color_bwv_progressbar = 0x7f040004;

    @android.support.annotation.ColorRes
    public static final int color_bwv_title_bg = 0x7f040005;

    @android.support.annotation.ColorRes
    public static final int white_50 = 0x7f040006;
  }

  /**
   * Two dimension ids, 0x7f050000 and 0x7f050001; like the colors, each is a lookup id rather than
   * a size, and must be resolved before use in any layout arithmetic.
   */
  public static final class dimen {
    @android.support.annotation.DimenRes
    public static final int bwv_rightbutton_size = 0x7f050000;

    @android.support.annotation.DimenRes
    public static final int bwv_titlebar_height = 0x7f050001;
  }

  /**
   * Seventy-four drawable ids filling 0x7f020000 through 0x7f020049 with no gaps: the 54 numbered
   * animaiton frames come first, then the 20 named drawables in name order.
   */
  public static final class drawable {
    /**
     * Frame n of the animaiton sequence has value 0x7f020000 + n, for example animaiton_00010 is
     * 0x7f02000a and animaiton_00053 is 0x7f020035. R's frames are also consecutive but start at
     * 0x7f080053, so arithmetic over frame ids gives different numbers depending on which class
     * supplies the base.
     */
    @android.support.annotation.DrawableRes
    public static final int animaiton_00000 = 0x7f020000;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00001 = 0x7f020001;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00002 = 0x7f020002;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00003 = 0x7f020003;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00004 = 0x7f020004;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00005 = 0x7f020005;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00006 = 0x7f020006;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00007 = 0x7f020007;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00008 = 0x7f020008;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00009 = 0x7f020009;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00010 = 0x7f02000a;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00011 = 0x7f02000b;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00012 = 0x7f02000c;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00013 = 0x7f02000d;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00014 = 0x7f02000e;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00015 = 0x7f02000f;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00016 = 0x7f020010;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00017 = 0x7f020011;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00018 = 0x7f020012;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00019 = 0x7f020013;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00020 = 0x7f020014;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00021 = 0x7f020015;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00022 = 0x7f020016;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00023 = 0x7f020017;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00024 = 0x7f020018;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00025 = 0x7f020019;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00026 = 0x7f02001a;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00027 = 0x7f02001b;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00028 = 0x7f02001c;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00029 = 0x7f02001d;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00030 = 0x7f02001e;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00031 = 0x7f02001f;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00032 = 0x7f020020;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00033 = 0x7f020021;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00034 = 0x7f020022;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00035 = 0x7f020023;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00036 = 0x7f020024;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00037 = 0x7f020025;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00038 = 0x7f020026;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00039 = 0x7f020027;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00040 = 0x7f020028;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00041 = 0x7f020029;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00042 = 0x7f02002a;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00043 = 0x7f02002b;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00044 = 0x7f02002c;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00045 = 0x7f02002d;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00046 = 0x7f02002e;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00047 = 0x7f02002f;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00048 = 0x7f020030;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00049 = 0x7f020031;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00050 = 0x7f020032;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00051 = 0x7f020033;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00052 = 0x7f020034;

    @android.support.annotation.DrawableRes
    public static final int animaiton_00053 = 0x7f020035;

    /**
     * First non-frame drawable, 0x7f020036, directly after animaiton_00053 at 0x7f020035; a loop
     * stepping through frame values must stop at 0x7f020035 or it runs into this and the other
     * named drawables.
     */
    @android.support.annotation.DrawableRes
    public static final int background_vr_icon = 0x7f020036;

    @android.support.annotation.DrawableRes
    public static final int bg_bwv_progressbar = 0x7f020037;

    @android.support.annotation.DrawableRes
    public static final int bg_bwv_title = 0x7f020038;

    @android.support.annotation.DrawableRes
    public static final int circle_vr = 0x7f020039;

    @android.support.annotation.DrawableRes
    public static final int cl_icon_back = 0x7f02003a;

    @android.support.annotation.DrawableRes
    public static final int cl_progress_drawable = 0x7f02003b;

    @android.support.annotation.DrawableRes
    public static final int icon_bwv_back_normal = 0x7f02003c;

    @android.support.annotation.DrawableRes
    public static final int icon_bwv_back_round = 0x7f02003d;

    @android.support.annotation.DrawableRes
    public static final int icon_bwv_close_normal = 0x7f02003e;

    @android.support.annotation.DrawableRes
    public static final int icon_bwv_close_round = 0x7f02003f;

    @android.support.annotation.DrawableRes
    public static final int img_no_data = 0x7f020040;

    @android.support.annotation.DrawableRes
    public static final int img_no_net = 0x7f020041;

    @android.support.annotation.DrawableRes
    public static final int lib_bg_loading_dialog = 0x7f020042;

    @android.support.annotation.DrawableRes
    public static final int vdivider_bwv_titlebar_rightbutton = 0x7f020043;

    @android.support.annotation.DrawableRes
    public static final int vr_loading = 0x7f020044;

    @android.support.annotation.DrawableRes
    public static final int vrlogo = 0x7f020045;

    @android.support.annotation.DrawableRes
    public static final int wing_left = 0x7f020046;

    @android.support.annotation.DrawableRes
    public static final int wing_left_small = 0x7f020047;

    @android.support.annotation.DrawableRes
    public static final int wing_right = 0x7f020048;

    @android.support.annotation.DrawableRes
    public static final int wing_right_small = 0x7f020049;
  }

  /**
   * Twenty-five view ids spanning 0x7f060000 to 0x7f060018, not in name order: progressBar is
   * 0x7f060000, tv_back 0x7f060001 and webView 0x7f060002, while divider_titlebar_bottom holds the
   * top value. Being compile-time constants, they can serve as case labels in a switch over a view
   * id.
   */
  public static final class id {
    @android.support.annotation.IdRes
    public static final int btn_back = 0x7f060014;

    @android.support.annotation.IdRes
    public static final int btn_close = 0x7f060015;

    @android.support.annotation.IdRes
    public static final int container = 0x7f060012;

    @android.support.annotation.IdRes
    public static final int container_layout = 0x7f06000e;

    @android.support.annotation.IdRes
    public static final int divider_titlebar_bottom = 0x7f060018;

    @android.support.annotation.IdRes
    public static final int icon_loading = 0x7f060010;

    @android.support.annotation.IdRes
    public static final int iv_cover = 0x7f06000f;

    @android.support.annotation.IdRes
    public static final int iv_no_data = 0x7f060008;

    @android.support.annotation.IdRes
    public static final int iv_no_net = 0x7f06000a;

    @android.support.annotation.IdRes
    public static final int ll_loading = 0x7f060005;

    @android.support.annotation.IdRes
    public static final int loading = 0x7f060006;

    @android.support.annotation.IdRes
    public static final int progressBar = 0x7f060000;

    @android.support.annotation.IdRes
    public static final int right_container = 0x7f060017;

    @android.support.annotation.IdRes
    public static final int state_layout = 0x7f06000d;

    @android.support.annotation.IdRes
    public static final int title_bar = 0x7f060013;

    @android.support.annotation.IdRes
    public static final int tv_back = 0x7f060001;

    @android.support.annotation.IdRes
    public static final int tv_content = 0x7f060007;

    @android.support.annotation.IdRes
    public static final int tv_no_data = 0x7f060003;

    @android.support.annotation.IdRes
    public static final int tv_no_data_tips = 0x7f060004;

    @android.support.annotation.IdRes
    public static final int tv_no_data_title = 0x7f060009;

    @android.support.annotation.IdRes
    public static final int tv_no_net = 0x7f06000b;

    @android.support.annotation.IdRes
    public static final int tv_title = 0x7f060016;

    @android.support.annotation.IdRes
    public static final int vr_progressbar = 0x7f060011;

    /**
     * webView and webView_container are separate ids, 0x7f060002 and 0x7f06000c, so a lookup by
     * one will not find the view tagged with the other.
     */
    @android.support.annotation.IdRes
    public static final int webView = 0x7f060002;

    @android.support.annotation.IdRes
    public static final int webView_container = 0x7f06000c;
  }

  /**
   * Nine string ids at 0x7f070000 through 0x7f070008 in name order; each is a lookup key, so the
   * text comes from resolving it, never from the int itself.
   */
  public static final class string {
    /**
     * app_name and cl_app_name are distinct entries, 0x7f070000 and 0x7f070003, so code wanting
     * one of these names must use the matching field.
     */
    @android.support.annotation.StringRes
    public static final int app_name = 0x7f070000;

    @android.support.annotation.StringRes
    public static final int bwv_action_back = 0x7f070001;

    @android.support.annotation.StringRes
    public static final int bwv_action_close = 0x7f070002;

    @android.support.annotation.StringRes
    public static final int cl_app_name = 0x7f070003;

    @android.support.annotation.StringRes
    public static final int cl_data_empty = 0x7f070004;

    @android.support.annotation.StringRes
    public static final int cl_dialog_loading_data = 0x7f070005;

    @android.support.annotation.StringRes
    public static final int cl_error_load_data_failed = 0x7f070006;

    @android.support.annotation.StringRes
    public static final int cl_network_error = 0x7f070007;

    @android.support.annotation.StringRes
    public static final int localbutton = 0x7f070008;
  }
}
