/*
 * Shared constants: string keys, the page size, server error codes, plugin tags and the two photo
 * uri type strings, all used by plain reference.
 */
package com.cydetec.home.library.core.util;

public class ConstantUtil {
    //http请求返回的 实体数据
    public static final String DATA = "data";
    //分页索引（页度）
    public static final String PAGE_INDEX = "pageIndex";
    //每页多少条
    public static final int PAGE_SIZE = 20;
    //图片等类型
    public static final String TYPE = "type";

    public static final String ID = "id";

    public static final String HOUSE_ID = "houseId";

    /**
     * Its value is "houseDelegateId".
     */
    public static final String HOUS_EDELEGATE_ID = "houseDelegateId";

    public static final String NAME = "name";

    public static final String MANAGER = "manager";

    public static final String INFO = "info";

    //类型：URL
    public static final String URL = "url";

    //来自哪里
    public static final String FROM = "from";

    //baichuan
    public static final String APP = "lianjiabaichuan";

    /**
     * Six integer error codes, each named in its trailing comment.
     */
    public static interface IErrorCode {
        public static final int errorCodeTokenFail = 39001;//token失败
        public static final int errorCodeNewVersion = 39002;//app版本已更新
        public static final int errorCodeUnLogin = 91001;//app未登录
        public static final int errorCodeApiExpire = 91000;//api过期
        public static final int errorCodeTokenExpire = 91004;//token错误
        public static final int passwordAlreadyExpiredCode = 91008;//密码过期
    }

    //插件标示
    public static final String PLUGIN_NEWHOUSE = "newlink";
    public static final String PLUGIN_HOME_IM = "im";

    /**
     * <pre>
     * 仅用于photo的uriType
     * 图片从file就是File类
     * 图片从url过来就是url类
     * </pre>
     */
    public interface PHOTO_STR_TYPE {
        /**
         * A String value of the photo uriType is expected to be one of these two constants.
         */
        String url = "url";
        String file = "file";
    }
}
