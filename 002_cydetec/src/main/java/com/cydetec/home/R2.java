package com.cydetec.home;

import android.support.annotation.StringRes;

/**
 * Holds string resource ids as static final int constants with constant initializers, so Java
 * treats each one as a compile-time constant. That lets the values appear where only constants are
 * allowed, such as annotation arguments and switch case labels. It also means the compiler copies
 * each value into every class that reads it, so a caller compiled against an older value keeps
 * that older number until it is recompiled.
 */
public final class R2 {
  /**
   * Nested under the name string so call sites read as R2.string.<name>. Every field here is a
   * string resource id, and nothing else belongs in this class.
   */
  public static final class string {
    @StringRes
    public static final int house_source_delegation_date = 0x7f0e0279;

    @StringRes
    public static final int house_source_delegation_deadline = 0x7f0e027a;

    @StringRes
    public static final int house_source_delegation_deposit_price = 0x7f0e027b;

    @StringRes
    public static final int house_source_delegation_info_title = 0x7f0e027c;

    @StringRes
    public static final int house_source_delegation_price = 0x7f0e027d;

    @StringRes
    public static final int house_source_delegation_remark = 0x7f0e027e;

    @StringRes
    public static final int house_source_delegation_type = 0x7f0e027f;

    /**
     * Field names are case-sensitive identifiers, and the capital VR here is part of the name.
     * Callers must spell it exactly as written, or the reference will not compile.
     */
    @StringRes
    public static final int house_source_detail_layout_VR_string = 0x7f0e0280;

    @StringRes
    public static final int house_source_detail_layout_area_string = 0x7f0e0281;

    @StringRes
    public static final int house_source_detail_layout_bookshow_recently_3_count_string = 0x7f0e0282;

    @StringRes
    public static final int house_source_detail_layout_bookshow_recently_7_count_string = 0x7f0e0283;

    @StringRes
    public static final int house_source_detail_layout_bookshow_string = 0x7f0e0284;

    @StringRes
    public static final int house_source_detail_layout_create_string = 0x7f0e0285;

    @StringRes
    public static final int house_source_detail_layout_delegation_string = 0x7f0e0286;

    @StringRes
    public static final int house_source_detail_layout_floor_string = 0x7f0e0287;

    @StringRes
    public static final int house_source_detail_layout_focus_string = 0x7f0e0288;

    @StringRes
    public static final int house_source_detail_layout_grade_string = 0x7f0e0289;

    @StringRes
    public static final int house_source_detail_layout_key_string = 0x7f0e028a;

    @StringRes
    public static final int house_source_detail_layout_more_string = 0x7f0e028b;

    @StringRes
    public static final int house_source_detail_layout_number_string = 0x7f0e028c;

    @StringRes
    public static final int house_source_detail_layout_orientation_string = 0x7f0e028d;

    @StringRes
    public static final int house_source_detail_layout_paper_string = 0x7f0e028e;

    @StringRes
    public static final int house_source_detail_layout_price_string = 0x7f0e028f;

    @StringRes
    public static final int house_source_detail_layout_real_string = 0x7f0e0290;

    @StringRes
    public static final int house_source_detail_layout_role_string = 0x7f0e0291;

    @StringRes
    public static final int house_source_detail_layout_room_string = 0x7f0e0292;

    @StringRes
    public static final int house_source_detail_recommand_string = 0x7f0e0293;

    @StringRes
    public static final int house_source_detail_similar_string = 0x7f0e0294;

    @StringRes
    public static final int house_source_evaluate_end_tip = 0x7f0e0295;

    @StringRes
    public static final int house_source_evaluate_head_tip = 0x7f0e0296;

    @StringRes
    public static final int house_source_evaluate_tip = 0x7f0e0297;

    @StringRes
    public static final int house_source_evaluate_tip_null = 0x7f0e0298;

    @StringRes
    public static final int house_source_history_delegation_title = 0x7f0e0299;

    @StringRes
    public static final int house_source_max_tip = 0x7f0e029a;

    @StringRes
    public static final int house_source_max_tip_null = 0x7f0e029b;

    @StringRes
    public static final int house_source_more_title = 0x7f0e029c;

    @StringRes
    public static final int house_source_operate_journal_title = 0x7f0e029d;

    @StringRes
    public static final int house_source_operate_modify_title = 0x7f0e029e;

    @StringRes
    public static final int house_source_price_change_list_title = 0x7f0e029f;

    @StringRes
    public static final int house_source_proprietor_speak_title = 0x7f0e02a0;

    @StringRes
    public static final int house_source_review_title = 0x7f0e02a1;

    @StringRes
    public static final int house_source_sale_weekly_title = 0x7f0e02a2;

    @StringRes
    public static final int house_source_show_title = 0x7f0e02a3;

    @StringRes
    public static final int house_source_suggestion_search_no_result = 0x7f0e02a4;

    @StringRes
    public static final int house_source_trim_input = 0x7f0e02a5;

    @StringRes
    public static final int house_special_check_cancel_special = 0x7f0e02a6;

    @StringRes
    public static final int house_special_check_no_checked = 0x7f0e02a7;

    @StringRes
    public static final int house_special_check_title = 0x7f0e02a8;

    @StringRes
    public static final int house_special_house = 0x7f0e02a9;

    @StringRes
    public static final int house_special_reason_over_limit = 0x7f0e02aa;

    @StringRes
    public static final int house_special_recommand_reason = 0x7f0e02ab;

    @StringRes
    public static final int house_statement_companyphone = 0x7f0e02ac;

    @StringRes
    public static final int house_statement_homephone = 0x7f0e02ad;

    @StringRes
    public static final int house_statement_other = 0x7f0e02ae;

    @StringRes
    public static final int house_statement_owner = 0x7f0e02af;

    @StringRes
    public static final int house_statement_phone = 0x7f0e02b0;

    @StringRes
    public static final int house_status_title = 0x7f0e02b1;

    @StringRes
    public static final int house_survey_overtime_toast = 0x7f0e02b2;

    @StringRes
    public static final int house_telephone = 0x7f0e02b3;

    @StringRes
    public static final int house_the_relationship_with_owner = 0x7f0e02b4;

    @StringRes
    public static final int house_to_contract_him = 0x7f0e02b5;

    @StringRes
    public static final int house_today_seen = 0x7f0e02b6;

    @StringRes
    public static final int house_type_buy_rent_existed = 0x7f0e02b7;

    @StringRes
    public static final int house_type_rent_existed = 0x7f0e02b8;

    @StringRes
    public static final int house_type_sale_existed = 0x7f0e02b9;

    @StringRes
    public static final int house_unit_area = 0x7f0e02ba;

    @StringRes
    public static final int house_unsupport_show_toast = 0x7f0e02bb;

    @StringRes
    public static final int house_useful_expression_input_limit = 0x7f0e02bc;

    @StringRes
    public static final int house_vote_prompt = 0x7f0e02bd;

    @StringRes
    public static final int house_wechat = 0x7f0e02be;

    @StringRes
    public static final int house_wechat_circle = 0x7f0e02bf;

    @StringRes
    public static final int house_weibo = 0x7f0e02c0;

    @StringRes
    public static final int house_write_followup = 0x7f0e02c1;

    @StringRes
    public static final int house_yes = 0x7f0e02c2;

    @StringRes
    public static final int house_you_also_can = 0x7f0e02c3;

    @StringRes
    public static final int house_zhuangxiu = 0x7f0e02c4;

    /**
     * The entry index carries on without a gap across the change of name prefix, from the house_
     * fields to this one. Ordering follows the full field name, not any grouping by prefix.
     */
    @StringRes
    public static final int i_know = 0x7f0e02c5;

    /**
     * This id is distinct from i_know. A name that differs only by a suffix still gets its own
     * entry index, and the two numbers are not interchangeable.
     */
    @StringRes
    public static final int i_know_2 = 0x7f0e02c6;

    @StringRes
    public static final int input_name = 0x7f0e02c7;

    @StringRes
    public static final int input_new_mobile = 0x7f0e02c8;

    @StringRes
    public static final int input_send_code = 0x7f0e02c9;

    @StringRes
    public static final int input_telephone_number = 0x7f0e02ca;

    @StringRes
    public static final int invalid_mobile = 0x7f0e02cb;

    @StringRes
    public static final int is_loading = 0x7f0e02cc;

    @StringRes
    public static final int lib_photo_action_back = 0x7f0e02cd;

    @StringRes
    public static final int lib_photo_adjust = 0x7f0e02ce;

    @StringRes
    public static final int lib_photo_all_pictures = 0x7f0e02cf;

    @StringRes
    public static final int lib_photo_all_select = 0x7f0e02d0;

    @StringRes
    public static final int lib_photo_back = 0x7f0e02d1;

    @StringRes
    public static final int lib_photo_cancel = 0x7f0e02d2;

    @StringRes
    public static final int lib_photo_chat_send = 0x7f0e02d3;

    @StringRes
    public static final int lib_photo_complete = 0x7f0e02d4;

    @StringRes
    public static final int lib_photo_delete = 0x7f0e02d5;

    @StringRes
    public static final int lib_photo_delete_one_dialog_content = 0x7f0e02d6;

    @StringRes
    public static final int lib_photo_delete_some_dialog_content = 0x7f0e02d7;

    @StringRes
    public static final int lib_photo_description_info = 0x7f0e02d8;

    @StringRes
    public static final int lib_photo_edit = 0x7f0e02d9;

    @StringRes
    public static final int lib_photo_edit_hint = 0x7f0e02da;

    @StringRes
    public static final int lib_photo_empty_string = 0x7f0e02db;

    @StringRes
    public static final int lib_photo_fill_sdcard_hint = 0x7f0e02dc;

    @StringRes
    public static final int lib_photo_gallery = 0x7f0e02dd;

    @StringRes
    public static final int lib_photo_gave_up_this_picture = 0x7f0e02de;

    @StringRes
    public static final int lib_photo_has_picture_size = 0x7f0e02df;

    @StringRes
    public static final int lib_photo_has_select_picture_size = 0x7f0e02e0;

    @StringRes
    public static final int lib_photo_hello_blank_fragment = 0x7f0e02e1;

    @StringRes
    public static final int lib_photo_house_photo = 0x7f0e02e2;

    @StringRes
    public static final int lib_photo_id_photo = 0x7f0e02e3;

    @StringRes
    public static final int lib_photo_import_fail = 0x7f0e02e4;

    @StringRes
    public static final int lib_photo_imports = 0x7f0e02e5;

    @StringRes
    public static final int lib_photo_know = 0x7f0e02e6;

    @StringRes
    public static final int lib_photo_max_picture_size_once = 0x7f0e02e7;

    @StringRes
    public static final int lib_photo_max_take_picture_size = 0x7f0e02e8;

    @StringRes
    public static final int lib_photo_max_upload_picture_hint = 0x7f0e02e9;

    @StringRes
    public static final int lib_photo_no_camera_permission_hint = 0x7f0e02ea;

    @StringRes
    public static final int lib_photo_page_index = 0x7f0e02eb;

    @StringRes
    public static final int lib_photo_picture = 0x7f0e02ec;

    @StringRes
    public static final int lib_photo_picture_empty_hint = 0x7f0e02ed;

    @StringRes
    public static final int lib_photo_preview = 0x7f0e02ee;

    @StringRes
    public static final int lib_photo_remark = 0x7f0e02ef;

    @StringRes
    public static final int lib_photo_request_permission = 0x7f0e02f0;

    @StringRes
    public static final int lib_photo_select_from_album = 0x7f0e02f1;

    @StringRes
    public static final int lib_photo_send_pic_number_limit = 0x7f0e02f2;

    @StringRes
    public static final int lib_photo_set_permission = 0x7f0e02f3;

    @StringRes
    public static final int lib_photo_sort = 0x7f0e02f4;

    @StringRes
    public static final int lib_photo_sort_picture_hint = 0x7f0e02f5;

    @StringRes
    public static final int lib_photo_success_import_picture_size = 0x7f0e02f6;

    @StringRes
    public static final int lib_photo_sure = 0x7f0e02f7;

    @StringRes
    public static final int lib_photo_take_picture = 0x7f0e02f8;

    /**
     * Short, generic names such as this one share the same numbering sequence as the longer,
     * prefixed names around them. A bare name carries no separate range of ids.
     */
    @StringRes
    public static final int link = 0x7f0e02f9;

    @StringRes
    public static final int link_name = 0x7f0e02fa;

    @StringRes
    public static final int livein_time = 0x7f0e02fb;

    @StringRes
    public static final int load_config_failed = 0x7f0e02fc;

    @StringRes
    public static final int localbutton = 0x7f0e02fd;

    @StringRes
    public static final int login = 0x7f0e02fe;

    @StringRes
    public static final int login_desc = 0x7f0e02ff;

    @StringRes
    public static final int look_for_reason = 0x7f0e0300;

    @StringRes
    public static final int main_page = 0x7f0e0301;

    @StringRes
    public static final int manager = 0x7f0e0302;

    @StringRes
    public static final int max = 0x7f0e0303;

    @StringRes
    public static final int max_value_cannot_be_empty = 0x7f0e0304;

    @StringRes
    public static final int min = 0x7f0e0305;

    @StringRes
    public static final int min_value_cannot_be_empty = 0x7f0e0306;

    @StringRes
    public static final int min_value_cannot_bigger_than_max = 0x7f0e0307;

    @StringRes
    public static final int mine_about_us = 0x7f0e0308;

    @StringRes
    public static final int mine_address = 0x7f0e0309;

    @StringRes
    public static final int mine_address_book = 0x7f0e030a;

    @StringRes
    public static final int mine_feedback = 0x7f0e030b;

    @StringRes
    public static final int mine_help_feedback = 0x7f0e030c;

    @StringRes
    public static final int mine_message = 0x7f0e030d;

    @StringRes
    public static final int mine_rushi = 0x7f0e030e;

    @StringRes
    public static final int mine_user_guide = 0x7f0e030f;

    @StringRes
    public static final int mobile = 0x7f0e0310;

    @StringRes
    public static final int modify = 0x7f0e0311;

    @StringRes
    public static final int modify_mobile = 0x7f0e0312;

    @StringRes
    public static final int modify_mobile_success = 0x7f0e0313;

    @StringRes
    public static final int modify_mobile_tip = 0x7f0e0314;

    @StringRes
    public static final int month_pay = 0x7f0e0315;

    @StringRes
    public static final int month_pay_error_hint = 0x7f0e0316;

    @StringRes
    public static final int more = 0x7f0e0317;

    @StringRes
    public static final int multichoice = 0x7f0e0318;

    @StringRes
    public static final int my = 0x7f0e0319;

    @StringRes
    public static final int my_create_address = 0x7f0e031a;

    @StringRes
    public static final int name = 0x7f0e031b;

    @StringRes
    public static final int net_post_error = 0x7f0e031c;

    @StringRes
    public static final int network_error = 0x7f0e031d;

    @StringRes
    public static final int newhouse_net_busy = 0x7f0e031e;

    @StringRes
    public static final int newhouse_no_data = 0x7f0e031f;

    @StringRes
    public static final int newhouse_no_net = 0x7f0e0320;

    @StringRes
    public static final int next_step = 0x7f0e0321;

    @StringRes
    public static final int no = 0x7f0e0322;

    @StringRes
    public static final int no_address_info = 0x7f0e0323;

    @StringRes
    public static final int no_data = 0x7f0e0324;

    @StringRes
    public static final int no_data_pleate_input = 0x7f0e0325;

    @StringRes
    public static final int no_data_prompt = 0x7f0e0326;

    @StringRes
    public static final int no_image_info = 0x7f0e0327;

    @StringRes
    public static final int no_phone_num = 0x7f0e0328;

    @StringRes
    public static final int no_select = 0x7f0e0329;

    @StringRes
    public static final int no_sms_service = 0x7f0e032a;

    @StringRes
    public static final int no_support_browse = 0x7f0e032b;

    @StringRes
    public static final int no_tele_prompt = 0x7f0e032c;

    @StringRes
    public static final int no_tele_service = 0x7f0e032d;

    @StringRes
    public static final int nonsupport_sms_2 = 0x7f0e032e;

    @StringRes
    public static final int ok = 0x7f0e032f;

    @StringRes
    public static final int open_in_browser = 0x7f0e0330;

    @StringRes
    public static final int optional = 0x7f0e0331;

    @StringRes
    public static final int orientation = 0x7f0e0332;

    @StringRes
    public static final int paper_upload_failed_hint = 0x7f0e0333;

    @StringRes
    public static final int password = 0x7f0e0334;

    @StringRes
    public static final int password_input_prompt = 0x7f0e0335;

    @StringRes
    public static final int pay_way = 0x7f0e0336;

    @StringRes
    public static final int percent = 0x7f0e0337;

    @StringRes
    public static final int photograph = 0x7f0e0338;

    @StringRes
    public static final int ping_fang = 0x7f0e0339;

    @StringRes
    public static final int play_error_please_retry = 0x7f0e033a;

    @StringRes
    public static final int please_choice = 0x7f0e033b;

    @StringRes
    public static final int please_choice_state = 0x7f0e033c;

    @StringRes
    public static final int please_choose = 0x7f0e033d;

    @StringRes
    public static final int please_enter = 0x7f0e033e;

    @StringRes
    public static final int please_enter_value_between = 0x7f0e033f;

    @StringRes
    public static final int please_fill_in = 0x7f0e0340;

    @StringRes
    public static final int please_improve = 0x7f0e0341;

    @StringRes
    public static final int please_input = 0x7f0e0342;

    @StringRes
    public static final int please_input_content = 0x7f0e0343;

    @StringRes
    public static final int please_input_other_reason = 0x7f0e0344;

    @StringRes
    public static final int please_input_remark = 0x7f0e0345;

    @StringRes
    public static final int please_select = 0x7f0e0346;

    @StringRes
    public static final int please_write = 0x7f0e0347;

    @StringRes
    public static final int please_write_gen_jin_content = 0x7f0e0348;

    @StringRes
    public static final int port_hint_detail = 0x7f0e0349;

    @StringRes
    public static final int port_hint_title = 0x7f0e034a;

    @StringRes
    public static final int port_import_time = 0x7f0e034b;

    @StringRes
    public static final int port_material_mine_title = 0x7f0e034c;

    @StringRes
    public static final int port_material_title = 0x7f0e034d;

    @StringRes
    public static final int port_publish = 0x7f0e034e;

    @StringRes
    public static final int port_rent_total_price = 0x7f0e034f;

    @StringRes
    public static final int port_sell_average_price = 0x7f0e0350;

    @StringRes
    public static final int port_sell_total_price = 0x7f0e0351;

    @StringRes
    public static final int port_toast_new = 0x7f0e0352;

    @StringRes
    public static final int port_toast_no_new = 0x7f0e0353;

    @StringRes
    public static final int port_update_time = 0x7f0e0354;

    @StringRes
    public static final int post_certify = 0x7f0e0355;

    @StringRes
    public static final int preview = 0x7f0e0356;

    @StringRes
    public static final int previous_step = 0x7f0e0357;

    @StringRes
    public static final int prompt = 0x7f0e0358;

    @StringRes
    public static final int property_address_prompt = 0x7f0e0359;

    @StringRes
    public static final int pull_to_refresh_complete = 0x7f0e035a;

    @StringRes
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f0e035b;

    @StringRes
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f0e035c;

    @StringRes
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f0e035d;

    @StringRes
    public static final int pull_to_refresh_no_more_default = 0x7f0e035e;

    @StringRes
    public static final int pull_to_refresh_pull_label = 0x7f0e035f;

    @StringRes
    public static final int pull_to_refresh_refreshing_label = 0x7f0e0360;

    @StringRes
    public static final int pull_to_refresh_release_label = 0x7f0e0361;

    @StringRes
    public static final int puzzle_area = 0x7f0e0362;

    @StringRes
    public static final int puzzle_community = 0x7f0e0363;

    @StringRes
    public static final int puzzle_custom_str = 0x7f0e0364;

    @StringRes
    public static final int puzzle_custom_str_2 = 0x7f0e0365;

    @StringRes
    public static final int puzzle_decorate_my_photo = 0x7f0e0366;

    @StringRes
    public static final int puzzle_gallery_title = 0x7f0e0367;

    @StringRes
    public static final int puzzle_intro = 0x7f0e0368;

    @StringRes
    public static final int puzzle_name = 0x7f0e0369;

    @StringRes
    public static final int puzzle_playing_completed = 0x7f0e036a;

    @StringRes
    public static final int puzzle_playing_go = 0x7f0e036b;

    @StringRes
    public static final int puzzle_playing_limit = 0x7f0e036c;

    @StringRes
    public static final int puzzle_playing_tip = 0x7f0e036d;

    @StringRes
    public static final int puzzle_playing_title = 0x7f0e036e;

    @StringRes
    public static final int puzzle_save_error = 0x7f0e036f;

    @StringRes
    public static final int puzzle_save_share = 0x7f0e0370;

    @StringRes
    public static final int puzzle_save_success = 0x7f0e0371;

    @StringRes
    public static final int puzzle_share_to_friends = 0x7f0e0372;

    @StringRes
    public static final int puzzle_show_error = 0x7f0e0373;

    @StringRes
    public static final int puzzle_tel = 0x7f0e0374;

    @StringRes
    public static final int puzzle_template_default = 0x7f0e0375;

    @StringRes
    public static final int qq = 0x7f0e0376;

    @StringRes
    public static final int qzone = 0x7f0e0377;

    @StringRes
    public static final int recipients = 0x7f0e0378;

    @StringRes
    public static final int recipients_house_key_success = 0x7f0e0379;

    @StringRes
    public static final int recovery_latest_content = 0x7f0e037a;

    @StringRes
    public static final int remand = 0x7f0e037b;

    @StringRes
    public static final int remand_house_key_success = 0x7f0e037c;

    @StringRes
    public static final int remark = 0x7f0e037d;

    @StringRes
    public static final int remark_not_null = 0x7f0e037e;

    @StringRes
    public static final int rent_date = 0x7f0e037f;

    @StringRes
    public static final int rent_price = 0x7f0e0380;

    @StringRes
    public static final int rent_string = 0x7f0e0381;

    /**
     * This id is distinct from rent_string, one entry earlier, even though the two names differ
     * only by a trailing digit.
     */
    @StringRes
    public static final int rent_string2 = 0x7f0e0382;

    @StringRes
    public static final int resend = 0x7f0e0383;

    @StringRes
    public static final int resend_countdown = 0x7f0e0384;

    @StringRes
    public static final int reset = 0x7f0e0385;

    @StringRes
    public static final int reset_password = 0x7f0e0386;

    @StringRes
    public static final int rooms = 0x7f0e0387;

    @StringRes
    public static final int rs_job_detail_title = 0x7f0e0388;

    @StringRes
    public static final int save = 0x7f0e0389;

    @StringRes
    public static final int save_failed = 0x7f0e038a;

    @StringRes
    public static final int save_setting_success = 0x7f0e038b;

    @StringRes
    public static final int save_success = 0x7f0e038c;

    @StringRes
    public static final int save_to_clipbroad_success = 0x7f0e038d;

    @StringRes
    public static final int scan = 0x7f0e038e;

    @StringRes
    public static final int scan_fail = 0x7f0e038f;

    @StringRes
    public static final int scan_qr_code_text = 0x7f0e0390;

    @StringRes
    public static final int search_menu_title = 0x7f0e0391;

    @StringRes
    public static final int select_from_album = 0x7f0e0392;

    @StringRes
    public static final int self_design = 0x7f0e0393;

    @StringRes
    public static final int send = 0x7f0e0394;

    @StringRes
    public static final int send_code = 0x7f0e0395;

    @StringRes
    public static final int send_code_tips = 0x7f0e0396;

    @StringRes
    public static final int send_pic_number_limit = 0x7f0e0397;

    @StringRes
    public static final int send_pic_size_limit = 0x7f0e0398;

    @StringRes
    public static final int send_pic_type_limit = 0x7f0e0399;

    @StringRes
    public static final int sensitive_word = 0x7f0e039a;

    @StringRes
    public static final int share = 0x7f0e039b;

    @StringRes
    public static final int share_cancel = 0x7f0e039c;

    @StringRes
    public static final int share_failed = 0x7f0e039d;

    @StringRes
    public static final int share_lack_data = 0x7f0e039e;

    @StringRes
    public static final int share_success = 0x7f0e039f;

    @StringRes
    public static final int share_url_error = 0x7f0e03a0;

    @StringRes
    public static final int shell_publish = 0x7f0e03a1;

    @StringRes
    public static final int show_write_remark = 0x7f0e03a2;

    @StringRes
    public static final int show_write_remark_hint = 0x7f0e03a3;

    @StringRes
    public static final int shrink_item = 0x7f0e03a4;

    @StringRes
    public static final int sms = 0x7f0e03a5;

    @StringRes
    public static final int statement_buy = 0x7f0e03a6;

    @StringRes
    public static final int statement_rent = 0x7f0e03a7;

    @StringRes
    public static final int status_bar_notification_info_overflow = 0x7f0e03a8;

    @StringRes
    public static final int str_click_refresh = 0x7f0e03a9;

    @StringRes
    public static final int str_no_data = 0x7f0e03aa;

    @StringRes
    public static final int str_no_follow_house = 0x7f0e03ab;

    @StringRes
    public static final int str_no_net = 0x7f0e03ac;

    @StringRes
    public static final int submit = 0x7f0e03ad;

    @StringRes
    public static final int sure = 0x7f0e03ae;

    @StringRes
    public static final int sure_to_exit = 0x7f0e03af;

    @StringRes
    public static final int the_tel_number_is_wrong = 0x7f0e03b0;

    @StringRes
    public static final int tip_scan = 0x7f0e03b1;

    @StringRes
    public static final int tip_scan_photo_title = 0x7f0e03b2;

    @StringRes
    public static final int tips_scan = 0x7f0e03b3;

    @StringRes
    public static final int total_price = 0x7f0e03b4;

    @StringRes
    public static final int turn = 0x7f0e03b5;

    @StringRes
    public static final int unfollow = 0x7f0e03b6;

    @StringRes
    public static final int uninstall_wechat = 0x7f0e03b7;

    @StringRes
    public static final int unit_ci = 0x7f0e03b8;

    @StringRes
    public static final int unit_ge = 0x7f0e03b9;

    @StringRes
    public static final int unit_ju = 0x7f0e03ba;

    @StringRes
    public static final int unit_million = 0x7f0e03bb;

    @StringRes
    public static final int unit_ping = 0x7f0e03bc;

    @StringRes
    public static final int unit_rent_price_big = 0x7f0e03bd;

    @StringRes
    public static final int unit_sell_price_big = 0x7f0e03be;

    @StringRes
    public static final int unit_square_meter = 0x7f0e03bf;

    @StringRes
    public static final int unit_tian = 0x7f0e03c0;

    @StringRes
    public static final int unit_tian_after = 0x7f0e03c1;

    @StringRes
    public static final int unit_tian_before = 0x7f0e03c2;

    @StringRes
    public static final int unit_tiao = 0x7f0e03c3;

    /**
     * Because every id here shares the same package and type bytes, two fields can only collide if
     * their entry indexes match. Within this class the indexes are all different, since each field
     * is exactly one above the field before it.
     */
    @StringRes
    public static final int unit_total_ge = 0x7f0e03c4;

    /**
     * This is the highest id in the class. Its entry index 0x03c5 (965) minus the first index
     * 0x0279 (633) gives 332, so the class holds 333 string ids with no gaps and no duplicates.
     * Comparing an id against the first and last values here shows whether it falls inside this
     * class's range. Being inside the range does not on its own say which name the id belongs to.
     */
    @StringRes
    public static final int unit_total_tiao = 0x7f0e03c5;
  }
}
