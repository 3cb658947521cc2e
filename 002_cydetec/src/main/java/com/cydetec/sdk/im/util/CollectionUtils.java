package com.cydetec.sdk.im.util;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Joins the ids with ",", the form the IM server takes lists in: ["a", "b"] gives "a,b". A null
     * list gives "".
     */
    public static String stringListToString(List<String> list) {
        return isEmpty(list) ? "" : TextUtils.join(",", list);
    }
}
