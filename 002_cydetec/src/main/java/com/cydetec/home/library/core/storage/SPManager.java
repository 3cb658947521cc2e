package com.cydetec.home.library.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetec.home.library.core.LibConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One SharedPreferences file per name. Strings and booleans are stored as they are; any other
 * object, and lists, as Gson JSON. Instances of one name share the platform's one file object,
 * so each sees what another saved.
 */
public class SPManager {

    private static final String DEFAULT_NAME = "home_sp";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SPManager(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPManager getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SPManager getInstance(String name) {
        return new SPManager(LibConfig.getContext(), name);
    }

    public void save(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public void save(String key, Object value) {
        if (value == null) {
            delete(key);
        } else {
            save(key, mGson.toJson(value));
        }
    }

    /**
     * Stores the list as a JSON array; null removes the key.
     */
    public <T> void save(String key, List<T> list) {
        save(key, (Object) list);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * The object stored under key, or null when there is none.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, null);
        return json == null ? null : mGson.fromJson(json, clazz);
    }

    /**
     * The list stored under key, each element read as clazz; null when there is none.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        List<T> list = new ArrayList<>(array.size());
        for (JsonElement element : array) {
            list.add(mGson.fromJson(element, clazz));
        }
        return list;
    }

    public void delete(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clearAll() {
        mPreferences.edit().clear().apply();
    }
}
