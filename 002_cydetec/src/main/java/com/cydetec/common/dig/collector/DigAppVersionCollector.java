/*
 * Supplies the app's version name as a collected value, looked up through AppUtil with the context
 * given at construction.
 */
package com.cydetec.common.dig.collector;

import android.content.Context;

import com.cydetec.common.utils.system.AppUtil;

/**
 *app版本号
 */
public class DigAppVersionCollector implements Collector {
    private Context mContext;

    public DigAppVersionCollector(Context context) {
        mContext = context;
    }

    @Override
    public String collect() {
        return AppUtil.getVersionName(mContext);
    }
}
