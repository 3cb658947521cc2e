/*
 * Receives upload byte progress, keyed by a tag taken from the request URL.
 */
package com.cydetec.home.library.core.service.progress;

/**
 * 进度监听接口
 */
public interface ProgressListener {
	String PROGRESS_TAG = "progress-listener-tag";

	void onProgress(String tag, long numBytes, long totalBytes,
                    boolean isDone);
}
