/*
 * Callback for a click on one item of a list, passing its position, item and view.
 */
package com.cydetec.home.library.core.itf;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int pos, T t, View view);
}
