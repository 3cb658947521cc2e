package com.cydetec.home;

import android.support.annotation.IdRes;

/**
 * Holds view id constants as static final ints. Each one is a compile-time constant, so Java
 * copies its value into every class that reads it. A change here reaches a caller only after that
 * caller is recompiled; until then the caller keeps looking up the old number.
 */
public final class R2 {
  /**
   * Callers write R2.id.name. Names here are in ASCII order, and each value is one more than the
   * one before, running from 0x7f09012c to 0x7f09025b. Two names sharing a value would make both
   * resolve to the same view.
   */
  public static final class id {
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

    /**
     * The capital L is part of these names. getui_notification_L and getui_notification_l_layout
     * (0x7f090158) are different constants with different values.
     */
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

    /**
     * The double underscore is part of the name. Because of ASCII ordering, '_' (0x5F) sorts after
     * 'L' (0x4C) and before 'b', which puts this entry between the _L_ group and
     * getui_notification_bg.
     */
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

    /**
     * Lowercase l here, unlike the _L group above. Java names are case-sensitive, so the two
     * cannot stand in for each other.
     */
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

    /**
     * home (0x7f090167) and homeAsUp (0x7f090168) are separate ids. Matching on one never matches
     * the other.
     */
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
     * systemstar_1 to systemstar_5 are consecutive, 0x7f090190 to 0x7f090194, with _string next at
     * 0x7f090195. Code that reaches star n as systemstar_1 + (n - 1) depends on that run staying
     * unbroken, and nothing in this class enforces it.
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

    /**
     * These names use number words, so ASCII order gives five, four, one, root, seven, six, three,
     * tv, two. As a result, a value does not follow the number in its name; for example one is
     * 0x7f0901a6 and two is 0x7f0901ac. Walking them in numeric order needs an explicit list.
     */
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

    /**
     * This shows the ASCII ordering with case. 'V' (0x56) sorts before 'a' (0x61), so _VR_item
     * gets 0x7f0901e9 ahead of _area_tv at 0x7f0901ed.
     */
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

    /**
     * house_source_detail_layout_viewpager (0x7f090210) and house_source_detail_viewpager
     * (0x7f090211) differ only by "_layout". They are distinct ids, and using one in place of the
     * other finds a different view or none.
     */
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
     * id_0 to id_5 are consecutive, 0x7f090223 to 0x7f090228. Under the ASCII ordering used here,
     * a name like id_10 would sort between id_1 and id_2 and shift every later value. Index
     * arithmetic from id_0 holds only while the run stays as shown.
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
     * imageBrowser (0x7f09022b) and image_browser (0x7f09022c) differ only in case and underscore
     * but are separate ids. 'B' (0x42) sorting before '_' (0x5F) is what places imageBrowser
     * first.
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
  }
}
