package com.cydetec.home.library.core;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. That
 * makes it legal as an annotation argument and as a switch case label. javac copies the value into
 * every class that reads it, so changing a number here has no effect on those classes until they
 * are recompiled.
 */
public final class R2 {

    /**
     * View id constants. Every value starts with 0x7f0c, and the low 16 bits count up by one from
     * 0x0001 with no gaps. Entries follow the ASCII order of the field names, so uppercase names
     * come before lowercase ones and '_' sorts between the two. Values must stay unique within
     * this class, because a repeated number would make two names point at the same view.
     */
    public static final class id {

        @IdRes
        public static final int Center = 0x7f0c0001;
        @IdRes
        public static final int Center_Bottom = 0x7f0c0002;
        @IdRes
        public static final int Center_Top = 0x7f0c0003;
        @IdRes
        public static final int FILL = 0x7f0c0004;
        @IdRes
        public static final int Gone = 0x7f0c0005;
        @IdRes
        public static final int Left_Bottom = 0x7f0c0006;
        @IdRes
        public static final int Left_Top = 0x7f0c0007;
        @IdRes
        public static final int Right_Bottom = 0x7f0c0008;
        @IdRes
        public static final int Right_Top = 0x7f0c0009;
        /**
         * STROKE comes after Right_Top and before Visible because uppercase 'S' sorts between 'R'
         * and 'V'. It is not grouped with the lowercase entries.
         */
        @IdRes
        public static final int STROKE = 0x7f0c000a;
        @IdRes
        public static final int Visible = 0x7f0c000b;
        /**
         * The first lowercase name starts here at entry 0x000c (12). This follows the eleven
         * capitalised names, which all sort ahead of any lowercase letter in ASCII.
         */
        @IdRes
        public static final int action0 = 0x7f0c000c;
        @IdRes
        public static final int action_bar = 0x7f0c000d;
        @IdRes
        public static final int action_bar_activity_content = 0x7f0c000e;
        @IdRes
        public static final int action_bar_container = 0x7f0c000f;
        @IdRes
        public static final int action_bar_root = 0x7f0c0010;
        @IdRes
        public static final int action_bar_spinner = 0x7f0c0011;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0c0012;
        @IdRes
        public static final int action_bar_title = 0x7f0c0013;
        @IdRes
        public static final int action_container = 0x7f0c0014;
        @IdRes
        public static final int action_context_bar = 0x7f0c0015;
        @IdRes
        public static final int action_divider = 0x7f0c0016;
        @IdRes
        public static final int action_image = 0x7f0c0017;
        @IdRes
        public static final int action_menu_divider = 0x7f0c0018;
        @IdRes
        public static final int action_menu_presenter = 0x7f0c0019;
        @IdRes
        public static final int action_mode_bar = 0x7f0c001a;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0c001b;
        @IdRes
        public static final int action_mode_close_button = 0x7f0c001c;
        @IdRes
        public static final int action_text = 0x7f0c001d;
        /**
         * actions comes after action_text, not next to action. This is because '_' (0x5F) sorts
         * before 's' (0x73), so every "action_" name comes first.
         */
        @IdRes
        public static final int actions = 0x7f0c001e;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0c001f;
        @IdRes
        public static final int activity_photo_main = 0x7f0c0020;
        @IdRes
        public static final int add = 0x7f0c0021;
        @IdRes
        public static final int alertTitle = 0x7f0c0022;
        @IdRes
        public static final int align = 0x7f0c0023;
        @IdRes
        public static final int all = 0x7f0c0024;
        @IdRes
        public static final int always = 0x7f0c0025;
        @IdRes
        public static final int analytics_event_extra = 0x7f0c0026;
        @IdRes
        public static final int auto = 0x7f0c0027;
        @IdRes
        public static final int auto_focus = 0x7f0c0028;
        @IdRes
        public static final int background = 0x7f0c0029;
        @IdRes
        public static final int base_dialog = 0x7f0c002a;
        @IdRes
        public static final int base_title_action_back = 0x7f0c002b;
        @IdRes
        public static final int base_title_center_title = 0x7f0c002c;
        @IdRes
        public static final int baseline = 0x7f0c002d;
        @IdRes
        public static final int beginning = 0x7f0c002e;
        @IdRes
        public static final int bottom = 0x7f0c002f;
        @IdRes
        public static final int bottom_line = 0x7f0c0030;
        @IdRes
        public static final int bottom_mask = 0x7f0c0031;
        @IdRes
        public static final int bottom_sheet_container = 0x7f0c0032;
        @IdRes
        public static final int btnCancel = 0x7f0c0033;
        @IdRes
        public static final int btnSubmit = 0x7f0c0034;
        @IdRes
        public static final int btn_back = 0x7f0c0035;
        @IdRes
        public static final int btn_cancel = 0x7f0c0036;
        @IdRes
        public static final int btn_confirm = 0x7f0c0037;
        @IdRes
        public static final int btn_dialog_cancel = 0x7f0c0038;
        @IdRes
        public static final int btn_dialog_select_album_picture = 0x7f0c0039;
        @IdRes
        public static final int btn_dialog_take_picture = 0x7f0c003a;
        @IdRes
        public static final int btn_menu = 0x7f0c003b;
        @IdRes
        public static final int btn_select = 0x7f0c003c;
        @IdRes
        public static final int btn_send = 0x7f0c003d;
        @IdRes
        public static final int btn_sort_confirm = 0x7f0c003e;
        @IdRes
        public static final int btn_sort_container = 0x7f0c003f;
        @IdRes
        public static final int btn_sort_delete = 0x7f0c0040;
        @IdRes
        public static final int btn_sure = 0x7f0c0041;
        @IdRes
        public static final int btn_take_picture = 0x7f0c0042;
        @IdRes
        public static final int buttonPanel = 0x7f0c0043;
        @IdRes
        public static final int button_layout = 0x7f0c0044;
        @IdRes
        public static final int cancel = 0x7f0c0045;
        @IdRes
        public static final int cancel_action = 0x7f0c0046;
        @IdRes
        public static final int capture_containter = 0x7f0c0047;
        @IdRes
        public static final int capture_crop_layout = 0x7f0c0048;
        @IdRes
        public static final int capture_preview = 0x7f0c0049;
        @IdRes
        public static final int capture_scan_line = 0x7f0c004a;
        /**
         * This differs from Center only in case. Java identifiers are case-sensitive, so these are
         * two separate fields with separate values (0x7f0c0001 and 0x7f0c004b). Merging or
         * renaming one would change which view a caller finds.
         */
        @IdRes
        public static final int center = 0x7f0c004b;
        @IdRes
        public static final int checkbox = 0x7f0c004c;
        @IdRes
        public static final int checkbox_delete_picture = 0x7f0c004d;
        @IdRes
        public static final int chk_flash = 0x7f0c004e;
        @IdRes
        public static final int chronometer = 0x7f0c004f;
        @IdRes
        public static final int circles = 0x7f0c0050;
        @IdRes
        public static final int clear_all = 0x7f0c0051;
        @IdRes
        public static final int collapseActionView = 0x7f0c0052;
        @IdRes
        public static final int column = 0x7f0c0053;
        @IdRes
        public static final int column_reverse = 0x7f0c0054;
        @IdRes
        public static final int common_select_item_bottom_divider = 0x7f0c0055;
        @IdRes
        public static final int common_ui_id_fragment_action_0 = 0x7f0c0056;
        @IdRes
        public static final int container = 0x7f0c0057;
        @IdRes
        public static final int content = 0x7f0c0058;
        @IdRes
        public static final int contentPanel = 0x7f0c0059;
        @IdRes
        public static final int ctb_title_bar = 0x7f0c005a;
        @IdRes
        public static final int curved = 0x7f0c005b;
        @IdRes
        public static final int custom = 0x7f0c005c;
        @IdRes
        public static final int customPanel = 0x7f0c005d;
        @IdRes
        public static final int custom_edit_photo = 0x7f0c005e;
        @IdRes
        public static final int custom_edit_photo_cut = 0x7f0c005f;
        @IdRes
        public static final int date_picker = 0x7f0c0060;
        @IdRes
        public static final int day = 0x7f0c0061;
        @IdRes
        public static final int decode = 0x7f0c0062;
        @IdRes
        public static final int decode_failed = 0x7f0c0063;
        @IdRes
        public static final int decode_succeeded = 0x7f0c0064;
        @IdRes
        public static final int decor_content_parent = 0x7f0c0065;
        @IdRes
        public static final int default_activity_button = 0x7f0c0066;
        @IdRes
        public static final int disableHome = 0x7f0c0067;
        @IdRes
        public static final int divider = 0x7f0c0068;
        @IdRes
        public static final int divider_title = 0x7f0c0069;
        @IdRes
        public static final int ed_input = 0x7f0c006a;
        @IdRes
        public static final int edit_query = 0x7f0c006b;
        @IdRes
        public static final int edittext = 0x7f0c006c;
        @IdRes
        public static final int end = 0x7f0c006d;
        @IdRes
        public static final int end_padder = 0x7f0c006e;
        @IdRes
        public static final int et_input = 0x7f0c006f;
        @IdRes
        public static final int et_search_key = 0x7f0c0070;
        @IdRes
        public static final int expand_activities_button = 0x7f0c0071;
        @IdRes
        public static final int expanded_menu = 0x7f0c0072;
        @IdRes
        public static final int first_list = 0x7f0c0073;
        @IdRes
        public static final int fl_inner = 0x7f0c0074;
        @IdRes
        public static final int flex_end = 0x7f0c0075;
        @IdRes
        public static final int flex_start = 0x7f0c0076;
        @IdRes
        public static final int flexboxlayout = 0x7f0c0077;
        @IdRes
        public static final int flyt_camera = 0x7f0c0078;
        @IdRes
        public static final int flyt_container = 0x7f0c0079;
        @IdRes
        public static final int flyt_loading_bar = 0x7f0c007a;
        @IdRes
        public static final int fragment_layout = 0x7f0c007b;
        @IdRes
        public static final int frame_layout_base = 0x7f0c007c;
        @IdRes
        public static final int gallery_folder_item_count_tv = 0x7f0c007d;
        @IdRes
        public static final int gallery_folder_item_flag_iv = 0x7f0c007e;
        @IdRes
        public static final int gallery_folder_item_name_tv = 0x7f0c007f;
        @IdRes
        public static final int gallery_folder_item_root_view = 0x7f0c0080;
        @IdRes
        public static final int gallery_folder_item_thumb_iv = 0x7f0c0081;
        @IdRes
        public static final int gallery_layout_category_btn = 0x7f0c0082;
        @IdRes
        public static final int gallery_layout_count_tv = 0x7f0c0083;
        @IdRes
        public static final int gallery_layout_preview_btn = 0x7f0c0084;
        @IdRes
        public static final int gallery_layout_rv = 0x7f0c0085;
        @IdRes
        public static final int gridview = 0x7f0c0086;
        @IdRes
        public static final int group_layout = 0x7f0c0087;
        @IdRes
        public static final int group_name = 0x7f0c0088;
        @IdRes
        public static final int home = 0x7f0c0089;
        @IdRes
        public static final int homeAsUp = 0x7f0c008a;
        @IdRes
        public static final int horizontal = 0x7f0c008b;
        @IdRes
        public static final int hour = 0x7f0c008c;
        @IdRes
        public static final int ib_gallery_common = 0x7f0c008d;
        @IdRes
        public static final int icon = 0x7f0c008e;
        @IdRes
        public static final int icon_group = 0x7f0c008f;
        @IdRes
        public static final int ifRoom = 0x7f0c0090;
        @IdRes
        public static final int image = 0x7f0c0091;
        @IdRes
        public static final int imageBrowser = 0x7f0c0092;
        @IdRes
        public static final int imagebrowser_tv_holder = 0x7f0c0093;
        @IdRes
        public static final int index_container = 0x7f0c0094;
        @IdRes
        public static final int indicator = 0x7f0c0095;
        @IdRes
        public static final int info = 0x7f0c0096;
        @IdRes
        public static final int item_container = 0x7f0c0097;
        @IdRes
        public static final int item_tag = 0x7f0c0098;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c0099;
        @IdRes
        public static final int iv_add_picture = 0x7f0c009a;
        @IdRes
        public static final int iv_album_photo = 0x7f0c009b;
        @IdRes
        public static final int iv_album_right = 0x7f0c009c;
        @IdRes
        public static final int iv_animation_substitute = 0x7f0c009d;
        @IdRes
        public static final int iv_arrow = 0x7f0c009e;
        @IdRes
        public static final int iv_back = 0x7f0c009f;
        @IdRes
        public static final int iv_category_cover = 0x7f0c00a0;
        @IdRes
        public static final int iv_category_selector = 0x7f0c00a1;
        @IdRes
        public static final int iv_chat = 0x7f0c00a2;
        @IdRes
        public static final int iv_clear = 0x7f0c00a3;
        @IdRes
        public static final int iv_ctrl = 0x7f0c00a4;
        @IdRes
        public static final int iv_divider = 0x7f0c00a5;
        @IdRes
        public static final int iv_divider_horizontal = 0x7f0c00a6;
        @IdRes
        public static final int iv_divider_vertical = 0x7f0c00a7;
        @IdRes
        public static final int iv_edit_cancel_button = 0x7f0c00a8;
        @IdRes
        public static final int iv_edit_complete_button = 0x7f0c00a9;
        @IdRes
        public static final int iv_edit_rotate_right_button = 0x7f0c00aa;
        @IdRes
        public static final int iv_empty_image = 0x7f0c00ab;
        @IdRes
        public static final int iv_icon = 0x7f0c00ac;
        @IdRes
        public static final int iv_no_net = 0x7f0c00ad;
        @IdRes
        public static final int iv_photo = 0x7f0c00ae;
        @IdRes
        public static final int iv_pic = 0x7f0c00af;
        @IdRes
        public static final int iv_point = 0x7f0c00b0;
        @IdRes
        public static final int iv_select_button = 0x7f0c00b1;
        @IdRes
        public static final int iv_selectbox = 0x7f0c00b2;
        @IdRes
        public static final int iv_show_picture = 0x7f0c00b3;
        @IdRes
        public static final int iv_sort_photo = 0x7f0c00b4;
        @IdRes
        public static final int iv_stateview_icon = 0x7f0c00b5;
        @IdRes
        public static final int iv_tab = 0x7f0c00b6;
        @IdRes
        public static final int iv_take_picture_delete = 0x7f0c00b7;
        @IdRes
        public static final int iv_take_picture_photo = 0x7f0c00b8;
        @IdRes
        public static final int iv_type = 0x7f0c00b9;
        @IdRes
        public static final int iv_watermark = 0x7f0c00ba;
        @IdRes
        public static final int left = 0x7f0c00bb;
        @IdRes
        public static final int leftContainer = 0x7f0c00bc;
        @IdRes
        public static final int left_condition_layout = 0x7f0c00bd;
        @IdRes
        public static final int left_identy = 0x7f0c00be;
        @IdRes
        public static final int left_mask = 0x7f0c00bf;
        @IdRes
        public static final int left_text = 0x7f0c00c0;
        /**
         * line1 and line3 are consecutive entries (0x00c1, 0x00c2). Nothing here has a line2 name,
         * so new names slotted between them must not reuse either number.
         */
        @IdRes
        public static final int line1 = 0x7f0c00c1;
        @IdRes
        public static final int line3 = 0x7f0c00c2;
        @IdRes
        public static final int list = 0x7f0c00c3;
        @IdRes
        public static final int listMode = 0x7f0c00c4;
        @IdRes
        public static final int list_item = 0x7f0c00c5;
        @IdRes
        public static final int ll_bottom = 0x7f0c00c6;
        @IdRes
        public static final int ll_button_container = 0x7f0c00c7;
        @IdRes
        public static final int ll_common_select_item = 0x7f0c00c8;
        @IdRes
        public static final int ll_content = 0x7f0c00c9;
        @IdRes
        public static final int ll_image_browser = 0x7f0c00ca;
        @IdRes
        public static final int ll_img = 0x7f0c00cb;
        @IdRes
        public static final int ll_item = 0x7f0c00cc;
        @IdRes
        public static final int ll_left = 0x7f0c00cd;
        @IdRes
        public static final int ll_loading = 0x7f0c00ce;
        @IdRes
        public static final int ll_message_container = 0x7f0c00cf;
        @IdRes
        public static final int ll_no_data = 0x7f0c00d0;
        @IdRes
        public static final int ll_right = 0x7f0c00d1;
        @IdRes
        public static final int ll_send = 0x7f0c00d2;
        @IdRes
        public static final int ll_state_view = 0x7f0c00d3;
        @IdRes
        public static final int ll_tab_checkbox = 0x7f0c00d4;
        @IdRes
        public static final int ll_text = 0x7f0c00d5;
        @IdRes
        public static final int ll_type = 0x7f0c00d6;
        @IdRes
        public static final int ll_view_container = 0x7f0c00d7;
        @IdRes
        public static final int llyt_bottom_button = 0x7f0c00d8;
        @IdRes
        public static final int load_failed = 0x7f0c00d9;
        @IdRes
        public static final int loading = 0x7f0c00da;
        @IdRes
        public static final int lv_content = 0x7f0c00db;
        @IdRes
        public static final int lv_history = 0x7f0c00dc;
        @IdRes
        public static final int lv_item_list = 0x7f0c00dd;
        @IdRes
        public static final int lv_search_result = 0x7f0c00de;
        @IdRes
        public static final int lv_sug = 0x7f0c00df;
        @IdRes
        public static final int lyt_bottom_bar = 0x7f0c00e0;
        @IdRes
        public static final int lyt_title_bar = 0x7f0c00e1;
        @IdRes
        public static final int material = 0x7f0c00e2;
        @IdRes
        public static final int max = 0x7f0c00e3;
        @IdRes
        public static final int media_actions = 0x7f0c00e4;
        @IdRes
        public static final int menu_delete = 0x7f0c00e5;
        @IdRes
        public static final int menu_sort = 0x7f0c00e6;
        @IdRes
        public static final int middle = 0x7f0c00e7;
        @IdRes
        public static final int middle_condition_layout = 0x7f0c00e8;
        @IdRes
        public static final int middle_identy = 0x7f0c00e9;
        @IdRes
        public static final int min = 0x7f0c00ea;
        @IdRes
        public static final int month = 0x7f0c00eb;
        @IdRes
        public static final int multiply = 0x7f0c00ec;
        @IdRes
        public static final int net_error = 0x7f0c00ed;
        @IdRes
        public static final int never = 0x7f0c00ee;
        @IdRes
        public static final int no_data = 0x7f0c00ef;
        @IdRes
        public static final int no_follow = 0x7f0c00f0;
        @IdRes
        public static final int no_net = 0x7f0c00f1;
        @IdRes
        public static final int no_search_history = 0x7f0c00f2;
        @IdRes
        public static final int none = 0x7f0c00f3;
        @IdRes
        public static final int normal = 0x7f0c00f4;
        @IdRes
        public static final int notification_background = 0x7f0c00f5;
        @IdRes
        public static final int notification_main_column = 0x7f0c00f6;
        @IdRes
        public static final int notification_main_column_container = 0x7f0c00f7;
        @IdRes
        public static final int nowrap = 0x7f0c00f8;
        @IdRes
        public static final int number_picker = 0x7f0c00f9;
        /**
         * number_picker_2 sorts directly after number_picker because it only adds a suffix. Its
         * entry is exactly one higher (0x00f9 to 0x00fa).
         */
        @IdRes
        public static final int number_picker_2 = 0x7f0c00fa;
        @IdRes
        public static final int options1 = 0x7f0c00fb;
        @IdRes
        public static final int options2 = 0x7f0c00fc;
        @IdRes
        public static final int options3 = 0x7f0c00fd;
        @IdRes
        public static final int optionspicker = 0x7f0c00fe;
        /**
         * After orange the entry crosses from 0x00ff to 0x0100 on the next field. The counter runs
         * over all 16 low bits, not just one byte, so the 0x7f0c prefix stays the same.
         */
        @IdRes
        public static final int orange = 0x7f0c00ff;
        @IdRes
        public static final int pager = 0x7f0c0100;
        @IdRes
        public static final int parentPanel = 0x7f0c0101;
        @IdRes
        public static final int pb_loading = 0x7f0c0102;
        @IdRes
        public static final int point_container = 0x7f0c0103;
        @IdRes
        public static final int progressBar = 0x7f0c0104;
        @IdRes
        public static final int progressBar1 = 0x7f0c0105;
        @IdRes
        public static final int progress_circular = 0x7f0c0106;
        @IdRes
        public static final int progress_horizontal = 0x7f0c0107;
        @IdRes
        public static final int progress_layout = 0x7f0c0108;
        @IdRes
        public static final int ptr_classic_header_rotate_view = 0x7f0c0109;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c010a;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c010b;
        @IdRes
        public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c010c;
        @IdRes
        public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c010d;
        @IdRes
        public static final int pull_to_refresh_image = 0x7f0c010e;
        @IdRes
        public static final int pull_to_refresh_progress = 0x7f0c010f;
        @IdRes
        public static final int pull_to_refresh_sub_text = 0x7f0c0110;
        @IdRes
        public static final int pull_to_refresh_text = 0x7f0c0111;
        @IdRes
        public static final int pv_photo = 0x7f0c0112;
        @IdRes
        public static final int quit = 0x7f0c0113;
        @IdRes
        public static final int radio = 0x7f0c0114;
        @IdRes
        public static final int recyclerview = 0x7f0c0115;
        @IdRes
        public static final int refresh = 0x7f0c0116;
        @IdRes
        public static final int reset = 0x7f0c0117;
        @IdRes
        public static final int restart_preview = 0x7f0c0118;
        @IdRes
        public static final int right = 0x7f0c0119;
        @IdRes
        public static final int rightContainer = 0x7f0c011a;
        @IdRes
        public static final int right_condition_layout = 0x7f0c011b;
        @IdRes
        public static final int right_icon = 0x7f0c011c;
        @IdRes
        public static final int right_identy = 0x7f0c011d;
        @IdRes
        public static final int right_mask = 0x7f0c011e;
        @IdRes
        public static final int right_root = 0x7f0c011f;
        @IdRes
        public static final int right_side = 0x7f0c0120;
        @IdRes
        public static final int ring = 0x7f0c0121;
        @IdRes
        public static final int rl_bottom_nav = 0x7f0c0122;
        @IdRes
        public static final int rl_clear = 0x7f0c0123;
        @IdRes
        public static final int rl_container = 0x7f0c0124;
        @IdRes
        public static final int rl_content = 0x7f0c0125;
        @IdRes
        public static final int rl_dialog_title = 0x7f0c0126;
        @IdRes
        public static final int rl_img_list = 0x7f0c0127;
        @IdRes
        public static final int rl_search_bar = 0x7f0c0128;
        @IdRes
        public static final int rl_take_picture_photo = 0x7f0c0129;
        @IdRes
        public static final int rl_title_bar = 0x7f0c012a;
        @IdRes
        public static final int rlyt_camera = 0x7f0c012b;
        @IdRes
        public static final int rlyt_edit_picture = 0x7f0c012c;
        @IdRes
        public static final int rlyt_import = 0x7f0c012d;
        @IdRes
        public static final int rlyt_photo = 0x7f0c012e;
        @IdRes
        public static final int rlyt_title = 0x7f0c012f;
        @IdRes
        public static final int root_gallery_common = 0x7f0c0130;
        @IdRes
        public static final int row = 0x7f0c0131;
        @IdRes
        public static final int row_reverse = 0x7f0c0132;
        @IdRes
        public static final int rpb_loadding = 0x7f0c0133;
        @IdRes
        public static final int rv_category = 0x7f0c0134;
        @IdRes
        public static final int rv_gallery = 0x7f0c0135;
        @IdRes
        public static final int rv_sort_picture = 0x7f0c0136;
        @IdRes
        public static final int sb_progress = 0x7f0c0137;
        @IdRes
        public static final int screen = 0x7f0c0138;
        @IdRes
        public static final int scrollIndicatorDown = 0x7f0c0139;
        @IdRes
        public static final int scrollIndicatorUp = 0x7f0c013a;
        /**
         * This differs from scrollview only in the case of 'V'. Uppercase sorts first, so
         * scrollView gets 0x013b and scrollview gets 0x013c. Both must be kept as distinct fields.
         */
        @IdRes
        public static final int scrollView = 0x7f0c013b;
        /**
         * This is the last id entry at 0x013c (316). The class therefore holds 316 ids numbered 1
         * to 316, and an added id continues from 0x7f0c013d if the sequence is to stay gap-free.
         */
        @IdRes
        public static final int scrollview = 0x7f0c013c;
    }

    /**
     * Integer resource constants. They use the 0x7f0d prefix, so their low 16 bits restart at
     * 0x0001 without clashing with the id block. For example, abc_config_activityDefaultDur
     * (0x7f0d0001) and id.Center (0x7f0c0001) share 0x0001 but differ in the third byte, so the
     * full ints are never equal.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        /**
         * cancel_button_image_alpha sits between the abc_ entries and status_bar_ for the same
         * ASCII ordering as in the id block ('a' < 'c' < 's').
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0003;
        /**
         * This is the last integer entry at 0x0004. The block runs from 0x7f0d0001 to 0x7f0d0004
         * with no gaps.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d0004;
    }
}
