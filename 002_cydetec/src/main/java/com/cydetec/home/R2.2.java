package com.cydetec.home;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Every field here is a compile-time constant, so javac copies its value into each class that
 * reads it, including annotation arguments and switch labels. If a value changes, every class that
 * refers to it must be recompiled, or it keeps the old number.
 */
public final class R2 {
  /**
   * Android resource ids use the layout 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
   * index. Every value in this class has type byte 0x0a, so none can equal a value in string
   * (0x0e) or id (0x09).
   */
  public static final class integer {
    /**
     * Worked example: 0x7f0a0000 gives package 0x7f, type 0x0a and entry 0. The four values run
     * without gaps from entry 0 to entry 3, in name order.
     */
    public static final @IntegerRes int abc_config_activityDefaultDur=0x7f0a0000;
    public static final @IntegerRes int abc_config_activityShortDur=0x7f0a0001;
    public static final @IntegerRes int cancel_button_image_alpha=0x7f0a0002;
    public static final @IntegerRes int status_bar_notification_info_maxnum=0x7f0a0003;
  }

  public static final class string {
    /**
     * Worked example: 0x7f0e03c6 gives package 0x7f, type 0x0e and entry 0x03c6, which is 966. The
     * 32 fields here use entries 966 to 997 (0x03e5) in name order, each one more than the field
     * before it.
     */
    public static final @StringRes int unit_wan=0x7f0e03c6;
    public static final @StringRes int unit_yuan=0x7f0e03c7;
    public static final @StringRes int unit_yuan_month=0x7f0e03c8;
    public static final @StringRes int unit_yuan_square=0x7f0e03c9;
    public static final @StringRes int unit_yuan_yue=0x7f0e03ca;
    public static final @StringRes int unlimited=0x7f0e03cb;
    /**
     * The value follows from this field's place in sorted order, not from the text it names. Code
     * should look it up by name and never store the raw number or compare it across builds.
     */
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
    /**
     * Numbering is strictly by name, so keys with unrelated meanings sit next to each other. Two
     * adjacent values do not mean the resources are related.
     */
    public static final @StringRes int useful_expression_input_limit=0x7f0e03da;
    public static final @StringRes int user_info=0x7f0e03db;
    public static final @StringRes int username_input_prompt=0x7f0e03dc;
    public static final @StringRes int want_buy=0x7f0e03dd;
    public static final @StringRes int want_rent=0x7f0e03de;
    public static final @StringRes int wechat=0x7f0e03df;
    public static final @StringRes int wechat_circle=0x7f0e03e0;
    public static final @StringRes int weibo=0x7f0e03e1;
    public static final @StringRes int weibo_share_unsupported=0x7f0e03e2;
    public static final @StringRes int willing_type=0x7f0e03e3;
    public static final @StringRes int write_remark=0x7f0e03e4;
    public static final @StringRes int yes=0x7f0e03e5;
  }

  public static final class id {
    /**
     * Entries start at 0 and follow byte-wise (ASCII) name order. Uppercase letters sort before
     * lowercase ones, so the capitalised names come first.
     */
    public static final @IdRes int Center=0x7f090000;
    public static final @IdRes int Center_Bottom=0x7f090001;
    public static final @IdRes int Center_Top=0x7f090002;
    /**
     * FILL and STROKE are separate ids with their own entries. They are not drawing-style
     * constants, even though they look like enum names.
     */
    public static final @IdRes int FILL=0x7f090003;
    public static final @IdRes int Gone=0x7f090004;
    public static final @IdRes int Left_Bottom=0x7f090005;
    public static final @IdRes int Left_Top=0x7f090006;
    public static final @IdRes int Right_Bottom=0x7f090007;
    public static final @IdRes int Right_Top=0x7f090008;
    public static final @IdRes int STROKE=0x7f090009;
    public static final @IdRes int Visible=0x7f09000a;
    /**
     * action0 comes right after Visible because 'V' (0x56) sorts before 'a' (0x61). Sorting by
     * character code, not by dictionary order, decides where each id falls.
     */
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
    /**
     * add, all, always and auto are plain view ids even though they read like flag words. Each has
     * its own value, and no bits are combined.
     */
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
     * btnCancel and btnSubmit come before btn_add_complete because 'C' and 'S' sort before '_'
     * (0x5f). Names that differ only in camel case versus underscores end up far apart.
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
    /**
     * The business_configuration_layout_* ids form one block only because they share a prefix. The
     * order inside the block comes from the rest of each name, not from where the views sit in a
     * layout.
     */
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
     * Names are case-sensitive. center (entry 0x00a8) and Center on the first line of this class
     * (entry 0) are different ids, and each view must use the one its layout declares.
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
    /**
     * The trailing digit is part of the name. This field is still just the next entry in order and
     * is not an index into anything.
     */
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
     * decode, decode_failed and decode_succeeded are ordinary ids with neighbouring entries. They
     * are not ordered states, so code must not rely on comparing them numerically.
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
    /**
     * This is the last field, at entry 0x012b (299). Entries 0 through 299 give the 300 ids in
     * this class, with no gaps or repeats.
     */
    public static final @IdRes int gallery_folder_item_thumb_iv=0x7f09012b;
  }
}
