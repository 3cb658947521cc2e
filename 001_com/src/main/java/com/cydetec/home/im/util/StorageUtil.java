/*
 * Resolves directories for app data: a cache directory that prefers external storage, a
 * subdirectory under a "Home" folder on external storage, and the DCIM camera path. Each public
 * method first calls isExternalStorageAvailable, which requires both a mounted external storage
 * state and the write permission. When that check fails, the method picks an internal location
 * instead. If the system returns no directory, the fallback paths are built by hand from the
 * package name.
 */
package com.cydetec.home.im.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.cydetec.common.utils.io.FileUtil;

import java.io.File;
import java.io.IOException;

public final class StorageUtil {

    public static final String LINK_PIC = "HomePic";
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String TAG = StorageUtil.class.getSimpleName();

    private StorageUtil() {
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * 获取存储的根目录
     *
     * @param context application context
     * @param preferExternal whether prefer external location
     * @return root directory for saving data
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        // External storage is used only when it is both requested and available.
        // getExternalCacheDir can still return null, and then the internal cache dir is tried
        // next.
        if (isExternalStorageAvailable(context) && preferExternal) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        // Last resort: the conventional internal cache path built from the package name. It is
        // returned as a File without being created.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.d(TAG, "Can't define system cache directory! '%s' will be used." + cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * 获取各APP统一存储根目录
     *
     * @param context application context
     * @param cacheDir name of the sub directory
     * @return root directory for saving data
     */
    public static File getLinkPublicDirectory(Context context, String cacheDir) {
        File dir;
        if (isExternalStorageAvailable(context)) {
            // For example, cacheDir LINK_PIC gives <external root>/Home/HomePic. Without external
            // storage, the subdirectory goes under the app's internal files dir.
            dir = new File(Environment.getExternalStorageDirectory() + "/Home", cacheDir);
        } else {
            dir = new File(context.getFilesDir(), cacheDir);
        }

        FileUtil.checkAndMkdirs(dir.getPath());

        // If the directory still doesn't exist after checkAndMkdirs, the package's files path is
        // returned instead, and the requested subdirectory name is dropped.
        if (!dir.exists()) {
            String fileDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.d(TAG, "Can't define system file directory! '%s' will be used." + fileDirPath);
            dir = new File(fileDirPath);
        }

        return dir;
    }

    /**
     * 获取手机相册照片存储目录
     *
     * @param context application context
     * @return the phone photos path.
     */
    public static String getPhoneExternalCameraPhotosPath(Context context) {
        String phoneExternalCameraPhotos;
        if (isExternalStorageAvailable(context)) {
            phoneExternalCameraPhotos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/";
            phoneExternalCameraPhotos = phoneExternalCameraPhotos + "Camera";
        } else {
            // Returns an empty string rather than null when external storage is unusable, so
            // callers have to test for emptiness.
            return phoneExternalCameraPhotos = "";
        }
        return phoneExternalCameraPhotos;
    }

    /**
     * 获取应用的cache目录
     *
     * @param context application context
     * @return 应用的cache目录
     */
    private static File getExternalCacheDir(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            Log.w(TAG, "unable to get external cache dir");
            appCacheDir = null;
        } else {
            // The .nomedia marker is written only when this call creates the directory, so media
            // scanners skip the cached files. Failing to write it is logged and ignored.
            if (!appCacheDir.exists()) {
                if (!appCacheDir.mkdirs()) {
                    Log.w(TAG, "Unable to create external cache directory");
                    appCacheDir = null;
                } else {
                    try {
                        new File(appCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Log.i(TAG, "Can't create \".nomedia\" file in application external cache directory");
                    }
                }
            }

        }
        return appCacheDir;
    }

    /**
     * 判断是否能够读/写已经被挂载的SD卡
     *
     * @param context application context
     * @return true if we can read/write Links
     */
    private static boolean isExternalStorageAvailable(Context context) {
        String externalStorageState;
        try {
            externalStorageState = Environment.getExternalStorageState();
            if (! Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
                Log.w(TAG, "The external storage is not mounted");
                return false;
            }
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        return Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context);
    }

    /**
     * 当前是否拥有读写权限
     *
     * @param context application context
     * @return true if we have read/write permission
     */
    private static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as denied.
        if (perm == 0) {
            return true;
        }
        Log.e(TAG, "No external storage permission");
        return false;
    }
}
