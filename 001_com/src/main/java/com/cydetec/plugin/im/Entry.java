/*
 * Plugin entry point. create stores the context handed in by the loader, applies the plugin theme
 * to it, and returns a Plugin binder built from the plugin's name and class loader.
 * getPluginContext returns that stored context afterward, so it is null until create has run. The
 * plugin name comes from this class's own package name.
 */
package com.cydetec.plugin.im;

import android.content.Context;
import android.os.IBinder;

import com.cydetec.home.im.R;

public class Entry {
    public static final String PLUGIN_ENTRY_PACKAGE_PREFIX = "com.cydetec.plugin";
    private static String sPluginName;
    private static Context sContext;

    public static final IBinder create(Context context, ClassLoader cl, IBinder manager) {
        sContext = context;
        sContext.setTheme(R.style.Theme);
        return new Plugin(getPluginName(), cl);
    }

    public static Context getPluginContext() {
        return sContext;
    }

    private static String getPluginName() {
        if (sPluginName == null) {
            // Computed once. "com.cydetec.plugin.im.Entry" skips the prefix plus the dot (19
            // chars) and stops at the last dot, giving "im".
            String className = Entry.class.getName();
            // 去掉"com.cydetec.plugin"
            sPluginName = className.substring(Entry.PLUGIN_ENTRY_PACKAGE_PREFIX.length() + 1, className.lastIndexOf("."));
        }
        return sPluginName;
    }
}
