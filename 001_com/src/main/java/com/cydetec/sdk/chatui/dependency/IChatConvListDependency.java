/*
 * Callbacks the host app supplies for the conversation list: what happens when a single or group
 * chat item is tapped or long-pressed, and which view to show when a list or search result is
 * empty.
 */
package com.cydetec.sdk.chatui.dependency;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.sdk.im.bean.ConvBean;

public interface IChatConvListDependency {

    void onConvListChatAndGroupItemClick(@NonNull Context context,
                                         @NonNull ConvBean convBean,
                                         @NonNull View view);

    /**
     * 在会话列表(群聊，单聊)中，长按item
     */
    boolean onConvListChatAndGroupItemLongClick(@NonNull Context context,
                                                @NonNull ConvBean convBean,
                                                @NonNull View view);

    /**
     * isSearchResult and searchType let the host return a different empty view for search results
     * than for the plain list.
     */
    View getNoDataView(@NonNull Context context,
                       @NonNull ViewGroup container,
                       boolean isSearchResult,
                       int searchType);
}
