/*
 * String keys and values shared across the IM module, added to the constants inherited from the
 * chat UI SDK's ConstantUtil. Most are extra or parameter names such as userId, convId, url and
 * pageIndex. HostUtil passes URL as a router parameter key. The others are fixed identifier
 * strings.
 */
package com.cydetec.home.im.util;

public class ConstantUtil extends com.cydetec.sdk.chatui.util.ConstantUtil {

    /**
     * Prefixes for chat and call links; each already includes the "://" separator.
     */
    public interface CHAT_SCHEME {
        String chat_scheme = "chatlink://";
        String call_scheme = "calllink://";
    }

    public static final String ACTION = "action";

    public static final String INFO = "info";

    public static final String USER_ID = "userId";

    public static final String CONV_ID = "convId";

    public static final String ID = "id";

    public static final String URL = "url";

    public static final String NAME = "name";

    public static final String FROM = "from";

    public static final String NEWLINK_PACKAGE_NAME = "com.torneza.newlink";

    public static final String IS_MSG_LIST = "isMsgList";

    public static final String IS_CURRENT_CONV = "isCurrentConv";

    public static final String RECEIVER_ACTION_IM_LOGOUT = "com.torneza.im.logout";

    public static final String NEED_SEND = "need_send";

    //标签页位置标记
    public static final String PAGE_INDEX = "pageIndex";

    //扫描二维码
    public static final String QR_CODE_URL = "qrCodeUrl";

    public static final String ORG_NAME = "orgName";

    public static final String ORG_CODE = "orgCode";
}
