/*
 * Turns a raw conversation list into sorted display items by handing it to the shared resolver
 * singleton; a null list returns null and leaves the resolver untouched.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.support.annotation.Nullable;

import com.cydetec.sdk.chatui.conv.convlist.listitem.IConvListItem;
import com.cydetec.sdk.im.bean.ConvBean;

import java.util.List;

public class ConversationListHelper {
    @Nullable
    public static List<IConvListItem> getSortedConvList(@Nullable List<ConvBean> convBeanList) {
        if (convBeanList == null) {
            return null;
        }

        // The resolver is a single shared instance, so resolving here also replaces what every
        // other caller of getSortedConvList and getFoldedItemList sees.
        final OfficialAccountConfigResolver officialAccountConfigResolver = OfficialAccountConfigResolver.getInstance();
        officialAccountConfigResolver.resolve(convBeanList);
        return officialAccountConfigResolver.getSortedConvList();
    }
}
