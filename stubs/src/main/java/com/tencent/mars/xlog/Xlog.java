/*
 * Stand-in for com.tencent.mars.xlog.Xlog of Tencent Mars xlog (not served; the original is native
 * code): a pure-Java appender that really appends the log lines, as plain text, to
 * <namePrefix>_<yyyyMMdd>.xlog in the log directory given to appenderOpen, one file per day.
 */
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    /**
     * Lines are buffered in memory and reach the file on flush, on close, or when the buffer is
     * full.
     */
    public static final int AppednerModeAsync = 0;
    /**
     * Every line is written to the file at once.
     */
    public static final int AppednerModeSync = 1;

    private static final String LOG_FILE_SUFFIX = ".xlog";
    private static final int BUFFER_SIZE = 16 * 1024;
    private static final char[] LEVEL_CHARS = {'V', 'D', 'I', 'W', 'E'};

    private static final Object sLock = new Object();
    private static final SimpleDateFormat sDayFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat sTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private static int sLevel = LEVEL_NONE;
    private static int sMode = AppednerModeAsync;
    private static File sLogDir;
    private static String sNamePrefix;
    private static boolean sConsoleLogOpen;
    private static Writer sWriter;
    private static String sWriterDay;

    /**
     * Opens the appender: lines of the level and above go to files in logDir. The cache directory
     * of the native appender (its mmap buffer) is not needed here.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        synchronized (sLock) {
            closeWriter();
            sLevel = level;
            sMode = mode;
            sLogDir = new File(logDir);
            sNamePrefix = namePrefix;
        }
    }

    /**
     * Whether the lines also go to logcat.
     */
    public static void setConsoleLogOpen(boolean isOpen) {
        sConsoleLogOpen = isOpen;
    }

    @Override
    public void logV(String tag, String log) {
        write(LEVEL_VERBOSE, tag, log);
    }

    @Override
    public void logD(String tag, String log) {
        write(LEVEL_DEBUG, tag, log);
    }

    @Override
    public void logI(String tag, String log) {
        write(LEVEL_INFO, tag, log);
    }

    @Override
    public void logW(String tag, String log) {
        write(LEVEL_WARNING, tag, log);
    }

    @Override
    public void logE(String tag, String log) {
        write(LEVEL_ERROR, tag, log);
    }

    @Override
    public void appenderClose() {
        synchronized (sLock) {
            closeWriter();
            sLogDir = null;
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (sLock) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException e) {
                    android.util.Log.e("Xlog", "flush failed", e);
                }
            }
        }
    }

    private static void write(int level, String tag, String log) {
        if (level < sLevel) {
            return;
        }
        if (sConsoleLogOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + level, tag, String.valueOf(log));
        }
        synchronized (sLock) {
            if (sLogDir == null) {
                return;
            }
            Date now = new Date();
            try {
                Writer writer = writerFor(sDayFormat.format(now));
                writer.write('[');
                writer.write(LEVEL_CHARS[level]);
                writer.write("][");
                writer.write(sTimeFormat.format(now));
                writer.write("][");
                writer.write(android.os.Process.myPid() + ", " + Thread.currentThread().getId());
                writer.write("][");
                writer.write(String.valueOf(tag));
                writer.write("] ");
                writer.write(String.valueOf(log));
                writer.write('\n');
                if (sMode == AppednerModeSync) {
                    writer.flush();
                }
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed", e);
                closeWriter();
            }
        }
    }

    /**
     * The writer of the day's file; a new day closes the old file and opens the next.
     */
    private static Writer writerFor(String day) throws IOException {
        if (sWriter != null && day.equals(sWriterDay)) {
            return sWriter;
        }
        closeWriter();
        if (!sLogDir.isDirectory() && !sLogDir.mkdirs()) {
            throw new IOException("can not create " + sLogDir);
        }
        File file = new File(sLogDir, sNamePrefix + "_" + day + LOG_FILE_SUFFIX);
        sWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"), BUFFER_SIZE);
        sWriterDay = day;
        return sWriter;
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "close failed", e);
            }
            sWriter = null;
            sWriterDay = null;
        }
    }
}
