package com.cydetec.sdk.push.event;

import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;
import com.cydetec.sdk.push.itf.PushListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the pushes the push receivers post on EventBus and hands each to every PushListener on
 * the main thread. Registered from construction until unregister.
 */
public class PushEventListener {

    private final List<PushListener> mPushListeners = new CopyOnWriteArrayList<>();

    public PushEventListener() {
        EventBus.getDefault().register(this);
    }

    public void addPushListener(PushListener pushListener) {
        if (pushListener != null && !mPushListeners.contains(pushListener)) {
            mPushListeners.add(pushListener);
        }
    }

    public void removePushListener(PushListener pushListener) {
        mPushListeners.remove(pushListener);
    }

    /**
     * Stops receiving pushes and drops the listeners.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        mPushListeners.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushBean(PushBean pushBean) {
        for (PushListener listener : mPushListeners) {
            listener.onPushArrived(pushBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPushBean(NewPushBean pushBean) {
        for (PushListener listener : mPushListeners) {
            listener.onPushArrived(pushBean);
        }
    }
}
