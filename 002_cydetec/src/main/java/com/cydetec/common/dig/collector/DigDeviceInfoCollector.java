/*
 * Reports the device brand and model from Build as one JSON object string, built with a single
 * shared Gson.
 */
package com.cydetec.common.dig.collector;

import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 设备信息：品牌、型号
 */
public class DigDeviceInfoCollector implements Collector {
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    private static Gson sGson = null;

    static {
        sGson = new Gson();
    }

    @Override
    public String collect() {
        // Yields e.g. {"brand":"x","model":"y"}; HashMap gives no fixed key order.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(BRAND, Build.BRAND);
        paramsMap.put(MODEL, Build.MODEL);
        return sGson.toJson(paramsMap);
    }
}
