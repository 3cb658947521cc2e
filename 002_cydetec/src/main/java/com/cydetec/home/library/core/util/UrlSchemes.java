/*
 * Holds the in-app route strings that the app matches on, each formed by putting SCHEME_GLOBAL in
 * front of a path. ACTIVITY groups routes that open screens, ACTION groups routes for in-app
 * operations such as chat control, cache clearing and refresh callbacks, and TAB_ACTION_URL groups
 * routes that select a main tab. Each member joins two constant strings, so each one is a
 * compile-time constant.
 */
package com.cydetec.home.library.core.util;

public class UrlSchemes {

    public static final String SCHEME_GLOBAL = "lianjiahome://";

    /**
     * The same scheme name as SCHEME_GLOBAL, without the "://" separator, for code that compares
     * only the scheme part.
     */
    public static final String SCHEME_GLOBAL_SHORT = "lianjiahome";

    /**
     * Routes that open a screen; the path after the scheme names the target page.
     */
    public interface ACTIVITY {

        String MAIN = SCHEME_GLOBAL + "home";

        // 个人中心
        String LOGIN = SCHEME_GLOBAL + "login";
        String USER_INFO = SCHEME_GLOBAL + "mine/information";
        String MODIFY_MOBILE = SCHEME_GLOBAL + "mine/modifyMobile";
        String MESSAGE = SCHEME_GLOBAL + "mine/message";
        String HELP = SCHEME_GLOBAL + "mine/help";
        String FEEDBACK = SCHEME_GLOBAL + "mine/feedback";
        String WEB = SCHEME_GLOBAL + "web/compaign";
        String MY_CREATE_ADDRESS = SCHEME_GLOBAL + "house/mycreate/addresslist";
        String HOUSE_MORE_INFO_ACTIVITY = SCHEME_GLOBAL + "house/detail/moreInfo";
        String HOUSE_BOOKSHOW_ACTIVITY = SCHEME_GLOBAL + "house/detail/bookShow";
        String HOUSE_SUVERY_ACTIVITY = SCHEME_GLOBAL + "house/detail/survey";
        String LOGOUT = SCHEME_GLOBAL + "baichuan/logout";
        String PUZZLE_TEMPLATE = SCHEME_GLOBAL + "platform/puzzleTemplate";
        String PORT_MATERIAL_PUBLISH = SCHEME_GLOBAL + "port/material/publish";
    }

    /**
     * Routes that start an operation or signal a result to another part of the app rather than
     * opening a screen.
     */
    public interface ACTION {

        // 聊天
        String CHAT = SCHEME_GLOBAL + "im/chat";
        String OPEN_IM = SCHEME_GLOBAL + "im/open";
        String CLOSE_IM = SCHEME_GLOBAL + "im/close";
        String SET_CHAT_STATE = SCHEME_GLOBAL + "im/chatState";

        // 清理网页缓存
        String CLOSE_WEB_CACHE = SCHEME_GLOBAL + "web/cacheClose";

        //  拒绝原因刷新
        String REJECT_REASON_BACK_REFRESH = SCHEME_GLOBAL + "address/reason/refresh";

        //获取地址信息回调
        String GET_ADDRESS_INFO = SCHEME_GLOBAL + "house/get_address_info";

        // 通用
        String CHECK_UPDATE = SCHEME_GLOBAL + "checkUpdate";

        String INFO_LIST_REFRESH = SCHEME_GLOBAL + "port/infoRefresh";
    }

    /**
     * Routes that switch the main tab; unlike the other groups, the member names here are lower
     * case.
     */
    public interface TAB_ACTION_URL {
        String tab_action_house = SCHEME_GLOBAL + "tab/house";
        String tab_action_customer = SCHEME_GLOBAL + "tab/customer";
        String tab_action_port = SCHEME_GLOBAL + "tab/port";
        String tab_action_business = SCHEME_GLOBAL + "tab/business";
        String tab_action_data = SCHEME_GLOBAL + "tab/data";
        String tab_action_mine = SCHEME_GLOBAL + "tab/mine";
    }
}
