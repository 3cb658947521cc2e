package com.cydetec.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.InputStream;
import java.util.Collection;
import java.util.Map;

/**
 * The host's settings for the plug-in loader: its package and process names and the host object
 * that answers the loader's questions. Set once per process by PluginEnv.init.
 */
public class PluginEnv {

    public static String sHostPackageName;

    public static String sUiProcessName;

    public static String sPersistProcessName;

    public static IPluginManagerHost sPluginManagerHost;

    public static HostAppInfo sHostAppInfo;

    public static void init(IPluginManagerHost host, String packageName, String uiProcessName, String persistProcessName) {
        sPluginManagerHost = host;
        sHostPackageName = packageName;
        sUiProcessName = uiProcessName;
        sPersistProcessName = persistProcessName;
        sHostAppInfo = host.appInfo(packageName, uiProcessName, persistProcessName);
    }

    /**
     * 宿主应用信息
     */
    public static class HostAppInfo {
        public final String mPackageName;
        public final String mVersionName;
        public final String mVersionCode;
        public final String mUiProcessName;
        public final String mPersistProcessName;

        public HostAppInfo(String packageName, String versionName, String versionCode, String uiProcessName, String persistProcessName) {
            mPackageName = packageName;
            mVersionName = versionName;
            mVersionCode = versionCode;
            mUiProcessName = uiProcessName;
            mPersistProcessName = persistProcessName;
        }
    }

    /**
     * What the loader asks of the host.
     */
    public interface IPluginManagerHost {

        HostAppInfo appInfo(String packageName, String uiProcessName, String persistProcessName);

        /**
         * MD5s of the certificates a plug-in may be signed with.
         */
        Collection<String> pluginCerts();

        /**
         * A small string store shared by the loader's processes.
         */
        String ipcGet(String key, String defValue);

        void ipcSet(String key, String value);

        Map<String, ?> ipcGetAll();

        /**
         * The provider of the core (persistent) process.
         */
        Uri coreProcessUri();

        /**
         * The provider of the process a plug-in runs in, null when plug-ins have none of their own.
         */
        Uri pluginProcessUri(int pluginIndex);

        /**
         * A host class that stands for a plug-in class of that name, null for none.
         */
        Class<?> fixedClass(String clazzName);

        void handleStartActivityLeave(Context ctx);

        void handleAllocActivity();

        void handleDestroyActivity();

        IBinder bindPluginService(Context ctx, String pluginInterfaceName, String pluginServiceName);

        void handleReleaseBinder();

        InputStream openLatestInputFile(Context ctx, String fileName);

        boolean isValidIntent(Intent intent);

        void addIntentVerifyData(Intent intent);
    }
}
