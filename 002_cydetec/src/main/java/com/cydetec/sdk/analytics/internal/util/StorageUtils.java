/*
 * Builds the AnalyticsEventBean every event starts from, filling app version, the SDK dependency's
 * ucid, product, ssid and city values, and the operator code and connection type read at call
 * time. newAnalyticsEventBeanForExternalEvent builds on it, adding the current time and the
 * current and previous page codes and activity classes from ActivityStateManager.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.content.Context;

import com.cydetec.common.utils.ContextHolder;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsSdkDependency;
import com.cydetec.sdk.analytics.internal.appstate.lifecycle.ActivityStateManager;
import com.cydetec.sdk.analytics.internal.storage.bean.AnalyticsEventBean;

public class StorageUtils {

    public static AnalyticsEventBean newAnalyticsEventBean() {
        AnalyticsSdkDependency dependency = AnalyticsSdk.getDependency();
        Context context = ContextHolder.appContext();
        String mccMnc = NetworkUtil.getSimOperator(context);
        byte connectionType = NetworkUtil.getConnectionType(context);
        String connType = getConnectionType(connectionType);

        // The remaining arguments are fixed zero, empty-string and null defaults; callers such as
        // newAnalyticsEventBeanForExternalEvent set the fields they need afterwards.
        return new AnalyticsEventBean(DeviceUtils.getAppVersion(),
                "1.3.0",
                dependency.getUcid(),
                dependency.getProductId(),
                dependency.getSsid(),
                dependency.getCityId(),
                connType,
                mccMnc,
                0L,
                0.0,
                0.0,
                "",
                "",
                "",
                "",
                "",
                null);
    }

    public static AnalyticsEventBean newAnalyticsEventBeanForExternalEvent() {
        AnalyticsEventBean eventBean = newAnalyticsEventBean();
        eventBean.mTimestamp = AnalyticsTools.getEventTime();
        ActivityStateManager stateManager = ActivityStateManager.getInstance();
        eventBean.mUiCode = stateManager.getCurrentUiCode();
        eventBean.mPageClassName = stateManager.getCurrentActivityClass();
        // The referer fields take the previous activity's values, so the event links the page it
        // happened on with the one before it.
        eventBean.mRefererUiCode = stateManager.getPreviousUiCode();
        eventBean.mRefererClassName = stateManager.getPreviousActivityClass();
        return eventBean;
    }

    private static String getConnectionType(byte connectivityType) {
        String connType;
        // Maps NetworkUtil's connection byte to a label, e.g. 3 gives "3g" and 99 "disconnected";
        // any other value, such as 5, gives "unknown".
        switch (connectivityType) {
            case 1:
                connType = "wifi";
                break;
            case 2:
                connType = "2g";
                break;
            case 3:
                connType = "3g";
                break;
            case 4:
                connType = "4g";
                break;
            case 99:
                connType = "disconnected";
                break;
            default:
                connType = "unknown";
                break;
        }

        return connType;
    }
}
