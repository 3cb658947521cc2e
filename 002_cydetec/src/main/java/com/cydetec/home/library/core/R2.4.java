package com.cydetec.home.library.core;

/**
 * Holds only static final int fields, grouped by resource kind into nested classes. Each field is
 * a compile-time constant, so it can appear where Java demands a constant expression, such as
 * annotation arguments and switch case labels, which a non-final field could not. Callers get
 * these values inlined when they are compiled. A changed number here only reaches code that is
 * recompiled against this class.
 */
public final class R2 {

    /**
     * Ids for boolean resources. The five entries run without gaps from entry 1 to entry 5 under
     * type byte 0x05.
     */
    public static final class bool {
        /**
         * Same layout for booleans: 2131034113 is 0x7F050001, with type byte 0x05 and entry 1. The
         * type byte differs from the attr group's 0x04, so no bool id can equal an attr id even
         * though both groups count entries from 1.
         */
        @android.support.annotation.BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @android.support.annotation.BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @android.support.annotation.BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @android.support.annotation.BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        /**
         * Last bool entry: 2131034117 is 0x7F050005, entry 5. Values in this group must stay
         * distinct, or two names would resolve to the same resource.
         */
        @android.support.annotation.BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;
    }

    /**
     * Ids for attribute resources, all under type byte 0x04. They run from entry 1 upward in steps
     * of one, with no gaps or repeats.
     */
    public static final class attr {
        /**
         * Worked example of the id layout: 2130968577 is 0x7F040001. The top byte 0x7F is the
         * package, the next byte 0x04 is the attr type, and the low 16 bits are entry 1. Every
         * following attr field is one higher than the one before.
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
        /**
         * Under character-code order '_' (0x5F) falls after uppercase 'S' (0x53) and before
         * lowercase 's' (0x73). That places color_style after colorSwitchThumbNormal and before
         * colors, each one id apart.
         */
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
        @android.support.annotation.AttrRes
        public static final int common_emptypan_main_title = 2130968696;
        @android.support.annotation.AttrRes
        public static final int common_indicator_gravity = 2130968697;
        @android.support.annotation.AttrRes
        public static final int common_indicator_visibility = 2130968698;
        /**
         * The same ordering explains this run: 'I' comes before 'S', which comes before '_'. So
         * common_isInfinite, common_isSecondary_full and common_is_bold take consecutive ids in
         * that order.
         */
        @android.support.annotation.AttrRes
        public static final int common_isInfinite = 2130968699;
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
        @android.support.annotation.AttrRes
        public static final int layout = 2130968811;
        /**
         * 'M' (0x4D) sorts before '_' (0x5F), so layoutManager follows layout and precedes
         * layout_alignSelf. Each is exactly one above the previous entry.
         */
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
         * Last attr entry: 2130968854 is 0x7F040116, entry 278. That matches the 278 attr fields
         * in this group, one id per name. Two names sharing a value would make both resolve to one
         * attribute.
         */
        @android.support.annotation.AttrRes
        public static final int paddingTopNoTitle = 2130968854;
    }

}
