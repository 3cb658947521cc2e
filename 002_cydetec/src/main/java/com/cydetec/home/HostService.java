/*
 * Looks up the stored user info and returns it as a JSON string, reachable through the router by
 * its route string.
 */
package com.cydetec.home;

import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.router2.annotation.Route;

public class HostService {
    @Route("lianjiahome://host/userInfo")
    public static String getUserInfo() {
        return GsonUtils.toJson(SpInfoUtils.getUserInfo());
    }
}
