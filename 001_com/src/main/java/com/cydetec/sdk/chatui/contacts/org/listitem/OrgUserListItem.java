/*
 * One organization-member row in the list. The static onCreateViewHolder inflates the row.
 * onBindViewHolder fills in the name, org name and avatar, links a row click to the user detail,
 * and routes both buttons to this item's onClick. That onClick picks a phone call or a chat
 * through the callback, based on view id. View type 1 ties this item to that holder.
 */
package com.cydetec.sdk.chatui.contacts.org.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class OrgUserListItem implements IOrgListItem, View.OnClickListener {

    /**
     * The user and callback are both non-null and fixed for the life of the item.
     */
    @NonNull
    private final ShortUserInfo mUserInfo;
    @NonNull
    private final ContactsOperationCallback mCallback;


    public OrgUserListItem(@NonNull ShortUserInfo userInfo, @NonNull ContactsOperationCallback callback) {
        mUserInfo = userInfo;
        mCallback = callback;
    }

    /**
     * Static so the adapter can create holders before it has any item; the layout must contain the
     * five ids the holder looks up.
     */
    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatui_item_org_user, parent, false);
        return new OrgUserItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object imageLoadTag) {
        // The cast holds only when the adapter created this holder for view type 1 through
        // onCreateViewHolder.
        OrgUserItemViewHolder holder = (OrgUserItemViewHolder) viewHolder;

        // 设置用户名
        ContactsUiHelper.setupUserName(mUserInfo, holder.userNameTextView);
        // 中间显示组织架构名
        ContactsUiHelper.setupOrgName(mUserInfo, holder.orgNameTextView);

        // 显示直拨电话按钮
        holder.callPhoneButton.setOnClickListener(this);
        // Visibility and listeners are set on every bind because holders are reused after showing
        // other items.
        holder.callPhoneButton.setVisibility(View.VISIBLE);
        holder.goToChatButton.setOnClickListener(this);

        // A new listener on each bind captures this item's user and replaces the previous item's
        // listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.goToUserDetail(mUserInfo);
            }
        });

        Context context = holder.itemView.getContext();
        // Width and height both use the same dimension, giving a square avatar; the tag groups
        // loads as the fragment chose.
        ConvUiHelper.loadAvatar(context, mUserInfo.avatar, holder.avatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size, false, imageLoadTag);
    }

    @Override
    public int getItemViewType() {
        // Must differ from the view types of other IOrgListItem kinds so the adapter picks this
        // row's holder.
        return 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These ids match the two buttons the holder finds, so one listener handles both.
        if (id == R.id.chatui_ib_contacts_call_phone) {
            mCallback.makePhoneCall(mUserInfo);
        } else if (id == R.id.chatui_ib_contacts_send_msg) {
            mCallback.goToUserChat(mUserInfo);
        }
    }


    /**
     * Caches the row's views so that binding does no view lookups.
     */
    private static class OrgUserItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarImageView;
        final TextView userNameTextView;
        final TextView orgNameTextView;
        final ImageButton callPhoneButton;
        final ImageButton goToChatButton;


        public OrgUserItemViewHolder(View itemView) {
            super(itemView);
            avatarImageView = ViewHelper.findView(itemView, R.id.chatui_iv_contacts_avatar);
            userNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_user_name);
            orgNameTextView = ViewHelper.findView(itemView, R.id.chatui_tv_contacts_org_name);
            callPhoneButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_call_phone);
            goToChatButton = ViewHelper.findView(itemView, R.id.chatui_ib_contacts_send_msg);

        }
    }
}
