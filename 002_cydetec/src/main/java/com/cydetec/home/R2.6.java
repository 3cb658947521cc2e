package com.cydetec.home;
import android.support.annotation.DrawableRes;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it. A class compiled against an older value
 * keeps that old number until it is recompiled, so editing a value here does not reach
 * already-built callers.
 */
public final class R2 {

    /**
     * Holds only drawable ids. Other resource kinds would belong in sibling nested classes with
     * their own annotations, not here.
     */
    public static final class drawable {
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
        /**
         * Last member of the abc_ group. The next value, 0x7f080053, starts the numbered
         * animaiton_ series.
         */
        @DrawableRes
        public static final int abc_vector_test=0x7f080052;
        /**
         * The animaiton_ series covers suffixes 00000 to 00053: 54 constants with values
         * 0x7f080053 to 0x7f080088 (0x88 - 0x53 = 0x35 = 53, plus one). The name spelling must
         * match exactly wherever these fields are referenced.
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
        /**
         * Final frame of the series, 0x7f080053 + 53 = 0x7f080088. The next value belongs to an
         * unrelated name.
         */
        @DrawableRes
        public static final int animaiton_00053=0x7f080088;
        /**
         * From here the names follow plain alphabetical order again, continuing the same run of
         * consecutive values.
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
        /**
         * The bg_rect_ names embed what look like hex color codes and sizes. These are only
         * identifiers: the field value is an id and carries no color.
         */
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
        /**
         * bg_rent_15_ffff5722 sorts before bg_rent_2_ffff5722 because names are ordered as text,
         * not by the number inside them. The same holds wherever a digit run appears in a name.
         */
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
        /**
         * bg_whilte_corner and bg_white_conner_8 are separate constants with separate values. Code
         * must name each as spelled here, or it will not compile.
         */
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
        /**
         * The customer_ names keep their spelling as given. Any reference must use the identical
         * identifier.
         */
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
        /**
         * Highest value in the class, 0x7f080146. Any entry added after it in this order would
         * take 0x7f080147 to keep the values consecutive.
         */
        @DrawableRes
        public static final int house_corner_green=0x7f080146;
    }
}
