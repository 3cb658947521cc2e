package com.cydetec.sdk.chatui.conv.chat;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;

/**
 * An IM callback that is dropped when its screen is gone: the result reaches onResponseImpl /
 * onErrorImpl only while the activity exists and is not finishing or destroyed.
 */
public abstract class LifecycleCallbackListener<T> implements CallBackListener<T> {

    /**
     * A screen part (e.g. a fragment) that can tell its current activity.
     */
    public interface IGetActivityCallback {
        Activity getActivity();
    }

    private final IGetActivityCallback mActivityCallback;

    public LifecycleCallbackListener(@NonNull IGetActivityCallback activityCallback) {
        mActivityCallback = activityCallback;
    }

    public LifecycleCallbackListener(@NonNull final Activity activity) {
        mActivityCallback = new IGetActivityCallback() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        };
    }

    @Override
    public final void onResponse(T response) {
        if (isAlive()) {
            onResponseImpl(response);
        }
    }

    @Override
    public final void onError(IMException e) {
        if (isAlive()) {
            onErrorImpl(e);
        }
    }

    private boolean isAlive() {
        Activity activity = mActivityCallback.getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public abstract void onResponseImpl(T response);

    public abstract void onErrorImpl(IMException e);
}
