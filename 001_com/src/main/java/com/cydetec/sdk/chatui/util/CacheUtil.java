package com.cydetec.sdk.chatui.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.StatFs;
import android.support.annotation.NonNull;

import java.io.File;

/**
 * Sizes and place of the chat image caches.
 */
public class CacheUtil {
    private static final String CHAT_IMAGE_CACHE_DIR = "chatui-image-cache";
    private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    @NonNull
    public static File createChatImageDiskCacheDir(@NonNull Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), CHAT_IMAGE_CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 2% of the space of the disk holding dir, kept between 5 MB and 50 MB.
     */
    public static long calculateDiskCacheSize(@NonNull File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
            // the disk cannot be read: keep the minimum
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /**
     * A seventh of the memory the app may use.
     */
    public static int calculateMemoryCacheSize(@NonNull Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        return 1024 * 1024 * memoryClass / 7;
    }
}
