/*
 * Process-wide singleton that turns the system's close-system-dialogs broadcast with reason
 * homekey into onHomeBack calls on registered callbacks. init registers the receiver at most once,
 * guarded by mInit, and registerEventCallBack accepts callbacks only after that. The callback list
 * is shared by registration and the receiver, and both synchronize on it.
 */
package com.cydetec.common.dig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 此类用来监听 home 键事件
 */
public class HomeBackEventManager {
    private static final String TAG = HomeBackEventManager.class.getSimpleName();
    private final List<HomeBackEventCallback> mCallbacks = new ArrayList<>();
    /**
     * Set to true by the first init; nothing in this class sets it back.
     */
    private AtomicBoolean mInit = new AtomicBoolean(false);

    private static volatile HomeBackEventManager sInstance;

    private HomeBackEventManager() {
        // NO-OP
    }

    public static HomeBackEventManager getInstance() {
        // Because sInstance is volatile, this double-checked lazy creation hands other threads a
        // fully constructed instance.
        if (sInstance == null) {
            synchronized (HomeBackEventManager.class) {
                if (sInstance == null) {
                    sInstance = new HomeBackEventManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        // compareAndSet lets exactly one caller register the receiver; later calls, even with a
        // different context, only log.
        if (mInit.compareAndSet(false, true)) {
            LogUtils.logInfo(TAG, "start to init HomeBackEventManager!");
            // 动态注册广播监听
            BroadcastReceiver homeKeyBroadCastReceiver = new HomeBackEventBroadCastReceiver();
            context.registerReceiver(homeKeyBroadCastReceiver,
                    new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        } else {
            LogUtils.logInfo(TAG, "has to init already HomeBackEventManager!");
        }
    }

    /**
     * 注册 Home 按钮事件
     *
     * @param event the event
     */
    public void registerEventCallBack(HomeBackEventCallback event) {
        // compareAndSet(true, true) acts as an atomic read of the flag. Duplicates are not
        // checked, so registering the same callback twice makes it run twice per Home press.
        if (mInit.compareAndSet(true, true)) {
            synchronized (mCallbacks) {
                mCallbacks.add(event);
            }
        } else {
            LogUtils.logError(TAG, "should to init() first !");
        }
    }


    private class HomeBackEventBroadCastReceiver extends BroadcastReceiver {
        static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // TextUtils.equals accepts a missing reason extra; any reason other than homekey
                // is ignored.
                if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    synchronized (mCallbacks) {
                        // Callbacks run in registration order while the list lock is held.
                        for (HomeBackEventCallback callback : mCallbacks) {
                            if (callback != null) {
                                callback.onHomeBack();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 监听 home 键回调事件，可实现在外部进行上传等操作
     */
    interface HomeBackEventCallback {
        void onHomeBack();
    }
}
