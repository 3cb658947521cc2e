package com.cydetec.home;

import android.support.annotation.IdRes;

/**
 * Holds ID constants in nested classes named by resource kind, and only the id kind appears here.
 * Every field is static final int with a literal initialiser, so each is a compile-time constant.
 * That lets it appear in annotation arguments and switch case labels, which a non-constant field
 * could not. It also means javac copies the value into every class that reads it. A changed value
 * here reaches those classes only after they are recompiled as well, and until then they keep
 * using the old number. The class is final, so it cannot be subclassed to add or shadow IDs.
 */
public final class R2 {
  /**
   * Fields are reached as R2.id.name. Values rise by exactly one per line, in listed order, from
   * 0x7f09025c on the first field to 0x7f0903c0 on the last. 0x7f0903c0 - 0x7f09025c = 0x164 =
   * 356, so the list holds 357 IDs with no gaps. All of them share the upper 16 bits 0x7f09, and
   * only the low 16 bits tell them apart. No two fields hold the same value, so any subset can
   * serve as case labels in one switch. A repeated value would be rejected at compile time as a
   * duplicate case label wherever both names meet in a switch. Reordering, inserting or
   * renumbering must therefore keep every value unique.
   */
  public static final class id {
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
    @IdRes public static final int number_picker = 0x7f0902de;
    /**
     * number_picker_2 is its own constant, one above number_picker. The suffix does not derive its
     * value from number_picker, and each carries its own literal.
     */
    @IdRes public static final int number_picker_2 = 0x7f0902df;
    @IdRes public static final int operate_arrow = 0x7f0902e0;
    @IdRes public static final int operate_hint = 0x7f0902e1;
    @IdRes public static final int operation_layout = 0x7f0902e2;
    /**
     * options1, options2 and options3 happen to be consecutive, 0x7f0902e3 to 0x7f0902e5. Each
     * still carries its own literal, and none is computed from another. Arithmetic such as
     * options1 + 1 yields options2 only while the listed values stay adjacent.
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
     * scrollView and scrollview differ only in letter case. Java treats them as two separate
     * fields with separate values, 0x7f090356 and 0x7f090357. A reference to one never resolves to
     * the other, so switching the case of a name changes which ID is used.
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
    /**
     * seond_mobilephone, statement_mobilephone and third_mobilephone are three distinct fields
     * with distinct values. Code that picks among them by name gets three different IDs.
     */
    @IdRes public static final int seond_mobilephone = 0x7f090369;
    @IdRes public static final int share_cancel_tv = 0x7f09036a;
    @IdRes public static final int share_item_list = 0x7f09036b;
    @IdRes public static final int shortcut = 0x7f09036c;
    @IdRes public static final int showCustom = 0x7f09036d;
    @IdRes public static final int showHome = 0x7f09036e;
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
    @IdRes public static final int third_list = 0x7f0903b7;
    @IdRes public static final int third_mobilephone = 0x7f0903b8;
    /**
     * thrid_list (0x7f0903b9) and third_list (0x7f0903b7) are separate fields two values apart,
     * not aliases. Replacing a reference to one with the other changes the ID passed along.
     */
    @IdRes public static final int thrid_list = 0x7f0903b9;
    @IdRes public static final int time = 0x7f0903ba;
    @IdRes public static final int timepicker = 0x7f0903bb;
    @IdRes public static final int tip_add_house_view = 0x7f0903bc;
    @IdRes public static final int tip_view = 0x7f0903bd;
    @IdRes public static final int title = 0x7f0903be;
    @IdRes public static final int titleDividerNoCustom = 0x7f0903bf;
    @IdRes public static final int title_bar = 0x7f0903c0;
  }
}
