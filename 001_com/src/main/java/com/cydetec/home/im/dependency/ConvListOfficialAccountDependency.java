/*
 * Reacts to official-account rows in the conversation list. A tap on a single account reads its
 * account id, conversation id, name and schema, routes survey accounts to a web campaign page, and
 * clears that conversation's unread count. Long presses on system, subscription, notify and folded
 * rows each hand showDeleteDialog a listener that deletes the matching conversations, and report
 * the press as consumed.
 */
package com.cydetec.home.im.dependency;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.router2.Router;
import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConvListFoldedAccountBean;
import com.cydetec.sdk.chatui.dependency.IOfficialAccountDependency;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;

public class ConvListOfficialAccountDependency implements IOfficialAccountDependency {

    @Override
    public void onOfficialAccountItemClicked(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean, @NonNull View clickedView) {
        // Rows missing the bean, its conversation or its account are skipped, so no navigation or
        // unread reset happens.
        if (systemAccountBean == null || systemAccountBean.mConvBean == null || systemAccountBean.mAccountBean == null) return ;
        String userId = systemAccountBean.mAccountBean.accountId;
        long convId = systemAccountBean.mConvBean.convId;
        String jumpTitle = systemAccountBean.mConvBean.name;
        String schema = systemAccountBean.mAccountBean.schema;
        goToSystemAccountActivity(activityContext, userId,convId,jumpTitle, schema);
        // The unread count is cleared for every complete row, whether or not
        // goToSystemAccountActivity navigated anywhere.
        ChatUiSdk.clearConvMsgUnreadCount(convId, null);
    }

    @Override
    public void onFoldedAccountItemClicked(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean, View clickedView) {

    }

    /**
     * Only the LINK_SURVEY account id navigates, passing the account schema as the url and the
     * conversation name as the title; every other id does nothing.
     */
    private void goToSystemAccountActivity(@NonNull Context activityContext, String userId, long convId, String jumpTitle, String schema) {
        switch (userId) {
            case "LINK_SURVEY":
                Router.create("lianjiahome://web/compaign").with("url", schema).with("title", jumpTitle).navigate(activityContext);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onSystemAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean, @NonNull View clickedView) {
        // The listener dismisses the dialog, then deletes this row's conversation by convId with a
        // null callback; the method returns true to consume the press.
        showDeleteDialog(activityContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ChatUiSdk.deleteConv(systemAccountBean.mConvBean.convId,null);
            }
        });
        return true;
    }

    @Override
    public boolean onSubscriptionAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean subscriptionAccountBean, @NonNull View clickedView) {
        // Same delete flow as onSystemAccountItemLongClick, applied to a subscription row.
        showDeleteDialog(activityContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ChatUiSdk.deleteConv(subscriptionAccountBean.mConvBean.convId,null);
            }
        });
        return true;
    }

    @Override
    public boolean onNotityAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean notifyAccountBean, @NonNull View clickedView) {
        // Same delete flow as onSystemAccountItemLongClick, applied to a notify row.
        showDeleteDialog(activityContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ChatUiSdk.deleteConv(notifyAccountBean.mConvBean.convId,null);
            }
        });
        return true;
    }

    @Override
    public boolean onFoldedAccountItemLongClick(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean, @NonNull View clickedView) {
        // On confirm, deletes every folded account's conversation one by one; an empty
        // mAccountList deletes nothing.
        showDeleteDialog(activityContext, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if(CollectionUtil.isNotEmpty(foldedAccountBean.mAccountList)){
                    for(ConvListAccountBean convListAccountBean: foldedAccountBean.mAccountList){
                        ChatUiSdk.deleteConv(convListAccountBean.mConvBean.convId,null);
                    }
                }
            }
        });
        return true;
    }

    @Override
    public void jumpToSystemAccountActivity(@NonNull Context activityContext, @NonNull AccountDetailInfo accountDetailInfo) {
    }

    public void showDeleteDialog(@NonNull Context activityContext, @NonNull DialogInterface.OnClickListener onClickListener){
    }
}
