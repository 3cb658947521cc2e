/*
 * Represents one group-chat row in the expandable contacts list. It uses the same layout as user
 * rows but shows only the avatar, the conversation name and the send-message button. A tap on the
 * row and a tap on that button both open the group chat through the ContactsOperationCallback. The
 * organisation text and the call button are hidden when the row's holder is first built.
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
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.contacts.ui.ContactsOperationCallback;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.im.bean.ConvBean;

public class GroupChildItem implements IContactListChildItem, View.OnClickListener {
    @NonNull
    private final ConvBean mConvBean;
    @NonNull
    private ContactsOperationCallback mCallback;

    public GroupChildItem(@NonNull ConvBean convBean, @NonNull ContactsOperationCallback callback) {
        this.mConvBean = convBean;
        this.mCallback = callback;
    }

    @Override
    public View getView(@NonNull LayoutInflater inflater, int groupPosition,
                        int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        boolean reusedViewHolder;
        // A new row inflates the layout and stores a ViewHolder as the tag. A recycled row takes
        // the holder back and sets reusedViewHolder, so loadAvatar keeps the current image until
        // the new one loads.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chatui_contacts_list_tag_child_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            reusedViewHolder = false;
        } else {
            holder = (ViewHolder) convertView.getTag();
            reusedViewHolder = true;
        }

        Context context = convertView.getContext();
        ConvUiHelper.loadAvatar(context, mConvBean.avatarUrl, holder.avatarImageView,
                R.dimen.chatui_contacts_list_avatar_size, R.dimen.chatui_contacts_list_avatar_size,
                reusedViewHolder, context);

        holder.userNameTextView.setText(mConvBean.name);

        // Set again on each bind so that a recycled row's button calls this item rather than the
        // item that was bound to it before.
        holder.goToChatButton.setOnClickListener(this);

        return convertView;
    }

    @Override
    public int getItemType() {
        // Type 2 marks group rows; user rows return 1.
        return 2;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        mCallback.goToGroupChat(mConvBean);
        return true;
    }

    @Override
    public String toString() {
        return "GroupChildItem{" + "mConvBean=" + mConvBean + '}';
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the send-message button uses this listener; any other id does nothing.
        if (id == R.id.chatui_ib_contacts_send_msg) {
            mCallback.goToGroupChat(mConvBean);
        }
    }

    private static class ViewHolder {
        final ImageView avatarImageView;
        final TextView userNameTextView;
        final ImageButton goToChatButton;

        private ViewHolder(View rootView) {
            avatarImageView = ViewHelper.findView(rootView, R.id.chatui_iv_contacts_avatar);
            userNameTextView = ViewHelper.findView(rootView, R.id.chatui_tv_contacts_user_name);
            goToChatButton = ViewHelper.findView(rootView, R.id.chatui_ib_contacts_send_msg);
            // These two views are hidden once, here, when the holder is created, and not again on
            // each bind in getView.
            ViewHelper.findView(rootView, R.id.chatui_tv_contacts_org_name).setVisibility(View.GONE);
            ViewHelper.findView(rootView, R.id.chatui_ib_contacts_call_phone).setVisibility(View.GONE);
        }
    }

}
