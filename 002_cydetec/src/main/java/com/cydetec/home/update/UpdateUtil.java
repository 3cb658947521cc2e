/*
 * Checks the server for a newer app build and, when one exists, shows an alert that leads to
 * UpdateDialog. checkUpdate requests version info through UpgradeApi and compares its maxBuild
 * with the installed version, which getAppVersion turns into a number. It shows the alert and
 * always reports to the listener whether a newer build was found. showUpdateDialog adds a cancel
 * button only when the installed version lies between minBuild and maxBuild; otherwise only the
 * download button is added.
 */
package com.cydetec.home.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.itf.OnPostResultListener;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.update.bean.VersionInfoVo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * 检查更新
 */

public class UpdateUtil {

    private static final String TAG = "UpdateUtil";


    /**
     * 检查更新
     */
    @Route(value = "lianjiahome://checkUpdate")
    public static void checkUpdate(Activity activity, OnPostResultListener<Boolean> listener) {
        UpgradeApi service = ServiceGenerator.createService(UpgradeApi.class);
        HttpCall<Result<VersionInfoVo>> updateTask = service.getAppUpdateResult();
        updateTask.enqueue(new SimpleCallbackAdapter<Result<VersionInfoVo>>(activity) {
            @Override
            public void onResponse(Result<VersionInfoVo> result, Response<?> response, Throwable throwable) {
                // The base adapter's onResponse runs first, before its dataCorrect flag is read.
                super.onResponse(result, response, throwable);
                boolean hasNewVersion = false;
                if (dataCorrect && result.data != null) {
                    VersionInfoVo updateInfo = result.data;
                    // A newer version needs a non-empty URL and a maxBuild strictly above the
                    // installed number; for example, version 2.10.1 maps to 2010001, so a maxBuild
                    // of 2010002 counts as newer.
                    if (!TextUtils.isEmpty(updateInfo.downloadUrl) && updateInfo.maxBuild
                            > getAppVersion(activity)) {
                        hasNewVersion = true;
                        showUpdateDialog(activity, updateInfo);
                    }
                }

                // Reports false when the request failed, data is missing, the URL is empty or no
                // newer build exists; a null listener is skipped.
                if (listener != null) {
                    listener.onPostResult(hasNewVersion);
                }
            }
        });
    }


    private static void showUpdateDialog(final Activity activity, final VersionInfoVo updateInfo) {
        final MyAlertDialog dialog = new MyAlertDialog(activity);
        dialog.setIcon(R.drawable.icon_alert_happy);

        String content;
        if (TextUtils.isEmpty(updateInfo.content)) {
            content = LibConfig.getContext().getString(R.string.app_has_new_version);
        } else {
            // Trims the text and turns each "|" into a line break, so "Fixes|Speed" shows as two
            // lines.
            content = StringUtil.trim(updateInfo.content).replace("|", "\n");
        }

        dialog.setMessage(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.download_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click is ignored when the analytics bridge returns 1.
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                dialog.dismiss();
                // Closes the alert before the download dialog opens.
                UpdateDialog updateDialog = new UpdateDialog(activity, updateInfo.downloadUrl);
                updateDialog.show();
            }
        });

        int appVersion = getAppVersion(activity);
        // checkUpdate only gets here when maxBuild is above the app version, so in practice the
        // cancel button depends on minBuild: with minBuild 2000000, version 2010001 may cancel,
        // but 1090000 may not.
        if (updateInfo.minBuild <= appVersion && updateInfo.maxBuild >= appVersion) {
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The click is ignored when the analytics bridge returns 1.
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }


    /**
     * Left-pads each dot-separated part of versionName to three digits and joins them, so "2.10.1"
     * becomes "002010001", which parses to 2010001; parts longer than three digits are kept whole.
     */
    private static int getAppVersion(Context context) {
        String[] sub = AppUtil.getVersionName(context).split("\\.");

        String appVersion = "";
        for (String s : sub) {
            while (s.length() < 3) {
                s = "0" + s;
            }
            appVersion += s;
        }

        // If parsing fails, for example on a non-digit part or a value too large for an int,
        // 999999999 is returned, so only a maxBuild above that counts as newer.
        int appVersionInt = 999999999;
        try {
            appVersionInt = Integer.parseInt(appVersion);
        } catch (NumberFormatException e) {
            LogUtils.logError(TAG, "log replace e.printStackTrace()", e);
        }
        return appVersionInt;
    }
}
