/*
 * Callback that receives the number of search results found.
 */
package com.cydetec.home.common.search;

public interface OnResultCountUpdateListener {
    void onResultCountUpdate(int count);
}
