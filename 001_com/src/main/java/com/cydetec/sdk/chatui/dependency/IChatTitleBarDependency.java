package com.cydetec.sdk.chatui.dependency;

import android.support.annotation.Nullable;
import android.view.View;

import com.cydetec.sdk.im.bean.ConvBean;

/**
 * The title bar of the chat screen belongs to the activity that hosts the chat.
 */
public interface IChatTitleBarDependency {

    /**
     * Implemented by the activity that shows the chat.
     */
    interface IChatActivityInfo {
        /**
         * Null until a conversation has been entered.
         */
        @Nullable
        ConvBean getConvBean();

        void onConvDetailBtnClicked(View v);
    }
}
