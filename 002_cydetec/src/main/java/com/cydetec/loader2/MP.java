package com.cydetec.loader2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;
import com.cydetec.loader.PluginEnv;
import com.cydetec.loader.utils.SysUtils;

/**
 * Local broadcasts across the app's processes. A LocalBroadcastManager reaches only its own
 * process, so a message for another process travels as a broadcast held to this package, and the
 * receiver that PMF.callAttach registers in each process hands it to that process's
 * LocalBroadcastManager.
 */
public class MP {

    private static final String TAG = "MP";

    static final String ACTION_PROCESS_BROADCAST = "com.cydetec.loader2.ACTION_PROCESS_BROADCAST";
    private static final String EXTRA_PROCESS = "process";
    private static final String EXTRA_SENDER_PID = "sender_pid";
    private static final String EXTRA_MESSAGE = "message";

    /**
     * Delivers msg to the LocalBroadcastManager receivers of the named process.
     */
    public static void sendLocalBroadcast2Process(Context context, String processName, Intent msg) {
        if (TextUtils.equals(processName, SysUtils.getCurrentProcessName())) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(msg);
        } else {
            sendToOtherProcesses(context, processName, msg);
        }
    }

    /**
     * Plug-ins are built into the app and run in its UI process, so a plug-in's receivers are
     * those of the UI process.
     */
    public static void sendLocalBroadcast2Plugin(Context context, String pluginName, Intent msg) {
        sendLocalBroadcast2Process(context, PluginEnv.sUiProcessName, msg);
    }

    /**
     * Delivers msg in this process and in every other process of the app.
     */
    public static void sendLocalBroadcast2All(Context context, Intent msg) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(msg);
        sendToOtherProcesses(context, null, msg);
    }

    /**
     * A null processName addresses every process but the sender's.
     */
    private static void sendToOtherProcesses(Context context, String processName, Intent msg) {
        Intent intent = new Intent(ACTION_PROCESS_BROADCAST);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PROCESS, processName);
        intent.putExtra(EXTRA_SENDER_PID, Process.myPid());
        intent.putExtra(EXTRA_MESSAGE, msg);
        context.sendBroadcast(intent);
    }

    /**
     * Registers this process's receiver of the messages other processes send it.
     */
    static void attach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new ProcessReceiver(), new IntentFilter(ACTION_PROCESS_BROADCAST),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new ProcessReceiver(), new IntentFilter(ACTION_PROCESS_BROADCAST));
        }
    }

    private static class ProcessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String processName = intent.getStringExtra(EXTRA_PROCESS);
            boolean forMe = processName == null
                    ? intent.getIntExtra(EXTRA_SENDER_PID, 0) != Process.myPid()
                    : processName.equals(SysUtils.getCurrentProcessName());
            Intent msg = intent.getParcelableExtra(EXTRA_MESSAGE);
            if (forMe && msg != null) {
                LogUtils.logDebug(TAG, "deliver " + msg.getAction() + " in " + SysUtils.getCurrentProcessName());
                LocalBroadcastManager.getInstance(context).sendBroadcast(msg);
            }
        }
    }
}
