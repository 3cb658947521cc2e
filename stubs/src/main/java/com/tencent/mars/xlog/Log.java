/*
 * Stand-in for com.tencent.mars.xlog.Log of Tencent Mars xlog (not served): the static front that
 * hands each log line to the installed LogImp (Xlog, which appends to files). Before setLogImp
 * nothing is written.
 */
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {

    /**
     * Where the lines go; Xlog is the one implementation.
     */
    public interface LogImp {

        void logV(String tag, String log);

        void logD(String tag, String log);

        void logI(String tag, String log);

        void logW(String tag, String log);

        void logE(String tag, String log);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp logImp;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    /**
     * Writes the buffered lines to the log file; with isSync the call returns once they are there.
     */
    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void v(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logV(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logD(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logI(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logW(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.logE(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        v(tag, withStackTrace(msg, tr));
    }

    public static void d(String tag, String msg, Throwable tr) {
        d(tag, withStackTrace(msg, tr));
    }

    public static void i(String tag, String msg, Throwable tr) {
        i(tag, withStackTrace(msg, tr));
    }

    public static void w(String tag, String msg, Throwable tr) {
        w(tag, withStackTrace(msg, tr));
    }

    public static void e(String tag, String msg, Throwable tr) {
        e(tag, withStackTrace(msg, tr));
    }

    private static String withStackTrace(String msg, Throwable tr) {
        if (tr == null) {
            return msg;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return msg + '\n' + sw;
    }
}
