package com.cydetec.sdk.chatui.conv.chat;

import android.support.annotation.Nullable;

import com.cydetec.sdk.chatui.conv.chat.presenter.IChatContract;
import com.cydetec.sdk.im.bean.ConvBean;

/**
 * What the chat list needs of the conversation on screen: the conversation and its presenter.
 * Both are null until a conversation has been entered.
 */
public class ChatContext {
    private ConvBean mConvBean;
    private IChatContract.IPresenter mPresenter;

    @Nullable
    public ConvBean getConvBean() {
        return mConvBean;
    }

    @Nullable
    public IChatContract.IPresenter getPresenter() {
        return mPresenter;
    }

    void setConversation(@Nullable ConvBean convBean, @Nullable IChatContract.IPresenter presenter) {
        mConvBean = convBean;
        mPresenter = presenter;
    }
}
