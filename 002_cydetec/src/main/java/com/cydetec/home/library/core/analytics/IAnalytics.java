package com.cydetec.home.library.core.analytics;

/**
 * Shared analytics constants: product id, channel, upload endpoints, share-source labels, event
 * names, page codes and event codes. All fields are implicitly public static final. Since they are
 * compile-time string constants, their values are copied into the classes that read them, so a
 * changed value only takes effect in classes that are recompiled.
 */
public interface IAnalytics {

    /**
     * Returned by AnalyticsSdkDependencyImpl.getProductId.
     */
    String PID = "home_app_jiaoyi";
    /**
     * Used both in the user agent built by AnalyticsSdkDependencyImpl and as its getChannel value.
     */
    String CHANNEL = "HOME";
    /**
     * AnalyticsSdkDependencyImpl.getUploadServerType picks this one when UriUtil.isDebug is true
     * and SERVER_RELEASE otherwise.
     */
    String SERVER_TEST = "http://test.dig.example/home.gif";
    String SERVER_RELEASE = "https://dig.example/home.gif";

    /**
     * Each of these nine SOURCE_ constants has a SHARE_ constant with the same suffix below; the
     * SOURCE_ values are capitalised labels while the SHARE_ values are lower-case event names.
     */
    String SOURCE_LINK = "AgentIM";
    String SOURCE_BROWSER = "OpenInBrowser";
    String SOURCE_COPY_LINK = "CopyLink";
    String SOURCE_SMS = "Message";
    String SOURCE_WEIBO = "Weibo";
    String SOURCE_WEIXIN = "WeChat";
    String SOURCE_FRIEND = "FriendCycle";
    String SOURCE_QQ = "QQ";
    String SOURCE_QZONE = "QZone";

    /**
     * Event names of the form hou_detail_pl_<n>_<m>_qpl_click, for example 5_3 for n=5 and m=3;
     * the two numbers are the only part that varies.
     */
    String HOU_DETAIL_PL_1_1_QPL_CLICK = "hou_detail_pl_1_1_qpl_click";
    String HOU_DETAIL_PL_2_1_QPL_CLICK = "hou_detail_pl_2_1_qpl_click";
    String HOU_DETAIL_PL_3_1_QPL_CLICK = "hou_detail_pl_3_1_qpl_click";
    String HOU_DETAIL_PL_3_2_QPL_CLICK = "hou_detail_pl_3_2_qpl_click";
    String HOU_DETAIL_PL_4_1_QPL_CLICK = "hou_detail_pl_4_1_qpl_click";
    String HOU_DETAIL_PL_5_1_QPL_CLICK = "hou_detail_pl_5_1_qpl_click";
    String HOU_DETAIL_PL_5_2_QPL_CLICK = "hou_detail_pl_5_2_qpl_click";
    String HOU_DETAIL_PL_5_3_QPL_CLICK = "hou_detail_pl_5_3_qpl_click";
    String HOU_DETAIL_PL_6_1_QPL_CLICK = "hou_detail_pl_6_1_qpl_click";

    /**
     * The suffix differs by target: WEIXIN, FRIEND, QQ, QZONE and WEIBO end in _suc, while SMS,
     * LINK, BROWSER and COPY_LINK end in _click.
     */
    String SHARE_WEIXIN = "share_wechat_suc";
    String SHARE_FRIEND = "share_friendcycle_suc";
    String SHARE_QQ = "share_qq_suc";
    String SHARE_QZONE = "share_qzone_suc";
    String SHARE_WEIBO = "share_weibo_suc";
    String SHARE_SMS = "share_message_click";
    String SHARE_LINK = "share_link_click";
    String SHARE_BROWSER = "share_openinsafari_click";
    String SHARE_COPY_LINK = "share_copylink_click";


    /**
     * Page codes, each a slash-separated path starting with home/. The second segment groups them,
     * as in home/house, home/customer, home/duankou and home/shangji, plus home/person for the
     * personal pages.
     */
    interface UICODE {
        String HOUSE_SEARCH = "home/house/search";
        String HOUSE_MY_ADDRESS = "home/person/address";
        String HOUSE_MY_MESSAGE = "home/person/information";
        String HOUSE_PIN_TU = "home/house/pintu";
        String HOUSE_ADD = "home/house/add";
        // 二手房
        String HOUSE_BUY_LIST = "home/house/maimai/list";
        // 二手房详情页
        String HOUSE_BUY_NORMAL_DETAIL = "home/house/maimai/normaldetail";
        /**
         * Detail pages come as a normal and a special variant, each with basic, daikan, follow and
         * maintain sub-pages, and the rent group below repeats the same four segments.
         */
        String HOUSE_BUY_SPECIAL_DETAIL = "home/house/maimai/specialdetail";
        String HOUSE_BUY_BASIC_INFO = "home/house/maimai/basicinformation";
        String HOUSE_BUY_DAIKAN_INFO = "home/house/maimai/daikaninformation";
        String HOUSE_BUY_FOLLOW_INFO = "home/house/maimai/followinformation";
        String HOUSE_BUY_MAINTAIN_INFO = "home/house/maimai/maintaininformation";

        String HOUSE_SHI_KAN_INFO = "home/house/shikaninformation";

        // 租房
        String HOUSE_RENT_LIST = "home/house/rent/list";
        // 租房详情页
        String HOUSE_RENT_NORMAL_DETAIL = "home/house/rent/normaldetail";
        String HOUSE_RENT_SPECIAL_DETAIL = "home/house/rent/specialdetail";
        String HOUSE_RENT_BASIC_INFO = "home/house/rent/basicinformation";
        String HOUSE_RENT_DAIKAN_INFO = "home/house/rent/daikaninformation";
        String HOUSE_RENT_FOLLOW_INFO = "home/house/rent/followinformation";
        String HOUSE_RENT_MAINTAIN_INFO = "home/house/rent/maintaininformation";

        //新房
        String HOUSE_XINFANG_LIST = "home/house/xinfang/list";

        String HOME_DUAN_KOU_RELEASE_BEI_KE = "home/duankou/release/beike";
        String CUSTOMER_ADD = "home/customer/add";
        String CUSTOMER_DETAIL = "home/customer/detail";
        String CUSTOMER_INFORMATION = "home/customer/information";
        String CUSTOMER_RENT_LIST = "home/customer/rent/list";
        String CUSTOMER_BUY_LIST = "home/customer/maimai/list";
        String CUSTOMER_DAI_KAN_DETAIL = "home/customer/daikandetail";
        String CUSTOMER_LU_DAI_KAN = "home/customer/ludaikan";
        String CUSTOMER_SEARCH = "home/customer/search";

        /**
         * PORT_ codes sit under home/duankou and BUSINESS_ codes under home/shangji, with a list
         * and detail pair for each of qiuzu, qiugou, chuzu and chushou.
         */
        String PORT_DUAN_KOU_PAGE = "home/duankou/index";
        String PORT_INFO_LIST = "home/duankou/tiezi/beike/list";
        String PORT_MATRIAL_LIST = "home/duankou/sucai/beike/list";
        String BUSINESS_SEARCH = "home/shangji/search";
        String BUSINESS_QIU_ZU_LIST = "home/shangji/qiuzu/list";
        String BUSINESS_QIU_ZU_DETAIL = "home/shangji/qiuzu/detail";
        String BUSINESS_QIU_GOU_LIST = "home/shangji/qiugou/list";
        String BUSINESS_QIU_GOU_DETAIL = "home/shangji/qiugou/detail";
        String BUSINESS_CHU_ZU_LIST = "home/shangji/chuzu/list";
        String BUSINESS_CHU_ZU_DETAIL = "home/shangji/chuzu/detail";
        String BUSINESS_CHU_SHOU_LIST = "home/shangji/chushou/list";
        String BUSINESS_CHU_SHOU_DETAIL = "home/shangji/chushou/detail";
        String BUSINESS_GUAN_JIAN_ZI = "home/shangji/guanjianzi";
    }

    /**
     * Event codes as numeric strings; every value here is distinct, so each code maps to one
     * action.
     */
    interface Evt {
        String PORT_MATRIAL_ITEM_CLICK = "11380"; //素材列表item点击
        String PORT_MATRIAL_ADD_HOUSE = "11383";//素材列表-服务点击
        String PORT_INFO_REFRESH = "11385";//信息列表-刷新点击
        String PORT_MATRIAL_HINT_CLICK = "11392";//素材列表添加服务提词点击
        String PORT_MATRIAL_INPUT_CLICK = "11393";// 素材列表添加服务输入框点击

        String BUSINESS_ZHUAN_LU = "11130";//同行合作-转路点击
        String BUSINESS_LIAN_XI_TA = "11131";//同行合作-联系TA
        String HOUSE_LIAN_XI_TA = "11133";//详情页-联系他点击
        String HOUSE_GEN_JIN_SAVE = "11135";//详情页-跟进
        String HOUSE_LOCATION = "11136";//详情页-位置点击时间
        String HOUSE_PING_LE = "11137";//详情页-评乐点击
        String HOUSE_PING_LE_SAVE = "11138";//详情页-评乐详情--保存点击
        String HOUSE_GEN_JIN_DIALOG = "11139";//跟进弹窗显示
    }

    interface Event {
        /**
         * Generic event name, separate from the numeric codes in Evt.
         */
        String APP_CLICK = "AppClick";
    }

}
