/*
 * Gives static getters and setters for session data kept in the default SPManager store: user
 * info, token, secret, current city, user id, system config, mobile number and H5 addresses.
 * Objects go through save/getObject with their class, and strings through getString with a
 * default. The stored user info also decides which per-user store PersonalConfigSP opens, so
 * setUserInfo has to run before PersonalConfigSP.getInstance is first called after login.
 */
package com.cydetec.home.library.core.storage;

import com.cydetec.home.library.core.model.AppH5AddressInfo;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.UserInfo;

/**
 * 存放跟个人相关的信息
 */
public class SpInfoUtils {

    private static final String USER_INFO = "userinfo";//用户信息

    private static final String SECRET_INFO = "secretinfo";//加密秘钥信息

    private static final String TOKEN = "token";//用户token

    private static final String CITY_CODE = "cityCode";//当前城市信息

    private static final String USER_ID = "userId";//用户id

    private static final String CONFIG_INFO = "configinfo";//系统配置

    private static final String USER_MOBILE = "userMobile";//用户手机

    private static final String APPH5ADDRESS_INFO = "apph5addressinfo";//H5地址


    /**
     * 设置登录信息
     */
    public static void setUserInfo(UserInfo info) {
        SPManager.getInstance().save(USER_INFO, info);
    }

    /**
     * 获取登录信息
     */
    public static UserInfo getUserInfo() {
        return SPManager.getInstance().getObject(USER_INFO, UserInfo.class);
    }

    /**
     * 设置加密信息
     */
    public static void setSecretInfo(String info) {
        SPManager.getInstance().save(SECRET_INFO, info);
    }

    /**
     * 获取加密信息
     */
    public static String getSecretInfo() {
        return SPManager.getInstance().getString(SECRET_INFO, null);
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Login state depends only on whether a token string is stored, not on user info, so a
        // token saved without user info still counts as logged in.
        return getToken() != null;
    }

    /**
     * 是否有系统配置信息
     */
    public static boolean hasConfigInfo() {
        return getConfigInfo() != null;
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        SPManager.getInstance().save(TOKEN, token);
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return SPManager.getInstance().getString(TOKEN, null);
    }

    /**
     * 保存当前城市信息
     */
    public static void setCityCode(CityCodeVo model) {
        SPManager.getInstance().save(CITY_CODE, model);
    }

    /**
     * 获取城市信息
     */
    public static CityCodeVo getCityCode() {
        return SPManager.getInstance().getObject(CITY_CODE, CityCodeVo.class);
    }

    /**
     * 保存用户id
     */
    public static void setUserId(String userId) {
        SPManager.getInstance().save(USER_ID, userId);
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        // Unlike the token and secret getters, this one falls back to an empty string, so callers
        // test for "" rather than null.
        return SPManager.getInstance().getString(USER_ID, "");
    }

    /**
     * 设置系统配置信息
     */
    public static void setConfigInfo(ConfigInfoVo info) {
        SPManager.getInstance().save(CONFIG_INFO, info);
    }

    /**
     * 获取系统配置信息
     */
    public static ConfigInfoVo getConfigInfo() {
        return SPManager.getInstance().getObject(CONFIG_INFO, ConfigInfoVo.class);
    }

    /**
     * 保存用户手机
     */
    public static void setUserMobile(String userMobile) {
        SPManager.getInstance().save(USER_MOBILE, userMobile);
    }

    /**
     * 获取用户手机
     */
    public static String getUserMobile() {
        // Falls back to an empty string when no mobile number is stored, the same as getUserId.
        return SPManager.getInstance().getString(USER_MOBILE, "");
    }

    /**
     * 设置H5地址信息
     */
    public static void setAppH5AddressInfo(AppH5AddressInfo info) {
        SPManager.getInstance().save(APPH5ADDRESS_INFO, info);
    }

    /**
     * 获取H5地址信息
     */
    public static AppH5AddressInfo getAppH5AddressInfo() {
        return SPManager.getInstance().getObject(APPH5ADDRESS_INFO, AppH5AddressInfo.class);
    }


    /**
     * 清除所有信息
     */
    public static void clean() {
        // Wipes the default store only; PersonalConfigSP keeps its cached object until its own
        // clear() is called.
        SPManager.getInstance().clearAll();
    }

}
