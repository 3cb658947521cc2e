/*
 * Keeps a per-user, most-recent-first list of search entries in preference storage, capped at a
 * changeable limit. Each store is named by a prefix plus the current user's id, so different users
 * get separate stores. getSearchHistory and addSearchHistory read and write the whole list under a
 * caller-given key.
 */
package com.cydetec.home.common.search;

import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.library.core.storage.SpInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryPreference {

    private static int limit = 5;

    public static void setLimit(int newlimit) {
        limit = newlimit;
    }

    public static <T> List<T> getSearchHistory(String spKey, String key, Class<T> clazz) {
        return SPManager.getInstance(spKey + getConcurrentUsercode()).getList(key, clazz);
    }


    private static <T> void setSearchHistory(String spKey, String key, List<T> list) {
        SPManager.getInstance(spKey + getConcurrentUsercode()).save(key, list);
    }

    public static void clearAllHistory(String spKey, String key) {
        setSearchHistory(spKey, key, null);
    }

    private static String getConcurrentUsercode() {
        return SpInfoUtils.getUserInfo().id;
    }


    /**
     * Moves an existing equal entry to the front, or inserts a new one at the front and drops the
     * oldest when the list is full. With limit 5, adding f to [a,b,c,d,e] removes e and gives
     * [f,a,b,c,d], while adding c gives [c,a,b,d,e].
     */
    public static <T> void addSearchHistory(String spKey, String key, T anchor, Class<T> clazz) {
        List<T> data = getSearchHistory(spKey, key, clazz);
        if (data == null) {
            data = new ArrayList<T>();
        }

        if (data.size() > 0) {
            if (isContainsSearchValue(data, anchor)) {
                data.remove(anchor);
                data.add(0, anchor);
                setSearchHistory(spKey, key, data);
            } else {
                if (data.size() < limit) {
                    data.add(0, anchor);
                    setSearchHistory(spKey, key, data);
                } else {
                    data.remove(limit - 1);
                    data.add(0, anchor);
                    setSearchHistory(spKey, key, data);
                }
            }
        } else {
            data.add(0, anchor);
            setSearchHistory(spKey, key, data);
        }

    }

    /**
     * Uses the element type's equals, so duplicate detection depends on how T defines equality.
     */
    private static <T> boolean isContainsSearchValue(List<T> list, T anchor) {
        boolean contains = false;
        for (T item : list) {
            if (item.equals(anchor)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

}
