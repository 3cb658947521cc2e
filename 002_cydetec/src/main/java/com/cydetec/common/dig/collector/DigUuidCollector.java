/*
 * Supplies the device ID from DeviceUtil as a collected value, using the context given at
 * construction.
 */
package com.cydetec.common.dig.collector;

import android.content.Context;

import com.cydetec.common.utils.device.DeviceUtil;

/**
 * 设备的Uuid值
 */
public class DigUuidCollector implements Collector {

    private Context mContext;

    public DigUuidCollector(Context context) {
        mContext = context;
    }

    @Override
    public String collect() {
        return DeviceUtil.getDeviceID(mContext);
    }
}
