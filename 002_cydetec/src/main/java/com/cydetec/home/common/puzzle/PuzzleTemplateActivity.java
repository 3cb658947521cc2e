/*
 * Builds a shareable picture of one photo and the agent's card. onCreate adds an ImageView for the
 * photo named in the intent, loading it as a file when the type extra is "file" and as a URL
 * otherwise, and at the same time requests the store detail. The photo's success callback sets
 * mPhotoLoaded, and the store response fills and reveals the card. The right title button runs
 * savePuzzle, which needs mPhotoLoaded before handing mRoot to
 * PuzzlePlayingActivity.shareSnapshot. onDestroy cancels the store request through the kept call.
 */
package com.cydetec.home.common.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.common.puzzle.model.UserStoreVo;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import retrofit2.Response;

/**
 * Puts one photo (a local file or a URL) above the agent's store card (avatar, name, store, QR
 * code) from PuzzleApi and saves the whole as one image, which PuzzleShareActivity then shares.
 * Reached by route with "data" (the photo) and "type" ("file" or "url"), or after a photo is taken.
 */
@Route("lianjiahome://platform/puzzleTemplate")
public class PuzzleTemplateActivity extends BaseActivity {

    /**
     * Intent keys for the photo and for how to read it; startActivityWithFile writes them and
     * onCreate reads them.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    /**
     * Only this type loads the photo from disk; any other value, or none at all, loads data as a
     * URL string.
     */
    private static final String TYPE_FILE = "file";

    /**
     * The bound views are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.sv_container)
    ScrollView mScrollView;
    @BindView(R.id.ll_container)
    ViewGroup mLayoutContainer;
    @BindView(R.id.iv_user_img)
    ImageView mIvUserImg;
    @BindView(R.id.iv_cydetec_logo)
    ImageView mIvLogo;
    @BindView(R.id.ll_root)
    LinearLayout mRoot;
    @BindView(R.id.agent_info_container)
    FrameLayout mAgentInfoLayout;

    /**
     * Set only by the photo's load success; after a failed load it stays false, so saving stays
     * refused.
     */
    private boolean mPhotoLoaded;
    /**
     * Kept so that onDestroy can cancel the store request.
     */
    private HttpCall<Result<UserStoreVo>> mCall;

    public static void startActivityWithFile(Activity context, String path) {
        Intent intent = new Intent(context, PuzzleTemplateActivity.class);
        intent.putExtra(KEY_DATA, path);
        intent.putExtra(KEY_TYPE, TYPE_FILE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_template);
        // Binding must come after setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra(KEY_DATA);
        ImageView photo = new ImageView(this);
        photo.setAdjustViewBounds(true);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added with no index, so the photo follows whatever the container already holds.
        mLayoutContainer.addView(photo, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RequestCreator request = TYPE_FILE.equals(getIntent().getStringExtra(KEY_TYPE))
                ? ImageUtil.getInstance(this).load(new File(data)) : ImageUtil.getInstance(this).load(data);
        request.into(photo, new Callback() {
            @Override
            public void onSuccess() {
                mPhotoLoaded = true;
            }

            @Override
            public void onError() {
                ToastUtil.toast(R.string.puzzle_show_error);
            }
        });

        // The card shows once the agent's store detail has come.
        mAgentInfoLayout.setVisibility(View.GONE);
        mCall = ServiceGenerator.createService(PuzzleApi.class).getStoreDetail();
        mCall.enqueue(new SimpleCallbackAdapter<Result<UserStoreVo>>(this) {
            @Override
            public void onResponse(Result<UserStoreVo> entity, Response<?> response, Throwable t) {
                super.onResponse(entity, response, t);
                // dataCorrect is the adapter's flag, read after super.onResponse has run; when it
                // is false or data is null, the card is not filled.
                if (dataCorrect && entity.data != null) {
                    fillAgentCard(entity.data);
                }
            }
        });

        mTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                savePuzzle();
            }
        });
    }

    /**
     * Fills the card from the store detail. The avatar and QR code load only when their URLs are
     * non-empty, and the card is shown last.
     */
    private void fillAgentCard(UserStoreVo store) {
        ((TextView) findViewById(R.id.tv_agent_name)).setText(store.name);
        ((TextView) findViewById(R.id.tv_agent_org)).setText(store.orgName);
        if (!TextUtils.isEmpty(store.avatar)) {
            ImageUtil.getInstance(this).load(store.avatar).into(mIvUserImg);
        }
        if (!TextUtils.isEmpty(store.qrCodeUrl)) {
            ImageUtil.getInstance(this).load(store.qrCodeUrl).into((ImageView) findViewById(R.id.iv_qrcode));
        }
        // The card becomes visible only here, so if the store request fails the card stays GONE
        // and is left out of the saved image.
        mAgentInfoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the photo and the card into one JPEG in the app's picture folder and opens the share
     * screen with it; refused while the photo has not loaded.
     */
    private void savePuzzle() {
        if (!mPhotoLoaded) {
            ToastUtil.toast(R.string.puzzle_show_error);
            return;
        }
        // The whole root is captured, photo and card together, through the snapshot code shared
        // with PuzzlePlayingActivity.
        PuzzlePlayingActivity.shareSnapshot(this, mRoot);
    }

    @Override
    protected void onDestroy() {
        // Cancelling ends the store request along with the screen.
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }
}
