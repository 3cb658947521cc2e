package com.cydetec.sdk.chatui.conv.search;

import android.support.annotation.Nullable;

/**
 * A search page that the search box drives.
 */
public interface ISearchConversation {
    void performSearch(@Nullable String keyword);

    void clearSearchResult();
}
