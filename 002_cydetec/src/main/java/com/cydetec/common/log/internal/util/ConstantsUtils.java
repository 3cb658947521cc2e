/*
 * Collects the shared constants of the log library: the private preferences file and its keys, the
 * directory names used under external storage, upload size limits, broadcast actions and the crash
 * flag values written into zip names. LogFileUtil and UploadManager read these values to build
 * paths and names and to size upload chunks.
 */
package com.cydetec.common.log.internal.util;

import android.support.annotation.IntDef;
import android.support.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConstantsUtils {

    /**
     * 保存配置log参数的sharedPreference的名称
     */
    public static final String HOMELINK_LOG = "homelink_log_config";

    /**
     * 保存用户 uc_id 的key
     */
    public static final String UC_ID = "uc_id";

    public static final String IS_CRASH = "is_crash";

    /**
     * log文件夹存储的文件名
     */
    public static final String LOG_FILES_DIR_NAME = "log_files";
    /**
     * Platform code, written as the second underscore-separated field of every name built by
     * LogFileUtil.getLogZipName.
     */
    public static final int ANDROID = 0;

    /**
     * 文件上传上限大小 4M
     */
    public static final int CHUNK_SIZE = 4 * 1024 * 1024;
    /**
     * 略小一点的Chunk
     */
    public static final int CHUNK_SIZE_BUFFER = 4000000;

    public static final String BROAD_CAST_ACTION_PUSH = "com.torneza.crashhandle.action.push";
    public static final String BROAD_CAST_ACTION_FLUSH = "com.torneza.crashhandle.action.flush";
    public static final String BROAD_CAST_ACTION_FLUSHEND = "com.torneza.crashhandle.action.flushend";

    /**
     * log文件存放的根文件夹名
     */
    public static final String LOG_DIR_ROOT_NAME = "cydetec";

    /**
     * CrashHandler 文件夹
     */
    public static final String CRASHHANDLER_PUSH_DIR = "crash_push";

    /**
     * CrashHandler debug 文件夹
     */
    public static final String CRASHHANDLER_DEBUG_PUSH_DIR = "crash_push_debug";

    /**
     * LOG 文件夹
     */
    public static final String LOG_PUSH_DIR = "log_push";

    /**
     * LOG debug 文件夹
     */
    public static final String LOG_DEBUG_PUSH_DIR = "log_push_debug";

    /**
     * 文件上传接口
     */
    public static final String BASE_URL= "https://collection.logs.example/app/";
    /**
     * Both strings are compile-time constants, so changing BASE_URL also changes this value.
     */
    public static final String UPLOAD_FILE_URL= BASE_URL+"audio/upload/filelog/";
    public static final String HOMELINK_PACKAGENAME="com.torneza.app";
    /**
     * Appended after the running sequence number, so every generated archive name ends in ".zip".
     */
    public static final String FILE_TYPE = ".zip";

    /**
     * These values match the crash flag written as 1 or 0 into zip names and read back by
     * getIsCrashFromZipFile. With SOURCE retention, the annotation only guides lint checks and is
     * gone at runtime.
     */
    @IntDef(value = {LogType.no_crash, LogType.is_crash})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType{
        int no_crash = 0;
        int is_crash = 1;
    }
}
