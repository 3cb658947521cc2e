/*
 * Builds the IChatUiBusinessDependency. Chained setters store the five required parts, and build
 * checks each of them with Objects.requireNonNull before creating BusinessDependency.
 * BusinessDependency copies the parts and forwards nearly every call unchanged to the part that
 * owns it. It answers three calls itself: no function items, starting a chat Intent, and relaying
 * a message. A relay fetches the conversation list, keeps the conversations of types 1 and 2, lets
 * the user pick one in a dialog, then builds and sends the message and shows a toast with the
 * outcome.
 */
package com.cydetec.sdk.chatui.init;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.widget.MyAlertDialog;
import com.cydetec.common.utils.java.Objects;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.bean.ChatImageBrowseBean;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionItem;
import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConvListFoldedAccountBean;
import com.cydetec.sdk.chatui.dependency.IChatConvListDependency;
import com.cydetec.sdk.chatui.dependency.IChatMsgOperationDependency;
import com.cydetec.sdk.chatui.dependency.IChatUiBusinessDependency;
import com.cydetec.sdk.chatui.dependency.IChatUiConfigDependency;
import com.cydetec.sdk.chatui.dependency.IChatUserInfoDependency;
import com.cydetec.sdk.chatui.dependency.IOfficialAccountDependency;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.MsgSendWrapper;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Joins the business parts into the one IChatUiBusinessDependency the chat UI calls. The five
 * parts are required; the function items, settings and title bar have the chat UI's own
 * behaviour: no extra function items, chats open as given, relays go to a conversation the user
 * picks from the conversation list.
 */
public class ChatUiBusinessDependencyBuilder {
    /**
     * Each of the five parts stays null until its setter is called; build checks all of them.
     */
    private IChatConvListDependency mChatConvListDependency;
    private IOfficialAccountDependency mOfficialAccountDependency;
    private IChatUserInfoDependency mChatUserInfoDependency;
    private IChatUiConfigDependency mChatUiConfigDependency;
    private IChatMsgOperationDependency mChatMsgOperationDependency;

    /**
     * Every setter returns this, so calls can be chained before build.
     */
    public ChatUiBusinessDependencyBuilder setChatConvListDependency(@NonNull IChatConvListDependency dependency) {
        mChatConvListDependency = dependency;
        return this;
    }

    public ChatUiBusinessDependencyBuilder setConvListOfficialAccountDependency(@NonNull IOfficialAccountDependency dependency) {
        mOfficialAccountDependency = dependency;
        return this;
    }

    public ChatUiBusinessDependencyBuilder setChatUserInfoDependency(@NonNull IChatUserInfoDependency dependency) {
        mChatUserInfoDependency = dependency;
        return this;
    }

    public ChatUiBusinessDependencyBuilder setChatConfigDependency(@NonNull IChatUiConfigDependency dependency) {
        mChatUiConfigDependency = dependency;
        return this;
    }

    public ChatUiBusinessDependencyBuilder setChatMsgOperationDependency(@NonNull IChatMsgOperationDependency dependency) {
        mChatMsgOperationDependency = dependency;
        return this;
    }

    /**
     * The parts are checked in the order of their setters, and each check carries a message naming
     * the setter to use.
     */
    public IChatUiBusinessDependency build() {
        Objects.requireNonNull(mChatConvListDependency, "ChatConvListDependency not set");
        Objects.requireNonNull(mOfficialAccountDependency, "ConvListOfficialAccountDependency not set");
        Objects.requireNonNull(mChatUserInfoDependency, "ChatUserInfoDependency not set");
        Objects.requireNonNull(mChatUiConfigDependency, "ChatConfigDependency not set");
        Objects.requireNonNull(mChatMsgOperationDependency, "ChatMsgOperationDependency not set");
        return new BusinessDependency(this);
    }

    /**
     * Holds the five parts and implements the whole business interface on top of them.
     */
    private static class BusinessDependency implements IChatUiBusinessDependency {
        private final IChatConvListDependency mConvList;
        private final IOfficialAccountDependency mOfficialAccount;
        private final IChatUserInfoDependency mUserInfo;
        private final IChatUiConfigDependency mConfig;
        private final IChatMsgOperationDependency mMsgOperation;

        /**
         * The parts are copied when build runs, so calling a setter later does not change a
         * dependency already built; each build makes a new instance.
         */
        BusinessDependency(ChatUiBusinessDependencyBuilder builder) {
            mConvList = builder.mChatConvListDependency;
            mOfficialAccount = builder.mOfficialAccountDependency;
            mUserInfo = builder.mChatUserInfoDependency;
            mConfig = builder.mChatUiConfigDependency;
            mMsgOperation = builder.mChatMsgOperationDependency;
        }

        @Nullable
        @Override
        public MyInfoBean getMyInfo() {
            return mUserInfo.getMyInfo();
        }

        @Override
        public void onOfficialAccountItemClicked(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean, @NonNull View clickedView) {
            mOfficialAccount.onOfficialAccountItemClicked(activityContext, systemAccountBean, clickedView);
        }

        @Override
        public void onFoldedAccountItemClicked(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean, View clickedView) {
            mOfficialAccount.onFoldedAccountItemClicked(activityContext, foldedAccountBean, clickedView);
        }

        @Override
        public boolean onSystemAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean, @NonNull View clickedView) {
            return mOfficialAccount.onSystemAccountItemLongClick(activityContext, systemAccountBean, clickedView);
        }

        @Override
        public boolean onSubscriptionAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean subscriptionAccountBean, @NonNull View clickedView) {
            return mOfficialAccount.onSubscriptionAccountItemLongClick(activityContext, subscriptionAccountBean, clickedView);
        }

        @Override
        public boolean onNotityAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean notifyAccountBean, @NonNull View clickedView) {
            return mOfficialAccount.onNotityAccountItemLongClick(activityContext, notifyAccountBean, clickedView);
        }

        @Override
        public boolean onFoldedAccountItemLongClick(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean, @NonNull View clickedView) {
            return mOfficialAccount.onFoldedAccountItemLongClick(activityContext, foldedAccountBean, clickedView);
        }

        @Override
        public void jumpToSystemAccountActivity(@NonNull Context activityContext, @NonNull AccountDetailInfo accountDetailInfo) {
            mOfficialAccount.jumpToSystemAccountActivity(activityContext, accountDetailInfo);
        }

        @Nullable
        @Override
        public List<ChatFunctionItem> getChatFunctionItems() {
            // Null stands for no extra function items in the "+" panel.
            return null;
        }

        @Override
        public void onMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView) {
            mMsgOperation.onMsgClick(activityContext, convBean, msg, clickedView);
        }

        @Override
        public void onMsgLongClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView) {
            mMsgOperation.onMsgLongClick(activityContext, convBean, msg, clickedView);
        }

        @Override
        public void onImageMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg, @NonNull View clickedView, @NonNull List<ChatImageBrowseBean> imageList, int initialIndex) {
            mMsgOperation.onImageMsgClick(activityContext, convBean, msg, clickedView, imageList, initialIndex);
        }

        @Override
        public void onAddLinkToTextMsg(@NonNull TextView textView, boolean isMe) {
            mMsgOperation.onAddLinkToTextMsg(textView, isMe);
        }

        @Override
        public void onUrlClick(@NonNull Context context, String url) {
            mMsgOperation.onUrlClick(context, url);
        }

        @Override
        public void onTelLinkClick(@NonNull Context context, String url) {
            mMsgOperation.onTelLinkClick(context, url);
        }

        @Override
        public void jumpToChatActivity(@NonNull Context context, @NonNull Intent intent) {
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own Intent object.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public void jumpToReplayActivity(@NonNull final Context context, final int msgType, @NonNull final String content) {
            // Uses a plain CallBackListener, not one tied to a fragment's lifecycle, so the
            // response still arrives after the screen that asked has gone.
            IM.getInstance().fetchConvList(new CallBackListener<List<ConvBean>>() {
                @Override
                public void onResponse(List<ConvBean> convBeans) {
                    final List<ConvBean> targets = new ArrayList<>();
                    if (convBeans != null) {
                        for (ConvBean convBean : convBeans) {
                            // Only conversations of type 1 or 2 can be relay targets; any other
                            // type is left out of the dialog.
                            if (convBean.convType == 1 || convBean.convType == 2) {
                                targets.add(convBean);
                            }
                        }
                    }
                    // With no target, a toast is shown and no dialog opens.
                    if (targets.isEmpty()) {
                        ToastUtil.toast(context, R.string.chatui_relay_no_conv);
                        return;
                    }
                    // names[i] is the label of targets.get(i), so the index the dialog reports
                    // picks the right conversation. For example, conversations of types [1, 3, 2]
                    // give two targets, and which = 1 selects the third conversation.
                    CharSequence[] names = new CharSequence[targets.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = ConvUiHelper.getDisplayAgentName(context, targets.get(i));
                    }
                    new MyAlertDialog(context).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The dialog is dismissed first, and the message is then sent to the
                            // chosen conversation's id.
                            relay(context, targets.get(which).convId, msgType, content);
                        }
                    }).show();
                }

                @Override
                public void onError(IMException e) {
                    ToastUtil.toast(context, R.string.chatui_conv_fail_to_get_converation_list);
                }
            });
        }

        /**
         * Builds the message as sent by the current user id with MsgSendWrapper, and sends it to
         * convId.
         */
        private void relay(final Context context, long convId, int msgType, String content) {
            Msg msg = new MsgSendWrapper(ConvUiHelper.getMyUserId()).buildMsg(convId, msgType, content);
            IM.getInstance().sendMsg(convId, msg, new CallBackListener<Msg>() {
                @Override
                public void onResponse(Msg msg) {
                    // Only a returned message with status 2 shows the success toast; a null
                    // message or any other status shows the failure toast.
                    ToastUtil.toast(context, msg != null && msg.getStatus() == 2
                            ? R.string.chatui_relay_succeed : R.string.chatui_relay_failed);
                }

                @Override
                public void onError(IMException e) {
                    ToastUtil.toast(context, R.string.chatui_relay_failed);
                }
            });
        }

        /**
         * The three conversation list calls go unchanged to the part set with
         * setChatConvListDependency.
         */
        @Override
        public void onConvListChatAndGroupItemClick(@NonNull Context context, @NonNull ConvBean convBean, @NonNull View view) {
            mConvList.onConvListChatAndGroupItemClick(context, convBean, view);
        }

        @Override
        public boolean onConvListChatAndGroupItemLongClick(@NonNull Context context, @NonNull ConvBean convBean, @NonNull View view) {
            return mConvList.onConvListChatAndGroupItemLongClick(context, convBean, view);
        }

        @Override
        public View getNoDataView(@NonNull Context context, @NonNull ViewGroup container, boolean isSearchResult, int searchType) {
            return mConvList.getNoDataView(context, container, isSearchResult, searchType);
        }

        /**
         * Every config getter forwards the key and the default to the config part unchanged.
         */
        @Override
        public boolean getConfigBooleanValue(@NonNull String key, boolean defaultValue) {
            return mConfig.getConfigBooleanValue(key, defaultValue);
        }

        @Override
        public int getConfigIntValue(@NonNull String key, int defaultValue) {
            return mConfig.getConfigIntValue(key, defaultValue);
        }

        @Override
        public float getConfigFloatValue(@NonNull String key, float defaultValue) {
            return mConfig.getConfigFloatValue(key, defaultValue);
        }

        @Override
        public long getConfigLongValue(@NonNull String key, long defaultValue) {
            return mConfig.getConfigLongValue(key, defaultValue);
        }

        @Override
        public String getConfigStringValue(@NonNull String key, String defaultValue) {
            return mConfig.getConfigStringValue(key, defaultValue);
        }

        @Override
        public Set<String> getConfigStringSetValue(@NonNull String key, Set<String> defaultValue) {
            return mConfig.getConfigStringSetValue(key, defaultValue);
        }
    }
}
