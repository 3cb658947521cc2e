/*
 * Turns the chat screen's arguments into an entered conversation. handleArguments starts an async
 * lookup or creation, and enterConversation then builds a ChatPresenter, stores it with the
 * conversation in the shared ChatContext, hands it to the view and starts it. Each callback
 * captures mConvGeneration when its request is made, and resetConversation increments it, so
 * answers for a conversation the screen has left are dropped. The listener and creator callback
 * are called only on entry, so they need to be set before handleArguments.
 */
package com.cydetec.sdk.chatui.conv.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.chat.presenter.ChatPresenter;
import com.cydetec.sdk.chatui.conv.chat.presenter.IChatContract;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.exception.IMException;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the conversation that the chat screen's arguments name (a conversation id, or a user to
 * chat with, created on the IM server when there is none yet) and gives the view a presenter for
 * it.
 */
public class ChatConvCreator {
    private static final String TAG = "ChatConvCreator";

    /**
     * Told when the presenter of an entered conversation exists.
     */
    public interface ChatPresenterCreatorCallback {
        void onPresenterCreated(@NonNull IChatContract.IPresenter presenter, @NonNull ConvBean convBean);
    }

    private final IChatContract.IView mView;
    private final ChatContext mChatContext = new ChatContext();
    /**
     * Holds the pending IM requests so releaseResources can stop them together.
     */
    private final TrimOnAddCompositeSubscription mSubscriptions = new TrimOnAddCompositeSubscription();
    private ChatFragment.ConversationChangedListener mConversationChangedListener;
    private ChatPresenterCreatorCallback mCreatorCallback;
    private ChatPresenter mPresenter;
    /**
     * Kept from the latest arguments and passed to each new presenter. It is 0 when the arguments
     * lack it.
     */
    private long mScrollToMsgId;
    /**
     * Counts conversation switches; only resetConversation increments it.
     */
    private int mConvGeneration;

    public ChatConvCreator(@NonNull IChatContract.IView view) {
        mView = view;
    }

    public void setConversationChangedListener(@Nullable ChatFragment.ConversationChangedListener listener) {
        mConversationChangedListener = listener;
    }

    public void setCreatorCallback(@Nullable ChatPresenterCreatorCallback callback) {
        mCreatorCallback = callback;
    }

    @NonNull
    public ChatContext getChatContext() {
        return mChatContext;
    }

    public void handleArguments(@Nullable Bundle arguments) {
        // Without the user's info the view gets a null presenter and nothing is fetched.
        if (ChatUiSdk.getBusinessDependency().getMyInfo() == null) {
            mView.setPresenter(null);
            return;
        }
        // With no arguments, or with EXTRA_WITHOUT_CONV set, nothing is entered and the view's
        // presenter is left untouched.
        if (arguments == null || arguments.getBoolean(ChatFragment.EXTRA_WITHOUT_CONV)) {
            return;
        }
        mScrollToMsgId = arguments.getLong(ChatFragment.EXTRA_SCROLL_TO_MSG_ID);
        long convId = arguments.getLong(ChatFragment.EXTRA_CONV_ID);
        String userId = arguments.getString(ChatFragment.EXTRA_USER_ID);
        final int generation = mConvGeneration;
        // A conversation id wins over a user id. With neither (id 0 and an empty user), no request
        // is made and no toast is shown.
        if (convId != 0) {
            mSubscriptions.add(IM.getInstance().fetchConvDetail(convId, new CallBackListener<ConvBean>() {
                @Override
                public void onResponse(ConvBean convBean) {
                    // Example: generation 0 is captured, then the user opens another chat and
                    // resetConversation makes it 1. The late answer for the old chat sees 0 != 1
                    // and is ignored.
                    if (generation != mConvGeneration) {
                        return;
                    }
                    if (convBean != null) {
                        enterConversation(convBean);
                    } else {
                        onCreationFailed(null);
                    }
                }

                @Override
                public void onError(IMException e) {
                    if (generation != mConvGeneration) {
                        return;
                    }
                    onCreationFailed(e);
                }
            }));
        } else if (!TextUtils.isEmpty(userId)) {
            List<String> members = new ArrayList<>(1);
            members.add(userId);
            // Asks for a conversation of type 1 with the one peer. A null response or null data
            // counts as a failure.
            mSubscriptions.add(ChatUiSdk.createConv(members, 1, new CallBackListener<ConvCreateBean>() {
                @Override
                public void onResponse(ConvCreateBean response) {
                    if (generation != mConvGeneration) {
                        return;
                    }
                    if (response != null && response.data != null) {
                        enterConversation(response.data);
                    } else {
                        onCreationFailed(null);
                    }
                }

                @Override
                public void onError(IMException e) {
                    if (generation != mConvGeneration) {
                        return;
                    }
                    onCreationFailed(e);
                }
            }));
        }
    }

    /**
     * A new chat intent for the open screen: it changes to the intent's conversation, unless the
     * intent asks to stay in the current one.
     */
    public void resetConversation(@NonNull Bundle arguments) {
        // Staying put works only when a conversation is already entered; otherwise the intent is
        // handled like any other.
        if (arguments.getBoolean(ChatFragment.EXTRA_SEND_TO_CURRENT_CONV) && mChatContext.getConvBean() != null) {
            return;
        }
        // Order matters. Quit is reported while ChatContext still holds the old conversation, the
        // generation then moves on so pending answers are dropped, and the presenter is released
        // and the list emptied before the new lookup starts.
        callConversationQuit();
        mConvGeneration++;
        releasePresenter();
        mView.setAdapterDatas(new ArrayList<Msg>());
        handleArguments(arguments);
    }

    private void enterConversation(@NonNull ConvBean convBean) {
        Activity activity = mView.getActivity();
        // An answer arriving after the activity has closed creates no presenter.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The presenter is stored in ChatContext before setPresenter and start, so rows bound from
        // then on already see it.
        mPresenter = new ChatPresenter(mView, convBean, mScrollToMsgId);
        mChatContext.setConversation(convBean, mPresenter);
        mView.setPresenter(mPresenter);
        mPresenter.start();
        if (mConversationChangedListener != null) {
            mConversationChangedListener.onConversationEnter(convBean);
        }
        if (mCreatorCallback != null) {
            mCreatorCallback.onPresenterCreated(mPresenter, convBean);
        }
    }

    private void onCreationFailed(@Nullable IMException e) {
        // A null exception means the request succeeded but returned no conversation.
        Logg.w(TAG, "conversation not found", e);
        Activity activity = mView.getActivity();
        // No toast when the view has no activity.
        if (activity != null) {
            ToastUtil.toast(activity, R.string.chatui_chat_conv_creation_failed);
        }
    }

    public void callConversationQuit() {
        ConvBean convBean = mChatContext.getConvBean();
        // Nothing is reported when no conversation was entered.
        if (convBean != null && mConversationChangedListener != null) {
            mConversationChangedListener.onConversationQuit(convBean);
        }
    }

    private void releasePresenter() {
        // Cleared after release, so a second call does nothing to the old presenter; ChatContext
        // is emptied in any case.
        if (mPresenter != null) {
            mPresenter.releaseResources();
            mPresenter = null;
        }
        mChatContext.setConversation(null, null);
    }

    /**
     * Stops the lookups still running; the presenter is released by the screen.
     */
    public void releaseResources() {
        // Leaves mPresenter and ChatContext untouched.
        mSubscriptions.unsubscribe();
    }
}
