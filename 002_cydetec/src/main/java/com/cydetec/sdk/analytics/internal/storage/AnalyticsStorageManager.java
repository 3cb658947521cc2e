/*
 * Serializes event writes on one background HandlerThread. The public insert methods only post a
 * message to the handler and return at once. On that thread, EventsHandler passes each bean or
 * list to AnalyticsDb in the order they were posted. The singleton is built lazily through
 * InstanceHolder, so the thread starts on the first getInstance call, and this class never quits
 * it.
 */
package com.cydetec.sdk.analytics.internal.storage;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.annotation.NonNull;

import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;
import com.cydetec.sdk.analytics.internal.storage.db.AnalyticsDb;

import java.util.List;

public class AnalyticsStorageManager {
    private static final String HANDLER_THREAD_NAME = "analytics_storage_events_queue";
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;

    public static AnalyticsStorageManager getInstance() {
        return InstanceHolder.sInstance;
    }

    private AnalyticsStorageManager() {
        // Background priority keeps database writes from competing with UI work.
        mHandlerThread = new HandlerThread(HANDLER_THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();

        // getLooper waits until the started thread has a looper, so start must run first.
        mHandler = new EventsHandler(mHandlerThread.getLooper());
    }

    private static class EventsHandler extends Handler {

        private static final int MSG_ANALYTICS_EVENT = 1;
        private static final int MSG_ANALYTICS_EVENT_LIST = 2;

        EventsHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANALYTICS_EVENT:
                    AnalyticsDb.getInstance().insertEvent((AnalyticsEventBean) msg.obj);
                    break;
                case MSG_ANALYTICS_EVENT_LIST:
                    AnalyticsDb.getInstance().insertEventInBatch((List<AnalyticsEventBean>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    public void insertEvent(@NonNull AnalyticsEventBean bean) {
        // The bean travels by reference in msg.obj and is written later, so a caller that changes
        // it after posting changes what gets stored.
        mHandler.obtainMessage(EventsHandler.MSG_ANALYTICS_EVENT, bean).sendToTarget();
    }

    public void insertEventList(@NonNull List<AnalyticsEventBean> beanList) {
        // The whole list is written in one AnalyticsDb transaction. An empty list reaches
        // insertEventInBatch, which returns without writing.
        mHandler.obtainMessage(EventsHandler.MSG_ANALYTICS_EVENT_LIST, beanList).sendToTarget();
    }

    private static class InstanceHolder {
        static AnalyticsStorageManager sInstance = new AnalyticsStorageManager();
    }
}
