/*
 * Supplies the routes of module "router_test": one class route to DummyActivity and one method
 * route. The method route is found by scanning RouterTest's declared methods for the name join.
 */
package com.cydetec.router2;

import com.cydetec.loader2.dummy.DummyActivity;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Route table of the tests' module "router_test" (RouteTableHub finds it by that name).
 */
public class Router_testRouteTable implements RouteTable {

    @Override
    public void getClassMapping(Map<String, Class<?>> routeTable) {
        routeTable.put("lianjiahome://test/dummy", DummyActivity.class);
    }

    @Override
    public void getMethodMapping(Map<String, Method> routeTable) {
        // getDeclaredMethods also returns the package-private static join; if several methods
        // carried that name, the last one put would win.
        for (Method method : RouterTest.class.getDeclaredMethods()) {
            if (method.getName().equals("join")) {
                routeTable.put("lianjiahome://test/join", method);
            }
        }
    }
}
