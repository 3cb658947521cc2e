package com.cydetec.sdk.chatui.conv.chat.emoticon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.bean.GifEmoticonManageBean;
import com.cydetec.sdk.chatui.util.CydetecImageLoader;

import java.util.List;

/**
 * The stickers of one page of the sticker panel.
 */
public class EmoticonAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GifEmoticonManageBean> mStickers;

    public EmoticonAdapter(@NonNull Context context, @NonNull List<GifEmoticonManageBean> stickers) {
        mContext = context;
        mStickers = stickers;
    }

    @Override
    public int getCount() {
        return mStickers.size();
    }

    @Override
    public GifEmoticonManageBean getItem(int position) {
        return mStickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chatui_item_chat_emoticon, parent, false);
        }
        GifEmoticonManageBean sticker = getItem(position);
        CydetecImageLoader.loadCenterInside(mContext, sticker.url, R.drawable.chatui_icon_gridview_picture_normal,
                R.drawable.chatui_icon_gridview_picture_normal, (ImageView) convertView.findViewById(R.id.chatui_emoticon_image));
        ((TextView) convertView.findViewById(R.id.chatui_emoticon_name)).setText(sticker.name);
        return convertView;
    }
}
