package com.cydetec.common.api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Work off the calling thread.
 */
public final class Tasks {

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();

    /**
     * Threads are made as work comes and end after a minute idle; they are daemons, so pending
     * work never keeps a process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "Tasks-" + THREAD_COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Runs the runnable on a worker thread; a long or blocking run does not delay the next one.
     */
    public static final void post2Thread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
