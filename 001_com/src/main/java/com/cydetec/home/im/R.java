package com.cydetec.home.im;

public final class R {
    public static final class anim {
        public static final int activity_close_enter = 2130771968;
        public static final int activity_close_exit = 2130771969;
        public static final int activity_open_enter = 2130771970;
        public static final int activity_open_exit = 2130771971;
        public static final int fade_in = 2130771972;
        public static final int fade_out = 2130771973;
        public static final int push_bottom_in = 2130771974;
        public static final int push_bottom_out = 2130771975;
        public static final int rotate_arror = 2130771976;
        public static final int slide_in_bottom = 2130771977;
        public static final int slide_in_from_bottom = 2130771978;
        public static final int slide_in_from_top = 2130771979;
        public static final int slide_out_bottom = 2130771980;
        public static final int slide_out_to_bottom = 2130771981;
        public static final int slide_out_to_top = 2130771982;
    }

    public static final class array {
        public static final int WheelArrayConstellation = 2130837504;
        public static final int WheelArrayDefault = 2130837505;
        public static final int WheelArrayZodiac = 2130837506;
        public static final int google_colors = 2130837507;
    }

    public static final class attr {
        public static final int autoSize = 2130903040;
        /* 左下角圆角角度 */
        public static final int bottom_left_radius = 2130903041;
        /* 右下角圆角角度 */
        public static final int bottom_right_radius = 2130903042;
        public static final int chatui_aspect_ratio = 2130903043;
        public static final int chatui_dominant_measurement = 2130903044;
        public static final int chatui_left_bottom_angle = 2130903045;
        public static final int chatui_left_top_angle = 2130903046;
        public static final int chatui_right_bottom_angle = 2130903047;
        public static final int chatui_right_top_angle = 2130903048;
        public static final int common_bold = 2130903049;
        /* 点击是否可用 */
        public static final int common_click_enable = 2130903050;
        public static final int common_corner_radius = 2130903051;
        public static final int common_cs_bottom_divider_color = 2130903052;
        public static final int common_cs_bottom_divider_left_margin = 2130903053;
        public static final int common_cs_bottom_divider_right_margin = 2130903054;
        public static final int common_cs_bottom_divider_top_margin = 2130903055;
        /* 是否显示 */
        public static final int common_cs_bottom_divider_visible = 2130903056;
        public static final int common_cs_item_height = 2130903057;
        public static final int common_cs_left_img_drawable = 2130903058;
        public static final int common_cs_left_img_visible = 2130903059;
        public static final int common_cs_main_title = 2130903060;
        public static final int common_cs_main_title_color = 2130903061;
        public static final int common_cs_main_title_drawable = 2130903062;
        public static final int common_cs_main_title_maxline = 2130903063;
        public static final int common_cs_right_img_drawable = 2130903064;
        public static final int common_cs_right_img_visible = 2130903065;
        public static final int common_cs_right_text = 2130903066;
        public static final int common_custom_lineextra = 2130903067;
        public static final int common_dash_gap = 2130903068;
        public static final int common_dash_width = 2130903069;
        public static final int common_dashline_color = 2130903070;
        public static final int common_empty_pan_center_image = 2130903071;
        public static final int common_empty_pan_style = 2130903072;
        public static final int common_empty_pan_sub_title = 2130903073;
        public static final int common_emptypan_main_title = 2130903074;
        public static final int common_indicator_gravity = 2130903075;
        public static final int common_indicator_visibility = 2130903076;
        public static final int common_isInfinite = 2130903077;
        public static final int common_isSecondary_full = 2130903078;
        public static final int common_is_bold = 2130903079;
        public static final int common_is_fill = 2130903080;
        public static final int common_isauto_scroll = 2130903081;
        public static final int common_num = 2130903082;
        public static final int common_progress_color = 2130903083;
        public static final int common_rating_background = 2130903084;
        public static final int common_rating_height = 2130903085;
        public static final int common_rating_width = 2130903086;
        public static final int common_real_maxEms = 2130903087;
        public static final int common_scroll_interval = 2130903088;
        public static final int common_secondaryProgress_color = 2130903089;
        public static final int common_space = 2130903090;
        public static final int common_stroke_alpha = 2130903091;
        public static final int common_stroke_color = 2130903092;
        public static final int common_stroke_width = 2130903093;
        public static final int common_tb_back_icon = 2130903094;
        public static final int common_tb_background = 2130903095;
        public static final int common_tb_checked_bg_color = 2130903096;
        public static final int common_tb_checked_text_color = 2130903097;
        public static final int common_tb_color = 2130903098;
        public static final int common_tb_divider_visible = 2130903099;
        public static final int common_tb_left_title = 2130903100;
        public static final int common_tb_middle_title = 2130903101;
        public static final int common_tb_right_title = 2130903102;
        public static final int common_tb_round_radius = 2130903103;
        public static final int common_tb_stroke_color = 2130903104;
        public static final int common_tb_title = 2130903105;
        public static final int common_tb_unchecked_bg_color = 2130903106;
        public static final int common_tb_unchecked_text_color = 2130903107;
        public static final int common_wheel_data = 2130903108;
        public static final int common_wheel_direction = 2130903109;
        public static final int common_wheel_item_count = 2130903110;
        public static final int common_wheel_item_index = 2130903111;
        public static final int common_wheel_item_same_size = 2130903112;
        public static final int common_wheel_item_space = 2130903113;
        public static final int common_wheel_style = 2130903114;
        public static final int common_wheel_text_color = 2130903115;
        public static final int common_wheel_text_color_current = 2130903116;
        public static final int common_wheel_text_size = 2130903117;
        public static final int corner_color = 2130903118;
        public static final int fromDegree = 2130903119;
        public static final int header_refresh_color = 2130903120;
        public static final int header_refresh_size = 2130903121;
        public static final int header_title = 2130903122;
        public static final int header_title_color = 2130903123;
        public static final int header_title_size = 2130903124;
        public static final int isClockwise = 2130903125;
        public static final int max = 2130903126;
        public static final int ptr_content = 2130903127;
        public static final int ptr_duration_to_close = 2130903128;
        public static final int ptr_duration_to_close_header = 2130903129;
        public static final int ptr_header = 2130903130;
        public static final int ptr_keep_header_when_refresh = 2130903131;
        public static final int ptr_pull_to_fresh = 2130903132;
        public static final int ptr_ratio_of_header_height_to_refresh = 2130903133;
        public static final int ptr_resistance = 2130903134;
        public static final int ptr_rotate_ani_time = 2130903135;
        public static final int qrcv_animTime = 2130903136;
        public static final int qrcv_barcodeRectHeight = 2130903137;
        public static final int qrcv_borderColor = 2130903138;
        public static final int qrcv_borderSize = 2130903139;
        public static final int qrcv_cornerColor = 2130903140;
        public static final int qrcv_cornerLength = 2130903141;
        public static final int qrcv_cornerSize = 2130903142;
        public static final int qrcv_customScanCornerDrawable = 2130903143;
        public static final int qrcv_customScanLineDrawable = 2130903144;
        public static final int qrcv_isCenterVertical = 2130903145;
        public static final int qrcv_isOnlyDecodeScanBoxArea = 2130903146;
        public static final int qrcv_isScanLineReverse = 2130903147;
        public static final int qrcv_isShowDefaultScanLineDrawable = 2130903148;
        public static final int qrcv_isShowTipBackground = 2130903149;
        public static final int qrcv_isShowTipTextAsSingleLine = 2130903150;
        public static final int qrcv_isTipTextBelowRect = 2130903151;
        public static final int qrcv_maskColor = 2130903152;
        public static final int qrcv_qrCodeTipText = 2130903153;
        public static final int qrcv_rectWidth = 2130903154;
        public static final int qrcv_scanLineColor = 2130903155;
        public static final int qrcv_scanLineMargin = 2130903156;
        public static final int qrcv_scanLineSize = 2130903157;
        public static final int qrcv_tipBackgroundColor = 2130903158;
        public static final int qrcv_tipTextColor = 2130903159;
        public static final int qrcv_tipTextMargin = 2130903160;
        public static final int qrcv_tipTextSize = 2130903161;
        public static final int qrcv_toolbarHeight = 2130903162;
        public static final int qrcv_topOffset = 2130903163;
        public static final int roundColor = 2130903164;
        public static final int roundProgressColor = 2130903165;
        public static final int roundWidth = 2130903166;
        public static final int style = 2130903167;
        public static final int textColor = 2130903168;
        public static final int textIsDisplayable = 2130903169;
        public static final int textSize = 2130903170;
        public static final int text_left = 2130903171;
        public static final int text_middle = 2130903172;
        public static final int text_right = 2130903173;
        /* 左上角圆角角度 */
        public static final int top_left_radius = 2130903174;
        /* 右上角圆角角度 */
        public static final int top_right_radius = 2130903175;
    }

    public static final class color {
        public static final int ColorButtonDisable = 2130968576;
        public static final int ColorButtonPressed = 2130968577;
        public static final int ColorButtonRelease = 2130968578;
        public static final int bg_picture_preview = 2130968579;
        public static final int bg_title = 2130968580;
        public static final int black_333333 = 2130968581;
        public static final int black_394043 = 2130968582;
        public static final int btn_green_pressed = 2130968583;
        public static final int chatui_background = 2130968584;
        public static final int chatui_bg_picture_preview = 2130968585;
        public static final int chatui_black_394043 = 2130968586;
        public static final int chatui_chat_divider = 2130968587;
        public static final int chatui_chat_emoticon_panel_bg = 2130968588;
        public static final int chatui_chat_group_detail_settings_leave_group_btn_bg_color = 2130968589;
        public static final int chatui_chat_image_loading_bg = 2130968590;
        public static final int chatui_chat_input_disabled_mask = 2130968591;
        public static final int chatui_chat_input_hint = 2130968592;
        public static final int chatui_chat_msg_text_color = 2130968593;
        public static final int chatui_chat_notice_bg = 2130968594;
        public static final int chatui_chat_top_bar_bg = 2130968595;
        public static final int chatui_color_9297a6 = 2130968596;
        public static final int chatui_contacts_search_result_highlight = 2130968597;
        public static final int chatui_divider_FFE4E6F0 = 2130968598;
        public static final int chatui_green_03BF6D = 2130968599;
        public static final int chatui_green_text_selector = 2130968600;
        public static final int chatui_grey_9C9FA1 = 2130968601;
        public static final int chatui_half_trans_99000000 = 2130968602;
        public static final int chatui_light_black_666666 = 2130968603;
        public static final int chatui_link_text_color_green = 2130968604;
        public static final int chatui_link_text_color_yellow = 2130968605;
        public static final int chatui_override_create_group_create_btn_disabled_state_text_color = 2130968606;
        public static final int chatui_override_title_bar_bg = 2130968607;
        public static final int chatui_override_title_bar_bottom_divider_color = 2130968608;
        public static final int chatui_override_title_bar_title_text_color = 2130968609;
        public static final int chatui_pressed_384A4E59 = 2130968610;
        public static final int chatui_read_status_text_color = 2130968611;
        public static final int chatui_red_FF7326 = 2130968612;
        public static final int chatui_red_text = 2130968613;
        public static final int chatui_title_bar_btn_text_selector = 2130968614;
        public static final int chatui_total_search_title_bg = 2130968615;
        public static final int color_222222 = 2130968616;
        public static final int color_243238 = 2130968617;
        public static final int color_2D2D23 = 2130968618;
        public static final int color_2D2D2D = 2130968619;
        public static final int color_2e313c = 2130968620;
        public static final int color_33be85 = 2130968621;
        public static final int color_394043 = 2130968622;
        public static final int color_39ac6a = 2130968623;
        public static final int color_41bc6a = 2130968624;
        public static final int color_6b7072 = 2130968625;
        public static final int color_77000000 = 2130968626;
        public static final int color_80ffffff = 2130968627;
        public static final int color_9297A6 = 2130968628;
        public static final int color_E5E5E5 = 2130968629;
        public static final int color_F9F9F9 = 2130968630;
        public static final int color_FF5722 = 2130968631;
        public static final int color_aa000000 = 2130968632;
        public static final int color_aaaaaa = 2130968633;
        public static final int color_b2d3d3d3 = 2130968634;
        public static final int color_b2ffffff = 2130968635;
        public static final int color_cccccc = 2130968636;
        public static final int color_cdcfd0 = 2130968637;
        public static final int color_e5e5e5 = 2130968638;
        public static final int color_f2f2f2 = 2130968639;
        public static final int color_f5f5f5 = 2130968640;
        public static final int color_f9f9f9 = 2130968641;
        public static final int common_titlebar_background = 2130968642;
        public static final int gray_text = 2130968643;
        public static final int green_00ae66 = 2130968644;
        public static final int green_66 = 2130968645;
        public static final int line_login = 2130968646;
        public static final int list_divider = 2130968647;
        public static final int new_deep_black = 2130968648;
        public static final int new_global_black = 2130968649;
        public static final int new_green = 2130968650;
        public static final int new_light_black = 2130968651;
        public static final int new_light_green = 2130968652;
        public static final int new_mid_black = 2130968653;
        public static final int scan_box_mask = 2130968654;
        public static final int subtransparent = 2130968655;
        public static final int tips_background = 2130968656;
        public static final int white = 2130968657;
        public static final int white_FFFFFF = 2130968658;
    }

    public static final class dimen {
        public static final int WheelItemSpace = 2131034112;
        public static final int WheelLabelTextSize = 2131034113;
        public static final int WheelPadding = 2131034114;
        public static final int WheelTextSize = 2131034115;
        public static final int chatui_52dp = 2131034116;
        public static final int chatui_activity_horizontal_margin = 2131034117;
        public static final int chatui_activity_vertical_margin = 2131034118;
        public static final int chatui_chat_avatar_size = 2131034119;
        public static final int chatui_chat_group_detail_page_padding = 2131034120;
        public static final int chatui_chat_img_height = 2131034121;
        public static final int chatui_chat_img_max_width = 2131034122;
        public static final int chatui_chat_img_min_width = 2131034123;
        public static final int chatui_chat_msg_card_corner_radius = 2131034124;
        public static final int chatui_chat_msg_time_bar_height = 2131034125;
        public static final int chatui_chat_url_card_cover_image_width = 2131034126;
        public static final int chatui_contacts_list_avatar_size = 2131034127;
        public static final int chatui_conv_avatar_size = 2131034128;
        public static final int chatui_dimen_40dp = 2131034129;
        public static final int chatui_dimen_45dp = 2131034130;
        public static final int chatui_dimen_64dp = 2131034131;
        public static final int chatui_group_create_selected_avatar_size = 2131034132;
        public static final int chatui_group_name_card_content_height = 2131034133;
        public static final int chatui_group_name_card_qr_code_width = 2131034134;
        public static final int chatui_margin_58dp = 2131034135;
        public static final int chatui_override_title_bar_bottom_divider_height = 2131034136;
        public static final int chatui_padding_60 = 2131034137;
        public static final int chatui_read_status_right_padding = 2131034138;
        public static final int chatui_textsize_15sp = 2131034139;
        public static final int dimen_10dp = 2131034140;
        public static final int dimen_11dp = 2131034141;
        public static final int dimen_12dp = 2131034142;
        public static final int dimen_13dp = 2131034143;
        public static final int dimen_14dp = 2131034144;
        public static final int dimen_15dp = 2131034145;
        public static final int dimen_16dp = 2131034146;
        public static final int dimen_17dp = 2131034147;
        public static final int dimen_18dp = 2131034148;
        public static final int dimen_19dp = 2131034149;
        public static final int dimen_1dp = 2131034150;
        public static final int dimen_200dp = 2131034151;
        public static final int dimen_20dp = 2131034152;
        public static final int dimen_21dp = 2131034153;
        public static final int dimen_22dp = 2131034154;
        public static final int dimen_23dp = 2131034155;
        public static final int dimen_24dp = 2131034156;
        public static final int dimen_25dp = 2131034157;
        public static final int dimen_26dp = 2131034158;
        public static final int dimen_27dp = 2131034159;
        public static final int dimen_28dp = 2131034160;
        public static final int dimen_29dp = 2131034161;
        public static final int dimen_2dp = 2131034162;
        public static final int dimen_30dp = 2131034163;
        public static final int dimen_31dp = 2131034164;
        public static final int dimen_32dp = 2131034165;
        public static final int dimen_34dp = 2131034166;
        public static final int dimen_3dp = 2131034167;
        public static final int dimen_47dp = 2131034168;
        public static final int dimen_48dp = 2131034169;
        public static final int dimen_4dp = 2131034170;
        public static final int dimen_50dp = 2131034171;
        public static final int dimen_56dp = 2131034172;
        public static final int dimen_5dp = 2131034173;
        public static final int dimen_61dp = 2131034174;
        public static final int dimen_6dp = 2131034175;
        public static final int dimen_7dp = 2131034176;
        public static final int dimen_80dp = 2131034177;
        public static final int dimen_8dp = 2131034178;
        public static final int dimen_9dp = 2131034179;
        public static final int divider_width = 2131034180;
        public static final int margin_1 = 2131034181;
        public static final int margin_10 = 2131034182;
        public static final int margin_11 = 2131034183;
        public static final int margin_12 = 2131034184;
        public static final int margin_13 = 2131034185;
        public static final int margin_14 = 2131034186;
        public static final int margin_15 = 2131034187;
        public static final int margin_2 = 2131034188;
        public static final int margin_20 = 2131034189;
        public static final int margin_24 = 2131034190;
        public static final int margin_3 = 2131034191;
        public static final int margin_36 = 2131034192;
        public static final int margin_4 = 2131034193;
        public static final int margin_42 = 2131034194;
        public static final int margin_48 = 2131034195;
        public static final int margin_5 = 2131034196;
        public static final int margin_56 = 2131034197;
        public static final int margin_6 = 2131034198;
        public static final int margin_7 = 2131034199;
        public static final int margin_7_5 = 2131034200;
        public static final int margin_8 = 2131034201;
        public static final int margin_9 = 2131034202;
        public static final int padding_1 = 2131034203;
        public static final int padding_10 = 2131034204;
        public static final int padding_12 = 2131034205;
        public static final int padding_13 = 2131034206;
        public static final int padding_14 = 2131034207;
        public static final int padding_15 = 2131034208;
        public static final int padding_16 = 2131034209;
        public static final int padding_2 = 2131034210;
        public static final int padding_20 = 2131034211;
        public static final int padding_3 = 2131034212;
        public static final int padding_4 = 2131034213;
        public static final int padding_48 = 2131034214;
        public static final int padding_4_5 = 2131034215;
        public static final int padding_5 = 2131034216;
        public static final int padding_7 = 2131034217;
        public static final int padding_7_5 = 2131034218;
        public static final int padding_8 = 2131034219;
        public static final int textsize_10 = 2131034220;
        public static final int textsize_11 = 2131034221;
        public static final int textsize_12 = 2131034222;
        public static final int textsize_13 = 2131034223;
        public static final int textsize_14 = 2131034224;
        public static final int textsize_16 = 2131034225;
        public static final int textsize_18 = 2131034226;
        public static final int textsize_19 = 2131034227;
        public static final int textsize_20 = 2131034228;
        public static final int textsize_22 = 2131034229;
        public static final int textsize_24 = 2131034230;
        public static final int title_height = 2131034231;
    }

    public static final class drawable {
        public static final int bg_btn = 2131099648;
        public static final int bg_gallery_preview = 2131099649;
        public static final int btn_gallery_menu = 2131099650;
        public static final int chatui_at_someone_delete_icon = 2131099651;
        public static final int chatui_bg_account_menu_loading = 2131099652;
        public static final int chatui_bg_account_menu_pop = 2131099653;
        public static final int chatui_bg_chat_album_number = 2131099654;
        public static final int chatui_bg_chat_fast_read_position = 2131099655;
        public static final int chatui_bg_save_gallery_im = 2131099656;
        public static final int chatui_card_default_image_long = 2131099657;
        public static final int chatui_card_default_image_square = 2131099658;
        public static final int chatui_card_file_default_image = 2131099659;
        public static final int chatui_card_file_excel_image = 2131099660;
        public static final int chatui_card_file_pdf_image = 2131099661;
        public static final int chatui_card_file_ppt_image = 2131099662;
        public static final int chatui_card_file_rtf_image = 2131099663;
        public static final int chatui_card_file_txt_image = 2131099664;
        public static final int chatui_card_file_word_image = 2131099665;
        public static final int chatui_card_file_zip_image = 2131099666;
        public static final int chatui_chat_account_menu_divider = 2131099667;
        public static final int chatui_chat_broken_image = 2131099668;
        public static final int chatui_chat_btn_back_normal = 2131099669;
        public static final int chatui_chat_conv_list_avatar_red_point = 2131099670;
        public static final int chatui_chat_conv_list_do_not_disturb = 2131099671;
        public static final int chatui_chat_conv_list_do_not_disturb_drawable = 2131099672;
        public static final int chatui_chat_conv_list_red_point_bg = 2131099673;
        public static final int chatui_chat_detail_account_enter = 2131099674;
        public static final int chatui_chat_emoticon_loading_placeholder = 2131099675;
        public static final int chatui_chat_emoticon_preview_round_bg = 2131099676;
        public static final int chatui_chat_fast_read_double_arrar = 2131099677;
        public static final int chatui_chat_group_detail_name_card = 2131099678;
        public static final int chatui_chat_group_detail_right_arrow = 2131099679;
        public static final int chatui_chat_group_detail_setting_item_divider = 2131099680;
        public static final int chatui_chat_group_detail_settings_add_memeber_btn = 2131099681;
        public static final int chatui_chat_group_detail_settings_check_box_checked = 2131099682;
        public static final int chatui_chat_group_detail_settings_check_box_normal = 2131099683;
        public static final int chatui_chat_group_detail_settings_check_box_selector = 2131099684;
        public static final int chatui_chat_group_detail_settings_leave_group_btn_bg = 2131099685;
        public static final int chatui_chat_group_detail_settings_remove_memeber_btn = 2131099686;
        public static final int chatui_chat_image_loading_placeholder = 2131099687;
        public static final int chatui_chat_image_set_count_round_bg = 2131099688;
        public static final int chatui_chat_img_loading_circle = 2131099689;
        public static final int chatui_chat_item_bg_chat_datetime_send_status = 2131099690;
        public static final int chatui_chat_item_bg_chat_notice_round_corner = 2131099691;
        public static final int chatui_chat_item_bg_left = 2131099692;
        public static final int chatui_chat_item_bg_new_rich_text_menu_btn = 2131099693;
        public static final int chatui_chat_item_bg_right = 2131099694;
        public static final int chatui_chat_item_bg_right_white = 2131099695;
        public static final int chatui_chat_item_bg_round_corner = 2131099696;
        public static final int chatui_chat_item_round_bg = 2131099697;
        public static final int chatui_chat_loading_circle = 2131099698;
        public static final int chatui_chat_official_account_read_more = 2131099699;
        public static final int chatui_chat_schedule_card_icon = 2131099700;
        public static final int chatui_chat_send_btn_bg = 2131099701;
        public static final int chatui_chat_user_detail_icon = 2131099702;
        public static final int chatui_contacts_call_phone = 2131099703;
        public static final int chatui_contacts_list_arrow_down = 2131099704;
        public static final int chatui_contacts_list_arrow_right = 2131099705;
        public static final int chatui_contacts_list_child_divider = 2131099706;
        public static final int chatui_contacts_list_group_divider = 2131099707;
        public static final int chatui_contacts_my_org = 2131099708;
        public static final int chatui_contacts_search_box_bg = 2131099709;
        public static final int chatui_contacts_search_input_cursor_drawable = 2131099710;
        public static final int chatui_contacts_search_input_vertical_divider_bg = 2131099711;
        public static final int chatui_contacts_search_result_list_label_right_arrow = 2131099712;
        public static final int chatui_contacts_send_msg = 2131099713;
        public static final int chatui_default_image = 2131099714;
        public static final int chatui_function_send_image = 2131099715;
        public static final int chatui_function_take_picture = 2131099716;
        public static final int chatui_group_change_title_delete_icon = 2131099717;
        public static final int chatui_group_create_contacts_list_child_divider = 2131099718;
        public static final int chatui_group_create_contacts_search_result_list_divider = 2131099719;
        public static final int chatui_group_create_multi_select_bg_selector = 2131099720;
        public static final int chatui_group_create_multi_select_disabled = 2131099721;
        public static final int chatui_group_create_multi_select_selected = 2131099722;
        public static final int chatui_group_create_multi_select_unselected = 2131099723;
        public static final int chatui_group_create_search_icon = 2131099724;
        public static final int chatui_group_name_card_replay_btn_bg = 2131099725;
        public static final int chatui_group_name_card_save_btn_bg = 2131099726;
        public static final int chatui_ic_account_loading = 2131099727;
        public static final int chatui_ic_account_more_menu = 2131099728;
        public static final int chatui_ic_account_show_input = 2131099729;
        public static final int chatui_ic_account_show_menu = 2131099730;
        public static final int chatui_ic_chat_emoticon = 2131099731;
        public static final int chatui_ic_image_set = 2131099732;
        public static final int chatui_ic_msg_status_abnormal_big = 2131099733;
        public static final int chatui_ic_msg_status_abnormal_small = 2131099734;
        public static final int chatui_ic_msg_status_sending = 2131099735;
        public static final int chatui_icon_arrow_down = 2131099736;
        public static final int chatui_icon_chat_album_selected = 2131099737;
        public static final int chatui_icon_chat_album_unselected = 2131099738;
        public static final int chatui_icon_gridview_picture_normal = 2131099739;
        public static final int chatui_image_default_subscribtion_avatar = 2131099740;
        public static final int chatui_image_group_name_card_qr_placeholder = 2131099741;
        public static final int chatui_img_default_account_avatar = 2131099742;
        public static final int chatui_img_default_avatar = 2131099743;
        public static final int chatui_list_org_name_bg = 2131099744;
        public static final int chatui_more_function_close = 2131099745;
        public static final int chatui_more_function_expand = 2131099746;
        public static final int chatui_more_members_delete_icon = 2131099747;
        public static final int chatui_more_members_search_icon = 2131099748;
        public static final int chatui_override_chat_btn_back_normal = 2131099749;
        public static final int chatui_override_chat_group_detail_icon = 2131099750;
        public static final int chatui_pageview_pointer_normal = 2131099751;
        public static final int chatui_pageview_pointer_pressed = 2131099752;
        public static final int chatui_rich_text_link_color = 2131099753;
        public static final int chatui_total_search_delete_icon = 2131099754;
        public static final int common_bg_alert_content = 2131099755;
        public static final int common_bg_dialog_cancel = 2131099756;
        public static final int common_bg_dialog_item_bottom = 2131099757;
        public static final int common_bg_dialog_sure = 2131099758;
        public static final int common_bg_loading_dialog = 2131099759;
        public static final int common_btn_dialig_cancel_selector = 2131099760;
        public static final int common_btn_dialig_sure_selector = 2131099761;
        public static final int common_dialog_item_bottom_selector = 2131099762;
        public static final int common_icon_alert_prompt = 2131099763;
        public static final int common_item_selector = 2131099764;
        public static final int common_ui_bg_album_number = 2131099765;
        public static final int common_ui_green_text_selector = 2131099766;
        public static final int common_ui_icon_album_selected = 2131099767;
        public static final int common_ui_icon_album_unselected = 2131099768;
        public static final int common_ui_icon_arrow_down = 2131099769;
        public static final int common_ui_icon_arrow_left = 2131099770;
        public static final int common_ui_icon_arrow_right = 2131099771;
        public static final int common_ui_icon_gridview_picture_normal = 2131099772;
        public static final int common_ui_icon_refresh_arrow = 2131099773;
        public static final int common_ui_item_selector = 2131099774;
        public static final int empty_style1 = 2131099775;
        public static final int empty_style2 = 2131099776;
        public static final int empty_style3 = 2131099777;
        public static final int empty_style4 = 2131099778;
        public static final int empty_style5 = 2131099779;
        public static final int empty_style6 = 2131099780;
        public static final int empty_style7 = 2131099781;
        public static final int global_cursor = 2131099782;
        public static final int icon_alert_prompt = 2131099783;
        public static final int icon_back_normal = 2131099784;
        public static final int icon_chat_user_detail = 2131099785;
        public static final int icon_gridview_picture_placeholder = 2131099786;
        public static final int icon_no_data = 2131099787;
        public static final int icon_paixu = 2131099788;
        public static final int icon_paixu_up = 2131099789;
        public static final int icon_refresh_arrow = 2131099790;
        public static final int icon_refresh_progress = 2131099791;
        public static final int img_no_data = 2131099792;
        public static final int img_no_net = 2131099793;
        public static final int img_not_net = 2131099794;
        public static final int lib_bg_btn_gray = 2131099795;
        public static final int lib_bg_loading_dialog = 2131099796;
        public static final int lib_default_ptr_rotate = 2131099797;
        public static final int lib_indicator_arrow = 2131099798;
        public static final int lib_indicator_bg_bottom = 2131099799;
        public static final int lib_indicator_bg_top = 2131099800;
        public static final int lib_qrcode_line = 2131099801;
        public static final int lib_tab_checkbox_left_bg = 2131099802;
        public static final int lib_tab_checkbox_left_checked_bg = 2131099803;
        public static final int lib_tab_checkbox_middle_bg = 2131099804;
        public static final int lib_tab_checkbox_middle_checked_bg = 2131099805;
        public static final int lib_tab_checkbox_right_bg = 2131099806;
        public static final int lib_tab_checkbox_right_checked_bg = 2131099807;
        public static final int pageview_pointer_normal = 2131099808;
        public static final int pageview_pointer_pressed = 2131099809;
        public static final int ptr_rotate_arrow = 2131099810;
        public static final int refresh = 2131099811;
        public static final int scrollbar = 2131099812;
        public static final int title_back_black = 2131099813;
        public static final int title_item_selector = 2131099814;
        public static final int transparent_background = 2131099815;
        public static final int transparent_bg = 2131099816;
    }

    public static final class id {
        public static final int Center = 2131165184;
        public static final int Center_Bottom = 2131165185;
        public static final int Center_Top = 2131165186;
        public static final int FILL = 2131165187;
        public static final int Gone = 2131165188;
        public static final int Left_Bottom = 2131165189;
        public static final int Left_Top = 2131165190;
        public static final int Right_Bottom = 2131165191;
        public static final int Right_Top = 2131165192;
        public static final int STROKE = 2131165193;
        public static final int Visible = 2131165194;
        public static final int activity_chat_main = 2131165195;
        public static final int app_contacts_main_fragment = 2131165196;
        public static final int app_create_group_conv_fragment_container = 2131165197;
        public static final int auto = 2131165198;
        public static final int base_dialog = 2131165199;
        public static final int base_title_action_back = 2131165200;
        public static final int base_title_action_bar = 2131165201;
        public static final int base_title_action_bar_container = 2131165202;
        public static final int base_title_bottom_divider = 2131165203;
        public static final int base_title_center_container = 2131165204;
        public static final int base_title_center_title = 2131165205;
        public static final int base_title_left_container = 2131165206;
        public static final int base_title_right_container = 2131165207;
        public static final int base_title_right_image_btn = 2131165208;
        public static final int base_title_right_text_btn = 2131165209;
        public static final int btn_back = 2131165210;
        public static final int btn_cancel = 2131165211;
        public static final int btn_chat_emoticon = 2131165212;
        public static final int btn_chat_more_function = 2131165213;
        public static final int btn_chat_send = 2131165214;
        public static final int btn_chat_show_input = 2131165215;
        public static final int btn_chat_show_menu = 2131165216;
        public static final int btn_chat_show_menu_divider = 2131165217;
        public static final int btn_chat_top_bar_read_more = 2131165218;
        public static final int btn_confirm = 2131165219;
        public static final int btn_menu = 2131165220;
        public static final int btn_select = 2131165221;
        public static final int btn_sure = 2131165222;
        public static final int cb_select = 2131165223;
        public static final int chat_detail_layout_stub = 2131165224;
        public static final int chat_fragment_top_bar_lv = 2131165225;
        public static final int chat_item_detail_container = 2131165226;
        public static final int chat_item_detail_gif_iv = 2131165227;
        public static final int chat_item_rich_text_content = 2131165228;
        public static final int chat_item_rich_text_divider = 2131165229;
        public static final int chat_item_rich_text_menu_layout = 2131165230;
        public static final int chat_list_view = 2131165231;
        public static final int chat_pull_to_refresh_layout = 2131165232;
        public static final int chat_search_history_conv_name = 2131165233;
        public static final int chatui_account_avatar_iv = 2131165234;
        public static final int chatui_account_department_tv = 2131165235;
        public static final int chatui_account_function_des_tv = 2131165236;
        public static final int chatui_account_loading_iv = 2131165237;
        public static final int chatui_account_loading_ll = 2131165238;
        public static final int chatui_account_name_tv = 2131165239;
        public static final int chatui_at_someone_search_delete_icon = 2131165240;
        public static final int chatui_at_someone_search_hint_tv = 2131165241;
        public static final int chatui_at_someone_search_icon = 2131165242;
        public static final int chatui_at_someone_search_layout = 2131165243;
        public static final int chatui_at_someont_search_input_et = 2131165244;
        public static final int chatui_bottom_extended_layout_container = 2131165245;
        public static final int chatui_btn_contacts_search_contacts = 2131165246;
        public static final int chatui_btn_search_back = 2131165247;
        public static final int chatui_btn_total_search_cancel = 2131165248;
        public static final int chatui_chat_content_container = 2131165249;
        public static final int chatui_chat_conv_list_empty_placeholder = 2131165250;
        public static final int chatui_chat_detail_btn_collapse_account = 2131165251;
        public static final int chatui_chat_detail_btn_do_not_disturb = 2131165252;
        public static final int chatui_chat_detail_btn_stick_top = 2131165253;
        public static final int chatui_chat_image = 2131165254;
        public static final int chatui_chat_input_disabled_mask = 2131165255;
        public static final int chatui_chat_loading_image = 2131165256;
        public static final int chatui_chat_recent_conv_list_empty_placeholder = 2131165257;
        public static final int chatui_chat_titlebar_placeholder = 2131165258;
        public static final int chatui_chat_tv_delete_quit_group = 2131165259;
        public static final int chatui_chat_tv_group_name = 2131165260;
        public static final int chatui_chat_tv_group_name_card = 2131165261;
        public static final int chatui_chat_tv_user_name_left = 2131165262;
        public static final int chatui_chat_vs_group_user_name = 2131165263;
        public static final int chatui_common_add = 2131165264;
        public static final int chatui_common_avatar_iv = 2131165265;
        public static final int chatui_common_member = 2131165266;
        public static final int chatui_common_user_name_tv = 2131165267;
        public static final int chatui_contacts_search_result_container = 2131165268;
        public static final int chatui_contacts_search_result_fragment = 2131165269;
        public static final int chatui_contacts_search_result_label_divider = 2131165270;
        public static final int chatui_conv_detail_search_history = 2131165271;
        public static final int chatui_conv_list_recycler_view = 2131165272;
        public static final int chatui_emoticon_panel_emoticon_container = 2131165273;
        public static final int chatui_emoticon_preview_mask = 2131165274;
        public static final int chatui_et_total_search_input = 2131165275;
        public static final int chatui_fragment_account_conv_detail_container = 2131165276;
        public static final int chatui_fragment_common_conv_detail_container = 2131165277;
        public static final int chatui_fragment_group_conv_detail_container = 2131165278;
        public static final int chatui_fragment_group_conv_more_members_container = 2131165279;
        public static final int chatui_fragment_group_create_conv_user_list_container = 2131165280;
        public static final int chatui_group_create_cb_select = 2131165281;
        public static final int chatui_group_create_et_search_keyword = 2131165282;
        public static final int chatui_group_create_iv_selected_avatar = 2131165283;
        public static final int chatui_group_create_rv_search_result_list = 2131165284;
        public static final int chatui_group_create_rv_selected_avatar = 2131165285;
        public static final int chatui_group_createiv_search_icon = 2131165286;
        public static final int chatui_group_detail_change_group_name_right_arrow = 2131165287;
        public static final int chatui_group_detail_settings_transfer_group_divider = 2131165288;
        public static final int chatui_group_iv_avatar = 2131165289;
        public static final int chatui_group_ll_change_group_name = 2131165290;
        public static final int chatui_group_ll_change_group_name_card = 2131165291;
        public static final int chatui_group_ll_check_more_members = 2131165292;
        public static final int chatui_group_ll_transfer_owner = 2131165293;
        public static final int chatui_group_rv_group_members = 2131165294;
        public static final int chatui_group_tv_user_name = 2131165295;
        public static final int chatui_ib_contacts_call_phone = 2131165296;
        public static final int chatui_ib_contacts_send_msg = 2131165297;
        public static final int chatui_ib_total_search_delete = 2131165298;
        public static final int chatui_id_chat_is_me = 2131165299;
        public static final int chatui_id_chat_is_recycled = 2131165300;
        public static final int chatui_id_chat_msg = 2131165301;
        public static final int chatui_id_chat_msg_handler = 2131165302;
        public static final int chatui_id_chat_rich_text_last_span = 2131165303;
        public static final int chatui_id_chat_rich_text_x = 2131165304;
        public static final int chatui_id_chat_rich_text_y = 2131165305;
        public static final int chatui_id_chat_view_holder = 2131165306;
        public static final int chatui_id_chat_view_holder_type_tag = 2131165307;
        public static final int chatui_input_text_layout = 2131165308;
        public static final int chatui_iv_contacts_avatar = 2131165309;
        public static final int chatui_iv_contacts_group_indicator = 2131165310;
        public static final int chatui_layout_more_members_search_contacts = 2131165311;
        public static final int chatui_ll_contacts_org_item = 2131165312;
        public static final int chatui_ll_contacts_root = 2131165313;
        public static final int chatui_more_function_layout = 2131165314;
        public static final int chatui_org_list_recycler_view = 2131165315;
        public static final int chatui_subscription_list_recycler_view = 2131165316;
        public static final int chatui_textview = 2131165317;
        public static final int chatui_total_search_result_list = 2131165318;
        public static final int chatui_tv_chat_notice_text = 2131165319;
        public static final int chatui_tv_contacts_category_name = 2131165320;
        public static final int chatui_tv_contacts_content_description = 2131165321;
        public static final int chatui_tv_contacts_empty_msg = 2131165322;
        public static final int chatui_tv_contacts_org_label = 2131165323;
        public static final int chatui_tv_contacts_org_name = 2131165324;
        public static final int chatui_tv_contacts_search_arrow = 2131165325;
        public static final int chatui_tv_contacts_search_more = 2131165326;
        public static final int chatui_tv_contacts_search_result_label = 2131165327;
        public static final int chatui_tv_contacts_search_result_label_right = 2131165328;
        public static final int chatui_tv_contacts_tag_name = 2131165329;
        public static final int chatui_tv_contacts_user_name = 2131165330;
        public static final int chatui_tv_msg_content = 2131165331;
        public static final int chatui_tv_msg_date = 2131165332;
        public static final int collapse_account_layout = 2131165333;
        public static final int common_select_item_bottom_divider = 2131165334;
        public static final int common_ui_id_fragment_action_0 = 2131165335;
        public static final int container = 2131165336;
        public static final int conv_list_pull_to_refresh_layout = 2131165337;
        public static final int conversation_list_item_container = 2131165338;
        public static final int ctb_title_bar = 2131165339;
        public static final int curved = 2131165340;
        public static final int divider = 2131165341;
        public static final int edit_input_message = 2131165342;
        public static final int enter_account_btn = 2131165343;
        public static final int et_group_conv_title = 2131165344;
        public static final int expandable_list_view_contacts_list = 2131165345;
        public static final int fast_read_prompt = 2131165346;
        public static final int fast_read_prompt_tv = 2131165347;
        public static final int fl_chat_container = 2131165348;
        public static final int fl_inner = 2131165349;
        public static final int flyt_container = 2131165350;
        public static final int flyt_loading_bar = 2131165351;
        public static final int fragment_chat_main = 2131165352;
        public static final int fragment_layout = 2131165353;
        public static final int function_name_text_view = 2131165354;
        public static final int gridview = 2131165355;
        public static final int group_invitation_avatar = 2131165356;
        public static final int group_invitation_content = 2131165357;
        public static final int group_invitation_name = 2131165358;
        public static final int group_invitation_title = 2131165359;
        public static final int height = 2131165360;
        public static final int horizontal = 2131165361;
        public static final int ib_chatui_public_card_read_more = 2131165362;
        public static final int ib_gallery_common = 2131165363;
        public static final int ib_pics = 2131165364;
        public static final int imageBrowser = 2131165365;
        public static final int imagebrowser_tv_holder = 2131165366;
        public static final int input_text_layout = 2131165367;
        public static final int iv_arrow = 2131165368;
        public static final int iv_avatar = 2131165369;
        public static final int iv_avatar_image = 2131165370;
        public static final int iv_back = 2131165371;
        public static final int iv_category_cover = 2131165372;
        public static final int iv_category_selector = 2131165373;
        public static final int iv_chat_msg_status = 2131165374;
        public static final int iv_chat_top_bar_icon = 2131165375;
        public static final int iv_chatui_chat_emoticon = 2131165376;
        public static final int iv_chatui_public_card_image = 2131165377;
        public static final int iv_clear_edit = 2131165378;
        public static final int iv_community_image = 2131165379;
        public static final int iv_divider_horizontal = 2131165380;
        public static final int iv_divider_vertical = 2131165381;
        public static final int iv_empty_image = 2131165382;
        public static final int iv_face = 2131165383;
        public static final int iv_file_msg_image = 2131165384;
        public static final int iv_icon = 2131165385;
        public static final int iv_image_set = 2131165386;
        public static final int iv_msg_status = 2131165387;
        public static final int iv_pic = 2131165388;
        public static final int iv_second_hand_house_image = 2131165389;
        public static final int iv_selectbox = 2131165390;
        public static final int iv_stateview_icon = 2131165391;
        public static final int iv_url_card_image = 2131165392;
        public static final int iv_watermark = 2131165393;
        public static final int left_condition_layout = 2131165394;
        public static final int left_identy = 2131165395;
        public static final int list = 2131165396;
        public static final int listview = 2131165397;
        public static final int ll_button_container = 2131165398;
        public static final int ll_common_select_item = 2131165399;
        public static final int ll_content = 2131165400;
        public static final int ll_image_browser = 2131165401;
        public static final int ll_item = 2131165402;
        public static final int ll_loading = 2131165403;
        public static final int ll_message_container = 2131165404;
        public static final int ll_msg_content_row_container = 2131165405;
        public static final int ll_points = 2131165406;
        public static final int ll_state_view = 2131165407;
        public static final int ll_tab_checkbox = 2131165408;
        public static final int ll_text = 2131165409;
        public static final int ll_view_container = 2131165410;
        public static final int loading = 2131165411;
        public static final int loading_progress_bar = 2131165412;
        public static final int lv_content = 2131165413;
        public static final int lv_item_list = 2131165414;
        public static final int lv_members = 2131165415;
        public static final int middle_condition_layout = 2131165416;
        public static final int middle_identy = 2131165417;
        public static final int more_members_search_delete_iv = 2131165418;
        public static final int more_members_search_hint_tv = 2131165419;
        public static final int more_members_search_input_et = 2131165420;
        public static final int name_card_group_id = 2131165421;
        public static final int name_card_group_name = 2131165422;
        public static final int name_card_layout = 2131165423;
        public static final int name_card_main_content = 2131165424;
        public static final int name_card_qr_code = 2131165425;
        public static final int name_card_relay = 2131165426;
        public static final int name_card_save = 2131165427;
        public static final int namr_card_avatar = 2131165428;
        public static final int no = 2131165429;
        public static final int no_data = 2131165430;
        public static final int no_follow = 2131165431;
        public static final int no_net = 2131165432;
        public static final int no_search_history = 2131165433;
        public static final int official_account_input_fl = 2131165434;
        public static final int official_account_input_menu_ll = 2131165435;
        public static final int official_account_loading = 2131165436;
        public static final int official_account_viewstub = 2131165437;
        public static final int org_list_fragment_container = 2131165438;
        public static final int pb_loading = 2131165439;
        public static final int progressBar = 2131165440;
        public static final int ptr_classic_header_rotate_view = 2131165441;
        public static final int ptr_classic_header_rotate_view_header_last_update = 2131165442;
        public static final int ptr_classic_header_rotate_view_header_text = 2131165443;
        public static final int ptr_classic_header_rotate_view_header_title = 2131165444;
        public static final int ptr_classic_header_rotate_view_progressbar = 2131165445;
        public static final int pull_to_refresh_image = 2131165446;
        public static final int pull_to_refresh_progress = 2131165447;
        public static final int pull_to_refresh_sub_text = 2131165448;
        public static final int pull_to_refresh_text = 2131165449;
        public static final int pv_photo = 2131165450;
        public static final int right_condition_layout = 2131165451;
        public static final int right_identy = 2131165452;
        public static final int rl_bottom_nav = 2131165453;
        public static final int rl_container = 2131165454;
        public static final int rl_dialog_title = 2131165455;
        public static final int root_gallery_common = 2131165456;
        public static final int rpb_loadding = 2131165457;
        public static final int rv_category = 2131165458;
        public static final int rv_gallery = 2131165459;
        public static final int scrollview = 2131165460;
        public static final int selected_view = 2131165461;
        public static final int sl_container = 2131165462;
        public static final int straight = 2131165463;
        public static final int style_5 = 2131165464;
        public static final int style_6 = 2131165465;
        public static final int style_7 = 2131165466;
        public static final int subscription_list_avatar = 2131165467;
        public static final int subscription_list_desc = 2131165468;
        public static final int subscription_list_fragment_container = 2131165469;
        public static final int subscription_list_name = 2131165470;
        public static final int timestamp_text_view = 2131165471;
        public static final int tv_ad = 2131165472;
        public static final int tv_agent_name = 2131165473;
        public static final int tv_category_name = 2131165474;
        public static final int tv_category_pic_num = 2131165475;
        public static final int tv_chat_blocked_prompt = 2131165476;
        public static final int tv_chat_content = 2131165477;
        public static final int tv_chat_msg_read_status = 2131165478;
        public static final int tv_chat_schedule_card_house_count = 2131165479;
        public static final int tv_chat_schedule_card_time = 2131165480;
        public static final int tv_chat_schedule_card_title = 2131165481;
        public static final int tv_chat_timestamp = 2131165482;
        public static final int tv_chat_top_bar_notice_text = 2131165483;
        public static final int tv_chatui_chat_card_type = 2131165484;
        public static final int tv_chatui_public_card_content = 2131165485;
        public static final int tv_chatui_public_card_msg_time = 2131165486;
        public static final int tv_chatui_public_card_title = 2131165487;
        public static final int tv_common_select_item_main_title = 2131165488;
        public static final int tv_common_select_item_right = 2131165489;
        public static final int tv_community_description = 2131165490;
        public static final int tv_community_price_tag = 2131165491;
        public static final int tv_community_title = 2131165492;
        public static final int tv_content = 2131165493;
        public static final int tv_dialog_title = 2131165494;
        public static final int tv_file_msg_size = 2131165495;
        public static final int tv_file_msg_title = 2131165496;
        public static final int tv_gallery_category = 2131165497;
        public static final int tv_house_source_description = 2131165498;
        public static final int tv_house_source_price_tag = 2131165499;
        public static final int tv_house_source_title = 2131165500;
        public static final int tv_image_index = 2131165501;
        public static final int tv_image_set_count = 2131165502;
        public static final int tv_index = 2131165503;
        public static final int tv_item = 2131165504;
        public static final int tv_left = 2131165505;
        public static final int tv_loading = 2131165506;
        public static final int tv_main_title = 2131165507;
        public static final int tv_middle = 2131165508;
        public static final int tv_name = 2131165509;
        public static final int tv_no_data = 2131165510;
        public static final int tv_number = 2131165511;
        public static final int tv_org_name = 2131165512;
        public static final int tv_preview = 2131165513;
        public static final int tv_refresh_hint = 2131165514;
        public static final int tv_right = 2131165515;
        public static final int tv_selected_num = 2131165516;
        public static final int tv_send = 2131165517;
        public static final int tv_stateview_hint = 2131165518;
        public static final int tv_stateview_retry = 2131165519;
        public static final int tv_sub_title = 2131165520;
        public static final int tv_tab_checkbox_left = 2131165521;
        public static final int tv_tab_checkbox_middle = 2131165522;
        public static final int tv_tab_checkbox_right = 2131165523;
        public static final int tv_timestamp = 2131165524;
        public static final int tv_title = 2131165525;
        public static final int tv_toast = 2131165526;
        public static final int tv_unread_count_or_do_not_disturb = 2131165527;
        public static final int tv_url_card_content = 2131165528;
        public static final int tv_url_card_title = 2131165529;
        public static final int tv_user_name = 2131165530;
        public static final int vertical = 2131165531;
        public static final int view_center = 2131165532;
        public static final int view_conv_list_avatar_red_point = 2131165533;
        public static final int viewpager = 2131165534;
        public static final int vp_face = 2131165535;
        public static final int vp_image_browser = 2131165536;
        public static final int vp_photo_preview = 2131165537;
        public static final int webview = 2131165538;
        public static final int width = 2131165539;
        public static final int wrap_content = 2131165540;
        public static final int yes = 2131165541;
    }

    public static final class layout {
        public static final int activity_chat_detail = 2131230720;
        public static final int activity_feedback = 2131230721;
        public static final int activity_gallery_im = 2131230722;
        public static final int activity_message = 2131230723;
        public static final int chatui_activity_account_conv_detail = 2131230724;
        public static final int chatui_activity_at_someone = 2131230725;
        public static final int chatui_activity_chat = 2131230726;
        public static final int chatui_activity_chat_main_input_msg = 2131230727;
        public static final int chatui_activity_common_conv_detail = 2131230728;
        public static final int chatui_activity_contacts_list = 2131230729;
        public static final int chatui_activity_create_group_conv = 2131230730;
        public static final int chatui_activity_croup_conv_more_members = 2131230731;
        public static final int chatui_activity_gallery = 2131230732;
        public static final int chatui_activity_gallery_preview = 2131230733;
        public static final int chatui_activity_group_conv_del_members = 2131230734;
        public static final int chatui_activity_group_conv_detail = 2131230735;
        public static final int chatui_activity_group_conv_modify_title = 2131230736;
        public static final int chatui_activity_group_conv_name_card = 2131230737;
        public static final int chatui_activity_group_conv_transfer_owner = 2131230738;
        public static final int chatui_activity_image_browse = 2131230739;
        public static final int chatui_activity_org_list = 2131230740;
        public static final int chatui_activity_single_search = 2131230741;
        public static final int chatui_activity_subscription_list = 2131230742;
        public static final int chatui_activity_total_search = 2131230743;
        public static final int chatui_base_title_bar_with_back = 2131230744;
        public static final int chatui_chat_account_pop_menu = 2131230745;
        public static final int chatui_chat_emoticon_adapter = 2131230746;
        public static final int chatui_chat_item_chat_notice = 2131230747;
        public static final int chatui_chat_item_detail_community_card_content = 2131230748;
        public static final int chatui_chat_item_detail_community_left = 2131230749;
        public static final int chatui_chat_item_detail_community_right = 2131230750;
        public static final int chatui_chat_item_detail_file_msg_content = 2131230751;
        public static final int chatui_chat_item_detail_file_msg_left = 2131230752;
        public static final int chatui_chat_item_detail_file_right = 2131230753;
        public static final int chatui_chat_item_detail_gif_emoticon = 2131230754;
        public static final int chatui_chat_item_detail_group_invitation_content = 2131230755;
        public static final int chatui_chat_item_detail_group_invitation_msg_left = 2131230756;
        public static final int chatui_chat_item_detail_group_invitation_msg_right = 2131230757;
        public static final int chatui_chat_item_detail_image_left = 2131230758;
        public static final int chatui_chat_item_detail_image_right = 2131230759;
        public static final int chatui_chat_item_detail_image_set = 2131230760;
        public static final int chatui_chat_item_detail_new_house_card_content = 2131230761;
        public static final int chatui_chat_item_detail_new_house_left = 2131230762;
        public static final int chatui_chat_item_detail_new_house_right = 2131230763;
        public static final int chatui_chat_item_detail_public_eye_public_card = 2131230764;
        public static final int chatui_chat_item_detail_public_eye_secret_card = 2131230765;
        public static final int chatui_chat_item_detail_rich_text_msg_left = 2131230766;
        public static final int chatui_chat_item_detail_schedule_card_content = 2131230767;
        public static final int chatui_chat_item_detail_schedule_card_left = 2131230768;
        public static final int chatui_chat_item_detail_schedule_card_right = 2131230769;
        public static final int chatui_chat_item_detail_second_hand_house_card_content = 2131230770;
        public static final int chatui_chat_item_detail_second_hand_house_left = 2131230771;
        public static final int chatui_chat_item_detail_second_hand_house_right = 2131230772;
        public static final int chatui_chat_item_detail_text_msg_left = 2131230773;
        public static final int chatui_chat_item_detail_text_msg_right = 2131230774;
        public static final int chatui_chat_item_detail_url_card_content = 2131230775;
        public static final int chatui_chat_item_detail_url_card_left = 2131230776;
        public static final int chatui_chat_item_detail_url_card_right = 2131230777;
        public static final int chatui_chat_item_main_left = 2131230778;
        public static final int chatui_chat_item_main_msg_status_type_right = 2131230779;
        public static final int chatui_chat_item_main_right = 2131230780;
        public static final int chatui_chat_item_more_function_item = 2131230781;
        public static final int chatui_chat_item_part_datetime_send_status = 2131230782;
        public static final int chatui_chat_item_part_group_user_name = 2131230783;
        public static final int chatui_chat_item_readed_msg = 2131230784;
        public static final int chatui_chat_top_bar_list_item = 2131230785;
        public static final int chatui_contacts_list_category_label_item = 2131230786;
        public static final int chatui_contacts_list_empty_view = 2131230787;
        public static final int chatui_contacts_list_org_item = 2131230788;
        public static final int chatui_contacts_list_resizable_divider_item = 2131230789;
        public static final int chatui_contacts_list_subscription_item = 2131230790;
        public static final int chatui_contacts_list_tag_child_item = 2131230791;
        public static final int chatui_contacts_list_tag_item = 2131230792;
        public static final int chatui_contacts_search_result_list_empty = 2131230793;
        public static final int chatui_contacts_search_result_list_label_item = 2131230794;
        public static final int chatui_contacts_search_result_list_msg_record_for_conv_item = 2131230795;
        public static final int chatui_contacts_search_result_list_one_line_item = 2131230796;
        public static final int chatui_contacts_search_result_list_two_line_item = 2131230797;
        public static final int chatui_create_group_search_result_list_empty = 2131230798;
        public static final int chatui_dialog_gallery_category = 2131230799;
        public static final int chatui_fragment_account_conv_detail = 2131230800;
        public static final int chatui_fragment_chat_account_input_msg = 2131230801;
        public static final int chatui_fragment_chat_account_loading = 2131230802;
        public static final int chatui_fragment_chat_emoticon = 2131230803;
        public static final int chatui_fragment_chat_emoticon_preview = 2131230804;
        public static final int chatui_fragment_chat_fast_read_hint = 2131230805;
        public static final int chatui_fragment_chat_more_function = 2131230806;
        public static final int chatui_fragment_chat_pull_refresh = 2131230807;
        public static final int chatui_fragment_common_conv_detail = 2131230808;
        public static final int chatui_fragment_contacts_main = 2131230809;
        public static final int chatui_fragment_conversation_list = 2131230810;
        public static final int chatui_fragment_conversation_list_item = 2131230811;
        public static final int chatui_fragment_conversation_list_pull_refresh = 2131230812;
        public static final int chatui_fragment_create_group_contacts_list = 2131230813;
        public static final int chatui_fragment_create_group_conv = 2131230814;
        public static final int chatui_fragment_create_group_search_contacts = 2131230815;
        public static final int chatui_fragment_group_conv_detail = 2131230816;
        public static final int chatui_fragment_group_conv_more_members = 2131230817;
        public static final int chatui_fragment_org_list = 2131230818;
        public static final int chatui_fragment_recent_contacts = 2131230819;
        public static final int chatui_fragment_search_contact = 2131230820;
        public static final int chatui_fragment_subscription_list = 2131230821;
        public static final int chatui_fragment_total_search = 2131230822;
        public static final int chatui_group_create_contacts_list_user_child_item = 2131230823;
        public static final int chatui_group_create_contacts_search_result_list_two_line_item = 2131230824;
        public static final int chatui_group_create_selected_avatar_item = 2131230825;
        public static final int chatui_group_detail_item_group_memeber = 2131230826;
        public static final int chatui_group_detail_item_settings = 2131230827;
        public static final int chatui_item_at_someone = 2131230828;
        public static final int chatui_item_gallery = 2131230829;
        public static final int chatui_item_gallery_category = 2131230830;
        public static final int chatui_item_group_conv_del_members = 2131230831;
        public static final int chatui_item_group_conv_transfer_owner = 2131230832;
        public static final int chatui_item_group_more_member = 2131230833;
        public static final int chatui_item_org_empty = 2131230834;
        public static final int chatui_item_org_user = 2131230835;
        public static final int chatui_item_subscription_empty = 2131230836;
        public static final int chatui_item_subscription_normal = 2131230837;
        public static final int chatui_recent_contacts_list_item = 2131230838;
        public static final int chatui_single_search_result_list_empty = 2131230839;
        public static final int chatui_view_chat_input_layout = 2131230840;
        public static final int chatui_view_loading = 2131230841;
        public static final int common_title_bar = 2131230842;
        public static final int common_ui_album_item_gallery = 2131230843;
        public static final int common_ui_album_item_gallery_category = 2131230844;
        public static final int common_ui_dialog_album_folder = 2131230845;
        public static final int common_ui_dialog_alert = 2131230846;
        public static final int common_ui_dialog_alert_list_item = 2131230847;
        public static final int common_ui_fragment_action = 2131230848;
        public static final int common_ui_fragment_album = 2131230849;
        public static final int common_ui_fragment_preview_album = 2131230850;
        public static final int common_ui_gallery_layout = 2131230851;
        public static final int common_ui_house_image_browser = 2131230852;
        public static final int common_ui_image_browser_layout = 2131230853;
        public static final int common_ui_item_photo_preview = 2131230854;
        public static final int common_ui_item_sort_layout = 2131230855;
        public static final int common_ui_layout_refresh_header = 2131230856;
        public static final int common_ui_loading = 2131230857;
        public static final int common_ui_progress_bar = 2131230858;
        public static final int common_ui_pull_to_refresh_footer_vertical = 2131230859;
        public static final int common_ui_pull_to_refresh_header_horizontal = 2131230860;
        public static final int common_ui_pull_to_refresh_header_vertical = 2131230861;
        public static final int common_ui_scroll_page = 2131230862;
        public static final int common_ui_select_item = 2131230863;
        public static final int common_ui_state_view = 2131230864;
        public static final int common_ui_status_panel = 2131230865;
        public static final int common_ui_tab_checkbox = 2131230866;
        public static final int common_ui_toast = 2131230867;
        public static final int cube_ptr_classic_default_header = 2131230868;
        public static final int cube_ptr_simple_loading = 2131230869;
        public static final int dialog_base_list = 2131230870;
        public static final int dialog_base_list_item = 2131230871;
        public static final int fragment_photo_preview = 2131230872;
        public static final int progresslayout_no_data = 2131230873;
    }

    public static final class string {
        public static final int app_name = 2131296256;
        public static final int back = 2131296257;
        public static final int blog_register_failed = 2131296258;
        public static final int cancel = 2131296259;
        public static final int chatui_account_detail_enter = 2131296260;
        public static final int chatui_account_loading = 2131296261;
        public static final int chatui_action_back = 2131296262;
        public static final int chatui_all_pictures = 2131296263;
        public static final int chatui_at_some_all = 2131296264;
        public static final int chatui_at_someone_tint = 2131296265;
        public static final int chatui_at_someone_title = 2131296266;
        public static final int chatui_chat_auto_reply_set_auto_reply_settings = 2131296267;
        public static final int chatui_chat_card_type_community = 2131296268;
        public static final int chatui_chat_card_type_new_house = 2131296269;
        public static final int chatui_chat_card_type_rent = 2131296270;
        public static final int chatui_chat_card_type_schedule_card = 2131296271;
        public static final int chatui_chat_card_type_second_hand_house = 2131296272;
        public static final int chatui_chat_card_type_url_card = 2131296273;
        public static final int chatui_chat_common_detail_title_text = 2131296274;
        public static final int chatui_chat_conv_creation_failed = 2131296275;
        public static final int chatui_chat_corresponding_image_not_found = 2131296276;
        public static final int chatui_chat_detail_get_info_failed = 2131296277;
        public static final int chatui_chat_detail_set_collapse_failed = 2131296278;
        public static final int chatui_chat_detail_set_do_not_disturb_failed = 2131296279;
        public static final int chatui_chat_detail_set_stick_top_failed = 2131296280;
        public static final int chatui_chat_did_not_get_conv_detail = 2131296281;
        public static final int chatui_chat_draft_marker = 2131296282;
        public static final int chatui_chat_fail_to_get_conv_detail = 2131296283;
        public static final int chatui_chat_group_detail_delete_and_quit_group = 2131296284;
        public static final int chatui_chat_group_detail_do_not_disturb = 2131296285;
        public static final int chatui_chat_group_detail_do_not_disturb_hint = 2131296286;
        public static final int chatui_chat_group_detail_group_name = 2131296287;
        public static final int chatui_chat_group_detail_group_name_card = 2131296288;
        public static final int chatui_chat_group_detail_more_members = 2131296289;
        public static final int chatui_chat_group_detail_stick_top = 2131296290;
        public static final int chatui_chat_group_detail_title_text = 2131296291;
        public static final int chatui_chat_group_detail_transfer_owner = 2131296292;
        public static final int chatui_chat_group_more_members_title_text = 2131296293;
        public static final int chatui_chat_msg_blocked_prompt = 2131296294;
        public static final int chatui_chat_msg_community_card_community_description = 2131296295;
        public static final int chatui_chat_msg_community_card_community_price = 2131296296;
        public static final int chatui_chat_msg_delivered_tip = 2131296297;
        public static final int chatui_chat_msg_display_type_auto_reply = 2131296298;
        public static final int chatui_chat_msg_display_type_community_card = 2131296299;
        public static final int chatui_chat_msg_display_type_file_msg = 2131296300;
        public static final int chatui_chat_msg_display_type_gif = 2131296301;
        public static final int chatui_chat_msg_display_type_group_invitation_card_msg = 2131296302;
        public static final int chatui_chat_msg_display_type_group_status_related_template = 2131296303;
        public static final int chatui_chat_msg_display_type_image = 2131296304;
        public static final int chatui_chat_msg_display_type_image_set = 2131296305;
        public static final int chatui_chat_msg_display_type_new_house = 2131296306;
        public static final int chatui_chat_msg_display_type_schedule_card = 2131296307;
        public static final int chatui_chat_msg_display_type_second_hand_house = 2131296308;
        public static final int chatui_chat_msg_display_type_secret_card = 2131296309;
        public static final int chatui_chat_msg_display_type_unknown = 2131296310;
        public static final int chatui_chat_msg_display_type_unknown_with_desc = 2131296311;
        public static final int chatui_chat_msg_display_type_url_card = 2131296312;
        public static final int chatui_chat_msg_display_type_withdraw_from_others = 2131296313;
        public static final int chatui_chat_msg_display_type_withdraw_from_you = 2131296314;
        public static final int chatui_chat_msg_house_card_house_description = 2131296315;
        public static final int chatui_chat_msg_image_set_count = 2131296316;
        public static final int chatui_chat_msg_mark_as_read_no_time = 2131296317;
        public static final int chatui_chat_msg_mark_as_read_with_time = 2131296318;
        public static final int chatui_chat_msg_new_house_card_no_price_string = 2131296319;
        public static final int chatui_chat_msg_readed_prompt = 2131296320;
        public static final int chatui_chat_msg_replacement_of_my_name = 2131296321;
        public static final int chatui_chat_not_in_group_prompt_msg = 2131296322;
        public static final int chatui_chat_parameter_incorrect = 2131296323;
        public static final int chatui_chat_pls_log_in_again = 2131296324;
        public static final int chatui_chat_schedule_card_count_text = 2131296325;
        public static final int chatui_chat_schedule_card_scheudle_is_ready = 2131296326;
        public static final int chatui_chat_schedule_card_time_text = 2131296327;
        public static final int chatui_chat_secret_msg_description = 2131296328;
        public static final int chatui_chat_secret_msg_title = 2131296329;
        public static final int chatui_chat_send = 2131296330;
        public static final int chatui_chat_send_msg_to_account = 2131296331;
        public static final int chatui_chat_send_msg_to_him = 2131296332;
        public static final int chatui_chat_three_dots = 2131296333;
        public static final int chatui_chat_top_bar_no_network_tip = 2131296334;
        public static final int chatui_chat_unknown_type_msg_description = 2131296335;
        public static final int chatui_chat_unknown_type_msg_description_with_desc = 2131296336;
        public static final int chatui_chat_wrong_argument = 2131296337;
        public static final int chatui_collapse_account = 2131296338;
        public static final int chatui_collapse_account_hint = 2131296339;
        public static final int chatui_contacts_fail_to_get_contacts_list = 2131296340;
        public static final int chatui_contacts_label_contacts = 2131296341;
        public static final int chatui_contacts_label_msg_record = 2131296342;
        public static final int chatui_contacts_label_my_following = 2131296343;
        public static final int chatui_contacts_label_my_groups = 2131296344;
        public static final int chatui_contacts_label_my_org = 2131296345;
        public static final int chatui_contacts_label_official_account = 2131296346;
        public static final int chatui_contacts_list_empty_client_or_owner_prompt = 2131296347;
        public static final int chatui_contacts_list_empty_colleague_prompt = 2131296348;
        public static final int chatui_contacts_list_empty_groups_prompt = 2131296349;
        public static final int chatui_contacts_list_unknown_group_prompt = 2131296350;
        public static final int chatui_contacts_name = 2131296351;
        public static final int chatui_contacts_org_empty = 2131296352;
        public static final int chatui_contacts_phone_number_is_empty = 2131296353;
        public static final int chatui_contacts_search_cancel = 2131296354;
        public static final int chatui_contacts_search_contacts = 2131296355;
        public static final int chatui_contacts_search_input_hint = 2131296356;
        public static final int chatui_contacts_search_more_result = 2131296357;
        public static final int chatui_contacts_search_result_empty_prompt = 2131296358;
        public static final int chatui_contacts_search_result_including = 2131296359;
        public static final int chatui_contacts_search_result_label_colleague = 2131296360;
        public static final int chatui_contacts_search_result_network_not_available = 2131296361;
        public static final int chatui_contacts_search_result_remote_error_prompt = 2131296362;
        public static final int chatui_contacts_search_result_source_template = 2131296363;
        public static final int chatui_contacts_total_search = 2131296364;
        public static final int chatui_conv_detail_search_history = 2131296365;
        public static final int chatui_conv_fail_to_get_converation_list = 2131296366;
        public static final int chatui_conv_no_msg_received = 2131296367;
        public static final int chatui_conv_user_not_log_in = 2131296368;
        public static final int chatui_create_group_search_result_empty_prompt = 2131296369;
        public static final int chatui_delete = 2131296370;
        public static final int chatui_emoticon_data_not_loaded = 2131296371;
        public static final int chatui_failed_to_get_chat_history = 2131296372;
        public static final int chatui_fast_read_prompt_at_msg = 2131296373;
        public static final int chatui_fast_read_prompt_unread = 2131296374;
        public static final int chatui_finish = 2131296375;
        public static final int chatui_function_des = 2131296376;
        public static final int chatui_function_send_photo = 2131296377;
        public static final int chatui_function_take_picture = 2131296378;
        public static final int chatui_gallery = 2131296379;
        public static final int chatui_group_conv_at_marker = 2131296380;
        public static final int chatui_group_conv_delete_members = 2131296381;
        public static final int chatui_group_conv_delete_members_fail = 2131296382;
        public static final int chatui_group_conv_modify_title_fail = 2131296383;
        public static final int chatui_group_conv_transfer_owner = 2131296384;
        public static final int chatui_group_conv_transfer_owner_fail = 2131296385;
        public static final int chatui_group_create_activity_title = 2131296386;
        public static final int chatui_group_create_add_group_member_failed = 2131296387;
        public static final int chatui_group_create_contacts_recent_contacts = 2131296388;
        public static final int chatui_group_create_create_group_failed = 2131296389;
        public static final int chatui_group_create_ok_btn = 2131296390;
        public static final int chatui_group_create_ok_btn_with_num = 2131296391;
        public static final int chatui_group_create_recent_contacts_empty_msg = 2131296392;
        public static final int chatui_group_create_search = 2131296393;
        public static final int chatui_group_del_member_confirm_prompt = 2131296394;
        public static final int chatui_group_del_member_del_btn_text = 2131296395;
        public static final int chatui_group_detail_cancel_btn = 2131296396;
        public static final int chatui_group_detail_delete_and_leave_group_failed = 2131296397;
        public static final int chatui_group_detail_delete_and_leave_group_prompt = 2131296398;
        public static final int chatui_group_detail_ok_btn = 2131296399;
        public static final int chatui_group_invitation_confirm_msg = 2131296400;
        public static final int chatui_group_invitation_content = 2131296401;
        public static final int chatui_group_invitation_join_failed = 2131296402;
        public static final int chatui_group_name_card_description = 2131296403;
        public static final int chatui_group_name_card_file_name = 2131296404;
        public static final int chatui_group_name_card_id = 2131296405;
        public static final int chatui_group_name_card_replay = 2131296406;
        public static final int chatui_group_name_card_save_picture = 2131296407;
        public static final int chatui_group_name_card_save_qr_code_failed = 2131296408;
        public static final int chatui_group_name_card_save_qr_code_success = 2131296409;
        public static final int chatui_group_transfer_owner_dialog_prompt_msg = 2131296410;
        public static final int chatui_preview = 2131296411;
        public static final int chatui_public_card_go_to_detail = 2131296412;
        public static final int chatui_responsible_department = 2131296413;
        public static final int chatui_save = 2131296414;
        public static final int chatui_search_contacts_recent_conv = 2131296415;
        public static final int chatui_search_conv_not_found = 2131296416;
        public static final int chatui_search_result_msg_record_count = 2131296417;
        public static final int chatui_send_pic_number_limit = 2131296418;
        public static final int chatui_single_search_msg_record_label_left = 2131296419;
        public static final int chatui_single_search_msg_record_label_right = 2131296420;
        public static final int chatui_single_search_result_empty_prompt = 2131296421;
        public static final int chatui_subscription_empty = 2131296422;
        public static final int chatui_subscription_title = 2131296423;
        public static final int chatui_unit_price = 2131296424;
        public static final int chatui_unit_rent_price = 2131296425;
        public static final int chatui_unit_rent_price_big = 2131296426;
        public static final int chatui_unit_sell_price = 2131296427;
        public static final int chatui_unit_sell_price_big = 2131296428;
        public static final int chatui_unknown_user = 2131296429;
        public static final int chatui_withdraw_failed = 2131296430;
        public static final int chatui_yesterday = 2131296431;
        public static final int common_ui_action_back = 2131296432;
        public static final int common_ui_all_pictures = 2131296433;
        public static final int common_ui_chat_send = 2131296434;
        public static final int common_ui_preview = 2131296435;
        public static final int common_ui_send_pic_number_limit = 2131296436;
        public static final int common_ui_sending_picture = 2131296437;
        public static final int copy = 2131296438;
        public static final int copy_success = 2131296439;
        public static final int cube_ptr_hours_ago = 2131296440;
        public static final int cube_ptr_last_update = 2131296441;
        public static final int cube_ptr_minutes_ago = 2131296442;
        public static final int cube_ptr_pull_down = 2131296443;
        public static final int cube_ptr_pull_down_to_refresh = 2131296444;
        public static final int cube_ptr_refresh_complete = 2131296445;
        public static final int cube_ptr_refreshing = 2131296446;
        public static final int cube_ptr_release_to_refresh = 2131296447;
        public static final int cube_ptr_seconds_ago = 2131296448;
        public static final int dialog_loading_data = 2131296449;
        public static final int empty_string = 2131296450;
        public static final int error_load_data_failed = 2131296451;
        public static final int error_no_data = 2131296452;
        public static final int error_no_net = 2131296453;
        public static final int error_no_search_data = 2131296454;
        public static final int mine_message = 2131296455;
        public static final int newhouse_net_busy = 2131296456;
        public static final int newhouse_no_data = 2131296457;
        public static final int newhouse_no_net = 2131296458;
        public static final int no_sms_service = 2131296459;
        public static final int no_support_browse = 2131296460;
        public static final int ok = 2131296461;
        public static final int pull_to_refresh_complete = 2131296462;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131296463;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131296464;
        public static final int pull_to_refresh_from_bottom_release_label = 2131296465;
        public static final int pull_to_refresh_no_more_default = 2131296466;
        public static final int pull_to_refresh_pull_label = 2131296467;
        public static final int pull_to_refresh_refreshing_label = 2131296468;
        public static final int pull_to_refresh_release_label = 2131296469;
        public static final int save_img_failed = 2131296470;
        public static final int save_tips = 2131296471;
        public static final int save_to_clipbroad_success = 2131296472;
        public static final int secret_card = 2131296473;
        public static final int share_cancel = 2131296474;
        public static final int share_failed = 2131296475;
        public static final int share_lack_data = 2131296476;
        public static final int share_success = 2131296477;
        public static final int str_click_refresh = 2131296478;
        public static final int str_no_data = 2131296479;
        public static final int str_no_follow_house = 2131296480;
        public static final int str_no_net = 2131296481;
        public static final int sure = 2131296482;
        public static final int transpond = 2131296483;
        public static final int uninstall_wechat = 2131296484;
        public static final int weibo_share_unsupported = 2131296485;
        public static final int withdraw = 2131296486;
        public static final int withdraw_msg_dialog_cancel = 2131296487;
        public static final int withdraw_msg_dialog_confirm = 2131296488;
        public static final int withdraw_msg_dialog_msg = 2131296489;
        public static final int withdraw_msg_dialog_title = 2131296490;
    }

    public static final class style {
        public static final int AnimBottom = 2131361792;
        public static final int AnimFade = 2131361793;
        public static final int Scrollbar = 2131361794;
        public static final int Theme = 2131361795;
        public static final int chatui_SettingsDividerHorizontalFull = 2131361796;
        public static final int chatui_dialog_no_animation = 2131361797;
        public static final int chatui_edit = 2131361798;
        public static final int dialog = 2131361799;
        public static final int dialog_bottom = 2131361800;
        public static final int dialog_no_animation = 2131361801;
        public static final int divider = 2131361802;
        public static final int divider_vertical = 2131361803;
        public static final int image_btn = 2131361804;
        public static final int text_title = 2131361805;
        public static final int title_bar = 2131361806;
        public static final int tv_content_big = 2131361807;
        public static final int tv_content_big_bold = 2131361808;
        public static final int tv_content_normal = 2131361809;
        public static final int tv_green_big = 2131361810;
        public static final int tv_green_normal = 2131361811;
        public static final int tv_list_header = 2131361812;
        public static final int tv_prompt_normal = 2131361813;
        public static final int tv_prompt_small = 2131361814;
        public static final int tv_prompt_smaller = 2131361815;
        public static final int tv_sub_normal = 2131361816;
        public static final int tv_title = 2131361817;
        public static final int tv_title_style = 2131361818;
        public static final int tv_white_big = 2131361819;
        public static final int tv_white_big2 = 2131361820;
        public static final int tv_white_normal = 2131361821;
        public static final int tv_white_small = 2131361822;
        public static final int tv_white_smaller = 2131361823;
    }

    public static final class styleable {
        public static final int[] AbstractWheelPicker = new int[]{
                R.attr.common_wheel_data,
                R.attr.common_wheel_direction,
                R.attr.common_wheel_item_count,
                R.attr.common_wheel_item_index,
                R.attr.common_wheel_item_same_size,
                R.attr.common_wheel_item_space,
                R.attr.common_wheel_style,
                R.attr.common_wheel_text_color,
                R.attr.common_wheel_text_color_current,
                R.attr.common_wheel_text_size
        };
        public static final int AbstractWheelPicker_common_wheel_data = 0;
        public static final int AbstractWheelPicker_common_wheel_direction = 1;
        public static final int AbstractWheelPicker_common_wheel_item_count = 2;
        public static final int AbstractWheelPicker_common_wheel_item_index = 3;
        public static final int AbstractWheelPicker_common_wheel_item_same_size = 4;
        public static final int AbstractWheelPicker_common_wheel_item_space = 5;
        public static final int AbstractWheelPicker_common_wheel_style = 6;
        public static final int AbstractWheelPicker_common_wheel_text_color = 7;
        public static final int AbstractWheelPicker_common_wheel_text_color_current = 8;
        public static final int AbstractWheelPicker_common_wheel_text_size = 9;
        public static final int[] AutoScrollViewPage = new int[]{
                R.attr.common_indicator_gravity,
                R.attr.common_indicator_visibility,
                R.attr.common_isInfinite,
                R.attr.common_isauto_scroll,
                R.attr.common_scroll_interval
        };
        public static final int[] AutoSizeLinearLayout_Layout = new int[]{
                R.attr.autoSize
        };
        public static final int AutoScrollViewPage_common_indicator_gravity = 0;
        public static final int AutoScrollViewPage_common_indicator_visibility = 1;
        public static final int AutoScrollViewPage_common_isInfinite = 2;
        public static final int AutoScrollViewPage_common_isauto_scroll = 3;
        public static final int AutoScrollViewPage_common_scroll_interval = 4;
        public static final int AutoSizeLinearLayout_Layout_autoSize = 0;
        public static final int[] CommonDashLine = new int[]{
                android.R.attr.orientation,
                R.attr.common_dash_gap,
                R.attr.common_dash_width,
                R.attr.common_dashline_color
        };
        public static final int[] CommonEmptyPanel = new int[]{
                R.attr.common_empty_pan_center_image,
                R.attr.common_empty_pan_style,
                R.attr.common_empty_pan_sub_title,
                R.attr.common_emptypan_main_title
        };
        public static final int[] CommonHorizontalProgressBar = new int[]{
                android.R.attr.max,
                android.R.attr.progress,
                android.R.attr.secondaryProgress,
                R.attr.common_corner_radius,
                R.attr.common_isSecondary_full,
                R.attr.common_progress_color,
                R.attr.common_secondaryProgress_color
        };
        public static final int CommonDashLine_android_orientation = 0;
        public static final int CommonDashLine_common_dash_gap = 1;
        public static final int CommonDashLine_common_dash_width = 2;
        public static final int CommonDashLine_common_dashline_color = 3;
        public static final int CommonEmptyPanel_common_empty_pan_center_image = 0;
        public static final int CommonEmptyPanel_common_empty_pan_style = 1;
        public static final int CommonEmptyPanel_common_empty_pan_sub_title = 2;
        public static final int CommonEmptyPanel_common_emptypan_main_title = 3;
        public static final int CommonHorizontalProgressBar_android_max = 0;
        public static final int CommonHorizontalProgressBar_android_progress = 1;
        public static final int CommonHorizontalProgressBar_android_secondaryProgress = 2;
        public static final int CommonHorizontalProgressBar_common_corner_radius = 3;
        public static final int CommonHorizontalProgressBar_common_isSecondary_full = 4;
        // 颜色
        public static final int CommonHorizontalProgressBar_common_progress_color = 5;
        public static final int CommonHorizontalProgressBar_common_secondaryProgress_color = 6;
        public static final int[] CommonItemSortView = new int[]{
                R.attr.text_left,
                R.attr.text_middle,
                R.attr.text_right
        };
        public static final int CommonItemSortView_text_left = 0;
        public static final int CommonItemSortView_text_middle = 1;
        public static final int CommonItemSortView_text_right = 2;
        public static final int[] CommonPullToRefresh = new int[]{
                R.attr.header_refresh_color,
                R.attr.header_refresh_size,
                R.attr.header_title,
                R.attr.header_title_color,
                R.attr.header_title_size
        };
        public static final int CommonPullToRefresh_header_refresh_color = 0;
        public static final int CommonPullToRefresh_header_refresh_size = 1;
        public static final int CommonPullToRefresh_header_title = 2;
        public static final int CommonPullToRefresh_header_title_color = 3;
        public static final int CommonPullToRefresh_header_title_size = 4;
        public static final int[] CommonRatingBar = new int[]{
                R.attr.common_click_enable,
                R.attr.common_num,
                R.attr.common_rating_background,
                R.attr.common_rating_height,
                R.attr.common_rating_width,
                R.attr.common_space
        };
        public static final int CommonRatingBar_common_click_enable = 0;
        public static final int CommonRatingBar_common_num = 1;
        public static final int CommonRatingBar_common_rating_background = 2;
        public static final int CommonRatingBar_common_rating_height = 3;
        public static final int CommonRatingBar_common_rating_width = 4;
        public static final int CommonRatingBar_common_space = 5;
        public static final int[] CommonSelectItem = new int[]{
                R.attr.common_cs_bottom_divider_color,
                R.attr.common_cs_bottom_divider_left_margin,
                R.attr.common_cs_bottom_divider_right_margin,
                R.attr.common_cs_bottom_divider_top_margin,
                R.attr.common_cs_bottom_divider_visible,
                R.attr.common_cs_item_height,
                R.attr.common_cs_left_img_drawable,
                R.attr.common_cs_left_img_visible,
                R.attr.common_cs_main_title,
                R.attr.common_cs_main_title_color,
                R.attr.common_cs_main_title_drawable,
                R.attr.common_cs_main_title_maxline,
                R.attr.common_cs_right_img_drawable,
                R.attr.common_cs_right_img_visible,
                R.attr.common_cs_right_text
        };
        public static final int CommonSelectItem_common_cs_bottom_divider_color = 0;
        public static final int CommonSelectItem_common_cs_bottom_divider_left_margin = 1;
        public static final int CommonSelectItem_common_cs_bottom_divider_right_margin = 2;
        public static final int CommonSelectItem_common_cs_bottom_divider_top_margin = 3;
        public static final int CommonSelectItem_common_cs_bottom_divider_visible = 4;
        public static final int CommonSelectItem_common_cs_item_height = 5;
        public static final int CommonSelectItem_common_cs_left_img_drawable = 6;
        public static final int CommonSelectItem_common_cs_left_img_visible = 7;
        public static final int CommonSelectItem_common_cs_main_title = 8;
        public static final int CommonSelectItem_common_cs_main_title_color = 9;
        public static final int CommonSelectItem_common_cs_main_title_drawable = 10;
        public static final int CommonSelectItem_common_cs_main_title_maxline = 11;
        public static final int CommonSelectItem_common_cs_right_img_drawable = 12;
        public static final int CommonSelectItem_common_cs_right_img_visible = 13;
        public static final int CommonSelectItem_common_cs_right_text = 14;
        public static final int[] CommonTabCheckBox = new int[]{
                R.attr.common_tb_checked_bg_color,
                R.attr.common_tb_checked_text_color,
                R.attr.common_tb_left_title,
                R.attr.common_tb_middle_title,
                R.attr.common_tb_right_title,
                R.attr.common_tb_round_radius,
                R.attr.common_tb_stroke_color,
                R.attr.common_tb_unchecked_bg_color,
                R.attr.common_tb_unchecked_text_color
        };
        public static final int CommonTabCheckBox_common_tb_checked_bg_color = 0;
        public static final int CommonTabCheckBox_common_tb_checked_text_color = 1;
        public static final int CommonTabCheckBox_common_tb_left_title = 2;
        public static final int CommonTabCheckBox_common_tb_middle_title = 3;
        public static final int CommonTabCheckBox_common_tb_right_title = 4;
        public static final int CommonTabCheckBox_common_tb_round_radius = 5;
        public static final int CommonTabCheckBox_common_tb_stroke_color = 6;
        public static final int CommonTabCheckBox_common_tb_unchecked_bg_color = 7;
        public static final int CommonTabCheckBox_common_tb_unchecked_text_color = 8;
        public static final int[] CommonTextView = new int[]{
                R.attr.common_bold,
                R.attr.common_custom_lineextra,
                R.attr.common_real_maxEms
        };
        public static final int[] CommonTitleBar = new int[]{
                R.attr.common_tb_back_icon,
                R.attr.common_tb_background,
                R.attr.common_tb_color,
                R.attr.common_tb_divider_visible,
                R.attr.common_tb_title
        };
        public static final int CommonTextView_common_bold = 0;
        public static final int CommonTextView_common_custom_lineextra = 1;
        // 决定需要几个字符的显示空间,
        public static final int CommonTextView_common_real_maxEms = 2;
        public static final int CommonTitleBar_common_tb_back_icon = 0;
        public static final int CommonTitleBar_common_tb_background = 1;
        public static final int CommonTitleBar_common_tb_color = 2;
        public static final int CommonTitleBar_common_tb_divider_visible = 3;
        public static final int CommonTitleBar_common_tb_title = 4;
        public static final int[] PtrClassicHeader = new int[]{
                R.attr.ptr_rotate_ani_time
        };
        public static final int[] PtrFrameLayout = new int[]{
                R.attr.ptr_content,
                R.attr.ptr_duration_to_close,
                R.attr.ptr_duration_to_close_header,
                R.attr.ptr_header,
                R.attr.ptr_keep_header_when_refresh,
                R.attr.ptr_pull_to_fresh,
                R.attr.ptr_ratio_of_header_height_to_refresh,
                R.attr.ptr_resistance
        };
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        public static final int PtrFrameLayout_ptr_content = 0;
        public static final int PtrFrameLayout_ptr_duration_to_close = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 2;
        public static final int PtrFrameLayout_ptr_header = 3;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 4;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 5;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 6;
        public static final int PtrFrameLayout_ptr_resistance = 7;
        public static final int[] QRCodeView = new int[]{
                R.attr.qrcv_animTime,
                R.attr.qrcv_barcodeRectHeight,
                R.attr.qrcv_borderColor,
                R.attr.qrcv_borderSize,
                R.attr.qrcv_cornerColor,
                R.attr.qrcv_cornerLength,
                R.attr.qrcv_cornerSize,
                R.attr.qrcv_customScanCornerDrawable,
                R.attr.qrcv_customScanLineDrawable,
                R.attr.qrcv_isCenterVertical,
                R.attr.qrcv_isOnlyDecodeScanBoxArea,
                R.attr.qrcv_isScanLineReverse,
                R.attr.qrcv_isShowDefaultScanLineDrawable,
                R.attr.qrcv_isShowTipBackground,
                R.attr.qrcv_isShowTipTextAsSingleLine,
                R.attr.qrcv_isTipTextBelowRect,
                R.attr.qrcv_maskColor,
                R.attr.qrcv_qrCodeTipText,
                R.attr.qrcv_rectWidth,
                R.attr.qrcv_scanLineColor,
                R.attr.qrcv_scanLineMargin,
                R.attr.qrcv_scanLineSize,
                R.attr.qrcv_tipBackgroundColor,
                R.attr.qrcv_tipTextColor,
                R.attr.qrcv_tipTextMargin,
                R.attr.qrcv_tipTextSize,
                R.attr.qrcv_toolbarHeight,
                R.attr.qrcv_topOffset
        };
        public static final int QRCodeView_qrcv_animTime = 0;
        public static final int QRCodeView_qrcv_barcodeRectHeight = 1;
        public static final int QRCodeView_qrcv_borderColor = 2;
        public static final int QRCodeView_qrcv_borderSize = 3;
        public static final int QRCodeView_qrcv_cornerColor = 4;
        public static final int QRCodeView_qrcv_cornerLength = 5;
        public static final int QRCodeView_qrcv_cornerSize = 6;
        public static final int QRCodeView_qrcv_customScanCornerDrawable = 7;
        public static final int QRCodeView_qrcv_customScanLineDrawable = 8;
        public static final int QRCodeView_qrcv_isCenterVertical = 9;
        public static final int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 10;
        public static final int QRCodeView_qrcv_isScanLineReverse = 11;
        public static final int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 12;
        public static final int QRCodeView_qrcv_isShowTipBackground = 13;
        public static final int QRCodeView_qrcv_isShowTipTextAsSingleLine = 14;
        public static final int QRCodeView_qrcv_isTipTextBelowRect = 15;
        public static final int QRCodeView_qrcv_maskColor = 16;
        public static final int QRCodeView_qrcv_qrCodeTipText = 17;
        public static final int QRCodeView_qrcv_rectWidth = 18;
        public static final int QRCodeView_qrcv_scanLineColor = 19;
        public static final int QRCodeView_qrcv_scanLineMargin = 20;
        public static final int QRCodeView_qrcv_scanLineSize = 21;
        public static final int QRCodeView_qrcv_tipBackgroundColor = 22;
        public static final int QRCodeView_qrcv_tipTextColor = 23;
        public static final int QRCodeView_qrcv_tipTextMargin = 24;
        public static final int QRCodeView_qrcv_tipTextSize = 25;
        public static final int QRCodeView_qrcv_toolbarHeight = 26;
        public static final int QRCodeView_qrcv_topOffset = 27;
        // 四个圆角，角度数
        public static final int[] RoundCornerFrameLayout = new int[]{
                R.attr.bottom_left_radius, R.attr.bottom_right_radius, R.attr.corner_color, R.attr.top_left_radius, R.attr.top_right_radius
        };
        public static final int[] RoundCornerLinearLayout = new int[]{
                R.attr.bottom_left_radius, R.attr.bottom_right_radius, R.attr.corner_color, R.attr.top_left_radius, R.attr.top_right_radius
        };
        public static final int[] RoundProgressBar = new int[]{
                R.attr.fromDegree,
                R.attr.isClockwise,
                R.attr.max,
                R.attr.roundColor,
                R.attr.roundProgressColor,
                R.attr.roundWidth,
                R.attr.style,
                R.attr.textColor,
                R.attr.textIsDisplayable,
                R.attr.textSize
        };
        public static final int[] RoundTextView = new int[]{
                R.attr.common_corner_radius,
                R.attr.common_is_bold,
                R.attr.common_is_fill,
                R.attr.common_stroke_alpha,
                R.attr.common_stroke_color,
                R.attr.common_stroke_width
        };
        public static final int RoundCornerFrameLayout_bottom_left_radius = 0;
        public static final int RoundCornerFrameLayout_bottom_right_radius = 1;
        public static final int RoundCornerFrameLayout_corner_color = 2;
        public static final int RoundCornerFrameLayout_top_left_radius = 3;
        public static final int RoundCornerFrameLayout_top_right_radius = 4;
        public static final int RoundCornerLinearLayout_bottom_left_radius = 0;
        public static final int RoundCornerLinearLayout_bottom_right_radius = 1;
        public static final int RoundCornerLinearLayout_corner_color = 2;
        public static final int RoundCornerLinearLayout_top_left_radius = 3;
        public static final int RoundCornerLinearLayout_top_right_radius = 4;
        public static final int RoundProgressBar_fromDegree = 0;
        public static final int RoundProgressBar_isClockwise = 1;
        public static final int RoundProgressBar_max = 2;
        public static final int RoundProgressBar_roundColor = 3;
        public static final int RoundProgressBar_roundProgressColor = 4;
        public static final int RoundProgressBar_roundWidth = 5;
        public static final int RoundProgressBar_style = 6;
        public static final int RoundProgressBar_textColor = 7;
        public static final int RoundProgressBar_textIsDisplayable = 8;
        public static final int RoundProgressBar_textSize = 9;
        public static final int RoundTextView_common_corner_radius = 0;
        public static final int RoundTextView_common_is_bold = 1;
        public static final int RoundTextView_common_is_fill = 2;
        public static final int RoundTextView_common_stroke_alpha = 3;
        public static final int RoundTextView_common_stroke_color = 4;
        public static final int RoundTextView_common_stroke_width = 5;
        public static final int[] chatui_AspectRatioImageView = new int[]{
                R.attr.chatui_aspect_ratio,
                R.attr.chatui_dominant_measurement
        };
        public static final int[] chatui_ChatImageView = new int[]{
                R.attr.chatui_left_bottom_angle,
                R.attr.chatui_left_top_angle,
                R.attr.chatui_right_bottom_angle,
                R.attr.chatui_right_top_angle
        };
        public static final int chatui_AspectRatioImageView_chatui_aspect_ratio = 0;
        public static final int chatui_AspectRatioImageView_chatui_dominant_measurement = 1;
        public static final int chatui_ChatImageView_chatui_left_bottom_angle = 0;
        public static final int chatui_ChatImageView_chatui_left_top_angle = 1;
        public static final int chatui_ChatImageView_chatui_right_bottom_angle = 2;
        public static final int chatui_ChatImageView_chatui_right_top_angle = 3;
        public static final int[] chatui_ChildWidthHeightViewStub = new int[]{
                android.R.attr.id,
                android.R.attr.layout,
                android.R.attr.inflatedId
        };
        public static final int chatui_ChildWidthHeightViewStub_android_id = 0;
        public static final int chatui_ChildWidthHeightViewStub_android_inflatedId = 2;
        public static final int chatui_ChildWidthHeightViewStub_android_layout = 1;
    }
}
