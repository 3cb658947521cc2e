/*
 * A Serializable pair of strings, with public key and value fields set by the constructor.
 */
package com.cydetec.home.common.webview.model;

import java.io.Serializable;

/**
 * key-value pair模型
 */
public class KeyValuePair implements Serializable {
    public String mKey;
    public String mValue;

    public KeyValuePair(String key, String value) {
        mKey = key;
        mValue = value;
    }
}
