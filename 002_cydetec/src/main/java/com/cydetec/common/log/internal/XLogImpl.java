/*
 * Writes log entries to files through the xlog library. Its single instance is built lazily on the
 * first getInstance call, and the constructor opens the file appender under the per-process
 * directory from LogFileProvider, so LogSdk.init must have stored the context and dependency
 * first. When no directory is available, debug mode throws; otherwise every logging call here does
 * nothing.
 */
package com.cydetec.common.log.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.common.log.LogInterface;
import com.cydetec.common.log.LogSdk;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

public class XLogImpl implements LogInterface {
    private static final String TAG = "XLogImpl";

    /**
     * True only when the appender was opened; every write and quit checks it.
     */
    private boolean mIsStorageAvailable = false;

    /**
     * The holder class defers construction until getInstance is first called, and class loading
     * makes that construction run once.
     */
    private static class InstanceHolder {
        static XLogImpl sInstance = new XLogImpl();
    }

    public static XLogImpl getInstance() {
        return InstanceHolder.sInstance;
    }

    private XLogImpl() {
        String processNameSuffix = LogHelper.getProcessNameSuffix(android.os.Process.myPid());
        File logFileDir = LogFileProvider.getLogFileDir(processNameSuffix);
        if (logFileDir != null) {
            mIsStorageAvailable = true;
            String logPath = logFileDir.getAbsolutePath();
            // E.g. suffix ":push" gives file prefix "log_push"; the main process, with suffix "",
            // gives "log".
            String logFilePrefix = "log" + processNameSuffix;
            logFilePrefix = logFilePrefix.replace(':', '_');
            // The cache directory lies in the app's private files directory, separate from the
            // external log directory.
            String cacheDir = LogSdk.getContext().getFilesDir().getAbsolutePath()
                    + File.separator + "xlog_cache_file";
            Xlog.appenderOpen(LogSdk.getDependency().getFileLogLevel(), 0, cacheDir, logPath, logFilePrefix);
            // Console output of xlog follows the dependency's debug switch.
            if (LogSdk.getDependency().isDebug()) {
                Xlog.setConsoleLogOpen(true);
            } else {
                Xlog.setConsoleLogOpen(false);
            }
            // Routes the static Log calls below to the opened Xlog appender.
            Log.setLogImp(new Xlog());
        } else if (LogSdk.getDependency().isDebug()) {
            // In debug mode a missing directory fails loudly; otherwise the instance stays
            // disabled.
            throw new RuntimeException("LogFileDir is unavailable");
        }
    }

    public void quit(boolean synch) {
        if (mIsStorageAvailable) {
            Log.appenderClose();
        }
    }

    @Override
    public void e(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.e(tag, msg);
        }
    }

    @Override
    public void e(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        if (mIsStorageAvailable) {
            Log.e(tag, msg, throwable);
        }
    }

    @Override
    public void w(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.w(tag, msg);
        }
    }

    @Override
    public void w(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        if (mIsStorageAvailable) {
            Log.w(tag, msg, throwable);
        }
    }

    @Override
    public void i(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.i(tag, msg);
        }
    }

    @Override
    public void i(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        if (mIsStorageAvailable) {
            Log.i(tag, msg, throwable);
        }
    }

    @Override
    public void d(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void d(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        if (mIsStorageAvailable) {
            Log.d(tag, msg, throwable);
        }
    }

    @Override
    public void v(@NonNull String tag, @Nullable String msg) {
        if (mIsStorageAvailable) {
            Log.v(tag, msg);
        }
    }

    @Override
    public void v(@NonNull String tag, @Nullable String msg, @Nullable Throwable throwable) {
        if (mIsStorageAvailable) {
            Log.v(tag, msg, throwable);
        }
    }
}
