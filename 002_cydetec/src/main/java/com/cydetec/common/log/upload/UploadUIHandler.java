package com.cydetec.common.log.upload;

/**
 * Progress of a log upload, on the main thread (UploadManager.registerUIHandler). isCrash tells a
 * crash-log upload from a normal one.
 */
public interface UploadUIHandler {

    void onUploading(boolean isCrash);

    void uploadSuccess(boolean isCrash);

    void uploadFailed(boolean isCrash);

    /**
     * After success or failure.
     */
    void uploadFinish(boolean isCrash);
}
