/*
 * Represents one user row in an expandable contacts list. It inflates or recycles the child-item
 * layout and binds the user's name, organisation and avatar. Taps go back to the supplied
 * ContactsOperationCallback: a tap on the row opens the user's detail, the send-message button
 * opens a chat, and the call button places a phone call. The item itself listens to both buttons
 * and tells them apart by view id. For a client or owner, the organisation text and the call
 * button are hidden.
 */
package com.cydetec.sdk.chatui.contacts.ui.childlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.java.Objects;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.chatui.contacts.ui.ContactsUiHelper;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class ContactUserChildItem implements IContactListChildItem, View.OnClickListener {
    @NonNull
    private final ShortUserInfo mUserInfo;
    @NonNull
    private final ContactsOperationCallback mCallback;
    /**
     * When true, getView hides the organisation name and the call button and does not attach the
     * call listener.
     */
    private final boolean mIsClientOrOwner;

    public ContactUserChildItem(@NonNull ShortUserInfo userInfo, @NonNull ContactsOperationCallback callback,
                                boolean isClientOrOwner) {
        Objects.requireNonNull(userInfo);
        this.mUserInfo = userInfo;
        this.mCallback = callback;
        this.mIsClientOrOwner = isClientOrOwner;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, int groupPosition,
                        int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        boolean reusedViewHolder;
        // A new row inflates the layout and caches its views in a holder stored as the tag. A
        // recycled row reads that holder back, and reusedViewHolder tells loadAvatar not to reset
        // the image to the placeholder first.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chatui_contacts_list_tag_child_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            reusedViewHolder = false;
        } else {
            holder = (ViewHolder) convertView.getTag();
            reusedViewHolder = true;
        }

        ContactsUiHelper.setupUserName(mUserInfo, holder.userNameTextView);
        // 客户或业主不显示组织名和拨打电话按钮
        if (mIsClientOrOwner) {
            holder.orgNameTextView.setVisibility(View.GONE);
            holder.callPhoneButton.setVisibility(View.GONE);
        } else {
            ContactsUiHelper.setupOrgName(mUserInfo, holder.orgNameTextView);
            holder.callPhoneButton.setOnClickListener(this);
            holder.callPhoneButton.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind because a recycled row's buttons may still point at
        // the item that used the row before.
        holder.goToChatButton.setOnClickListener(this);
        Context context = convertView.getContext();
        ConvUiHelper.loadAvatar(context, mUserInfo.avatar, holder.avatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size,
                reusedViewHolder, context);

        return convertView;
    }

    @Override
    public int getItemType() {
        // Type 1 marks user rows; GroupChildItem returns 2.
        return 1;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        mCallback.goToUserDetail(mUserInfo);
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public String toString() {
        final String format = "User: name=%s, ucid=%s, org=%s";
        return StringUtil.format(format, mUserInfo.name, mUserInfo.ucid, mUserInfo.org);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons share this listener, so the view id picks the action; a click from any
        // other view does nothing.
        if (id == R.id.chatui_ib_contacts_call_phone) {
            mCallback.makePhoneCall(mUserInfo);
        } else if (id == R.id.chatui_ib_contacts_send_msg) {
            mCallback.goToUserChat(mUserInfo);
        }
    }

    private static class ViewHolder {
        final ImageView avatarImageView;
        final TextView userNameTextView;
        final TextView orgNameTextView;

        final ImageButton callPhoneButton;
        final ImageButton goToChatButton;

        private ViewHolder(View rootView) {
            avatarImageView = ViewHelper.findView(rootView, R.id.chatui_iv_contacts_avatar);
            userNameTextView = ViewHelper.findView(rootView, R.id.chatui_tv_contacts_user_name);
            orgNameTextView = ViewHelper.findView(rootView, R.id.chatui_tv_contacts_org_name);

            callPhoneButton = ViewHelper.findView(rootView, R.id.chatui_ib_contacts_call_phone);
            goToChatButton = ViewHelper.findView(rootView, R.id.chatui_ib_contacts_send_msg);
        }
    }
}
