/*
 * Measures and clears cache files. The cache directory path is read once when the class loads,
 * using LibConfig's context, so that context must be set before the class is first used.
 * calDirSize sums file sizes in MB recursively. calFileSize reports one file in KB. clearDir
 * returns an Observable that empties a directory on the io scheduler and delivers the Boolean
 * result on the main thread.
 */
package com.cydetec.home.library.core.util;

import com.cydetec.common.log.Logg;
import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.io.FileUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.storage.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件缓冲区处理帮助类
 */
public class FileCacheUtil {
    private static final String TAG = "FileCacheUtil";
    //缓冲区列表
    private static List<String> mCacheDirList = new ArrayList<>();
    /**
     * Resolved in the static initializer, so a failure in StorageUtil or LibConfig stops the class
     * from loading.
     */
    private static final String FILE_PATH_HEADER = StorageUtil.getCacheDirectory(LibConfig.getContext()).getPath() + "/";

    static {
        mCacheDirList.add(FILE_PATH_HEADER);
    }

    /**
     * 计算文件大小
     */
    public static double calDirSize(File dir) {
        double size = 0;
        // Example: a directory holding files of 1,048,576 and 524,288 bytes returns 1.5 (MB). A
        // missing path is logged and counts as 0.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File list[] = dir.listFiles();
                if (list != null) {
                    for (File f : list) {
                        size += calDirSize(f);
                    }
                }
            } else {
                size = dir.length() / 1024.0 / 1024.0d;
            }
        } else {
            Logg.e(TAG, "file or directory not exists :" + dir.getAbsolutePath());
        }
        return size;
    }

    /**
     * 清除缓存文件
     */
    public static Observable<Boolean> clearDir(final File dir) {
        // Each path in mCacheDirList is mapped to the dir argument itself. With the single entry
        // added at class load, dir is cleaned once. Nothing runs until the Observable is
        // subscribed.
        return Observable.from(mCacheDirList)
                .map(new Func1<String, File>() {
                    @Override
                    public File call(String s) {
                        return dir;
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return file.exists();
                    }
                })
                .map(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        boolean result;
                        try {
                            // Empties the directory's contents. Any IOException is logged and
                            // reported as false instead of an error event.
                            FileUtil.cleanDirectory(file);
                            result = true;
                        } catch (IOException ioe) {
                            LogUtils.logError(FileCacheUtil.class.getSimpleName(), "the cache dir: " + file.getAbsolutePath()
                                    + "delete failed");
                            LogUtils.logError(TAG, "log replace e.printStackTrace()", ioe);
                            result = false;
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 计算文件大小
     */
    public static int calFileSize(File file) {
        try {
            if (file.exists() && file.isFile()) {
                FileInputStream fis = new FileInputStream(file);
                try {
                    // Uses available() as the byte count, with integer division into KB: 2047
                    // bytes gives 1. Directories, missing files and IO errors all return 0.
                    return fis.available() / 1024;
                } finally {
                    fis.close();
                }
            }
        } catch (IOException e) {
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        }
        return 0;
    }

}
