package com.cydetec.home;

import android.support.annotation.DrawableRes;

/**
 * Holds copies of drawable resource ids as compile-time constants. Every field is static final int
 * with a literal value, so javac inlines it into each caller. That lets callers use the ids in
 * annotation arguments and switch cases. It also means a caller compiled against an old value
 * keeps that number until it is recompiled.
 */
public final class R2 {

  /**
   * Mirrors the R.drawable naming, so R2.drawable.x names the same drawable as R.drawable.x. Each
   * field name must equal the drawable's resource name exactly, spelling included. Renaming a
   * field on its own breaks the pairing with the resource it stands for.
   */
  public static final class drawable {

    @DrawableRes
    public static final int house_corner_market_red = 0x7f080147;
    /**
     * Ids run consecutively in name order, one apart. For example, 0x7f080147 + 1 = 0x7f080148
     * here. Adding or removing a drawable that sorts earlier shifts every later id. All values
     * must then be regenerated together, not patched one by one.
     */
    @DrawableRes
    public static final int house_corner_red = 0x7f080148;
    @DrawableRes
    public static final int house_corner_vote_gray = 0x7f080149;
    @DrawableRes
    public static final int house_corner_vote_green = 0x7f08014a;
    @DrawableRes
    public static final int house_detail_status = 0x7f08014b;
    @DrawableRes
    public static final int house_detail_systemstar_background = 0x7f08014c;
    @DrawableRes
    public static final int house_detail_systemstar_selected = 0x7f08014d;
    @DrawableRes
    public static final int house_detail_systemstar_unselected = 0x7f08014e;
    @DrawableRes
    public static final int house_detail_vr_icon = 0x7f08014f;
    @DrawableRes
    public static final int house_detail_vr_label_icon = 0x7f080150;
    @DrawableRes
    public static final int house_detail_vr_record_icon = 0x7f080151;
    @DrawableRes
    public static final int house_divider_vertical = 0x7f080152;
    @DrawableRes
    public static final int house_floor = 0x7f080153;
    @DrawableRes
    public static final int house_focus_normal = 0x7f080154;
    @DrawableRes
    public static final int house_focus_pressed = 0x7f080155;
    @DrawableRes
    public static final int house_focus_share_close_icon = 0x7f080156;
    @DrawableRes
    public static final int house_icon_adjust_price = 0x7f080157;
    @DrawableRes
    public static final int house_icon_back = 0x7f080158;
    @DrawableRes
    public static final int house_icon_true = 0x7f080159;
    @DrawableRes
    public static final int house_invalid = 0x7f08015a;
    @DrawableRes
    public static final int house_list_systemstar_color_background = 0x7f08015b;
    @DrawableRes
    public static final int house_list_systemstar_transparent_background = 0x7f08015c;
    @DrawableRes
    public static final int house_list_vr_icon = 0x7f08015d;
    @DrawableRes
    public static final int house_look_house = 0x7f08015e;
    @DrawableRes
    public static final int house_look_jingdu = 0x7f08015f;
    @DrawableRes
    public static final int house_maintain = 0x7f080160;
    @DrawableRes
    public static final int house_modify_baseinfo = 0x7f080161;
    @DrawableRes
    public static final int house_more = 0x7f080162;
    @DrawableRes
    public static final int house_papers = 0x7f080163;
    @DrawableRes
    public static final int house_price_down = 0x7f080164;
    @DrawableRes
    public static final int house_price_up = 0x7f080165;
    @DrawableRes
    public static final int house_publish_look = 0x7f080166;
    @DrawableRes
    public static final int house_puzzle = 0x7f080167;
    @DrawableRes
    public static final int house_question_icon = 0x7f080168;
    @DrawableRes
    public static final int house_recommend = 0x7f080169;
    @DrawableRes
    public static final int house_register_key = 0x7f08016a;
    @DrawableRes
    public static final int house_search_clear = 0x7f08016b;
    @DrawableRes
    public static final int house_select_checked_status = 0x7f08016c;
    @DrawableRes
    public static final int house_select_unchecked_status = 0x7f08016d;
    @DrawableRes
    public static final int house_share = 0x7f08016e;
    @DrawableRes
    public static final int house_source_add_icon = 0x7f08016f;
    @DrawableRes
    public static final int house_source_attention_focus = 0x7f080170;
    @DrawableRes
    public static final int house_source_attention_unfocus = 0x7f080171;
    @DrawableRes
    public static final int house_source_edit_tip = 0x7f080172;
    @DrawableRes
    public static final int house_source_label_deal = 0x7f080173;
    @DrawableRes
    public static final int house_source_label_host = 0x7f080174;
    @DrawableRes
    public static final int house_source_label_out = 0x7f080175;
    @DrawableRes
    public static final int house_source_label_overdue = 0x7f080176;
    @DrawableRes
    public static final int house_source_price_fall = 0x7f080177;
    @DrawableRes
    public static final int house_source_price_rise = 0x7f080178;
    @DrawableRes
    public static final int house_source_search_icon = 0x7f080179;
    @DrawableRes
    public static final int house_source_share_count_tip_bg = 0x7f08017a;
    @DrawableRes
    public static final int house_source_share_icon = 0x7f08017b;
    @DrawableRes
    public static final int house_source_share_tip_bg = 0x7f08017c;
    @DrawableRes
    public static final int house_source_sort_icon = 0x7f08017d;
    @DrawableRes
    public static final int house_source_weekly_help_icon = 0x7f08017e;
    @DrawableRes
    public static final int house_source_widget_select_icon = 0x7f08017f;
    @DrawableRes
    public static final int house_survey = 0x7f080180;
    @DrawableRes
    public static final int house_survey_allowshow_background = 0x7f080181;
    @DrawableRes
    public static final int house_survey_index_background = 0x7f080182;
    @DrawableRes
    public static final int house_vote_normal = 0x7f080183;
    @DrawableRes
    public static final int house_vote_pressed = 0x7f080184;
    /**
     * The ic_ block continues the same sequence: house_vote_pressed is 0x7f080184 and this entry
     * is 0x7f080185. The order is by full name, not by prefix group.
     */
    @DrawableRes
    public static final int ic_arrow_fall = 0x7f080185;
    @DrawableRes
    public static final int ic_arrow_rise = 0x7f080186;
    @DrawableRes
    public static final int ic_avatar = 0x7f080187;
    @DrawableRes
    public static final int ic_launcher = 0x7f080188;
    @DrawableRes
    public static final int ic_message_green = 0x7f080189;
    @DrawableRes
    public static final int ic_phone_green = 0x7f08018a;
    @DrawableRes
    public static final int ic_phone_green_normal = 0x7f08018b;
    @DrawableRes
    public static final int ic_phone_green_pressed = 0x7f08018c;
    @DrawableRes
    public static final int ic_rs_me_def = 0x7f08018d;
    @DrawableRes
    public static final int ic_select_checked_status = 0x7f08018e;
    /**
     * The *_normal, *_selected and *_selector triples are separate ids even where one drawable may
     * refer to the others. Pass the id that matches the state handling the caller needs.
     */
    @DrawableRes
    public static final int icon_account_normal = 0x7f08018f;
    @DrawableRes
    public static final int icon_account_selected = 0x7f080190;
    @DrawableRes
    public static final int icon_account_selector = 0x7f080191;
    @DrawableRes
    public static final int icon_add = 0x7f080192;
    @DrawableRes
    public static final int icon_add_small = 0x7f080193;
    @DrawableRes
    public static final int icon_alert_fail = 0x7f080194;
    @DrawableRes
    public static final int icon_alert_happy = 0x7f080195;
    @DrawableRes
    public static final int icon_alert_prompt = 0x7f080196;
    @DrawableRes
    public static final int icon_alert_success = 0x7f080197;
    @DrawableRes
    public static final int icon_app_link_home = 0x7f080198;
    @DrawableRes
    public static final int icon_arrow_down = 0x7f080199;
    @DrawableRes
    public static final int icon_arrow_right = 0x7f08019a;
    @DrawableRes
    public static final int icon_arrow_right_orange = 0x7f08019b;
    @DrawableRes
    public static final int icon_arrow_up = 0x7f08019c;
    @DrawableRes
    public static final int icon_back_normal = 0x7f08019d;
    @DrawableRes
    public static final int icon_business_normal = 0x7f08019e;
    @DrawableRes
    public static final int icon_business_selected = 0x7f08019f;
    @DrawableRes
    public static final int icon_business_selector = 0x7f0801a0;
    @DrawableRes
    public static final int icon_bwv_back_normal = 0x7f0801a1;
    @DrawableRes
    public static final int icon_bwv_back_round = 0x7f0801a2;
    @DrawableRes
    public static final int icon_bwv_close_normal = 0x7f0801a3;
    @DrawableRes
    public static final int icon_bwv_close_round = 0x7f0801a4;
    @DrawableRes
    public static final int icon_chat = 0x7f0801a5;
    @DrawableRes
    public static final int icon_chat_album_selected = 0x7f0801a6;
    @DrawableRes
    public static final int icon_chat_album_unselected = 0x7f0801a7;
    @DrawableRes
    public static final int icon_checkbox_checked = 0x7f0801a8;
    @DrawableRes
    public static final int icon_checkbox_unchecked = 0x7f0801a9;
    @DrawableRes
    public static final int icon_checked = 0x7f0801aa;
    @DrawableRes
    public static final int icon_clear = 0x7f0801ab;
    @DrawableRes
    public static final int icon_close = 0x7f0801ac;
    @DrawableRes
    public static final int icon_contact_list = 0x7f0801ad;
    @DrawableRes
    public static final int icon_customer_normal = 0x7f0801ae;
    @DrawableRes
    public static final int icon_customer_selected = 0x7f0801af;
    @DrawableRes
    public static final int icon_customer_selector = 0x7f0801b0;
    @DrawableRes
    public static final int icon_data_normal = 0x7f0801b1;
    @DrawableRes
    public static final int icon_data_selected = 0x7f0801b2;
    @DrawableRes
    public static final int icon_data_selector = 0x7f0801b3;
    @DrawableRes
    public static final int icon_delete = 0x7f0801b4;
    @DrawableRes
    public static final int icon_divider_vertial = 0x7f0801b5;
    @DrawableRes
    public static final int icon_download = 0x7f0801b6;
    @DrawableRes
    public static final int icon_downloading = 0x7f0801b7;
    @DrawableRes
    public static final int icon_dynamic_add_pic = 0x7f0801b8;
    @DrawableRes
    public static final int icon_dynamic_delete_pic = 0x7f0801b9;
    @DrawableRes
    public static final int icon_dynamic_location_publish = 0x7f0801ba;
    @DrawableRes
    public static final int icon_dynamic_topic_type = 0x7f0801bb;
    @DrawableRes
    public static final int icon_fail_data = 0x7f0801bc;
    @DrawableRes
    public static final int icon_follow_caller_flag = 0x7f0801bd;
    @DrawableRes
    public static final int icon_gridview_picture_normal = 0x7f0801be;
    @DrawableRes
    public static final int icon_gridview_picture_placeholder = 0x7f0801bf;
    @DrawableRes
    public static final int icon_house_normal = 0x7f0801c0;
    @DrawableRes
    public static final int icon_house_selected = 0x7f0801c1;
    @DrawableRes
    public static final int icon_house_selector = 0x7f0801c2;
    @DrawableRes
    public static final int icon_list_choice = 0x7f0801c3;
    @DrawableRes
    public static final int icon_mainpage_normal = 0x7f0801c4;
    @DrawableRes
    public static final int icon_mainpage_selected = 0x7f0801c5;
    @DrawableRes
    public static final int icon_mine_normal = 0x7f0801c6;
    @DrawableRes
    public static final int icon_mine_selected = 0x7f0801c7;
    @DrawableRes
    public static final int icon_mine_selector = 0x7f0801c8;
    @DrawableRes
    public static final int icon_net_error = 0x7f0801c9;
    @DrawableRes
    public static final int icon_news_normal = 0x7f0801ca;
    @DrawableRes
    public static final int icon_news_selected = 0x7f0801cb;
    @DrawableRes
    public static final int icon_no_data = 0x7f0801cc;
    @DrawableRes
    public static final int icon_paixu = 0x7f0801cd;
    @DrawableRes
    public static final int icon_paixu_up = 0x7f0801ce;
    @DrawableRes
    public static final int icon_pause = 0x7f0801cf;
    @DrawableRes
    public static final int icon_play = 0x7f0801d0;
    @DrawableRes
    public static final int icon_plus = 0x7f0801d1;
    @DrawableRes
    public static final int icon_port_black = 0x7f0801d2;
    @DrawableRes
    public static final int icon_port_normal = 0x7f0801d3;
    @DrawableRes
    public static final int icon_port_selected = 0x7f0801d4;
    @DrawableRes
    public static final int icon_port_selector = 0x7f0801d5;
    @DrawableRes
    public static final int icon_puzzle_go = 0x7f0801d6;
    @DrawableRes
    public static final int icon_puzzle_cydetec = 0x7f0801d7;
    @DrawableRes
    public static final int icon_puzzle_cydetec_txt = 0x7f0801d8;
    @DrawableRes
    public static final int icon_radiobutton_checked = 0x7f0801d9;
    @DrawableRes
    public static final int icon_radiobutton_unchecked = 0x7f0801da;
    @DrawableRes
    public static final int icon_red_point = 0x7f0801db;
    @DrawableRes
    public static final int icon_refresh_arrow = 0x7f0801dc;
    @DrawableRes
    public static final int icon_refresh_progress = 0x7f0801dd;
    @DrawableRes
    public static final int icon_saomiao = 0x7f0801de;
    @DrawableRes
    public static final int icon_search_black = 0x7f0801df;
    @DrawableRes
    public static final int icon_search_clear = 0x7f0801e0;
    @DrawableRes
    public static final int icon_search_small = 0x7f0801e1;
    @DrawableRes
    public static final int icon_search_white = 0x7f0801e2;
    @DrawableRes
    public static final int icon_seekbar_thumb = 0x7f0801e3;
    @DrawableRes
    public static final int icon_shadow = 0x7f0801e4;
    @DrawableRes
    public static final int icon_shaixuan = 0x7f0801e5;
    @DrawableRes
    public static final int icon_shanchu = 0x7f0801e6;
    @DrawableRes
    public static final int icon_sousuo = 0x7f0801e7;
    @DrawableRes
    public static final int icon_triangle_down = 0x7f0801e8;
    @DrawableRes
    public static final int icon_unchecked = 0x7f0801e9;
    @DrawableRes
    public static final int icon_warning = 0x7f0801ea;
    @DrawableRes
    public static final int icon_zhuye = 0x7f0801eb;
    @DrawableRes
    public static final int img_default = 0x7f0801ec;
    @DrawableRes
    public static final int img_default_banner = 0x7f0801ed;
    @DrawableRes
    public static final int img_default_square = 0x7f0801ee;
    @DrawableRes
    public static final int img_no_data = 0x7f0801ef;
    /**
     * img_no_net and img_not_net are distinct entries with different ids, 0x7f0801f0 and
     * 0x7f0801f1. Swapping them compiles without error but shows a different drawable.
     */
    @DrawableRes
    public static final int img_no_net = 0x7f0801f0;
    @DrawableRes
    public static final int img_not_net = 0x7f0801f1;
    @DrawableRes
    public static final int item_selector = 0x7f0801f2;
    @DrawableRes
    public static final int label_deal = 0x7f0801f3;
    @DrawableRes
    public static final int label_host = 0x7f0801f4;
    @DrawableRes
    public static final int label_out = 0x7f0801f5;
    @DrawableRes
    public static final int label_overdue = 0x7f0801f6;
    @DrawableRes
    public static final int layer_wide_divider = 0x7f0801f7;
    /**
     * The lib_ fields sit in the same numbering as the app's own drawables. Their values can
     * therefore change when either set of drawables changes, not only when a lib_ drawable does.
     */
    @DrawableRes
    public static final int lib_bg_btn_gray = 0x7f0801f8;
    @DrawableRes
    public static final int lib_bg_loading_dialog = 0x7f0801f9;
    @DrawableRes
    public static final int lib_default_ptr_rotate = 0x7f0801fa;
    @DrawableRes
    public static final int lib_indicator_arrow = 0x7f0801fb;
    @DrawableRes
    public static final int lib_indicator_bg_bottom = 0x7f0801fc;
    @DrawableRes
    public static final int lib_indicator_bg_top = 0x7f0801fd;
    @DrawableRes
    public static final int lib_photo_bg_add_picture = 0x7f0801fe;
    @DrawableRes
    public static final int lib_photo_bg_adjust = 0x7f0801ff;
    @DrawableRes
    public static final int lib_photo_bg_album_number = 0x7f080200;
    @DrawableRes
    public static final int lib_photo_bg_import_shadow = 0x7f080201;
    @DrawableRes
    public static final int lib_photo_btn_edit_sure_selector = 0x7f080202;
    @DrawableRes
    public static final int lib_photo_btn_flash_selector = 0x7f080203;
    @DrawableRes
    public static final int lib_photo_btn_photo_import = 0x7f080204;
    @DrawableRes
    public static final int lib_photo_btn_take_picture_selector = 0x7f080205;
    @DrawableRes
    public static final int lib_photo_cam_focus = 0x7f080206;
    @DrawableRes
    public static final int lib_photo_green_text_selector = 0x7f080207;
    @DrawableRes
    public static final int lib_photo_ic_add = 0x7f080208;
    @DrawableRes
    public static final int lib_photo_ic_album_selected = 0x7f080209;
    @DrawableRes
    public static final int lib_photo_ic_album_unselected = 0x7f08020a;
    @DrawableRes
    public static final int lib_photo_ic_arrow_down = 0x7f08020b;
    @DrawableRes
    public static final int lib_photo_ic_arrow_left = 0x7f08020c;
    @DrawableRes
    public static final int lib_photo_icon_cancel = 0x7f08020d;
    @DrawableRes
    public static final int lib_photo_icon_check = 0x7f08020e;
    @DrawableRes
    public static final int lib_photo_icon_delete = 0x7f08020f;
    @DrawableRes
    public static final int lib_photo_icon_delete_checked = 0x7f080210;
    @DrawableRes
    public static final int lib_photo_icon_delete_uncheck = 0x7f080211;
    @DrawableRes
    public static final int lib_photo_icon_flash_close = 0x7f080212;
    @DrawableRes
    public static final int lib_photo_icon_flash_open = 0x7f080213;
    @DrawableRes
    public static final int lib_photo_icon_gridview_picture_normal = 0x7f080214;
    @DrawableRes
    public static final int lib_photo_icon_import = 0x7f080215;
    @DrawableRes
    public static final int lib_photo_icon_sure_clicked = 0x7f080216;
    @DrawableRes
    public static final int lib_photo_icon_sure_unclick = 0x7f080217;
    @DrawableRes
    public static final int lib_photo_icon_take_picture = 0x7f080218;
    @DrawableRes
    public static final int lib_photo_icon_take_picture_click = 0x7f080219;
    @DrawableRes
    public static final int lib_photo_icon_turn = 0x7f08021a;
    @DrawableRes
    public static final int lib_photo_icon_un_check = 0x7f08021b;
    @DrawableRes
    public static final int lib_photo_pic_watermark = 0x7f08021c;
    @DrawableRes
    public static final int lib_photo_rectangle_12_5 = 0x7f08021d;
    @DrawableRes
    public static final int lib_photo_selector_check_picture = 0x7f08021e;
    @DrawableRes
    public static final int lib_qrcode_line = 0x7f08021f;
    @DrawableRes
    public static final int lib_tab_checkbox_left_bg = 0x7f080220;
    @DrawableRes
    public static final int lib_tab_checkbox_left_checked_bg = 0x7f080221;
    @DrawableRes
    public static final int lib_tab_checkbox_middle_bg = 0x7f080222;
    @DrawableRes
    public static final int lib_tab_checkbox_middle_checked_bg = 0x7f080223;
    @DrawableRes
    public static final int lib_tab_checkbox_right_bg = 0x7f080224;
    @DrawableRes
    public static final int lib_tab_checkbox_right_checked_bg = 0x7f080225;
    @DrawableRes
    public static final int list_divider = 0x7f080226;
    @DrawableRes
    public static final int list_divider_margin_left_20 = 0x7f080227;
    @DrawableRes
    public static final int list_item_selector = 0x7f080228;
    @DrawableRes
    public static final int logo_pointer_normal = 0x7f080229;
    @DrawableRes
    public static final int logo_pointer_pressed = 0x7f08022a;
    @DrawableRes
    public static final int mine_about_logo = 0x7f08022b;
    @DrawableRes
    public static final int mine_list_bangzhu = 0x7f08022c;
    @DrawableRes
    public static final int mine_list_dizhi = 0x7f08022d;
    @DrawableRes
    public static final int mine_list_guanyu = 0x7f08022e;
    @DrawableRes
    public static final int mine_list_rushi = 0x7f08022f;
    @DrawableRes
    public static final int mine_list_tongxunlu = 0x7f080230;
    @DrawableRes
    public static final int mine_list_xiaoxi = 0x7f080231;
    @DrawableRes
    public static final int mine_list_zhinan = 0x7f080232;
    @DrawableRes
    public static final int my_checkbox = 0x7f080233;
    /**
     * The notification_ entries are ordinary entries in this sequence. They follow the same
     * renumbering rule as every other field here.
     */
    @DrawableRes
    public static final int notification_action_background = 0x7f080234;
    @DrawableRes
    public static final int notification_bg = 0x7f080235;
    @DrawableRes
    public static final int notification_bg_low = 0x7f080236;
    @DrawableRes
    public static final int notification_bg_low_normal = 0x7f080237;
    @DrawableRes
    public static final int notification_bg_low_pressed = 0x7f080238;
    @DrawableRes
    public static final int notification_bg_normal = 0x7f080239;
    @DrawableRes
    public static final int notification_bg_normal_pressed = 0x7f08023a;
    @DrawableRes
    public static final int notification_icon_background = 0x7f08023b;
    @DrawableRes
    public static final int notification_template_icon_bg = 0x7f08023c;
    @DrawableRes
    public static final int notification_template_icon_low_bg = 0x7f08023d;
    @DrawableRes
    public static final int notification_tile_bg = 0x7f08023e;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 0x7f08023f;
    @DrawableRes
    public static final int pageview_pointer_normal = 0x7f080240;
    @DrawableRes
    public static final int pageview_pointer_pressed = 0x7f080241;
    @DrawableRes
    public static final int phone_green_selector = 0x7f080242;
    /**
     * Field names are used as they stand, including ones that embed digits or hex-like text. The
     * name carries no value used by the code; only the int assigned to it matters.
     */
    @DrawableRes
    public static final int point_e4e6f0 = 0x7f080243;
    @DrawableRes
    public static final int point_theme = 0x7f080244;
    @DrawableRes
    public static final int point_white = 0x7f080245;
    @DrawableRes
    public static final int point_white_30 = 0x7f080246;
    @DrawableRes
    public static final int prompt_icon_close = 0x7f080247;
    @DrawableRes
    public static final int puzzle_default_avator = 0x7f080248;
    @DrawableRes
    public static final int puzzle_selected_background = 0x7f080249;
    @DrawableRes
    public static final int radiobtn_green_selector = 0x7f08024a;
    @DrawableRes
    public static final int refresh = 0x7f08024b;
    @DrawableRes
    public static final int right_arrow_selector = 0x7f08024c;
    @DrawableRes
    public static final int role_banner_point = 0x7f08024d;
    @DrawableRes
    public static final int rs_dialog_bg = 0x7f08024e;
    @DrawableRes
    public static final int scan_line = 0x7f08024f;
    @DrawableRes
    public static final int scan_mask = 0x7f080250;
    @DrawableRes
    public static final int search = 0x7f080251;
    @DrawableRes
    public static final int search_down_arrow = 0x7f080252;
    @DrawableRes
    public static final int seekbar_style = 0x7f080253;
    @DrawableRes
    public static final int selected_indicator = 0x7f080254;
    @DrawableRes
    public static final int selector_indicator_second = 0x7f080255;
    @DrawableRes
    public static final int shadow = 0x7f080256;
    @DrawableRes
    public static final int shadow_bottom = 0x7f080257;
    @DrawableRes
    public static final int shadow_left = 0x7f080258;
    @DrawableRes
    public static final int shadow_right = 0x7f080259;
    @DrawableRes
    public static final int share_icon_browser = 0x7f08025a;
    @DrawableRes
    public static final int share_icon_friend = 0x7f08025b;
    @DrawableRes
    public static final int share_icon_link = 0x7f08025c;
    @DrawableRes
    public static final int share_icon_qq = 0x7f08025d;
    @DrawableRes
    public static final int share_icon_qzone = 0x7f08025e;
    @DrawableRes
    public static final int share_icon_sms = 0x7f08025f;
    @DrawableRes
    public static final int share_icon_weibo = 0x7f080260;
    @DrawableRes
    public static final int share_icon_weixin = 0x7f080261;
    @DrawableRes
    public static final int superscript_single = 0x7f080262;
    @DrawableRes
    public static final int tab_group_select = 0x7f080263;
    @DrawableRes
    public static final int tab_group_unselect = 0x7f080264;
    @DrawableRes
    public static final int tab_line_selected = 0x7f080265;
    @DrawableRes
    public static final int tab_selected = 0x7f080266;
    @DrawableRes
    public static final int tab_selected_line = 0x7f080267;
    @DrawableRes
    public static final int tab_view_right_drawable = 0x7f080268;
    @DrawableRes
    public static final int tag_gray_corner = 0x7f080269;
    @DrawableRes
    public static final int tag_orange_corner = 0x7f08026a;
    /**
     * The temp_ entries are interleaved by name, so temp_3tu1_normol (0x7f08026d) precedes
     * temp_3tu1_pressed (0x7f08026e). A new temp_ drawable would land between them by name and
     * shift the ids that follow.
     */
    @DrawableRes
    public static final int temp_1tu_pressed = 0x7f08026b;
    @DrawableRes
    public static final int temp_2tu_pressed = 0x7f08026c;
    @DrawableRes
    public static final int temp_3tu1_normol = 0x7f08026d;
    @DrawableRes
    public static final int temp_3tu1_pressed = 0x7f08026e;
    @DrawableRes
    public static final int temp_3tu2_normol = 0x7f08026f;
    @DrawableRes
    public static final int temp_3tu2_pressed = 0x7f080270;
    @DrawableRes
    public static final int temp_4tu_pressed = 0x7f080271;
    @DrawableRes
    public static final int temp_5tu1_normol = 0x7f080272;
    /**
     * This is the highest id in the class, 0x7f080273. A stale value left here after the resource
     * table changes makes lookups return a different drawable or throw
     * Resources.NotFoundException, depending on whether the number still exists.
     */
    @DrawableRes
    public static final int temp_5tu1_pressed = 0x7f080273;
  }
}
