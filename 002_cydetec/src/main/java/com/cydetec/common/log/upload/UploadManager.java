/*
 * Singleton that gathers log files, packs them into zip archives sized for upload and hands them
 * to InternalUploadManager. It also relays upload state messages to a UI callback on the main
 * thread. initWith must run before zipping, because the push directory and zip names depend on
 * mContext. The flow is: zipAndUpload filters files on an io thread, zipFilesInProperSize groups
 * them into batches, zipAndSplitFiles zips each batch and splits it through LogFileUtil, and
 * upload passes the resulting array on.
 */
package com.cydetec.common.log.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.log.internal.util.ConstantsUtils;
import com.cydetec.common.log.internal.util.LogFileUtil;
import com.cydetec.common.utils.io.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadManager {
    /**
     * Volatile so that double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile UploadManager sInstance;
    private static final String TAG = UploadManager.class.getSimpleName();

    private Context mContext;
    /**
     * Set by registerUIHandler and cleared by unregisterUIHandler. It stays null while no UI
     * callback is registered.
     */
    public Handler mHandler;

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        if (sInstance == null) {
            synchronized (UploadManager.class) {
                if (sInstance == null) {
                    sInstance = new UploadManager();
                }
            }
        }
        return sInstance;
    }

    public void initWith(Context appContext) {
        // The same context is passed to InternalUploadManager, and later also serves to build the
        // push directory and zip names.
        this.mContext = appContext;
        InternalUploadManager.getInstance().initWith(appContext);
    }

    public boolean isUploading() {
        return InternalUploadManager.getInstance().isUploading();
    }

    /**
     * upload the files
     */
    public void upload(File[] filesToUpload, boolean isCrash) {
        // A null array is ignored. Null elements inside the array, such as failed split slots, are
        // passed on as they are.
        if (filesToUpload == null) {
            return;
        }
        List<File> uploadList = Arrays.asList(filesToUpload);
        InternalUploadManager.getInstance().uploadFiles(uploadList,isCrash);
    }

    /**
     * zip files and upload
     */
    public void zipAndUpload(List<File> fileList, final boolean isCrash) {
        // Filled in onNext and read in onCompleted. Without observeOn, every callback runs in
        // order on one io-scheduler thread.
        final List<File> uploadFiles = new ArrayList<>();
        Observable.from(fileList).subscribeOn(Schedulers.io()).filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                // Missing and zero-length files are dropped before batching.
                return file != null && file.exists() && file.length() > 0;
            }
        }).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {
                Logg.i(TAG, "start to upload file");
                // Zipping and upload both run here on the io thread, only after every file has
                // been collected.
                File[] zippedFiles = zipFilesInProperSize(uploadFiles.toArray(new File[uploadFiles.size()]),isCrash);
                upload(zippedFiles, isCrash);
            }

            @Override
            public void onError(Throwable e) {
                // An error only logs, and none of the collected files are zipped or uploaded.
                Logg.e(TAG, e.getMessage());
            }

            @Override
            public void onNext(File file) {
                uploadFiles.add(file);
            }
        });
    }

    /**
     * zip the files in proper size
     */
    @NonNull
    public File[] zipFilesInProperSize(File[] logFiles, boolean isCrash) {
        if (LogFileUtil.getSdRoot() == null) {
            return new File[0];
        }
        if (logFiles == null || logFiles.length == 0) {
            return new File[0];
        }
        // Holds the total byte size of the files currently in waitingForZip.
        long totalLength = 0L;
        List<File> zippedFiles = new ArrayList<>();
        List<File> waitingForZip = new ArrayList<>();
        for (File file : logFiles) {
            if (file == null) {
                continue;
            }
            long currentLength = file.length();
            if (currentLength > ConstantsUtils.CHUNK_SIZE_BUFFER) {//log文件过大，需要进行分割
                // An oversized file is split in its own directory into CHUNK_SIZE_BUFFER pieces,
                // and splitFile deletes the original. Each piece is then zipped on its own.
                File[] splitFiles = LogFileUtil.splitFile(file, ConstantsUtils.CHUNK_SIZE_BUFFER, file.getParentFile().getAbsolutePath());
                for (File splitFile : splitFiles) {
                    File tempFiles[] = zipAndSplitFiles(new File[]{splitFile},isCrash);
                    Collections.addAll(zippedFiles, tempFiles);
                }
            } else {
                // Greedy batching: sizes 3000000 then 2000000 add up to 5000000, which is over
                // 4000000, so the first file is zipped alone and the count restarts at 2000000
                // with the second file. A file of exactly 4000000 bytes still fits in an empty
                // batch.
                if (totalLength + currentLength > ConstantsUtils.CHUNK_SIZE_BUFFER) {
                    if (!waitingForZip.isEmpty()) {
                        File[] tempFiles = zipAndSplitFiles(waitingForZip.toArray(new File[waitingForZip.size()]),isCrash);
                        Collections.addAll(zippedFiles, tempFiles);
                        waitingForZip.clear();
                    }
                    totalLength = currentLength;
                    waitingForZip.add(file);
                } else {
                    totalLength += currentLength;
                    waitingForZip.add(file);
                }
            }
        }
        // Zips the last open batch, which the loop never closes itself.
        if (!waitingForZip.isEmpty()) {
            File[] tempFiles = zipAndSplitFiles(waitingForZip.toArray(new File[waitingForZip.size()]),isCrash);
            Collections.addAll(zippedFiles, tempFiles);
            waitingForZip.clear();
        }
        return zippedFiles.toArray(new File[zippedFiles.size()]);
    }

    /**
     * zip and split  files
     */
    @NonNull
    private File[] zipAndSplitFiles(File[] waitingForZipFiles, boolean isCrash) {
        File[] zipFiles = null;
        if (LogFileUtil.getSdRoot() == null) {
            return new File[0];
        } else {
            File fileDir = LogFileUtil.getPushDir(mContext);
            // Each call takes a new name from the shared counter, so batches zipped in the same
            // second don't overwrite each other.
            String filePath = LogFileUtil.getLogZipName(mContext,isCrash);

            File zipFile = new File(fileDir, filePath);
            try {
                ZipUtil.zipFiles(waitingForZipFiles, zipFile);
                // Any archive still above CHUNK_SIZE is split again here, and every result gets
                // the "_.zip" suffix.
                zipFiles = LogFileUtil.splitZipFile(zipFile, mContext);
            } catch (IOException e) {
                Logg.e(TAG, "zip error", e);
                // A zip failure yields no archives for this batch, and its source files are left
                // in place.
                zipFiles = new File[0];
            }
        }
        return zipFiles;
    }

    @SuppressLint("HandlerLeak")
    public void registerUIHandler(final UploadUIHandler uiHandler) {
        // new Handler() binds to the current thread's looper, so the handler must be created on
        // the main thread, and any other thread gets an exception.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("current thread is not mainthread");
        }
        // A null uiHandler leaves any previously registered handler in place.
        if (uiHandler != null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // arg1 of -1 marks a crash upload, and any other value means a normal log
                    // upload.
                    boolean isCrash = msg.arg1==-1?true:false;
                    // Message codes other than the four listed are ignored.
                    switch (msg.what) {
                        case 2: // success
                            uiHandler.uploadSuccess(isCrash);
                            break;
                        case 0: // uploading
                            uiHandler.onUploading(isCrash);
                            break;
                        case 1: // finish
                            uiHandler.uploadFinish(isCrash);
                            break;
                        case -1: // fail
                            uiHandler.uploadFailed(isCrash);
                            break;
                    }
                }
            };
        }
    }

    public void unregisterUIHandler() {
        // Dropping the reference stops new lookups of the handler. Messages already queued on it
        // are still delivered to the old callback.
        this.mHandler = null;
    }
}
