package com.cydetec.home.im.util;

import android.content.Context;

import com.google.gson.Gson;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.router2.Router;

/**
 * @description : 宿主工具类
 */
public class HostUtil {
    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public static UserInfo getUserInfo() {
        // toString() of the host's reply is parsed as JSON into UserInfo by field name. No reply
        // gives null.
        Object userinfo = Router.create("lianjiahome://host/userInfo").call();
        return userinfo == null ? null : new Gson().fromJson(userinfo.toString(), UserInfo.class);
    }

    /**
     * 跳转webView页面
     *
     * @param context 上下文
     * @param title   标题
     * @param url     web url
     */
    public static void goToWebView(Context context, String title, String url) {
        // The title goes under the literal key "title" and the address under ConstantUtil.URL.
        Router.create("lianjiahome://web/compaign")
                .with("title", title)
                .with(ConstantUtil.URL, url)
                .navigate(context);
    }
}
