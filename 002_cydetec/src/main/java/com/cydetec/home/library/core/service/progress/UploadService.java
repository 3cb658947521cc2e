/*
 * Owns one background HandlerThread for upload work and builds multipart file parts. The thread
 * starts in the constructor. getNewHandler binds handlers to its looper and must be called before
 * release, which quits the thread and drops the reference.
 */
package com.cydetec.home.library.core.service.progress;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadService {

    private HandlerThread mHandlerThread;

    public UploadService(String threadName) {
        mHandlerThread = new HandlerThread(threadName);
        mHandlerThread.start();
    }

    public Handler getNewHandler(Handler.Callback callback) {
        return new Handler(mHandlerThread.getLooper(), callback);
    }

    public void release(boolean needForce) {
        // quitSafely lets messages that are already due run first, while quit discards all pending
        // ones.
        if (needForce) {
            mHandlerThread.quitSafely();
        } else {
            mHandlerThread.quit();
        }
        mHandlerThread = null;
    }

    public static MultipartBody.Part getMultipartBody(String path){
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }
}
