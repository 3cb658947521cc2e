/*
 * A singleton that reports which of the app's processes the code is running in and finds other
 * running processes. initProcessName must run early in each process. It reads the current process
 * name once and sets the static flags that the is-methods return. Until it runs, those flags read
 * false and getCurrentProcessName returns null. PID and liveness lookups scan the
 * running-app-process list, and the local broadcast methods delegate to MP.
 */
package com.cydetec.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.common.utils.BinderUtils;
import com.cydetec.env.LogEnv;
import com.cydetec.env.LogUtils;
import com.cydetec.i.v1.main.IIPC;
import com.cydetec.loader.utils.SysUtils;
import com.cydetec.loader2.MP;

import java.util.List;

public final class IPC implements IIPC {

    /**
     * These flags and the process name are written only by initProcessName. They are
     * package-private, so other classes in this package can read them directly.
     */
    static boolean sIsPersistentProcess = false;

    static boolean sIsUIProcess = false;
    static boolean sIsRestartProcess = false;
    static String sRuntimeProcessName = null;

    public static final String RESTART_PROCESS_SUFFIX = ":restart";

    private static final IPC INSTANCE = new IPC();

    public static final IPC getInstance() {
        return INSTANCE;
    }

    public static final void initProcessName(String uiProcessName, String persistProcessSuffix) {
        // The first call that gets a non-null name wins, and later calls with other names change
        // nothing. If the lookup returned null, the field stays null and a later call tries again.
        if (sRuntimeProcessName == null) {
            sRuntimeProcessName = SysUtils.getCurrentProcessName();
            Log.i("lt0000", "runtime.process.name=" + sRuntimeProcessName);

            if (sRuntimeProcessName != null) {
                // The UI process needs an exact match on its name. The restart and persistent
                // roles are recognised by suffix, so a process named "com.example:restart" counts
                // as the restart process.
                sIsUIProcess = sRuntimeProcessName.equals(uiProcessName);
                sIsRestartProcess = sRuntimeProcessName.endsWith(RESTART_PROCESS_SUFFIX);
                sIsPersistentProcess = sRuntimeProcessName.endsWith(persistProcessSuffix);
                if (LogEnv.MAIN_LOGE_ENABLED) {
                    LogUtils.logInfo("lt0000", new StringBuilder()
                            .append("process ui=").append(sIsUIProcess)
                            .append(" persist=").append(sIsPersistentProcess)
                            .append(" persistUI=").append("")
                            .append(" v=").append("1.001")
                            .toString());
                }
            }
        }
    }

    private IPC() {
    }

    @Override
    public int getUIProcessPID(Context ctx) {
        // The UI process is assumed to be named after the package, which is the Android default
        // name for an app's main process.
        String pn = ctx.getApplicationInfo().packageName;
        return getRunningProcessPID(ctx, pn);
    }

    @Override
    public int getRunningProcessPID(Context ctx, String processName) {
        // The scan returns the pid of the first process whose name matches. It returns 0 when
        // there is no match or the list is null, so callers must treat 0 as "not running".
        List<ActivityManager.RunningAppProcessInfo> ps = BinderUtils.getRunningAppProcesses();
        if (ps != null) {
            for (ActivityManager.RunningAppProcessInfo pi : ps) {
                if (TextUtils.equals(pi.processName, processName))
                    return pi.pid;
            }
        }
        return 0;
    }

    @Override
    public boolean isRunningProcess(String processName) {
        // This is the same scan as getRunningProcessPID, but it only reports whether a match
        // exists.
        List<ActivityManager.RunningAppProcessInfo> ps = BinderUtils.getRunningAppProcesses();
        if (ps != null) {
            for (ActivityManager.RunningAppProcessInfo pi : ps) {
                if (TextUtils.equals(pi.processName, processName))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPersistentProcess() {
        return sIsPersistentProcess;
    }

    @Override
    public boolean isPersistentUIProcess() {
        return false;
    }

    @Override
    public boolean isUIProcess() {
        return sIsUIProcess;
    }

    @Override
    public boolean isContactProcess() {
        return false;
    }

    @Override
    public boolean isRestartProcess() {
        return sIsRestartProcess;
    }

    @Override
    public String getCurrentProcessName() {
        return sRuntimeProcessName;
    }

    @Override
    public void sendLocalBroadcast2Process(Context context, String processName, Intent msg) {
        MP.sendLocalBroadcast2Process(context, processName, msg);
    }

    @Override
    public void sendLocalBroadcast2Plugin(Context context, String pluginName, Intent msg) {
        MP.sendLocalBroadcast2Plugin(context, pluginName, msg);
    }

    @Override
    public void sendLocalBroadcast2All(Context context, Intent msg) {
        MP.sendLocalBroadcast2All(context, msg);
    }

    @Override
    public Object invoke(Object... args) {
        // The generic invoke entry point always throws, whatever the arguments.
        throw new RuntimeException("Not supported");
    }

}
