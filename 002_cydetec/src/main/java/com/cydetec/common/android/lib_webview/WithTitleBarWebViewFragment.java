package com.cydetec.common.android.lib_webview;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.util.ImageLoader;

import java.util.List;

/**
 * A web page under a title bar: back (through the page's history, then out), close (shown once
 * the page has history), the page's title, and the right buttons the page asks for.
 * <p>
 * Layout: BaseWebViewFragment's views plus title_bar holding the ImageViews btn_back and
 * btn_close, the TextView tv_title and the LinearLayout right_container.
 */
public abstract class WithTitleBarWebViewFragment extends BaseWebViewFragment {

    protected View mTitleBar;
    protected ImageView mBtnBack;
    protected ImageView mBtnClose;
    protected TextView mTvTitle;
    protected LinearLayout mRightContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.lib_bwv_with_titlebar_webview;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTitleBar = rootView.findViewById(R.id.title_bar);
        mBtnBack = (ImageView) rootView.findViewById(R.id.btn_back);
        mBtnClose = (ImageView) rootView.findViewById(R.id.btn_close);
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mRightContainer = (LinearLayout) rootView.findViewById(R.id.right_container);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finishActivity();
                }
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        mBtnClose.setVisibility(View.GONE);
    }

    @Override
    protected void onPageFinished(WebView view, String url, boolean success) {
        super.onPageFinished(view, url, success);
        mBtnClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onReceivedTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Replaces the right buttons: an icon through the image loader where the button has one and a
     * loader is set, otherwise its title in the title's colour; dividers between them.
     */
    @Override
    protected void onSetRightButtons(List<RightButtonBean> buttons) {
        mRightContainer.removeAllViews();
        ImageLoader imageLoader = getImageLoader();
        int size = getResources().getDimensionPixelSize(R.dimen.bwv_rightbutton_size);
        for (final RightButtonBean button : buttons) {
            if (mRightContainer.getChildCount() > 0) {
                ImageView divider = new ImageView(getContext());
                divider.setImageResource(R.drawable.vdivider_bwv_titlebar_rightbutton);
                mRightContainer.addView(divider, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View view;
            if (!TextUtils.isEmpty(button.mediaUrl) && imageLoader != null) {
                ImageView icon = new ImageView(getContext());
                icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageLoader.displayImage(getContext(), icon, button.mediaUrl);
                view = icon;
                mRightContainer.addView(icon, new LinearLayout.LayoutParams(size, size));
            } else {
                TextView text = new TextView(getContext());
                text.setText(button.title);
                text.setTextColor(mTvTitle.getCurrentTextColor());
                text.setPadding(size / 4, 0, size / 4, 0);
                view = text;
                mRightContainer.addView(text, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRightButton(button);
                }
            });
        }
    }

    /**
     * Opens the button's clickUrl in this page (a "javascript:" URL calls into the page).
     */
    protected void onClickRightButton(@NonNull RightButtonBean bean) {
        if (!TextUtils.isEmpty(bean.clickUrl)) {
            mWebView.loadUrl(bean.clickUrl);
        }
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
