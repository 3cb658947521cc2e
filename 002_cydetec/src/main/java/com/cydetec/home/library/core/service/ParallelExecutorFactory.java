/*
 * Builds a single shared thread pool that is sized from the number of CPU entries under
 * /sys/devices/system/cpu/. Core size is that count plus one and the maximum is twice the count
 * plus one, with a queue bounded at 128 tasks. Threads beyond the core size start only once the
 * queue is full. When the queue and the maximum thread count are both full, the oldest queued task
 * is dropped. Threads get numbered names and lower their own priority to background when they
 * start.
 */
package com.cydetec.home.library.core.service;

import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class ParallelExecutorFactory {
    // must be initialized before CPU_COUNT, which uses it
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * For example, 4 matching entries give a core size of 5 and a maximum of 9. If the count comes
     * back as 0, the core size and the maximum are both 1.
     */
    private static final int CPU_COUNT = getCountOfCPU();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Measured in seconds, so threads above the core size end after one idle second.
     */
    private static final int KEEP_ALIVE = 1;

    private static final int DEVICE_INFO_UNKNOWN = 0;
    private static final int BLOCKING_QUEUE_MAX_SIZE = 128;
    private static final BlockingQueue<Runnable> threadPoolWaitQueue =
            new LinkedBlockingQueue<>(BLOCKING_QUEUE_MAX_SIZE);

    private static final ThreadFactory threadFactory = new ThreadFactoryWrapper();
    /**
     * On rejection, this policy removes the head of the queue and retries the new task, so the
     * removed task never runs and nothing reports it.
     */
    private static final RejectedExecutionHandler rejectedHandler = new ThreadPoolExecutor.DiscardOldestPolicy();

    /**
     * ServiceGenerator passes this pool to every OkHttp Dispatcher it creates, so all HTTP calls
     * share these threads.
     */
    public static ExecutorService parallelExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE,
            KEEP_ALIVE, TimeUnit.SECONDS,
            threadPoolWaitQueue,
            threadFactory,
            rejectedHandler
    );

    // constructor
    private ParallelExecutorFactory() {
        // Throwing here also blocks creating an instance through reflection.
        throw new AssertionError("No instance");
    }

    /**
     * On API 10 and below the method returns 1 without reading the file system. If listFiles
     * returns null, for example when the folder can't be read, the NullPointerException is caught
     * and 0 is returned.
     */
    private static int getCountOfCPU() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return DEVICE_INFO_UNKNOWN + 1;
        } else {
            try {
                File folder = new File("/sys/devices/system/cpu/");
                return folder.listFiles(CPU_FILTER).length;
            } catch (SecurityException | NullPointerException e) {
                return DEVICE_INFO_UNKNOWN;
            }
        }
    }

    /**
     * The factory is its own AtomicLong counter, so incrementAndGet gives thread-safe names
     * ParallelThread#1, #2 and so on. It declares a serialVersionUID because AtomicLong is
     * Serializable.
     */
    private static class ThreadFactoryWrapper extends AtomicLong implements ThreadFactory {
        private static final long serialVersionUID = 7193466399121504013L;

        @Override
        public Thread newThread(Runnable r) {
            ThreadWrapper thread = new ThreadWrapper(r, "ParallelThread#" + incrementAndGet());
            thread.setDaemon(false);
            return thread;
        }
    }

    private static class ThreadWrapper extends Thread {
        public ThreadWrapper(Runnable runnable, String threadName) {
            super(runnable, threadName);
        }

        @Override
        public void run() {
            // setThreadPriority without a thread id applies to the calling thread, so it has to
            // run here on the pool thread and not in the factory.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }
}
