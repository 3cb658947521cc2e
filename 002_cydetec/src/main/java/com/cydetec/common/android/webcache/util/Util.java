/*
 * File and asset helpers for the web cache. They build the path tree
 * root/webcache[/ucId]/project/file, read a project's map.json into MappingInfo entries, delete
 * files and directory trees, read streams, files and assets into strings, and copy assets to disk.
 * The path methods nest: each one calls the previous one and appends a segment, so every cache
 * location depends on getCacheDirectory and WebCacheSDK.getUcId. Read and copy failures come back
 * as null, an empty string or false rather than as exceptions.
 */
package com.cydetec.common.android.webcache.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cydetec.common.android.webcache.WebCacheSDK;
import com.cydetec.common.android.webcache.model.MappingInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Util {
    public static final String WEB_CACHE = "webcache";
    public static final String Separator = "/";

    public static boolean match(String url, String regex) {
        return Pattern.compile(regex).matcher(url).find();
    }

    /**
     * Prefers app-specific external storage, then the internal files directory, and last a fixed
     * path built from the package name.
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = context.getExternalFilesDir(null);
        if (appCacheDir == null) {
            appCacheDir = context.getFilesDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/files/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static String getCachePath(Context context) {
        return getCacheDirectory(context).getAbsolutePath();
    }

    /**
     * Without a ucId the path ends at webcache; with ucId "u1" it becomes <root>/webcache/u1, so
     * each id gets its own tree.
     */
    public static String getWebCachePath(Context context) {
        return getCachePath(context) + Separator + WEB_CACHE + (TextUtils.isEmpty(WebCacheSDK.getUcId()) ? ""
                : Separator + WebCacheSDK.getUcId());
    }

    public static String getProjectZipPath(Context context, String project) {
        return getWebCachePath(context) + Separator + project;
    }

    public static File getProjectFile(Context context, String project, String file) {
        return new File(getProjectZipPath(context, project) + Separator + file);
    }

    /**
     * Returns null when map.json is missing, empty, cannot be opened or is not valid JSON.
     */
    @Nullable
    public static Map<String, MappingInfo> getProjectMapping(Context context, String project) {
        File file = new File(getProjectZipPath(context, project) + Separator + "map.json");
        if (!file.exists()) {
            return null;
        }
        String jsObjStr = Util.readFile(file);
        if (TextUtils.isEmpty(jsObjStr)) {
            return null;
        }
        Type type = new TypeToken<Map<String, MappingInfo>>() {
        }.getType();
        return DataParseUtil.fromJson(jsObjStr, type);
    }

    /**
     * Returns true for a missing file, and false for null or a directory, which needs deleteDir.
     */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * Returns false for null and for an existing path that is neither a file nor a directory.
     */
    public static boolean deleteFiles(File file) {
        boolean result = false;
        if (file != null) {
            if (!file.exists()) {
                result = true;
            } else if (file.isFile()) {
                result = file.delete();
            } else if (file.isDirectory()) {
                result = deleteDir(file);
            }
        }
        return result;
    }

    /**
     * Works depth-first, removing children before the directory itself. The first failed delete
     * returns false at once and leaves the remaining entries in place. A null listing is treated
     * as empty.
     */
    public static boolean deleteDir(File dir) {
        boolean result = false;
        if (dir != null) {
            if (!dir.exists()) {
                result = true;
            } else if (dir.isDirectory()) {
                File[] filesDir = dir.listFiles();
                if (filesDir != null && filesDir.length != 0) {
                    for (File f : filesDir) {
                        if (f.isFile()) {
                            if (!f.delete()) {
                                return false;
                            }
                        } else if (f.isDirectory()) {
                            if (!deleteDir(f)) {
                                return false;
                            }
                        }
                    }
                }
                result = dir.delete();
            }
        }
        return result;
    }

    /**
     * Reads one byte per call and decodes with the platform default charset. On IOException it
     * returns an empty string, not null, and any bytes already read are dropped. The caller must
     * close the stream.
     */
    public static String readStream(InputStream is) {
        String result = "";
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            result = bo.toString();
        } catch (IOException ignore) {
        }
        return result;
    }

    /**
     * Returns null only when the file cannot be opened; read errors inside readStream give an
     * empty string instead. The stream is closed in every case.
     */
    public static String readFile(File file) {
        String result;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            result = Util.readStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = null;
        } finally {
            CloseUtils.closeIO(is);
        }
        return result;
    }

    /**
     * Lists only the top level of the assets; an empty listing or an IOException gives null.
     */
    public static List<String> listAssetsFiles(Context context) {
        try {
            String[] fileNames = context.getAssets().list("");
            return fileNames != null && fileNames.length != 0 ? Arrays.asList(fileNames) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads in 1 KB chunks and decodes as UTF-8, unlike readStream, which uses the default
     * charset; returns null on IOException.
     */
    public static String readFromAssets(Context context, String assetFileName) {
        String jsonStr;
        InputStream is = null;
        try {
            is = context.getAssets().open(assetFileName);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                bo.write(buffer, 0, len);
            }
            jsonStr = new String(bo.toByteArray(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            jsonStr = null;
        } finally {
            CloseUtils.closeIO(is);
        }
        return jsonStr;
    }

    /**
     * Creates the target file and its parent folders first, overwrites any existing content, and
     * returns true only after a full copy and flush.
     */
    public static boolean copyFromAssets(Context context, String old, String target) {
        boolean result = false;
        InputStream reader = null;
        FileOutputStream writer = null;
        try {
            reader = context.getAssets().open(old);
            File file = new File(target);
            createOrExists(file);
            writer = new FileOutputStream(file);
            int copySize;
            byte[] ib = new byte[1024];
            while ((copySize = reader.read(ib)) != -1) {
                writer.write(ib, 0, copySize);
            }
            writer.flush();
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIO(reader);
            CloseUtils.closeIO(writer);
            // any other failure is swallowed and reported as false
            return result;
        }
    }

    /**
     * Returns true if the path already exists, even as a directory; otherwise it creates any
     * missing parent folders and then an empty file.
     */
    public static boolean createOrExists(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            return file.mkdirs();
        }
        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                return false;
            }
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
