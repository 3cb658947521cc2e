/*
 * Receives the clicks and long clicks on the official account rows of the conversation list and
 * opens a system account's screen. BusinessDependency in ChatUiBusinessDependencyBuilder forwards
 * each call unchanged to the implementation set with setConvListOfficialAccountDependency.
 */
package com.cydetec.sdk.chatui.dependency;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.cydetec.sdk.chatui.conv.convlist.ConvListAccountBean;
import com.cydetec.sdk.chatui.conv.convlist.ConvListFoldedAccountBean;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;

/**
 * Clicks on the official account rows (system, subscription, notify and folded) of the
 * conversation list. The long-click methods return whether the click was consumed.
 */
public interface IOfficialAccountDependency {
    void onOfficialAccountItemClicked(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean,
                                      @NonNull View clickedView);

    void onFoldedAccountItemClicked(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean,
                                    View clickedView);

    /**
     * Returning false reports that this long click was not consumed.
     */
    boolean onSystemAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean systemAccountBean,
                                         @NonNull View clickedView);

    boolean onSubscriptionAccountItemLongClick(@NonNull Context activityContext,
                                               @NonNull ConvListAccountBean subscriptionAccountBean,
                                               @NonNull View clickedView);

    boolean onNotityAccountItemLongClick(@NonNull Context activityContext, @NonNull ConvListAccountBean notifyAccountBean,
                                         @NonNull View clickedView);

    boolean onFoldedAccountItemLongClick(@NonNull Context activityContext, ConvListFoldedAccountBean foldedAccountBean,
                                         @NonNull View clickedView);

    /**
     * Takes the account's details rather than a list row bean.
     */
    void jumpToSystemAccountActivity(@NonNull Context activityContext, @NonNull AccountDetailInfo accountDetailInfo);
}
