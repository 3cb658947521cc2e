/*
 * Static logging front end. init binds it to the XLogImpl singleton, and each v/d/i/w/e call
 * forwards to that instance only while the initialized flag is set, so calls made before init or
 * after quit are dropped. Each level has three overloads: a plain message, a Locale.ROOT format
 * with arguments, and a message with a Throwable whose stack trace is appended.
 */
package com.cydetec.common.log;

import android.support.annotation.Nullable;

import com.cydetec.common.log.internal.LogFileProvider;
import com.cydetec.common.log.internal.XLogImpl;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class Logg {

    /**
     * Atomic so that concurrent init calls bind the instance only once; quit resets it so logging
     * stops.
     */
    private static AtomicBoolean sInited = new AtomicBoolean(false);

    private static LogInterface sLogInstance;

    public static void init() {
        // compareAndSet lets only the first caller through; later calls do nothing until quit
        // clears the flag.
        if (sInited.compareAndSet(false, true)) {
            // 初始化日志库
            sLogInstance = XLogImpl.getInstance();
        }
    }

    /**
     * 停止日志写入
     */
    public static void quit(boolean synch) {
        sInited.set(false);
        // Closes the file appender only if XLogImpl opened it.
        XLogImpl.getInstance().quit(synch);
    }

    /**
     * 获取历史日志文件
     *
     * @return 日志列表
     */
    @Nullable
    public static List<File> getAndSwitchLogFiles() {
        return LogFileProvider.getHistoryLogFiles();
    }

    private Logg() {
        // Empty implementation
    }


    /**
     * 刷新日志到磁盘
     */
    public static void flushLogFiles() {
        // Asks the xlog appender to write its buffered entries to the log files.
        Log.appenderFlush(true);
    }

    public static void d(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.d(tag, msg);
        }
    }

    /**
     * With a Throwable as the third argument, Java picks the stack-trace overload over this
     * varargs one, since non-varargs matches are tried first.
     */
    public static void d(String tag, String format, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            // Locale.ROOT keeps number formatting independent of the device locale, e.g. a decimal
            // point rather than a comma.
            sLogInstance.d(tag, String.format(Locale.ROOT, format, args));
        }
    }

    public static void d(String tag, String msg, Throwable error) {
        if (sInited.get() && sLogInstance != null) {
            // A null error leaves the message followed by just a newline, as getStackTraceString
            // returns "".
            sLogInstance.d(tag, msg + '\n' + getStackTraceString(error));
        }
    }

    public static void v(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, msg);
        }
    }

    public static void v(String tag, String format, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, String.format(Locale.ROOT, format, args));
        }
    }

    public static void v(String tag, String msg, Throwable error) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.v(tag, msg + '\n' + getStackTraceString(error));
        }
    }

    public static void i(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, msg);
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, String.format(Locale.ROOT, format, args));
        }
    }

    public static void i(String tag, String msg, Throwable error) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.i(tag, msg + '\n' + getStackTraceString(error));
        }
    }

    public static void w(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, msg);
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, String.format(Locale.ROOT, format, args));
        }
    }

    public static void w(String tag, String msg, Throwable error) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.w(tag, msg + '\n' + getStackTraceString(error));
        }
    }

    public static void e(String tag, String msg) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, msg);
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, String.format(Locale.ROOT, format, args));
        }
    }

    public static void e(String tag, String msg, Throwable error) {
        if (sInited.get() && sLogInstance != null) {
            sLogInstance.e(tag, msg + '\n' + getStackTraceString(error));
        }
    }

    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // This is to reduce the amount of log spew that apps do in the non-error
        // condition of the network being unavailable.
        Throwable t = tr;
        // Walks the cause chain; an UnknownHostException anywhere in it yields one line, e.g.
        // "java.net.UnknownHostException: msg", instead of the full trace.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return t.getClass().getName() + ": " + t.getMessage();
            }
            t = t.getCause();
        }

        // Otherwise the full trace of the outer throwable, with its causes, is printed into a
        // string.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
