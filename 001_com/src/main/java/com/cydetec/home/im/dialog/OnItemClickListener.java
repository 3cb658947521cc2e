/*
 * Callback that receives the chosen position, its item and the tapped row view.
 */
package com.cydetec.home.im.dialog;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T t, View view);
}
