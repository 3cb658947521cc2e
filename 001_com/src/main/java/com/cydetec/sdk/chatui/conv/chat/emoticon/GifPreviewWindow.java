package com.cydetec.sdk.chatui.conv.chat.emoticon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.conv.bean.GifEmoticonManageBean;
import com.cydetec.sdk.chatui.util.CydetecImageLoader;

/**
 * The enlarged sticker shown above the sticker under the finger while it is long pressed.
 */
public class GifPreviewWindow {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final ImageView mImageView;
    private final TextView mNameView;

    public GifPreviewWindow(@NonNull Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.chatui_view_emoticon_preview, null);
        mImageView = (ImageView) contentView.findViewById(R.id.chatui_emoticon_preview_image);
        mNameView = (TextView) contentView.findViewById(R.id.chatui_emoticon_preview_name);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(false);
    }

    /**
     * Shows the sticker above anchorView, or moves the window there when it is showing.
     */
    public void showOrUpdate(@NonNull View anchorView, @NonNull GifEmoticonManageBean sticker) {
        CydetecImageLoader.loadCenterInside(mContext, sticker.url, R.drawable.chatui_icon_gridview_picture_normal,
                R.drawable.chatui_icon_gridview_picture_normal, mImageView);
        mNameView.setText(sticker.name);
        View contentView = mPopupWindow.getContentView();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int x = location[0] + (anchorView.getWidth() - contentView.getMeasuredWidth()) / 2;
        int y = location[1] - contentView.getMeasuredHeight();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.update(x, y, -1, -1);
        } else {
            mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
