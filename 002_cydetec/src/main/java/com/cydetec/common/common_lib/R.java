package com.cydetec.common.common_lib;

public final class R {
  public static final class attr {
    public static final int autoplay = 0x7f040030;

    public static final int failed_content = 0x7f0400c3;

    public static final int loading_layout = 0x7f04010a;

    public static final int network_error_content = 0x7f040115;

    public static final int no_content_content = 0x7f040116;

    public static final int repeat = 0x7f040156;

    public static final int showcircle = 0x7f040174;
  }

  public static final class color {
    public static final int color_2e313c = 0x7f060053;

    public static final int color_4a4e59 = 0x7f060062;

    public static final int color_9297a6 = 0x7f06007a;

    public static final int color_999999 = 0x7f06007e;

    public static final int color_bwv_progressbar = 0x7f060097;

    public static final int color_bwv_title_bg = 0x7f060098;

    public static final int white_50 = 0x7f060142;
  }

  public static final class dimen {
    public static final int bwv_rightbutton_size = 0x7f070050;

    public static final int bwv_titlebar_height = 0x7f070051;
  }

  public static final class drawable {
    public static final int animaiton_00000 = 0x7f080053;

    public static final int animaiton_00001 = 0x7f080054;

    public static final int animaiton_00002 = 0x7f080055;

    public static final int animaiton_00003 = 0x7f080056;

    public static final int animaiton_00004 = 0x7f080057;

    public static final int animaiton_00005 = 0x7f080058;

    public static final int animaiton_00006 = 0x7f080059;

    public static final int animaiton_00007 = 0x7f08005a;

    public static final int animaiton_00008 = 0x7f08005b;

    public static final int animaiton_00009 = 0x7f08005c;

    public static final int animaiton_00010 = 0x7f08005d;

    public static final int animaiton_00011 = 0x7f08005e;

    public static final int animaiton_00012 = 0x7f08005f;

    public static final int animaiton_00013 = 0x7f080060;

    public static final int animaiton_00014 = 0x7f080061;

    public static final int animaiton_00015 = 0x7f080062;

    public static final int animaiton_00016 = 0x7f080063;

    public static final int animaiton_00017 = 0x7f080064;

    public static final int animaiton_00018 = 0x7f080065;

    public static final int animaiton_00019 = 0x7f080066;

    public static final int animaiton_00020 = 0x7f080067;

    public static final int animaiton_00021 = 0x7f080068;

    public static final int animaiton_00022 = 0x7f080069;

    public static final int animaiton_00023 = 0x7f08006a;

    public static final int animaiton_00024 = 0x7f08006b;

    public static final int animaiton_00025 = 0x7f08006c;

    public static final int animaiton_00026 = 0x7f08006d;

    public static final int animaiton_00027 = 0x7f08006e;

    public static final int animaiton_00028 = 0x7f08006f;

    public static final int animaiton_00029 = 0x7f080070;

    public static final int animaiton_00030 = 0x7f080071;

    public static final int animaiton_00031 = 0x7f080072;

    public static final int animaiton_00032 = 0x7f080073;

    public static final int animaiton_00033 = 0x7f080074;

    public static final int animaiton_00034 = 0x7f080075;

    public static final int animaiton_00035 = 0x7f080076;

    public static final int animaiton_00036 = 0x7f080077;

    public static final int animaiton_00037 = 0x7f080078;

    public static final int animaiton_00038 = 0x7f080079;

    public static final int animaiton_00039 = 0x7f08007a;

    public static final int animaiton_00040 = 0x7f08007b;

    public static final int animaiton_00041 = 0x7f08007c;

    public static final int animaiton_00042 = 0x7f08007d;

    public static final int animaiton_00043 = 0x7f08007e;

    public static final int animaiton_00044 = 0x7f08007f;

    public static final int animaiton_00045 = 0x7f080080;

    public static final int animaiton_00046 = 0x7f080081;

    public static final int animaiton_00047 = 0x7f080082;

    public static final int animaiton_00048 = 0x7f080083;

    public static final int animaiton_00049 = 0x7f080084;

    public static final int animaiton_00050 = 0x7f080085;

    public static final int animaiton_00051 = 0x7f080086;

    public static final int animaiton_00052 = 0x7f080087;

    public static final int animaiton_00053 = 0x7f080088;

    public static final int background_vr_icon = 0x7f08008c;

    public static final int bg_bwv_progressbar = 0x7f080099;

    public static final int bg_bwv_title = 0x7f08009a;

    public static final int circle_vr = 0x7f0800fb;

    public static final int cl_icon_back = 0x7f0800fc;

    public static final int cl_progress_drawable = 0x7f0800fd;

    public static final int icon_bwv_back_normal = 0x7f0801a1;

    public static final int icon_bwv_back_round = 0x7f0801a2;

    public static final int icon_bwv_close_normal = 0x7f0801a3;

    public static final int icon_bwv_close_round = 0x7f0801a4;

    public static final int img_no_data = 0x7f0801ef;

    public static final int img_no_net = 0x7f0801f0;

    public static final int lib_bg_loading_dialog = 0x7f0801f9;

    public static final int vdivider_bwv_titlebar_rightbutton = 0x7f08027e;

    public static final int vr_loading = 0x7f08027f;

    public static final int vrlogo = 0x7f080280;

    public static final int wing_left = 0x7f080282;

    public static final int wing_left_small = 0x7f080283;

    public static final int wing_right = 0x7f080284;

    public static final int wing_right_small = 0x7f080285;
  }

  public static final class id {
    public static final int btn_back = 0x7f09003d;

    public static final int btn_close = 0x7f09003f;

    public static final int container = 0x7f0900c4;

    public static final int container_layout = 0x7f0900c5;

    public static final int divider_titlebar_bottom = 0x7f0900e8;

    public static final int icon_loading = 0x7f090222;

    public static final int iv_cover = 0x7f090244;

    public static final int iv_no_data = 0x7f090252;

    public static final int iv_no_net = 0x7f090253;

    public static final int ll_loading = 0x7f09028b;

    public static final int loading = 0x7f0902a5;

    public static final int progressBar = 0x7f0902f4;

    public static final int right_container = 0x7f09031d;

    public static final int state_layout = 0x7f090395;

    public static final int title_bar = 0x7f0903c0;

    public static final int tv_back = 0x7f0903d8;

    public static final int tv_content = 0x7f0903e7;

    public static final int tv_no_data = 0x7f090444;

    public static final int tv_no_data_tips = 0x7f090445;

    public static final int tv_no_data_title = 0x7f090446;

    public static final int tv_no_net = 0x7f090447;

    public static final int tv_title = 0x7f09049e;

    public static final int vr_progressbar = 0x7f0904ca;

    public static final int webView = 0x7f0904cc;

    public static final int webView_container = 0x7f0904cd;
  }

  public static final class layout {
    public static final int cl_progresslayout_load_failed = 0x7f0b004e;

    public static final int cl_progresslayout_loading = 0x7f0b004f;

    public static final int cl_progresslayout_no_data = 0x7f0b0050;

    public static final int cl_progresslayout_no_net = 0x7f0b0051;

    public static final int cl_vr_webview_layout = 0x7f0b0052;

    public static final int cl_webview_container = 0x7f0b0053;

    public static final int lib_bwv_webview = 0x7f0b00f9;

    public static final int lib_bwv_with_floating_titlebar_webview = 0x7f0b00fa;

    public static final int lib_bwv_with_titlebar_webview = 0x7f0b00fb;
  }

  public static final class string {
    public static final int app_name = 0x7f0e0028;

    public static final int bwv_action_back = 0x7f0e003b;

    public static final int bwv_action_close = 0x7f0e003c;

    public static final int cl_app_name = 0x7f0e0055;

    public static final int cl_data_empty = 0x7f0e0056;

    public static final int cl_dialog_loading_data = 0x7f0e0057;

    public static final int cl_error_load_data_failed = 0x7f0e0058;

    public static final int cl_network_error = 0x7f0e0059;

    public static final int localbutton = 0x7f0e02fd;
  }

  public static final class style {
    public static final int CLTheme = 0x7f0f00a1;

    public static final int CLTheme_FullWindow = 0x7f0f00a2;

    public static final int CLTheme_TranslucentAnimation = 0x7f0f00a3;

    public static final int CLTheme_WhiteAnimation = 0x7f0f00a4;

    public static final int Widget = 0x7f0f0128;

    public static final int Widget_WingsView = 0x7f0f0175;

    public static final int Widget_WingsView_Large = 0x7f0f0176;

    public static final int Widget_WingsView_Small = 0x7f0f0177;
  }

  public static final class styleable {
    public static final int[] ProgressLayout = {
      0x7f0400c3, 0x7f04010a, 0x7f040115, 0x7f040116
    };

    public static final int ProgressLayout_failed_content = 0x00000000;

    public static final int ProgressLayout_loading_layout = 0x00000001;

    public static final int ProgressLayout_network_error_content = 0x00000002;

    public static final int ProgressLayout_no_content_content = 0x00000003;

    public static final int[] VrLoadingView = {
      0x7f040030, 0x7f040156, 0x7f040174
    };

    public static final int VrLoadingView_autoplay = 0x00000000;

    public static final int VrLoadingView_repeat = 0x00000001;

    public static final int VrLoadingView_showcircle = 0x00000002;
  }
}
