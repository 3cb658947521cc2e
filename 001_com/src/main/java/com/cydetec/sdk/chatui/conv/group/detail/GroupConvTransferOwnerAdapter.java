/*
 * Renders each member row of the transfer list, keeping a view holder in the row's tag so that
 * recycled rows skip the view lookups. The reused flag tells loadAvatar whether the row view was
 * recycled.
 */
package com.cydetec.sdk.chatui.conv.group.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class GroupConvTransferOwnerAdapter extends BaseListAdapter<ShortUserInfo> {


    public GroupConvTransferOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        boolean reused = false;
        // A new row is inflated and tagged with its holder; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.chatui_item_group_conv_transfer_owner, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            reused = true;
        }

        ShortUserInfo userInfo = getItem(position);
        // The avatar, name and organisation are rebound on every call, so a recycled row shows the
        // current position's member.
        ConvUiHelper.loadAvatar(mContext, userInfo.avatar, holder.userAvatar, R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size, reused, mContext);
        ContactsUiHelper.setupUserName(userInfo, holder.userName);
        ContactsUiHelper.setupOrgName(userInfo, holder.orgName);

        return convertView;
    }

    /**
     * Caches the avatar, name and organisation views of one row layout.
     */
    private static class ItemHolder {
        public ImageView userAvatar;
        public TextView userName;
        public TextView orgName;

        public ItemHolder(View rootView) {
            userAvatar = ViewHelper.findView(rootView, R.id.iv_avatar);
            userName = ViewHelper.findView(rootView, R.id.tv_user_name);
            orgName = ViewHelper.findView(rootView, R.id.tv_org_name);
        }
    }
}
