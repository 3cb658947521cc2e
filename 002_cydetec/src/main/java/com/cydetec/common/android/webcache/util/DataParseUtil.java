/*
 * Gson helpers built on one shared static Gson instance; parse failures are logged and returned as
 * null instead of thrown.
 */
package com.cydetec.common.android.webcache.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataParseUtil {
    private static final String TAG = "DataUtil";
    public static final Gson mGson = new Gson();

    /**
     * Only JsonSyntaxException is caught and logged; any other exception from Gson reaches the
     * caller.
     */
    public static <T> T fromJson(String jsonData, Class<T> type) {
        try {
            return mGson.fromJson(jsonData, type);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "" + e.toString());
        }
        return null;

    }

    /**
     * Type overload for generic targets, such as the TypeToken map that Util builds for map.json.
     */
    public static <T> T fromJson(String jsonData, Type type) {
        try {
            return mGson.fromJson(jsonData, type);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "" + e.toString());
        }
        return null;

    }


    public static String toJson(Object object) {
        return mGson.toJson(object);
    }

    /**
     * A parse failure and an empty array both give null, never an empty list; for example "[]"
     * returns null and "[1,2]" returns a two-element ArrayList.
     */
    public static <T> List<T> fromJsonArray(String jsonData, Class<T[]> clazz) {
        T[] array = fromJson(jsonData, clazz);
        if (array == null || array.length == 0) {
            return null;
        } else {
            List<T> list = new ArrayList<>();
            list.addAll(Arrays.asList(array));
            return list;
        }
    }

}
