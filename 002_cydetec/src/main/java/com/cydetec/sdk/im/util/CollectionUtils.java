package com.cydetec.sdk.im.util;

import android.text.TextUtils;

import com.cydetec.common.utils.collect.CollectionUtil;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtil.isEmpty(collection);
    }

    /**
     * Joins the ids with ",", the form the IM server takes lists in: ["a", "b"] gives "a,b". A null
     * list gives "".
     */
    public static String stringListToString(List<String> list) {
        return isEmpty(list) ? "" : TextUtils.join(",", list);
    }
}
