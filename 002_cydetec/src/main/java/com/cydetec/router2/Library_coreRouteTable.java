package com.cydetec.router2;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Route table of the library_core module, which RouterBuildInfo lists. The module declares no
 * route, so the table adds nothing.
 */
public class Library_coreRouteTable implements RouteTable {

    @Override
    public void getClassMapping(Map<String, Class<?>> routeTable) {
    }

    @Override
    public void getMethodMapping(Map<String, Method> routeTable) {
    }
}
