/*
 * getInstance gives one instance per process. initWith must run before an upload, because
 * uploadAll reads the uc id through the stored context. uploadFiles queues a job on a
 * single-thread executor, so uploads run one after another. Each job sets mUploading, posts
 * progress, runs uploadAll and posts the result. uploadAll posts each file with an OkHttpClient
 * that is built on first use and then shared.
 */
package com.cydetec.common.log.upload;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cydetec.common.log.LogSdk;
import com.cydetec.common.log.Logg;
import com.cydetec.common.log.dependency.NetWorkDependency;
import com.cydetec.common.log.internal.util.ConstantsUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the zipped log files, one request per file, to the dependency's upload URL, one upload at
 * a time. A file the server accepted is deleted. Progress goes to UploadManager's UI handler:
 * what 0 uploading, 2 success, -1 failed, 1 finished; arg1 -1 marks a crash upload.
 */
class InternalUploadManager {
    private static final String TAG = "InternalUploadManager";

    private static final int MSG_UPLOADING = 0;
    private static final int MSG_FINISH = 1;
    private static final int MSG_SUCCESS = 2;
    private static final int MSG_FAILED = -1;

    private static final MediaType MEDIA_TYPE_ZIP = MediaType.parse("application/zip");

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile InternalUploadManager sInstance;

    /**
     * True only while a job runs; jobs still waiting in the queue do not count.
     */
    private final AtomicBoolean mUploading = new AtomicBoolean(false);
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Context mContext;
    private OkHttpClient mClient;

    private InternalUploadManager() {
    }

    static InternalUploadManager getInstance() {
        if (sInstance == null) {
            synchronized (InternalUploadManager.class) {
                if (sInstance == null) {
                    sInstance = new InternalUploadManager();
                }
            }
        }
        return sInstance;
    }

    void initWith(Context context) {
        mContext = context.getApplicationContext();
    }

    boolean isUploading() {
        return mUploading.get();
    }

    void uploadFiles(final List<File> files, final boolean isCrash) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Set inside the job rather than when it is queued.
                mUploading.set(true);
                sendMessage(MSG_UPLOADING, isCrash);
                boolean success;
                try {
                    success = uploadAll(files, isCrash);
                } finally {
                    mUploading.set(false);
                }
                // The result comes before finish, as UploadUIHandler expects.
                sendMessage(success ? MSG_SUCCESS : MSG_FAILED, isCrash);
                sendMessage(MSG_FINISH, isCrash);
            }
        });
    }

    private boolean uploadAll(List<File> files, boolean isCrash) {
        NetWorkDependency dependency = LogSdk.getDependency();
        String url = dependency.getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            Logg.w(TAG, "no upload url, log files are kept");
            // Returning false sends the failed message, and no file is deleted.
            return false;
        }
        boolean camelCase = dependency.getPostNameStyle() == NetWorkDependency.PostNameStyle.CAMELCASE;
        // An empty string when no uc id is stored.
        String ucId = mContext.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE)
                .getString(ConstantsUtils.UC_ID, "");
        OkHttpClient client = getClient(dependency);
        boolean allUploaded = true;
        // With an empty list the loop does nothing and the upload counts as a success.
        for (File file : files) {
            // split parts that could not be renamed leave null slots
            if (file == null || !file.isFile()) {
                continue;
            }
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(camelCase ? "ucId" : ConstantsUtils.UC_ID, ucId)
                    .addFormDataPart(camelCase ? "isCrash" : ConstantsUtils.IS_CRASH, isCrash ? "1" : "0")
                    .addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_ZIP, file))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            Response response = null;
            try {
                response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // Only a 2xx answer deletes the file; refused or failed files stay on disk.
                    file.delete();
                } else {
                    // One failure marks the whole batch failed, but the loop goes on, so the
                    // remaining files are still tried.
                    allUploaded = false;
                    Logg.w(TAG, "upload of " + file.getName() + " refused: " + response.code());
                }
            } catch (IOException e) {
                allUploaded = false;
                Logg.e(TAG, "upload of " + file.getName() + " failed", e);
            } finally {
                if (response != null) {
                    // Closing the response frees its connection for reuse.
                    response.close();
                }
            }
        }
        return allUploaded;
    }

    /**
     * Built once under the lock; the interceptors of the first dependency seen stay in use
     * afterwards.
     */
    private synchronized OkHttpClient getClient(NetWorkDependency dependency) {
        if (mClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : dependency.getHeadInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            mClient = builder.build();
        }
        return mClient;
    }

    private static void sendMessage(int what, boolean isCrash) {
        Handler handler = UploadManager.getInstance().mHandler;
        if (handler != null) {
            // arg1 carries the crash flag as -1 or 0; while no handler is set, messages are
            // dropped.
            handler.obtainMessage(what, isCrash ? -1 : 0, 0).sendToTarget();
        }
    }
}
