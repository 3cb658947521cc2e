/*
 * Supplies the Android system version string as a collected value, read through SysUtil with the
 * context given at construction.
 */
package com.cydetec.common.dig.collector;

import android.content.Context;

import com.cydetec.common.utils.system.SysUtil;

/**
 * 安卓系统版本号
 */
public class DigAndroidVersionCollector implements Collector {
    private Context mContext;

    public DigAndroidVersionCollector(Context context) {
        mContext = context;
    }

    @Override
    public String collect() {
        return SysUtil.getSysVersion(mContext);
    }
}
