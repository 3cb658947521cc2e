/*
 * Fills the text views of contact rows. Display names come from ConvUiHelper, organisations show
 * only when present, and search results get the keyword highlighted by SearchResultUtil. Every
 * method is static and only sets text and visibility.
 */
package com.cydetec.sdk.chatui.contacts.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.chatui.contacts.search.SearchResultUtil;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

/**
 * Texts of the contact rows.
 */
public class ContactsUiHelper {
    /**
     * The remark the user gave, else the name.
     */
    public static void setupUserName(@NonNull ShortUserInfo userInfo, @NonNull TextView textView) {
        textView.setText(ConvUiHelper.getPeerDisplayName(userInfo));
    }

    /**
     * The organisation, hidden when there is none.
     */
    public static void setupOrgName(@NonNull ShortUserInfo userInfo, @NonNull TextView textView) {
        textView.setText(userInfo.org);
        // Both branches set visibility, so a view reused for another user never keeps the old
        // state. GONE, not INVISIBLE, lets the row close the gap.
        textView.setVisibility(TextUtils.isEmpty(userInfo.org) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same display name as setupUserName, with the search keyword marked.
     */
    public static void setupSearchResultUserName(@NonNull ShortUserInfo userInfo, @NonNull TextView textView,
                                                 @Nullable String keyword) {
        setupText(ConvUiHelper.getPeerDisplayName(userInfo), textView, keyword);
    }

    public static void setupText(@Nullable String text, @NonNull TextView textView, @Nullable String keyword) {
        textView.setText(SearchResultUtil.highlightSearchKeyword(text, keyword));
    }
}
