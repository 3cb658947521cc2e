/*
 * Converts objects to and from JSON using two shared Gson instances, one compact and one indented.
 */
package com.cydetec.common.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * JSON through Gson.
 */
public final class JsonTools {

    /**
     * Gson instances are thread-safe, so these static ones are shared by every caller.
     */
    private static final Gson GSON = new Gson();
    private static final Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().create();

    private JsonTools() {
        throw new AssertionError("No instance");
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Indented JSON, for logs.
     */
    public static String toPrettyJsonString(Object object) {
        return PRETTY_GSON.toJson(object);
    }

    /**
     * Null for null or unparseable JSON.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            // Gson returns null for null or empty input. Malformed JSON or a type mismatch throws
            // JsonParseException, which is turned into null here as well.
            return GSON.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
