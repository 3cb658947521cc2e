/*
 * Wraps one shared Gson instance, built with an IgnoreStrategy exclusion strategy, to turn JSON
 * into objects or lists and back into JSON. Parse failures are logged and returned as null rather
 * than thrown.
 */
package com.cydetec.common.android.lib_webview.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.cydetec.common.android.lib_webview.gson.IgnoreStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataParseUtil {

    private static final String TAG = "DataUtil";
    /**
     * mGson is created from this builder once, when the class loads, so later changes to the
     * builder do not affect mGson.
     */
    public static final GsonBuilder mGsonBuilder = new GsonBuilder().setExclusionStrategies(new IgnoreStrategy());
    public static final Gson mGson = mGsonBuilder.create();

    public static <T> T fromJson(String json, Class<T> clazz) {
        T t = null;
        try {
            t = mGson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, e.toString());
        }
        return t;
    }

    public static String toJson(Object object) {
        return mGson.toJson(object);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        T[] array = fromJson(json, clazz);
        List<T> list = null;
        // A failed parse and an empty array "[]" both give null, not an empty list, so callers
        // must check for null.
        if (array != null && array.length != 0) {
            list = new ArrayList<>();
            list.addAll(Arrays.asList(array));
        }
        return list;
    }
}
