/*
 * Turns an organisation's users into list rows, one OrgUserListItem per user in the same order,
 * all sharing the given callback. An empty list gives an empty list, which OrgListAdapter.setItems
 * shows as the empty row.
 */
package com.cydetec.sdk.chatui.contacts.org;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cydetec.sdk.chatui.contacts.org.listitem.IOrgListItem;
import com.cydetec.sdk.chatui.contacts.org.listitem.OrgUserListItem;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

import java.util.ArrayList;
import java.util.List;

public class OrgListHelper {
    /**
     * One row per user; null gives null.
     */
    @Nullable
    public static List<IOrgListItem> convertOrgList(@Nullable List<ShortUserInfo> users,
                                                    @NonNull ContactsOperationCallback callback) {
        if (users == null) {
            return null;
        }
        List<IOrgListItem> items = new ArrayList<>(users.size());
        for (ShortUserInfo user : users) {
            items.add(new OrgUserListItem(user, callback));
        }
        return items;
    }
}
