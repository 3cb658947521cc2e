package com.cydetec.common.android.webcache;

import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

/**
 * Listener of the cache zip downloads: only the end of a task counts (completed, or warn for a
 * task that was already running); pending, progress and pause are ignored and a failure is logged.
 */
abstract class WebCacheFileDownloadListener extends FileDownloadLargeFileListener {
    private static final String TAG = "WebCacheDownload";

    @Override
    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Log.e(TAG, "download failed: " + task.getUrl(), e);
    }

    @Override
    protected abstract void completed(BaseDownloadTask task);

    @Override
    protected abstract void warn(BaseDownloadTask task);
}
