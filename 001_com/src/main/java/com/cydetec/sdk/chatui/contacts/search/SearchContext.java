package com.cydetec.sdk.chatui.contacts.search;

import android.support.annotation.Nullable;

/**
 * The search a result list belongs to; list rows highlight its keyword.
 */
public class SearchContext {
    @Nullable
    private String mSearchKeyword;

    @Nullable
    public String getSearchKeyword() {
        return mSearchKeyword;
    }

    public void setSearchKeyword(@Nullable String searchKeyword) {
        mSearchKeyword = searchKeyword;
    }
}
