/*
 * Route table for the im module, which PluginRouteTableHub finds by name and fills through
 * reflection. getClassMapping maps one route URI to MessageActivity. getMethodMapping scans Im's
 * declared methods by name and maps four route URIs to openIM, closeIM, goToChatByUserId and
 * goToChatByConvId.
 */
package com.cydetec.router2;

import com.cydetec.home.im.Im;
import com.cydetec.home.im.activity.MessageActivity;

import java.lang.reflect.Method;
import java.util.Map;

public class M_imRouteTable implements RouteTable {
    @Override
    public void getClassMapping(Map<String, Class<?>> routeTable) {
        routeTable.put("lianjiahome://mine/message", MessageActivity.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> routeTable) {
        Method[] ImMethods = Im.class.getDeclaredMethods();
        // Methods are matched by name only, so if Im declares overloads, each route keeps
        // whichever method is scanned last.
        for (Method method : ImMethods) {
            if (method.getName().equals("openIM")) {
                routeTable.put("lianjiahome://im/open", method);
            }
            if (method.getName().equals("closeIM")) {
                routeTable.put("lianjiahome://im/close", method);
            }
            if (method.getName().equals("goToChatByUserId")) {
                routeTable.put("lianjiahome://mine/feedback", method);
            }
            if (method.getName().equals("goToChatByConvId")) {
                routeTable.put("lianjiahome://im/chat", method);
            }
        }
    }
}
