package com.cydetec.common.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cydetec.common.log.internal.LogHelper;
import com.cydetec.common.log.internal.util.ConstantsUtils;
import com.cydetec.common.log.upload.UploadManager;

/**
 * Every process that called LogSdk.init writes its buffered log lines to its log file when the
 * screen turns on or off, when asked to flush (answering with the flush-end broadcast), and before
 * an upload. The upload itself (LogSdk.uploadLogFiles) is done once, by the main process.
 */
public class FlushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "FlushBroadcastReceiver";

    public static void registerScreenOnReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ConstantsUtils.BROAD_CAST_ACTION_FLUSH);
        filter.addAction(ConstantsUtils.BROAD_CAST_ACTION_PUSH);
        context.registerReceiver(new FlushBroadcastReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logg.flushLogFiles();
        if (ConstantsUtils.BROAD_CAST_ACTION_FLUSH.equals(action)) {
            context.sendBroadcast(new Intent(ConstantsUtils.BROAD_CAST_ACTION_FLUSHEND));
        } else if (ConstantsUtils.BROAD_CAST_ACTION_PUSH.equals(action)
                && TextUtils.isEmpty(LogHelper.getProcessNameSuffix(android.os.Process.myPid()))) {
            Logg.i(TAG, "upload log files");
            UploadManager.getInstance().zipAndUpload(Logg.getAndSwitchLogFiles(), false);
        }
    }
}
