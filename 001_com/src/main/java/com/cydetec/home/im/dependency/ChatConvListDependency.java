/*
 * Supplies the chat UI's conversation-list hooks: tapping a chat or group row opens its detail
 * screen by convId, long presses are swallowed, and an empty list shows a no-data layout.
 */
package com.cydetec.home.im.dependency;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.im.R;
import com.cydetec.home.im.activity.ChatDetailActivity;
import com.cydetec.sdk.chatui.dependency.IChatConvListDependency;
import com.cydetec.sdk.im.bean.ConvBean;

public class ChatConvListDependency implements IChatConvListDependency {
    @Override
    public void onConvListChatAndGroupItemClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull View view) {
        ChatDetailActivity.intent(activityContext).convId(convBean.convId).start();
    }

    @Override
    public boolean onConvListChatAndGroupItemLongClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull View view) {
        // Always returns true, reporting the long press as consumed without doing anything.
        return true;
    }

    @Override
    public View getNoDataView(@NonNull Context activityContext, @NonNull ViewGroup parent, boolean attachToRoot, int source) {
        // The view is inflated against parent only for its layout params and is not attached;
        // attachToRoot and source are not used, so the caller adds it.
        return LayoutInflater.from(activityContext).inflate(R.layout.progresslayout_no_data,parent,false);
    }
}
