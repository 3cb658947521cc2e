/*
 * Callback contract that delivers a chosen suggestion's search value and search key.
 */
package com.cydetec.home.common.search;

public interface SearchSuggestionListener {
    public void onSearchSuggestionItemClick(String searchValue, String searchKey);
}
