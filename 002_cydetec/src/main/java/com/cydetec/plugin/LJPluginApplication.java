/*
 * Abstract Application base that starts the plugin framework as soon as the base context is
 * attached, before onCreate runs. initFramework applies the debug and sdcard settings, sets up
 * process naming from the package name plus PERSIST_PROCESS_SUFFIX, and installs the IPC
 * implementation. Only the UI, persistent and restart processes then go on to set up the service
 * manager, the plugin environment and PMF. onCreate later starts PluginService in the UI or
 * persistent process when the subclass supplies a main activity class name.
 */
package com.cydetec.plugin;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cydetec.env.PluginConfig;
import com.cydetec.loader.PluginEnv;
import com.cydetec.loader2.PMF;
import com.cydetec.main.PluginManagerHost;
import com.cydetec.main.PluginService;

/**
 * 插件框架的Application基类
 */
public abstract class LJPluginApplication extends Application {


    /**
     * Appended to the package name to form the persistent process name, e.g. "com.example.app"
     * becomes "com.example.app:coreservice".
     */
    public final static String PERSIST_PROCESS_SUFFIX = ":coreservice";

    /*
     *  当前application通过该方法得到一个Context对象，也就是application的上下文
     */
    @Override
    protected void attachBaseContext(final Context base) {
        // The base context must be attached first, because initFramework calls getPackageName,
        // which needs the attached context.
        initBaseContext(base);
        initFramework();
    }

    protected final void initBaseContext(final Context base) {
        // super.attachBaseContext(base) 这一步会把Context对象赋值给一个内部的mBase变量
        super.attachBaseContext(base);
    }

    /**
     * Runs inside attachBaseContext, so subclass overrides of isDebug and isSdcardPluginEnable are
     * read before any of the subclass's own onCreate work has run.
     */
    protected final void initFramework() {
        final String myPackageName = getPackageName();
        final String myPersistentProcess;

        myPersistentProcess = getPackageName() + PERSIST_PROCESS_SUFFIX;

        // 基本配置初始化
        PluginConfig.setLogEnv(isDebug());
        // Config is set before the process check below, so every process gets it, not just the
        // framework processes.
        PluginConfig.setSdcardPluginEnable(isSdcardPluginEnable());
        // 首先初始化进程名称
        com.cydetec.main.IPC.initProcessName(myPackageName, PERSIST_PROCESS_SUFFIX);
        // Installs the main IPC singleton as the shared common API implementation, so code that
        // goes through the common interface uses it.
        com.cydetec.common.api.IPC.sImpl = com.cydetec.main.IPC.getInstance();

        // 主进程、常驻进程和重启进程才进行初始化
        if (com.cydetec.main.IPC.getInstance().isUIProcess() || com.cydetec.main.IPC.getInstance().isPersistentProcess() || com.cydetec.main.IPC.getInstance().isRestartProcess()) {
            // 初始化ServiceManager
            com.cydetec.svcmanager.ServiceManager.setServiceManagerEnv(isDebug(), com.cydetec.main.IPC.getInstance().isPersistentProcess());
            // The package name is passed twice, alongside the derived persistent process name.
            PluginEnv.init(new PluginManagerHost(this), myPackageName, myPackageName, myPersistentProcess);
            // PMF must be initialised before callAttach.
            PMF.init(this);
            PMF.callAttach();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Restart processes finish framework setup in initFramework but never start PluginService
        // here. A null or empty main activity class name disables it in every process.
        if (!TextUtils.isEmpty(getMainActivityClassName()) && (com.cydetec.main.IPC.getInstance().isUIProcess() || com.cydetec.main.IPC.getInstance().isPersistentProcess())) {
            PluginService.setMainClassName(getMainActivityClassName());
            PluginService.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // This checks only for null and not the process type, unlike onCreate.
        if (getMainActivityClassName() != null) {
            PluginService.onTerminate();
        }
    }

    /**
     * Returns false by default; subclasses override to turn on debug logging and the debug service
     * manager setting.
     */
    protected boolean isDebug() {
        return false;
    }

    protected boolean isSdcardPluginEnable() {
        return false;
    }

    /**
     * Names the main activity class; returning null or an empty string keeps PluginService from
     * starting.
     */
    protected abstract String getMainActivityClassName();
}
