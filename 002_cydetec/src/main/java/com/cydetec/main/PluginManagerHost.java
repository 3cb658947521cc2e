/*
 * Supplies host-specific answers to the plugin loader through PluginEnv.IPluginManagerHost. It
 * gives fixed version strings for the app info and a single accepted plugin certificate digest. It
 * also offers a key-value store kept in a private SharedPreferences file. Most of the other hooks
 * do nothing or return null, and isValidIntent accepts every intent.
 */
package com.cydetec.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;

import com.cydetec.loader.PluginEnv;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class PluginManagerHost implements PluginEnv.IPluginManagerHost {
    
    static final String TAG = "PluginManagerHost";
    
    /**
     * This digest is the only entry that pluginCerts returns.
     */
    private static final String MD5 = "DC6DBD6E49682A57A8B82889043B93A8";
    
    public static final String PREF_TEMP_FILE_PACM = "plugins_PACM";
    
    private Context mAplicatonContext;
    
    public PluginManagerHost(Context applicatonContext) {
        this.mAplicatonContext = applicatonContext;
    }
    
    @Override
    public PluginEnv.HostAppInfo appInfo(String packageName, String uiProcessName, String persistProcessName) {
        // The version string here matches the one that IPC.initProcessName logs.
        return new PluginEnv.HostAppInfo(packageName, "1.001", "0001", uiProcessName, persistProcessName);
    }
    
    @Override
    public Collection<String> pluginCerts() {
        ArrayList<String> lst = new ArrayList<String>();
        lst.add(MD5);
        return lst;
    }
    
    @Override
    public String ipcGet(String key, String defValue) {
        // ipcGet, ipcSet and ipcGetAll all open the same "plugins_PACM.temp" preferences file. A
        // value stored by ipcSet is therefore what ipcGet and ipcGetAll read back within this app.
        String realName = PREF_TEMP_FILE_PACM + ".temp";
        SharedPreferences sp = mAplicatonContext.getSharedPreferences(realName, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
    
    @Override
    public void ipcSet(String key, String value) {
        String realName = PREF_TEMP_FILE_PACM + ".temp";
        SharedPreferences sp = mAplicatonContext.getSharedPreferences(realName, Context.MODE_PRIVATE);
        // commit writes the change synchronously and returns whether it succeeded. That result is
        // ignored here.
        sp.edit().putString(key, value).commit();
    }
    
    @Override
    public Map<String, ?> ipcGetAll() {
        String realName = PREF_TEMP_FILE_PACM + ".temp";
        SharedPreferences sp = mAplicatonContext.getSharedPreferences(realName, Context.MODE_PRIVATE);
        // The returned map holds every stored entry. SharedPreferences requires callers not to
        // modify it.
        return sp.getAll();
    }
    
    @Override
    public Uri coreProcessUri() {
        // The core process is reached through MainProvider's content URI.
        return MainProvider.URI;
    }
    
    @Override
    public Uri pluginProcessUri(int pluginIndex) {
        return null;
    }

    @Override
    public Class<?> fixedClass(String clazzName) {
        return null;
    }

    @Override
    public void handleStartActivityLeave(Context ctx) {
    }

    @Override
    public void handleAllocActivity() {
    }

    @Override
    public void handleDestroyActivity() {
    }

    @Override
    public IBinder bindPluginService(Context ctx, String pluginInterfaceName, String pluginServiceName) {
        return null;
    }

    @Override
    public void handleReleaseBinder() {
    }
    
    @Override
    public InputStream openLatestInputFile(Context ctx, String fileName) {
        return null;
    }

    @Override
    public boolean isValidIntent(Intent intent) {
        return true;
    }

    @Override
    public void addIntentVerifyData(Intent intent) {
    }
}
