/*
 * Turns a group conversation into a two-line search result row by filling in the hooks of
 * TwoLineListItem. The first line is the group name, passed through the keyword highlighter. The
 * second line lists the member names. Both the row and its go-to-chat button open the group chat
 * through the shared ContactsOperationCallback, while the call-phone button gets no listener and
 * is hidden.
 */
package com.cydetec.sdk.chatui.contacts.search.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.search.SearchContext;
import com.cydetec.sdk.chatui.contacts.search.SearchResultUtil;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupTwoLineItem extends TwoLineListItem {
    /**
     * Both fields are set once in the constructor, and every hook below reads them.
     */
    private final ConvBean mConvBean;
    private final ContactsOperationCallback mCallback;

    public GroupTwoLineItem(@NonNull ConvBean bean, @NonNull ContactsOperationCallback callback) {
        mConvBean = bean;
        mCallback = callback;
    }

    @Override
    protected String getAvatarUrl() {
        return mConvBean.avatarUrl;
    }

    @Override
    protected void setupNameTextView(@NonNull TextView textView, @NonNull Context context,
                                     @NonNull SearchContext searchContext) {
        final String searchKeyword = searchContext.getSearchKeyword();
        // The group name and the current keyword go to SearchResultUtil.highlightSearchKeyword,
        // and the styled CharSequence it returns is shown as is.
        CharSequence result = SearchResultUtil.highlightSearchKeyword(mConvBean.name, searchKeyword);
        textView.setText(result);
    }

    @Nullable
    @Override
    protected View.OnClickListener getGoToChatOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.goToGroupChat(mConvBean);
            }
        };
    }

    @Override
    protected int getCallPhoneVisibility() {
        // GONE takes the button out of the layout, not just out of sight, and the matching
        // listener below is null.
        return View.GONE;
    }

    @Nullable
    @Override
    protected View.OnClickListener getCallPhoneOnClickListener() {
        return null;
    }

    @Override
    protected CharSequence getMatchContentText(@NonNull Context context, @NonNull SearchContext searchContext) {
        // When the group has no members this stays null, so the second line gets no text.
        SpannableStringBuilder result = null;
        if (!mConvBean.members.isEmpty()) {
            // 包含成员：XX
            List<String> hitNameList = new ArrayList<>();
            for (ShortUserInfo memberItem : mConvBean.members) {
                hitNameList.add(memberItem.name);
            }
            // Names are joined with 、 (A, B and C give "A、B、C") and highlighted before the prefix
            // is put in at index 0, and SpannableStringBuilder.insert moves the spans along with
            // the text.
            SpannableStringBuilder shBuilder = SearchResultUtil.highlightSearchKeyword(TextUtils.join("、", hitNameList),
                    searchContext.getSearchKeyword());
            shBuilder.insert(0, context.getString(R.string.chatui_contacts_search_result_including));
            result = shBuilder;
        }
        return result;
    }

    @Override
    protected View.OnClickListener getItemOnClickListener() {
        // A row click goes to the same group chat as the go-to-chat button.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.goToGroupChat(mConvBean);
            }
        };
    }
}
