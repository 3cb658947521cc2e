package com.cydetec.sdk.chatui.conv.chat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;

import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionItem;
import com.cydetec.sdk.im.bean.msg.GifEmoticonMsgBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.AccountMenuButtonInfo;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.AccountMenuSubButtonInfo;

import java.util.List;

/**
 * The chat screen (ChatFragment) and the presenter of its conversation.
 */
public interface IChatContract {

    interface IView {
        void startActivityForResult(Intent intent, int requestCode);

        void hideAccountMenuClickLoading();

        void showAccountMenuClickLoading();

        void hideProgressBar();

        void showProgressBar();

        /**
         * false masks the input: the user has left the group.
         */
        void checkInGroupStatus(boolean isInGroup);

        @NonNull
        Editable getInputContent();

        void setInputContent(CharSequence charSequence);

        void insertInputContent(CharSequence charSequence);

        Activity getActivity();

        /**
         * viewType: one of ChatFragment's SHOW_VIEW values.
         */
        void changeBottomView(int viewType);

        void refreshInputLayout(boolean isAccountConv, AccountMenuResult accountMenuResult);

        /**
         * null: no conversation can be shown because nobody is logged in.
         */
        void setPresenter(IPresenter presenter);

        void ptrRefreshComplete();

        void ptrRefreshStart();

        void setPtrEnable(boolean enable);

        void setListViewSelection(int index);

        List<String> getInputAtList();

        void notifyDataSetChanged();

        void scrollToEndOfList();

        void scrollToPosition(int position);

        void addMsg(Msg msg);

        List<Msg> getAdapterDatas();

        void setAdapterDatas(List<Msg> msgs);

        void setFastReadButton(List<FastReadPosition> readPosition);
    }

    interface IPresenter {
        void onAtCharacterInput();

        void onClickAccountMenu(AccountMenuButtonInfo menu);

        void onClickAccountSubMenu(AccountMenuSubButtonInfo subMenu);

        void sendInputtedText(@NonNull String text);

        void sendGifEmoticon(GifEmoticonMsgBean bean);

        /**
         * Sends a message that failed again.
         */
        void resendMsg(@NonNull Msg msg);

        void onChatFunctionClicked(@NonNull ChatFunctionItem item);

        /**
         * Loads the messages older than the first of datas.
         */
        void onPtrRefreshBegin(List<Msg> datas);

        /**
         * @return whether the result was the presenter's
         */
        boolean onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Keeps the input as the conversation's draft, or drops the draft when the input is empty.
         */
        void updateConversationDraftStatus();

        void releaseResources();
    }
}
