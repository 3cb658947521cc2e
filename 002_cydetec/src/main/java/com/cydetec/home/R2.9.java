package com.cydetec.home;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Each value here must equal the id that the packaged resource table gives the same name. If they
 * differ, a lookup at run time returns another resource or throws Resources.NotFoundException.
 * These static final int literals are compile-time constants, so they can appear in annotation
 * arguments and switch case labels. Java also copies each value into every class that reads it, so
 * a changed value reaches callers only when they are recompiled.
 */
public final class R2 {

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
    @AttrRes
    public static final int layout = 0x7f0400ee;
    @AttrRes
    public static final int loading_layout = 0x7f04010a;
    @AttrRes
    public static final int num = 0x7f040117;
    /**
     * This is the lowest attribute value, 0x7f040000. Across this class, numeric order follows
     * name order by character code, so this capitalised name comes before every lowercase one. The
     * same order puts bottom_left_radius (0x7f040038) between borderlessButtonStyle (0x7f040037)
     * and buttonBarButtonStyle (0x7f04003a).
     */
    @AttrRes
    public static final int SwipeBackLayoutStyle = 0x7f040000;

    /**
     * The sorted run starts here at entry 0x0001, right after SwipeBackLayoutStyle at 0x0000.
     */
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
    /**
     * The values jump from 0x2c to 0x2f here because arrowHeadLength and arrowShaftLength in the
     * first group hold 0x2d and 0x2e.
     */
    @AttrRes
    public static final int autoCompleteTextViewStyle = 0x7f04002f;
    @AttrRes
    public static final int autoplay = 0x7f040030;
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
    /**
     * The values skip 0x38 and 0x39 because bottom_left_radius and bottom_right_radius hold them.
     */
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

    /**
     * corner_color in the first group holds 0x7f0400a5, which lies between controlBackground and
     * count. cover_length holds 0x7f0400a7, which lies between count and cover_place.
     */
    @AttrRes
    public static final int count = 0x7f0400a6;
    @AttrRes
    public static final int cover_place = 0x7f0400a8;

    @AttrRes
    public static final int customNavigationLayout = 0x7f0400a9;
    @AttrRes
    public static final int defaultQueryHint = 0x7f0400aa;
    /**
     * default_check holds 0x7f0400ab, the value missing between defaultQueryHint and
     * dialogPreferredPadding.
     */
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
    /**
     * The header_ attributes in the first group hold the five values 0x7f0400d3 to 0x7f0400d7,
     * between has_red_star and height.
     */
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
    /**
     * layout holds 0x7f0400ee, between key_size and layoutManager.
     */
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
    /**
     * loading_layout holds 0x7f04010a, between listPreferredItemPaddingRight and logo.
     */
    @AttrRes
    public static final int logo = 0x7f04010b;
    @AttrRes
    public static final int logoDescription = 0x7f04010c;
    @AttrRes
    public static final int margin_between = 0x7f04010d;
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
    /**
     * num holds 0x7f040117, between no_content_content and overlapAnchor.
     */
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
    /**
     * This is the highest attribute value, entry 0x0130 or 304. With entries 0x0000 through 0x0130
     * all used, this class holds 305 attribute ids.
     */
    @AttrRes
    public static final int pstsUnderlineHeight = 0x7f040130;
  }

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
     * white_FFFFFF sorts after white_70 because digits come before capital letters by character
     * code. That order matches its higher value here, entry 0x0145 against 0x0144.
     */
    @ColorRes
    public static final int white_FFFFFF = 0x7f060145;
    @ColorRes
    public static final int white_text_selector = 0x7f060146;
  }
}
