/*
 * Supplies the app's package name as a collected value, looked up through AppUtil with the context
 * given at construction.
 */
package com.cydetec.common.dig.collector;

import android.content.Context;

import com.cydetec.common.utils.system.AppUtil;

/**
 *包名
 */
public class DigAppNameCollector implements Collector {
    private Context mContext;

    public DigAppNameCollector(Context context) {
        mContext = context;
    }

    @Override
    public String collect() {
        return AppUtil.getPackageName(mContext);
    }
}
