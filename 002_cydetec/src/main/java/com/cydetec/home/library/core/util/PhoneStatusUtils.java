/*
 * Checks device state before work that depends on it: whether the GPS provider is on, opening
 * system settings, and gating uploads on non-Wi-Fi networks. canContinue consults a process-wide
 * flag and, when uploads are blocked, asks the user to confirm. Confirming sets the flag and
 * starts the given upload task from the dialog.
 */
package com.cydetec.home.library.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.template.UploadFileTask;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * description: 判断当前手机状态帮助类
 */
public class PhoneStatusUtils {

    /**
     * 判断当前GPS 是否打开
     *
     * @param context 上下文
     * @return true 表示开启
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 是否允许在非wifi网络下上传文件
     */
    private static boolean canUploadOn4G = false;

    /**
     * 跳转到手机设置页面
     *
     * @param context 上下文
     */
    public static void goToPhoneSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 可以使用4G
     */
    public static void setCanUploadOn4G() {
        // Once set, the flag stays true for the rest of the process; no method here resets it.
        canUploadOn4G = true;
    }

    /**
     * 是否可以继续上传
     *
     * @param context    上下文
     * @param uploadImpl 上传文件对象
     * @return
     */
    public static boolean canContinue(Context context, final UploadFileTask uploadImpl) {
        boolean canContinue = true;
        // Either an earlier confirmation or a Wi-Fi connection lets the upload proceed at once.
        if (!canUploadOn4G && !NetworkUtil.isWifiConnected(context)) {
            DialogUtils.showComfirmDialog(context, context.getString(R.string.house_paper_upload_4g), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When the analytics bridge returns 1, the click ends here and uploads stay
                    // blocked.
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }
                    canUploadOn4G = true;
                    uploadImpl.start();
                }
            });
            // False tells the caller not to start the upload now; the dialog's listener starts it
            // later if the user agrees.
            canContinue = false;
        }


        return canContinue;
    }


}
