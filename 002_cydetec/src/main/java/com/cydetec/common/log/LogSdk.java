/*
 * Entry point of the log module. init stores the application context and the host's dependency in
 * static fields, then starts file logging, passes the context to UploadManager and registers a
 * flush receiver; quit undoes the static state. Other classes read the context and dependency back
 * through the getters, so every other call here needs init first.
 */
package com.cydetec.common.log;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.log.dependency.LogDependency;
import com.cydetec.common.log.upload.UploadManager;
import com.cydetec.common.utils.java.Objects;

/**
 * log模块入口
 */

public class LogSdk {

    private static Context sContext;

    private static LogDependency sDependency;

    /**
     * 只能调用一次
     */
    public static void init(@NonNull Context context, @NonNull LogDependency dependency) {
        // A non-null dependency marks the module as started, so a second init throws until quit
        // clears it.
        if (sDependency != null) {
            throw new RuntimeException("LogSdk.init() should not be called more than once!");
        }
        Objects.requireNonNull(context, "context is null!");
        Objects.requireNonNull(dependency, "dependency is null!");

        // Keeping the application context avoids holding a shorter-lived context for the life of
        // the process.
        if (context instanceof Application) {
            sContext = context;
        } else {
            sContext = context.getApplicationContext();
        }

        // Must be set before Logg.init, because the first XLogImpl instance reads the context and
        // dependency while opening the log files.
        sDependency = dependency;

        // log libs init
        Logg.init();

        UploadManager.getInstance().initWith(context);
        // register flush receiver
        FlushBroadcastReceiver.registerScreenOnReceiver(context);
    }

    /**
     * Ends the log of this process: the log files are flushed and closed, and init may run again.
     * For an emulated process only (Application.onTerminate); a real process simply ends.
     */
    public static void quit() {
        Logg.quit(true);
        sDependency = null;
        sContext = null;
    }

    public static Context getContext() {
        return sContext;
    }

    @NonNull
    public static LogDependency getDependency() {
        return sDependency;
    }

    public static void setUcId(String ucId) {
        SharedPreferences sp = sContext.getSharedPreferences("homelink_log_config" ,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("uc_id", ucId);
        editor.apply();
    }

    /**
     * 手动上传日志文件：发送上传广播
     */
    public static void uploadLogFiles() {
        // Fails fast when the dependency gives no upload URL; otherwise only a broadcast is sent.
        if(TextUtils.isEmpty(sDependency.getUploadUrl())){
            throw new IllegalArgumentException("getUploadUrl()接口返回值为空，不能使用上传功能");
        }
        Intent intent = new Intent("com.torneza.crashhandle.action.push");
        sContext.sendBroadcast(intent);
    }

    private LogSdk() {
        throw new AssertionError("No instance");
    }

}
