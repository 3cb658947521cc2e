package com.cydetec.common.utils.collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers.
 */
public final class CollectionUtil {

    private CollectionUtil() {
        throw new AssertionError("No instance");
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * Cuts the list into consecutive pieces of at most pieceSize elements, in order. For example,
     * 5 elements in pieces of 2 give [[a, b], [c, d], [e]].
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T>[] split(List<T> list, int pieceSize) {
        int count = (list.size() + pieceSize - 1) / pieceSize;
        List<T>[] pieces = new List[count];
        for (int i = 0; i < count; i++) {
            int from = i * pieceSize;
            int to = Math.min(from + pieceSize, list.size());
            pieces[i] = new ArrayList<>(list.subList(from, to));
        }
        return pieces;
    }
}
