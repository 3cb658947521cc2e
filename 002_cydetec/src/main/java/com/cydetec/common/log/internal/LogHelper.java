/*
 * Helpers for the log module: finding the current process name and its ":" suffix, and writing the
 * module's own messages to the system log only in debug mode. The process name is read from /proc
 * first, with ActivityManager as a fallback; the suffix drives the per-process log folder and file
 * names.
 */
package com.cydetec.common.log.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.cydetec.common.log.LogSdk;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LogHelper {

    private LogHelper() {
        throw new AssertionError("No instance");
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    @NonNull
    public static String getProcessNameSuffix(int pid) {
        String processName = getProcessNameForPid(pid);
        if (processName == null) {
            processName = "";
        } else {
            processName = processName.trim();
            // lastIndexOf takes the text from the last colon on, so "a:b:c" gives ":c".
            int i = processName.lastIndexOf(':');
            if (i > -1) {
                processName = processName.substring(i);
            } else {
                processName = "";
            }
        }
        return processName;
    }

    public static String getProcessNameForPid(int pid) {
        String result = null;
        // An IOException from /proc is printed and then falls through; an empty or null result
        // also falls through to ActivityManager.
        try {
            result = getProcessNameByProcFs(pid);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        result = getProcessNameByActivityManager(pid);
        // The fallback may still return null when no running process matches the pid.
        if (result != null) {
            result = result.trim();
        }
        return result;
    }

    private static String getProcessNameByProcFs(int pid) throws IOException {
        String path = String.format(Locale.ROOT, "/proc/%d/cmdline", pid);
        FileInputStream fileInputStream = new FileInputStream(path);
        try {
            // available() gives the byte count to read in one go; zero or less returns null so the
            // caller falls back.
            int size = fileInputStream.available();
            if (size <= 0) {
                return null;
            }
            byte[] bytes = new byte[size];
            int read = fileInputStream.read(bytes);
            // cmdline ends with NUL bytes, which trim removes because it strips every character at
            // or below a space.
            return new String(bytes, 0, read).trim();
        } finally {
            fileInputStream.close();
        }
    }

    private static String getProcessNameByActivityManager(int pid) {
        // Requires LogSdk.init, since the context comes from LogSdk.
        ActivityManager am = (ActivityManager) LogSdk.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    public static void internalLog(int logLevel, String tag, String msg) {
        internalLog(logLevel, tag, msg, null);
    }

    /**
     * 仅在调试模式下输出到系统日志，等级 0~4 依次对应 v/d/i/w/e
     */
    public static void internalLog(int logLevel, String tag, String msg, Throwable tr) {
        // Also needs LogSdk.init, as the dependency is read on every call; a null message is
        // dropped.
        if (!LogSdk.getDependency().isDebug() || msg == null) {
            return;
        }
        switch (logLevel) {
            case 0:
                if (tr == null) {
                    Log.v(tag, msg);
                } else {
                    Log.v(tag, msg, tr);
                }
                break;
            case 1:
                if (tr == null) {
                    Log.d(tag, msg);
                } else {
                    Log.d(tag, msg, tr);
                }
                break;
            case 2:
                if (tr == null) {
                    Log.i(tag, msg);
                } else {
                    Log.i(tag, msg, tr);
                }
                break;
            case 3:
                if (tr == null) {
                    Log.w(tag, msg);
                } else {
                    Log.w(tag, msg, tr);
                }
                break;
            case 4:
                if (tr == null) {
                    Log.e(tag, msg);
                } else {
                    Log.e(tag, msg, tr);
                }
                break;
            // Any level outside 0 to 4 is ignored.
            default:
                break;
        }
    }
}
