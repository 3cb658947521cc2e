package com.cydetec.router2;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * A module's routes. RouteTableHub finds a module's table by name (module "m_im" has
 * com.cydetec.router2.M_imRouteTable) and creates it through its public no-arg constructor.
 */
public interface RouteTable {

    /**
     * Puts the module's routes that open a class (an Activity or a Fragment), keyed by URI.
     */
    void getClassMapping(Map<String, Class<?>> routeTable);

    /**
     * Puts the module's routes that invoke a static method, keyed by URI.
     */
    void getMethodMapping(Map<String, Method> routeTable);
}
