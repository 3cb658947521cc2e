/*
 * Shares one image, whose path arrives under the intent key "data", through WeiXinShareUtil. The
 * two share buttons pass the same path and differ only in the boolean argument. A click does
 * nothing when the path is empty. The title bar's right action navigates to the app's home route
 * through Router instead of just finishing.
 */
package com.cydetec.home.common.puzzle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.share.WeiXinShareUtil;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * @Describe 拼图分享
 */

public class PuzzleShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Convenience overload that passes true as the third argument.
     */
    public static void startActivity(Context context, String data) {
        startActivity(context, data, true);
    }

    /**
     * Puts only the path into the intent, under the key onCreate reads.
     */
    public static void startActivity(Context context, String data, boolean form) {
        Intent intent = new Intent(context, PuzzleShareActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BindView(R.id.wechat)
    TextView mShareWechat;

    @BindView(R.id.wechat_circle)
    TextView mShareCircle;

    @BindView(R.id.title_bar)
    LinkTitleBar mLinkTitleBar;

    private String mImagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_share);

        mImagePath = getIntent().getStringExtra("data");
        // bind must follow setContentView so the bound views exist, and the listeners below must
        // follow bind because the fields are null before it.
        ButterKnife.bind(this);

        mShareWechat.setOnClickListener(this);
        mShareCircle.setOnClickListener(this);

        mLinkTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // Leaves by routing to the home URI instead of calling finish.
                Router.create("lianjiahome://home").navigate(PuzzleShareActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // A null or empty path makes both share buttons do nothing.
        if (TextUtils.isEmpty(mImagePath)) {
            return;
        }

        String imgName = mImagePath;

        // Clicks from ids other than the two share buttons are ignored.
        switch (v.getId()) {
            case R.id.wechat:
                WeiXinShareUtil.shareImgToWechat(this, imgName, false);
                break;
            case R.id.wechat_circle:
                WeiXinShareUtil.shareImgToWechat(this, imgName, true);
                break;
            default:
                break;
        }
    }
}
