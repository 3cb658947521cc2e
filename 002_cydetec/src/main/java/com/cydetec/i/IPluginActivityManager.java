/*
 * Declares what a plug-in activity manager offers. It can start activities, with or without a
 * request code and options, and some overloads also name a target plugin and class with flags and
 * a local switch. It has hooks for activity and service creation, destruction and state restore,
 * and it can map an Intent. It can also list a plugin's entries as a JSONArray and register a
 * class replacement for a plugin under an action. Each start method reports its outcome as a
 * boolean.
 */
package com.cydetec.i;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;

/**
 * Plugin the Activity manager.
 */

public interface IPluginActivityManager {
    public boolean startActivity(Activity act, Intent intent);
    public boolean startActivityForResult(Activity act, Intent intent, int requestCode);
    public boolean startActivityForResult(Activity act, Intent intent, int requestCode,
            Bundle options);
    public boolean startActivity(Context context, Intent in, String plugin,
            String clazz, int flags, boolean local);
    public boolean startActivityForResult(
            Activity act, Intent intent, int requestCode, Bundle options,
            String plugin, String clazz, int flags, boolean local);
    public boolean startActivityForResult(
            Activity act, Intent intent, int requestCode,
            String plugin, String clazz, int flags, boolean local);
    public Context createActivityContext(Activity activity, Context context);
    public void handleActivityCreate(Activity activity, Bundle savedInstanceState);
    public void handleActivityCreateBefore(Activity activity, Bundle savedInstanceState);
    public void handleActivityDestroy(Activity activity);
    public void handleServiceCreate(Service service);
    public void handleServiceDestroy(Service service);
    public void handleRestoreInstanceState(Activity activity, Bundle bundle);
    public Intent mapIntent(Intent intent);
    public JSONArray fetchPlugins(String pluginName);
    public boolean registerDynamicClass(String pluginName, String oldClazz, String pluginClazz, String action);
}
