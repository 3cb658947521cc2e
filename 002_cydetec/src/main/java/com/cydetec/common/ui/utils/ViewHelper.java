/*
 * Casts the result of findViewById to whatever View type the caller assigns it to.
 */
package com.cydetec.common.ui.utils;

import android.view.View;

/**
 * View look-ups without casts.
 */
public class ViewHelper {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }
}
