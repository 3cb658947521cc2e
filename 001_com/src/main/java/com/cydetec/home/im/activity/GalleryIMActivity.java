/*
 * Shows a set of image URLs in a pager with an "n/total" counter and a loading spinner, and closes
 * when an image is tapped. startActivity puts the arguments into the intent. onCreate reads the
 * URLs back and finishes if there are none. It then builds the adapter, whose callbacks turn the
 * spinner on and off, and moves the pager to the starting page. Every page position is turned into
 * an image number by taking it modulo the URL count.
 */
package com.cydetec.home.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher;
import com.cydetec.home.im.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;

/**
 * 聊天图片浏览：左右滑动浏览一组图片，点击图片退出
 */
public class GalleryIMActivity extends ChatUiBaseActivity {
    private static final String EXTRA_URLS = "com.cydetec.home.im.gallery.urls";
    private static final String EXTRA_INDEX = "com.cydetec.home.im.gallery.index";
    private static final String EXTRA_GALLERY_TYPE = "com.cydetec.home.im.gallery.type";
    private static final String EXTRA_PUBLIC_SET_ID = "com.cydetec.home.im.gallery.public_set_id";
    private static final String EXTRA_IS_IN_SETS = "com.cydetec.home.im.gallery.is_in_sets";
    private static final String EXTRA_UC_ID = "com.cydetec.home.im.gallery.ucid";
    private static final String EXTRA_LOCAL_MSG_ID = "com.cydetec.home.im.gallery.local_msg_id";

    /**
     * Read once in onCreate; showIndex divides by its length, so it must be non-empty before any
     * showIndex call.
     */
    private String[] mUrls;
    private TextView mIndexView;
    private View mLoadingView;

    /**
     * urls and isInSets are parallel; index is the image shown first. galleryType, publicSetId,
     * ucId and localMsgId tell where the images come from (a chat's images, or an official
     * account's image set).
     */
    public static void startActivity(Context context, String[] urls, int index, String galleryType, String publicSetId,
                                     boolean[] isInSets, String ucId, long localMsgId) {
        Intent intent = new Intent(context, GalleryIMActivity.class);
        intent.putExtra(EXTRA_URLS, urls);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_GALLERY_TYPE, galleryType);
        intent.putExtra(EXTRA_PUBLIC_SET_ID, publicSetId);
        intent.putExtra(EXTRA_IS_IN_SETS, isInSets);
        intent.putExtra(EXTRA_UC_ID, ucId);
        intent.putExtra(EXTRA_LOCAL_MSG_ID, localMsgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_im);
        mUrls = getIntent().getStringArrayExtra(EXTRA_URLS);
        mIndexView = findView(R.id.tv_gallery_index);
        mLoadingView = findView(R.id.pb_gallery_loading);
        // Finishing here, before the pager is set up, keeps showIndex from taking a modulo by
        // zero.
        if (mUrls == null || mUrls.length == 0) {
            finish();
            return;
        }

        // A tap anywhere on a photo closes the gallery.
        ChatGalleryAdapter adapter = new ChatGalleryAdapter(this, mUrls, new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        }, null);
        // The spinner shows when a load starts and hides on success or failure; only a failure
        // also shows a toast.
        adapter.setCallback(new ChatGalleryAdapter.Callback() {
            @Override
            public void onPrepareLoad() {
                mLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBitmapFailed() {
                mLoadingView.setVisibility(View.GONE);
                ToastUtil.toast(GalleryIMActivity.this, R.string.im_gallery_load_failed);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                mLoadingView.setVisibility(View.GONE);
            }
        });
        ViewPager viewPager = findView(R.id.vp_gallery);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Defaults to the first image when the extra is missing.
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Several images loop: start far from both ends of the pager.
        int start = mUrls.length > 1 ? mUrls.length * 1000 + index : 0;
        // false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(start, false);
        showIndex(start);
    }

    /**
     * Maps a pager position to an image number that starts at 1; position 5007 with 5 images shows
     * "3/5".
     */
    private void showIndex(int position) {
        mIndexView.setText((position % mUrls.length + 1) + "/" + mUrls.length);
    }
}
