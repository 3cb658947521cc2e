/*
 * Callback that receives a clicked suggestion's keyword and its value.
 */
package com.cydetec.home.common.search;

public interface OnSearchSuggestionListener {
    void onSearchSuggestionItemClick(String keyword, String resblockId);
}
