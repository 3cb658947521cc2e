package com.cydetec.router2;

import android.content.Context;
import android.net.Uri;

import com.cydetec.router2.util.LogUtil;

public class Router {

    /**
     * register modules.
     *
     * @param modules modules you want to registry.
     */
    public static void registerModules(String... modules) {
        RouteTableHub.registerModules(modules);
    }

    /**
     * register plugins.
     *
     * @param pluginName names of the plugins to register
     */
    public static void registerPlugin(String... pluginName) {
        PluginRouteTableHub.registerPlugin(pluginName);
    }

    /**
     * registry plugin modules.
     *
     * @param modules modules you want to registry.
     */
    public static void registerPluginModules(String pluginName, String... modules) {
        PluginRouteTableHub.registerModules(pluginName, modules);
    }

    /**
     * init default modules.
     */
    public static void init(Context context) {
        // Host tables load before plugin tables. The context is not used by either.
        RouteTableHub.init();
        PluginRouteTableHub.init();
    }

    public static void setDebuggable(boolean debuggable) {
        LogUtil.showLog(debuggable);
    }

    public static IRouter create(String url) {
        Uri uri = null;
        // A null url yields a null Uri. Handlers then log a warning and match nothing.
        if (url != null) {
            uri = Uri.parse(url);
        }
        return create(uri);
    }

    public static IRouter create(Uri uri) {
        return new RouterImpl(uri);
    }

    public static void injectParams(Object obj) {
        RouterImpl.injectParams(obj);
    }
}
