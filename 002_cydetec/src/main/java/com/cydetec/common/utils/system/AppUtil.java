package com.cydetec.common.utils.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.cydetec.common.utils.io.CloseableUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * This app and its processes.
 */
public final class AppUtil {

    private AppUtil() {
        throw new AssertionError("No instance");
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The versionName of this app's package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The app's User-Agent: the channel, the app's version, the system and the device, such as
     * "HOME/1.1.0 (Android 9; Pixel 3)".
     */
    public static String getUserAgent(Context context, String channel) {
        String prefix = channel.endsWith("/") ? channel : channel + "/";
        return prefix + getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /**
     * The name of the calling process: the system's (Android 9 and later), else read from /proc;
     * null when it cannot be read.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + Process.myPid() + "/cmdline")));
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            // cmdline ends the name with a NUL character
            int end = line.indexOf('\0');
            return (end >= 0 ? line.substring(0, end) : line).trim();
        } catch (IOException e) {
            return null;
        } finally {
            CloseableUtil.closeSilently(reader);
        }
    }

    /**
     * The name of the calling process as the ActivityManager knows it; falls back to /proc.
     */
    public static String currentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return getProcessName();
    }
}
