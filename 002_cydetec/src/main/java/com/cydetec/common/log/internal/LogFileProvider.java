/*
 * Works out the external-storage directories for log files: a per-package base directory, one
 * subdirectory per process, and the list of log files found across those subdirectories.
 * Directories are created when missing, and each path method returns null when storage is not
 * mounted or creation fails. The package name comes from LogSdk's context, so LogSdk.init must
 * have run.
 */
package com.cydetec.common.log.internal;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.LogSdk;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LogFileProvider {
    public static final String TXT_FILE_SUFFIX = ".txt";

    private static final String LOG_FILE_SUFFIX = ".xlog";

    /**
     * Both patterns take the package name; the second also takes a per-process folder name.
     */
    private static final String LOG_FILE_DIR_BASE = "cydetec/%s/log";

    private static final String LOG_FILE_DIR = "cydetec/%s/log/%s";

    private static final String TAG = "LogFileProvider";

    @CheckResult
    @Nullable
    public static File getLogFileDirBase() {
        File dir = null;
        if (isSdCardAvailable()) {
            Context context = LogSdk.getContext();
            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            // e.g. package com.a.app gives <sdcard>/cydetec/com.a.app/log.
            String dirName = String.format(Locale.US, LOG_FILE_DIR_BASE, context.getPackageName());
            dir = new File(sdDir, dirName);

            // An existing directory is returned as is; a failed mkdirs is logged at warning level
            // and gives null.
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    LogHelper.internalLog(3, TAG, "can't create cache dir, mkdirs return false");
                    dir = null;
                }
            }
        }
        return dir;
    }

    @CheckResult
    @Nullable
    public static File getLogFileDir(String processNameSuffix) {
        File dir = null;
        if (isSdCardAvailable()) {
            Context context = LogSdk.getContext();
            String packageName = context.getPackageName();

            String lastPackageName = packageName;
            // Keeps only the part after the last dot, e.g. com.a.app gives app; with no dot, or a
            // trailing dot, the whole package name is kept.
            int dotIndex = packageName.lastIndexOf(".");
            if (dotIndex >= 0 && dotIndex + 1 < packageName.length()) {
                lastPackageName = packageName.substring(dotIndex + 1);
            }

            // A bare ":" counts as no suffix. Otherwise colons become underscores, e.g. ":push"
            // gives cydetec/com.a.app/log/app_push.
            if (!TextUtils.isEmpty(processNameSuffix)
                    && !":".equals(processNameSuffix)) {
                lastPackageName += processNameSuffix.replace(':', '_');
            }

            File sdDir = Environment.getExternalStorageDirectory();//获取根目录
            String dirName = String.format(Locale.US, LOG_FILE_DIR, packageName, lastPackageName);
            dir = new File(sdDir, dirName);

            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    LogHelper.internalLog(3, TAG, "can't create cache dir, mkdirs return false");
                    dir = null;
                }
            }
        }
        return dir;
    }

    /**
     * 获取日志目录下适合上传的日志文件
     *
     * @return 符合上传条件的日志列表
     */
    @NonNull
    public static List<File> getHistoryLogFiles() {
        // Scans only one level: each subdirectory of the base, i.e. the per-process folders; files
        // lying directly in the base are skipped.
        List<File> result = new ArrayList<>();
        // Calling this also creates the base directory if it is missing.
        File dir = getLogFileDirBase();
        if (dir != null) {
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(LOG_FILE_SUFFIX) || name.endsWith(TXT_FILE_SUFFIX);
                }
            };

            // listFiles returns null on an I/O error, which gives an empty list here.
            File[] subDirs = dir.listFiles();
            if (subDirs == null) {
                return result;
            }
            for (File subDir : subDirs) {
                if (subDir.isDirectory()) {
                    File[] files = subDir.listFiles(filter);
                    // A subdirectory that can't be listed is skipped.
                    if (files != null) {
                        result.addAll(Arrays.asList(files));
                    }
                }
            }
        }
        return result;
    }

    private static boolean isSdCardAvailable() {
        //检查是否存在SDCard
        File sdDir = Environment.getExternalStorageDirectory();//获取根目录
        // Requires both the mounted state and an existing root directory.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)
                && sdDir != null
                && sdDir.exists();
    }
}
