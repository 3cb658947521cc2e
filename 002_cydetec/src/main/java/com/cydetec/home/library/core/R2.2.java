package com.cydetec.home.library.core;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * The fields are static final ints set from literals, so they are compile-time constants. javac
 * copies each value into every class that reads it. A changed number here reaches only callers
 * that are recompiled; a caller built against the old value keeps it with no error at run time.
 * Because the fields are constant expressions, they can also serve where Java requires one, such
 * as a case label or an annotation argument.
 */
public final class R2 {

    public static final class drawable {
        /**
         * The drawable values are consecutive and rise by one per field in declaration order.
         * 2131296257 is 0x7F090001 and the last, 2131296367, is 0x7F09006F, so this block holds
         * 111 entries that all share the high half 0x7F09. In Android's package, type and entry
         * layout the low 16 bits are the entry index. No value repeats, so each name maps to
         * exactly one drawable number.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        /**
         * The abc_ prefix ends here. The numbering still continues by one from the previous field,
         * so the prefix carries no meaning in the values.
         */
        @DrawableRes
        public static final int arrow_down = 2131296340;
        @DrawableRes
        public static final int arrow_right = 2131296341;
        @DrawableRes
        public static final int arrow_up = 2131296342;
        @DrawableRes
        public static final int banner_point = 2131296343;
        @DrawableRes
        public static final int bg_alert_content = 2131296344;
        @DrawableRes
        public static final int bg_alert_dialog = 2131296345;
        @DrawableRes
        public static final int bg_btn = 2131296346;
        @DrawableRes
        public static final int bg_btn_deep_blue = 2131296347;
        @DrawableRes
        public static final int bg_btn_light_gray = 2131296348;
        @DrawableRes
        public static final int bg_btn_yellow = 2131296349;
        @DrawableRes
        public static final int bg_btn_yellow_selector = 2131296350;
        @DrawableRes
        public static final int bg_button_orange_corner_2 = 2131296351;
        @DrawableRes
        public static final int bg_chat_album_number = 2131296352;
        @DrawableRes
        public static final int bg_content = 2131296353;
        @DrawableRes
        public static final int bg_content_bottom = 2131296354;
        @DrawableRes
        public static final int bg_content_middle = 2131296355;
        @DrawableRes
        public static final int bg_content_top = 2131296356;
        @DrawableRes
        public static final int bg_feed_back_edit = 2131296357;
        @DrawableRes
        public static final int bg_gray_label = 2131296358;
        @DrawableRes
        public static final int bg_progress_retry = 2131296359;
        @DrawableRes
        public static final int bg_rent_15_ffff5722 = 2131296360;
        @DrawableRes
        public static final int bg_rent_2_ffff5722 = 2131296361;
        @DrawableRes
        public static final int bg_search_edit = 2131296362;
        @DrawableRes
        public static final int bg_shadow = 2131296363;
        @DrawableRes
        public static final int bg_tab_switch_btn = 2131296364;
        @DrawableRes
        public static final int bg_tab_switch_left_normal = 2131296365;
        @DrawableRes
        public static final int bg_tab_switch_left_selected = 2131296366;
        @DrawableRes
        public static final int bg_tab_switch_left_selector = 2131296367;
    }

    /**
     * In both classes, values rise in the same order as the names sorted by character code.
     * Uppercase sorts before underscore, and underscore before lowercase, so tabMode precedes
     * tabs_container and title_bar precedes titlebar. A name placed out of that order would break
     * the link between sorted position and value.
     */
    public static final class id {
        /**
         * Ids follow the same scheme under 0x7F0C. 2131493181 is 0x7F0C013D and 2131493347 is
         * 0x7F0C01E3, so this block holds 167 consecutive entries. The first entry index is 0x13D,
         * not 1, so a field's position in this class is not its entry index: search_badge comes
         * first but is entry 317.
         */
        @IdRes
        public static final int search_badge = 2131493181;
        @IdRes
        public static final int search_bar = 2131493182;
        @IdRes
        public static final int search_button = 2131493183;
        @IdRes
        public static final int search_close_btn = 2131493184;
        @IdRes
        public static final int search_edit_frame = 2131493185;
        @IdRes
        public static final int search_edittext = 2131493186;
        @IdRes
        public static final int search_go_btn = 2131493187;
        @IdRes
        public static final int search_mag_icon = 2131493188;
        @IdRes
        public static final int search_plate = 2131493189;
        @IdRes
        public static final int search_src_text = 2131493190;
        @IdRes
        public static final int search_voice_btn = 2131493191;
        @IdRes
        public static final int second_list = 2131493192;
        @IdRes
        public static final int select_dialog_listview = 2131493193;
        @IdRes
        public static final int select_layout_bottom_rl = 2131493194;
        @IdRes
        public static final int selected_view = 2131493195;
        @IdRes
        public static final int self_design = 2131493196;
        @IdRes
        public static final int share_cancel_tv = 2131493197;
        @IdRes
        public static final int share_item_list = 2131493198;
        @IdRes
        public static final int shortcut = 2131493199;
        @IdRes
        public static final int showCustom = 2131493200;
        @IdRes
        public static final int showHome = 2131493201;
        @IdRes
        public static final int showTitle = 2131493202;
        @IdRes
        public static final int sl_container = 2131493203;
        @IdRes
        public static final int space_around = 2131493204;
        @IdRes
        public static final int space_between = 2131493205;
        @IdRes
        public static final int spacer = 2131493206;
        @IdRes
        public static final int split_action_bar = 2131493207;
        @IdRes
        public static final int src_atop = 2131493208;
        @IdRes
        public static final int src_in = 2131493209;
        @IdRes
        public static final int src_over = 2131493210;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493211;
        @IdRes
        public static final int statusbar = 2131493212;
        @IdRes
        public static final int straight = 2131493213;
        @IdRes
        public static final int stretch = 2131493214;
        @IdRes
        public static final int style_5 = 2131493215;
        @IdRes
        public static final int style_6 = 2131493216;
        @IdRes
        public static final int style_7 = 2131493217;
        @IdRes
        public static final int sub_right = 2131493218;
        @IdRes
        public static final int sub_right_root = 2131493219;
        @IdRes
        public static final int submenuarrow = 2131493220;
        @IdRes
        public static final int submit = 2131493221;
        @IdRes
        public static final int submit_area = 2131493222;
        @IdRes
        public static final int sure = 2131493223;
        @IdRes
        public static final int surface_preview = 2131493224;
        @IdRes
        public static final int tabMode = 2131493225;
        @IdRes
        public static final int tabs_container = 2131493226;
        @IdRes
        public static final int tag_container = 2131493227;
        @IdRes
        public static final int text = 2131493228;
        @IdRes
        public static final int text2 = 2131493229;
        @IdRes
        public static final int textSpacerNoButtons = 2131493230;
        @IdRes
        public static final int textSpacerNoTitle = 2131493231;
        @IdRes
        public static final int textview = 2131493232;
        @IdRes
        public static final int third_list = 2131493233;
        /**
         * thrid_list and third_list are separate ids with different values. A lookup by one will
         * not find a view tagged with the other.
         */
        @IdRes
        public static final int thrid_list = 2131493234;
        @IdRes
        public static final int time = 2131493235;
        @IdRes
        public static final int timepicker = 2131493236;
        @IdRes
        public static final int title = 2131493237;
        @IdRes
        public static final int titleDividerNoCustom = 2131493238;
        @IdRes
        public static final int title_bar = 2131493239;
        @IdRes
        public static final int title_container = 2131493240;
        @IdRes
        public static final int title_layout = 2131493241;
        @IdRes
        public static final int title_red_point = 2131493242;
        @IdRes
        public static final int title_template = 2131493243;
        @IdRes
        public static final int titlebar = 2131493244;
        @IdRes
        public static final int top = 2131493245;
        @IdRes
        public static final int topPanel = 2131493246;
        @IdRes
        public static final int top_mask = 2131493247;
        @IdRes
        public static final int tv_ad = 2131493248;
        @IdRes
        public static final int tv_album_name = 2131493249;
        @IdRes
        public static final int tv_album_photo_size = 2131493250;
        @IdRes
        public static final int tv_bar = 2131493251;
        @IdRes
        public static final int tv_cancel = 2131493252;
        @IdRes
        public static final int tv_category_name = 2131493253;
        @IdRes
        public static final int tv_category_pic_num = 2131493254;
        @IdRes
        public static final int tv_close = 2131493255;
        @IdRes
        public static final int tv_common_select_item_main_title = 2131493256;
        @IdRes
        public static final int tv_common_select_item_right = 2131493257;
        @IdRes
        public static final int tv_confirm = 2131493258;
        @IdRes
        public static final int tv_content = 2131493259;
        @IdRes
        public static final int tv_describe = 2131493260;
        @IdRes
        public static final int tv_dialog_title = 2131493261;
        @IdRes
        public static final int tv_district_search_district_name = 2131493262;
        @IdRes
        public static final int tv_district_search_name = 2131493263;
        @IdRes
        public static final int tv_district_search_street_name = 2131493264;
        @IdRes
        public static final int tv_download = 2131493265;
        @IdRes
        public static final int tv_duration = 2131493266;
        @IdRes
        public static final int tv_edit_hint = 2131493267;
        @IdRes
        public static final int tv_empty_hint = 2131493268;
        @IdRes
        public static final int tv_gallery_category = 2131493269;
        @IdRes
        public static final int tv_image_index = 2131493270;
        @IdRes
        public static final int tv_index = 2131493271;
        @IdRes
        public static final int tv_input_limit = 2131493272;
        @IdRes
        public static final int tv_item = 2131493273;
        @IdRes
        public static final int tv_left = 2131493274;
        @IdRes
        public static final int tv_load_fail_refresh = 2131493275;
        @IdRes
        public static final int tv_loading = 2131493276;
        @IdRes
        public static final int tv_main_title = 2131493277;
        @IdRes
        public static final int tv_max_picture_size_hint = 2131493278;
        @IdRes
        public static final int tv_menu_delete = 2131493279;
        @IdRes
        public static final int tv_menu_sort = 2131493280;
        @IdRes
        public static final int tv_middle = 2131493281;
        @IdRes
        public static final int tv_name = 2131493282;
        @IdRes
        public static final int tv_no_data = 2131493283;
        @IdRes
        public static final int tv_no_net = 2131493284;
        @IdRes
        public static final int tv_no_net_refresh = 2131493285;
        @IdRes
        public static final int tv_number = 2131493286;
        @IdRes
        public static final int tv_picture_size = 2131493287;
        @IdRes
        public static final int tv_point = 2131493288;
        @IdRes
        public static final int tv_position = 2131493289;
        @IdRes
        public static final int tv_preview = 2131493290;
        @IdRes
        public static final int tv_prompt1 = 2131493291;
        @IdRes
        public static final int tv_prompt2 = 2131493292;
        @IdRes
        public static final int tv_refresh_hint = 2131493293;
        @IdRes
        public static final int tv_require = 2131493294;
        @IdRes
        public static final int tv_right = 2131493295;
        @IdRes
        public static final int tv_select = 2131493296;
        @IdRes
        public static final int tv_select_pic = 2131493297;
        @IdRes
        public static final int tv_selected_num = 2131493298;
        @IdRes
        public static final int tv_self_design_date = 2131493299;
        @IdRes
        public static final int tv_send = 2131493300;
        @IdRes
        public static final int tv_send_count = 2131493301;
        @IdRes
        public static final int tv_show_picture_delete = 2131493302;
        @IdRes
        public static final int tv_show_picture_edit = 2131493303;
        @IdRes
        public static final int tv_show_picture_remake = 2131493304;
        @IdRes
        public static final int tv_sort_header_hint = 2131493305;
        @IdRes
        public static final int tv_sort_number = 2131493306;
        @IdRes
        public static final int tv_stateview_hint = 2131493307;
        @IdRes
        public static final int tv_stateview_retry = 2131493308;
        @IdRes
        public static final int tv_sub_title = 2131493309;
        @IdRes
        public static final int tv_tab = 2131493310;
        @IdRes
        public static final int tv_tab_checkbox_left = 2131493311;
        @IdRes
        public static final int tv_tab_checkbox_middle = 2131493312;
        @IdRes
        public static final int tv_tab_checkbox_right = 2131493313;
        @IdRes
        public static final int tv_take_photo = 2131493314;
        @IdRes
        public static final int tv_take_picture_header_hint = 2131493315;
        @IdRes
        public static final int tv_take_picture_number = 2131493316;
        @IdRes
        public static final int tv_text = 2131493317;
        @IdRes
        public static final int tv_title = 2131493318;
        @IdRes
        public static final int tv_toast = 2131493319;
        @IdRes
        public static final int tv_total = 2131493320;
        @IdRes
        public static final int tv_type = 2131493321;
        @IdRes
        public static final int tv_unit = 2131493322;
        @IdRes
        public static final int tv_uploadIndex = 2131493323;
        @IdRes
        public static final int tv_upload_sum = 2131493324;
        @IdRes
        public static final int up = 2131493325;
        @IdRes
        public static final int useLogo = 2131493326;
        @IdRes
        public static final int v_empty = 2131493327;
        @IdRes
        public static final int v_focus = 2131493328;
        @IdRes
        public static final int vertical = 2131493329;
        @IdRes
        public static final int viewGroup = 2131493330;
        @IdRes
        public static final int view_center = 2131493331;
        @IdRes
        public static final int viewpager = 2131493332;
        @IdRes
        public static final int viewstub = 2131493333;
        @IdRes
        public static final int vp_image_browser = 2131493334;
        @IdRes
        public static final int vp_photo_preview = 2131493335;
        @IdRes
        public static final int water_drop = 2131493336;
        @IdRes
        public static final int webview = 2131493337;
        @IdRes
        public static final int wheelview = 2131493338;
        @IdRes
        public static final int wheelview_left = 2131493339;
        @IdRes
        public static final int wheelview_middle = 2131493340;
        @IdRes
        public static final int wheelview_right = 2131493341;
        @IdRes
        public static final int white = 2131493342;
        @IdRes
        public static final int withText = 2131493343;
        @IdRes
        public static final int wrap = 2131493344;
        @IdRes
        public static final int wrap_content = 2131493345;
        @IdRes
        public static final int wrap_reverse = 2131493346;
        @IdRes
        public static final int year = 2131493347;
    }
}
