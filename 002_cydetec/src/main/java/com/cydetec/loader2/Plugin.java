package com.cydetec.loader2;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ContextThemeWrapper;

import com.cydetec.env.LogUtils;

import java.lang.reflect.Method;

/**
 * One plug-in that the app holds. Plug-ins are built into the app: a plug-in's classes are on the
 * host's class path, and it is created, as a loaded plug-in file would be, through its entry
 * com.cydetec.plugin.NAME.Entry (static IBinder create(Context, ClassLoader, IBinder)).
 */
public class Plugin {

    private static final String TAG = "Plugin";

    /**
     * The entry of plug-in "im" is com.cydetec.plugin.im.Entry.
     */
    private static final String ENTRY_PACKAGE_PREFIX = "com.cydetec.plugin";
    private static final String ENTRY_CLASS_NAME = "Entry";
    private static final String ENTRY_METHOD_NAME = "create";

    public final PluginInfo mInfo;

    /**
     * The class loader the plug-in's classes come from: the host's.
     */
    final ClassLoader mClassLoader;

    private final Class<?> mEntryClass;

    private Context mContext;

    private IPlugin mBinder;

    public static class PluginInfo {
        public final String mName;

        /**
         * A plug-in built into the app has no version of its own: it counts as 0, so any
         * version of it that the server lists is newer.
         */
        public final int mVer;

        PluginInfo(String name, int ver) {
            mName = name;
            mVer = ver;
        }
    }

    private Plugin(String name, Class<?> entryClass) {
        mInfo = new PluginInfo(name, 0);
        mClassLoader = Plugin.class.getClassLoader();
        mEntryClass = entryClass;
    }

    /**
     * The plug-in of that name if the app holds its entry, else null.
     */
    static Plugin build(String name) {
        String entryName = ENTRY_PACKAGE_PREFIX + "." + name + "." + ENTRY_CLASS_NAME;
        try {
            return new Plugin(name, Class.forName(entryName, false, Plugin.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            LogUtils.logInfo(TAG, "no plugin " + name + ": " + entryName + " is not in the app");
            return null;
        }
    }

    /**
     * Creates the plug-in through its entry, with a context of its own (over the application's,
     * so the entry's setTheme does not touch the application). No manager binder is handed over:
     * the plug-in runs in this process and calls the framework's classes directly. False when the
     * entry fails.
     */
    boolean load(Context appContext) {
        try {
            Context context = new ContextThemeWrapper(appContext, 0);
            Method create = mEntryClass.getMethod(ENTRY_METHOD_NAME, Context.class, ClassLoader.class, IBinder.class);
            IBinder binder = (IBinder) create.invoke(null, context, mClassLoader, null);
            mContext = context;
            mBinder = IPlugin.Stub.asInterface(binder);
            LogUtils.logInfo(TAG, "plugin " + mInfo.mName + " created through " + mEntryClass.getName());
            return true;
        } catch (Exception e) {
            LogUtils.logError(TAG, "create plugin " + mInfo.mName + " failed", e);
            return false;
        }
    }

    /**
     * The context the plug-in was created with.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * The plug-in's service of that name, null when it has none.
     */
    public IBinder query(String name) {
        if (mBinder == null) {
            return null;
        }
        try {
            return mBinder.query(name);
        } catch (RemoteException e) {
            LogUtils.logError(TAG, "query " + name + " of plugin " + mInfo.mName + " failed", e);
            return null;
        }
    }
}
