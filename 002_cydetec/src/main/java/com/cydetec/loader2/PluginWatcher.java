/*
 * Watches one directory for files closed after writing and passes each one, as a File inside that
 * directory, to the listener given at construction. start replaces any earlier observer, and stop
 * and finalize end watching.
 */
package com.cydetec.loader2;

import android.os.FileObserver;

import java.io.File;

/**
 * Plugin 文件监听
 */
class PluginWatcher {
    private final IFileUpdateListener mListener;
    private FileObserver mObserver;
    private File mDir;

    PluginWatcher(IFileUpdateListener listener) {
        mListener = listener;
    }

    final void start(File dir) {
        stop();

        mDir = dir;
        // If the directory is missing, no observer is created and nothing is reported, but mDir
        // still changes.
        if (mDir.exists()) {
            mObserver = new LocalFileObserver(mDir.getAbsolutePath(), FileObserver.CLOSE_WRITE);
            mObserver.startWatching();
        }
    }

    final void stop() {
        if (mObserver != null) {
            mObserver.stopWatching();
            mObserver = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        stop();
        super.finalize();
    }

    private class LocalFileObserver extends FileObserver {
        public LocalFileObserver(String path, int mask) {
            super(path, mask);
        }

        @Override
        public void onEvent(int event, String path) {
            // FileObserver gives a name relative to the watched directory, so it is joined with
            // mDir.
            mListener.onFileUpdated(new File(mDir, path));
        }
    }

    interface IFileUpdateListener {
        /**
         * 文件更新了
         */
        void onFileUpdated(File file);
    }
}
