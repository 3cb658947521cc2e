/*
 * Serializable key and value pair whose equality and hash use only the key, so set or map lookups
 * ignore the value.
 */
package com.cydetec.home.library.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 标签
 */
public class KeyVal implements Serializable {

    /**
     * Gson reads any of "key", "code" or "url" into this field, but always writes it back as
     * "key".
     */
    @SerializedName(value = "key", alternate = {"code", "url"})
    public String key;

    /**
     * Gson reads "value", "desc" or "path" here and writes "value".
     */
    @SerializedName(value = "value", alternate = {"desc", "path"})
    public String value;

    public KeyVal(String key, String val) {
        this.key = key;
        this.value = val;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KeyVal keyVal = (KeyVal) o;

        // The key of this instance must be non-null; an equal key with a different value still
        // counts as equal.
        return key.equals(keyVal.key);
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
