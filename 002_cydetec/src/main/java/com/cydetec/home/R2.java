/*
 * Maps each named app resource to its integer id, grouped into nested classes named after the
 * resource kinds (string, integer, id, drawable, dimen, attr, bool, color, array), so call sites
 * read as R2.string.ok or R2.id.btn_submit. Nothing here runs: there are no methods, no mutable
 * state and no call order, and every field is a public static final int set from a literal, which
 * makes it a compile-time constant that javac copies into each class that reads it. Each value
 * follows the Android resource id layout 0xPPTTEEEE: package byte 0x7f, a type byte shared by
 * every field of one nested class, and a 16-bit entry index. The support-library annotation on
 * each field tells lint which resource kind the int names, so passing, say, a drawable id where a
 * string id is expected can be flagged.
 */
package com.cydetec.home;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Only a namespace: it declares no constructor, field or method of its own, so an instance would
 * carry nothing, and all access goes through the static nested classes. Because the constants are
 * inlined at compile time, changing a number here has no effect on an already compiled class that
 * read it until that class is compiled again. A number is only useful at run time if it equals the
 * id under which the resource of the same name is packaged; otherwise a lookup finds the wrong
 * entry or fails.
 */
public final class R2 {
  public static final class string {
    /**
     * Entry numbers here rise by one from field to field, so the next field,
     * house_source_delegation_deadline, is 0x7f0e027a. Any code that computes one string id from
     * another by adding an offset depends on exactly this spacing and breaks as soon as a value
     * here changes.
     */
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

    @StringRes
    public static final int house_source_detail_layout_VR_string = 0x7f0e0280;

    @StringRes
    public static final int house_source_detail_layout_area_string = 0x7f0e0281;

    /**
     * The 3 and the 7 in this name and the next are part of two separate resource names, with ids
     * 0x7f0e0282 and 0x7f0e0283; no number is passed in to choose between them, so the caller has
     * to pick the matching constant itself.
     */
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

    /**
     * The evaluate strings take four neighbouring entries, 0x0295 to 0x0298; the head, end, plain
     * and _null variants are separate resources, so showing a different text for an empty result
     * means referring to the _null constant explicitly.
     */
    @StringRes
    public static final int house_source_evaluate_end_tip = 0x7f0e0295;

    @StringRes
    public static final int house_source_evaluate_head_tip = 0x7f0e0296;

    @StringRes
    public static final int house_source_evaluate_tip = 0x7f0e0297;

    /**
     * The _null suffix yields its own id, 0x7f0e0298, one above house_source_evaluate_tip at
     * 0x7f0e0297; nothing in this class links the two, so which of them appears is decided
     * entirely at the call site.
     */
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

    /**
     * Distinct from the plain wechat string declared further down at 0x7f0e03df and from the view
     * id wechat at 0x7f0904cf: the prefix produces a different resource, and the three numbers
     * differ in entry (0x02be against 0x03df) or in type byte (0x0e against 0x09).
     */
    @StringRes
    public static final int house_wechat = 0x7f0e02be;

    @StringRes
    public static final int house_wechat_circle = 0x7f0e02bf;

    @StringRes
    public static final int house_weibo = 0x7f0e02c0;

    @StringRes
    public static final int house_write_followup = 0x7f0e02c1;

    /**
     * house_yes (0x7f0e02c2) and the later yes (0x7f0e03e5) are two string resources; replacing
     * one constant with the other in a call site switches which entry is read, even if their texts
     * happen to match.
     */
    @StringRes
    public static final int house_yes = 0x7f0e02c2;

    @StringRes
    public static final int house_you_also_can = 0x7f0e02c3;

    @StringRes
    public static final int house_zhuangxiu = 0x7f0e02c4;

    /**
     * i_know at entry 0x02c5 and i_know_2 at 0x02c6 are independent resources; the _2 suffix is
     * part of the name and is not an index the code can compute.
     */
    @StringRes
    public static final int i_know = 0x7f0e02c5;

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

    /**
     * The lib_photo_ strings fill the run 0x7f0e02cd to 0x7f0e02f8; the shared prefix only groups
     * them by name and gives them no separate namespace, so each one is still addressed as
     * R2.string.<name>.
     */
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

    /**
     * A string id whose name suggests empty text is still a real entry, 0x7f0e02db; getString
     * returns whatever that entry holds rather than an empty value chosen by the code.
     */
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

    /**
     * Same simple name as the view id max (0x7f0902ae) and the attribute max (0x7f04010e), but
     * this is the string 0x7f0e0303; the three are told apart by the nested class, R2.string.max,
     * R2.id.max and R2.attr.max, and by the type byte in their values.
     */
    @StringRes
    public static final int max = 0x7f0e0303;

    @StringRes
    public static final int max_value_cannot_be_empty = 0x7f0e0304;

    /**
     * String min is 0x7f0e0305, while the view id min is 0x7f0902b5; passing the wrong one to
     * getString would make the lookup resolve a type 0x09 id as a string, which the string getter
     * rejects with Resources.NotFoundException.
     */
    @StringRes
    public static final int min = 0x7f0e0305;

    @StringRes
    public static final int min_value_cannot_be_empty = 0x7f0e0306;

    /**
     * This and the two neighbouring _cannot_ strings, at 0x0304, 0x0306 and 0x0307, are three
     * separate messages; no code here checks any min and max values, the constants only name the
     * texts.
     */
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

    /**
     * String no_data (0x7f0e0324) shares its name with the view id no_data (0x7f0902cf) and is
     * near no_data_prompt and str_no_data (0x7f0e03aa), all distinct entries; an id copied from
     * the wrong class still compiles as an int, so only the annotation and lint keep them apart.
     */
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

    /**
     * The pull-to-refresh labels come in two sets: the from_bottom ones at 0x035b to 0x035d and
     * the plain ones at 0x035f to 0x0361, so each pull direction needs its own three lookups.
     */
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

    @StringRes
    public static final int rent_string2 = 0x7f0e0382;

    @StringRes
    public static final int resend = 0x7f0e0383;

    @StringRes
    public static final int resend_countdown = 0x7f0e0384;

    /**
     * String reset is 0x7f0e0385 and view id reset is 0x7f090318; they are the same word in two
     * resource kinds, and renaming one does not rename the other.
     */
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

    /**
     * self_design also exists as a view id (0x7f090368); this string is 0x7f0e0393, and only its
     * type byte 0x0e marks it as text.
     */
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

    /**
     * String submit (0x7f0e03ad) and view id submit (0x7f0903a7) differ both in type byte and in
     * entry, so neither value can be derived from the other.
     */
    @StringRes
    public static final int submit = 0x7f0e03ad;

    /**
     * String sure (0x7f0e03ae) is a different resource from view id sure (0x7f0903a9) and from
     * lib_photo_sure (0x7f0e02f7).
     */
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

    /**
     * unit_tian, unit_tian_after and unit_tian_before take consecutive entries 0x03c0, 0x03c1 and
     * 0x03c2; each suffix names a separate resource, so the code chooses among three constants
     * rather than building one from a base.
     */
    @StringRes
    public static final int unit_tian = 0x7f0e03c0;

    @StringRes
    public static final int unit_tian_after = 0x7f0e03c1;

    @StringRes
    public static final int unit_tian_before = 0x7f0e03c2;

    @StringRes
    public static final int unit_tiao = 0x7f0e03c3;

    @StringRes
    public static final int unit_total_ge = 0x7f0e03c4;

    @StringRes
    public static final int unit_total_tiao = 0x7f0e03c5;

    /**
     * The annotation sits among the modifiers here rather than on the line above; Java allows
     * annotations anywhere in the modifier list, so this field is annotated exactly like those
     * before it and the layout change has no effect.
     */
    public static final @StringRes int unit_wan=0x7f0e03c6;
    public static final @StringRes int unit_yuan=0x7f0e03c7;
    /**
     * unit_yuan_month (0x7f0e03c8) and unit_yuan_yue (0x7f0e03ca) are two entries with
     * unit_yuan_square between them at 0x03c9; none of them is derived from unit_yuan at 0x03c7.
     */
    public static final @StringRes int unit_yuan_month=0x7f0e03c8;
    public static final @StringRes int unit_yuan_square=0x7f0e03c9;
    public static final @StringRes int unit_yuan_yue=0x7f0e03ca;
    public static final @StringRes int unlimited=0x7f0e03cb;
    public static final @StringRes int update=0x7f0e03cc;
    public static final @StringRes int update_download_failed=0x7f0e03cd;
    public static final @StringRes int update_download_failed_msg=0x7f0e03ce;
    public static final @StringRes int update_download_finish=0x7f0e03cf;
    public static final @StringRes int update_download_processing=0x7f0e03d0;
    public static final @StringRes int update_download_ready=0x7f0e03d1;
    public static final @StringRes int update_download_start=0x7f0e03d2;
    public static final @StringRes int update_password=0x7f0e03d3;
    public static final @StringRes int upload_current_progress=0x7f0e03d4;
    public static final @StringRes int upload_total_progress=0x7f0e03d5;
    public static final @StringRes int urge=0x7f0e03d6;
    public static final @StringRes int url_is_empty=0x7f0e03d7;
    public static final @StringRes int use_puzzle=0x7f0e03d8;
    public static final @StringRes int use_type=0x7f0e03d9;
    public static final @StringRes int useful_expression_input_limit=0x7f0e03da;
    public static final @StringRes int user_info=0x7f0e03db;
    public static final @StringRes int username_input_prompt=0x7f0e03dc;
    public static final @StringRes int want_buy=0x7f0e03dd;
    public static final @StringRes int want_rent=0x7f0e03de;
    /**
     * The plain wechat string, entry 0x03df, is the second string with this root next to
     * house_wechat at 0x02be; wechat_circle and weibo follow at 0x03e0 and 0x03e1.
     */
    public static final @StringRes int wechat=0x7f0e03df;
    public static final @StringRes int wechat_circle=0x7f0e03e0;
    public static final @StringRes int weibo=0x7f0e03e1;
    public static final @StringRes int weibo_share_unsupported=0x7f0e03e2;
    public static final @StringRes int willing_type=0x7f0e03e3;
    public static final @StringRes int write_remark=0x7f0e03e4;
    /**
     * Last string here at entry 0x03e5 = 997; with the first string at 0x0279 = 633 and entries
     * advancing by one, the string entries span 633 to 997.
     */
    public static final @StringRes int yes=0x7f0e03e5;
  }

  /**
   * Integer resource ids, type byte 0x0a, read with Resources.getInteger. The four fields take
   * entries 0x0000 to 0x0003, so for example status_bar_notification_info_maxnum is 0x7f0a0003.
   */
  public static final class integer {
    public static final @IntegerRes int abc_config_activityDefaultDur=0x7f0a0000;
    public static final @IntegerRes int abc_config_activityShortDur=0x7f0a0001;
    public static final @IntegerRes int cancel_button_image_alpha=0x7f0a0002;
    public static final @IntegerRes int status_bar_notification_info_maxnum=0x7f0a0003;
  }

  public static final class id {
    /**
     * Center is entry 0x0000 while the lower-case center further down is 0x00a8: names are
     * case-sensitive, so they are two different ids, and a view tagged with one is never found by
     * a lookup with the other.
     */
    public static final @IdRes int Center=0x7f090000;
    public static final @IdRes int Center_Bottom=0x7f090001;
    public static final @IdRes int Center_Top=0x7f090002;
    /**
     * FILL (0x7f090003) and STROKE (0x7f090009) are ordinary id entries like any other in this
     * class; the capital letters are part of the names and change nothing about how the numbers
     * are used.
     */
    public static final @IdRes int FILL=0x7f090003;
    public static final @IdRes int Gone=0x7f090004;
    public static final @IdRes int Left_Bottom=0x7f090005;
    public static final @IdRes int Left_Top=0x7f090006;
    public static final @IdRes int Right_Bottom=0x7f090007;
    public static final @IdRes int Right_Top=0x7f090008;
    public static final @IdRes int STROKE=0x7f090009;
    public static final @IdRes int Visible=0x7f09000a;
    public static final @IdRes int action0=0x7f09000b;
    public static final @IdRes int action_bar=0x7f09000c;
    public static final @IdRes int action_bar_activity_content=0x7f09000d;
    public static final @IdRes int action_bar_container=0x7f09000e;
    public static final @IdRes int action_bar_root=0x7f09000f;
    public static final @IdRes int action_bar_spinner=0x7f090010;
    public static final @IdRes int action_bar_subtitle=0x7f090011;
    public static final @IdRes int action_bar_title=0x7f090012;
    public static final @IdRes int action_container=0x7f090013;
    public static final @IdRes int action_context_bar=0x7f090014;
    public static final @IdRes int action_divider=0x7f090015;
    public static final @IdRes int action_image=0x7f090016;
    public static final @IdRes int action_menu_divider=0x7f090017;
    public static final @IdRes int action_menu_presenter=0x7f090018;
    public static final @IdRes int action_mode_bar=0x7f090019;
    public static final @IdRes int action_mode_bar_stub=0x7f09001a;
    public static final @IdRes int action_mode_close_button=0x7f09001b;
    public static final @IdRes int action_text=0x7f09001c;
    public static final @IdRes int actions=0x7f09001d;
    public static final @IdRes int activity_chooser_view_content=0x7f09001e;
    public static final @IdRes int activity_photo_main=0x7f09001f;
    public static final @IdRes int add=0x7f090020;
    public static final @IdRes int add_house_view=0x7f090021;
    public static final @IdRes int agent_info_container=0x7f090022;
    public static final @IdRes int alertTitle=0x7f090023;
    public static final @IdRes int align=0x7f090024;
    public static final @IdRes int all=0x7f090025;
    public static final @IdRes int always=0x7f090026;
    public static final @IdRes int analytics_event_extra=0x7f090027;
    public static final @IdRes int auto=0x7f090028;
    public static final @IdRes int auto_focus=0x7f090029;
    public static final @IdRes int back_view=0x7f09002a;
    public static final @IdRes int background=0x7f09002b;
    public static final @IdRes int banner_view=0x7f09002c;
    public static final @IdRes int base_dialog=0x7f09002d;
    public static final @IdRes int base_title_action_back=0x7f09002e;
    public static final @IdRes int base_title_center_title=0x7f09002f;
    public static final @IdRes int baseline=0x7f090030;
    public static final @IdRes int beginning=0x7f090031;
    public static final @IdRes int bookshow_hint=0x7f090032;
    public static final @IdRes int bottom=0x7f090033;
    public static final @IdRes int bottom_button_container=0x7f090034;
    public static final @IdRes int bottom_divider=0x7f090035;
    public static final @IdRes int bottom_layout=0x7f090036;
    public static final @IdRes int bottom_line=0x7f090037;
    public static final @IdRes int bottom_mask=0x7f090038;
    public static final @IdRes int bottom_sheet_container=0x7f090039;
    /**
     * btnCancel (0x03a) and btn_cancel (0x03e) are different ids, as are btnSubmit (0x03b) and
     * btn_submit (0x05e); a layout that uses one spelling cannot be reached with the constant for
     * the other.
     */
    public static final @IdRes int btnCancel=0x7f09003a;
    public static final @IdRes int btnSubmit=0x7f09003b;
    public static final @IdRes int btn_add_complete=0x7f09003c;
    public static final @IdRes int btn_back=0x7f09003d;
    public static final @IdRes int btn_cancel=0x7f09003e;
    public static final @IdRes int btn_close=0x7f09003f;
    public static final @IdRes int btn_confirm=0x7f090040;
    public static final @IdRes int btn_create_left=0x7f090041;
    public static final @IdRes int btn_create_middle=0x7f090042;
    public static final @IdRes int btn_create_right=0x7f090043;
    public static final @IdRes int btn_customer_post=0x7f090044;
    public static final @IdRes int btn_delegation_source=0x7f090045;
    public static final @IdRes int btn_delete_house=0x7f090046;
    public static final @IdRes int btn_dialog_cancel=0x7f090047;
    public static final @IdRes int btn_dialog_select_album_picture=0x7f090048;
    public static final @IdRes int btn_dialog_take_picture=0x7f090049;
    public static final @IdRes int btn_gradle=0x7f09004a;
    public static final @IdRes int btn_house_area=0x7f09004b;
    public static final @IdRes int btn_house_toward=0x7f09004c;
    public static final @IdRes int btn_house_type=0x7f09004d;
    public static final @IdRes int btn_left=0x7f09004e;
    public static final @IdRes int btn_login=0x7f09004f;
    public static final @IdRes int btn_logout=0x7f090050;
    public static final @IdRes int btn_menu=0x7f090051;
    public static final @IdRes int btn_pay_style=0x7f090052;
    public static final @IdRes int btn_price_toward=0x7f090053;
    public static final @IdRes int btn_purchase_time=0x7f090054;
    public static final @IdRes int btn_rent_style=0x7f090055;
    public static final @IdRes int btn_right=0x7f090056;
    public static final @IdRes int btn_see_details=0x7f090057;
    public static final @IdRes int btn_select=0x7f090058;
    public static final @IdRes int btn_send=0x7f090059;
    public static final @IdRes int btn_share_house=0x7f09005a;
    public static final @IdRes int btn_sort_confirm=0x7f09005b;
    public static final @IdRes int btn_sort_container=0x7f09005c;
    public static final @IdRes int btn_sort_delete=0x7f09005d;
    public static final @IdRes int btn_submit=0x7f09005e;
    public static final @IdRes int btn_sure=0x7f09005f;
    public static final @IdRes int btn_take_picture=0x7f090060;
    public static final @IdRes int btn_write_follow=0x7f090061;
    public static final @IdRes int btn_yong_style=0x7f090062;
    public static final @IdRes int btn_zhuangxiu=0x7f090063;
    public static final @IdRes int business_configuration_layout_clear_iv=0x7f090064;
    public static final @IdRes int business_configuration_layout_confirm_tv=0x7f090065;
    public static final @IdRes int business_configuration_layout_count_tv=0x7f090066;
    public static final @IdRes int business_configuration_layout_input_container=0x7f090067;
    public static final @IdRes int business_configuration_layout_keyword_container=0x7f090068;
    public static final @IdRes int business_configuration_layout_save_btn=0x7f090069;
    public static final @IdRes int business_configuration_layout_search_et=0x7f09006a;
    public static final @IdRes int business_detail_bottom_container=0x7f09006b;
    public static final @IdRes int business_detail_configuration_item=0x7f09006c;
    public static final @IdRes int business_detail_configuration_tv=0x7f09006d;
    public static final @IdRes int business_detail_contact_btn=0x7f09006e;
    public static final @IdRes int business_detail_description_tv=0x7f09006f;
    public static final @IdRes int business_detail_house_info_container=0x7f090070;
    public static final @IdRes int business_detail_info_name_tv=0x7f090071;
    public static final @IdRes int business_detail_info_value_tv=0x7f090072;
    public static final @IdRes int business_detail_layout_area_tv=0x7f090073;
    public static final @IdRes int business_detail_layout_contact_tv=0x7f090074;
    public static final @IdRes int business_detail_layout_description_item=0x7f090075;
    public static final @IdRes int business_detail_layout_house_info_recyclerview=0x7f090076;
    public static final @IdRes int business_detail_layout_postinfo_recyclerview=0x7f090077;
    public static final @IdRes int business_detail_layout_price_name_tv=0x7f090078;
    public static final @IdRes int business_detail_layout_price_value_tv=0x7f090079;
    public static final @IdRes int business_detail_layout_room_name_tv=0x7f09007a;
    public static final @IdRes int business_detail_layout_room_value_tv=0x7f09007b;
    public static final @IdRes int business_detail_layout_titlebar=0x7f09007c;
    public static final @IdRes int business_detail_layout_viewpager=0x7f09007d;
    public static final @IdRes int business_detail_post_info_container=0x7f09007e;
    public static final @IdRes int business_detail_postinfo_title_tv=0x7f09007f;
    public static final @IdRes int business_detail_postinfo_value_tv=0x7f090080;
    public static final @IdRes int business_detail_transcribe_btn=0x7f090081;
    public static final @IdRes int business_feedback_cancel_btn=0x7f090082;
    public static final @IdRes int business_feedback_check_iv=0x7f090083;
    public static final @IdRes int business_feedback_confirm_btn=0x7f090084;
    public static final @IdRes int business_feedback_content_tv=0x7f090085;
    public static final @IdRes int business_feedback_other_tv=0x7f090086;
    public static final @IdRes int business_feedback_recyclerview=0x7f090087;
    public static final @IdRes int business_group_layout_divider=0x7f090088;
    public static final @IdRes int business_group_layout_list_placeholder=0x7f090089;
    public static final @IdRes int business_group_layout_selections_placeholder=0x7f09008a;
    public static final @IdRes int business_item_info_tv=0x7f09008b;
    public static final @IdRes int business_item_iv=0x7f09008c;
    public static final @IdRes int business_item_lastscanflag_container=0x7f09008d;
    public static final @IdRes int business_item_location_tv=0x7f09008e;
    public static final @IdRes int business_item_poststate_tv=0x7f09008f;
    public static final @IdRes int business_item_price_tv=0x7f090090;
    public static final @IdRes int business_item_price_unit_tv=0x7f090091;
    public static final @IdRes int business_item_state_tv=0x7f090092;
    public static final @IdRes int business_item_tag_tv=0x7f090093;
    public static final @IdRes int business_item_title_tv=0x7f090094;
    public static final @IdRes int business_keyword_layout_delete_iv=0x7f090095;
    public static final @IdRes int business_keyword_layout_keyword_tv=0x7f090096;
    public static final @IdRes int business_layout_content=0x7f090097;
    public static final @IdRes int business_layout_title_bar=0x7f090098;
    public static final @IdRes int business_suggestion_layout_list=0x7f090099;
    public static final @IdRes int business_tip_view_tv=0x7f09009a;
    public static final @IdRes int buttonPanel=0x7f09009b;
    public static final @IdRes int button_layout=0x7f09009c;
    public static final @IdRes int buy_layout=0x7f09009d;
    public static final @IdRes int buy_rent_view=0x7f09009e;
    public static final @IdRes int buy_tv=0x7f09009f;
    public static final @IdRes int buy_view=0x7f0900a0;
    public static final @IdRes int cancel=0x7f0900a1;
    public static final @IdRes int cancel_action=0x7f0900a2;
    public static final @IdRes int cancel_layout=0x7f0900a3;
    public static final @IdRes int capture_containter=0x7f0900a4;
    public static final @IdRes int capture_crop_layout=0x7f0900a5;
    public static final @IdRes int capture_preview=0x7f0900a6;
    public static final @IdRes int capture_scan_line=0x7f0900a7;
    /**
     * Lower-case center, entry 0x00a8, distinct from Center at entry 0x0000.
     */
    public static final @IdRes int center=0x7f0900a8;
    public static final @IdRes int checkbox=0x7f0900a9;
    public static final @IdRes int checkbox_delete_picture=0x7f0900aa;
    public static final @IdRes int chk_flash=0x7f0900ab;
    public static final @IdRes int chronometer=0x7f0900ac;
    public static final @IdRes int circles=0x7f0900ad;
    public static final @IdRes int clear_all=0x7f0900ae;
    public static final @IdRes int collapseActionView=0x7f0900af;
    public static final @IdRes int column=0x7f0900b0;
    public static final @IdRes int column_reverse=0x7f0900b1;
    public static final @IdRes int comment_arrow=0x7f0900b2;
    public static final @IdRes int comment_hint=0x7f0900b3;
    public static final @IdRes int commit_view=0x7f0900b4;
    public static final @IdRes int common_search_history_item_tv=0x7f0900b5;
    public static final @IdRes int common_search_history_layout_clear_tv=0x7f0900b6;
    public static final @IdRes int common_search_history_layout_record_container=0x7f0900b7;
    public static final @IdRes int common_search_history_layout_recyclerview=0x7f0900b8;
    public static final @IdRes int common_search_layout_cancel_tv=0x7f0900b9;
    public static final @IdRes int common_search_layout_clear_iv=0x7f0900ba;
    public static final @IdRes int common_search_layout_content=0x7f0900bb;
    public static final @IdRes int common_search_layout_count_tv=0x7f0900bc;
    public static final @IdRes int common_search_layout_search_et=0x7f0900bd;
    public static final @IdRes int common_search_layout_type_arrow_iv=0x7f0900be;
    public static final @IdRes int common_search_layout_type_container=0x7f0900bf;
    public static final @IdRes int common_search_layout_type_ll=0x7f0900c0;
    public static final @IdRes int common_search_layout_type_tv=0x7f0900c1;
    public static final @IdRes int common_select_item_bottom_divider=0x7f0900c2;
    public static final @IdRes int common_ui_id_fragment_action_0=0x7f0900c3;
    public static final @IdRes int container=0x7f0900c4;
    public static final @IdRes int container_layout=0x7f0900c5;
    public static final @IdRes int content=0x7f0900c6;
    public static final @IdRes int contentPanel=0x7f0900c7;
    public static final @IdRes int content_placeholder=0x7f0900c8;
    public static final @IdRes int count=0x7f0900c9;
    public static final @IdRes int count_view=0x7f0900ca;
    public static final @IdRes int ctb_title_bar=0x7f0900cb;
    public static final @IdRes int curved=0x7f0900cc;
    public static final @IdRes int custom=0x7f0900cd;
    public static final @IdRes int customPanel=0x7f0900ce;
    public static final @IdRes int custom_edit_photo=0x7f0900cf;
    public static final @IdRes int custom_edit_photo_cut=0x7f0900d0;
    public static final @IdRes int customer_suggestion_layout_list=0x7f0900d1;
    public static final @IdRes int customer_title_bar=0x7f0900d2;
    public static final @IdRes int date_picker=0x7f0900d3;
    public static final @IdRes int day=0x7f0900d4;
    /**
     * decode, decode_failed and decode_succeeded are consecutive id entries 0x00d5 to 0x00d7; an
     * id resource need not name a view, and nothing in this class says what these three are used
     * for.
     */
    public static final @IdRes int decode=0x7f0900d5;
    public static final @IdRes int decode_failed=0x7f0900d6;
    public static final @IdRes int decode_succeeded=0x7f0900d7;
    public static final @IdRes int decor_content_parent=0x7f0900d8;
    public static final @IdRes int default_activity_button=0x7f0900d9;
    public static final @IdRes int delegate_layout=0x7f0900da;
    public static final @IdRes int delegate_type=0x7f0900db;
    public static final @IdRes int dialog_title_layout_cancel_btn=0x7f0900dc;
    public static final @IdRes int dialog_title_layout_sure_btn=0x7f0900dd;
    public static final @IdRes int dialog_title_layout_title_tv=0x7f0900de;
    public static final @IdRes int dialog_wheel_house_layout_kitchen_wp=0x7f0900df;
    public static final @IdRes int dialog_wheel_house_layout_living_wp=0x7f0900e0;
    public static final @IdRes int dialog_wheel_house_layout_room_wp=0x7f0900e1;
    public static final @IdRes int dialog_wheel_house_layout_toilet_wp=0x7f0900e2;
    public static final @IdRes int disableHome=0x7f0900e3;
    public static final @IdRes int divider=0x7f0900e4;
    public static final @IdRes int divider_horizontal=0x7f0900e5;
    public static final @IdRes int divider_left_padding=0x7f0900e6;
    public static final @IdRes int divider_title=0x7f0900e7;
    public static final @IdRes int divider_titlebar_bottom=0x7f0900e8;
    public static final @IdRes int divider_two=0x7f0900e9;
    public static final @IdRes int divider_vertical=0x7f0900ea;
    public static final @IdRes int drag_view_cancel_btn=0x7f0900eb;
    public static final @IdRes int drag_view_display_iv=0x7f0900ec;
    /**
     * ed_input (0x00ed) and et_input (0x00ff) are separate ids despite the one-letter difference
     * in prefix.
     */
    public static final @IdRes int ed_input=0x7f0900ed;
    public static final @IdRes int edit_query=0x7f0900ee;
    public static final @IdRes int edittext=0x7f0900ef;
    public static final @IdRes int eil_area=0x7f0900f0;
    public static final @IdRes int eil_down_pay=0x7f0900f1;
    public static final @IdRes int eil_heart_price=0x7f0900f2;
    public static final @IdRes int eil_month_pay=0x7f0900f3;
    public static final @IdRes int end=0x7f0900f4;
    public static final @IdRes int end_padder=0x7f0900f5;
    public static final @IdRes int et_content=0x7f0900f6;
    public static final @IdRes int et_customer_name=0x7f0900f7;
    public static final @IdRes int et_customer_tel=0x7f0900f8;
    public static final @IdRes int et_first=0x7f0900f9;
    public static final @IdRes int et_house_area=0x7f0900fa;
    public static final @IdRes int et_house_area_view=0x7f0900fb;
    public static final @IdRes int et_house_phone=0x7f0900fc;
    public static final @IdRes int et_house_rent_price=0x7f0900fd;
    public static final @IdRes int et_house_sale_price=0x7f0900fe;
    public static final @IdRes int et_input=0x7f0900ff;
    public static final @IdRes int et_mobile=0x7f090100;
    public static final @IdRes int et_name=0x7f090101;
    public static final @IdRes int et_password=0x7f090102;
    public static final @IdRes int et_search_key=0x7f090103;
    public static final @IdRes int et_second=0x7f090104;
    public static final @IdRes int et_telephone_1=0x7f090105;
    public static final @IdRes int et_username=0x7f090106;
    public static final @IdRes int ev_house_title=0x7f090107;
    public static final @IdRes int expand_activities_button=0x7f090108;
    public static final @IdRes int expanded_menu=0x7f090109;
    public static final @IdRes int fabu_house_view=0x7f09010a;
    public static final @IdRes int fabu_layout=0x7f09010b;
    public static final @IdRes int failed_owner_info_layout=0x7f09010c;
    public static final @IdRes int failed_survey_layout=0x7f09010d;
    public static final @IdRes int filter_group_list_view=0x7f09010e;
    public static final @IdRes int first_list=0x7f09010f;
    public static final @IdRes int fl_content_list=0x7f090110;
    public static final @IdRes int fl_customer_content=0x7f090111;
    public static final @IdRes int fl_edit_container=0x7f090112;
    public static final @IdRes int fl_filter_placeholder=0x7f090113;
    public static final @IdRes int fl_fragment_holder=0x7f090114;
    public static final @IdRes int fl_house_list_placeholder=0x7f090115;
    public static final @IdRes int fl_inner=0x7f090116;
    public static final @IdRes int fl_modify_mobile=0x7f090117;
    public static final @IdRes int fl_reset_pwd=0x7f090118;
    public static final @IdRes int fl_select_tab=0x7f090119;
    public static final @IdRes int flex_end=0x7f09011a;
    public static final @IdRes int flex_start=0x7f09011b;
    public static final @IdRes int flexboxlayout=0x7f09011c;
    public static final @IdRes int flyt_camera=0x7f09011d;
    public static final @IdRes int flyt_container=0x7f09011e;
    public static final @IdRes int flyt_loading_bar=0x7f09011f;
    public static final @IdRes int follow_arrow=0x7f090120;
    public static final @IdRes int follow_content_title=0x7f090121;
    public static final @IdRes int follow_hint=0x7f090122;
    public static final @IdRes int follow_info_divider=0x7f090123;
    public static final @IdRes int follow_layout=0x7f090124;
    public static final @IdRes int fragment_layout=0x7f090125;
    public static final @IdRes int frame_layout_base=0x7f090126;
    public static final @IdRes int gallery_folder_item_count_tv=0x7f090127;
    public static final @IdRes int gallery_folder_item_flag_iv=0x7f090128;
    public static final @IdRes int gallery_folder_item_name_tv=0x7f090129;
    public static final @IdRes int gallery_folder_item_root_view=0x7f09012a;
    public static final @IdRes int gallery_folder_item_thumb_iv=0x7f09012b;

    /**
     * From here on the id fields are written with the annotation on its own line; the change is
     * purely layout, and the entries continue without a gap from gallery_folder_item_thumb_iv at
     * 0x012b to this field at 0x012c.
     */
    @IdRes
    public static final int gallery_layout_category_btn = 0x7f09012c;

    @IdRes
    public static final int gallery_layout_count_tv = 0x7f09012d;

    @IdRes
    public static final int gallery_layout_preview_btn = 0x7f09012e;

    @IdRes
    public static final int gallery_layout_rv = 0x7f09012f;

    @IdRes
    public static final int getui_big_bigtext_defaultView = 0x7f090130;

    @IdRes
    public static final int getui_big_bigview_defaultView = 0x7f090131;

    @IdRes
    public static final int getui_big_defaultView = 0x7f090132;

    @IdRes
    public static final int getui_big_default_Content = 0x7f090133;

    @IdRes
    public static final int getui_big_imageView_headsup = 0x7f090134;

    @IdRes
    public static final int getui_big_imageView_headsup2 = 0x7f090135;

    @IdRes
    public static final int getui_big_notification = 0x7f090136;

    @IdRes
    public static final int getui_big_notification_content = 0x7f090137;

    @IdRes
    public static final int getui_big_notification_date = 0x7f090138;

    @IdRes
    public static final int getui_big_notification_icon = 0x7f090139;

    @IdRes
    public static final int getui_big_notification_icon2 = 0x7f09013a;

    @IdRes
    public static final int getui_big_notification_title = 0x7f09013b;

    @IdRes
    public static final int getui_big_notification_title_center = 0x7f09013c;

    @IdRes
    public static final int getui_big_text_headsup = 0x7f09013d;

    @IdRes
    public static final int getui_bigview_banner = 0x7f09013e;

    @IdRes
    public static final int getui_bigview_expanded = 0x7f09013f;

    @IdRes
    public static final int getui_headsup_banner = 0x7f090140;

    @IdRes
    public static final int getui_icon_headsup = 0x7f090141;

    @IdRes
    public static final int getui_message_headsup = 0x7f090142;

    @IdRes
    public static final int getui_notification_L = 0x7f090143;

    @IdRes
    public static final int getui_notification_L_context = 0x7f090144;

    @IdRes
    public static final int getui_notification_L_icon = 0x7f090145;

    @IdRes
    public static final int getui_notification_L_line1 = 0x7f090146;

    @IdRes
    public static final int getui_notification_L_line2 = 0x7f090147;

    @IdRes
    public static final int getui_notification_L_line3 = 0x7f090148;

    @IdRes
    public static final int getui_notification_L_right_icon = 0x7f090149;

    @IdRes
    public static final int getui_notification_L_time = 0x7f09014a;

    @IdRes
    public static final int getui_notification__style2_title = 0x7f09014b;

    @IdRes
    public static final int getui_notification_bg = 0x7f09014c;

    @IdRes
    public static final int getui_notification_date = 0x7f09014d;

    @IdRes
    public static final int getui_notification_download_L = 0x7f09014e;

    @IdRes
    public static final int getui_notification_download_content = 0x7f09014f;

    @IdRes
    public static final int getui_notification_download_content_L = 0x7f090150;

    @IdRes
    public static final int getui_notification_download_info_L = 0x7f090151;

    @IdRes
    public static final int getui_notification_download_progressBar_L = 0x7f090152;

    @IdRes
    public static final int getui_notification_download_progressbar = 0x7f090153;

    @IdRes
    public static final int getui_notification_download_title_L = 0x7f090154;

    @IdRes
    public static final int getui_notification_headsup = 0x7f090155;

    @IdRes
    public static final int getui_notification_icon = 0x7f090156;

    @IdRes
    public static final int getui_notification_icon2 = 0x7f090157;

    @IdRes
    public static final int getui_notification_l_layout = 0x7f090158;

    @IdRes
    public static final int getui_notification_style1 = 0x7f090159;

    @IdRes
    public static final int getui_notification_style1_content = 0x7f09015a;

    @IdRes
    public static final int getui_notification_style1_title = 0x7f09015b;

    @IdRes
    public static final int getui_notification_style2 = 0x7f09015c;

    @IdRes
    public static final int getui_notification_style3 = 0x7f09015d;

    @IdRes
    public static final int getui_notification_style3_content = 0x7f09015e;

    @IdRes
    public static final int getui_notification_style4 = 0x7f09015f;

    @IdRes
    public static final int getui_notification_title_L = 0x7f090160;

    @IdRes
    public static final int getui_root_view = 0x7f090161;

    @IdRes
    public static final int getui_time_headsup = 0x7f090162;

    @IdRes
    public static final int getui_title_headsup = 0x7f090163;

    @IdRes
    public static final int gridview = 0x7f090164;

    @IdRes
    public static final int group_layout = 0x7f090165;

    @IdRes
    public static final int group_name = 0x7f090166;

    @IdRes
    public static final int home = 0x7f090167;

    @IdRes
    public static final int homeAsUp = 0x7f090168;

    @IdRes
    public static final int horizontal = 0x7f090169;

    @IdRes
    public static final int hour = 0x7f09016a;

    @IdRes
    public static final int house_add_failed_stub = 0x7f09016b;

    @IdRes
    public static final int house_add_house_layout_content_placeholder = 0x7f09016c;

    @IdRes
    public static final int house_add_house_layout_progress = 0x7f09016d;

    @IdRes
    public static final int house_add_house_layout_titlebar = 0x7f09016e;

    @IdRes
    public static final int house_add_success_stub = 0x7f09016f;

    @IdRes
    public static final int house_address_showing_count_tv = 0x7f090170;

    @IdRes
    public static final int house_area_layout = 0x7f090171;

    @IdRes
    public static final int house_base_info_save_tv = 0x7f090172;

    @IdRes
    public static final int house_certificate_pass_tv = 0x7f090173;

    @IdRes
    public static final int house_certificate_refuse_tv = 0x7f090174;

    @IdRes
    public static final int house_detail_bottom_address_tv = 0x7f090175;

    @IdRes
    public static final int house_detail_bottom_attention_tv = 0x7f090176;

    @IdRes
    public static final int house_detail_bottom_claim_tv = 0x7f090177;

    @IdRes
    public static final int house_detail_bottom_contact_tv = 0x7f090178;

    @IdRes
    public static final int house_detail_bottom_follow_tv = 0x7f090179;

    @IdRes
    public static final int house_detail_bottom_more_tv = 0x7f09017a;

    @IdRes
    public static final int house_detail_bottom_share_tv = 0x7f09017b;

    @IdRes
    public static final int house_detail_create_time_view = 0x7f09017c;

    @IdRes
    public static final int house_detail_floor_view = 0x7f09017d;

    @IdRes
    public static final int house_detail_gradle_view = 0x7f09017e;

    @IdRes
    public static final int house_detail_key_view = 0x7f09017f;

    @IdRes
    public static final int house_detail_more_item_info_name1 = 0x7f090180;

    @IdRes
    public static final int house_detail_more_item_info_name2 = 0x7f090181;

    @IdRes
    public static final int house_detail_more_item_info_recyclerview = 0x7f090182;

    @IdRes
    public static final int house_detail_more_item_info_value1 = 0x7f090183;

    @IdRes
    public static final int house_detail_more_item_info_value2 = 0x7f090184;

    @IdRes
    public static final int house_detail_more_item_name_tv = 0x7f090185;

    @IdRes
    public static final int house_detail_number_view = 0x7f090186;

    @IdRes
    public static final int house_detail_role_avator_iv = 0x7f090187;

    @IdRes
    public static final int house_detail_role_divider = 0x7f090188;

    @IdRes
    public static final int house_detail_role_im_iv = 0x7f090189;

    @IdRes
    public static final int house_detail_role_info_container = 0x7f09018a;

    @IdRes
    public static final int house_detail_role_info_root_container = 0x7f09018b;

    @IdRes
    public static final int house_detail_role_name_tv = 0x7f09018c;

    @IdRes
    public static final int house_detail_role_org_tv = 0x7f09018d;

    @IdRes
    public static final int house_detail_role_phone_iv = 0x7f09018e;

    @IdRes
    public static final int house_detail_role_type_tv = 0x7f09018f;

    /**
     * The five star ids take consecutive entries 0x0190 to 0x0194, so house_detail_systemstar_n
     * equals 0x7f09018f + n for n from 1 to 5 (n = 3 gives 0x7f090192); code that loops by adding
     * to _1 depends on this spacing, while house_detail_systemstar_string follows at 0x0195.
     */
    @IdRes
    public static final int house_detail_systemstar_1 = 0x7f090190;

    @IdRes
    public static final int house_detail_systemstar_2 = 0x7f090191;

    @IdRes
    public static final int house_detail_systemstar_3 = 0x7f090192;

    @IdRes
    public static final int house_detail_systemstar_4 = 0x7f090193;

    @IdRes
    public static final int house_detail_systemstar_5 = 0x7f090194;

    @IdRes
    public static final int house_detail_systemstar_string = 0x7f090195;

    @IdRes
    public static final int house_detail_toward_view = 0x7f090196;

    @IdRes
    public static final int house_diya_a_tv = 0x7f090197;

    @IdRes
    public static final int house_diya_b_btn = 0x7f090198;

    @IdRes
    public static final int house_diya_b_tv = 0x7f090199;

    @IdRes
    public static final int house_diya_btn = 0x7f09019a;

    @IdRes
    public static final int house_gongyou_b_btn = 0x7f09019b;

    @IdRes
    public static final int house_gongyou_b_tv = 0x7f09019c;

    @IdRes
    public static final int house_gongyou_btn = 0x7f09019d;

    @IdRes
    public static final int house_gongyou_tv = 0x7f09019e;

    @IdRes
    public static final int house_item_bookshowinfo_tv = 0x7f09019f;

    @IdRes
    public static final int house_item_delete_iv = 0x7f0901a0;

    @IdRes
    public static final int house_item_display_container = 0x7f0901a1;

    @IdRes
    public static final int house_item_display_iv = 0x7f0901a2;

    @IdRes
    public static final int house_item_flag_iv = 0x7f0901a3;

    @IdRes
    public static final int house_item_info_five = 0x7f0901a4;

    @IdRes
    public static final int house_item_info_four = 0x7f0901a5;

    @IdRes
    public static final int house_item_info_one = 0x7f0901a6;

    @IdRes
    public static final int house_item_info_root = 0x7f0901a7;

    @IdRes
    public static final int house_item_info_seven = 0x7f0901a8;

    @IdRes
    public static final int house_item_info_six = 0x7f0901a9;

    @IdRes
    public static final int house_item_info_three = 0x7f0901aa;

    @IdRes
    public static final int house_item_info_tv = 0x7f0901ab;

    @IdRes
    public static final int house_item_info_two = 0x7f0901ac;

    @IdRes
    public static final int house_item_name_tv = 0x7f0901ad;

    @IdRes
    public static final int house_item_price_tv = 0x7f0901ae;

    @IdRes
    public static final int house_item_price_unit = 0x7f0901af;

    @IdRes
    public static final int house_item_score_tv = 0x7f0901b0;

    @IdRes
    public static final int house_item_select_status_iv = 0x7f0901b1;

    @IdRes
    public static final int house_item_tag_layout = 0x7f0901b2;

    @IdRes
    public static final int house_item_time_tv = 0x7f0901b3;

    @IdRes
    public static final int house_item_vr_iv = 0x7f0901b4;

    @IdRes
    public static final int house_key_modify_tv = 0x7f0901b5;

    @IdRes
    public static final int house_key_return_tv = 0x7f0901b6;

    @IdRes
    public static final int house_key_save_tv = 0x7f0901b7;

    @IdRes
    public static final int house_keyinfo_layout_bottom_button_container = 0x7f0901b8;

    @IdRes
    public static final int house_keyinfo_layout_count_tv = 0x7f0901b9;

    @IdRes
    public static final int house_keyinfo_layout_store_tv = 0x7f0901ba;

    @IdRes
    public static final int house_keyinfo_layout_titlebar = 0x7f0901bb;

    @IdRes
    public static final int house_modify_grade_dialog_a_btn = 0x7f0901bc;

    @IdRes
    public static final int house_modify_grade_dialog_a_tv = 0x7f0901bd;

    @IdRes
    public static final int house_modify_grade_dialog_b_btn = 0x7f0901be;

    @IdRes
    public static final int house_modify_grade_dialog_b_tv = 0x7f0901bf;

    @IdRes
    public static final int house_modify_grade_dialog_c_btn = 0x7f0901c0;

    @IdRes
    public static final int house_modify_grade_dialog_c_tv = 0x7f0901c1;

    @IdRes
    public static final int house_modify_grade_dialog_cancel_btn = 0x7f0901c2;

    @IdRes
    public static final int house_modify_grade_dialog_confirm_btn = 0x7f0901c3;

    @IdRes
    public static final int house_modify_grade_dialog_et = 0x7f0901c4;

    @IdRes
    public static final int house_modify_grade_dialog_text_count_tv = 0x7f0901c5;

    @IdRes
    public static final int house_orenation_layout = 0x7f0901c6;

    @IdRes
    public static final int house_price_change_list_item_float_tv = 0x7f0901c7;

    @IdRes
    public static final int house_price_change_list_item_newprice_tv = 0x7f0901c8;

    @IdRes
    public static final int house_price_change_list_item_originprice_tv = 0x7f0901c9;

    @IdRes
    public static final int house_price_change_list_item_time_tv = 0x7f0901ca;

    @IdRes
    public static final int house_price_change_list_item_user_tv = 0x7f0901cb;

    @IdRes
    public static final int house_price_layout = 0x7f0901cc;

    @IdRes
    public static final int house_rent_he = 0x7f0901cd;

    @IdRes
    public static final int house_rent_zheng = 0x7f0901ce;

    @IdRes
    public static final int house_select_bottom_count_tv = 0x7f0901cf;

    @IdRes
    public static final int house_select_bottom_submit_tv = 0x7f0901d0;

    @IdRes
    public static final int house_select_editor_divider = 0x7f0901d1;

    @IdRes
    public static final int house_select_editor_listview = 0x7f0901d2;

    @IdRes
    public static final int house_select_editor_submit_btn = 0x7f0901d3;

    @IdRes
    public static final int house_select_editor_titlebar = 0x7f0901d4;

    @IdRes
    public static final int house_select_grouped_complete_button = 0x7f0901d5;

    @IdRes
    public static final int house_select_grouped_count_button = 0x7f0901d6;

    @IdRes
    public static final int house_select_grouped_layout_placeholder = 0x7f0901d7;

    @IdRes
    public static final int house_select_layout_cancel_tv = 0x7f0901d8;

    @IdRes
    public static final int house_select_layout_clear_iv = 0x7f0901d9;

    @IdRes
    public static final int house_select_layout_content = 0x7f0901da;

    @IdRes
    public static final int house_select_layout_count_tv = 0x7f0901db;

    @IdRes
    public static final int house_select_layout_search_et = 0x7f0901dc;

    @IdRes
    public static final int house_select_layout_search_tab_placeholder = 0x7f0901dd;

    @IdRes
    public static final int house_show_item_agent_empty_tv = 0x7f0901de;

    @IdRes
    public static final int house_show_item_agent_recyclerview = 0x7f0901df;

    @IdRes
    public static final int house_show_item_agent_tv = 0x7f0901e0;

    @IdRes
    public static final int house_show_item_feedback_tv = 0x7f0901e1;

    @IdRes
    public static final int house_show_item_name_tv = 0x7f0901e2;

    @IdRes
    public static final int house_show_item_organization_tv = 0x7f0901e3;

    @IdRes
    public static final int house_show_item_time_tv = 0x7f0901e4;

    @IdRes
    public static final int house_showing_agent_item_name_tv = 0x7f0901e5;

    @IdRes
    public static final int house_showing_item_agent_organization_tv = 0x7f0901e6;

    @IdRes
    public static final int house_source_detail_count_tv = 0x7f0901e7;

    @IdRes
    public static final int house_source_detail_imageview = 0x7f0901e8;

    @IdRes
    public static final int house_source_detail_layout_VR_item = 0x7f0901e9;

    @IdRes
    public static final int house_source_detail_layout_VR_item_arrow = 0x7f0901ea;

    @IdRes
    public static final int house_source_detail_layout_VR_item_title = 0x7f0901eb;

    @IdRes
    public static final int house_source_detail_layout_VR_item_value = 0x7f0901ec;

    @IdRes
    public static final int house_source_detail_layout_area_tv = 0x7f0901ed;

    @IdRes
    public static final int house_source_detail_layout_book_count_tv = 0x7f0901ee;

    @IdRes
    public static final int house_source_detail_layout_browse_tv = 0x7f0901ef;

    @IdRes
    public static final int house_source_detail_layout_comment_item = 0x7f0901f0;

    @IdRes
    public static final int house_source_detail_layout_comment_tv = 0x7f0901f1;

    @IdRes
    public static final int house_source_detail_layout_follow_item = 0x7f0901f2;

    @IdRes
    public static final int house_source_detail_layout_follow_listview = 0x7f0901f3;

    @IdRes
    public static final int house_source_detail_layout_follow_listview_container = 0x7f0901f4;

    @IdRes
    public static final int house_source_detail_layout_follow_tv = 0x7f0901f5;

    @IdRes
    public static final int house_source_detail_layout_label_tv = 0x7f0901f6;

    @IdRes
    public static final int house_source_detail_layout_modify_item = 0x7f0901f7;

    @IdRes
    public static final int house_source_detail_layout_modify_tv = 0x7f0901f8;

    @IdRes
    public static final int house_source_detail_layout_more_item = 0x7f0901f9;

    @IdRes
    public static final int house_source_detail_layout_operate_item = 0x7f0901fa;

    @IdRes
    public static final int house_source_detail_layout_operate_tv = 0x7f0901fb;

    @IdRes
    public static final int house_source_detail_layout_play_puzzle = 0x7f0901fc;

    @IdRes
    public static final int house_source_detail_layout_price_tv = 0x7f0901fd;

    @IdRes
    public static final int house_source_detail_layout_pricechange_createdate_tv = 0x7f0901fe;

    @IdRes
    public static final int house_source_detail_layout_pricechange_description_tv = 0x7f0901ff;

    @IdRes
    public static final int house_source_detail_layout_pricechange_item = 0x7f090200;

    @IdRes
    public static final int house_source_detail_layout_report_item = 0x7f090201;

    @IdRes
    public static final int house_source_detail_layout_report_tv = 0x7f090202;

    @IdRes
    public static final int house_source_detail_layout_role_listview = 0x7f090203;

    @IdRes
    public static final int house_source_detail_layout_role_recyclerview = 0x7f090204;

    @IdRes
    public static final int house_source_detail_layout_room_tv = 0x7f090205;

    @IdRes
    public static final int house_source_detail_layout_show_count_tv = 0x7f090206;

    @IdRes
    public static final int house_source_detail_layout_show_item = 0x7f090207;

    @IdRes
    public static final int house_source_detail_layout_show_tv = 0x7f090208;

    @IdRes
    public static final int house_source_detail_layout_speak_item = 0x7f090209;

    @IdRes
    public static final int house_source_detail_layout_speak_tv = 0x7f09020a;

    @IdRes
    public static final int house_source_detail_layout_time_tv = 0x7f09020b;

    @IdRes
    public static final int house_source_detail_layout_titlebar = 0x7f09020c;

    @IdRes
    public static final int house_source_detail_layout_totalprice_iv = 0x7f09020d;

    @IdRes
    public static final int house_source_detail_layout_totalprice_name_tv = 0x7f09020e;

    @IdRes
    public static final int house_source_detail_layout_totalprice_value_tv = 0x7f09020f;

    @IdRes
    public static final int house_source_detail_layout_viewpager = 0x7f090210;

    @IdRes
    public static final int house_source_detail_viewpager = 0x7f090211;

    @IdRes
    public static final int house_source_grouped_layout_placeholder = 0x7f090212;

    @IdRes
    public static final int house_source_history_delegation_titlebar = 0x7f090213;

    @IdRes
    public static final int house_source_layout_content_placeholder = 0x7f090214;

    @IdRes
    public static final int house_source_layout_search_tab = 0x7f090215;

    @IdRes
    public static final int house_source_layout_search_tab_placeholder = 0x7f090216;

    @IdRes
    public static final int house_source_layout_titlebar = 0x7f090217;

    @IdRes
    public static final int house_source_resblock_tv = 0x7f090218;

    @IdRes
    public static final int house_store_search_layout = 0x7f090219;

    @IdRes
    public static final int house_store_search_layout_cancel_recyclerview = 0x7f09021a;

    @IdRes
    public static final int house_store_search_layout_cancel_tv = 0x7f09021b;

    @IdRes
    public static final int house_store_search_layout_pl = 0x7f09021c;

    @IdRes
    public static final int house_store_search_layout_search_et = 0x7f09021d;

    @IdRes
    public static final int house_type_layout = 0x7f09021e;

    @IdRes
    public static final int ib_gallery_common = 0x7f09021f;

    @IdRes
    public static final int icon = 0x7f090220;

    @IdRes
    public static final int icon_group = 0x7f090221;

    @IdRes
    public static final int icon_loading = 0x7f090222;

    /**
     * id_0 to id_5 take consecutive entries 0x0223 to 0x0228, so id_n = 0x7f090223 + n; for
     * example id_4 is 0x7f090227. Computing an id this way only stays right while the six values
     * remain adjacent in this order.
     */
    @IdRes
    public static final int id_0 = 0x7f090223;

    @IdRes
    public static final int id_1 = 0x7f090224;

    @IdRes
    public static final int id_2 = 0x7f090225;

    @IdRes
    public static final int id_3 = 0x7f090226;

    @IdRes
    public static final int id_4 = 0x7f090227;

    @IdRes
    public static final int id_5 = 0x7f090228;

    @IdRes
    public static final int ifRoom = 0x7f090229;

    @IdRes
    public static final int image = 0x7f09022a;

    /**
     * imageBrowser (0x022b) and image_browser (0x022c) are neighbouring but separate ids; the
     * underscore spelling and the camel-case spelling are not aliases.
     */
    @IdRes
    public static final int imageBrowser = 0x7f09022b;

    @IdRes
    public static final int image_browser = 0x7f09022c;

    @IdRes
    public static final int imagebrowser_tv_holder = 0x7f09022d;

    @IdRes
    public static final int index_container = 0x7f09022e;

    @IdRes
    public static final int indicator = 0x7f09022f;

    @IdRes
    public static final int info = 0x7f090230;

    @IdRes
    public static final int info_view = 0x7f090231;

    @IdRes
    public static final int item_container = 0x7f090232;

    @IdRes
    public static final int item_tag = 0x7f090233;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 0x7f090234;

    @IdRes
    public static final int iv_add_house_center = 0x7f090235;

    @IdRes
    public static final int iv_add_house_right = 0x7f090236;

    @IdRes
    public static final int iv_add_picture = 0x7f090237;

    @IdRes
    public static final int iv_album_photo = 0x7f090238;

    @IdRes
    public static final int iv_album_right = 0x7f090239;

    @IdRes
    public static final int iv_animation_substitute = 0x7f09023a;

    @IdRes
    public static final int iv_arrow = 0x7f09023b;

    @IdRes
    public static final int iv_arrow_right = 0x7f09023c;

    @IdRes
    public static final int iv_avatar = 0x7f09023d;

    @IdRes
    public static final int iv_back = 0x7f09023e;

    @IdRes
    public static final int iv_broker_icon = 0x7f09023f;

    @IdRes
    public static final int iv_category_cover = 0x7f090240;

    @IdRes
    public static final int iv_category_selector = 0x7f090241;

    @IdRes
    public static final int iv_chat = 0x7f090242;

    @IdRes
    public static final int iv_clear = 0x7f090243;

    @IdRes
    public static final int iv_cover = 0x7f090244;

    @IdRes
    public static final int iv_ctrl = 0x7f090245;

    @IdRes
    public static final int iv_divider = 0x7f090246;

    @IdRes
    public static final int iv_divider_horizontal = 0x7f090247;

    @IdRes
    public static final int iv_divider_vertical = 0x7f090248;

    @IdRes
    public static final int iv_dot = 0x7f090249;

    @IdRes
    public static final int iv_edit_cancel_button = 0x7f09024a;

    @IdRes
    public static final int iv_edit_complete_button = 0x7f09024b;

    @IdRes
    public static final int iv_edit_rotate_right_button = 0x7f09024c;

    @IdRes
    public static final int iv_empty_image = 0x7f09024d;

    @IdRes
    public static final int iv_icon = 0x7f09024e;

    @IdRes
    public static final int iv_cydetec_logo = 0x7f09024f;

    @IdRes
    public static final int iv_line = 0x7f090250;

    @IdRes
    public static final int iv_menu_img = 0x7f090251;

    @IdRes
    public static final int iv_no_data = 0x7f090252;

    @IdRes
    public static final int iv_no_net = 0x7f090253;

    @IdRes
    public static final int iv_photo = 0x7f090254;

    @IdRes
    public static final int iv_pic = 0x7f090255;

    @IdRes
    public static final int iv_point = 0x7f090256;

    @IdRes
    public static final int iv_qrcode = 0x7f090257;

    @IdRes
    public static final int iv_red_icon = 0x7f090258;

    @IdRes
    public static final int iv_select_button = 0x7f090259;

    @IdRes
    public static final int iv_selectbox = 0x7f09025a;

    @IdRes
    public static final int iv_shadow = 0x7f09025b;

    @IdRes public static final int iv_show_picture = 0x7f09025c;
    @IdRes public static final int iv_sort_photo = 0x7f09025d;
    @IdRes public static final int iv_stateview_icon = 0x7f09025e;
    @IdRes public static final int iv_tab = 0x7f09025f;
    @IdRes public static final int iv_take_picture_delete = 0x7f090260;
    @IdRes public static final int iv_take_picture_photo = 0x7f090261;
    @IdRes public static final int iv_type = 0x7f090262;
    @IdRes public static final int iv_user_img = 0x7f090263;
    @IdRes public static final int iv_watermark = 0x7f090264;
    @IdRes public static final int layout_root_frames = 0x7f090265;
    @IdRes public static final int layout_wuye = 0x7f090266;
    @IdRes public static final int left = 0x7f090267;
    @IdRes public static final int leftContainer = 0x7f090268;
    @IdRes public static final int left_condition_layout = 0x7f090269;
    @IdRes public static final int left_identy = 0x7f09026a;
    @IdRes public static final int left_mask = 0x7f09026b;
    @IdRes public static final int left_text = 0x7f09026c;
    @IdRes public static final int line1 = 0x7f09026d;
    @IdRes public static final int line3 = 0x7f09026e;
    @IdRes public static final int list = 0x7f09026f;
    @IdRes public static final int listMode = 0x7f090270;
    @IdRes public static final int list_item = 0x7f090271;
    @IdRes public static final int list_menu = 0x7f090272;
    @IdRes public static final int ll_add_content = 0x7f090273;
    @IdRes public static final int ll_area = 0x7f090274;
    @IdRes public static final int ll_bottom = 0x7f090275;
    @IdRes public static final int ll_broker_info = 0x7f090276;
    @IdRes public static final int ll_button_container = 0x7f090277;
    @IdRes public static final int ll_buy_more_info = 0x7f090278;
    @IdRes public static final int ll_common_select_item = 0x7f090279;
    @IdRes public static final int ll_container = 0x7f09027a;
    @IdRes public static final int ll_content = 0x7f09027b;
    @IdRes public static final int ll_customer_grade = 0x7f09027c;
    @IdRes public static final int ll_customer_name = 0x7f09027d;
    @IdRes public static final int ll_form = 0x7f09027e;
    @IdRes public static final int ll_function = 0x7f09027f;
    @IdRes public static final int ll_hint = 0x7f090280;
    @IdRes public static final int ll_house_available_time = 0x7f090281;
    @IdRes public static final int ll_house_changhai = 0x7f090282;
    @IdRes public static final int ll_house_rent_price = 0x7f090283;
    @IdRes public static final int ll_house_sale_price = 0x7f090284;
    @IdRes public static final int ll_house_time = 0x7f090285;
    @IdRes public static final int ll_image_browser = 0x7f090286;
    @IdRes public static final int ll_img = 0x7f090287;
    @IdRes public static final int ll_item = 0x7f090288;
    @IdRes public static final int ll_left = 0x7f090289;
    @IdRes public static final int ll_live_in = 0x7f09028a;
    @IdRes public static final int ll_loading = 0x7f09028b;
    @IdRes public static final int ll_message_container = 0x7f09028c;
    @IdRes public static final int ll_more_info_content = 0x7f09028d;
    @IdRes public static final int ll_name = 0x7f09028e;
    @IdRes public static final int ll_no_data = 0x7f09028f;
    @IdRes public static final int ll_plate = 0x7f090290;
    @IdRes public static final int ll_publish = 0x7f090291;
    @IdRes public static final int ll_rent_ask = 0x7f090292;
    @IdRes public static final int ll_rent_info = 0x7f090293;
    @IdRes public static final int ll_rent_more_info = 0x7f090294;
    @IdRes public static final int ll_right = 0x7f090295;
    @IdRes public static final int ll_root = 0x7f090296;
    @IdRes public static final int ll_sell_info = 0x7f090297;
    @IdRes public static final int ll_send = 0x7f090298;
    @IdRes public static final int ll_show_remark = 0x7f090299;
    @IdRes public static final int ll_show_time = 0x7f09029a;
    @IdRes public static final int ll_state_view = 0x7f09029b;
    @IdRes public static final int ll_tab_checkbox = 0x7f09029c;
    @IdRes public static final int ll_text = 0x7f09029d;
    @IdRes public static final int ll_title_mark = 0x7f09029e;
    @IdRes public static final int ll_trail_content = 0x7f09029f;
    @IdRes public static final int ll_type = 0x7f0902a0;
    @IdRes public static final int ll_user_name = 0x7f0902a1;
    @IdRes public static final int ll_view_container = 0x7f0902a2;
    @IdRes public static final int llyt_bottom_button = 0x7f0902a3;
    @IdRes public static final int load_failed = 0x7f0902a4;
    @IdRes public static final int loading = 0x7f0902a5;
    @IdRes public static final int lv_content = 0x7f0902a6;
    @IdRes public static final int lv_history = 0x7f0902a7;
    @IdRes public static final int lv_item_list = 0x7f0902a8;
    @IdRes public static final int lv_search_result = 0x7f0902a9;
    @IdRes public static final int lv_sug = 0x7f0902aa;
    @IdRes public static final int lyt_bottom_bar = 0x7f0902ab;
    @IdRes public static final int lyt_title_bar = 0x7f0902ac;
    @IdRes public static final int material = 0x7f0902ad;
    /**
     * View id max, entry 0x02ae; see R2.string.max and R2.attr.max for the same name in other
     * resource kinds.
     */
    @IdRes public static final int max = 0x7f0902ae;
    @IdRes public static final int media_actions = 0x7f0902af;
    @IdRes public static final int menu_delete = 0x7f0902b0;
    @IdRes public static final int menu_sort = 0x7f0902b1;
    @IdRes public static final int middle = 0x7f0902b2;
    @IdRes public static final int middle_condition_layout = 0x7f0902b3;
    @IdRes public static final int middle_identy = 0x7f0902b4;
    @IdRes public static final int min = 0x7f0902b5;
    @IdRes public static final int mine_about_layout_introduction_group = 0x7f0902b6;
    @IdRes public static final int mine_about_layout_upgrade_group = 0x7f0902b7;
    @IdRes public static final int mine_about_layout_version_tv = 0x7f0902b8;
    @IdRes public static final int mine_contact_avator_iv = 0x7f0902b9;
    @IdRes public static final int mine_contact_info_tv = 0x7f0902ba;
    @IdRes public static final int mine_contact_name_tv = 0x7f0902bb;
    @IdRes public static final int mine_contact_phone_iv = 0x7f0902bc;
    @IdRes public static final int mine_contact_recyclerview = 0x7f0902bd;
    @IdRes public static final int mine_contact_search_cancel_tv = 0x7f0902be;
    @IdRes public static final int mine_contact_search_clear_iv = 0x7f0902bf;
    @IdRes public static final int mine_contact_search_container = 0x7f0902c0;
    @IdRes public static final int mine_contact_search_et = 0x7f0902c1;
    @IdRes public static final int mine_contact_search_recyclerview = 0x7f0902c2;
    @IdRes public static final int mine_contact_store_tv = 0x7f0902c3;
    @IdRes public static final int mobile_tip_view = 0x7f0902c4;
    @IdRes public static final int modify_arrow = 0x7f0902c5;
    @IdRes public static final int modify_hint = 0x7f0902c6;
    @IdRes public static final int month = 0x7f0902c7;
    @IdRes public static final int multiply = 0x7f0902c8;
    @IdRes public static final int my_fabu_house_layout = 0x7f0902c9;
    @IdRes public static final int my_fabu_house_view = 0x7f0902ca;
    @IdRes public static final int net_error = 0x7f0902cb;
    @IdRes public static final int never = 0x7f0902cc;
    @IdRes public static final int new_price = 0x7f0902cd;
    @IdRes public static final int next_step_view = 0x7f0902ce;
    @IdRes public static final int no_data = 0x7f0902cf;
    @IdRes public static final int no_follow = 0x7f0902d0;
    @IdRes public static final int no_material_input = 0x7f0902d1;
    @IdRes public static final int no_net = 0x7f0902d2;
    @IdRes public static final int no_publish = 0x7f0902d3;
    @IdRes public static final int no_search_history = 0x7f0902d4;
    @IdRes public static final int none = 0x7f0902d5;
    @IdRes public static final int normal = 0x7f0902d6;
    @IdRes public static final int normal_floor_layout = 0x7f0902d7;
    @IdRes public static final int normal_info_divider = 0x7f0902d8;
    @IdRes public static final int normal_survey_layout = 0x7f0902d9;
    @IdRes public static final int notification_background = 0x7f0902da;
    @IdRes public static final int notification_main_column = 0x7f0902db;
    @IdRes public static final int notification_main_column_container = 0x7f0902dc;
    @IdRes public static final int nowrap = 0x7f0902dd;
    /**
     * number_picker (0x02de) and number_picker_2 (0x02df) are two ids, so two pickers in one
     * layout can each be found without clashing.
     */
    @IdRes public static final int number_picker = 0x7f0902de;
    @IdRes public static final int number_picker_2 = 0x7f0902df;
    @IdRes public static final int operate_arrow = 0x7f0902e0;
    @IdRes public static final int operate_hint = 0x7f0902e1;
    @IdRes public static final int operation_layout = 0x7f0902e2;
    /**
     * options1 to options3 are consecutive entries 0x02e3 to 0x02e5, so optionsN = 0x7f0902e2 + N.
     */
    @IdRes public static final int options1 = 0x7f0902e3;
    @IdRes public static final int options2 = 0x7f0902e4;
    @IdRes public static final int options3 = 0x7f0902e5;
    @IdRes public static final int optionspicker = 0x7f0902e6;
    @IdRes public static final int orange = 0x7f0902e7;
    @IdRes public static final int origin_price = 0x7f0902e8;
    @IdRes public static final int origin_price_layout = 0x7f0902e9;
    @IdRes public static final int owner_info = 0x7f0902ea;
    @IdRes public static final int owner_module = 0x7f0902eb;
    @IdRes public static final int pager = 0x7f0902ec;
    @IdRes public static final int parentPanel = 0x7f0902ed;
    @IdRes public static final int pb_loading = 0x7f0902ee;
    @IdRes public static final int phone_layout = 0x7f0902ef;
    @IdRes public static final int point_container = 0x7f0902f0;
    @IdRes public static final int price_float = 0x7f0902f1;
    @IdRes public static final int pricechange_arrow = 0x7f0902f2;
    @IdRes public static final int pricechange_hint = 0x7f0902f3;
    @IdRes public static final int progressBar = 0x7f0902f4;
    @IdRes public static final int progressBar1 = 0x7f0902f5;
    @IdRes public static final int progress_circular = 0x7f0902f6;
    @IdRes public static final int progress_horizontal = 0x7f0902f7;
    @IdRes public static final int progress_layout = 0x7f0902f8;
    @IdRes public static final int pull_to_refresh_image = 0x7f0902f9;
    @IdRes public static final int pull_to_refresh_progress = 0x7f0902fa;
    @IdRes public static final int pull_to_refresh_sub_text = 0x7f0902fb;
    @IdRes public static final int pull_to_refresh_text = 0x7f0902fc;
    @IdRes public static final int purchase_layout = 0x7f0902fd;
    @IdRes public static final int puzzle_drag_container = 0x7f0902fe;
    @IdRes public static final int puzzle_gallery_bottom = 0x7f0902ff;
    @IdRes public static final int puzzle_gallery_confirm_tv = 0x7f090300;
    @IdRes public static final int puzzle_gallery_preview_btn = 0x7f090301;
    @IdRes public static final int puzzle_gallery_recyclerview = 0x7f090302;
    @IdRes public static final int puzzle_gallery_titlebar = 0x7f090303;
    @IdRes public static final int puzzle_playing_titlebar = 0x7f090304;
    @IdRes public static final int puzzle_template_recyclerview = 0x7f090305;
    @IdRes public static final int puzzle_tip_cancel_btn = 0x7f090306;
    @IdRes public static final int puzzle_tip_container = 0x7f090307;
    @IdRes public static final int puzzle_tip_tv = 0x7f090308;
    @IdRes public static final int pv_photo = 0x7f090309;
    @IdRes public static final int quit = 0x7f09030a;
    @IdRes public static final int radio = 0x7f09030b;
    @IdRes public static final int recyclerview = 0x7f09030c;
    @IdRes public static final int recyclerview_material = 0x7f09030d;
    /**
     * View id refresh is 0x7f09030e, while the drawable named refresh is 0x7f08024b; the type byte
     * (0x09 against 0x08) is what separates them in the resource table.
     */
    @IdRes public static final int refresh = 0x7f09030e;
    @IdRes public static final int rent_layout = 0x7f09030f;
    @IdRes public static final int rent_pay_layout = 0x7f090310;
    @IdRes public static final int rent_style_layout = 0x7f090311;
    @IdRes public static final int rent_tv = 0x7f090312;
    @IdRes public static final int rent_view = 0x7f090313;
    @IdRes public static final int rent_yong_layout = 0x7f090314;
    @IdRes public static final int report_arrow = 0x7f090315;
    @IdRes public static final int report_hint = 0x7f090316;
    @IdRes public static final int report_unread_icon = 0x7f090317;
    @IdRes public static final int reset = 0x7f090318;
    @IdRes public static final int restart_preview = 0x7f090319;
    @IdRes public static final int right = 0x7f09031a;
    @IdRes public static final int rightContainer = 0x7f09031b;
    @IdRes public static final int right_condition_layout = 0x7f09031c;
    @IdRes public static final int right_container = 0x7f09031d;
    @IdRes public static final int right_icon = 0x7f09031e;
    @IdRes public static final int right_identy = 0x7f09031f;
    @IdRes public static final int right_mask = 0x7f090320;
    @IdRes public static final int right_root = 0x7f090321;
    @IdRes public static final int right_side = 0x7f090322;
    @IdRes public static final int ring = 0x7f090323;
    @IdRes public static final int rl_add_house = 0x7f090324;
    @IdRes public static final int rl_agent = 0x7f090325;
    @IdRes public static final int rl_bg_green = 0x7f090326;
    @IdRes public static final int rl_bottom_nav = 0x7f090327;
    @IdRes public static final int rl_call_service = 0x7f090328;
    @IdRes public static final int rl_clear = 0x7f090329;
    @IdRes public static final int rl_container = 0x7f09032a;
    @IdRes public static final int rl_content = 0x7f09032b;
    @IdRes public static final int rl_delegate_type = 0x7f09032c;
    @IdRes public static final int rl_dialog_title = 0x7f09032d;
    @IdRes public static final int rl_end_time = 0x7f09032e;
    @IdRes public static final int rl_follow_way = 0x7f09032f;
    @IdRes public static final int rl_house_available_time = 0x7f090330;
    @IdRes public static final int rl_house_rent_price = 0x7f090331;
    @IdRes public static final int rl_house_sale_price = 0x7f090332;
    @IdRes public static final int rl_house_time = 0x7f090333;
    @IdRes public static final int rl_im_feedback = 0x7f090334;
    @IdRes public static final int rl_img_list = 0x7f090335;
    @IdRes public static final int rl_menu_view = 0x7f090336;
    @IdRes public static final int rl_puzzle_template = 0x7f090337;
    @IdRes public static final int rl_rent_as = 0x7f090338;
    @IdRes public static final int rl_search_bar = 0x7f090339;
    @IdRes public static final int rl_self_layout = 0x7f09033a;
    @IdRes public static final int rl_show_companion = 0x7f09033b;
    @IdRes public static final int rl_show_feedback = 0x7f09033c;
    @IdRes public static final int rl_start_time = 0x7f09033d;
    @IdRes public static final int rl_take_picture_photo = 0x7f09033e;
    @IdRes public static final int rl_title_bar = 0x7f09033f;
    @IdRes public static final int rl_wechart_feedback = 0x7f090340;
    @IdRes public static final int rlyt_camera = 0x7f090341;
    @IdRes public static final int rlyt_edit_picture = 0x7f090342;
    @IdRes public static final int rlyt_import = 0x7f090343;
    @IdRes public static final int rlyt_photo = 0x7f090344;
    @IdRes public static final int rlyt_title = 0x7f090345;
    @IdRes public static final int role_layout = 0x7f090346;
    @IdRes public static final int root_gallery_common = 0x7f090347;
    @IdRes public static final int row = 0x7f090348;
    @IdRes public static final int row_reverse = 0x7f090349;
    @IdRes public static final int rpb_loadding = 0x7f09034a;
    @IdRes public static final int rv_category = 0x7f09034b;
    @IdRes public static final int rv_gallery = 0x7f09034c;
    @IdRes public static final int rv_item = 0x7f09034d;
    @IdRes public static final int rv_recycler = 0x7f09034e;
    @IdRes public static final int rv_select_list = 0x7f09034f;
    @IdRes public static final int rv_sort_picture = 0x7f090350;
    @IdRes public static final int rv_time = 0x7f090351;
    @IdRes public static final int sb_progress = 0x7f090352;
    @IdRes public static final int screen = 0x7f090353;
    @IdRes public static final int scrollIndicatorDown = 0x7f090354;
    @IdRes public static final int scrollIndicatorUp = 0x7f090355;
    /**
     * scrollView (0x0356) and scrollview (0x0357) differ only in case and are two ids; code and
     * layout must use the same spelling.
     */
    @IdRes public static final int scrollView = 0x7f090356;
    @IdRes public static final int scrollview = 0x7f090357;
    @IdRes public static final int search_badge = 0x7f090358;
    @IdRes public static final int search_bar = 0x7f090359;
    @IdRes public static final int search_button = 0x7f09035a;
    @IdRes public static final int search_close_btn = 0x7f09035b;
    @IdRes public static final int search_edit_frame = 0x7f09035c;
    @IdRes public static final int search_edittext = 0x7f09035d;
    @IdRes public static final int search_go_btn = 0x7f09035e;
    @IdRes public static final int search_mag_icon = 0x7f09035f;
    @IdRes public static final int search_plate = 0x7f090360;
    @IdRes public static final int search_src_text = 0x7f090361;
    @IdRes public static final int search_voice_btn = 0x7f090362;
    @IdRes public static final int second_layout = 0x7f090363;
    @IdRes public static final int second_list = 0x7f090364;
    @IdRes public static final int select_dialog_listview = 0x7f090365;
    @IdRes public static final int select_layout_bottom_rl = 0x7f090366;
    @IdRes public static final int selected_view = 0x7f090367;
    @IdRes public static final int self_design = 0x7f090368;
    @IdRes public static final int seond_mobilephone = 0x7f090369;
    @IdRes public static final int share_cancel_tv = 0x7f09036a;
    @IdRes public static final int share_item_list = 0x7f09036b;
    @IdRes public static final int shortcut = 0x7f09036c;
    @IdRes public static final int showCustom = 0x7f09036d;
    @IdRes public static final int showHome = 0x7f09036e;
    /**
     * View id showTitle (0x7f09036f) is unrelated to the attribute showTitle (0x7f040170) apart
     * from the name.
     */
    @IdRes public static final int showTitle = 0x7f09036f;
    @IdRes public static final int show_arrow = 0x7f090370;
    @IdRes public static final int show_info_divider = 0x7f090371;
    @IdRes public static final int show_layout = 0x7f090372;
    @IdRes public static final int show_mark_view = 0x7f090373;
    @IdRes public static final int sil_area = 0x7f090374;
    @IdRes public static final int sil_bedroom = 0x7f090375;
    @IdRes public static final int sil_building_age = 0x7f090376;
    @IdRes public static final int sil_buy_house_type = 0x7f090377;
    @IdRes public static final int sil_community = 0x7f090378;
    @IdRes public static final int sil_decorate = 0x7f090379;
    @IdRes public static final int sil_delegate_aim = 0x7f09037a;
    @IdRes public static final int sil_delegate_from = 0x7f09037b;
    @IdRes public static final int sil_edit_delegate_type = 0x7f09037c;
    @IdRes public static final int sil_floor = 0x7f09037d;
    @IdRes public static final int sil_heart_price = 0x7f09037e;
    @IdRes public static final int sil_highest_floor = 0x7f09037f;
    @IdRes public static final int sil_house_type = 0x7f090380;
    @IdRes public static final int sil_livein_time = 0x7f090381;
    @IdRes public static final int sil_more_info = 0x7f090382;
    @IdRes public static final int sil_orientate = 0x7f090383;
    @IdRes public static final int sil_pay_way = 0x7f090384;
    @IdRes public static final int sil_price = 0x7f090385;
    @IdRes public static final int sil_rent_date = 0x7f090386;
    @IdRes public static final int sil_tel = 0x7f090387;
    @IdRes public static final int sil_use_type = 0x7f090388;
    @IdRes public static final int sil_willing = 0x7f090389;
    @IdRes public static final int sl_container = 0x7f09038a;
    @IdRes public static final int space_around = 0x7f09038b;
    @IdRes public static final int space_between = 0x7f09038c;
    @IdRes public static final int spacer = 0x7f09038d;
    @IdRes public static final int speak_arrow = 0x7f09038e;
    @IdRes public static final int speak_hint = 0x7f09038f;
    @IdRes public static final int split_action_bar = 0x7f090390;
    @IdRes public static final int src_atop = 0x7f090391;
    @IdRes public static final int src_in = 0x7f090392;
    @IdRes public static final int src_over = 0x7f090393;
    @IdRes public static final int state_divider = 0x7f090394;
    @IdRes public static final int state_layout = 0x7f090395;
    @IdRes public static final int statement_mobilephone = 0x7f090396;
    @IdRes public static final int status_bar_latest_event_content = 0x7f090397;
    @IdRes public static final int status_layout = 0x7f090398;
    @IdRes public static final int statusbar = 0x7f090399;
    @IdRes public static final int step_line = 0x7f09039a;
    @IdRes public static final int step_one_circle = 0x7f09039b;
    @IdRes public static final int step_two_circle = 0x7f09039c;
    @IdRes public static final int straight = 0x7f09039d;
    @IdRes public static final int stretch = 0x7f09039e;
    @IdRes public static final int stub_buy = 0x7f09039f;
    @IdRes public static final int stub_rent = 0x7f0903a0;
    @IdRes public static final int style_5 = 0x7f0903a1;
    @IdRes public static final int style_6 = 0x7f0903a2;
    @IdRes public static final int style_7 = 0x7f0903a3;
    @IdRes public static final int sub_right = 0x7f0903a4;
    @IdRes public static final int sub_right_root = 0x7f0903a5;
    @IdRes public static final int submenuarrow = 0x7f0903a6;
    @IdRes public static final int submit = 0x7f0903a7;
    @IdRes public static final int submit_area = 0x7f0903a8;
    @IdRes public static final int sure = 0x7f0903a9;
    @IdRes public static final int surface_preview = 0x7f0903aa;
    @IdRes public static final int sv_container = 0x7f0903ab;
    @IdRes public static final int sv_root = 0x7f0903ac;
    @IdRes public static final int sv_scroll = 0x7f0903ad;
    @IdRes public static final int tabMode = 0x7f0903ae;
    @IdRes public static final int tabs_container = 0x7f0903af;
    @IdRes public static final int tag_container = 0x7f0903b0;
    @IdRes public static final int text = 0x7f0903b1;
    @IdRes public static final int text2 = 0x7f0903b2;
    @IdRes public static final int textSpacerNoButtons = 0x7f0903b3;
    @IdRes public static final int textSpacerNoTitle = 0x7f0903b4;
    @IdRes public static final int textview = 0x7f0903b5;
    @IdRes public static final int third_layout = 0x7f0903b6;
    /**
     * third_list (0x03b7) and thrid_list (0x03b9) are both declared, with third_mobilephone
     * between them; they are separate ids, and a lookup by one never matches a view that carries
     * the other.
     */
    @IdRes public static final int third_list = 0x7f0903b7;
    @IdRes public static final int third_mobilephone = 0x7f0903b8;
    @IdRes public static final int thrid_list = 0x7f0903b9;
    @IdRes public static final int time = 0x7f0903ba;
    @IdRes public static final int timepicker = 0x7f0903bb;
    @IdRes public static final int tip_add_house_view = 0x7f0903bc;
    @IdRes public static final int tip_view = 0x7f0903bd;
    /**
     * View id title (0x7f0903be) is separate from the attribute title (0x7f0401af) and from
     * titlebar (0x7f0903c5) and title_bar (0x7f0903c0).
     */
    @IdRes public static final int title = 0x7f0903be;
    @IdRes public static final int titleDividerNoCustom = 0x7f0903bf;
    @IdRes public static final int title_bar = 0x7f0903c0;

        /**
         * The deeper indentation from here to the closing brace is cosmetic: these fields are
         * still members of R2.id, and the entries continue from title_bar at 0x03c0 to this field
         * at 0x03c1.
         */
        @IdRes
        public static final int title_container = 0x7f0903c1;
        @IdRes
        public static final int title_layout = 0x7f0903c2;
        @IdRes
        public static final int title_red_point = 0x7f0903c3;
        @IdRes
        public static final int title_template = 0x7f0903c4;
        @IdRes
        public static final int titlebar = 0x7f0903c5;
        @IdRes
        public static final int top = 0x7f0903c6;
        @IdRes
        public static final int topPanel = 0x7f0903c7;
        @IdRes
        public static final int top_mask = 0x7f0903c8;
        @IdRes
        public static final int tv_accompany = 0x7f0903c9;
        @IdRes
        public static final int tv_accompany_content = 0x7f0903ca;
        @IdRes
        public static final int tv_ad = 0x7f0903cb;
        @IdRes
        public static final int tv_address = 0x7f0903cc;
        @IdRes
        public static final int tv_adjust_price = 0x7f0903cd;
        @IdRes
        public static final int tv_adjust_price_value = 0x7f0903ce;
        @IdRes
        public static final int tv_agent_name = 0x7f0903cf;
        @IdRes
        public static final int tv_agent_org = 0x7f0903d0;
        @IdRes
        public static final int tv_album_name = 0x7f0903d1;
        @IdRes
        public static final int tv_album_photo_size = 0x7f0903d2;
        @IdRes
        public static final int tv_all = 0x7f0903d3;
        @IdRes
        public static final int tv_all_mark = 0x7f0903d4;
        @IdRes
        public static final int tv_area = 0x7f0903d5;
        @IdRes
        public static final int tv_area_name = 0x7f0903d6;
        @IdRes
        public static final int tv_area_tip_view = 0x7f0903d7;
        @IdRes
        public static final int tv_back = 0x7f0903d8;
        @IdRes
        public static final int tv_bar = 0x7f0903d9;
        @IdRes
        public static final int tv_beyond_reason = 0x7f0903da;
        @IdRes
        public static final int tv_broker_name = 0x7f0903db;
        @IdRes
        public static final int tv_buy_house_type = 0x7f0903dc;
        @IdRes
        public static final int tv_cancel = 0x7f0903dd;
        @IdRes
        public static final int tv_category_name = 0x7f0903de;
        @IdRes
        public static final int tv_category_pic_num = 0x7f0903df;
        @IdRes
        public static final int tv_change_state = 0x7f0903e0;
        @IdRes
        public static final int tv_close = 0x7f0903e1;
        @IdRes
        public static final int tv_common_select_item_main_title = 0x7f0903e2;
        @IdRes
        public static final int tv_common_select_item_right = 0x7f0903e3;
        @IdRes
        public static final int tv_confirm = 0x7f0903e4;
        @IdRes
        public static final int tv_confirm_person = 0x7f0903e5;
        @IdRes
        public static final int tv_confirm_person_holder = 0x7f0903e6;
        @IdRes
        public static final int tv_content = 0x7f0903e7;
        @IdRes
        public static final int tv_content_num = 0x7f0903e8;
        @IdRes
        public static final int tv_contract_ta = 0x7f0903e9;
        @IdRes
        public static final int tv_count = 0x7f0903ea;
        @IdRes
        public static final int tv_create_time = 0x7f0903eb;
        @IdRes
        public static final int tv_custom = 0x7f0903ec;
        @IdRes
        public static final int tv_customer_content = 0x7f0903ed;
        @IdRes
        public static final int tv_customer_delegate = 0x7f0903ee;
        @IdRes
        public static final int tv_customer_grade = 0x7f0903ef;
        @IdRes
        public static final int tv_customer_id = 0x7f0903f0;
        @IdRes
        public static final int tv_customer_id_content = 0x7f0903f1;
        @IdRes
        public static final int tv_customer_name = 0x7f0903f2;
        @IdRes
        public static final int tv_customer_step = 0x7f0903f3;
        @IdRes
        public static final int tv_customer_step_name = 0x7f0903f4;
        @IdRes
        public static final int tv_customer_tel = 0x7f0903f5;
        @IdRes
        public static final int tv_dai_kan = 0x7f0903f6;
        @IdRes
        public static final int tv_dai_kan_mark = 0x7f0903f7;
        @IdRes
        public static final int tv_delegate_time = 0x7f0903f8;
        @IdRes
        public static final int tv_delegate_time_content = 0x7f0903f9;
        @IdRes
        public static final int tv_delegate_type = 0x7f0903fa;
        @IdRes
        public static final int tv_delegation_source = 0x7f0903fb;
        @IdRes
        public static final int tv_delegation_source_title = 0x7f0903fc;
        @IdRes
        public static final int tv_desc = 0x7f0903fd;
        @IdRes
        public static final int tv_describe = 0x7f0903fe;
        @IdRes
        public static final int tv_detail = 0x7f0903ff;
        @IdRes
        public static final int tv_dialog_title = 0x7f090400;
        @IdRes
        public static final int tv_district_search_district_name = 0x7f090401;
        @IdRes
        public static final int tv_district_search_name = 0x7f090402;
        @IdRes
        public static final int tv_district_search_street_name = 0x7f090403;
        @IdRes
        public static final int tv_download = 0x7f090404;
        @IdRes
        public static final int tv_duration = 0x7f090405;
        @IdRes
        public static final int tv_edit_hint = 0x7f090406;
        @IdRes
        public static final int tv_empty_hint = 0x7f090407;
        @IdRes
        public static final int tv_end_time = 0x7f090408;
        @IdRes
        public static final int tv_feedback = 0x7f090409;
        @IdRes
        public static final int tv_feedback_content = 0x7f09040a;
        @IdRes
        public static final int tv_follow_time = 0x7f09040b;
        @IdRes
        public static final int tv_follow_way_result = 0x7f09040c;
        @IdRes
        public static final int tv_forget_password = 0x7f09040d;
        @IdRes
        public static final int tv_gallery_category = 0x7f09040e;
        @IdRes
        public static final int tv_gen_jin = 0x7f09040f;
        @IdRes
        public static final int tv_gen_jin_mark = 0x7f090410;
        @IdRes
        public static final int tv_gradle_tip = 0x7f090411;
        @IdRes
        public static final int tv_gradle_title = 0x7f090412;
        @IdRes
        public static final int tv_gradle_value = 0x7f090413;
        @IdRes
        public static final int tv_hint = 0x7f090414;
        @IdRes
        public static final int tv_house_area_title = 0x7f090415;
        @IdRes
        public static final int tv_house_area_unit = 0x7f090416;
        @IdRes
        public static final int tv_house_available_time = 0x7f090417;
        @IdRes
        public static final int tv_house_available_time_title = 0x7f090418;
        @IdRes
        public static final int tv_house_desc = 0x7f090419;
        @IdRes
        public static final int tv_house_name = 0x7f09041a;
        @IdRes
        public static final int tv_house_phone_choose_type = 0x7f09041b;
        @IdRes
        public static final int tv_house_phone_title = 0x7f09041c;
        @IdRes
        public static final int tv_house_picture = 0x7f09041d;
        @IdRes
        public static final int tv_house_price = 0x7f09041e;
        @IdRes
        public static final int tv_house_price_title = 0x7f09041f;
        @IdRes
        public static final int tv_house_rent_price_title = 0x7f090420;
        @IdRes
        public static final int tv_house_rent_price_unit = 0x7f090421;
        @IdRes
        public static final int tv_house_sale_price_title = 0x7f090422;
        @IdRes
        public static final int tv_house_sale_price_unit = 0x7f090423;
        @IdRes
        public static final int tv_house_time = 0x7f090424;
        @IdRes
        public static final int tv_house_time_title = 0x7f090425;
        @IdRes
        public static final int tv_house_tip_view = 0x7f090426;
        @IdRes
        public static final int tv_house_toward = 0x7f090427;
        @IdRes
        public static final int tv_house_toward_title = 0x7f090428;
        @IdRes
        public static final int tv_house_type = 0x7f090429;
        @IdRes
        public static final int tv_house_type_title = 0x7f09042a;
        @IdRes
        public static final int tv_identity = 0x7f09042b;
        @IdRes
        public static final int tv_image_index = 0x7f09042c;
        @IdRes
        public static final int tv_index = 0x7f09042d;
        @IdRes
        public static final int tv_input_limit = 0x7f09042e;
        @IdRes
        public static final int tv_item = 0x7f09042f;
        @IdRes
        public static final int tv_item_key = 0x7f090430;
        @IdRes
        public static final int tv_item_value = 0x7f090431;
        @IdRes
        public static final int tv_left = 0x7f090432;
        @IdRes
        public static final int tv_line = 0x7f090433;
        @IdRes
        public static final int tv_live_in = 0x7f090434;
        @IdRes
        public static final int tv_live_in_content = 0x7f090435;
        @IdRes
        public static final int tv_load_fail_refresh = 0x7f090436;
        @IdRes
        public static final int tv_loading = 0x7f090437;
        @IdRes
        public static final int tv_ludaikan = 0x7f090438;
        @IdRes
        public static final int tv_main_title = 0x7f090439;
        @IdRes
        public static final int tv_material = 0x7f09043a;
        @IdRes
        public static final int tv_max_picture_size_hint = 0x7f09043b;
        @IdRes
        public static final int tv_menu_delete = 0x7f09043c;
        @IdRes
        public static final int tv_menu_sort = 0x7f09043d;
        @IdRes
        public static final int tv_menu_title = 0x7f09043e;
        @IdRes
        public static final int tv_middle = 0x7f09043f;
        @IdRes
        public static final int tv_mobile = 0x7f090440;
        @IdRes
        public static final int tv_name = 0x7f090441;
        @IdRes
        public static final int tv_name_tip_view = 0x7f090442;
        @IdRes
        public static final int tv_name_title = 0x7f090443;
        @IdRes
        public static final int tv_no_data = 0x7f090444;
        @IdRes
        public static final int tv_no_data_tips = 0x7f090445;
        @IdRes
        public static final int tv_no_data_title = 0x7f090446;
        @IdRes
        public static final int tv_no_net = 0x7f090447;
        @IdRes
        public static final int tv_no_net_refresh = 0x7f090448;
        @IdRes
        public static final int tv_number = 0x7f090449;
        @IdRes
        public static final int tv_orenation_tip_view = 0x7f09044a;
        @IdRes
        public static final int tv_org_name = 0x7f09044b;
        @IdRes
        public static final int tv_origin_price = 0x7f09044c;
        @IdRes
        public static final int tv_origin_price_value = 0x7f09044d;
        @IdRes
        public static final int tv_page_index = 0x7f09044e;
        @IdRes
        public static final int tv_pay_style = 0x7f09044f;
        @IdRes
        public static final int tv_phone = 0x7f090450;
        @IdRes
        public static final int tv_picture_size = 0x7f090451;
        @IdRes
        public static final int tv_plate = 0x7f090452;
        @IdRes
        public static final int tv_point = 0x7f090453;
        @IdRes
        public static final int tv_position = 0x7f090454;
        @IdRes
        public static final int tv_pre_maintain = 0x7f090455;
        @IdRes
        public static final int tv_pre_maintain_time = 0x7f090456;
        @IdRes
        public static final int tv_preview = 0x7f090457;
        @IdRes
        public static final int tv_price = 0x7f090458;
        @IdRes
        public static final int tv_price_toward = 0x7f090459;
        @IdRes
        public static final int tv_prompt1 = 0x7f09045a;
        @IdRes
        public static final int tv_prompt2 = 0x7f09045b;
        @IdRes
        public static final int tv_publish = 0x7f09045c;
        @IdRes
        public static final int tv_purchase_time = 0x7f09045d;
        @IdRes
        public static final int tv_purchase_time_title = 0x7f09045e;
        @IdRes
        public static final int tv_purchase_tip_view = 0x7f09045f;
        @IdRes
        public static final int tv_refresh_hint = 0x7f090460;
        @IdRes
        public static final int tv_remark_content = 0x7f090461;
        @IdRes
        public static final int tv_rent_as_time = 0x7f090462;
        @IdRes
        public static final int tv_rent_as_title = 0x7f090463;
        @IdRes
        public static final int tv_rent_entrier = 0x7f090464;
        @IdRes
        public static final int tv_rent_house_code = 0x7f090465;
        @IdRes
        public static final int tv_rent_house_code_tip = 0x7f090466;
        @IdRes
        public static final int tv_rent_house_code_value = 0x7f090467;
        @IdRes
        public static final int tv_rent_maintainer = 0x7f090468;
        @IdRes
        public static final int tv_rent_pay_title = 0x7f090469;
        @IdRes
        public static final int tv_rent_style = 0x7f09046a;
        @IdRes
        public static final int tv_rent_style_tip = 0x7f09046b;
        @IdRes
        public static final int tv_rent_style_title = 0x7f09046c;
        @IdRes
        public static final int tv_rent_tip_view = 0x7f09046d;
        @IdRes
        public static final int tv_require = 0x7f09046e;
        @IdRes
        public static final int tv_resend_code = 0x7f09046f;
        @IdRes
        public static final int tv_right = 0x7f090470;
        @IdRes
        public static final int tv_room = 0x7f090471;
        @IdRes
        public static final int tv_room_name = 0x7f090472;
        @IdRes
        public static final int tv_ruzhu_tip_view = 0x7f090473;
        @IdRes
        public static final int tv_sale_tip_view = 0x7f090474;
        @IdRes
        public static final int tv_see_all = 0x7f090475;
        @IdRes
        public static final int tv_see_house_more = 0x7f090476;
        @IdRes
        public static final int tv_see_info = 0x7f090477;
        @IdRes
        public static final int tv_select = 0x7f090478;
        @IdRes
        public static final int tv_select_pic = 0x7f090479;
        @IdRes
        public static final int tv_selected_num = 0x7f09047a;
        @IdRes
        public static final int tv_self_design_date = 0x7f09047b;
        @IdRes
        public static final int tv_sell_entrier = 0x7f09047c;
        @IdRes
        public static final int tv_sell_house_code = 0x7f09047d;
        @IdRes
        public static final int tv_sell_house_code_value = 0x7f09047e;
        @IdRes
        public static final int tv_sell_maintainer = 0x7f09047f;
        @IdRes
        public static final int tv_send = 0x7f090480;
        @IdRes
        public static final int tv_send_count = 0x7f090481;
        @IdRes
        public static final int tv_sensitive_words = 0x7f090482;
        @IdRes
        public static final int tv_show_companion_result = 0x7f090483;
        @IdRes
        public static final int tv_show_feedback_result = 0x7f090484;
        @IdRes
        public static final int tv_show_picture_delete = 0x7f090485;
        @IdRes
        public static final int tv_show_picture_edit = 0x7f090486;
        @IdRes
        public static final int tv_show_picture_remake = 0x7f090487;
        @IdRes
        public static final int tv_show_remark_result = 0x7f090488;
        @IdRes
        public static final int tv_sort_header_hint = 0x7f090489;
        @IdRes
        public static final int tv_sort_number = 0x7f09048a;
        @IdRes
        public static final int tv_start_time = 0x7f09048b;
        @IdRes
        public static final int tv_stateview_hint = 0x7f09048c;
        @IdRes
        public static final int tv_stateview_retry = 0x7f09048d;
        @IdRes
        public static final int tv_struct = 0x7f09048e;
        @IdRes
        public static final int tv_sub_info = 0x7f09048f;
        @IdRes
        public static final int tv_sub_title = 0x7f090490;
        @IdRes
        public static final int tv_tab = 0x7f090491;
        @IdRes
        public static final int tv_tab_checkbox_left = 0x7f090492;
        @IdRes
        public static final int tv_tab_checkbox_middle = 0x7f090493;
        @IdRes
        public static final int tv_tab_checkbox_right = 0x7f090494;
        @IdRes
        public static final int tv_tag_name = 0x7f090495;
        @IdRes
        public static final int tv_take_photo = 0x7f090496;
        @IdRes
        public static final int tv_take_picture_header_hint = 0x7f090497;
        @IdRes
        public static final int tv_take_picture_number = 0x7f090498;
        @IdRes
        public static final int tv_telephone_title = 0x7f090499;
        @IdRes
        public static final int tv_text = 0x7f09049a;
        @IdRes
        public static final int tv_time = 0x7f09049b;
        @IdRes
        public static final int tv_tip_info = 0x7f09049c;
        @IdRes
        public static final int tv_tips = 0x7f09049d;
        @IdRes
        public static final int tv_title = 0x7f09049e;
        @IdRes
        public static final int tv_toast = 0x7f09049f;
        @IdRes
        public static final int tv_today = 0x7f0904a0;
        @IdRes
        public static final int tv_total = 0x7f0904a1;
        @IdRes
        public static final int tv_total_name = 0x7f0904a2;
        @IdRes
        public static final int tv_type = 0x7f0904a3;
        @IdRes
        public static final int tv_unit = 0x7f0904a4;
        @IdRes
        public static final int tv_unit_first = 0x7f0904a5;
        @IdRes
        public static final int tv_unit_second = 0x7f0904a6;
        @IdRes
        public static final int tv_update_time = 0x7f0904a7;
        @IdRes
        public static final int tv_uploadIndex = 0x7f0904a8;
        @IdRes
        public static final int tv_upload_sum = 0x7f0904a9;
        @IdRes
        public static final int tv_user_name = 0x7f0904aa;
        @IdRes
        public static final int tv_want_bug = 0x7f0904ab;
        @IdRes
        public static final int tv_want_rent = 0x7f0904ac;
        @IdRes
        public static final int tv_write_step = 0x7f0904ad;
        @IdRes
        public static final int tv_yesterday = 0x7f0904ae;
        @IdRes
        public static final int tv_yong_style = 0x7f0904af;
        @IdRes
        public static final int tv_yong_style_title = 0x7f0904b0;
        @IdRes
        public static final int tv_zhuangxiu_title = 0x7f0904b1;
        @IdRes
        public static final int tv_zhuangxiu_value = 0x7f0904b2;
        @IdRes
        public static final int type_layout = 0x7f0904b3;
        @IdRes
        public static final int unit_price = 0x7f0904b4;
        @IdRes
        public static final int unit_price_layout = 0x7f0904b5;
        @IdRes
        public static final int up = 0x7f0904b6;
        @IdRes
        public static final int useLogo = 0x7f0904b7;
        @IdRes
        public static final int user = 0x7f0904b8;
        @IdRes
        public static final int v_empty = 0x7f0904b9;
        @IdRes
        public static final int v_focus = 0x7f0904ba;
        @IdRes
        public static final int v_red_point = 0x7f0904bb;
        @IdRes
        public static final int vertical = 0x7f0904bc;
        @IdRes
        public static final int viewGroup = 0x7f0904bd;
        @IdRes
        public static final int view_center = 0x7f0904be;
        @IdRes
        public static final int view_custom = 0x7f0904bf;
        @IdRes
        public static final int view_divider = 0x7f0904c0;
        @IdRes
        public static final int view_divider_bottom = 0x7f0904c1;
        @IdRes
        public static final int view_divider_companion = 0x7f0904c2;
        @IdRes
        public static final int view_divider_feedback = 0x7f0904c3;
        @IdRes
        public static final int view_divider_top = 0x7f0904c4;
        @IdRes
        public static final int view_padding = 0x7f0904c5;
        @IdRes
        public static final int viewpager = 0x7f0904c6;
        @IdRes
        public static final int viewstub = 0x7f0904c7;
        @IdRes
        public static final int vp_image_browser = 0x7f0904c8;
        @IdRes
        public static final int vp_photo_preview = 0x7f0904c9;
        @IdRes
        public static final int vr_progressbar = 0x7f0904ca;
        @IdRes
        public static final int water_drop = 0x7f0904cb;
        /**
         * webView (0x04cc) and webview (0x04ce), with webView_container between them, are separate
         * ids that differ only in case.
         */
        @IdRes
        public static final int webView = 0x7f0904cc;
        @IdRes
        public static final int webView_container = 0x7f0904cd;
        @IdRes
        public static final int webview = 0x7f0904ce;
        /**
         * View id wechat (0x7f0904cf) shares its name with the string wechat (0x7f0e03df); an id
         * and a string can have the same name because they live in different type slots.
         */
        @IdRes
        public static final int wechat = 0x7f0904cf;
        @IdRes
        public static final int wechat_circle = 0x7f0904d0;
        @IdRes
        public static final int wheelview = 0x7f0904d1;
        @IdRes
        public static final int wheelview_left = 0x7f0904d2;
        @IdRes
        public static final int wheelview_middle = 0x7f0904d3;
        @IdRes
        public static final int wheelview_right = 0x7f0904d4;
        @IdRes
        public static final int white = 0x7f0904d5;
        @IdRes
        public static final int withText = 0x7f0904d6;
        @IdRes
        public static final int wrap = 0x7f0904d7;
        @IdRes
        public static final int wrap_content = 0x7f0904d8;
        @IdRes
        public static final int wrap_reverse = 0x7f0904d9;
        @IdRes
        public static final int wuye_address_view = 0x7f0904da;
        @IdRes
        public static final int wuye_view = 0x7f0904db;
        @IdRes
        public static final int year = 0x7f0904dc;
        /**
         * The last id here is entry 0x04dd = 1245; with the first at entry 0 and the entries
         * rising one per declaration, ids take the entry numbers 0 to 1245.
         */
        @IdRes
        public static final int zhuangxiu_layout = 0x7f0904dd;
  }

    /**
     * Drawable ids, type byte 0x08, passed to ContextCompat.getDrawable, Resources.getDrawable or
     * View.setBackgroundResource. The first field, abc_ab_share_pack_mtrl_alpha, is entry 0x0000,
     * and each following field takes the next entry.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0x7f080001;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0x7f080002;
        @DrawableRes
        public static final int abc_btn_check_material = 0x7f080003;
        /**
         * The _000 and _015 endings are part of two separate drawable names (entries 0x0004 and
         * 0x0005), not a range that code can iterate.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080005;
        @DrawableRes
        public static final int abc_btn_colored_material = 0x7f080006;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0x7f080007;
        @DrawableRes
        public static final int abc_btn_radio_material = 0x7f080008;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000a;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000b;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000c;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0x7f08000d;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0x7f08000e;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f08000f;
        @DrawableRes
        public static final int abc_control_background_material = 0x7f080010;
        @DrawableRes
        public static final int abc_dialog_material_background = 0x7f080011;
        @DrawableRes
        public static final int abc_edit_text_material = 0x7f080012;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 0x7f080013;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080014;
        @DrawableRes
        public static final int abc_ic_clear_material = 0x7f080015;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080016;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 0x7f080017;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080018;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080019;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 0x7f08001a;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001b;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001c;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08001d;
        @DrawableRes
        public static final int abc_ic_search_api_material = 0x7f08001e;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0x7f08001f;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0x7f080020;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 0x7f080021;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0x7f080022;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0x7f080023;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 0x7f080024;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 0x7f080025;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f080026;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f080027;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f080028;

        @DrawableRes
        public static final int abc_list_focused_holo=0x7f080029;
        @DrawableRes
        public static final int abc_list_longpressed_holo=0x7f08002a;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark=0x7f08002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_light=0x7f08002c;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark=0x7f08002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light=0x7f08002e;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark=0x7f08002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light=0x7f080030;
        @DrawableRes
        public static final int abc_list_selector_holo_dark=0x7f080031;
        @DrawableRes
        public static final int abc_list_selector_holo_light=0x7f080032;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080033;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult=0x7f080034;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material=0x7f080035;
        @DrawableRes
        public static final int abc_ratingbar_material=0x7f080036;
        @DrawableRes
        public static final int abc_ratingbar_small_material=0x7f080037;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080038;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f08003a;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha=0x7f08003b;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha=0x7f08003c;
        @DrawableRes
        public static final int abc_seekbar_thumb_material=0x7f08003d;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material=0x7f08003e;
        @DrawableRes
        public static final int abc_seekbar_track_material=0x7f08003f;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha=0x7f080040;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material=0x7f080041;
        @DrawableRes
        public static final int abc_switch_thumb_material=0x7f080042;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha=0x7f080043;
        @DrawableRes
        public static final int abc_tab_indicator_material=0x7f080044;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha=0x7f080045;
        @DrawableRes
        public static final int abc_text_cursor_material=0x7f080046;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark=0x7f080047;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light=0x7f080048;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080049;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light=0x7f08004a;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark=0x7f08004b;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light=0x7f08004c;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha=0x7f08004d;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha=0x7f08004e;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08004f;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f080050;
        @DrawableRes
        public static final int abc_textfield_search_material=0x7f080051;
        @DrawableRes
        public static final int abc_vector_test=0x7f080052;
        /**
         * The frames animaiton_00000 to animaiton_00053 are 54 consecutive entries, 0x0053 to
         * 0x0088, so frame n is 0x7f080053 + n; for example animaiton_00010 is 0x7f08005d. A loop
         * that builds the frame ids by adding n relies on this order and count; the spelling of
         * the name is used as it stands.
         */
        @DrawableRes
        public static final int animaiton_00000=0x7f080053;
        @DrawableRes
        public static final int animaiton_00001=0x7f080054;
        @DrawableRes
        public static final int animaiton_00002=0x7f080055;
        @DrawableRes
        public static final int animaiton_00003=0x7f080056;
        @DrawableRes
        public static final int animaiton_00004=0x7f080057;
        @DrawableRes
        public static final int animaiton_00005=0x7f080058;
        @DrawableRes
        public static final int animaiton_00006=0x7f080059;
        @DrawableRes
        public static final int animaiton_00007=0x7f08005a;
        @DrawableRes
        public static final int animaiton_00008=0x7f08005b;
        @DrawableRes
        public static final int animaiton_00009=0x7f08005c;
        @DrawableRes
        public static final int animaiton_00010=0x7f08005d;
        @DrawableRes
        public static final int animaiton_00011=0x7f08005e;
        @DrawableRes
        public static final int animaiton_00012=0x7f08005f;
        @DrawableRes
        public static final int animaiton_00013=0x7f080060;
        @DrawableRes
        public static final int animaiton_00014=0x7f080061;
        @DrawableRes
        public static final int animaiton_00015=0x7f080062;
        @DrawableRes
        public static final int animaiton_00016=0x7f080063;
        @DrawableRes
        public static final int animaiton_00017=0x7f080064;
        @DrawableRes
        public static final int animaiton_00018=0x7f080065;
        @DrawableRes
        public static final int animaiton_00019=0x7f080066;
        @DrawableRes
        public static final int animaiton_00020=0x7f080067;
        @DrawableRes
        public static final int animaiton_00021=0x7f080068;
        @DrawableRes
        public static final int animaiton_00022=0x7f080069;
        @DrawableRes
        public static final int animaiton_00023=0x7f08006a;
        @DrawableRes
        public static final int animaiton_00024=0x7f08006b;
        @DrawableRes
        public static final int animaiton_00025=0x7f08006c;
        @DrawableRes
        public static final int animaiton_00026=0x7f08006d;
        @DrawableRes
        public static final int animaiton_00027=0x7f08006e;
        @DrawableRes
        public static final int animaiton_00028=0x7f08006f;
        @DrawableRes
        public static final int animaiton_00029=0x7f080070;
        @DrawableRes
        public static final int animaiton_00030=0x7f080071;
        @DrawableRes
        public static final int animaiton_00031=0x7f080072;
        @DrawableRes
        public static final int animaiton_00032=0x7f080073;
        @DrawableRes
        public static final int animaiton_00033=0x7f080074;
        @DrawableRes
        public static final int animaiton_00034=0x7f080075;
        @DrawableRes
        public static final int animaiton_00035=0x7f080076;
        @DrawableRes
        public static final int animaiton_00036=0x7f080077;
        @DrawableRes
        public static final int animaiton_00037=0x7f080078;
        @DrawableRes
        public static final int animaiton_00038=0x7f080079;
        @DrawableRes
        public static final int animaiton_00039=0x7f08007a;
        @DrawableRes
        public static final int animaiton_00040=0x7f08007b;
        @DrawableRes
        public static final int animaiton_00041=0x7f08007c;
        @DrawableRes
        public static final int animaiton_00042=0x7f08007d;
        @DrawableRes
        public static final int animaiton_00043=0x7f08007e;
        @DrawableRes
        public static final int animaiton_00044=0x7f08007f;
        @DrawableRes
        public static final int animaiton_00045=0x7f080080;
        @DrawableRes
        public static final int animaiton_00046=0x7f080081;
        @DrawableRes
        public static final int animaiton_00047=0x7f080082;
        @DrawableRes
        public static final int animaiton_00048=0x7f080083;
        @DrawableRes
        public static final int animaiton_00049=0x7f080084;
        @DrawableRes
        public static final int animaiton_00050=0x7f080085;
        @DrawableRes
        public static final int animaiton_00051=0x7f080086;
        @DrawableRes
        public static final int animaiton_00052=0x7f080087;
        @DrawableRes
        public static final int animaiton_00053=0x7f080088;
        /**
         * arrow_down, arrow_right and arrow_up (0x0089 to 0x008b) are separate from
         * icon_arrow_down, icon_arrow_right and icon_arrow_up (0x0199, 0x019a, 0x019c); the same
         * direction word does not make them the same image.
         */
        @DrawableRes
        public static final int arrow_down=0x7f080089;
        @DrawableRes
        public static final int arrow_right=0x7f08008a;
        @DrawableRes
        public static final int arrow_up=0x7f08008b;
        @DrawableRes
        public static final int background_vr_icon=0x7f08008c;
        @DrawableRes
        public static final int banner_point=0x7f08008d;
        @DrawableRes
        public static final int bg_add_house_type_normal=0x7f08008e;
        @DrawableRes
        public static final int bg_add_house_type_selected=0x7f08008f;
        @DrawableRes
        public static final int bg_add_house_type_selector=0x7f080090;
        @DrawableRes
        public static final int bg_alert_content=0x7f080091;
        @DrawableRes
        public static final int bg_alert_dialog=0x7f080092;
        @DrawableRes
        public static final int bg_btn=0x7f080093;
        @DrawableRes
        public static final int bg_btn_deep_blue=0x7f080094;
        @DrawableRes
        public static final int bg_btn_light_gray=0x7f080095;
        @DrawableRes
        public static final int bg_btn_yellow=0x7f080096;
        @DrawableRes
        public static final int bg_btn_yellow_selector=0x7f080097;
        @DrawableRes
        public static final int bg_button_orange_corner_2=0x7f080098;
        @DrawableRes
        public static final int bg_bwv_progressbar=0x7f080099;
        @DrawableRes
        public static final int bg_bwv_title=0x7f08009a;
        @DrawableRes
        public static final int bg_chat_album_number=0x7f08009b;
        @DrawableRes
        public static final int bg_contact_corner_2=0x7f08009c;
        @DrawableRes
        public static final int bg_contact_search=0x7f08009d;
        @DrawableRes
        public static final int bg_content=0x7f08009e;
        @DrawableRes
        public static final int bg_content_bottom=0x7f08009f;
        @DrawableRes
        public static final int bg_content_middle=0x7f0800a0;
        @DrawableRes
        public static final int bg_content_top=0x7f0800a1;
        @DrawableRes
        public static final int bg_customer_select_tag=0x7f0800a2;
        @DrawableRes
        public static final int bg_feed_back_edit=0x7f0800a3;
        @DrawableRes
        public static final int bg_gray_label=0x7f0800a4;
        @DrawableRes
        public static final int bg_house_corner_detail_stastus=0x7f0800a5;
        @DrawableRes
        public static final int bg_house_detail_selector=0x7f0800a6;
        @DrawableRes
        public static final int bg_port_status=0x7f0800a7;
        @DrawableRes
        public static final int bg_progress_common=0x7f0800a8;
        @DrawableRes
        public static final int bg_progress_retry=0x7f0800a9;
        @DrawableRes
        public static final int bg_puzzle_bottom=0x7f0800aa;
        @DrawableRes
        public static final int bg_puzzle_custom=0x7f0800ab;
        @DrawableRes
        public static final int bg_puzzle_white=0x7f0800ac;
        @DrawableRes
        public static final int bg_rect_solid_f4f4f6_2dp=0x7f0800ad;
        @DrawableRes
        public static final int bg_rect_solid_f79100_2dp=0x7f0800ae;
        @DrawableRes
        public static final int bg_rect_solid_ff5722_2dp=0x7f0800af;
        @DrawableRes
        public static final int bg_rect_stroke_dddddd_2dp=0x7f0800b0;
        @DrawableRes
        public static final int bg_rect_stroke_e5e5e5_2dp=0x7f0800b1;
        @DrawableRes
        public static final int bg_rect_stroke_ff5722_2dp=0x7f0800b2;
        @DrawableRes
        public static final int bg_rect_stroke_ffffff=0x7f0800b3;
        @DrawableRes
        public static final int bg_rent_15_ffff5722=0x7f0800b4;
        @DrawableRes
        public static final int bg_rent_2_ffff5722=0x7f0800b5;
        @DrawableRes
        public static final int bg_round_solid_929f7a6=0x7f0800b6;
        @DrawableRes
        public static final int bg_round_solid_f9f9f9=0x7f0800b7;
        @DrawableRes
        public static final int bg_search_edit=0x7f0800b8;
        @DrawableRes
        public static final int bg_search_titlebar=0x7f0800b9;
        @DrawableRes
        public static final int bg_shadow=0x7f0800ba;
        @DrawableRes
        public static final int bg_splash=0x7f0800bb;
        @DrawableRes
        public static final int bg_tab_switch_btn=0x7f0800bc;
        @DrawableRes
        public static final int bg_tab_switch_left_normal=0x7f0800bd;
        @DrawableRes
        public static final int bg_tab_switch_left_selected=0x7f0800be;
        @DrawableRes
        public static final int bg_tab_switch_left_selector=0x7f0800bf;
        @DrawableRes
        public static final int bg_tab_switch_right_normal=0x7f0800c0;
        @DrawableRes
        public static final int bg_tab_switch_right_selected=0x7f0800c1;
        @DrawableRes
        public static final int bg_tab_switch_right_selector=0x7f0800c2;
        @DrawableRes
        public static final int bg_tag_item=0x7f0800c3;
        @DrawableRes
        public static final int bg_tag_select=0x7f0800c4;
        @DrawableRes
        public static final int bg_tag_unselect=0x7f0800c5;
        @DrawableRes
        public static final int bg_top_popup_window=0x7f0800c6;
        @DrawableRes
        public static final int bg_whilte_corner=0x7f0800c7;
        @DrawableRes
        public static final int bg_white_conner_8=0x7f0800c8;
        @DrawableRes
        public static final int bg_white_point=0x7f0800c9;
        @DrawableRes
        public static final int black_text_selector=0x7f0800ca;
        @DrawableRes
        public static final int broker_default=0x7f0800cb;
        @DrawableRes
        public static final int browser_point_selected=0x7f0800cc;
        @DrawableRes
        public static final int browser_point_unselected=0x7f0800cd;
        @DrawableRes
        public static final int btn_41bc6a_corners=0x7f0800ce;
        @DrawableRes
        public static final int btn_9297a6_corners=0x7f0800cf;
        @DrawableRes
        public static final int btn_add_contact_selector=0x7f0800d0;
        @DrawableRes
        public static final int btn_back_normal=0x7f0800d1;
        @DrawableRes
        public static final int btn_call_selector=0x7f0800d2;
        @DrawableRes
        public static final int btn_cccccc_corners=0x7f0800d3;
        @DrawableRes
        public static final int btn_chat_normal=0x7f0800d4;
        @DrawableRes
        public static final int btn_chat_pressed=0x7f0800d5;
        @DrawableRes
        public static final int btn_chat_selector=0x7f0800d6;
        /**
         * btn_checkbox_checked (0x00d7), checkbox_checked (0x00f6) and icon_checkbox_checked
         * (0x01a8) are three different drawables; swapping one constant for another changes the
         * image even though the names look alike.
         */
        @DrawableRes
        public static final int btn_checkbox_checked=0x7f0800d7;
        @DrawableRes
        public static final int btn_checkbox_normal=0x7f0800d8;
        @DrawableRes
        public static final int btn_entrust_bg_normal=0x7f0800d9;
        @DrawableRes
        public static final int btn_entrust_bg_pressed=0x7f0800da;
        @DrawableRes
        public static final int btn_entrust_selector=0x7f0800db;
        @DrawableRes
        public static final int btn_gallery_menu=0x7f0800dc;
        @DrawableRes
        public static final int btn_gray_normal=0x7f0800dd;
        @DrawableRes
        public static final int btn_green_normal=0x7f0800de;
        @DrawableRes
        public static final int btn_green_pressed=0x7f0800df;
        @DrawableRes
        public static final int btn_green_selector=0x7f0800e0;
        @DrawableRes
        public static final int btn_house_detail=0x7f0800e1;
        @DrawableRes
        public static final int btn_house_follow=0x7f0800e2;
        @DrawableRes
        public static final int btn_house_share=0x7f0800e3;
        @DrawableRes
        public static final int btn_orange_corners=0x7f0800e4;
        @DrawableRes
        public static final int btn_puzzle_normal=0x7f0800e5;
        @DrawableRes
        public static final int btn_puzzle_selected=0x7f0800e6;
        @DrawableRes
        public static final int btn_puzzle_selector=0x7f0800e7;
        @DrawableRes
        public static final int btn_sms_normal=0x7f0800e8;
        @DrawableRes
        public static final int btn_sms_pressed=0x7f0800e9;
        @DrawableRes
        public static final int btn_sms_selector=0x7f0800ea;
        @DrawableRes
        public static final int business_keyword_corner_2=0x7f0800eb;
        @DrawableRes
        public static final int business_notice=0x7f0800ec;
        @DrawableRes
        public static final int business_save_button_corner_2_selector=0x7f0800ed;
        @DrawableRes
        public static final int business_save_button_enable_corner_2=0x7f0800ee;
        @DrawableRes
        public static final int business_save_button_unable_corner_2=0x7f0800ef;
        @DrawableRes
        public static final int business_tip=0x7f0800f0;
        @DrawableRes
        public static final int button_bg_broader_yellow=0x7f0800f1;
        @DrawableRes
        public static final int button_bg_green=0x7f0800f2;
        @DrawableRes
        public static final int button_bg_yellow=0x7f0800f3;
        @DrawableRes
        public static final int capture=0x7f0800f4;
        @DrawableRes
        public static final int checkbox_check_selector=0x7f0800f5;
        @DrawableRes
        public static final int checkbox_checked=0x7f0800f6;
        @DrawableRes
        public static final int checkbox_normal=0x7f0800f7;
        @DrawableRes
        public static final int checkbox_selector=0x7f0800f8;
        @DrawableRes
        public static final int circle_corner_green=0x7f0800f9;
        @DrawableRes
        public static final int circle_gray_background=0x7f0800fa;
        @DrawableRes
        public static final int circle_vr=0x7f0800fb;
        @DrawableRes
        public static final int cl_icon_back=0x7f0800fc;
        @DrawableRes
        public static final int cl_progress_drawable=0x7f0800fd;
        @DrawableRes
        public static final int common_bg_alert_content=0x7f0800fe;
        @DrawableRes
        public static final int common_bg_dialog_cancel=0x7f0800ff;
        @DrawableRes
        public static final int common_bg_dialog_item_bottom=0x7f080100;
        @DrawableRes
        public static final int common_bg_dialog_sure=0x7f080101;
        @DrawableRes
        public static final int common_bg_loading_dialog=0x7f080102;
        @DrawableRes
        public static final int common_btn_dialig_cancel_selector=0x7f080103;
        @DrawableRes
        public static final int common_btn_dialig_sure_selector=0x7f080104;
        @DrawableRes
        public static final int common_dialog_item_bottom_selector=0x7f080105;
        @DrawableRes
        public static final int common_icon_alert_prompt=0x7f080106;
        @DrawableRes
        public static final int common_item_selector=0x7f080107;
        @DrawableRes
        public static final int common_ui_bg_album_number=0x7f080108;
        @DrawableRes
        public static final int common_ui_green_text_selector=0x7f080109;
        @DrawableRes
        public static final int common_ui_icon_album_selected=0x7f08010a;
        @DrawableRes
        public static final int common_ui_icon_album_unselected=0x7f08010b;
        @DrawableRes
        public static final int common_ui_icon_arrow_down=0x7f08010c;
        @DrawableRes
        public static final int common_ui_icon_arrow_left=0x7f08010d;
        @DrawableRes
        public static final int common_ui_icon_arrow_right=0x7f08010e;
        @DrawableRes
        public static final int common_ui_icon_gridview_picture_normal=0x7f08010f;
        @DrawableRes
        public static final int common_ui_icon_refresh_arrow=0x7f080110;
        @DrawableRes
        public static final int common_ui_item_selector=0x7f080111;
        @DrawableRes
        public static final int contract_icon_default=0x7f080112;
        @DrawableRes
        public static final int corner_broader_gray=0x7f080113;
        @DrawableRes
        public static final int corner_vote_gray=0x7f080114;
        @DrawableRes
        public static final int customer_list_bitian=0x7f080115;
        @DrawableRes
        public static final int customer_list_shouqi=0x7f080116;
        @DrawableRes
        public static final int customer_list_zhankai=0x7f080117;
        @DrawableRes
        public static final int customer_search_bg=0x7f080118;
        @DrawableRes
        public static final int customer_xiangqing_biangeng=0x7f080119;
        @DrawableRes
        public static final int customer_xiangqing_ludaikan=0x7f08011a;
        @DrawableRes
        public static final int customer_xiangqing_shijianzhou=0x7f08011b;
        @DrawableRes
        public static final int customer_xiangqing_shijianzhou2=0x7f08011c;
        @DrawableRes
        public static final int customer_xiangqing_tianjia=0x7f08011d;
        @DrawableRes
        public static final int customer_xiangqing_tianjia2=0x7f08011e;
        @DrawableRes
        public static final int customer_xiangqing_tianjia3=0x7f08011f;
        @DrawableRes
        public static final int customer_xiangqing_xiugai=0x7f080120;
        @DrawableRes
        public static final int customer_xiangqing_xuanze=0x7f080121;
        @DrawableRes
        public static final int customer_xiangqing_xuanze2=0x7f080122;
        @DrawableRes
        public static final int dialog_tag_selector=0x7f080123;
        @DrawableRes
        public static final int edittext_greenline=0x7f080124;
        /**
         * empty_style1 to empty_style7 are consecutive entries 0x0125 to 0x012b, so empty_styleN =
         * 0x7f080124 + N.
         */
        @DrawableRes
        public static final int empty_style1=0x7f080125;
        @DrawableRes
        public static final int empty_style2=0x7f080126;
        @DrawableRes
        public static final int empty_style3=0x7f080127;
        @DrawableRes
        public static final int empty_style4=0x7f080128;
        @DrawableRes
        public static final int empty_style5=0x7f080129;
        @DrawableRes
        public static final int empty_style6=0x7f08012a;
        @DrawableRes
        public static final int empty_style7=0x7f08012b;
        @DrawableRes
        public static final int enable_textview_selector=0x7f08012c;
        @DrawableRes
        public static final int entrust_msg_card_bg=0x7f08012d;
        @DrawableRes
        public static final int global_btn_bg_selector=0x7f08012e;
        @DrawableRes
        public static final int global_cursor=0x7f08012f;
        @DrawableRes
        public static final int gray_broader_bg=0x7f080130;
        @DrawableRes
        public static final int green40_corner_bg=0x7f080131;
        @DrawableRes
        public static final int green_broader_bg=0x7f080132;
        @DrawableRes
        public static final int green_corner_bg=0x7f080133;
        @DrawableRes
        public static final int grey_corner_border=0x7f080134;
        @DrawableRes
        public static final int house_add_share_list=0x7f080135;
        @DrawableRes
        public static final int house_address=0x7f080136;
        @DrawableRes
        public static final int house_audit_certificate_more_placeholder=0x7f080137;
        @DrawableRes
        public static final int house_audit_pass_label=0x7f080138;
        @DrawableRes
        public static final int house_audit_refuse_label=0x7f080139;
        @DrawableRes
        public static final int house_audit_undo_label=0x7f08013a;
        @DrawableRes
        public static final int house_bg_shadow=0x7f08013b;
        @DrawableRes
        public static final int house_big_proprietor=0x7f08013c;
        @DrawableRes
        public static final int house_change_grade=0x7f08013d;
        @DrawableRes
        public static final int house_commit_approve=0x7f08013e;
        @DrawableRes
        public static final int house_community_dynamic_down_arrow_icon=0x7f08013f;
        @DrawableRes
        public static final int house_community_dynamic_edit_icon=0x7f080140;
        @DrawableRes
        public static final int house_community_dynamic_help_icon=0x7f080141;
        @DrawableRes
        public static final int house_community_dynamic_like_icon=0x7f080142;
        @DrawableRes
        public static final int house_community_dynamic_location_icon=0x7f080143;
        @DrawableRes
        public static final int house_community_dynamic_read_icon=0x7f080144;
        @DrawableRes
        public static final int house_community_dynamic_unlike_icon=0x7f080145;
        @DrawableRes
        public static final int house_corner_green=0x7f080146;


    /**
     * The indentation changes here, but the field is still a member of R2.drawable (its value
     * carries type byte 0x08) and continues from house_corner_green at 0x0146 to this field at
     * 0x0147.
     */
    @DrawableRes
    public static final int house_corner_market_red = 0x7f080147;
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
    /**
     * img_no_data (0x01ef), img_no_net (0x01f0) and img_not_net (0x01f1) are three drawables;
     * img_no_net and img_not_net differ by one letter and are not aliases.
     */
    @DrawableRes
    public static final int img_no_data = 0x7f0801ef;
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
    /**
     * Drawable refresh, entry 0x024b, unrelated to the view id refresh (0x7f09030e) except by
     * name.
     */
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
    /**
     * The drawables shadow, shadow_bottom, shadow_left and shadow_right (0x0256 to 0x0259) are
     * separate from the attributes shadow_bottom, shadow_left and shadow_right (0x7f040167 to
     * 0x7f040169); only the type byte tells a drawable from an attribute.
     */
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
     * Each temp_ template image here is its own entry; the normol and pressed spellings are
     * separate names, so a pressed/normal pair such as temp_3tu1_normol (0x026d) and
     * temp_3tu1_pressed (0x026e) has to be referenced as two constants.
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
    @DrawableRes
    public static final int temp_5tu1_pressed = 0x7f080273;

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

    @DrawableRes
    public static final int title_back_black=0x7f080279;

    @DrawableRes
    public static final int title_item_selector=0x7f08027a;

    @DrawableRes
    public static final int titlebar_search_icon=0x7f08027b;

    /**
     * transparent_background (0x027c) and transparent_bg (0x027d) are two separate drawable
     * entries.
     */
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
     * Last drawable here, entry 0x0285 = 645, so drawable entries span 0 to 645.
     */
    @DrawableRes
    public static final int wing_right_small=0x7f080285;
    }

  /**
   * Dimension ids, type byte 0x07, read with Resources.getDimension, getDimensionPixelSize or
   * getDimensionPixelOffset, which convert the stored value to pixels for the current screen. The
   * constant is only an id: the size itself lives in the packaged resource, not in this number.
   */
  public static final class dimen {
    /**
     * WheelItemSpace takes entry 0x0000 and the other capitalised Wheel names follow at 0x0001 to
     * 0x0003, ahead of the lower-case abc_ names.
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
     * The number in a name such as dimen_10dp is only part of the name; what getDimensionPixelSize
     * returns comes from the packaged value for this id, 0x7f070052, and can differ from what the
     * name suggests.
     */
    @DimenRes
    public static final int dimen_10dp=0x7f070052;

    @DimenRes
    public static final int dimen_11dp=0x7f070053;

    /**
     * dimen_125 (0x0054), dimen_46 (0x006f), dimen_82 (0x007a) and dimen_84 (0x007b) have no unit
     * in their names, so the name gives no hint of the unit; only the packaged resource defines
     * it.
     */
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

    /**
     * font_12 (0x7f070081) and textsize_12 (0x7f0700ff) are different dimension ids, so changing
     * one resource leaves text sized by the other unchanged.
     */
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

    /**
     * margin_N and padding_N are separate families, for example margin_1 at 0x0092 and padding_1
     * at 0x00e6; the same number in two names does not link the two values.
     */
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
     * margin_3p5 (0x00a8), margin_7_5 (0x00b2) and margin_7_half (0x00b3) are three spellings for
     * three separate ids; two names that read as the same size still resolve to separate entries.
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
     * Last dimension here, width_half, entry 0x0128 = 296.
     */
    @DimenRes
    public static final int width_half=0x7f070128;
  }

  /**
   * Attribute ids, type byte 0x04, used to look up values in a theme or in a view's styled
   * attributes, for example through Theme.resolveAttribute. The fields in this class are not
   * declared in value order: this first one, arrowHeadLength, is entry 0x002d, and
   * SwipeBackLayoutStyle further down is entry 0x0000. Declaration order carries no meaning; only
   * each value counts.
   */
  public static final class attr {
    @AttrRes
    public static final int arrowHeadLength = 0x7f04002d;
    @AttrRes
    public static final int arrowShaftLength = 0x7f04002e;
    @AttrRes
    public static final int bottom_left_radius = 0x7f040038;
    @AttrRes
    public static final int bottom_right_radius = 0x7f040039;
    @AttrRes
    public static final int cover_length = 0x7f0400a7;
    /**
     * corner_color (0x00a5) is declared after cover_length (0x00a7), and count (0x00a6) comes much
     * later; reordering the declarations is harmless because each value is fixed by its own
     * literal.
     */
    @AttrRes
    public static final int corner_color = 0x7f0400a5;
    @AttrRes
    public static final int default_check = 0x7f0400ab;
    @AttrRes
    public static final int header_refresh_color = 0x7f0400d3;
    @AttrRes
    public static final int header_refresh_size = 0x7f0400d4;
    @AttrRes
    public static final int header_title = 0x7f0400d5;
    @AttrRes
    public static final int header_title_color = 0x7f0400d6;
    @AttrRes
    public static final int header_title_size = 0x7f0400d7;
    /**
     * Attribute layout, entry 0x00ee, sits between key_size (0x00ed) and layoutManager (0x00ef) by
     * value even though it is declared near the top.
     */
    @AttrRes
    public static final int layout = 0x7f0400ee;
    @AttrRes
    public static final int loading_layout = 0x7f04010a;
    @AttrRes
    public static final int num = 0x7f040117;
    /**
     * Entry 0x0000 of the attribute type; its capitalised name appears before every lower-case
     * attribute name in value order.
     */
    @AttrRes
    public static final int SwipeBackLayoutStyle = 0x7f040000;

    @AttrRes
    public static final int actionBarDivider = 0x7f040001;
    @AttrRes
    public static final int actionBarItemBackground = 0x7f040002;
    @AttrRes
    public static final int actionBarPopupTheme = 0x7f040003;
    @AttrRes
    public static final int actionBarSize = 0x7f040004;
    @AttrRes
    public static final int actionBarSplitStyle = 0x7f040005;
    @AttrRes
    public static final int actionBarStyle = 0x7f040006;
    @AttrRes
    public static final int actionBarTabBarStyle = 0x7f040007;
    @AttrRes
    public static final int actionBarTabStyle = 0x7f040008;
    @AttrRes
    public static final int actionBarTabTextStyle = 0x7f040009;
    @AttrRes
    public static final int actionBarTheme = 0x7f04000a;
    @AttrRes
    public static final int actionBarWidgetTheme = 0x7f04000b;
    @AttrRes
    public static final int actionButtonStyle = 0x7f04000c;
    @AttrRes
    public static final int actionDropDownStyle = 0x7f04000d;
    @AttrRes
    public static final int actionLayout = 0x7f04000e;
    @AttrRes
    public static final int actionMenuTextAppearance = 0x7f04000f;
    @AttrRes
    public static final int actionMenuTextColor = 0x7f040010;
    @AttrRes
    public static final int actionModeBackground = 0x7f040011;
    @AttrRes
    public static final int actionModeCloseButtonStyle = 0x7f040012;
    @AttrRes
    public static final int actionModeCloseDrawable = 0x7f040013;
    @AttrRes
    public static final int actionModeCopyDrawable = 0x7f040014;
    @AttrRes
    public static final int actionModeCutDrawable = 0x7f040015;
    @AttrRes
    public static final int actionModeFindDrawable = 0x7f040016;
    @AttrRes
    public static final int actionModePasteDrawable = 0x7f040017;
    @AttrRes
    public static final int actionModePopupWindowStyle = 0x7f040018;
    @AttrRes
    public static final int actionModeSelectAllDrawable = 0x7f040019;
    @AttrRes
    public static final int actionModeShareDrawable = 0x7f04001a;
    @AttrRes
    public static final int actionModeSplitBackground = 0x7f04001b;
    @AttrRes
    public static final int actionModeStyle = 0x7f04001c;
    @AttrRes
    public static final int actionModeWebSearchDrawable = 0x7f04001d;
    @AttrRes
    public static final int actionOverflowButtonStyle = 0x7f04001e;
    @AttrRes
    public static final int actionOverflowMenuStyle = 0x7f04001f;
    @AttrRes
    public static final int actionProviderClass = 0x7f040020;
    @AttrRes
    public static final int actionViewClass = 0x7f040021;
    @AttrRes
    public static final int activityChooserViewStyle = 0x7f040022;
    @AttrRes
    public static final int alertDialogButtonGroupStyle = 0x7f040023;
    @AttrRes
    public static final int alertDialogCenterButtons = 0x7f040024;
    @AttrRes
    public static final int alertDialogStyle = 0x7f040025;
    @AttrRes
    public static final int alertDialogTheme = 0x7f040026;
    @AttrRes
    public static final int alignContent = 0x7f040027;
    @AttrRes
    public static final int alignItems = 0x7f040028;
    @AttrRes
    public static final int allowStacking = 0x7f040029;
    @AttrRes
    public static final int alpha = 0x7f04002a;

    @AttrRes
    public static final int anim_change = 0x7f04002b;
    @AttrRes
    public static final int anim_restore = 0x7f04002c;
    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f04002f;
    @AttrRes
    public static final int autoplay = 0x7f040030;
    /**
     * Attribute background (0x7f040031) shares its name with the view id background (0x7f09002b);
     * in a styleable lookup only the attribute value is meaningful.
     */
    @AttrRes
    public static final int background = 0x7f040031;
    @AttrRes
    public static final int backgroundSplit = 0x7f040032;
    @AttrRes
    public static final int backgroundStacked = 0x7f040033;
    @AttrRes
    public static final int backgroundTint = 0x7f040034;
    @AttrRes
    public static final int backgroundTintMode = 0x7f040035;
    @AttrRes
    public static final int barLength = 0x7f040036;
    @AttrRes
    public static final int borderlessButtonStyle = 0x7f040037;
    @AttrRes
    public static final int buttonBarButtonStyle = 0x7f04003a;
    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 0x7f04003b;
    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 0x7f04003c;
    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 0x7f04003d;
    @AttrRes
    public static final int buttonBarStyle = 0x7f04003e;
    @AttrRes
    public static final int buttonGravity = 0x7f04003f;
    @AttrRes
    public static final int buttonPanelSideLayout = 0x7f040040;
    @AttrRes
    public static final int buttonStyle = 0x7f040041;
    @AttrRes
    public static final int buttonStyleSmall = 0x7f040042;
    @AttrRes
    public static final int buttonTint = 0x7f040043;
    @AttrRes
    public static final int buttonTintMode = 0x7f040044;
    @AttrRes
    public static final int checkboxStyle = 0x7f040045;
    @AttrRes
    public static final int checkedTextViewStyle = 0x7f040046;
    @AttrRes
    public static final int click_enable = 0x7f040047;
    @AttrRes
    public static final int closeIcon = 0x7f040048;
    @AttrRes
    public static final int closeItemLayout = 0x7f040049;
    @AttrRes
    public static final int collapseContentDescription = 0x7f04004a;
    @AttrRes
    public static final int collapseIcon = 0x7f04004b;
    /**
     * R2.attr.color is this attribute field (0x7f04004c), while R2.color is the nested class of
     * color resources; the qualified names keep the two apart.
     */
    @AttrRes
    public static final int color = 0x7f04004c;
    @AttrRes
    public static final int colorAccent = 0x7f04004d;
    @AttrRes
    public static final int colorBackgroundFloating = 0x7f04004e;
    @AttrRes
    public static final int colorButtonNormal = 0x7f04004f;
    @AttrRes
    public static final int colorControlActivated = 0x7f040050;
    @AttrRes
    public static final int colorControlHighlight = 0x7f040051;
    @AttrRes
    public static final int colorControlNormal = 0x7f040052;
    @AttrRes
    public static final int colorPrimary = 0x7f040053;
    @AttrRes
    public static final int colorPrimaryDark = 0x7f040054;
    @AttrRes
    public static final int colorSwitchThumbNormal = 0x7f040055;
    @AttrRes
    public static final int color_style = 0x7f040056;
    @AttrRes
    public static final int colors = 0x7f040057;
    @AttrRes
    public static final int commitIcon = 0x7f040058;
    @AttrRes
    public static final int common_bold = 0x7f040059;
    @AttrRes
    public static final int common_click_enable = 0x7f04005a;
    @AttrRes
    public static final int common_corner_radius = 0x7f04005b;
    @AttrRes
    public static final int common_cs_bottom_divider_color = 0x7f04005c;
    @AttrRes
    public static final int common_cs_bottom_divider_left_margin = 0x7f04005d;
    @AttrRes
    public static final int common_cs_bottom_divider_right_margin = 0x7f04005e;
    @AttrRes
    public static final int common_cs_bottom_divider_top_margin = 0x7f04005f;
    @AttrRes
    public static final int common_cs_bottom_divider_visible = 0x7f040060;
    @AttrRes
    public static final int common_cs_item_height = 0x7f040061;
    @AttrRes
    public static final int common_cs_left_img_drawable = 0x7f040062;
    @AttrRes
    public static final int common_cs_left_img_visible = 0x7f040063;
    @AttrRes
    public static final int common_cs_main_title = 0x7f040064;
    @AttrRes
    public static final int common_cs_main_title_color = 0x7f040065;
    @AttrRes
    public static final int common_cs_main_title_drawable = 0x7f040066;
    @AttrRes
    public static final int common_cs_main_title_maxline = 0x7f040067;
    @AttrRes
    public static final int common_cs_right_img_drawable = 0x7f040068;
    @AttrRes
    public static final int common_cs_right_img_visible = 0x7f040069;
    @AttrRes
    public static final int common_cs_right_text = 0x7f04006a;
    @AttrRes
    public static final int common_custom_lineextra = 0x7f04006b;
    @AttrRes
    public static final int common_dash_gap = 0x7f04006c;
    @AttrRes
    public static final int common_dash_width = 0x7f04006d;
    @AttrRes
    public static final int common_dashline_color = 0x7f04006e;
    @AttrRes
    public static final int common_empty_pan_center_image = 0x7f04006f;
    @AttrRes
    public static final int common_empty_pan_style = 0x7f040070;
    @AttrRes
    public static final int common_empty_pan_sub_title = 0x7f040071;
    @AttrRes
    public static final int common_emptypan_main_title = 0x7f040072;
    @AttrRes
    public static final int common_indicator_gravity = 0x7f040073;
    @AttrRes
    public static final int common_indicator_visibility = 0x7f040074;
    @AttrRes
    public static final int common_isInfinite = 0x7f040075;
    @AttrRes
    public static final int common_isSecondary_full = 0x7f040076;
    @AttrRes
    public static final int common_is_bold = 0x7f040077;
    @AttrRes
    public static final int common_is_fill = 0x7f040078;
    @AttrRes
    public static final int common_isauto_scroll = 0x7f040079;
    @AttrRes
    public static final int common_num = 0x7f04007a;
    @AttrRes
    public static final int common_progress_color = 0x7f04007b;
    @AttrRes
    public static final int common_rating_background = 0x7f04007c;
    @AttrRes
    public static final int common_rating_height = 0x7f04007d;
    @AttrRes
    public static final int common_rating_width = 0x7f04007e;
    @AttrRes
    public static final int common_real_maxEms = 0x7f04007f;
    @AttrRes
    public static final int common_scroll_interval = 0x7f040080;
    @AttrRes
    public static final int common_secondaryProgress_color = 0x7f040081;
    @AttrRes
    public static final int common_space = 0x7f040082;
    @AttrRes
    public static final int common_stroke_alpha = 0x7f040083;
    @AttrRes
    public static final int common_stroke_color = 0x7f040084;

    @AttrRes
    public static final int common_stroke_width = 0x7f040085;
    @AttrRes
    public static final int common_tb_back_icon = 0x7f040086;
    @AttrRes
    public static final int common_tb_background = 0x7f040087;
    @AttrRes
    public static final int common_tb_checked_bg_color = 0x7f040088;
    @AttrRes
    public static final int common_tb_checked_text_color = 0x7f040089;
    @AttrRes
    public static final int common_tb_color = 0x7f04008a;
    @AttrRes
    public static final int common_tb_divider_visible = 0x7f04008b;
    @AttrRes
    public static final int common_tb_left_title = 0x7f04008c;
    @AttrRes
    public static final int common_tb_middle_title = 0x7f04008d;
    @AttrRes
    public static final int common_tb_right_title = 0x7f04008e;
    @AttrRes
    public static final int common_tb_round_radius = 0x7f04008f;
    @AttrRes
    public static final int common_tb_stroke_color = 0x7f040090;
    @AttrRes
    public static final int common_tb_title = 0x7f040091;
    @AttrRes
    public static final int common_tb_unchecked_bg_color = 0x7f040092;
    @AttrRes
    public static final int common_tb_unchecked_text_color = 0x7f040093;
    /**
     * The common_wheel_ attributes (0x0094 to 0x009d) and the later plain wheel_ attributes
     * (0x01cb to 0x01d4) are two separate sets with matching suffixes; a view reading one set
     * ignores values set through the other.
     */
    @AttrRes
    public static final int common_wheel_data = 0x7f040094;
    @AttrRes
    public static final int common_wheel_direction = 0x7f040095;
    @AttrRes
    public static final int common_wheel_item_count = 0x7f040096;
    @AttrRes
    public static final int common_wheel_item_index = 0x7f040097;
    @AttrRes
    public static final int common_wheel_item_same_size = 0x7f040098;
    @AttrRes
    public static final int common_wheel_item_space = 0x7f040099;
    @AttrRes
    public static final int common_wheel_style = 0x7f04009a;
    @AttrRes
    public static final int common_wheel_text_color = 0x7f04009b;
    @AttrRes
    public static final int common_wheel_text_color_current = 0x7f04009c;
    @AttrRes
    public static final int common_wheel_text_size = 0x7f04009d;
    @AttrRes
    public static final int contentInsetEnd = 0x7f04009e;
    @AttrRes
    public static final int contentInsetEndWithActions = 0x7f04009f;
    @AttrRes
    public static final int contentInsetLeft = 0x7f0400a0;
    @AttrRes
    public static final int contentInsetRight = 0x7f0400a1;
    @AttrRes
    public static final int contentInsetStart = 0x7f0400a2;
    @AttrRes
    public static final int contentInsetStartWithNavigation = 0x7f0400a3;
    @AttrRes
    public static final int controlBackground = 0x7f0400a4;

    @AttrRes
    public static final int count = 0x7f0400a6;
    @AttrRes
    public static final int cover_place = 0x7f0400a8;

    @AttrRes
    public static final int customNavigationLayout = 0x7f0400a9;
    @AttrRes
    public static final int defaultQueryHint = 0x7f0400aa;
    @AttrRes
    public static final int dialogPreferredPadding = 0x7f0400ac;
    @AttrRes
    public static final int dialogTheme = 0x7f0400ad;
    @AttrRes
    public static final int displayOptions = 0x7f0400ae;
    @AttrRes
    public static final int divider = 0x7f0400af;
    @AttrRes
    public static final int dividerDrawable = 0x7f0400b0;
    @AttrRes
    public static final int dividerDrawableHorizontal = 0x7f0400b1;
    @AttrRes
    public static final int dividerDrawableVertical = 0x7f0400b2;
    @AttrRes
    public static final int dividerHorizontal = 0x7f0400b3;
    @AttrRes
    public static final int dividerPadding = 0x7f0400b4;
    @AttrRes
    public static final int dividerVertical = 0x7f0400b5;
    @AttrRes
    public static final int drawableSize = 0x7f0400b6;
    @AttrRes
    public static final int drawerArrowStyle = 0x7f0400b7;
    @AttrRes
    public static final int dropDownListViewStyle = 0x7f0400b8;
    @AttrRes
    public static final int dropdownListPreferredItemHeight = 0x7f0400b9;
    @AttrRes
    public static final int edge_flag = 0x7f0400ba;
    @AttrRes
    public static final int edge_size = 0x7f0400bb;
    @AttrRes
    public static final int editTextBackground = 0x7f0400bc;
    @AttrRes
    public static final int editTextColor = 0x7f0400bd;
    @AttrRes
    public static final int editTextStyle = 0x7f0400be;
    @AttrRes
    public static final int edit_color = 0x7f0400bf;
    @AttrRes
    public static final int edit_size = 0x7f0400c0;
    @AttrRes
    public static final int elevation = 0x7f0400c1;
    @AttrRes
    public static final int expandActivityOverflowButtonDrawable = 0x7f0400c2;
    @AttrRes
    public static final int failed_content = 0x7f0400c3;
    @AttrRes
    public static final int flChildSpacing = 0x7f0400c4;
    @AttrRes
    public static final int flChildSpacingForLastRow = 0x7f0400c5;
    @AttrRes
    public static final int flFlow = 0x7f0400c6;
    @AttrRes
    public static final int flMaxRows = 0x7f0400c7;
    @AttrRes
    public static final int flRowSpacing = 0x7f0400c8;
    @AttrRes
    public static final int flRtl = 0x7f0400c9;
    @AttrRes
    public static final int flexDirection = 0x7f0400ca;
    @AttrRes
    public static final int flexWrap = 0x7f0400cb;
    @AttrRes
    public static final int fromDegree = 0x7f0400cc;
    @AttrRes
    public static final int gapBetweenBars = 0x7f0400cd;
    @AttrRes
    public static final int goIcon = 0x7f0400ce;
    @AttrRes
    public static final int has_arrow = 0x7f0400cf;
    @AttrRes
    public static final int has_divider = 0x7f0400d0;
    @AttrRes
    public static final int has_divider_line = 0x7f0400d1;
    @AttrRes
    public static final int has_red_star = 0x7f0400d2;
    @AttrRes
    public static final int height = 0x7f0400d8;
    @AttrRes
    public static final int hideOnContentScroll = 0x7f0400d9;
    @AttrRes
    public static final int homeAsUpIndicator = 0x7f0400da;
    @AttrRes
    public static final int homeLayout = 0x7f0400db;
    @AttrRes
    public static final int house_house_type_selected_drawable = 0x7f0400dc;
    @AttrRes
    public static final int house_house_type_title = 0x7f0400dd;
    @AttrRes
    public static final int house_house_type_title_selected_color = 0x7f0400de;
    @AttrRes
    public static final int house_house_type_title_unselected_color = 0x7f0400df;
    @AttrRes
    public static final int house_house_type_unselected_drawable = 0x7f0400e0;
    /**
     * Attribute icon (0x7f0400e1) and view id icon (0x7f090220) share a name but not a resource
     * type.
     */
    @AttrRes
    public static final int icon = 0x7f0400e1;
    @AttrRes
    public static final int iconifiedByDefault = 0x7f0400e2;
    @AttrRes
    public static final int imageButtonStyle = 0x7f0400e3;
    @AttrRes
    public static final int indeterminateProgressStyle = 0x7f0400e4;
    @AttrRes
    public static final int init_selected_index = 0x7f0400e5;
    @AttrRes
    public static final int initialActivityCount = 0x7f0400e6;
    @AttrRes
    public static final int isClockwise = 0x7f0400e7;
    @AttrRes
    public static final int isLightTheme = 0x7f0400e8;
    @AttrRes
    public static final int itemPadding = 0x7f0400e9;
    @AttrRes
    public static final int justifyContent = 0x7f0400ea;
    @AttrRes
    public static final int key_color = 0x7f0400eb;
    @AttrRes
    public static final int key_name = 0x7f0400ec;
    @AttrRes
    public static final int key_size = 0x7f0400ed;
    @AttrRes
    public static final int layoutManager = 0x7f0400ef;
    @AttrRes
    public static final int layout_alignSelf = 0x7f0400f0;
    @AttrRes
    public static final int layout_flexBasisPercent = 0x7f0400f1;
    @AttrRes
    public static final int layout_flexGrow = 0x7f0400f2;
    @AttrRes
    public static final int layout_flexShrink = 0x7f0400f3;
    @AttrRes
    public static final int layout_maxHeight = 0x7f0400f4;
    @AttrRes
    public static final int layout_maxWidth = 0x7f0400f5;
    @AttrRes
    public static final int layout_minHeight = 0x7f0400f6;
    @AttrRes
    public static final int layout_minWidth = 0x7f0400f7;
    @AttrRes
    public static final int layout_order = 0x7f0400f8;
    @AttrRes
    public static final int layout_wrapBefore = 0x7f0400f9;
    @AttrRes
    public static final int left_img = 0x7f0400fa;
    @AttrRes
    public static final int left_text = 0x7f0400fb;
    @AttrRes
    public static final int left_text_color = 0x7f0400fc;
    @AttrRes
    public static final int left_text_name = 0x7f0400fd;
    @AttrRes
    public static final int left_text_size = 0x7f0400fe;
    @AttrRes
    public static final int listChoiceBackgroundIndicator = 0x7f0400ff;
    @AttrRes
    public static final int listDividerAlertDialog = 0x7f040100;
    @AttrRes
    public static final int listItemLayout = 0x7f040101;
    @AttrRes
    public static final int listLayout = 0x7f040102;
    @AttrRes
    public static final int listMenuViewStyle = 0x7f040103;
    @AttrRes
    public static final int listPopupWindowStyle = 0x7f040104;
    @AttrRes
    public static final int listPreferredItemHeight = 0x7f040105;
    @AttrRes
    public static final int listPreferredItemHeightLarge = 0x7f040106;
    @AttrRes
    public static final int listPreferredItemHeightSmall = 0x7f040107;
    @AttrRes
    public static final int listPreferredItemPaddingLeft = 0x7f040108;
    @AttrRes
    public static final int listPreferredItemPaddingRight = 0x7f040109;
    @AttrRes
    public static final int logo = 0x7f04010b;
    @AttrRes
    public static final int logoDescription = 0x7f04010c;
    @AttrRes
    public static final int margin_between = 0x7f04010d;
    /**
     * Attribute max, entry 0x010e; this is what R2.attr.max resolves to, as opposed to the string
     * and view id of the same name.
     */
    @AttrRes
    public static final int max = 0x7f04010e;
    @AttrRes
    public static final int maxButtonHeight = 0x7f04010f;
    @AttrRes
    public static final int measureWithLargestChild = 0x7f040110;
    @AttrRes
    public static final int multiChoiceItemLayout = 0x7f040111;
    @AttrRes
    public static final int navigationContentDescription = 0x7f040112;
    @AttrRes
    public static final int navigationIcon = 0x7f040113;
    @AttrRes
    public static final int navigationMode = 0x7f040114;
    @AttrRes
    public static final int network_error_content = 0x7f040115;
    @AttrRes
    public static final int no_content_content = 0x7f040116;
    @AttrRes
    public static final int overlapAnchor = 0x7f040118;
    @AttrRes
    public static final int paddingBottomNoButtons = 0x7f040119;
    @AttrRes
    public static final int paddingEnd = 0x7f04011a;
    @AttrRes
    public static final int paddingStart = 0x7f04011b;
    @AttrRes
    public static final int paddingTopNoTitle = 0x7f04011c;
    @AttrRes
    public static final int panelBackground = 0x7f04011d;
    @AttrRes
    public static final int panelMenuListTheme = 0x7f04011e;
    @AttrRes
    public static final int panelMenuListWidth = 0x7f04011f;
    @AttrRes
    public static final int popupMenuStyle = 0x7f040120;
    @AttrRes
    public static final int popupTheme = 0x7f040121;
    @AttrRes
    public static final int popupWindowStyle = 0x7f040122;
    @AttrRes
    public static final int preserveIconSpacing = 0x7f040123;
    @AttrRes
    public static final int progressBarPadding = 0x7f040124;
    @AttrRes
    public static final int progressBarStyle = 0x7f040125;
    @AttrRes
    public static final int pstsDividerColor = 0x7f040126;
    @AttrRes
    public static final int pstsDividerPadding = 0x7f040127;
    @AttrRes
    public static final int pstsIndicatorColor = 0x7f040128;
    @AttrRes
    public static final int pstsIndicatorHeight = 0x7f040129;
    @AttrRes
    public static final int pstsScrollOffset = 0x7f04012a;
    @AttrRes
    public static final int pstsShouldExpand = 0x7f04012b;
    @AttrRes
    public static final int pstsTabBackground = 0x7f04012c;
    @AttrRes
    public static final int pstsTabPaddingLeftRight = 0x7f04012d;
    @AttrRes
    public static final int pstsTextAllCaps = 0x7f04012e;
    @AttrRes
    public static final int pstsUnderlineColor = 0x7f04012f;
    @AttrRes
    public static final int pstsUnderlineHeight = 0x7f040130;

    /**
     * From here the declarations jump ahead to entry 0x0170 and then go back to 0x0161
     * (search_hint) and 0x0131 (qrcv_animTime); the values still form one set without duplicates,
     * and any search or sort over these fields must go by value, not by position.
     */
    @AttrRes
    public static final int showTitle = 0x7f040170;

    @AttrRes
    public static final int show_QRcode = 0x7f040171;

    @AttrRes
    public static final int show_back = 0x7f040172;

    @AttrRes
    public static final int show_first_part = 0x7f040173;

    @AttrRes
    public static final int showcircle = 0x7f040174;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f040175;

    @AttrRes
    public static final int space = 0x7f040176;

    @AttrRes
    public static final int spanCount = 0x7f040177;

    @AttrRes
    public static final int spinBars = 0x7f040178;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f040179;

    @AttrRes
    public static final int spinnerStyle = 0x7f04017a;

    @AttrRes
    public static final int splitTrack = 0x7f04017b;

    @AttrRes
    public static final int srcCompat = 0x7f04017c;

    @AttrRes
    public static final int stackFromEnd = 0x7f04017d;

    @AttrRes
    public static final int state_above_anchor = 0x7f04017e;

    @AttrRes
    public static final int style = 0x7f04017f;

    @AttrRes
    public static final int subMenuArrow = 0x7f040180;

    @AttrRes
    public static final int sub_right_img = 0x7f040181;

    @AttrRes
    public static final int sub_right_text = 0x7f040182;

    @AttrRes
    public static final int submitBackground = 0x7f040183;

    @AttrRes
    public static final int subtitle = 0x7f040184;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f040185;

    @AttrRes
    public static final int subtitleTextColor = 0x7f040186;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f040187;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f040188;

    @AttrRes
    public static final int switchMinWidth = 0x7f040189;

    @AttrRes
    public static final int switchPadding = 0x7f04018a;

    @AttrRes
    public static final int switchStyle = 0x7f04018b;

    @AttrRes
    public static final int switchTextAppearance = 0x7f04018c;

    @AttrRes
    public static final int tag_margin = 0x7f04018d;

    @AttrRes
    public static final int textAllCaps = 0x7f04018e;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f04018f;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f040190;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f040191;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f040192;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f040193;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040194;

    /**
     * search_hint (0x0161) comes right after searchViewStyle (0x0160) by value, although it is
     * declared well before it.
     */
    @AttrRes
    public static final int search_hint = 0x7f040161;

    @AttrRes
    public static final int seekBarStyle = 0x7f040162;

    @AttrRes
    public static final int selectableItemBackground = 0x7f040163;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f040164;

    @AttrRes
    public static final int selectedBg = 0x7f040165;

    @AttrRes
    public static final int selection_tabTextSize = 0x7f040166;

    /**
     * Attribute shadow_bottom (0x7f040167) has the same name as the drawable shadow_bottom
     * (0x7f080257); the attribute names a slot in a style, the drawable an image.
     */
    @AttrRes
    public static final int shadow_bottom = 0x7f040167;

    @AttrRes
    public static final int shadow_left = 0x7f040168;

    @AttrRes
    public static final int shadow_right = 0x7f040169;

    @AttrRes
    public static final int showAsAction = 0x7f04016a;

    @AttrRes
    public static final int showDivider = 0x7f04016b;

    @AttrRes
    public static final int showDividerHorizontal = 0x7f04016c;

    @AttrRes
    public static final int showDividerVertical = 0x7f04016d;

    @AttrRes
    public static final int showDividers = 0x7f04016e;

    @AttrRes
    public static final int showText = 0x7f04016f;

    /**
     * The qrcv_ attributes are 28 consecutive entries, 0x0131 (qrcv_animTime) to 0x014c
     * (qrcv_topOffset), ending just before queryBackground at 0x014d.
     */
    @AttrRes
    public static final int qrcv_animTime = 0x7f040131;

    @AttrRes
    public static final int qrcv_barcodeRectHeight = 0x7f040132;

    @AttrRes
    public static final int qrcv_borderColor = 0x7f040133;

    @AttrRes
    public static final int qrcv_borderSize = 0x7f040134;

    @AttrRes
    public static final int qrcv_cornerColor = 0x7f040135;

    @AttrRes
    public static final int qrcv_cornerLength = 0x7f040136;

    @AttrRes
    public static final int qrcv_cornerSize = 0x7f040137;

    @AttrRes
    public static final int qrcv_customScanCornerDrawable = 0x7f040138;

    @AttrRes
    public static final int qrcv_customScanLineDrawable = 0x7f040139;

    @AttrRes
    public static final int qrcv_isCenterVertical = 0x7f04013a;

    @AttrRes
    public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f04013b;

    @AttrRes
    public static final int qrcv_isScanLineReverse = 0x7f04013c;

    @AttrRes
    public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f04013d;

    @AttrRes
    public static final int qrcv_isShowTipBackground = 0x7f04013e;

    @AttrRes
    public static final int qrcv_isShowTipTextAsSingleLine = 0x7f04013f;

    @AttrRes
    public static final int qrcv_isTipTextBelowRect = 0x7f040140;

    @AttrRes
    public static final int qrcv_maskColor = 0x7f040141;

    @AttrRes
    public static final int qrcv_qrCodeTipText = 0x7f040142;

    @AttrRes
    public static final int qrcv_rectWidth = 0x7f040143;

    @AttrRes
    public static final int qrcv_scanLineColor = 0x7f040144;

    @AttrRes
    public static final int qrcv_scanLineMargin = 0x7f040145;

    @AttrRes
    public static final int qrcv_scanLineSize = 0x7f040146;

    @AttrRes
    public static final int qrcv_tipBackgroundColor = 0x7f040147;

    @AttrRes
    public static final int qrcv_tipTextColor = 0x7f040148;

    @AttrRes
    public static final int qrcv_tipTextMargin = 0x7f040149;

    @AttrRes
    public static final int qrcv_tipTextSize = 0x7f04014a;

    @AttrRes
    public static final int qrcv_toolbarHeight = 0x7f04014b;

    @AttrRes
    public static final int qrcv_topOffset = 0x7f04014c;

    @AttrRes
    public static final int queryBackground = 0x7f04014d;

    @AttrRes
    public static final int queryHint = 0x7f04014e;

    @AttrRes
    public static final int radioButtonStyle = 0x7f04014f;

    @AttrRes
    public static final int ratingBarStyle = 0x7f040150;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f040151;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f040152;

    @AttrRes
    public static final int rating_background = 0x7f040153;

    @AttrRes
    public static final int rating_height = 0x7f040154;

    @AttrRes
    public static final int rating_width = 0x7f040155;

    @AttrRes
    public static final int repeat = 0x7f040156;

    @AttrRes
    public static final int reverseLayout = 0x7f040157;

    @AttrRes
    public static final int right_drawable = 0x7f040158;

    @AttrRes
    public static final int right_img = 0x7f040159;

    @AttrRes
    public static final int right_text = 0x7f04015a;

    @AttrRes
    public static final int roundColor = 0x7f04015b;

    @AttrRes
    public static final int roundProgressColor = 0x7f04015c;

    @AttrRes
    public static final int roundWidth = 0x7f04015d;

    @AttrRes
    public static final int searchHintIcon = 0x7f04015e;

    @AttrRes
    public static final int searchIcon = 0x7f04015f;

    @AttrRes
    public static final int searchViewStyle = 0x7f040160;

    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040195;

    @AttrRes
    public static final int textColor = 0x7f040196;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040197;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040198;

    @AttrRes
    public static final int textIsDisplayable = 0x7f040199;

    @AttrRes
    public static final int textSize = 0x7f04019a;

    @AttrRes
    public static final int text_left = 0x7f04019b;

    @AttrRes
    public static final int text_left_bold = 0x7f04019c;

    @AttrRes
    public static final int text_left_color = 0x7f04019d;

    @AttrRes
    public static final int text_left_name = 0x7f04019e;

    @AttrRes
    public static final int text_left_size = 0x7f04019f;

    @AttrRes
    public static final int text_middle = 0x7f0401a0;

    @AttrRes
    public static final int text_right = 0x7f0401a1;

    @AttrRes
    public static final int text_right_color = 0x7f0401a2;

    @AttrRes
    public static final int text_right_hint = 0x7f0401a3;

    @AttrRes
    public static final int text_right_name = 0x7f0401a4;

    @AttrRes
    public static final int text_right_size = 0x7f0401a5;

    @AttrRes
    public static final int text_size = 0x7f0401a6;

    @AttrRes
    public static final int theme = 0x7f0401a7;

    @AttrRes
    public static final int thickness = 0x7f0401a8;

    @AttrRes
    public static final int thumbTextPadding = 0x7f0401a9;

    @AttrRes
    public static final int thumbTint = 0x7f0401aa;

    @AttrRes
    public static final int thumbTintMode = 0x7f0401ab;

    @AttrRes
    public static final int tickMark = 0x7f0401ac;

    @AttrRes
    public static final int tickMarkTint = 0x7f0401ad;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f0401ae;

    /**
     * Attribute title, entry 0x01af, separate from the view id title and from titleTextColor,
     * titleMargin and the other title attributes that follow it.
     */
    @AttrRes
    public static final int title = 0x7f0401af;

    @AttrRes
    public static final int titleMargin = 0x7f0401b0;

    @AttrRes
    public static final int titleMarginBottom = 0x7f0401b1;

    @AttrRes
    public static final int titleMarginEnd = 0x7f0401b2;

    @AttrRes
    public static final int titleMarginStart = 0x7f0401b3;

    @AttrRes
    public static final int titleMarginTop = 0x7f0401b4;

    @AttrRes
    public static final int titleMargins = 0x7f0401b5;

    @AttrRes
    public static final int titleTextAppearance = 0x7f0401b6;

    @AttrRes
    public static final int titleTextColor = 0x7f0401b7;

    @AttrRes
    public static final int titleTextStyle = 0x7f0401b8;

    @AttrRes
    public static final int title_array = 0x7f0401b9;

    @AttrRes
    public static final int title_res = 0x7f0401ba;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0401bb;

    @AttrRes
    public static final int toolbarStyle = 0x7f0401bc;

    @AttrRes
    public static final int top_left_radius = 0x7f0401bd;

    @AttrRes
    public static final int top_right_radius = 0x7f0401be;

    @AttrRes
    public static final int track = 0x7f0401bf;

    @AttrRes
    public static final int trackTint = 0x7f0401c0;

    @AttrRes
    public static final int trackTintMode = 0x7f0401c1;

    @AttrRes
    public static final int type = 0x7f0401c2;

    @AttrRes
    public static final int unSelectedBg = 0x7f0401c3;

    @AttrRes
    public static final int unit_color = 0x7f0401c4;

    @AttrRes
    public static final int unit_name = 0x7f0401c5;

    @AttrRes
    public static final int unit_size = 0x7f0401c6;

    @AttrRes
    public static final int value_color = 0x7f0401c7;

    @AttrRes
    public static final int value_name = 0x7f0401c8;

    @AttrRes
    public static final int value_size = 0x7f0401c9;

    @AttrRes
    public static final int voiceIcon = 0x7f0401ca;

    /**
     * Start of the plain wheel_ attributes at entry 0x01cb; wheel_data here and common_wheel_data
     * (0x7f040094) are different attributes.
     */
    @AttrRes
    public static final int wheel_data = 0x7f0401cb;

    @AttrRes
    public static final int wheel_direction = 0x7f0401cc;

    @AttrRes
    public static final int wheel_item_count = 0x7f0401cd;

    @AttrRes
    public static final int wheel_item_index = 0x7f0401ce;

    @AttrRes
    public static final int wheel_item_same_size = 0x7f0401cf;

    @AttrRes
    public static final int wheel_item_space = 0x7f0401d0;

    @AttrRes
    public static final int wheel_style = 0x7f0401d1;

    @AttrRes
    public static final int wheel_text_color = 0x7f0401d2;

    @AttrRes
    public static final int wheel_text_color_current = 0x7f0401d3;

    @AttrRes
    public static final int wheel_text_size = 0x7f0401d4;

    @AttrRes
    public static final int windowActionBar = 0x7f0401d5;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0401d6;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f0401d7;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f0401d8;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f0401d9;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f0401da;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f0401db;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f0401dc;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f0401dd;

    /**
     * Highest attribute entry declared here, 0x01de = 478.
     */
    @AttrRes
    public static final int windowNoTitle = 0x7f0401de;
  }

  /**
   * Boolean resource ids, type byte 0x05, read with Resources.getBoolean. The five fields take
   * entries 0x0000 to 0x0004 in declaration order.
   */
  public static final class bool {

    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
    @BoolRes
    public static final int abc_allow_stacked_button_bar = 0x7f050001;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
  }

  /**
   * Color resource ids, type byte 0x06, read with ContextCompat.getColor or, for resources that
   * vary by view state, with ContextCompat.getColorStateList. The entries here run from 0x0140 to
   * 0x0146, one per field.
   */
  public static final class color {

    @ColorRes
    public static final int white_30 = 0x7f060140;

    @ColorRes
    public static final int white_40 = 0x7f060141;

    @ColorRes
    public static final int white_50 = 0x7f060142;

    @ColorRes
    public static final int white_60 = 0x7f060143;
    @ColorRes
    public static final int white_70 = 0x7f060144;
    /**
     * white_FFFFFF is entry 0x0145; the hex digits are part of the name, and the color returned
     * comes from the packaged resource, not from the name.
     */
    @ColorRes
    public static final int white_FFFFFF = 0x7f060145;
    @ColorRes
    public static final int white_text_selector = 0x7f060146;
  }

  /**
   * Array resource ids, type byte 0x03. The annotation does not say whether an array holds strings
   * or integers, so the caller must use the matching getter (getStringArray, getIntArray or
   * obtainTypedArray). The 14 fields cover entries 0x0000 to 0x000d once each, but are declared
   * out of value order.
   */
  public static final class array {
    /**
     * number_1_9 (0x0009) and room_number_1_9 (0x000c) are separate arrays, as are number_0_9
     * (0x0008) and the kitchen, living and toilet _0_9 arrays; editing one leaves the others
     * unchanged.
     */
    @ArrayRes
    public static final int number_1_9 = 0x7f030009;

    @ArrayRes
    public static final int number_0_9 = 0x7f030008;

    @ArrayRes
    public static final int half_and_full_day = 0x7f030005;

    @ArrayRes
    public static final int google_colors = 0x7f030004;

    @ArrayRes
    public static final int beyond_common_reason = 0x7f030003;

    @ArrayRes
    public static final int pl_puzzle_style_house = 0x7f03000a;

    @ArrayRes
    public static final int puzzle_style_names = 0x7f03000b;

    @ArrayRes
    public static final int room_number_1_9=0x7f03000c;

    @ArrayRes
    public static final int kitchen_number_0_9=0x7f030006;

    @ArrayRes
    public static final int living_number_0_9=0x7f030007;

    @ArrayRes
    public static final int toilet_number_0_9=0x7f03000d;

    /**
     * The three WheelArray entries hold the lowest values, 0x0000 to 0x0002, ahead of the
     * lower-case names, although they are declared last.
     */
    @ArrayRes
    public static final int WheelArrayConstellation=0x7f030000;

    @ArrayRes
    public static final int WheelArrayDefault=0x7f030001;

    @ArrayRes
    public static final int WheelArrayZodiac=0x7f030002;
  }
}
