package com.cydetec.sdk.chatui.dependency;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cydetec.sdk.chatui.conv.bean.ChatImageBrowseBean;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.db.table.Msg;

import java.util.List;

/**
 * What happens when the user acts on a message of the chat list.
 */
public interface IChatMsgOperationDependency {
    void onMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg,
                    @NonNull View clickedView);

    void onMsgLongClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg,
                        @NonNull View clickedView);

    /**
     * imageList holds every image of the chat in list order; initialIndex is the clicked one.
     */
    void onImageMsgClick(@NonNull Context activityContext, @NonNull ConvBean convBean, @NonNull Msg msg,
                         @NonNull View clickedView, @NonNull List<ChatImageBrowseBean> imageList, int initialIndex);

    /**
     * Called after a text message is set on its view, to turn parts of it into links.
     */
    void onAddLinkToTextMsg(@NonNull TextView textView, boolean isMe);

    void onUrlClick(@NonNull Context context, String url);

    /**
     * url is a tel: uri.
     */
    void onTelLinkClick(@NonNull Context context, String url);
}
