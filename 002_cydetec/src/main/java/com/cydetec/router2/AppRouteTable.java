/*
 * Fills maps supplied by the caller, binding route strings to targets. getClassMapping binds each
 * route to a class, and getMethodMapping binds each route to a Method found by reflection on three
 * classes. Both methods only call put, so an entry already under the same key is replaced, and the
 * caller owns and keeps the filled maps.
 */
package com.cydetec.router2;

import java.lang.reflect.Method;
import java.util.Map;

public class AppRouteTable implements RouteTable {
    public void getClassMapping(Map<String, Class<?>> map) {
        map.put("lianjiahome://home", com.cydetec.home.main.MainActivity.class);
        map.put("lianjiahome://web/compaign", com.cydetec.home.common.webview.CommonWebViewActivity.class);
        map.put("lianjiahome://house/detail/moreInfo", com.cydetec.home.house.activity.detail.show.HouseDetailMoreActivity.class);
        map.put("lianjiahome://mine/modifyMobile", com.cydetec.home.mine.activity.ModifyMobileActivity.class);
        map.put("lianjiahome://house/mycreate/addresslist", com.cydetec.home.mine.activity.MineAddressActivity.class);
        map.put("lianjiahome://login", com.cydetec.home.main.LoginActivity.class);
        // This route and the login route both map to LoginActivity, so the target class alone
        // cannot tell which of the two routes was used.
        map.put("lianjiahome://baichuan/logout", com.cydetec.home.main.LoginActivity.class);
        map.put("lianjiahome://mine/information", com.cydetec.home.mine.activity.UserInfoActivity.class);
        map.put("lianjiahome://mine/help", com.cydetec.home.mine.activity.HelpActivity.class);
        map.put("lianjiahome://port/material/publish", com.cydetec.home.port.activity.PortPublishActivity.class);
        map.put("lianjiahome://platform/puzzleTemplate", com.cydetec.home.common.puzzle.PuzzleTemplateActivity.class);
        map.put("lianjiahome://house/detail/bookShow", com.cydetec.home.house.activity.detail.show.HouseShowActivity.class);
    }

    public void getMethodMapping(Map<String, Method> map) {
        // getDeclaredMethods returns every method declared on the class itself, public or not, but
        // no inherited ones, in no guaranteed order.
        Method[] PushDelegateMethods = com.cydetec.home.im.PushDelegate.class.getDeclaredMethods();
        for (Method method : PushDelegateMethods) {
            // Methods are matched by name only, so if several overloads share the name, each put
            // replaces the last and the surviving one depends on array order. If no method
            // matches, the route is never added.
            if (method.getName().equals("setChatState"))
                map.put("lianjiahome://im/chatState", method);
        }


        Method[] HostServiceMethods = com.cydetec.home.HostService.class.getDeclaredMethods();
        for (Method method : HostServiceMethods) {
            if (method.getName().equals("getUserInfo"))
                map.put("lianjiahome://host/userInfo", method);
        }

        Method[] UpdateUtilMethods = com.cydetec.home.update.UpdateUtil.class.getDeclaredMethods();
        for (Method method : UpdateUtilMethods) {
            if (method.getName().equals("checkUpdate"))
                map.put("lianjiahome://checkUpdate", method);
        }

    }
}
