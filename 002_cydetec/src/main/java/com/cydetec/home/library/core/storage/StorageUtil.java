/*
 * Chooses directories for cache, files and public output. It uses external storage only when the
 * external storage state reads as mounted and the write permission is granted, and falls back to
 * the app's internal directories otherwise. As a last resort it builds a fixed path under
 * /data/data/<package>. The private external helpers create the directory when it is missing and
 * place a .nomedia marker in it.
 */
package com.cydetec.home.library.core.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.cydetec.common.utils.io.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * 存储工具类
 */
public final class StorageUtil {

    public static final String DRI_IMG = "img"; // 图片文件夹
    private static final String TAG = StorageUtil.class.getSimpleName();
    public static final String DRI_ROOT = "Home";
    private static final String EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private StorageUtil() {
    }

    //返回值：返回缓存路径
    public static File getCacheDirectory(Context context) {
        // Prefers external storage by default.
        return getCacheDirectory(context, true);
    }

    //优先返回external cache directory
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        // External availability is checked first, so with no permission or unmounted media the
        // external directory is never requested.
        if (isExternalStorageAvailable(context) && preferExternal) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Reached only if the context returns no internal cache directory either.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.d(TAG, "Can't define system cache directory! '%s' will be used." + cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static File getPublicDirectory(Context context, String fileType) {
        File appCacheDir = null;
        if (isExternalStorageAvailable(context)) {
            // With fileType "img" this gives <external storage root>/Home/img, a folder shared
            // outside the app's own directories.
            appCacheDir = new File(Environment.getExternalStorageDirectory() + "/" + StorageUtil.DRI_ROOT, fileType);
        } else {
            //优先返回files path
            appCacheDir = new File(context.getFilesDir(), fileType);
        }

        // 确保目录存在
        FileUtil.checkAndMkdirs(appCacheDir.getPath());
        // If the directory still does not exist after trying to create it, the fallback is the
        // app's files root, without the fileType subfolder.
        if (!appCacheDir.exists()) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.d(TAG, "Can't define system file directory! '%s' will be used." + cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Description 返回外置相机文件路径
     * params [context]
     */
    public static String getPhoneExternalCameraPhotosPath(Context context) {
        // An empty string means no external storage or permission, so callers must check for it
        // before building file paths.
        if (!isExternalStorageAvailable(context)) {
            return "";
        } else {
            String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getPath() + "/";
            // Gives the DCIM folder's Camera subfolder, e.g. <DCIM path>/Camera.
            String path = path1 + "Camera";

            return path;
        }
    }


    /**
     * 返回external cache directory
     */
    private static File getExternalCacheDir(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        // Null here is what makes getCacheDirectory fall back to internal storage.
        if (appCacheDir == null) {
            Log.w(TAG, "unable to get external cache dir");
            return null;
        }
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.w(TAG, "Unable to create external cache directory");
                return null;
            }
            try {
                // The marker is written only when the directory was just created; if creating it
                // fails, this is logged and the directory is still returned.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.i(TAG, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    /**
     * 返回context.getExternalFilesDir，不可用时返回null
     *
     * @param context
     * @return
     */
    private static File getExternalFilesDir(Context context) {
        // Passing null asks for the root of the app's external files directory rather than a typed
        // subfolder.
        File appFilesDir = context.getExternalFilesDir(null);
        if (appFilesDir == null) {
            Log.w(TAG, "unable to get external files dir");
            return null;
        }
        if (!appFilesDir.exists()) {
            if (!appFilesDir.mkdirs()) {
                Log.w(TAG, "Unable to create external files directory");
                return null;
            }
            try {
                new File(appFilesDir, ".nomedia").createNewFile();
            } catch (IOException ex1) {
                Log.i(TAG, "Can't create \".nomedia\" file in application external files directory");
            }
        }

        return appFilesDir;
    }

    private static boolean isExternalStorageAvailable(Context context) {
        String state = "";
        try {
            // If the state call throws, the exception is swallowed and state stays empty, so the
            // method goes on to return false.
            state = Environment.getExternalStorageState(); // 添加此判断解决某些手机不能读取Environment类
            if (!Environment.MEDIA_MOUNTED.equals(state)) {
                Log.w(TAG, "The external storage is not mounted");
                return false;
            }
        } catch (NullPointerException | IncompatibleClassChangeError e) {
        }
        // Only a mounted state reaches the permission check; every other state returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (!hasExternalStoragePermission(context)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    private static boolean hasExternalStoragePermission(Context context) {
        // Compares against WRITE_EXTERNAL_STORAGE, so read-only access alone makes external
        // storage count as unavailable.
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "No external storage permission");
            return false;
        }
        return true;
    }


    /**
     * Follows the same order as getCacheDirectory, but always tries external storage first because
     * it has no preference flag.
     */
    public static File getFilesDirectory(Context context) {
        File appFilesDir = null;
        if (isExternalStorageAvailable(context)) {
            appFilesDir = getExternalFilesDir(context);
        }
        if (appFilesDir == null) {
            appFilesDir = context.getFilesDir();
        }
        if (appFilesDir == null) {
            String appFilesDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.d(TAG, "Can't define system file directory! '%s' will be used." + appFilesDirPath);
            appFilesDir = new File(appFilesDirPath);
        }
        return appFilesDir;
    }
}
