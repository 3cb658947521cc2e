/*
 * Lets a select look up a parent select's (name, value) by key.
 */
package com.cydetec.home.library.core.template.input;

import android.util.Pair;

/**
 * 二级联动
 */
public interface OnSelectInitListener {
    Pair<String, String> getParentNameValue(String key);
}
