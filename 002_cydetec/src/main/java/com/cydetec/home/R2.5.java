package com.cydetec.home;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Every field below is a static final int with a literal value, so it is a compile-time constant.
 * The compiler copies the number into each class that uses it, rather than reading the field at
 * run time. If a value here is changed, callers built earlier keep the old number until they are
 * recompiled. Being constants, the fields can also serve as switch case labels and annotation
 * arguments, which a non-final field cannot.
 */
public final class R2 {

    /**
     * View ids, sorted by name, with each value exactly one above the one before. The first is
     * 0x7f0903c1 and the last is 0x7f0904dd, which gives 0x11c + 1 = 285 entries. If an entry is
     * added or removed in the middle, every later value has to move with it, or two names will
     * share a number.
     */
    public static final class id {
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
        /**
         * Neighbours differ by one: tv_back is 0x7f0903d8 and the next entry, tv_bar, is
         * 0x7f0903d9. The order is plain character order of the names, with digits and underscores
         * included.
         */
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
        /**
         * The low byte wraps here and carries into the next byte: 0x7f0903ff + 1 = 0x7f090400 for
         * tv_dialog_title. The count goes on without a gap across the carry, so every value in
         * this class still shares the upper bits 0x7f09.
         */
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
        /**
         * tv_prompt1 and tv_prompt2 are separate ids (0x7f09045a and 0x7f09045b). The trailing
         * digit is part of the name, not an index that can be computed.
         */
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
        /**
         * tv_uploadIndex mixes camel case into a snake_case list, but the name must be used
         * exactly as written. It still sorts in character order: tv_uploadIndex (0x7f0904a8) comes
         * before tv_upload_sum (0x7f0904a9), because 'I' sorts before '_'.
         */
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
         * webView (0x7f0904cc) and webview (0x7f0904ce) are two different ids that differ only in
         * letter case. A lookup that ignores case, or a rename that merges them, would point two
         * views at the same number. webView_container sits between them because '_' sorts between
         * 'V' and 'v'.
         */
        @IdRes
        public static final int webView = 0x7f0904cc;
        @IdRes
        public static final int webView_container = 0x7f0904cd;
        /**
         * Lowercase webview, distinct from webView above. Use the one that matches the layout
         * being inflated.
         */
        @IdRes
        public static final int webview = 0x7f0904ce;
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
        /**
         * wrap, wrap_content and wrap_reverse here are only view id names, with consecutive values
         * from 0x7f0904d7 to 0x7f0904d9. They are not the integer constants that layout parameters
         * use, so they must not be passed as sizes.
         */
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
         * Last id entry, 0x7f0904dd. A name that sorts after zhuangxiu_layout would take
         * 0x7f0904de.
         */
        @IdRes
        public static final int zhuangxiu_layout = 0x7f0904dd;
    }

    /**
     * Drawable ids, also sorted by name and consecutive. They run from 0x7f080000 for
     * abc_ab_share_pack_mtrl_alpha to 0x7f080028 for abc_list_divider_mtrl_alpha, which is 0x28 +
     * 1 = 41 entries. Their upper bits, 0x7f08, differ from the 0x7f09 of the id class. That keeps
     * every drawable value different from every id value, so a constant from one class can never
     * equal one from the other.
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
        /**
         * The suffixes 00001 and 00012 are part of the names. Character order puts them after the
         * radio entries and before abc_cab_*, which is why they get 0x7f08000b and 0x7f08000c.
         */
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
        /**
         * The three abc_ic_star_black sizes (16dp, 36dp, 48dp) are consecutive, 0x7f08001f to
         * 0x7f080021. The half-star variants follow as 0x7f080022 to 0x7f080024, because "half"
         * sorts after the digits of the size.
         */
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
        /**
         * The holo_dark and holo_light variants are separate drawables with adjacent values,
         * 0x7f080026 and 0x7f080027. Swapping one for the other changes the referenced image, not
         * just a style flag.
         */
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0x7f080026;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0x7f080027;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0x7f080028;
    }
}
