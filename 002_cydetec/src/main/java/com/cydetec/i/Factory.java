package com.cydetec.i;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cydetec.env.LogUtils;
import com.cydetec.loader2.PMF;
import com.cydetec.loader2.Plugin;

import java.util.Map;

/**
 * 插件的对外接口：按插件名取插件的服务、对象、Context，打开插件的 Activity。
 * Plug-ins are built into the app: each plug-in's classes are on the host's class path, and a
 * plug-in is created through its entry the first time it is asked for (PMF.sPluginMgr, set up by
 * PMF.init).
 */
public class Factory {

    private static final String TAG = "Factory";

    /**
     * The plug-in's service of that name (what its IPlugin binder answers), null when the app
     * holds no such plug-in or the plug-in has no such service.
     */
    public static IBinder query(String pluginName, String name) {
        Plugin plugin = PMF.sPluginMgr.loadPlugin(pluginName);
        return plugin != null ? plugin.query(name) : null;
    }

    /**
     * A new instance of the plug-in's class of that name, through its public no-arg constructor.
     * The plug-in is created first if the app holds its entry; the class comes from the class
     * loader the plug-ins share with the host, so a plug-in that is present only as classes (no
     * entry) answers too. Null when there is no such class or it can't be instantiated.
     */
    public static Object queryObject(String pluginName, String className) {
        PMF.sPluginMgr.loadPlugin(pluginName);
        try {
            return Class.forName(className, true, Factory.class.getClassLoader()).newInstance();
        } catch (Exception e) {
            LogUtils.logError(TAG, "queryObject " + className + " of plugin " + pluginName + " failed", e);
            return null;
        }
    }

    /**
     * The context the plug-in was created with, creating the plug-in if it is not loaded yet; null
     * when the app holds no such plug-in.
     */
    public static Context queryPluginContext(String pluginName) {
        Plugin plugin = PMF.sPluginMgr.loadPlugin(pluginName);
        return plugin != null ? plugin.getContext() : null;
    }

    /**
     * Name to version of every plug-in loaded in this process.
     */
    public static Map<String, String> getLoadedPluginInfo() {
        return PMF.sPluginMgr.getLoadedPluginInfo();
    }

    /**
     * Starts the plug-in's activity activityName with intent. The plug-in's activities are the
     * app's own, declared in its manifest, which also gives their process, so process is not
     * used. False when the app holds no such plug-in or the activity is not declared.
     */
    public static boolean startActivity(Context context, Intent intent, String pluginName, String activityName, int process) {
        if (PMF.sPluginMgr.loadPlugin(pluginName) == null) {
            return false;
        }
        intent.setClassName(context, activityName);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.logError(TAG, "start " + activityName + " of plugin " + pluginName + " failed", e);
            return false;
        }
    }

    /**
     * startActivity for a result that comes back to activity's onActivityResult with requestCode.
     */
    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode, String pluginName, String activityName, int process) {
        if (PMF.sPluginMgr.loadPlugin(pluginName) == null) {
            return false;
        }
        intent.setClassName(activity, activityName);
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.logError(TAG, "start " + activityName + " of plugin " + pluginName + " failed", e);
            return false;
        }
    }
}
