package com.cydetec.home.library.core;
import android.support.annotation.DimenRes;

/**
 * 资源id
 */
public final class R2 {

    /**
     * Each field is static final and set from a literal, so it is a compile-time constant. That is
     * what lets these ids be used as annotation arguments and switch case labels. It also means
     * javac copies the number into every class that reads it, and a caller compiled against an
     * older value keeps that number until it is rebuilt. Every constant has to equal the id the
     * build assigns to the same dimension name. If one drifts, it silently points at a different
     * resource, or Resources throws NotFoundException when nothing has that id.
     */
    public final static class dimen {

        /**
         * Default screen margins.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 2131230800;
        @DimenRes
        public static final int activity_vertical_margin = 2131230801;

        /**
         * -----------------------------------------------------------------------------
         * 统一处理适配的间距
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int margin_1 = 2131230865;
        /**
         * The numbers follow the alphabetical order of the names, not the order they are declared
         * in. margin_1 is 2131230865, margin_10 is 2131230866 and margin_2 is 2131230876, so a
         * value can never be worked out from its neighbours in this file. Copy each one from the
         * build's own table.
         */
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
         * Suffixes such as 3p5, 7_5, 7_half and 34_half are part of the resource name exactly as
         * written. margin_3p5 (2131230887) is a separate id from margin_3 (2131230883), so editing
         * one resource never moves the other.
         */
        @DimenRes
        public static final int margin_3p5 = 2131230887;
        @DimenRes
        public static final int margin_7_5 = 2131230897;
        @DimenRes
        public static final int margin_8 = 2131230899;
        @DimenRes
        public static final int margin_7 = 2131230896;
        @DimenRes
        public static final int margin_7_half = 2131230898;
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
         * The padding ids are distinct from the margin ids even where the suffix matches.
         * padding_10 is 2131230950 while margin_10 is 2131230866, so retuning one group does not
         * touch the other. Both still resolve through the same dimension lookup.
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
        @DimenRes
        public static final int padding_6_half = 2131230966;
        @DimenRes
        public static final int padding_8 = 2131230969;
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
         * Alphabetical ordering again explains the jumps here. dimen_19dp is 2131230814, dimen_1dp
         * is 2131230815, dimen_200dp is 2131230816 and dimen_20dp is 2131230817, because "1dp" and
         * "200dp" sort before "20dp". The dp in a name is only text; the size comes from the
         * resource at run time and may differ between configurations.
         */
        @DimenRes
        public static final int dimen_1dp = 2131230815;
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
        @DimenRes
        public static final int dimen_200dp = 2131230816;


        /**
         * -----------------------------------------------------------------------------
         * 统一处理适配的字体
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int font_12 = 2131230848;
        /**
         * When one of these text sizes is read with getDimension, the result is already in pixels.
         * Hand it to TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value); the single-argument
         * setTextSize treats its input as sp and would scale the pixels a second time.
         */
        @DimenRes
        public static final int font_13 = 2131230849;
        @DimenRes
        public static final int font_14 = 2131230850;
        @DimenRes
        public static final int font_15 = 2131230851;
        /**
         * font_17 is declared before font_16. Field order in this class carries no meaning,
         * because every lookup goes through the numeric id, and reordering lines changes nothing.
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
         * material_07dp (2131230901) sorts ahead of material_100dp (2131230902) for the same
         * alphabetical reason. None of these material ids is shared with the dimen_ or margin_ ids
         * of the same nominal size. material_1dp is 2131230909 and dimen_1dp is 2131230815, so
         * they are two resources.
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
        /**
         * The width ids form their own group. width_10 is 2131230989 and width_105 is 2131230990,
         * ahead of width_12_half at 2131230991, since names compare character by character.
         * width_half has no number in its name and is last at 2131231015.
         */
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
        @DimenRes
        public static final int width_half = 2131231015;

        /**
         * -----------------------------------------------------------------------------
         * 处理最小字体
         * -----------------------------------------------------------------------------
         */
        @DimenRes
        public static final int textsize_10 = 2131230972;
        /**
         * The textsize ids are separate from the font ids above even for equal suffixes.
         * textsize_12 is 2131230974 and font_12 is 2131230848, so a screen reading one is
         * unaffected by changes to the other.
         */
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
        @DimenRes
        public static final int textsize_32 = 2131230986;

        /**
         * divider_width, title_height, title_width and the sort_picture_item pair are single ids
         * with no series behind them. Each resolves through the same dimension lookup as the
         * grouped ones.
         */
        @DimenRes
        public static final int divider_width = 2131230847;

        @DimenRes
        public static final int title_height = 2131230987;

        @DimenRes
        public static final int title_width = 2131230988;

        @DimenRes
        public static final int sort_picture_item_width = 2131230971;

        @DimenRes
        public static final int sort_picture_item_height = 2131230970;


        /**
         * The abc_, cardview_, notification_ and item_touch_helper_ names sit beside the module's
         * own names in one id range, and each still has to match the id the build assigns to that
         * name. The numbers here run from 2131230725 up through this block, below
         * activity_horizontal_margin at 2131230800.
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

        /**
         * Some of these names say alpha but are still typed as dimensions here. If such a resource
         * holds a plain value below one, read it with getDimension. getDimensionPixelSize rounds
         * to whole pixels and turns any non-zero value into at least 1, so 0.3 would come back as
         * 1.
         */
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
         * The item_touch_helper entries are ids like the rest; any speed or distance they stand
         * for is only known once Resources resolves them for the current display.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230862;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230863;

        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230864;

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
         * The Wheel names start with a capital letter, unlike the rest. The letter case is part of
         * the name, so a lookup by name through getIdentifier has to use WheelItemSpace exactly.
         * These four have the lowest ids in the class, 2131230721 to 2131230724, because capital
         * letters sort before lower-case ones.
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
}
