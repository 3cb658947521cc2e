/*
 * Binder that the plugin hands back to the loader. Constructing it initializes the plugin
 * framework with the name and class loader. query returns a new event-bus implementation only for
 * the event-bus service name, and null for any other name or null.
 */
package com.cydetec.plugin.im;

import android.os.IBinder;

import com.cydetec.i.PluginFramework;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.i.eventbus.PluginEventBusImpl;
import com.cydetec.loader2.IPlugin;

public class Plugin extends IPlugin.Stub {
    public Plugin(String pluginName, ClassLoader cl) {
        // 框架通用初始化
        PluginFramework.init(pluginName, cl);
    }

    @Override
    public IBinder query(String name) {

        if (name != null) {
            if (name.equals(PluginEventBus.getsEventBusServiceName())) {
                return new PluginEventBusImpl();
            }
        }

        return null;
    }
}
