/*
 * Turns a followed user into a two-line search result row by filling in TwoLineListItem's hooks.
 * ContactsUiHelper sets up the name line with the keyword, and the second line is the match
 * description the caller passed in. The go-to-chat button opens a chat with the user, and a row
 * click opens the user's detail page. The call-phone button and its listener exist only when the
 * user's type field is 1 or 4.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class MyFollowingTwoLineItem extends TwoLineListItem {
    private final ShortUserInfo mUserInfo;
    /**
     * This is held as given and returned unchanged as the second-line text, even when it is null.
     */
    private final CharSequence mMatchDescription;
    private final ContactsOperationCallback mCallback;

    public MyFollowingTwoLineItem(@NonNull ShortUserInfo userInfo,
                                  CharSequence matchDescription, @NonNull ContactsOperationCallback callback) {
        mUserInfo = userInfo;
        mMatchDescription = matchDescription;
        mCallback = callback;
    }

    @Override
    protected String getAvatarUrl() {
        return mUserInfo.avatar;
    }

    @Override
    protected void setupNameTextView(@NonNull TextView textView, @NonNull Context context,
                                     @NonNull SearchContext searchContext) {
        final String searchKeyword = searchContext.getSearchKeyword();
        ContactsUiHelper.setupSearchResultUserName(mUserInfo, textView, searchKeyword);
    }

    @Nullable
    @Override
    protected View.OnClickListener getGoToChatOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.goToUserChat(mUserInfo);
            }
        };
    }

    @Override
    protected int getCallPhoneVisibility() {
        // This test matches the one in getCallPhoneOnClickListener; keep them the same so a
        // visible button always has a listener (type 2 gives GONE and a null listener).
        boolean isC = mUserInfo.type == 1 || mUserInfo.type == 4;
        return isC ? View.VISIBLE : View.GONE;
    }

    @Nullable
    @Override
    protected View.OnClickListener getCallPhoneOnClickListener() {
        boolean isC = mUserInfo.type == 1 || mUserInfo.type == 4;
        return !isC ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.makePhoneCall(mUserInfo);
            }
        };
    }

    @Override
    protected CharSequence getMatchContentText(@NonNull Context context, @NonNull SearchContext searchContext) {
        return mMatchDescription;
    }

    @Override
    protected View.OnClickListener getItemOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click opens the detail page, unlike the button, which opens a chat.
                mCallback.goToUserDetail(mUserInfo);
            }
        };
    }
}
