/*
 * Holds one process-wide analytics sender that posts single event records. init must run before
 * getInstance, which otherwise returns null. The constructor wraps a DigHomeSendApiClient
 * configured by DigDataConfig. Each postData call builds fresh common parameters (device ids,
 * session id, token, user agent, package name) and sends the record with them; the callback only
 * logs the outcome.
 */
package com.cydetec.home.library.core.analytics.dig;

import android.content.Context;

import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigHomeSendApiClient;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import java.util.Collections;

public class DigDataManager {

    private static final String TAG = DigDataManager.class.getName();

    /**
     * volatile is required for the double-checked locking in init, so other threads never see a
     * partly constructed instance.
     */
    private static volatile DigDataManager sInstance;

    private DigApiClient mDigApiClient;

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (DigDataManager.class) {
                // The second check inside the lock stops two racing threads from both creating an
                // instance; later init calls are ignored, so the first context passed in is the
                // one kept.
                if (sInstance == null) {
                    sInstance = new DigDataManager(context);
                }
            }
        }
    }

    private DigDataManager(Context context) {
        mDigApiClient = new DigHomeSendApiClient(context, null, new DigDataConfig());
    }

    public static DigDataManager getInstance() {
        return sInstance;
    }

    public void postData(final DigPostItemData data) {
        // Built on every post, so each send carries the session id and token current at that
        // moment.
        final DigParams commonParam = constructDigParam();
        // Each request carries exactly one record; a failure is only logged and the record is not
        // retried.
        mDigApiClient.postMethod(Collections.singletonList(data), new DigCallBack() {
            @Override
            public void success() {
                LogUtils.logDebug(TAG, "post data sucess, commonParam:" + commonParam + ", postData:" + data);
            }

            @Override
            public void error(Throwable throwable) {
                LogUtils.logWarn(TAG, "post data failed, commonParam:" + commonParam + ", postData:" + data);
            }
        }, commonParam);
    }

    private static DigParams constructDigParam() {
        DigParams digParams = new DigParams();
        digParams.setUdid(DeviceUtil.getDeviceID(LibConfig.getContext()));
        digParams.setUuid(DeviceUtil.getUUID(LibConfig.getContext()));
        digParams.setSsid(SessionLifeCallback.INSTANCE.getSSID());
        digParams.setToken(SpInfoUtils.getToken());
        // The fixed channel "HOME" is folded into the user agent string.
        String channel = "HOME";
        digParams.setUserAgent(AppUtil.getUserAgent(LibConfig.getContext(), channel));
        digParams.setPkgName(AppUtil.getPackageName(LibConfig.getContext()));
        return digParams;
    }
}
