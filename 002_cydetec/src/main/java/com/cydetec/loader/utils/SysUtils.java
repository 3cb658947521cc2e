package com.cydetec.loader.utils;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 系统相关工具
 */
public class SysUtils {

    /**
     * The name of this process: the system's answer from Android 9 (P), before it the name in
     * /proc/self/cmdline (it ends at the first NUL). Null when it can't be read.
     */
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            while (len < buffer.length && (b = in.read()) > 0) {
                buffer[len++] = (byte) b;
            }
            return len > 0 ? new String(buffer, 0, len, "UTF-8") : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing more to do with a stream that was only read
                }
            }
        }
    }
}
