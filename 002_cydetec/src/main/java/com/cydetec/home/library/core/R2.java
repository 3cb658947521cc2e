/*
 * Declares int resource numbers for view IDs, integers, drawables, dimensions, booleans and theme
 * attributes, with one static nested class for each of these six kinds. Every field is a static
 * final int set from a literal, so it is a compile-time constant: it can stand in annotation
 * arguments and switch case labels. Callers hand these numbers to Android view and resource APIs.
 * A number only resolves where the running app's resource table maps that same number to a
 * resource of the kind named by the field's annotation. The class holds no state and no methods,
 * so no call order applies.
 */
package com.cydetec.home.library.core;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

/**
 * Keeps the six kinds in separate nested classes, so one name can exist in two kinds without a
 * clash: id.background is 0x7f0c0029 while attr.background is 2130968625. References to a constant
 * are resolved at compile time, so javac writes the number into every class that reads it. After a
 * number here changes, classes compiled against the old number keep it until they are rebuilt.
 */
public final class R2 {
    /**
     * Holds view IDs for calls such as View.findViewById and Activity.findViewById, which return
     * null when no view in the searched hierarchy carries the number. Within this class each field
     * is exactly one above the field before it, in the ASCII order of the names. In that order
     * capitals come before the underscore and the underscore before lowercase letters, so the
     * capitalised names Center through Visible get the lowest numbers. No two fields here share a
     * number, so a lookup by one never finds a view tagged with another.
     */
    public static final class id {

        /**
         * Starts the run at 0x7f0c0001. Center and center (0x7f0c004b) are separate fields because
         * Java names are case-sensitive. A view tagged with one is not found by a lookup with the
         * other.
         */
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
        @IdRes
        public static final int STROKE = 0x7f0c000a;
        @IdRes
        public static final int Visible = 0x7f0c000b;
        /**
         * action0 gets 0x7f0c000c and action_bar gets 0x7f0c000d because the digit '0' (0x30)
         * sorts before '_' (0x5f), even though both names share the prefix action.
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
        /**
         * This view ID is 0x7f0c0029 and has nothing to do with attr.background (2130968625).
         * Passing the attribute constant where a view ID is expected finds no view.
         */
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
         * Lowercase counterpart of Center; it sits at 0x7f0c004b among the lowercase c names,
         * after every capitalised name in the class.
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
        /**
         * decode, decode_failed and decode_succeeded take 0x7f0c0062, 0x7f0c0063 and 0x7f0c0064. A
         * name always sorts before the longer names it prefixes, and 'f' sorts before 's'.
         */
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
        /**
         * This view ID (0x7f0c0068) is unrelated to attr.divider (2130968762); divider_title
         * follows it at 0x7f0c0069 because it has divider as its prefix.
         */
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
        /**
         * 0x7f0c008e here and 2130968801 for attr.icon: the same name in two kinds gives two
         * different numbers, and icon_group follows at 0x7f0c008f.
         */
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
        /**
         * left (0x7f0c00bb) comes before leftContainer (0x7f0c00bc), which comes before
         * left_condition_layout (0x7f0c00bd), because the bare prefix sorts first and 'C' sorts
         * before '_'.
         */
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
        /**
         * This view ID (0x7f0c00c0) and attr.left_text (2130968824) share a name but nothing else,
         * so each must be read through its own nested class.
         */
        @IdRes
        public static final int left_text = 0x7f0c00c0;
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
        /**
         * max is 0x7f0c00e3 and min is 0x7f0c00ea; attr.max is a separate attribute number,
         * 2130968840.
         */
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
        /**
         * progressBar (0x7f0c0104) precedes progressBar1 (0x7f0c0105), which precedes
         * progress_circular (0x7f0c0106): the bare name comes first, then '1' before 'r'... no,
         * '1' before '_' in the next character compared.
         */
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
         * scrollView is 0x7f0c013b and scrollview is 0x7f0c013c. The two names differ only in
         * case, and 'V' (0x56) sorts before 'v' (0x76). A view tagged with one is never returned
         * by findViewById with the other.
         */
        @IdRes
        public static final int scrollView = 0x7f0c013b;
        /**
         * This is the last value written in hex. Every field from here to the end of the class
         * continues the same one-step run in decimal.
         */
        @IdRes
        public static final int scrollview = 0x7f0c013c;

        /**
         * 2131493181 equals 0x7f0c013d, one above scrollview's 0x7f0c013c (decimal 2131493180), so
         * the run continues without a gap across the change of notation. When comparing values in
         * this class, convert them to one base first.
         */
        @IdRes
        public static final int search_badge = 2131493181;
        @IdRes
        public static final int search_bar = 2131493182;
        @IdRes
        public static final int search_button = 2131493183;
        @IdRes
        public static final int search_close_btn = 2131493184;
        @IdRes
        public static final int search_edit_frame = 2131493185;
        @IdRes
        public static final int search_edittext = 2131493186;
        @IdRes
        public static final int search_go_btn = 2131493187;
        @IdRes
        public static final int search_mag_icon = 2131493188;
        @IdRes
        public static final int search_plate = 2131493189;
        @IdRes
        public static final int search_src_text = 2131493190;
        @IdRes
        public static final int search_voice_btn = 2131493191;
        @IdRes
        public static final int second_list = 2131493192;
        @IdRes
        public static final int select_dialog_listview = 2131493193;
        @IdRes
        public static final int select_layout_bottom_rl = 2131493194;
        @IdRes
        public static final int selected_view = 2131493195;
        @IdRes
        public static final int self_design = 2131493196;
        @IdRes
        public static final int share_cancel_tv = 2131493197;
        @IdRes
        public static final int share_item_list = 2131493198;
        @IdRes
        public static final int shortcut = 2131493199;
        @IdRes
        public static final int showCustom = 2131493200;
        @IdRes
        public static final int showHome = 2131493201;
        @IdRes
        public static final int showTitle = 2131493202;
        @IdRes
        public static final int sl_container = 2131493203;
        @IdRes
        public static final int space_around = 2131493204;
        @IdRes
        public static final int space_between = 2131493205;
        @IdRes
        public static final int spacer = 2131493206;
        @IdRes
        public static final int split_action_bar = 2131493207;
        @IdRes
        public static final int src_atop = 2131493208;
        @IdRes
        public static final int src_in = 2131493209;
        @IdRes
        public static final int src_over = 2131493210;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493211;
        @IdRes
        public static final int statusbar = 2131493212;
        @IdRes
        public static final int straight = 2131493213;
        @IdRes
        public static final int stretch = 2131493214;
        @IdRes
        public static final int style_5 = 2131493215;
        @IdRes
        public static final int style_6 = 2131493216;
        @IdRes
        public static final int style_7 = 2131493217;
        @IdRes
        public static final int sub_right = 2131493218;
        @IdRes
        public static final int sub_right_root = 2131493219;
        @IdRes
        public static final int submenuarrow = 2131493220;
        @IdRes
        public static final int submit = 2131493221;
        @IdRes
        public static final int submit_area = 2131493222;
        @IdRes
        public static final int sure = 2131493223;
        @IdRes
        public static final int surface_preview = 2131493224;
        @IdRes
        public static final int tabMode = 2131493225;
        @IdRes
        public static final int tabs_container = 2131493226;
        @IdRes
        public static final int tag_container = 2131493227;
        @IdRes
        public static final int text = 2131493228;
        @IdRes
        public static final int text2 = 2131493229;
        @IdRes
        public static final int textSpacerNoButtons = 2131493230;
        @IdRes
        public static final int textSpacerNoTitle = 2131493231;
        @IdRes
        public static final int textview = 2131493232;
        /**
         * third_list (2131493233) and thrid_list (2131493234) are separate IDs one apart. 'i'
         * sorts before 'r', so third_list comes first, and a view tagged with one is not found by
         * the other.
         */
        @IdRes
        public static final int third_list = 2131493233;
        @IdRes
        public static final int thrid_list = 2131493234;
        @IdRes
        public static final int time = 2131493235;
        @IdRes
        public static final int timepicker = 2131493236;
        /**
         * title is 2131493237. Then come titleDividerNoCustom (238), title_bar through
         * title_template (239 to 243) and titlebar (244), because 'D' sorts before '_' and '_'
         * sorts before 'b'.
         */
        @IdRes
        public static final int title = 2131493237;
        @IdRes
        public static final int titleDividerNoCustom = 2131493238;
        @IdRes
        public static final int title_bar = 2131493239;
        @IdRes
        public static final int title_container = 2131493240;
        @IdRes
        public static final int title_layout = 2131493241;
        @IdRes
        public static final int title_red_point = 2131493242;
        @IdRes
        public static final int title_template = 2131493243;
        @IdRes
        public static final int titlebar = 2131493244;
        @IdRes
        public static final int top = 2131493245;
        @IdRes
        public static final int topPanel = 2131493246;
        @IdRes
        public static final int top_mask = 2131493247;
        @IdRes
        public static final int tv_ad = 2131493248;
        @IdRes
        public static final int tv_album_name = 2131493249;
        @IdRes
        public static final int tv_album_photo_size = 2131493250;
        @IdRes
        public static final int tv_bar = 2131493251;
        @IdRes
        public static final int tv_cancel = 2131493252;
        @IdRes
        public static final int tv_category_name = 2131493253;
        @IdRes
        public static final int tv_category_pic_num = 2131493254;
        @IdRes
        public static final int tv_close = 2131493255;
        @IdRes
        public static final int tv_common_select_item_main_title = 2131493256;
        @IdRes
        public static final int tv_common_select_item_right = 2131493257;
        @IdRes
        public static final int tv_confirm = 2131493258;
        @IdRes
        public static final int tv_content = 2131493259;
        @IdRes
        public static final int tv_describe = 2131493260;
        @IdRes
        public static final int tv_dialog_title = 2131493261;
        @IdRes
        public static final int tv_district_search_district_name = 2131493262;
        @IdRes
        public static final int tv_district_search_name = 2131493263;
        @IdRes
        public static final int tv_district_search_street_name = 2131493264;
        @IdRes
        public static final int tv_download = 2131493265;
        @IdRes
        public static final int tv_duration = 2131493266;
        @IdRes
        public static final int tv_edit_hint = 2131493267;
        @IdRes
        public static final int tv_empty_hint = 2131493268;
        @IdRes
        public static final int tv_gallery_category = 2131493269;
        @IdRes
        public static final int tv_image_index = 2131493270;
        @IdRes
        public static final int tv_index = 2131493271;
        @IdRes
        public static final int tv_input_limit = 2131493272;
        @IdRes
        public static final int tv_item = 2131493273;
        @IdRes
        public static final int tv_left = 2131493274;
        @IdRes
        public static final int tv_load_fail_refresh = 2131493275;
        @IdRes
        public static final int tv_loading = 2131493276;
        @IdRes
        public static final int tv_main_title = 2131493277;
        @IdRes
        public static final int tv_max_picture_size_hint = 2131493278;
        @IdRes
        public static final int tv_menu_delete = 2131493279;
        @IdRes
        public static final int tv_menu_sort = 2131493280;
        @IdRes
        public static final int tv_middle = 2131493281;
        @IdRes
        public static final int tv_name = 2131493282;
        @IdRes
        public static final int tv_no_data = 2131493283;
        @IdRes
        public static final int tv_no_net = 2131493284;
        @IdRes
        public static final int tv_no_net_refresh = 2131493285;
        @IdRes
        public static final int tv_number = 2131493286;
        @IdRes
        public static final int tv_picture_size = 2131493287;
        @IdRes
        public static final int tv_point = 2131493288;
        @IdRes
        public static final int tv_position = 2131493289;
        @IdRes
        public static final int tv_preview = 2131493290;
        @IdRes
        public static final int tv_prompt1 = 2131493291;
        @IdRes
        public static final int tv_prompt2 = 2131493292;
        @IdRes
        public static final int tv_refresh_hint = 2131493293;
        @IdRes
        public static final int tv_require = 2131493294;
        @IdRes
        public static final int tv_right = 2131493295;
        @IdRes
        public static final int tv_select = 2131493296;
        @IdRes
        public static final int tv_select_pic = 2131493297;
        @IdRes
        public static final int tv_selected_num = 2131493298;
        @IdRes
        public static final int tv_self_design_date = 2131493299;
        @IdRes
        public static final int tv_send = 2131493300;
        @IdRes
        public static final int tv_send_count = 2131493301;
        @IdRes
        public static final int tv_show_picture_delete = 2131493302;
        @IdRes
        public static final int tv_show_picture_edit = 2131493303;
        @IdRes
        public static final int tv_show_picture_remake = 2131493304;
        @IdRes
        public static final int tv_sort_header_hint = 2131493305;
        @IdRes
        public static final int tv_sort_number = 2131493306;
        @IdRes
        public static final int tv_stateview_hint = 2131493307;
        @IdRes
        public static final int tv_stateview_retry = 2131493308;
        @IdRes
        public static final int tv_sub_title = 2131493309;
        @IdRes
        public static final int tv_tab = 2131493310;
        @IdRes
        public static final int tv_tab_checkbox_left = 2131493311;
        @IdRes
        public static final int tv_tab_checkbox_middle = 2131493312;
        @IdRes
        public static final int tv_tab_checkbox_right = 2131493313;
        @IdRes
        public static final int tv_take_photo = 2131493314;
        @IdRes
        public static final int tv_take_picture_header_hint = 2131493315;
        @IdRes
        public static final int tv_take_picture_number = 2131493316;
        @IdRes
        public static final int tv_text = 2131493317;
        @IdRes
        public static final int tv_title = 2131493318;
        @IdRes
        public static final int tv_toast = 2131493319;
        @IdRes
        public static final int tv_total = 2131493320;
        @IdRes
        public static final int tv_type = 2131493321;
        @IdRes
        public static final int tv_unit = 2131493322;
        /**
         * tv_uploadIndex (2131493323) precedes tv_upload_sum (2131493324) because 'I' sorts before
         * '_'.
         */
        @IdRes
        public static final int tv_uploadIndex = 2131493323;
        @IdRes
        public static final int tv_upload_sum = 2131493324;
        @IdRes
        public static final int up = 2131493325;
        @IdRes
        public static final int useLogo = 2131493326;
        @IdRes
        public static final int v_empty = 2131493327;
        @IdRes
        public static final int v_focus = 2131493328;
        @IdRes
        public static final int vertical = 2131493329;
        @IdRes
        public static final int viewGroup = 2131493330;
        @IdRes
        public static final int view_center = 2131493331;
        @IdRes
        public static final int viewpager = 2131493332;
        @IdRes
        public static final int viewstub = 2131493333;
        @IdRes
        public static final int vp_image_browser = 2131493334;
        @IdRes
        public static final int vp_photo_preview = 2131493335;
        @IdRes
        public static final int water_drop = 2131493336;
        @IdRes
        public static final int webview = 2131493337;
        @IdRes
        public static final int wheelview = 2131493338;
        @IdRes
        public static final int wheelview_left = 2131493339;
        @IdRes
        public static final int wheelview_middle = 2131493340;
        @IdRes
        public static final int wheelview_right = 2131493341;
        @IdRes
        public static final int white = 2131493342;
        @IdRes
        public static final int withText = 2131493343;
        @IdRes
        public static final int wrap = 2131493344;
        @IdRes
        public static final int wrap_content = 2131493345;
        @IdRes
        public static final int wrap_reverse = 2131493346;
        /**
         * Ends the ID run at 2131493347, which is 0x7f0c01e3.
         */
        @IdRes
        public static final int year = 2131493347;
    }

    /**
     * Holds integer resource numbers, read with Resources.getInteger. That call throws
     * Resources.NotFoundException when the running resource table has no entry for the number, or
     * when the entry is not an integer. The four values run from 0x7f0d0001 to 0x7f0d0004 in name
     * order.
     */
    public static final class integer {
        /**
         * Gets 0x7f0d0001, one below abc_config_activityShortDur, because 'D' sorts before 'S'.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0d0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0d0002;
        /**
         * Declared as an integer resource (0x7f0d0003), so it is read with getInteger. A read
         * through getFloat or getDimension does not match the entry's type and throws
         * Resources.NotFoundException.
         */
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0d0003;
        /**
         * Highest integer number, 0x7f0d0004, since 's' follows 'c' and 'a'.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0d0004;
    }

    /**
     * Holds drawable resource numbers, resolved through Resources or ContextCompat.getDrawable.
     * The values rise by one from 2131296257 to 2131296367, in ASCII name order, so the abc_ names
     * come first and bg_tab_switch_left_selector holds the highest number.
     */
    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        /**
         * The zero-padded suffixes keep name order and numeric order aligned: _000 is 2131296261
         * and _015 is 2131296262. Without padding, a suffix such as 15 would sort before 2.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        /**
         * The same padding rule holds for _00001 (2131296268) and _00012 (2131296269).
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        /**
         * arrow_down, arrow_right and arrow_up take 2131296340 to 2131296342, directly after the
         * last abc_ drawable, abc_vector_test (2131296339).
         */
        @DrawableRes
        public static final int arrow_down = 2131296340;
        @DrawableRes
        public static final int arrow_right = 2131296341;
        @DrawableRes
        public static final int arrow_up = 2131296342;
        @DrawableRes
        public static final int banner_point = 2131296343;
        /**
         * The bg_ drawables run from 2131296344 here to 2131296367 at the end of the class.
         */
        @DrawableRes
        public static final int bg_alert_content = 2131296344;
        @DrawableRes
        public static final int bg_alert_dialog = 2131296345;
        @DrawableRes
        public static final int bg_btn = 2131296346;
        @DrawableRes
        public static final int bg_btn_deep_blue = 2131296347;
        @DrawableRes
        public static final int bg_btn_light_gray = 2131296348;
        @DrawableRes
        public static final int bg_btn_yellow = 2131296349;
        @DrawableRes
        public static final int bg_btn_yellow_selector = 2131296350;
        @DrawableRes
        public static final int bg_button_orange_corner_2 = 2131296351;
        @DrawableRes
        public static final int bg_chat_album_number = 2131296352;
        @DrawableRes
        public static final int bg_content = 2131296353;
        @DrawableRes
        public static final int bg_content_bottom = 2131296354;
        @DrawableRes
        public static final int bg_content_middle = 2131296355;
        @DrawableRes
        public static final int bg_content_top = 2131296356;
        @DrawableRes
        public static final int bg_feed_back_edit = 2131296357;
        @DrawableRes
        public static final int bg_gray_label = 2131296358;
        @DrawableRes
        public static final int bg_progress_retry = 2131296359;
        /**
         * bg_rent_15_ffff5722 (2131296360) comes before bg_rent_2_ffff5722 (2131296361). Names
         * compare character by character and '1' precedes '2', whatever the numbers 15 and 2 would
         * suggest.
         */
        @DrawableRes
        public static final int bg_rent_15_ffff5722 = 2131296360;
        @DrawableRes
        public static final int bg_rent_2_ffff5722 = 2131296361;
        @DrawableRes
        public static final int bg_search_edit = 2131296362;
        @DrawableRes
        public static final int bg_shadow = 2131296363;
        @DrawableRes
        public static final int bg_tab_switch_btn = 2131296364;
        @DrawableRes
        public static final int bg_tab_switch_left_normal = 2131296365;
        @DrawableRes
        public static final int bg_tab_switch_left_selected = 2131296366;
        /**
         * Highest drawable number, 2131296367, as the last name in ASCII order.
         */
        @DrawableRes
        public static final int bg_tab_switch_left_selector = 2131296367;
    }

    /**
     * Holds dimension numbers, read with Resources.getDimension (a float) or with
     * getDimensionPixelSize and getDimensionPixelOffset (ints). The declarations are grouped by
     * use, but the values ignore that grouping. They rise by one in ASCII name order and run
     * without a gap from 2131230721 (WheelItemSpace) to 2131231015 (width_half). A field declared
     * later need not hold a larger number, and margin_N does not grow with N. The modifier order
     * "final static" means the same as "static final".
     */
    public final static class dimen {

        /**
         * Default screen margins.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131230800;
        /**
         * Holds 2131230801, one above activity_horizontal_margin ('h' before 'v'). Both sit
         * between the abc_ block, which ends at 2131230799, and cardview_compat_inset_shadow at
         * 2131230802.
         */
        @DimenRes
        public static final int activity_vertical_margin = 2131230801;

        /**
         * -----------------------------------------------------------------------------
         * 统一处理适配的间距
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int margin_1 = 2131230865;
        @DimenRes
        public static final int margin_2 = 2131230876;
        @DimenRes
        public static final int margin_3 = 2131230883;
        @DimenRes
        public static final int margin_4 = 2131230888;
        @DimenRes
        public static final int margin_5 = 2131230892;
        @DimenRes
        public static final int margin_6 = 2131230895;
        /**
         * 2131230887 places margin_3p5 after margin_36 (2131230886), because 'p' sorts after every
         * digit, and before margin_4 (2131230888).
         */
        @DimenRes
        public static final int margin_3p5 = 2131230887;
        /**
         * margin_7 is 2131230896, margin_7_5 is 2131230897 and margin_7_half is 2131230898. The
         * bare name comes first as a prefix, then '5' sorts before 'h'.
         */
        @DimenRes
        public static final int margin_7_5 = 2131230897;
        @DimenRes
        public static final int margin_8 = 2131230899;
        @DimenRes
        public static final int margin_7 = 2131230896;
        @DimenRes
        public static final int margin_7_half = 2131230898;
        /**
         * 2131230900 is the highest margin number, although margin_56, whose suffix is larger,
         * holds 2131230894.
         */
        @DimenRes
        public static final int margin_9 = 2131230900;
        @DimenRes
        public static final int margin_10 = 2131230866;
        @DimenRes
        public static final int margin_11 = 2131230867;
        @DimenRes
        public static final int margin_12 = 2131230868;
        @DimenRes
        public static final int margin_13 = 2131230869;
        @DimenRes
        public static final int margin_14 = 2131230870;
        @DimenRes
        public static final int margin_15 = 2131230871;
        @DimenRes
        public static final int margin_16 = 2131230872;
        @DimenRes
        public static final int margin_17 = 2131230873;
        @DimenRes
        public static final int margin_18 = 2131230874;
        @DimenRes
        public static final int margin_19 = 2131230875;
        @DimenRes
        public static final int margin_20 = 2131230877;
        @DimenRes
        public static final int margin_22 = 2131230878;
        @DimenRes
        public static final int margin_24 = 2131230879;
        @DimenRes
        public static final int margin_25 = 2131230880;
        @DimenRes
        public static final int margin_26 = 2131230881;
        @DimenRes
        public static final int margin_27 = 2131230882;
        @DimenRes
        public static final int margin_30 = 2131230884;
        /**
         * 2131230885 falls between margin_30 (2131230884) and margin_36 (2131230886): the names
         * part at the second digit, where '0' < '4' < '6'.
         */
        @DimenRes
        public static final int margin_34_half = 2131230885;
        @DimenRes
        public static final int margin_36 = 2131230886;
        @DimenRes
        public static final int margin_40 = 2131230889;
        @DimenRes
        public static final int margin_42 = 2131230890;
        @DimenRes
        public static final int margin_48 = 2131230891;
        @DimenRes
        public static final int margin_50 = 2131230893;
        @DimenRes
        public static final int margin_56 = 2131230894;

        /**
         * The padding numbers run from 2131230949 here to 2131230969 at padding_8. padding_10
         * (2131230950) follows at once because it has padding_1 as its prefix.
         */
        @DimenRes
        public static final int padding_1 = 2131230949;
        @DimenRes
        public static final int padding_2 = 2131230957;
        @DimenRes
        public static final int padding_3 = 2131230959;
        @DimenRes
        public static final int padding_4 = 2131230961;
        @DimenRes
        public static final int padding_5 = 2131230964;
        @DimenRes
        public static final int padding_6 = 2131230965;
        @DimenRes
        public static final int padding_7 = 2131230967;
        /**
         * 2131230966 falls between padding_6 (2131230965) and padding_7 (2131230967), the bare
         * name padding_6 coming first as a prefix.
         */
        @DimenRes
        public static final int padding_6_half = 2131230966;
        @DimenRes
        public static final int padding_8 = 2131230969;
        /**
         * 2131230963 places padding_4_5 after padding_48 (2131230962), since the digit '8' sorts
         * before '_', and before padding_5 (2131230964).
         */
        @DimenRes
        public static final int padding_4_5 = 2131230963;
        @DimenRes
        public static final int padding_7_5 = 2131230968;
        @DimenRes
        public static final int padding_10 = 2131230950;
        @DimenRes
        public static final int padding_12 = 2131230951;
        @DimenRes
        public static final int padding_13 = 2131230952;
        @DimenRes
        public static final int padding_14 = 2131230953;
        @DimenRes
        public static final int padding_15 = 2131230954;
        @DimenRes
        public static final int padding_16 = 2131230955;
        @DimenRes
        public static final int padding_18 = 2131230956;
        @DimenRes
        public static final int padding_20 = 2131230958;
        @DimenRes
        public static final int padding_30 = 2131230960;
        @DimenRes
        public static final int padding_48 = 2131230962;

        /**
         * 2131230815 is not the lowest dimen_ number. dimen_10dp to dimen_19dp (2131230805 to
         * 2131230814) come before it because digits sort before 'd'. dimen_200dp (2131230816) then
         * comes before dimen_20dp (2131230817).
         */
        @DimenRes
        public static final int dimen_1dp = 2131230815;
        /**
         * 2131230827 places dimen_2dp after dimen_29dp (2131230826) and before dimen_30dp
         * (2131230828), for the same reason: a digit sorts before 'd'.
         */
        @DimenRes
        public static final int dimen_2dp = 2131230827;
        @DimenRes
        public static final int dimen_3dp = 2131230832;
        @DimenRes
        public static final int dimen_4dp = 2131230835;
        @DimenRes
        public static final int dimen_5dp = 2131230838;
        @DimenRes
        public static final int dimen_6dp = 2131230840;
        @DimenRes
        public static final int dimen_7dp = 2131230841;
        @DimenRes
        public static final int dimen_8dp = 2131230843;
        @DimenRes
        public static final int dimen_9dp = 2131230844;
        @DimenRes
        public static final int dimen_10dp = 2131230805;
        @DimenRes
        public static final int dimen_11dp = 2131230806;
        @DimenRes
        public static final int dimen_12dp = 2131230807;
        @DimenRes
        public static final int dimen_13dp = 2131230808;
        @DimenRes
        public static final int dimen_14dp = 2131230809;
        @DimenRes
        public static final int dimen_15dp = 2131230810;
        @DimenRes
        public static final int dimen_16dp = 2131230811;
        @DimenRes
        public static final int dimen_17dp = 2131230812;
        @DimenRes
        public static final int dimen_18dp = 2131230813;
        @DimenRes
        public static final int dimen_19dp = 2131230814;
        @DimenRes
        public static final int dimen_20dp = 2131230817;
        @DimenRes
        public static final int dimen_21dp = 2131230818;
        @DimenRes
        public static final int dimen_22dp = 2131230819;
        @DimenRes
        public static final int dimen_23dp = 2131230820;
        @DimenRes
        public static final int dimen_24dp = 2131230821;
        @DimenRes
        public static final int dimen_25dp = 2131230822;
        @DimenRes
        public static final int dimen_26dp = 2131230823;
        @DimenRes
        public static final int dimen_27dp = 2131230824;
        @DimenRes
        public static final int dimen_28dp = 2131230825;
        @DimenRes
        public static final int dimen_29dp = 2131230826;
        @DimenRes
        public static final int dimen_30dp = 2131230828;
        @DimenRes
        public static final int dimen_31dp = 2131230829;
        @DimenRes
        public static final int dimen_32dp = 2131230830;
        @DimenRes
        public static final int dimen_34dp = 2131230831;
        /**
         * 2131230833 follows dimen_3dp (2131230832) and precedes dimen_48dp (2131230834), then
         * dimen_4dp takes 2131230835.
         */
        @DimenRes
        public static final int dimen_47dp = 2131230833;
        @DimenRes
        public static final int dimen_48dp = 2131230834;
        @DimenRes
        public static final int dimen_50dp = 2131230836;
        @DimenRes
        public static final int dimen_56dp = 2131230837;
        @DimenRes
        public static final int dimen_61dp = 2131230839;
        @DimenRes
        public static final int dimen_80dp = 2131230842;
        /**
         * Holds 2131230816, between dimen_1dp and dimen_20dp, although it is declared last in its
         * group.
         */
        @DimenRes
        public static final int dimen_200dp = 2131230816;


        /**
         * -----------------------------------------------------------------------------
         * 统一处理适配的字体
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int font_12 = 2131230848;
        @DimenRes
        public static final int font_13 = 2131230849;
        @DimenRes
        public static final int font_14 = 2131230850;
        @DimenRes
        public static final int font_15 = 2131230851;
        /**
         * Declared before font_16, yet it holds 2131230853 against font_16's 2131230852.
         * Declaration order has no effect on any number.
         */
        @DimenRes
        public static final int font_17 = 2131230853;
        @DimenRes
        public static final int font_16 = 2131230852;
        @DimenRes
        public static final int font_18 = 2131230854;


        /**
         * -----------------------------------------------------------------------------
         * Material 尺寸
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int material_07dp = 2131230901;
        /**
         * 2131230909 places material_1dp after material_190dp (2131230908), since a digit sorts
         * before 'd'.
         */
        @DimenRes
        public static final int material_1dp = 2131230909;
        @DimenRes
        public static final int material_2dp = 2131230914;
        @DimenRes
        public static final int material_3dp = 2131230917;
        @DimenRes
        public static final int material_4dp = 2131230921;
        @DimenRes
        public static final int material_6dp = 2131230927;
        @DimenRes
        public static final int material_8dp = 2131230932;
        @DimenRes
        public static final int material_10dp = 2131230903;
        @DimenRes
        public static final int material_15dp = 2131230904;
        /**
         * material_168dp (2131230905) comes before material_16dp (2131230906), because '8' sorts
         * before 'd'.
         */
        @DimenRes
        public static final int material_16dp = 2131230906;
        @DimenRes
        public static final int material_18dp = 2131230907;
        @DimenRes
        public static final int material_20dp = 2131230911;
        @DimenRes
        public static final int material_24dp = 2131230912;
        @DimenRes
        public static final int material_32dp = 2131230916;
        @DimenRes
        public static final int material_40dp = 2131230918;
        @DimenRes
        public static final int material_45dp = 2131230919;
        @DimenRes
        public static final int material_48dp = 2131230920;
        @DimenRes
        public static final int material_50dp = 2131230922;
        @DimenRes
        public static final int material_55dp = 2131230923;
        @DimenRes
        public static final int material_56dp = 2131230924;
        @DimenRes
        public static final int material_62dp = 2131230925;
        @DimenRes
        public static final int material_64dp = 2131230926;
        @DimenRes
        public static final int material_72dp = 2131230928;
        @DimenRes
        public static final int material_75dp = 2131230929;
        @DimenRes
        public static final int material_80dp = 2131230930;
        @DimenRes
        public static final int material_85dp = 2131230931;
        @DimenRes
        public static final int material_90dp = 2131230933;
        @DimenRes
        public static final int material_100dp = 2131230902;
        @DimenRes
        public static final int material_168dp = 2131230905;
        @DimenRes
        public static final int material_190dp = 2131230908;
        @DimenRes
        public static final int material_200dp = 2131230910;
        /**
         * 2131230913 falls between material_24dp (2131230912) and material_2dp (2131230914).
         */
        @DimenRes
        public static final int material_256dp = 2131230913;
        @DimenRes
        public static final int material_300dp = 2131230915;



        /**
         * -----------------------------------------------------------------------------
         * 处理最小宽度
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int width_2 = 2131230995;
        @DimenRes
        public static final int width_3 = 2131231001;
        @DimenRes
        public static final int width_5 = 2131231005;
        @DimenRes
        public static final int width_7 = 2131231008;
        @DimenRes
        public static final int width_10 = 2131230989;
        @DimenRes
        public static final int width_15 = 2131230994;
        @DimenRes
        public static final int width_20 = 2131230996;
        @DimenRes
        public static final int width_22 = 2131230997;
        @DimenRes
        public static final int width_24 = 2131230998;
        /**
         * 2131230991 sits between width_105 (2131230990) and width_140 (2131230992). After
         * "width_1", the characters compared are '0', '2' and '4'.
         */
        @DimenRes
        public static final int width_12_half = 2131230991;
        @DimenRes
        public static final int width_28_half = 2131231000;
        @DimenRes
        public static final int width_25 = 2131230999;
        @DimenRes
        public static final int width_34 = 2131231002;
        @DimenRes
        public static final int width_40 = 2131231003;
        @DimenRes
        public static final int width_42 = 2131231004;
        @DimenRes
        public static final int width_50 = 2131231006;
        @DimenRes
        public static final int width_60 = 2131231007;
        @DimenRes
        public static final int width_75 = 2131231009;
        @DimenRes
        public static final int width_76 = 2131231010;
        @DimenRes
        public static final int width_80 = 2131231011;
        @DimenRes
        public static final int width_87 = 2131231012;
        @DimenRes
        public static final int width_90 = 2131231013;
        @DimenRes
        public static final int width_95 = 2131231014;
        @DimenRes
        public static final int width_105 = 2131230990;
        @DimenRes
        public static final int width_140 = 2131230992;
        @DimenRes
        public static final int width_142 = 2131230993;
        /**
         * Holds 2131231015, the highest dimension number in the class, because 'h' sorts after
         * every digit used by the other width_ names.
         */
        @DimenRes
        public static final int width_half = 2131231015;

        /**
         * -----------------------------------------------------------------------------
         * 处理最小字体
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int textsize_10 = 2131230972;
        @DimenRes
        public static final int textsize_11 = 2131230973;
        @DimenRes
        public static final int textsize_12 = 2131230974;
        @DimenRes
        public static final int textsize_13 = 2131230975;
        @DimenRes
        public static final int textsize_14 = 2131230976;
        @DimenRes
        public static final int textsize_15 = 2131230977;
        @DimenRes
        public static final int textsize_16 = 2131230978;
        @DimenRes
        public static final int textsize_17 = 2131230979;
        @DimenRes
        public static final int textsize_18 = 2131230980;
        @DimenRes
        public static final int textsize_19 = 2131230981;
        @DimenRes
        public static final int textsize_20 = 2131230982;
        @DimenRes
        public static final int textsize_22 = 2131230983;
        @DimenRes
        public static final int textsize_24 = 2131230984;
        @DimenRes
        public static final int textsize_25 = 2131230985;
        /**
         * 2131230986 is followed directly by title_height (2131230987) and title_width
         * (2131230988).
         */
        @DimenRes
        public static final int textsize_32 = 2131230986;

        /**
         * Declared far from its neighbours, yet 2131230847 places it between
         * disabled_alpha_material_light (2131230846) and font_12 (2131230848).
         */
        @DimenRes
        public static final int divider_width = 2131230847;

        @DimenRes
        public static final int title_height = 2131230987;

        @DimenRes
        public static final int title_width = 2131230988;

        /**
         * Holds 2131230971, one above sort_picture_item_height (2131230970), because 'h' sorts
         * before 'w'. The field declared second holds the smaller number.
         */
        @DimenRes
        public static final int sort_picture_item_width = 2131230971;

        @DimenRes
        public static final int sort_picture_item_height = 2131230970;


        /**
         * Opens the abc_ run at 2131230725. That run ends at abc_text_size_title_material_toolbar
         * with 2131230799, directly below activity_horizontal_margin.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230725;

        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230726;

        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230727;

        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230728;

        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230729;

        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230730;

        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230731;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230732;

        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230733;

        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230734;

        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230735;

        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230736;

        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230737;

        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230738;

        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230739;

        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230740;

        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230741;

        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230742;

        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230743;

        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230744;

        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230745;

        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230746;

        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230747;

        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230748;

        @DimenRes
        public static final int abc_control_corner_material = 2131230749;

        @DimenRes
        public static final int abc_control_inset_material = 2131230750;

        @DimenRes
        public static final int abc_control_padding_material = 2131230751;

        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230752;

        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230753;

        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230754;

        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230755;

        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131230756;

        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131230757;

        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230758;

        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230759;

        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230760;

        @DimenRes
        public static final int abc_dialog_padding_material = 2131230761;

        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230762;

        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131230763;

        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230764;

        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230765;

        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230766;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230767;

        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230768;

        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230769;

        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230770;

        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230771;

        @DimenRes
        public static final int abc_floating_window_z = 2131230772;

        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230773;

        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230774;

        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230775;

        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230776;

        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230777;

        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230778;

        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230779;

        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230780;

        @DimenRes
        public static final int abc_switch_padding = 2131230781;

        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230782;

        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230783;

        @DimenRes
        public static final int abc_text_size_button_material = 2131230784;

        @DimenRes
        public static final int abc_text_size_caption_material = 2131230785;

        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230786;

        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230787;

        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230788;

        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230789;

        @DimenRes
        public static final int abc_text_size_headline_material = 2131230790;

        @DimenRes
        public static final int abc_text_size_large_material = 2131230791;

        @DimenRes
        public static final int abc_text_size_medium_material = 2131230792;

        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230793;

        @DimenRes
        public static final int abc_text_size_menu_material = 2131230794;

        @DimenRes
        public static final int abc_text_size_small_material = 2131230795;

        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230796;

        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230797;

        @DimenRes
        public static final int abc_text_size_title_material = 2131230798;

        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230799;

        /**
         * The three cardview_ numbers, 2131230802 to 2131230804, fill the space between
         * activity_vertical_margin and dimen_10dp.
         */
        @DimenRes
        public static final int cardview_compat_inset_shadow = 2131230802;

        @DimenRes
        public static final int cardview_default_elevation = 2131230803;

        @DimenRes
        public static final int cardview_default_radius = 2131230804;

        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230845;

        @DimenRes
        public static final int disabled_alpha_material_light = 2131230846;

        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230855;

        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230856;

        @DimenRes
        public static final int highlight_alpha_material_light = 2131230857;

        @DimenRes
        public static final int hint_alpha_material_dark = 2131230858;

        @DimenRes
        public static final int hint_alpha_material_light = 2131230859;

        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230860;

        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230861;

        /**
         * 2131230862 to 2131230864 lie directly below margin_1 (2131230865).
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230862;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230863;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230864;

        /**
         * The notification_ numbers run from 2131230934 here to 2131230948, between material_90dp
         * (2131230933) and padding_1 (2131230949).
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131230934;

        @DimenRes
        public static final int notification_action_text_size = 2131230935;

        @DimenRes
        public static final int notification_big_circle_margin = 2131230936;

        @DimenRes
        public static final int notification_content_margin_start = 2131230937;

        @DimenRes
        public static final int notification_large_icon_height = 2131230938;

        @DimenRes
        public static final int notification_large_icon_width = 2131230939;

        @DimenRes
        public static final int notification_main_column_padding_top = 2131230940;

        @DimenRes
        public static final int notification_media_narrow_margin = 2131230941;

        @DimenRes
        public static final int notification_right_icon_size = 2131230942;

        @DimenRes
        public static final int notification_right_side_padding_top = 2131230943;

        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230944;

        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230945;

        @DimenRes
        public static final int notification_subtext_size = 2131230946;

        @DimenRes
        public static final int notification_top_pad = 2131230947;

        @DimenRes
        public static final int notification_top_pad_large_text = 2131230948;

        /**
         * 2131230721 is the lowest dimension number, even though it is declared near the end. The
         * capital 'W' sorts before every lowercase name, so the four Wheel names take 2131230721
         * to 2131230724.
         */
        @DimenRes
        public static final int WheelItemSpace = 2131230721;

        @DimenRes
        public static final int WheelLabelTextSize = 2131230722;

        @DimenRes
        public static final int WheelPadding = 2131230723;

        @DimenRes
        public static final int WheelTextSize = 2131230724;
    }

    /**
     * Holds boolean resource numbers, read with Resources.getBoolean. The annotation is written
     * out with its full package because only DimenRes, DrawableRes, IdRes and IntegerRes are
     * imported. The five values run from 2131034113 to 2131034117 in name order.
     */
    public static final class bool {
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @android.support.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @android.support.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @android.support.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * Holds the highest boolean number, 2131034117, since "show" sorts after "close" within
         * the abc_config_ names.
         */
        @android.support.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    /**
     * Holds attribute numbers. These name theme or style attributes and are resolved through a
     * Theme or TypedArray, for example with Theme.resolveAttribute or
     * Context.obtainStyledAttributes. They are not passed straight to Resources getters. The
     * values rise by one from 2130968577 to 2130968854 in ASCII name order, and the annotation is
     * fully qualified for the same reason as in the boolean class.
     */
    public static final class attr {
        /**
         * 2130968577 is the lowest attribute number because the capital 'S' sorts before every
         * lowercase name.
         */
        @android.support.annotation.AttrRes
        public static final int SwipeBackLayoutStyle = 2130968577;
        @android.support.annotation.AttrRes
        public static final int actionBarDivider = 2130968578;
        @android.support.annotation.AttrRes
        public static final int actionBarItemBackground = 2130968579;
        @android.support.annotation.AttrRes
        public static final int actionBarPopupTheme = 2130968580;
        @android.support.annotation.AttrRes
        public static final int actionBarSize = 2130968581;
        @android.support.annotation.AttrRes
        public static final int actionBarSplitStyle = 2130968582;
        @android.support.annotation.AttrRes
        public static final int actionBarStyle = 2130968583;
        @android.support.annotation.AttrRes
        public static final int actionBarTabBarStyle = 2130968584;
        @android.support.annotation.AttrRes
        public static final int actionBarTabStyle = 2130968585;
        @android.support.annotation.AttrRes
        public static final int actionBarTabTextStyle = 2130968586;
        @android.support.annotation.AttrRes
        public static final int actionBarTheme = 2130968587;
        @android.support.annotation.AttrRes
        public static final int actionBarWidgetTheme = 2130968588;
        @android.support.annotation.AttrRes
        public static final int actionButtonStyle = 2130968589;
        @android.support.annotation.AttrRes
        public static final int actionDropDownStyle = 2130968590;
        @android.support.annotation.AttrRes
        public static final int actionLayout = 2130968591;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextAppearance = 2130968592;
        @android.support.annotation.AttrRes
        public static final int actionMenuTextColor = 2130968593;
        @android.support.annotation.AttrRes
        public static final int actionModeBackground = 2130968594;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseButtonStyle = 2130968595;
        @android.support.annotation.AttrRes
        public static final int actionModeCloseDrawable = 2130968596;
        @android.support.annotation.AttrRes
        public static final int actionModeCopyDrawable = 2130968597;
        @android.support.annotation.AttrRes
        public static final int actionModeCutDrawable = 2130968598;
        @android.support.annotation.AttrRes
        public static final int actionModeFindDrawable = 2130968599;
        @android.support.annotation.AttrRes
        public static final int actionModePasteDrawable = 2130968600;
        @android.support.annotation.AttrRes
        public static final int actionModePopupWindowStyle = 2130968601;
        @android.support.annotation.AttrRes
        public static final int actionModeSelectAllDrawable = 2130968602;
        @android.support.annotation.AttrRes
        public static final int actionModeShareDrawable = 2130968603;
        @android.support.annotation.AttrRes
        public static final int actionModeSplitBackground = 2130968604;
        @android.support.annotation.AttrRes
        public static final int actionModeStyle = 2130968605;
        @android.support.annotation.AttrRes
        public static final int actionModeWebSearchDrawable = 2130968606;
        @android.support.annotation.AttrRes
        public static final int actionOverflowButtonStyle = 2130968607;
        @android.support.annotation.AttrRes
        public static final int actionOverflowMenuStyle = 2130968608;
        @android.support.annotation.AttrRes
        public static final int actionProviderClass = 2130968609;
        @android.support.annotation.AttrRes
        public static final int actionViewClass = 2130968610;
        @android.support.annotation.AttrRes
        public static final int activityChooserViewStyle = 2130968611;
        @android.support.annotation.AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968612;
        @android.support.annotation.AttrRes
        public static final int alertDialogCenterButtons = 2130968613;
        @android.support.annotation.AttrRes
        public static final int alertDialogStyle = 2130968614;
        @android.support.annotation.AttrRes
        public static final int alertDialogTheme = 2130968615;
        @android.support.annotation.AttrRes
        public static final int alignContent = 2130968616;
        @android.support.annotation.AttrRes
        public static final int alignItems = 2130968617;
        @android.support.annotation.AttrRes
        public static final int allowStacking = 2130968618;
        /**
         * alpha (2130968619) comes before anim_change (2130968620) because 'l' sorts before 'n'.
         */
        @android.support.annotation.AttrRes
        public static final int alpha = 2130968619;
        @android.support.annotation.AttrRes
        public static final int anim_change = 2130968620;
        @android.support.annotation.AttrRes
        public static final int anim_restore = 2130968621;
        @android.support.annotation.AttrRes
        public static final int arrowHeadLength = 2130968622;
        @android.support.annotation.AttrRes
        public static final int arrowShaftLength = 2130968623;
        @android.support.annotation.AttrRes
        public static final int autoCompleteTextViewStyle = 2130968624;
        /**
         * This attribute number, 2130968625, is distinct from id.background (0x7f0c0029). It is
         * used to resolve an attribute, not to find a view.
         */
        @android.support.annotation.AttrRes
        public static final int background = 2130968625;
        @android.support.annotation.AttrRes
        public static final int backgroundSplit = 2130968626;
        @android.support.annotation.AttrRes
        public static final int backgroundStacked = 2130968627;
        @android.support.annotation.AttrRes
        public static final int backgroundTint = 2130968628;
        @android.support.annotation.AttrRes
        public static final int backgroundTintMode = 2130968629;
        @android.support.annotation.AttrRes
        public static final int barLength = 2130968630;
        @android.support.annotation.AttrRes
        public static final int borderlessButtonStyle = 2130968631;
        @android.support.annotation.AttrRes
        public static final int bottom_left_radius = 2130968632;
        @android.support.annotation.AttrRes
        public static final int bottom_right_radius = 2130968633;
        @android.support.annotation.AttrRes
        public static final int buttonBarButtonStyle = 2130968634;
        @android.support.annotation.AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968635;
        @android.support.annotation.AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968636;
        @android.support.annotation.AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968637;
        @android.support.annotation.AttrRes
        public static final int buttonBarStyle = 2130968638;
        @android.support.annotation.AttrRes
        public static final int buttonGravity = 2130968639;
        @android.support.annotation.AttrRes
        public static final int buttonPanelSideLayout = 2130968640;
        @android.support.annotation.AttrRes
        public static final int buttonStyle = 2130968641;
        @android.support.annotation.AttrRes
        public static final int buttonStyleSmall = 2130968642;
        @android.support.annotation.AttrRes
        public static final int buttonTint = 2130968643;
        @android.support.annotation.AttrRes
        public static final int buttonTintMode = 2130968644;
        @android.support.annotation.AttrRes
        public static final int cardBackgroundColor = 2130968645;
        @android.support.annotation.AttrRes
        public static final int cardCornerRadius = 2130968646;
        @android.support.annotation.AttrRes
        public static final int cardElevation = 2130968647;
        @android.support.annotation.AttrRes
        public static final int cardMaxElevation = 2130968648;
        @android.support.annotation.AttrRes
        public static final int cardPreventCornerOverlap = 2130968649;
        @android.support.annotation.AttrRes
        public static final int cardUseCompatPadding = 2130968650;
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130968651;
        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130968652;
        @android.support.annotation.AttrRes
        public static final int click_enable = 2130968653;
        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130968654;
        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130968655;
        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130968656;
        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130968657;
        /**
         * color is 2130968658, then colorAccent through colorSwitchThumbNormal (2130968659 to
         * 2130968667), then color_style (2130968668) and colors (2130968669). The order follows
         * capitals, then '_', then 's'.
         */
        @android.support.annotation.AttrRes
        public static final int color = 2130968658;
        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130968659;
        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 2130968660;
        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130968661;
        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130968662;
        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130968663;
        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130968664;
        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130968665;
        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130968666;
        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130968667;
        @android.support.annotation.AttrRes
        public static final int color_style = 2130968668;
        @android.support.annotation.AttrRes
        public static final int colors = 2130968669;
        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130968670;
        @android.support.annotation.AttrRes
        public static final int common_bold = 2130968671;
        @android.support.annotation.AttrRes
        public static final int common_click_enable = 2130968672;
        @android.support.annotation.AttrRes
        public static final int common_corner_radius = 2130968673;
        @android.support.annotation.AttrRes
        public static final int common_cs_bottom_divider_color = 2130968674;
        @android.support.annotation.AttrRes
        public static final int common_cs_bottom_divider_left_margin = 2130968675;
        @android.support.annotation.AttrRes
        public static final int common_cs_bottom_divider_right_margin = 2130968676;
        @android.support.annotation.AttrRes
        public static final int common_cs_bottom_divider_top_margin = 2130968677;
        @android.support.annotation.AttrRes
        public static final int common_cs_bottom_divider_visible = 2130968678;
        @android.support.annotation.AttrRes
        public static final int common_cs_item_height = 2130968679;
        @android.support.annotation.AttrRes
        public static final int common_cs_left_img_drawable = 2130968680;
        @android.support.annotation.AttrRes
        public static final int common_cs_left_img_visible = 2130968681;
        @android.support.annotation.AttrRes
        public static final int common_cs_main_title = 2130968682;
        @android.support.annotation.AttrRes
        public static final int common_cs_main_title_color = 2130968683;
        @android.support.annotation.AttrRes
        public static final int common_cs_main_title_drawable = 2130968684;
        @android.support.annotation.AttrRes
        public static final int common_cs_main_title_maxline = 2130968685;
        @android.support.annotation.AttrRes
        public static final int common_cs_right_img_drawable = 2130968686;
        @android.support.annotation.AttrRes
        public static final int common_cs_right_img_visible = 2130968687;
        @android.support.annotation.AttrRes
        public static final int common_cs_right_text = 2130968688;
        @android.support.annotation.AttrRes
        public static final int common_custom_lineextra = 2130968689;
        @android.support.annotation.AttrRes
        public static final int common_dash_gap = 2130968690;
        @android.support.annotation.AttrRes
        public static final int common_dash_width = 2130968691;
        @android.support.annotation.AttrRes
        public static final int common_dashline_color = 2130968692;
        @android.support.annotation.AttrRes
        public static final int common_empty_pan_center_image = 2130968693;
        @android.support.annotation.AttrRes
        public static final int common_empty_pan_style = 2130968694;
        @android.support.annotation.AttrRes
        public static final int common_empty_pan_sub_title = 2130968695;
        /**
         * 2130968696 places common_emptypan_main_title after common_empty_pan_sub_title
         * (2130968695), because '_' sorts before 'p'.
         */
        @android.support.annotation.AttrRes
        public static final int common_emptypan_main_title = 2130968696;
        @android.support.annotation.AttrRes
        public static final int common_indicator_gravity = 2130968697;
        @android.support.annotation.AttrRes
        public static final int common_indicator_visibility = 2130968698;
        @android.support.annotation.AttrRes
        public static final int common_isInfinite = 2130968699;
        /**
         * The numbers run common_isInfinite (2130968699), common_isSecondary_full (2130968700),
         * common_is_bold (2130968701), common_is_fill (2130968702), then common_isauto_scroll
         * (2130968703). Capitals come before '_', and '_' before lowercase.
         */
        @android.support.annotation.AttrRes
        public static final int common_isSecondary_full = 2130968700;
        @android.support.annotation.AttrRes
        public static final int common_is_bold = 2130968701;
        @android.support.annotation.AttrRes
        public static final int common_is_fill = 2130968702;
        @android.support.annotation.AttrRes
        public static final int common_isauto_scroll = 2130968703;
        @android.support.annotation.AttrRes
        public static final int common_num = 2130968704;
        @android.support.annotation.AttrRes
        public static final int common_progress_color = 2130968705;
        @android.support.annotation.AttrRes
        public static final int common_rating_background = 2130968706;
        @android.support.annotation.AttrRes
        public static final int common_rating_height = 2130968707;
        @android.support.annotation.AttrRes
        public static final int common_rating_width = 2130968708;
        @android.support.annotation.AttrRes
        public static final int common_real_maxEms = 2130968709;
        @android.support.annotation.AttrRes
        public static final int common_scroll_interval = 2130968710;
        @android.support.annotation.AttrRes
        public static final int common_secondaryProgress_color = 2130968711;
        @android.support.annotation.AttrRes
        public static final int common_space = 2130968712;
        @android.support.annotation.AttrRes
        public static final int common_stroke_alpha = 2130968713;
        @android.support.annotation.AttrRes
        public static final int common_stroke_color = 2130968714;
        @android.support.annotation.AttrRes
        public static final int common_stroke_width = 2130968715;
        @android.support.annotation.AttrRes
        public static final int common_tb_back_icon = 2130968716;
        @android.support.annotation.AttrRes
        public static final int common_tb_background = 2130968717;
        @android.support.annotation.AttrRes
        public static final int common_tb_checked_bg_color = 2130968718;
        @android.support.annotation.AttrRes
        public static final int common_tb_checked_text_color = 2130968719;
        @android.support.annotation.AttrRes
        public static final int common_tb_color = 2130968720;
        @android.support.annotation.AttrRes
        public static final int common_tb_divider_visible = 2130968721;
        @android.support.annotation.AttrRes
        public static final int common_tb_left_title = 2130968722;
        @android.support.annotation.AttrRes
        public static final int common_tb_middle_title = 2130968723;
        @android.support.annotation.AttrRes
        public static final int common_tb_right_title = 2130968724;
        @android.support.annotation.AttrRes
        public static final int common_tb_round_radius = 2130968725;
        @android.support.annotation.AttrRes
        public static final int common_tb_stroke_color = 2130968726;
        @android.support.annotation.AttrRes
        public static final int common_tb_title = 2130968727;
        @android.support.annotation.AttrRes
        public static final int common_tb_unchecked_bg_color = 2130968728;
        @android.support.annotation.AttrRes
        public static final int common_tb_unchecked_text_color = 2130968729;
        @android.support.annotation.AttrRes
        public static final int common_wheel_data = 2130968730;
        @android.support.annotation.AttrRes
        public static final int common_wheel_direction = 2130968731;
        @android.support.annotation.AttrRes
        public static final int common_wheel_item_count = 2130968732;
        @android.support.annotation.AttrRes
        public static final int common_wheel_item_index = 2130968733;
        @android.support.annotation.AttrRes
        public static final int common_wheel_item_same_size = 2130968734;
        @android.support.annotation.AttrRes
        public static final int common_wheel_item_space = 2130968735;
        @android.support.annotation.AttrRes
        public static final int common_wheel_style = 2130968736;
        @android.support.annotation.AttrRes
        public static final int common_wheel_text_color = 2130968737;
        @android.support.annotation.AttrRes
        public static final int common_wheel_text_color_current = 2130968738;
        @android.support.annotation.AttrRes
        public static final int common_wheel_text_size = 2130968739;
        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130968740;
        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 2130968741;
        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130968742;
        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130968743;
        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130968744;
        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 2130968745;
        @android.support.annotation.AttrRes
        public static final int contentPadding = 2130968746;
        @android.support.annotation.AttrRes
        public static final int contentPaddingBottom = 2130968747;
        @android.support.annotation.AttrRes
        public static final int contentPaddingLeft = 2130968748;
        @android.support.annotation.AttrRes
        public static final int contentPaddingRight = 2130968749;
        @android.support.annotation.AttrRes
        public static final int contentPaddingTop = 2130968750;
        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130968751;
        @android.support.annotation.AttrRes
        public static final int corner_color = 2130968752;
        @android.support.annotation.AttrRes
        public static final int count = 2130968753;
        @android.support.annotation.AttrRes
        public static final int cover_length = 2130968754;
        @android.support.annotation.AttrRes
        public static final int cover_place = 2130968755;
        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130968756;
        /**
         * defaultQueryHint (2130968757) precedes default_check (2130968758) because 'Q' sorts
         * before '_'.
         */
        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130968757;
        @android.support.annotation.AttrRes
        public static final int default_check = 2130968758;
        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130968759;
        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130968760;
        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130968761;
        /**
         * This attribute number, 2130968762, is not the view ID id.divider (0x7f0c0068), though
         * the names match.
         */
        @android.support.annotation.AttrRes
        public static final int divider = 2130968762;
        @android.support.annotation.AttrRes
        public static final int dividerDrawable = 2130968763;
        @android.support.annotation.AttrRes
        public static final int dividerDrawableHorizontal = 2130968764;
        @android.support.annotation.AttrRes
        public static final int dividerDrawableVertical = 2130968765;
        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130968766;
        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130968767;
        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130968768;
        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130968769;
        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130968770;
        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130968771;
        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968772;
        @android.support.annotation.AttrRes
        public static final int edge_flag = 2130968773;
        @android.support.annotation.AttrRes
        public static final int edge_size = 2130968774;
        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130968775;
        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130968776;
        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130968777;
        @android.support.annotation.AttrRes
        public static final int elevation = 2130968778;
        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968779;
        @android.support.annotation.AttrRes
        public static final int failed_content = 2130968780;
        @android.support.annotation.AttrRes
        public static final int flChildSpacing = 2130968781;
        @android.support.annotation.AttrRes
        public static final int flChildSpacingForLastRow = 2130968782;
        @android.support.annotation.AttrRes
        public static final int flFlow = 2130968783;
        @android.support.annotation.AttrRes
        public static final int flMaxRows = 2130968784;
        @android.support.annotation.AttrRes
        public static final int flRowSpacing = 2130968785;
        @android.support.annotation.AttrRes
        public static final int flRtl = 2130968786;
        @android.support.annotation.AttrRes
        public static final int flexDirection = 2130968787;
        @android.support.annotation.AttrRes
        public static final int flexWrap = 2130968788;
        @android.support.annotation.AttrRes
        public static final int fromDegree = 2130968789;
        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130968790;
        @android.support.annotation.AttrRes
        public static final int goIcon = 2130968791;
        @android.support.annotation.AttrRes
        public static final int header_refresh_color = 2130968792;
        @android.support.annotation.AttrRes
        public static final int header_refresh_size = 2130968793;
        @android.support.annotation.AttrRes
        public static final int header_title = 2130968794;
        @android.support.annotation.AttrRes
        public static final int header_title_color = 2130968795;
        @android.support.annotation.AttrRes
        public static final int header_title_size = 2130968796;
        /**
         * height holds 2130968797, following the header_ attributes ('a' < 'i').
         */
        @android.support.annotation.AttrRes
        public static final int height = 2130968797;
        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130968798;
        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130968799;
        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130968800;
        @android.support.annotation.AttrRes
        public static final int icon = 2130968801;
        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130968802;
        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130968803;
        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130968804;
        @android.support.annotation.AttrRes
        public static final int init_selected_index = 2130968805;
        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130968806;
        @android.support.annotation.AttrRes
        public static final int isClockwise = 2130968807;
        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130968808;
        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130968809;
        @android.support.annotation.AttrRes
        public static final int justifyContent = 2130968810;
        /**
         * layout (2130968811), layoutManager (2130968812) and layout_alignSelf (2130968813) show
         * the same rule: the bare prefix first, then capitals, then '_'.
         */
        @android.support.annotation.AttrRes
        public static final int layout = 2130968811;
        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130968812;
        @android.support.annotation.AttrRes
        public static final int layout_alignSelf = 2130968813;
        @android.support.annotation.AttrRes
        public static final int layout_flexBasisPercent = 2130968814;
        @android.support.annotation.AttrRes
        public static final int layout_flexGrow = 2130968815;
        @android.support.annotation.AttrRes
        public static final int layout_flexShrink = 2130968816;
        @android.support.annotation.AttrRes
        public static final int layout_maxHeight = 2130968817;
        @android.support.annotation.AttrRes
        public static final int layout_maxWidth = 2130968818;
        @android.support.annotation.AttrRes
        public static final int layout_minHeight = 2130968819;
        @android.support.annotation.AttrRes
        public static final int layout_minWidth = 2130968820;
        @android.support.annotation.AttrRes
        public static final int layout_order = 2130968821;
        @android.support.annotation.AttrRes
        public static final int layout_wrapBefore = 2130968822;
        @android.support.annotation.AttrRes
        public static final int left_img = 2130968823;
        @android.support.annotation.AttrRes
        public static final int left_text = 2130968824;
        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968825;
        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130968826;
        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130968827;
        @android.support.annotation.AttrRes
        public static final int listLayout = 2130968828;
        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130968829;
        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130968830;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130968831;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130968832;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130968833;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968834;
        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130968835;
        @android.support.annotation.AttrRes
        public static final int loading_layout = 2130968836;
        @android.support.annotation.AttrRes
        public static final int logo = 2130968837;
        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130968838;
        @android.support.annotation.AttrRes
        public static final int margin_between = 2130968839;
        /**
         * This attribute number, 2130968840, and id.max (0x7f0c00e3) are separate numbers for the
         * same name.
         */
        @android.support.annotation.AttrRes
        public static final int max = 2130968840;
        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130968841;
        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130968842;
        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130968843;
        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130968844;
        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130968845;
        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130968846;
        @android.support.annotation.AttrRes
        public static final int network_error_content = 2130968847;
        @android.support.annotation.AttrRes
        public static final int no_content_content = 2130968848;
        @android.support.annotation.AttrRes
        public static final int num = 2130968849;
        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130968850;
        @android.support.annotation.AttrRes
        public static final int paddingBottomNoButtons = 2130968851;
        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130968852;
        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130968853;
        /**
         * Ends the attribute run at 2130968854, the highest attribute number, as the last name in
         * ASCII order.
         */
        @android.support.annotation.AttrRes
        public static final int paddingTopNoTitle = 2130968854;
    }
}
