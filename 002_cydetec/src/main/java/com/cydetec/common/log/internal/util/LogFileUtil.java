/*
 * Builds archive names, finds or creates the push directory on external storage, and cuts
 * oversized files into pieces for upload. getLogZipName encodes the package, platform code, user
 * id, seconds, crash flag, device id and a running counter, joined by underscores.
 * getCrashTimeFromZipFile and getIsCrashFromZipFile read fields back by their position in that
 * name. splitZipFile writes pieces into the push directory through splitFile and renames each
 * piece with a "_.zip" suffix. The static NUMBER_PREFIX counter is shared by every name built in
 * the process.
 */
package com.cydetec.common.log.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.RestrictTo;

import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.device.DeviceUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * zip文件名格式为
 * packageName_0_ucId_currentSeconds_isCrash_deviceId_number.zip
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LogFileUtil {
    /**
     * Each piece is written in this many reads of maxLength / BUFFER_LOOPS bytes. For CHUNK_SIZE
     * that is 8 reads of 524288 bytes, and for CHUNK_SIZE_BUFFER 8 reads of 500000 bytes, so a
     * piece never exceeds maxLength.
     */
    public static final int BUFFER_LOOPS = 8;
    public static final String ZIP_NAME_SEPARATOR = "_";
    /**
     * Starts at 1 and is post-incremented once per generated name, so the first name ends in
     * "_1.zip". It is not persisted, and it keeps names created within the same second distinct.
     */
    public static int NUMBER_PREFIX = 1;

    public static String getLogZipName(Context context, boolean isCrash) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE);
        // When no uc_id has been saved, ucId is null and string concatenation writes "null" into
        // that field.
        String ucId = sharedPreferences.getString(ConstantsUtils.UC_ID, null);
        return getLogZipName(context, ucId, isCrash);
    }

    /**
     * Synchronized so that concurrent callers never read the same counter value. Example: package
     * "a.b", ucId "42", 1000 seconds, crash, device "d", counter 3 gives
     * "a.b_0_42_1000_1_d_3.zip". An underscore inside the package, user id or device id shifts
     * every later field position.
     */
    public static synchronized String getLogZipName(Context context, String ucId, boolean isCrash) {
        int isCrashInt = isCrash ? 1 : 0;
        return context.getPackageName() + ZIP_NAME_SEPARATOR + ConstantsUtils.ANDROID
                + ZIP_NAME_SEPARATOR + ucId + ZIP_NAME_SEPARATOR + System.currentTimeMillis() / 1000
                + ZIP_NAME_SEPARATOR + isCrashInt + ZIP_NAME_SEPARATOR + DeviceUtil.getDeviceID(context)
                + ZIP_NAME_SEPARATOR + NUMBER_PREFIX++ + ConstantsUtils.FILE_TYPE;
    }

    public static long getCrashTimeFromZipFile(File file) {
        // Splitting "a.b_0_42_1000_1_d_3.zip" gives [a.b, 0, 42, 1000, 1, d, 3.zip], so index 3
        // holds the seconds.
        String[] strings = file.getName().split(ZIP_NAME_SEPARATOR);
        // This is the fallback when the name has fewer than four fields or field 3 is not a
        // number.
        long timeStamp = System.currentTimeMillis() / 1000;
        if (strings != null && strings.length >= 4) {
            try {
                timeStamp = Long.parseLong(strings[3]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return timeStamp;
    }

    public static
    @ConstantsUtils.LogType
    int getIsCrashFromZipFile(File file) {
        // Index 4 holds the crash flag (1 in the example above). The method returns 0 when that
        // field is missing or not a number.
        String[] strings = file.getName().split(ZIP_NAME_SEPARATOR);
        int isCrash = 0;
        if (strings != null && strings.length >= 5) {
            try {
                isCrash = Integer.parseInt(strings[4]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return isCrash;
    }

    /**
     * Returns dst only if it already exists or was just created. A failed createNewFile or mkdirs
     * returns null, and so does a null dst. An existing path is accepted without checking whether
     * it is a file or a directory.
     */
    public static File existOrCreate(File dst, boolean isFile) {
        if (dst == null) {
            return null;
        }

        boolean ret = false;
        if (dst.exists()) {
            ret = true;
        } else if (isFile) {
            try {
                ret = dst.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                ret = false;
            }
        } else {
            ret = dst.mkdirs();
        }

        return ret ? dst : null;
    }

    public static File getSdRoot() {
        // Returns null unless external storage is in the MEDIA_MOUNTED state, and callers treat
        // null as "no storage".
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory();
    }

    public static String getSdRootPath() {
        return getSdRoot() == null ? null : getSdRoot().getAbsolutePath();
    }

    /**
     * get dir of push to server
     */
    public static File getPushDir(Context context) {
        if (getSdRoot() == null) {
            return null;
        }
        // Example: <sd root>/cydetec/<package name>/crash_push, or crash_push_debug in debug
        // builds.
        String path = getSdRootPath() + File.separator
                + ConstantsUtils.LOG_DIR_ROOT_NAME + File.separator
                + context.getPackageName() + File.separator;

        // The debug flag from the LogSdk dependency picks the subfolder, so debug and release
        // archives are kept in separate directories.
        if(LogSdk.getDependency().isDebug()){
            path+= ConstantsUtils.CRASHHANDLER_DEBUG_PUSH_DIR;
        }else {
            path+= ConstantsUtils.CRASHHANDLER_PUSH_DIR;
        }
        File file = new File(path);
        return existOrCreate(file, false);
    }

    /**
     * get all log files should push to server
     */
    public static List<File> getPushFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File directory = getPushDir(context);
        if (directory != null && directory.exists()) {
            // listFiles returns null if the directory can't be read, and in that case the list
            // stays empty. Any subdirectories are also included in the result.
            File[] fileArray = directory.listFiles();
            if (fileArray != null) {
                files.addAll(Arrays.asList(fileArray));
            }
        }
        return files;
    }

    /**
     * Send to Server
     * 如果文件大小超过上限，分割成多个文件，并以 "_.zip" 结尾重命名。
     */
    public static File[] splitZipFile(File zipFile, Context context) {
        File[] zipFileReturn;
        if (zipFile != null && zipFile.exists() && zipFile.isFile()) {
            // A file smaller than CHUNK_SIZE comes back unchanged as a single element, so "x.zip"
            // is renamed to "x.zip_.zip". A 10485760-byte zip has count 10485760 / 4194304 + 1 = 3
            // and becomes "x.zip_3_0_.zip", "x.zip_3_1_.zip" and "x.zip_3_2_.zip".
            File[] files  = splitFile(zipFile, ConstantsUtils.CHUNK_SIZE, getPushDir(context).getAbsolutePath());
            zipFileReturn = new File[files.length];
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Slots stay null for pieces that failed to write or rename, so the returned array
                // keeps the full length but may contain nulls.
                if (f == null) {
                    continue;
                }
                File newFile = new File(f.getAbsolutePath() + "_.zip");
                if (f.renameTo(newFile)) {
                    zipFileReturn[i] = newFile;
                }
            }
        } else {
            zipFileReturn = new File[0];
        }

        return zipFileReturn;
    }

    public static File[] splitFile(File file, int maxLength, String targetDir) {
        File[] files;
        if (file == null) {
            // A null input gives a one-element array holding null.
            files = new File[]{file};
        } else {
            long length = file.length();
            // With integer division, 2500 bytes and maxLength 1000 gives count 3. A length that is
            // an exact multiple, such as 2000, also gives 3, and the last piece is then created
            // empty.
            int count = (int) (length / maxLength) + 1;
            // Only a length below maxLength gives count 1. In that case the original file is
            // returned as it is, with nothing copied or deleted.
            if (count == 1) { // 不足最大上传限制
                files = new File[]{file};
            } else {
                Logg.i("FileUtils", "文件:" + file.getName() + "的个数" + count);
                long offset = 0; // 偏移的位置
                int bufferLength = maxLength / BUFFER_LOOPS;
                RandomAccessFile raf = null;
                FileOutputStream fos = null;
                byte[] buffer = new byte[bufferLength];
                files = new File[count];
                for (int i = 0; i < count; i++) {
                    try {
                        File fileTmp = new File(targetDir + File.separator + file.getName() + "_" +
                                count + "_" + i);
                        fos = new FileOutputStream(fileTmp);
                        // The source is reopened for each piece, and offset carries the read
                        // position across pieces so that each piece continues where the previous
                        // one stopped.
                        raf = new RandomAccessFile(file, "r");
                        for (int j = 0; j < BUFFER_LOOPS; j++) {
                            raf.seek(offset);
                            // A read can return fewer bytes than the buffer holds, so only
                            // bufferedCount bytes are written and the offset advances by the same
                            // amount.
                            long bufferedCount = raf.read(buffer);
                            // 读到文件末尾时，结束循环
                            if (bufferedCount == -1) {
                                break;
                            }
                            fos.write(buffer, 0, (int) bufferedCount);
                            offset += bufferedCount;
                        }
                        // Reached only when no exception was thrown, so a piece that failed to
                        // write leaves its slot null.
                        files[i] = fileTmp;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (raf != null) {
                            try {
                                raf.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }

                // The source is deleted once all pieces have been attempted, even if some of them
                // failed.
                file.delete();
            }
        }
        return files;
    }

}
