/*
 * Polls the red-point endpoint on a background looper and forwards any result to another Handler.
 * Each LOOP message sends one request carrying lastRefreshTime. When data arrives, the handler
 * moves lastRefreshTime forward and posts the data to the other Handler as a LOOP message. A new
 * LOOP is then queued one minute later. The caller must send the first LOOP itself, and each extra
 * LOOP it sends starts another polling chain.
 */
package com.cydetec.home.business;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.cydetec.home.business.bean.BusinessRedPointBean;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;

import retrofit2.Response;

public class LoopHandler extends Handler {

    /**
     * A daemon HandlerThread whose looper can be passed to the LoopHandler constructor.
     */
    public static class Thread extends HandlerThread {
        public Thread() {
            super("business_looper", android.os.Process.THREAD_PRIORITY_DEFAULT);
            setDaemon(true);
        }
    }

    public static final int LOOP = 1;

    /**
     * 60 * 1000 ms is one minute between polls.
     */
    private static final int INTERVAL = 60 * 1000;
    /**
     * Starts at construction time, so the first poll asks for changes since this handler was
     * created.
     */
    private long lastRefreshTime = System.currentTimeMillis();

    private BusinessApi businessApi = ServiceGenerator.createService(BusinessApi.class);
    private Handler handler;

    public LoopHandler(Handler handler, Looper looper) {
        super(looper);
        this.handler = handler;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case LOOP:
                // Captured before the request is sent, so changes that arrive while it is in
                // flight fall after the stored time and are seen on the next poll.
                final long strictLastRefreshTime = System.currentTimeMillis();
                businessApi.loopRedPoint(lastRefreshTime).enqueue(new SimpleCallbackAdapter<Result<BusinessRedPointBean>>(null) {
                    @Override
                    public void onResponse(Result<BusinessRedPointBean> entity, Response<?> response, Throwable throwable) {
                        if (entity != null && entity.data != null) {
                            BusinessRedPointBean data = entity.data;
                            lastRefreshTime = strictLastRefreshTime;    // not read "currentTime" directly, in case of time over after loopRedPoint is called.
                            handler.obtainMessage(LOOP, data).sendToTarget();
                        }
                        // Runs whether or not data arrived, so an empty result does not stop
                        // polling; the message targets this handler's looper whichever thread runs
                        // the callback.
                        sendEmptyMessageDelayed(LOOP, INTERVAL);
                    }
                });
                break;
            // Any message other than LOOP is treated as a programming error and throws.
            default: throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    }
}
