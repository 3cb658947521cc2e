/*
 * Builds the process-wide routing tables from loaded plugins. init lists the plugins known to the
 * plugin framework and passes them to registerPlugin, which reads each plugin's RouterBuildInfo
 * ALL_MODULES list and hands it to registerModules. For each module, registerModules loads the
 * generated RouteTable and IpcProvider classes from the plugin, instantiates them and lets them
 * fill the tables through reflection. The static maps are shared state: class routes are kept per
 * plugin, while method routes and IPC providers share one map, so a later plugin overwrites an
 * earlier one's entries under the same key.
 */
package com.cydetec.router2;

import android.text.TextUtils;

import com.cydetec.i.Factory;
import com.cydetec.router2.ipc.IpcProvider;
import com.cydetec.router2.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PluginRouteTableHub {
    /**
     * Maps each plugin name to that plugin's route-key-to-class map; registering a plugin again
     * replaces its whole map.
     */
    static Map<String, Map<String, Class<?>>> classRouterTable = new HashMap<>();
    static Map<String, Method> methodRouterTable = new HashMap<>();
    static Map<String, Class<? extends IpcProvider>> classProviderTable = new HashMap<>();
    static Map<String, Class<ParamInjector>> injectors = new HashMap<>();
    private static final String TAG = "PluginRouteTableHub";
    private static final String IPC_PACKAGE_NAME = "com.cydetec.router2.ipc";
    private static final String IPC_PROVIDER_SUFFIX = "IpcProvider";
    private static final String ROUTE_SUFFIX = "RouteTable";

    private static final String PLUGIN_FACTORY = "com.cydetec.i.Factory";
    private static final String ROUTER_BUILD_INFO = "RouterBuildInfo";

    private static final String ALL_MODULES = "ALL_MODULES";
    private static final String PACKAGE_NAME = "com.cydetec.router2";
    private static final String DOT = ".";

    static void init() {
        // If the plugin framework's Factory class can't be loaded, nothing is registered and the
        // tables stay empty.
        if (hasPluginFramework()) {
            Map<String, String> pluginInfo = Factory.getLoadedPluginInfo();
            Set<String> pluginNameSet = pluginInfo.keySet();
            registerPlugin(pluginNameSet.toArray(new String[pluginNameSet.size()]));

            LogUtil.i(TAG, "ClassRouterTable:" + classRouterTable.toString());
            LogUtil.i(TAG, "MethodRouterTable:" + methodRouterTable.toString());
            LogUtil.i(TAG, "IPCProviderTable:" + classProviderTable.toString());

        }
    }

    static void registerPlugin(String... pluginName) {
        if (hasPluginFramework()) {
            LogUtil.i(TAG, "register plugins:" + Arrays.toString(pluginName));
            for (String plugin : pluginName) {
                String[] modules = null;
                try {
                    Object buildInfo = Factory.queryObject(plugin, PACKAGE_NAME + DOT + ROUTER_BUILD_INFO);
                    // Skipped when the plugin has no build info, or when the object was loaded by
                    // the same class loader as Router; only objects from a separate loader count.
                    if (buildInfo == null || isSameClassLoader(buildInfo)) {
                        continue;
                    }

                    Field allModules = buildInfo.getClass().getField(ALL_MODULES);
                    // ALL_MODULES is a comma-separated string, so "im,mine" gives two modules. An
                    // empty string yields one empty name, and a length of 0 comes only from a
                    // string made of commas.
                    modules = ((String) allModules.get(buildInfo)).split(",");
                    if (modules.length == 0) {
                        continue;
                    }
                } catch (Exception e) {
                    // Any failure here happens before the split, so modules is still null, and
                    // registerModules returns early on null.
                    LogUtil.w(TAG, e.getMessage());
                }

                registerModules(plugin, modules);
            }
        }
    }

    /**
     * 当前是否安装PluginFramework
     *
     * @return true 对应的plugin存在，且在宿主的拥有的classloader中加载
     */
    static boolean hasPluginFramework() {
        boolean result = false;
        try {
            // Presence is tested by loading the class by name; ClassNotFoundException means the
            // framework is absent and the result stays false.
            Class<?> aClass = Class.forName(PLUGIN_FACTORY);
            if (aClass != null) {
                result = true;
            }
        } catch (ClassNotFoundException e) {
            LogUtil.w(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * synchronized so that concurrent registrations don't interleave their writes to the shared
     * static maps.
     */
    static synchronized void registerModules(String pluginName, String... modules) {
        if (modules == null || modules.length == 0 || TextUtils.isEmpty(pluginName)) {
            LogUtil.w(TAG, "empty modules or valid plugin name");
            return;
        }

        // Rewrites the array in place, changing '.' and '-' to '_'. For example, "m-im" becomes
        // "m_im" and so resolves to M_imRouteTable.
        validateModuleName(modules);

        // Class routes from all of this plugin's modules collect into one map, which is stored
        // under the plugin name after the loop.
        HashMap<String, Class<?>> classMap = new HashMap<>();
        for (String module : modules) {
            try {
                // e.g. module "m_im" → com.cydetec.router2.M_imRouteTable.
                String routeTableName = PACKAGE_NAME + DOT + capitalize(module) + ROUTE_SUFFIX;
                Class<?> routeTableClz = null;
                Object object = Factory.queryObject(pluginName, routeTableName);
                // Same class-loader check as in registerPlugin: an object loaded by Router's own
                // loader is ignored.
                if (object != null && !isSameClassLoader(object)) {
                    routeTableClz = object.getClass();
                }

                if (routeTableClz != null) {
                    // A fresh instance comes from the public no-arg constructor. Both mapping
                    // methods are looked up by name with a single Map parameter, matching the
                    // RouteTable methods.
                    Constructor<?> constructor = routeTableClz.getConstructor();
                    Object instance = constructor.newInstance();

                    Method classMapping = routeTableClz.getMethod("getClassMapping", Map.class);
                    classMapping.invoke(instance, classMap);

                    Method methodMapping = routeTableClz.getMethod("getMethodMapping", Map.class);
                    methodMapping.invoke(instance, methodRouterTable);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, e.getMessage());
            }

            // register the module's ipc providers
            try {
                // e.g. "im" → com.cydetec.router2.ipc.ImIpcProvider. A failure here leaves the
                // route table entries already added.
                String ipcTableName = IPC_PACKAGE_NAME + DOT + capitalize(module) + IPC_PROVIDER_SUFFIX;
                Class<?> ipcTableNameClz = null;
                Object object = Factory.queryObject(pluginName, ipcTableName);
                if (object != null && !isSameClassLoader(object)) {
                    ipcTableNameClz = object.getClass();
                }

                if (ipcTableNameClz != null) {
                    Constructor<?> c = ipcTableNameClz.getConstructor();
                    Object instance = c.newInstance();

                    Method providerMapping = ipcTableNameClz.getMethod("getProviderMapping", Map.class);
                    providerMapping.invoke(instance, classProviderTable);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, e.getMessage());
            }
        }
        // Stored even when empty, replacing any earlier map for this plugin.
        classRouterTable.put(pluginName, classMap);

    }

    private static boolean isSameClassLoader(Object buildInfo) {
        // Compares the loader that defined the object's class with the loader that loaded Router.
        // Both callers check for null first.
        return Router.class.getClassLoader().equals(buildInfo.getClass().getClassLoader());
    }

    private static String capitalize(CharSequence self) {
        // For example, "im" becomes "Im": only the first character changes, and an empty name
        // gives "", so the class name is just the suffix.
        return self.length() == 0 ? "" :
                "" + Character.toUpperCase(self.charAt(0)) + self.subSequence(1, self.length());
    }

    private static void validateModuleName(String... modules) {
        for (int i = 0; i < modules.length; i++) {
            modules[i] = modules[i].replace('.', '_').replace('-', '_');
        }
    }

}
