package com.cydetec.loader2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The plug-ins of this process. A plug-in is created the first time it is asked for, and stays.
 */
public class PluginMgr {

    private final Context mContext;

    private final Map<String, Plugin> mPlugins = new HashMap<>();

    PluginMgr(Context applicationContext) {
        mContext = applicationContext;
    }

    /**
     * The loaded plug-in of that name, null when it is not loaded.
     */
    public synchronized Plugin getPlugin(String name) {
        return mPlugins.get(name);
    }

    /**
     * The plug-in of that name, created now if it is not loaded yet; null when the app holds no
     * such plug-in or its entry fails (it is tried again on the next call).
     */
    public synchronized Plugin loadPlugin(String name) {
        Plugin plugin = mPlugins.get(name);
        if (plugin == null) {
            plugin = Plugin.build(name);
            if (plugin == null || !plugin.load(mContext)) {
                return null;
            }
            mPlugins.put(name, plugin);
        }
        return plugin;
    }

    /**
     * Name to version of each loaded plug-in.
     */
    public synchronized Map<String, String> getLoadedPluginInfo() {
        Map<String, String> info = new HashMap<>();
        for (Plugin plugin : mPlugins.values()) {
            info.put(plugin.mInfo.mName, String.valueOf(plugin.mInfo.mVer));
        }
        return info;
    }
}
