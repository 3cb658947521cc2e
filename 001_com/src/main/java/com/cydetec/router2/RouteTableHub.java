/*
 * Builds static route tables by loading per-module classes by name: each module contributes class
 * and method mappings through a RouteTable and provider mappings through a ProviderTable, while
 * the injectors map caches injector classes for PluginRouterHandle.injectParams. initAppDefault
 * reads the comma-separated module list from RouterBuildInfo.ALL_MODULES and passes it to
 * registerModules. A module lacking either generated class is logged and skipped, so a module
 * still registers whichever table it has.
 */
package com.cydetec.router2;

import com.cydetec.router2.ipc.IpcProvider;
import com.cydetec.router2.ipc.ProviderTable;
import com.cydetec.router2.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class RouteTableHub {

    private static final String TAG = "RouteTableHub";

    private static final String DOT = ".";
    private static final String ROUTER_BUILD_INFO = "RouterBuildInfo";
    private static final String PACKAGE_NAME = "com.cydetec.router2";
    private static final String ROUTE_SUFFIX = "RouteTable";
    private static final String ALL_MODULES = "ALL_MODULES";
    private static final String IPC_PACKAGE_NAME = "com.cydetec.router2.ipc";
    private static final String IPC_PROVIDER_SUFFIX = "IpcProvider";

    static Map<String, Class<?>> classRouterTable = new HashMap<>();
    static Map<String, Method> methodRouterTable = new HashMap<>();
    /**
     * Keys are URI patterns; PluginRouterHandle.findProviderTarget reads this map directly when
     * not under the plugin class loader.
     */
    static Map<String, Class<? extends IpcProvider>> classProviderTable = new HashMap<>();
    static Map<String, Class<ParamInjector>> injectors = new HashMap<>();

    static void init() {
        initAppDefault();
    }

    static void initAppDefault() {
        LogUtil.e(TAG, "load default router table begin >>>...");
        String[] arrayModules = null;
        try {
            Class<?> clz = Class.forName(PACKAGE_NAME + DOT + ROUTER_BUILD_INFO);
            if (clz == null) {
                return;
            }

            Field allModules = clz.getField(ALL_MODULES);
            String buildModules = (String) allModules.get(clz);
            // The shipped value m_im,app splits into two module names, m_im and app.
            arrayModules = buildModules.split(",");
            if (arrayModules.length == 0) {
                return;
            }
        } catch (ClassNotFoundException e) {
            LogUtil.e(TAG, "Initialization failed, have you forgotten to apply plugin: 'com.cydetec.router' in application module?", e);
        } catch (Exception e) {
            LogUtil.w(TAG, e.getMessage());
        }
        // If RouterBuildInfo is missing or unreadable, arrayModules stays null and registerModules
        // only logs a warning.
        registerModules(arrayModules);
        LogUtil.e(TAG, "load default router table end >>>...");
    }

    /**
     * Synchronized so concurrent registrations do not interleave writes into the shared HashMaps.
     */
    static synchronized void registerModules(String... modules) {
        if (modules == null || modules.length == 0) {
            LogUtil.w(TAG, "empty modules.");
            return;
        }

        // Normalizes the caller's array in place, and must run before the class names below are
        // built from it.
        validateModuleName(modules);
        for (String module : modules) {
            try {
                // For example, module m-im becomes com.cydetec.router2.M_imRouteTable and
                // com.cydetec.router2.ipc.M_imIpcProvider.
                String clzName = PACKAGE_NAME + DOT + capitalize(module) + ROUTE_SUFFIX;
                // The route table and provider lookups sit in separate try blocks, so a module
                // without a route table still registers its providers.
                Class<?> clz = Class.forName(clzName);
                Constructor<?> constructor = clz.getConstructor();
                RouteTable routeTableRegistry = (RouteTable) constructor.newInstance();
                routeTableRegistry.getClassMapping(classRouterTable);

                routeTableRegistry.getMethodMapping(methodRouterTable);
            } catch (ClassNotFoundException e) {
                LogUtil.i(TAG, String.format("There is no RouteTable in module: %s.", module));
            } catch (Exception e) {
                LogUtil.w(TAG, e.getMessage());
            }

            try {
                String clzName = IPC_PACKAGE_NAME + DOT + capitalize(module) + IPC_PROVIDER_SUFFIX;
                Class<?> clz = Class.forName(clzName);
                Constructor<?> constructor = clz.getConstructor();
                ProviderTable table = (ProviderTable) constructor.newInstance();
                table.getProviderMapping(classProviderTable);
            } catch (ClassNotFoundException e) {
                LogUtil.i(TAG, String.format("There is no IpcProvider in module: %s.", module));
            } catch (Exception e) {
                LogUtil.w(TAG, e.getMessage());
            }
        }
        LogUtil.i(TAG, "ClassRouterTable:" + classRouterTable.toString());
        LogUtil.i(TAG, "MethodRouterTable:" + methodRouterTable.toString());
        LogUtil.i(TAG, "IPCProviderTable:" + classProviderTable.toString());
    }

    private static String capitalize(final CharSequence self) {
        // Uppercases only the first character, e.g. app becomes App, and returns an empty string
        // for empty input.
        return self.length() == 0 ? "" :
                "" + Character.toUpperCase(self.charAt(0))
                        + self.subSequence(1, self.length());
    }

    private static void validateModuleName(String... modules) {
        for (int i = 0; i < modules.length; i++) {
            // Dots and hyphens become underscores so the name can form a Java class name, e.g.
            // a.b-c becomes a_b_c.
            modules[i] = modules[i].replace('.', '_').replace('-', '_');
        }
    }
}
