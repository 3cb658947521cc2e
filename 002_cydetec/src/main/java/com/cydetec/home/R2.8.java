package com.cydetec.home;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Generated resource constants for the drawable and dimen groups.
 */
public final class R2 {
  /**
   * Drawable IDs share the prefix 0x7f08. In the Android resource ID layout, 0x7f is the app
   * package, the next byte (0x08) is the resource type, and the low 16 bits are the entry index.
   * Every value here must agree with the IDs in the built resource table. A hand-edited number
   * makes a lookup return a different drawable or throw Resources.NotFoundException.
   */
  public static final class drawable {
    @DrawableRes
    public static final int temp_5tu2_normol=0x7f080274;

    @DrawableRes
    public static final int temp_5tu2_pressed=0x7f080275;

    @DrawableRes
    public static final int temp_5tu3_normol=0x7f080276;

    @DrawableRes
    public static final int temp_5tu3_pressed=0x7f080277;

    @DrawableRes
    public static final int temp_6tu_pressed=0x7f080278;

    /**
     * Worked example: 0x7f080279 splits into package 0x7f, type 0x08 and entry 0x0279, which is
     * 633.
     */
    @DrawableRes
    public static final int title_back_black=0x7f080279;

    @DrawableRes
    public static final int title_item_selector=0x7f08027a;

    @DrawableRes
    public static final int titlebar_search_icon=0x7f08027b;

    @DrawableRes
    public static final int transparent_background=0x7f08027c;

    @DrawableRes
    public static final int transparent_bg=0x7f08027d;

    @DrawableRes
    public static final int vdivider_bwv_titlebar_rightbutton=0x7f08027e;

    @DrawableRes
    public static final int vr_loading=0x7f08027f;

    @DrawableRes
    public static final int vrlogo=0x7f080280;

    @DrawableRes
    public static final int white_corner_bg=0x7f080281;

    @DrawableRes
    public static final int wing_left=0x7f080282;

    @DrawableRes
    public static final int wing_left_small=0x7f080283;

    @DrawableRes
    public static final int wing_right=0x7f080284;

    /**
     * Entry indexes follow the sorted names, and in this group they run from 0x0274 to 0x0285 with
     * no gaps. A new drawable whose name sorts earlier shifts every later ID by one. So these
     * numbers must never be stored or sent anywhere that outlives a build.
     */
    @DrawableRes
    public static final int wing_right_small=0x7f080285;
  }

  /**
   * Dimen IDs use type byte 0x07 and start at entry 0. Because the fields are static final ints
   * with constant initialisers, they are compile-time constants. That lets them appear as
   * annotation arguments and switch labels, and it also copies the values into the calling
   * classes.
   */
  public static final class dimen {
    /**
     * This entry sorts first because uppercase letters come before lowercase ones in character
     * order, so it gets entry 0 (0x7f070000).
     */
    @DimenRes
    public static final int WheelItemSpace=0x7f070000;

    @DimenRes
    public static final int WheelLabelTextSize=0x7f070001;

    @DimenRes
    public static final int WheelPadding=0x7f070002;

    @DimenRes
    public static final int WheelTextSize=0x7f070003;

    @DimenRes
    public static final int abc_action_bar_content_inset_material=0x7f070004;

    @DimenRes
    public static final int abc_action_bar_content_inset_with_nav=0x7f070005;

    @DimenRes
    public static final int abc_action_bar_default_height_material=0x7f070006;

    @DimenRes
    public static final int abc_action_bar_default_padding_end_material=0x7f070007;

    @DimenRes
    public static final int abc_action_bar_default_padding_start_material=0x7f070008;

    @DimenRes
    public static final int abc_action_bar_elevation_material=0x7f070009;

    @DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f07000a;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_end_material=0x7f07000b;

    @DimenRes
    public static final int abc_action_bar_overflow_padding_start_material=0x7f07000c;

    @DimenRes
    public static final int abc_action_bar_progress_bar_size=0x7f07000d;

    @DimenRes
    public static final int abc_action_bar_stacked_max_height=0x7f07000e;

    @DimenRes
    public static final int abc_action_bar_stacked_tab_max_width=0x7f07000f;

    @DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f070010;

    @DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f070011;

    @DimenRes
    public static final int abc_action_button_min_height_material=0x7f070012;

    @DimenRes
    public static final int abc_action_button_min_width_material=0x7f070013;

    @DimenRes
    public static final int abc_action_button_min_width_overflow_material=0x7f070014;

    @DimenRes
    public static final int abc_alert_dialog_button_bar_height=0x7f070015;

    @DimenRes
    public static final int abc_button_inset_horizontal_material=0x7f070016;

    @DimenRes
    public static final int abc_button_inset_vertical_material=0x7f070017;

    @DimenRes
    public static final int abc_button_padding_horizontal_material=0x7f070018;

    @DimenRes
    public static final int abc_button_padding_vertical_material=0x7f070019;

    @DimenRes
    public static final int abc_cascading_menus_min_smallest_width=0x7f07001a;

    @DimenRes
    public static final int abc_config_prefDialogWidth=0x7f07001b;

    @DimenRes
    public static final int abc_control_corner_material=0x7f07001c;

    @DimenRes
    public static final int abc_control_inset_material=0x7f07001d;

    @DimenRes
    public static final int abc_control_padding_material=0x7f07001e;

    @DimenRes
    public static final int abc_dialog_fixed_height_major=0x7f07001f;

    @DimenRes
    public static final int abc_dialog_fixed_height_minor=0x7f070020;

    @DimenRes
    public static final int abc_dialog_fixed_width_major=0x7f070021;

    @DimenRes
    public static final int abc_dialog_fixed_width_minor=0x7f070022;

    @DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070023;

    @DimenRes
    public static final int abc_dialog_list_padding_top_no_title=0x7f070024;

    @DimenRes
    public static final int abc_dialog_min_width_major=0x7f070025;

    @DimenRes
    public static final int abc_dialog_min_width_minor=0x7f070026;

    @DimenRes
    public static final int abc_dialog_padding_material=0x7f070027;

    @DimenRes
    public static final int abc_dialog_padding_top_material=0x7f070028;

    @DimenRes
    public static final int abc_dialog_title_divider_material=0x7f070029;

    @DimenRes
    public static final int abc_disabled_alpha_material_dark=0x7f07002a;

    @DimenRes
    public static final int abc_disabled_alpha_material_light=0x7f07002b;

    @DimenRes
    public static final int abc_dropdownitem_icon_width=0x7f07002c;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_left=0x7f07002d;

    @DimenRes
    public static final int abc_dropdownitem_text_padding_right=0x7f07002e;

    @DimenRes
    public static final int abc_edit_text_inset_bottom_material=0x7f07002f;

    @DimenRes
    public static final int abc_edit_text_inset_horizontal_material=0x7f070030;

    @DimenRes
    public static final int abc_edit_text_inset_top_material=0x7f070031;

    @DimenRes
    public static final int abc_floating_window_z=0x7f070032;

    @DimenRes
    public static final int abc_list_item_padding_horizontal_material=0x7f070033;

    @DimenRes
    public static final int abc_panel_menu_list_width=0x7f070034;

    @DimenRes
    public static final int abc_progress_bar_height_material=0x7f070035;

    @DimenRes
    public static final int abc_search_view_preferred_height=0x7f070036;

    @DimenRes
    public static final int abc_search_view_preferred_width=0x7f070037;

    @DimenRes
    public static final int abc_seekbar_track_background_height_material=0x7f070038;

    @DimenRes
    public static final int abc_seekbar_track_progress_height_material=0x7f070039;

    @DimenRes
    public static final int abc_select_dialog_padding_start_material=0x7f07003a;

    @DimenRes
    public static final int abc_switch_padding=0x7f07003b;

    @DimenRes
    public static final int abc_text_size_body_1_material=0x7f07003c;

    @DimenRes
    public static final int abc_text_size_body_2_material=0x7f07003d;

    @DimenRes
    public static final int abc_text_size_button_material=0x7f07003e;

    @DimenRes
    public static final int abc_text_size_caption_material=0x7f07003f;

    @DimenRes
    public static final int abc_text_size_display_1_material=0x7f070040;

    @DimenRes
    public static final int abc_text_size_display_2_material=0x7f070041;

    @DimenRes
    public static final int abc_text_size_display_3_material=0x7f070042;

    @DimenRes
    public static final int abc_text_size_display_4_material=0x7f070043;

    @DimenRes
    public static final int abc_text_size_headline_material=0x7f070044;

    @DimenRes
    public static final int abc_text_size_large_material=0x7f070045;

    @DimenRes
    public static final int abc_text_size_medium_material=0x7f070046;

    @DimenRes
    public static final int abc_text_size_menu_header_material=0x7f070047;

    @DimenRes
    public static final int abc_text_size_menu_material=0x7f070048;

    @DimenRes
    public static final int abc_text_size_small_material=0x7f070049;

    @DimenRes
    public static final int abc_text_size_subhead_material=0x7f07004a;

    @DimenRes
    public static final int abc_text_size_subtitle_material_toolbar=0x7f07004b;

    @DimenRes
    public static final int abc_text_size_title_material=0x7f07004c;

    @DimenRes
    public static final int abc_text_size_title_material_toolbar=0x7f07004d;

    @DimenRes
    public static final int activity_horizontal_margin=0x7f07004e;

    @DimenRes
    public static final int activity_vertical_margin=0x7f07004f;

    @DimenRes
    public static final int bwv_rightbutton_size=0x7f070050;

    @DimenRes
    public static final int bwv_titlebar_height=0x7f070051;

    /**
     * Names are ordered character by character, not by number. That is why dimen_125 sits between
     * dimen_11dp and dimen_12dp, and dimen_1dp comes after dimen_19dp. Neither an entry's position
     * nor its name tells its value, which is set in the resource files.
     */
    @DimenRes
    public static final int dimen_10dp=0x7f070052;

    @DimenRes
    public static final int dimen_11dp=0x7f070053;

    @DimenRes
    public static final int dimen_125=0x7f070054;

    @DimenRes
    public static final int dimen_12dp=0x7f070055;

    @DimenRes
    public static final int dimen_13dp=0x7f070056;

    @DimenRes
    public static final int dimen_14dp=0x7f070057;

    @DimenRes
    public static final int dimen_15dp=0x7f070058;

    @DimenRes
    public static final int dimen_16dp=0x7f070059;

    @DimenRes
    public static final int dimen_17dp=0x7f07005a;

    @DimenRes
    public static final int dimen_18dp=0x7f07005b;

    @DimenRes
    public static final int dimen_19dp=0x7f07005c;

    @DimenRes
    public static final int dimen_1dp=0x7f07005d;

    /**
     * dimen_200dp sorts before dimen_20dp because '0' comes before 'd'. It therefore takes the
     * lower entry index, 0x5e.
     */
    @DimenRes
    public static final int dimen_200dp=0x7f07005e;

    @DimenRes
    public static final int dimen_20dp=0x7f07005f;

    @DimenRes
    public static final int dimen_21dp=0x7f070060;

    @DimenRes
    public static final int dimen_22dp=0x7f070061;

    @DimenRes
    public static final int dimen_23dp=0x7f070062;

    @DimenRes
    public static final int dimen_24dp=0x7f070063;

    @DimenRes
    public static final int dimen_25dp=0x7f070064;

    @DimenRes
    public static final int dimen_26dp=0x7f070065;

    @DimenRes
    public static final int dimen_27dp=0x7f070066;

    @DimenRes
    public static final int dimen_28dp=0x7f070067;

    @DimenRes
    public static final int dimen_29dp=0x7f070068;

    @DimenRes
    public static final int dimen_2dp=0x7f070069;

    @DimenRes
    public static final int dimen_30dp=0x7f07006a;

    @DimenRes
    public static final int dimen_31dp=0x7f07006b;

    @DimenRes
    public static final int dimen_32dp=0x7f07006c;

    @DimenRes
    public static final int dimen_34dp=0x7f07006d;

    @DimenRes
    public static final int dimen_3dp=0x7f07006e;

    @DimenRes
    public static final int dimen_46=0x7f07006f;

    @DimenRes
    public static final int dimen_47dp=0x7f070070;

    @DimenRes
    public static final int dimen_48dp=0x7f070071;

    @DimenRes
    public static final int dimen_4dp=0x7f070072;

    @DimenRes
    public static final int dimen_50dp=0x7f070073;

    @DimenRes
    public static final int dimen_56dp=0x7f070074;

    @DimenRes
    public static final int dimen_5dp=0x7f070075;

    @DimenRes
    public static final int dimen_61dp=0x7f070076;

    @DimenRes
    public static final int dimen_6dp=0x7f070077;

    @DimenRes
    public static final int dimen_7dp=0x7f070078;

    @DimenRes
    public static final int dimen_80dp=0x7f070079;

    @DimenRes
    public static final int dimen_82=0x7f07007a;

    @DimenRes
    public static final int dimen_84=0x7f07007b;

    @DimenRes
    public static final int dimen_8dp=0x7f07007c;

    @DimenRes
    public static final int dimen_9dp=0x7f07007d;

    @DimenRes
    public static final int disabled_alpha_material_dark=0x7f07007e;

    @DimenRes
    public static final int disabled_alpha_material_light=0x7f07007f;

    @DimenRes
    public static final int divider_width=0x7f070080;

    @DimenRes
    public static final int font_12=0x7f070081;

    @DimenRes
    public static final int font_13=0x7f070082;

    @DimenRes
    public static final int font_14=0x7f070083;

    @DimenRes
    public static final int font_15=0x7f070084;

    @DimenRes
    public static final int font_16=0x7f070085;

    @DimenRes
    public static final int font_17=0x7f070086;

    @DimenRes
    public static final int font_18=0x7f070087;

    @DimenRes
    public static final int highlight_alpha_material_colored=0x7f070088;

    @DimenRes
    public static final int highlight_alpha_material_dark=0x7f070089;

    @DimenRes
    public static final int highlight_alpha_material_light=0x7f07008a;

    @DimenRes
    public static final int hint_alpha_material_dark=0x7f07008b;

    @DimenRes
    public static final int hint_alpha_material_light=0x7f07008c;

    @DimenRes
    public static final int hint_pressed_alpha_material_dark=0x7f07008d;

    @DimenRes
    public static final int hint_pressed_alpha_material_light=0x7f07008e;

    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f07008f;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f070090;

    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity=0x7f070091;

    @DimenRes
    public static final int margin_1=0x7f070092;

    @DimenRes
    public static final int margin_10=0x7f070093;

    @DimenRes
    public static final int margin_11=0x7f070094;

    @DimenRes
    public static final int margin_12=0x7f070095;

    @DimenRes
    public static final int margin_13=0x7f070096;

    @DimenRes
    public static final int margin_14=0x7f070097;

    @DimenRes
    public static final int margin_15=0x7f070098;

    @DimenRes
    public static final int margin_16=0x7f070099;

    @DimenRes
    public static final int margin_17=0x7f07009a;

    @DimenRes
    public static final int margin_18=0x7f07009b;

    @DimenRes
    public static final int margin_19=0x7f07009c;

    @DimenRes
    public static final int margin_2=0x7f07009d;

    @DimenRes
    public static final int margin_20=0x7f07009e;

    @DimenRes
    public static final int margin_22=0x7f07009f;

    @DimenRes
    public static final int margin_24=0x7f0700a0;

    @DimenRes
    public static final int margin_25=0x7f0700a1;

    @DimenRes
    public static final int margin_26=0x7f0700a2;

    @DimenRes
    public static final int margin_27=0x7f0700a3;

    @DimenRes
    public static final int margin_3=0x7f0700a4;

    @DimenRes
    public static final int margin_30=0x7f0700a5;

    @DimenRes
    public static final int margin_34_half=0x7f0700a6;

    @DimenRes
    public static final int margin_36=0x7f0700a7;

    /**
     * margin_3p5 follows margin_36 because 'p' sorts after every digit. The same rule puts
     * margin_7_5 before margin_7_half, since '5' comes before 'h'.
     */
    @DimenRes
    public static final int margin_3p5=0x7f0700a8;

    @DimenRes
    public static final int margin_4=0x7f0700a9;

    @DimenRes
    public static final int margin_40=0x7f0700aa;

    @DimenRes
    public static final int margin_42=0x7f0700ab;

    @DimenRes
    public static final int margin_48=0x7f0700ac;

    @DimenRes
    public static final int margin_5=0x7f0700ad;

    @DimenRes
    public static final int margin_50=0x7f0700ae;

    @DimenRes
    public static final int margin_56=0x7f0700af;

    @DimenRes
    public static final int margin_6=0x7f0700b0;

    @DimenRes
    public static final int margin_7=0x7f0700b1;

    @DimenRes
    public static final int margin_7_5=0x7f0700b2;

    @DimenRes
    public static final int margin_7_half=0x7f0700b3;

    @DimenRes
    public static final int margin_8=0x7f0700b4;

    @DimenRes
    public static final int margin_9=0x7f0700b5;

    @DimenRes
    public static final int material_07dp=0x7f0700b6;

    @DimenRes
    public static final int material_100dp=0x7f0700b7;

    @DimenRes
    public static final int material_10dp=0x7f0700b8;

    @DimenRes
    public static final int material_15dp=0x7f0700b9;

    @DimenRes
    public static final int material_168dp=0x7f0700ba;

    @DimenRes
    public static final int material_16dp=0x7f0700bb;

    @DimenRes
    public static final int material_18dp=0x7f0700bc;

    @DimenRes
    public static final int material_190dp=0x7f0700bd;

    @DimenRes
    public static final int material_1dp=0x7f0700be;

    @DimenRes
    public static final int material_200dp=0x7f0700bf;

    @DimenRes
    public static final int material_20dp=0x7f0700c0;

    @DimenRes
    public static final int material_24dp=0x7f0700c1;

    @DimenRes
    public static final int material_256dp=0x7f0700c2;

    @DimenRes
    public static final int material_2dp=0x7f0700c3;

    @DimenRes
    public static final int material_300dp=0x7f0700c4;

    @DimenRes
    public static final int material_32dp=0x7f0700c5;

    @DimenRes
    public static final int material_3dp=0x7f0700c6;

    @DimenRes
    public static final int material_40dp=0x7f0700c7;

    @DimenRes
    public static final int material_45dp=0x7f0700c8;

    @DimenRes
    public static final int material_48dp=0x7f0700c9;

    @DimenRes
    public static final int material_4dp=0x7f0700ca;

    @DimenRes
    public static final int material_50dp=0x7f0700cb;

    @DimenRes
    public static final int material_55dp=0x7f0700cc;

    @DimenRes
    public static final int material_56dp=0x7f0700cd;

    @DimenRes
    public static final int material_62dp=0x7f0700ce;

    @DimenRes
    public static final int material_64dp=0x7f0700cf;

    @DimenRes
    public static final int material_6dp=0x7f0700d0;

    @DimenRes
    public static final int material_72dp=0x7f0700d1;

    @DimenRes
    public static final int material_75dp=0x7f0700d2;

    @DimenRes
    public static final int material_80dp=0x7f0700d3;

    @DimenRes
    public static final int material_85dp=0x7f0700d4;

    @DimenRes
    public static final int material_8dp=0x7f0700d5;

    @DimenRes
    public static final int material_90dp=0x7f0700d6;

    @DimenRes
    public static final int notification_action_icon_size=0x7f0700d7;

    @DimenRes
    public static final int notification_action_text_size=0x7f0700d8;

    @DimenRes
    public static final int notification_big_circle_margin=0x7f0700d9;

    @DimenRes
    public static final int notification_content_margin_start=0x7f0700da;

    @DimenRes
    public static final int notification_large_icon_height=0x7f0700db;

    @DimenRes
    public static final int notification_large_icon_width=0x7f0700dc;

    @DimenRes
    public static final int notification_main_column_padding_top=0x7f0700dd;

    @DimenRes
    public static final int notification_media_narrow_margin=0x7f0700de;

    @DimenRes
    public static final int notification_right_icon_size=0x7f0700df;

    @DimenRes
    public static final int notification_right_side_padding_top=0x7f0700e0;

    @DimenRes
    public static final int notification_small_icon_background_padding=0x7f0700e1;

    @DimenRes
    public static final int notification_small_icon_size_as_large=0x7f0700e2;

    @DimenRes
    public static final int notification_subtext_size=0x7f0700e3;

    @DimenRes
    public static final int notification_top_pad=0x7f0700e4;

    @DimenRes
    public static final int notification_top_pad_large_text=0x7f0700e5;

    @DimenRes
    public static final int padding_1=0x7f0700e6;

    @DimenRes
    public static final int padding_10=0x7f0700e7;

    @DimenRes
    public static final int padding_12=0x7f0700e8;

    @DimenRes
    public static final int padding_13=0x7f0700e9;

    @DimenRes
    public static final int padding_14=0x7f0700ea;

    @DimenRes
    public static final int padding_15=0x7f0700eb;

    @DimenRes
    public static final int padding_16=0x7f0700ec;

    @DimenRes
    public static final int padding_18=0x7f0700ed;

    @DimenRes
    public static final int padding_2=0x7f0700ee;

    @DimenRes
    public static final int padding_20=0x7f0700ef;

    @DimenRes
    public static final int padding_3=0x7f0700f0;

    @DimenRes
    public static final int padding_30=0x7f0700f1;

    @DimenRes
    public static final int padding_4=0x7f0700f2;

    @DimenRes
    public static final int padding_48=0x7f0700f3;

    @DimenRes
    public static final int padding_4_5=0x7f0700f4;

    @DimenRes
    public static final int padding_5=0x7f0700f5;

    @DimenRes
    public static final int padding_6=0x7f0700f6;

    @DimenRes
    public static final int padding_6_half=0x7f0700f7;

    @DimenRes
    public static final int padding_7=0x7f0700f8;

    @DimenRes
    public static final int padding_7_5=0x7f0700f9;

    @DimenRes
    public static final int padding_8=0x7f0700fa;

    @DimenRes
    public static final int sort_picture_item_height=0x7f0700fb;

    @DimenRes
    public static final int sort_picture_item_width=0x7f0700fc;

    @DimenRes
    public static final int textsize_10=0x7f0700fd;

    @DimenRes
    public static final int textsize_11=0x7f0700fe;

    /**
     * The entry index carries from 0x00ff to 0x0100 here (255 to 256) while the type byte stays
     * 0x07. The low 16 bits hold up to 0xFFFF entries, so this is no boundary.
     */
    @DimenRes
    public static final int textsize_12=0x7f0700ff;

    @DimenRes
    public static final int textsize_13=0x7f070100;

    @DimenRes
    public static final int textsize_14=0x7f070101;

    @DimenRes
    public static final int textsize_15=0x7f070102;

    @DimenRes
    public static final int textsize_16=0x7f070103;

    @DimenRes
    public static final int textsize_17=0x7f070104;

    @DimenRes
    public static final int textsize_18=0x7f070105;

    @DimenRes
    public static final int textsize_19=0x7f070106;

    @DimenRes
    public static final int textsize_20=0x7f070107;

    @DimenRes
    public static final int textsize_22=0x7f070108;

    @DimenRes
    public static final int textsize_24=0x7f070109;

    @DimenRes
    public static final int textsize_25=0x7f07010a;

    @DimenRes
    public static final int textsize_32=0x7f07010b;

    @DimenRes
    public static final int title_height=0x7f07010c;

    @DimenRes
    public static final int title_width=0x7f07010d;

    @DimenRes
    public static final int width_10=0x7f07010e;

    @DimenRes
    public static final int width_105=0x7f07010f;

    @DimenRes
    public static final int width_12_half=0x7f070110;

    @DimenRes
    public static final int width_140=0x7f070111;

    @DimenRes
    public static final int width_142=0x7f070112;

    @DimenRes
    public static final int width_15=0x7f070113;

    @DimenRes
    public static final int width_2=0x7f070114;

    @DimenRes
    public static final int width_20=0x7f070115;

    @DimenRes
    public static final int width_22=0x7f070116;

    @DimenRes
    public static final int width_24=0x7f070117;

    @DimenRes
    public static final int width_25=0x7f070118;

    @DimenRes
    public static final int width_28_half=0x7f070119;

    @DimenRes
    public static final int width_3=0x7f07011a;

    @DimenRes
    public static final int width_34=0x7f07011b;

    @DimenRes
    public static final int width_40=0x7f07011c;

    @DimenRes
    public static final int width_42=0x7f07011d;

    @DimenRes
    public static final int width_5=0x7f07011e;

    @DimenRes
    public static final int width_50=0x7f07011f;

    @DimenRes
    public static final int width_60=0x7f070120;

    @DimenRes
    public static final int width_7=0x7f070121;

    @DimenRes
    public static final int width_75=0x7f070122;

    @DimenRes
    public static final int width_76=0x7f070123;

    @DimenRes
    public static final int width_80=0x7f070124;

    @DimenRes
    public static final int width_87=0x7f070125;

    @DimenRes
    public static final int width_90=0x7f070126;

    @DimenRes
    public static final int width_95=0x7f070127;

    /**
     * width_half is last because 'h' sorts after the digits used by the other width_ names. Its ID
     * 0x7f070128 gives entry 296, so with no gaps this group holds 297 dimens, numbered 0 to 296.
     */
    @DimenRes
    public static final int width_half=0x7f070128;
  }
}
