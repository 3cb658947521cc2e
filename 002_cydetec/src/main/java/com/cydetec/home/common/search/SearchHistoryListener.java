/*
 * Implemented by the host Activity to receive a tapped history item's value and key.
 */
package com.cydetec.home.common.search;

public interface SearchHistoryListener {
    public void onSearchHistoryItemClick(String searchValue, String searchKey);
}
