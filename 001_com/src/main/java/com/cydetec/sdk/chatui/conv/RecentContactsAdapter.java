/*
 * Adapter for the recent-contacts list. Each row shows a conversation's display name, taken from
 * ConvUiHelper.getDisplayAgentName, and its circular avatar. Views are recycled through a
 * ViewHolder kept as the row's tag, and every avatar load carries the tag passed to the
 * constructor.
 */
package com.cydetec.sdk.chatui.conv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.adapter.BaseListAdapter;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.im.bean.ConvBean;

public class RecentContactsAdapter extends BaseListAdapter<ConvBean> {
    /**
     * Tag passed with every avatar load from this adapter; the fragment supplies its class name.
     */
    private final Object mImageLoadTag;

    public RecentContactsAdapter(Context context, @NonNull Object imageLoadTag) {
        super(context);
        mImageLoadTag = imageLoadTag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean reusedViewHolder;
        ViewHolder viewHolder;

        // A new row inflates the layout and tags it with a holder; a recycled row reuses that
        // holder. reusedViewHolder stops loadAvatar from resetting an image already shown to the
        // placeholder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.chatui_recent_contacts_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            reusedViewHolder = false;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            reusedViewHolder = true;
        }

        ConvBean item = getItem(position);
        // Falls back to the unknown-user string when no name is found, so every row gets some
        // text.
        String displayName = ConvUiHelper.getDisplayAgentName(mContext, item);
        viewHolder.mUserNameTextView.setText(displayName);

        ConvUiHelper.loadAvatar(mContext, item.avatarUrl, viewHolder.mAvatarImageView,
                R.dimen.chatui_conv_avatar_size, R.dimen.chatui_conv_avatar_size, reusedViewHolder, mImageLoadTag);
        return convertView;
    }

    // ============================================ Adapter ViewHolder set ============================================ //

    private static class ViewHolder {
        ImageView mAvatarImageView;
        TextView mUserNameTextView;

        ViewHolder(View rootView) {
            mAvatarImageView = ViewHelper.findView(rootView, R.id.iv_avatar_image);
            mUserNameTextView = ViewHelper.findView(rootView, R.id.tv_agent_name);
        }
    }
}
