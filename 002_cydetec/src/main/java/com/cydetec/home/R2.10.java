package com.cydetec.home;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Nested attr and array resource ID holders.
 */
public final class R2 {
  /**
   * Every field here is static, final and set to a constant, so callers can use it in annotation
   * values and switch labels. The value is copied into callers when they compile, so a changed ID
   * only reaches code that is recompiled.
   */
  public static final class array {
    @ArrayRes
    public static final int number_1_9 = 0x7f030009;

    /**
     * This ID sits one below number_1_9, so declaration order says nothing about ID order. Look
     * values up by name, never by position in this class.
     */
    @ArrayRes
    public static final int number_0_9 = 0x7f030008;

    @ArrayRes
    public static final int half_and_full_day = 0x7f030005;

    @ArrayRes
    public static final int google_colors = 0x7f030004;

    @ArrayRes
    public static final int beyond_common_reason = 0x7f030003;

    @ArrayRes
    public static final int pl_puzzle_style_house = 0x7f03000a;

    @ArrayRes
    public static final int puzzle_style_names = 0x7f03000b;

    /**
     * The room, kitchen, living and toilet arrays are separate resources with their own IDs. Code
     * that reads one must not assume it matches number_1_9 or number_0_9 just because the names
     * look alike.
     */
    @ArrayRes
    public static final int room_number_1_9=0x7f03000c;

    @ArrayRes
    public static final int kitchen_number_0_9=0x7f030006;

    @ArrayRes
    public static final int living_number_0_9=0x7f030007;

    @ArrayRes
    public static final int toilet_number_0_9=0x7f03000d;

    /**
     * The Wheel arrays hold the lowest array entries, 0x7f030000 to 0x7f030002, ahead of every
     * other array here.
     */
    @ArrayRes
    public static final int WheelArrayConstellation=0x7f030000;

    @ArrayRes
    public static final int WheelArrayDefault=0x7f030001;

    @ArrayRes
    public static final int WheelArrayZodiac=0x7f030002;
  }
  /**
   * Attribute IDs share the 0x7f04 upper half. Each value must equal the ID the app's resource
   * table gives the same attribute name, or a lookup by this constant reads a different attribute.
   */
  public static final class attr {
    @AttrRes
    public static final int showTitle = 0x7f040170;

    @AttrRes
    public static final int show_QRcode = 0x7f040171;

    @AttrRes
    public static final int show_back = 0x7f040172;

    @AttrRes
    public static final int show_first_part = 0x7f040173;

    @AttrRes
    public static final int showcircle = 0x7f040174;

    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f040175;

    @AttrRes
    public static final int space = 0x7f040176;

    @AttrRes
    public static final int spanCount = 0x7f040177;

    @AttrRes
    public static final int spinBars = 0x7f040178;

    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f040179;

    @AttrRes
    public static final int spinnerStyle = 0x7f04017a;

    @AttrRes
    public static final int splitTrack = 0x7f04017b;

    @AttrRes
    public static final int srcCompat = 0x7f04017c;

    @AttrRes
    public static final int stackFromEnd = 0x7f04017d;

    @AttrRes
    public static final int state_above_anchor = 0x7f04017e;

    @AttrRes
    public static final int style = 0x7f04017f;

    @AttrRes
    public static final int subMenuArrow = 0x7f040180;

    @AttrRes
    public static final int sub_right_img = 0x7f040181;

    @AttrRes
    public static final int sub_right_text = 0x7f040182;

    @AttrRes
    public static final int submitBackground = 0x7f040183;

    @AttrRes
    public static final int subtitle = 0x7f040184;

    @AttrRes
    public static final int subtitleTextAppearance = 0x7f040185;

    @AttrRes
    public static final int subtitleTextColor = 0x7f040186;

    @AttrRes
    public static final int subtitleTextStyle = 0x7f040187;

    @AttrRes
    public static final int suggestionRowLayout = 0x7f040188;

    @AttrRes
    public static final int switchMinWidth = 0x7f040189;

    @AttrRes
    public static final int switchPadding = 0x7f04018a;

    @AttrRes
    public static final int switchStyle = 0x7f04018b;

    @AttrRes
    public static final int switchTextAppearance = 0x7f04018c;

    @AttrRes
    public static final int tag_margin = 0x7f04018d;

    @AttrRes
    public static final int textAllCaps = 0x7f04018e;

    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f04018f;

    @AttrRes
    public static final int textAppearanceListItem = 0x7f040190;

    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f040191;

    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f040192;

    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f040193;

    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040194;

    /**
     * This run, 0x7f040161 to 0x7f04016f, is numbered below the block declared above it. Adding a
     * new attribute means checking the whole class for a clash, not just the neighbouring lines.
     */
    @AttrRes
    public static final int search_hint = 0x7f040161;

    @AttrRes
    public static final int seekBarStyle = 0x7f040162;

    @AttrRes
    public static final int selectableItemBackground = 0x7f040163;

    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f040164;

    @AttrRes
    public static final int selectedBg = 0x7f040165;

    @AttrRes
    public static final int selection_tabTextSize = 0x7f040166;

    @AttrRes
    public static final int shadow_bottom = 0x7f040167;

    @AttrRes
    public static final int shadow_left = 0x7f040168;

    @AttrRes
    public static final int shadow_right = 0x7f040169;

    @AttrRes
    public static final int showAsAction = 0x7f04016a;

    @AttrRes
    public static final int showDivider = 0x7f04016b;

    @AttrRes
    public static final int showDividerHorizontal = 0x7f04016c;

    @AttrRes
    public static final int showDividerVertical = 0x7f04016d;

    @AttrRes
    public static final int showDividers = 0x7f04016e;

    @AttrRes
    public static final int showText = 0x7f04016f;

    /**
     * The qrcv attributes are one contiguous run, 0x7f040131 to 0x7f04014c. Inserting an ID
     * between them without moving the rest would collide with an existing entry.
     */
    @AttrRes
    public static final int qrcv_animTime = 0x7f040131;

    @AttrRes
    public static final int qrcv_barcodeRectHeight = 0x7f040132;

    @AttrRes
    public static final int qrcv_borderColor = 0x7f040133;

    @AttrRes
    public static final int qrcv_borderSize = 0x7f040134;

    @AttrRes
    public static final int qrcv_cornerColor = 0x7f040135;

    @AttrRes
    public static final int qrcv_cornerLength = 0x7f040136;

    @AttrRes
    public static final int qrcv_cornerSize = 0x7f040137;

    @AttrRes
    public static final int qrcv_customScanCornerDrawable = 0x7f040138;

    @AttrRes
    public static final int qrcv_customScanLineDrawable = 0x7f040139;

    @AttrRes
    public static final int qrcv_isCenterVertical = 0x7f04013a;

    @AttrRes
    public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f04013b;

    @AttrRes
    public static final int qrcv_isScanLineReverse = 0x7f04013c;

    @AttrRes
    public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f04013d;

    @AttrRes
    public static final int qrcv_isShowTipBackground = 0x7f04013e;

    @AttrRes
    public static final int qrcv_isShowTipTextAsSingleLine = 0x7f04013f;

    @AttrRes
    public static final int qrcv_isTipTextBelowRect = 0x7f040140;

    @AttrRes
    public static final int qrcv_maskColor = 0x7f040141;

    @AttrRes
    public static final int qrcv_qrCodeTipText = 0x7f040142;

    @AttrRes
    public static final int qrcv_rectWidth = 0x7f040143;

    @AttrRes
    public static final int qrcv_scanLineColor = 0x7f040144;

    @AttrRes
    public static final int qrcv_scanLineMargin = 0x7f040145;

    @AttrRes
    public static final int qrcv_scanLineSize = 0x7f040146;

    @AttrRes
    public static final int qrcv_tipBackgroundColor = 0x7f040147;

    @AttrRes
    public static final int qrcv_tipTextColor = 0x7f040148;

    @AttrRes
    public static final int qrcv_tipTextMargin = 0x7f040149;

    @AttrRes
    public static final int qrcv_tipTextSize = 0x7f04014a;

    @AttrRes
    public static final int qrcv_toolbarHeight = 0x7f04014b;

    @AttrRes
    public static final int qrcv_topOffset = 0x7f04014c;

    /**
     * IDs continue from 0x7f04014d directly after the qrcv run, through 0x7f040160 at
     * searchViewStyle.
     */
    @AttrRes
    public static final int queryBackground = 0x7f04014d;

    @AttrRes
    public static final int queryHint = 0x7f04014e;

    @AttrRes
    public static final int radioButtonStyle = 0x7f04014f;

    @AttrRes
    public static final int ratingBarStyle = 0x7f040150;

    @AttrRes
    public static final int ratingBarStyleIndicator = 0x7f040151;

    @AttrRes
    public static final int ratingBarStyleSmall = 0x7f040152;

    @AttrRes
    public static final int rating_background = 0x7f040153;

    @AttrRes
    public static final int rating_height = 0x7f040154;

    @AttrRes
    public static final int rating_width = 0x7f040155;

    @AttrRes
    public static final int repeat = 0x7f040156;

    @AttrRes
    public static final int reverseLayout = 0x7f040157;

    @AttrRes
    public static final int right_drawable = 0x7f040158;

    @AttrRes
    public static final int right_img = 0x7f040159;

    @AttrRes
    public static final int right_text = 0x7f04015a;

    @AttrRes
    public static final int roundColor = 0x7f04015b;

    @AttrRes
    public static final int roundProgressColor = 0x7f04015c;

    @AttrRes
    public static final int roundWidth = 0x7f04015d;

    @AttrRes
    public static final int searchHintIcon = 0x7f04015e;

    @AttrRes
    public static final int searchIcon = 0x7f04015f;

    @AttrRes
    public static final int searchViewStyle = 0x7f040160;

    /**
     * Numbering resumes at 0x7f040195, one past textAppearanceSearchResultTitle, and rises without
     * gaps to the end of the class.
     */
    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040195;

    @AttrRes
    public static final int textColor = 0x7f040196;

    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f040197;

    @AttrRes
    public static final int textColorSearchUrl = 0x7f040198;

    @AttrRes
    public static final int textIsDisplayable = 0x7f040199;

    @AttrRes
    public static final int textSize = 0x7f04019a;

    @AttrRes
    public static final int text_left = 0x7f04019b;

    @AttrRes
    public static final int text_left_bold = 0x7f04019c;

    @AttrRes
    public static final int text_left_color = 0x7f04019d;

    @AttrRes
    public static final int text_left_name = 0x7f04019e;

    @AttrRes
    public static final int text_left_size = 0x7f04019f;

    @AttrRes
    public static final int text_middle = 0x7f0401a0;

    @AttrRes
    public static final int text_right = 0x7f0401a1;

    @AttrRes
    public static final int text_right_color = 0x7f0401a2;

    @AttrRes
    public static final int text_right_hint = 0x7f0401a3;

    @AttrRes
    public static final int text_right_name = 0x7f0401a4;

    @AttrRes
    public static final int text_right_size = 0x7f0401a5;

    @AttrRes
    public static final int text_size = 0x7f0401a6;

    @AttrRes
    public static final int theme = 0x7f0401a7;

    @AttrRes
    public static final int thickness = 0x7f0401a8;

    @AttrRes
    public static final int thumbTextPadding = 0x7f0401a9;

    @AttrRes
    public static final int thumbTint = 0x7f0401aa;

    @AttrRes
    public static final int thumbTintMode = 0x7f0401ab;

    @AttrRes
    public static final int tickMark = 0x7f0401ac;

    @AttrRes
    public static final int tickMarkTint = 0x7f0401ad;

    @AttrRes
    public static final int tickMarkTintMode = 0x7f0401ae;

    @AttrRes
    public static final int title = 0x7f0401af;

    @AttrRes
    public static final int titleMargin = 0x7f0401b0;

    @AttrRes
    public static final int titleMarginBottom = 0x7f0401b1;

    @AttrRes
    public static final int titleMarginEnd = 0x7f0401b2;

    @AttrRes
    public static final int titleMarginStart = 0x7f0401b3;

    @AttrRes
    public static final int titleMarginTop = 0x7f0401b4;

    @AttrRes
    public static final int titleMargins = 0x7f0401b5;

    @AttrRes
    public static final int titleTextAppearance = 0x7f0401b6;

    @AttrRes
    public static final int titleTextColor = 0x7f0401b7;

    @AttrRes
    public static final int titleTextStyle = 0x7f0401b8;

    @AttrRes
    public static final int title_array = 0x7f0401b9;

    @AttrRes
    public static final int title_res = 0x7f0401ba;

    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0401bb;

    @AttrRes
    public static final int toolbarStyle = 0x7f0401bc;

    @AttrRes
    public static final int top_left_radius = 0x7f0401bd;

    @AttrRes
    public static final int top_right_radius = 0x7f0401be;

    @AttrRes
    public static final int track = 0x7f0401bf;

    @AttrRes
    public static final int trackTint = 0x7f0401c0;

    @AttrRes
    public static final int trackTintMode = 0x7f0401c1;

    @AttrRes
    public static final int type = 0x7f0401c2;

    @AttrRes
    public static final int unSelectedBg = 0x7f0401c3;

    @AttrRes
    public static final int unit_color = 0x7f0401c4;

    @AttrRes
    public static final int unit_name = 0x7f0401c5;

    @AttrRes
    public static final int unit_size = 0x7f0401c6;

    @AttrRes
    public static final int value_color = 0x7f0401c7;

    @AttrRes
    public static final int value_name = 0x7f0401c8;

    @AttrRes
    public static final int value_size = 0x7f0401c9;

    @AttrRes
    public static final int voiceIcon = 0x7f0401ca;

    /**
     * The wheel_* attribute IDs are separate from the Wheel* array IDs, even though the names are
     * related. Code that reads wheel_data gets an attribute, not one of the arrays.
     */
    @AttrRes
    public static final int wheel_data = 0x7f0401cb;

    @AttrRes
    public static final int wheel_direction = 0x7f0401cc;

    @AttrRes
    public static final int wheel_item_count = 0x7f0401cd;

    @AttrRes
    public static final int wheel_item_index = 0x7f0401ce;

    @AttrRes
    public static final int wheel_item_same_size = 0x7f0401cf;

    @AttrRes
    public static final int wheel_item_space = 0x7f0401d0;

    @AttrRes
    public static final int wheel_style = 0x7f0401d1;

    @AttrRes
    public static final int wheel_text_color = 0x7f0401d2;

    @AttrRes
    public static final int wheel_text_color_current = 0x7f0401d3;

    @AttrRes
    public static final int wheel_text_size = 0x7f0401d4;

    @AttrRes
    public static final int windowActionBar = 0x7f0401d5;

    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0401d6;

    @AttrRes
    public static final int windowActionModeOverlay = 0x7f0401d7;

    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f0401d8;

    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f0401d9;

    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f0401da;

    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f0401db;

    @AttrRes
    public static final int windowMinWidthMajor = 0x7f0401dc;

    @AttrRes
    public static final int windowMinWidthMinor = 0x7f0401dd;

    /**
     * This is the highest attribute ID here, 0x7f0401de. A new attribute appended after it would
     * take 0x7f0401df only if the resource table assigns it that value.
     */
    @AttrRes
    public static final int windowNoTitle = 0x7f0401de;
  }
}
