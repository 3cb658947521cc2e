package com.cydetec.i.v1.main;

import android.content.Context;
import android.content.Intent;

import com.cydetec.i.IModule;

/**
 * 主模块的进程接口：当前进程的身份和跨进程的本地广播
 */
public interface IIPC extends IModule {

    int getUIProcessPID(Context ctx);

    /**
     * @return the pid of the running process of that name, 0 when none runs
     */
    int getRunningProcessPID(Context ctx, String processName);

    boolean isRunningProcess(String processName);

    boolean isPersistentProcess();

    boolean isPersistentUIProcess();

    boolean isUIProcess();

    boolean isContactProcess();

    boolean isRestartProcess();

    String getCurrentProcessName();

    /**
     * Delivers msg to the LocalBroadcastManager receivers of the named process.
     */
    void sendLocalBroadcast2Process(Context context, String processName, Intent msg);

    /**
     * Delivers msg to the LocalBroadcastManager receivers of the process the plug-in runs in.
     */
    void sendLocalBroadcast2Plugin(Context context, String pluginName, Intent msg);

    /**
     * Delivers msg to the LocalBroadcastManager receivers of every process of the app.
     */
    void sendLocalBroadcast2All(Context context, Intent msg);
}
