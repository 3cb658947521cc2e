package com.cydetec.router2;

import com.cydetec.home.HostService;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The host route the chat asks for its user (AppRouteTable's "host/userInfo"), for the chat tests
 * while AppRouteTable waits on screens of other areas (module "chat_test").
 */
public class Chat_testRouteTable implements RouteTable {

    @Override
    public void getClassMapping(Map<String, Class<?>> routeTable) {
    }

    @Override
    public void getMethodMapping(Map<String, Method> routeTable) {
        for (Method method : HostService.class.getDeclaredMethods()) {
            if (method.getName().equals("getUserInfo")) {
                routeTable.put("lianjiahome://host/userInfo", method);
            }
        }
    }
}
