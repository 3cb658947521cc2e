/*
 * Wraps one shared Gson instance, built with serializeNulls so null fields appear as JSON null,
 * for converting objects to and from JSON and for merging JsonObjects. The holder class defers
 * creating it until the first method that touches GsonInstanceHolder.
 */
package com.cydetec.sdk.analytics.internal.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Json工具类
 */

public class GsonUtils {

    public static Gson getGsonInstance() {
        return GsonInstanceHolder.sInstance;
    }

    public static String toJsonString(Object obj) {
        return GsonInstanceHolder.sInstance.toJson(obj);
    }

    @Nullable
    public static <T> T toObject(@Nullable String jsonString, Class<T> classOfT) {
        // A null or empty string returns null without calling Gson.
        return TextUtils.isEmpty(jsonString) ? null : GsonInstanceHolder.sInstance.fromJson(jsonString, classOfT);
    }

    @Nullable
    public static <T extends JsonElement> T deepCopy(@Nullable T item) {
        if (item == null) {
            return null;
        }
        // Copies by serialising to text and parsing back into the same JsonElement subclass, so
        // the result shares no nodes with the input.
        return GsonInstanceHolder.sInstance.fromJson(toJsonString(item), (Class<T>) item.getClass());
    }

    public static boolean isEmpty(@Nullable JsonObject jsonObject) {
        return jsonObject == null || jsonObject.entrySet()
                .isEmpty();
    }

    @Nullable
    public static JsonObject combineJsonObject(@Nullable JsonObject target,
                                               @Nullable JsonObject source) {
        // When either side is null the other object itself is returned, not a copy.
        if (target == null) {
            return source;
        }

        if (source == null) {
            return target;
        }

        JsonObject combine = new JsonObject();
        for (Map.Entry<String, JsonElement> elementEntry : target.entrySet()) {
            combine.add(elementEntry.getKey(), elementEntry.getValue());
        }

        // Source entries are added after the target's, so on a shared key the source value wins:
        // target {a:1,b:2} with source {b:3} gives {a:1,b:3}.
        for (Map.Entry<String, JsonElement> elementEntry : source.entrySet()) {
            combine.add(elementEntry.getKey(), elementEntry.getValue());
        }
        return combine;
    }

    /**
     * 将jsonObject转为javaBean对象
     */
    public static <T> T jsonObjectToBean(JsonElement json, Class<T> cls) {
        return GsonInstanceHolder.sInstance.fromJson(json, cls);
    }

    /**
     * 将jsonObject转为javaBean对象
     */
    public static <T> T jsonObjectToBean(JsonElement json, Type type) {
        return GsonInstanceHolder.sInstance.fromJson(json, type);
    }

    private GsonUtils() {
        // Prevent instantiation
    }

    private static class GsonInstanceHolder {
        static Gson sInstance = new GsonBuilder()
                .serializeNulls()
                .create();
    }
}
