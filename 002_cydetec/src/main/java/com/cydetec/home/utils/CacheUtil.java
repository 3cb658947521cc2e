package com.cydetec.home.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes and place of the image caches (Picasso's disk cache through OkHttp, and its memory cache).
 */
public class CacheUtil {

    private static final String IMAGE_CACHE_DIR = "picasso-cache";
    private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    /**
     * The image cache directory under the app's cache directory, made when missing.
     */
    public static File createDiskCacheDir(Context context) {
        File cache = new File(context.getApplicationContext().getCacheDir(), IMAGE_CACHE_DIR);
        if (!cache.exists()) {
            cache.mkdirs();
        }
        return cache;
    }

    /**
     * 2% of the size of the file system that holds dir, kept between 5 MB and 50 MB.
     */
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = (long) statFs.getBlockCount() * statFs.getBlockSize() / 50;
        } catch (IllegalArgumentException ignored) {
            // the file system could not be read: the minimum stands
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /**
     * A seventh of the memory the app may use (the large heap when the app asks for it), in bytes.
     */
    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = largeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        return 1024 * 1024 * memoryClass / 7;
    }
}
