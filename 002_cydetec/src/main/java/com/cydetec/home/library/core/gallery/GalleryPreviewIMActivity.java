/*
 * Shows a full-screen, paged preview of images passed in the intent extras through an
 * ImageBrowser. initIntentData builds the page sources: file URIs for LOCAL_TYPE, URLs for
 * SERVER_TYPE, and none for any other type. It also counts every item as selected at the start.
 * Paging updates pageIndex and the select icon. The select button toggles the current item's flag
 * and its place in the selected list, which drive the send count and whether send is enabled.
 * Back, photo tap and send all finish with the full item list, told apart by result code PHOTO or
 * SEND.
 */
package com.cydetec.home.library.core.gallery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.view.image.ImageBrowser;
import com.cydetec.home.library.core.view.photoview.PhotoViewAttacher;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class GalleryPreviewIMActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, View.OnClickListener {
    /**
     * Result codes given to setResult; PHOTO (0) is also the default starting page.
     */
    public static final int PHOTO = 0;
    public static final int SEND = 1;
    /**
     * Recognised values of the IMAGE_TYPE extra.
     */
    private static final String SERVER_TYPE = "SERVER_TYPE";
    private static final String LOCAL_TYPE = "LOCAL_TYPE";
    private static final String IMAGE_TYPE = "IMAGE_TYPE";

    private ImageBrowser imageBrowser;
    private int pageIndex;
    private TextView tvIndex;
    private TextView tvNumber;
    private ArrayList<ImageItem> imageList;
    /**
     * Starts as a copy of every item, whatever each item's selected flag says.
     */
    private List<ImageItem> selectedImageList;
    private List<String> imagePaths;
    private TextView btnSend;
    private ImageView btn_select;
    private boolean isSingle;
    private String imageType;
    private TextView tvSendCount;

    /**
     * The bundle (the intent's extras) must be non-null. The image type is read from the intent;
     * the index, list and single flag from this bundle.
     */
    protected void initIntentData(Bundle savedInstanceState) {
        imageType = getIntent().getStringExtra(IMAGE_TYPE);
        pageIndex = savedInstanceState.getInt("pageIndex", PHOTO);
        imageList = (ArrayList<ImageItem>) savedInstanceState.getSerializable("data");
        isSingle = savedInstanceState.getBoolean("type");
        // The size only sets the starting capacity; the list stays empty unless the type matches
        // one of the two branches below.
        imagePaths = new ArrayList<>(imageList != null ? imageList.size() : 0);
        selectedImageList = new ArrayList<>();
        if (imageList != null && imageList.size() > 0) {
            selectedImageList.addAll(imageList);
            if (LOCAL_TYPE.equals(imageType)) {
                for (ImageItem photoEntity : imageList) {
                    // The prefix turns each local path into a file URI string for the pager
                    // adapter.
                    imagePaths.add("file:///" + photoEntity.getImagePath());
                }
            } else if (SERVER_TYPE.equals(imageType)) {
                for (ImageItem photoEntity : imageList) {
                    imagePaths.add(photoEntity.getImageUrl());
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page, list and single flag are read from the intent extras every time, including after
        // recreation, so the starting page is always the one passed in.
        initIntentData(getIntent().getExtras());
        setContentView(R.layout.activity_gallery_im_preview);
        findViews();

        imageBrowser.setPointsVisible(false);
        // After initIntentData this list is never null, so this block always runs. For an unknown
        // image type the pager gets 0 pages.
        if (imagePaths != null) {
            imageBrowser.setOnPageChangeListener(this);
            // Cycling and GalleryAdapter's third argument are both on for anything except server
            // images.
            imageBrowser.setIsCycle(!SERVER_TYPE.equals(imageType));
            imageBrowser.setPagerAdapter(new GalleryAdapter(this, imagePaths, !SERVER_TYPE.equals(imageType), this), imagePaths.size());
            imageBrowser.setPagerIndex(pageIndex);
            tvNumber.setText("/" + imagePaths.size());
            // The index shown is 1-based: pageIndex 2 displays "3" before "/N".
            tvIndex.setText((pageIndex + 1) + "");
            tvSendCount.setVisibility(View.VISIBLE);
            // Since every item starts selected, the count first equals the list size. For example,
            // 4 images show "4".
            tvSendCount.setText(selectedImageList.size() + "");
            btnSend.setEnabled(true);
        }

        initAvatorView();
    }

    private void findViews() {
        tvIndex = (TextView) findViewById(R.id.tv_index);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        LinearLayout llSend = (LinearLayout) findViewById(R.id.ll_send);
        btnSend = (TextView) findViewById(R.id.btn_send);
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btn_select = (ImageView) findViewById(R.id.btn_select);
        tvSendCount = (TextView) findViewById(R.id.tv_send_count);
        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);

        btnBack.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        llSend.setOnClickListener(this);
    }

    private void initAvatorView() {
        // Single mode hides the counters and the select button and relabels the send button as
        // save.
        if (isSingle) {
            tvSendCount.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            tvIndex.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            btnSend.setText(LibConfig.getContext().getString(R.string.save));
        }
    }

    @Override
    public void onClick(View v) {
        // The click is swallowed when the analytics bridge returns 1.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int i = v.getId();
        if (i == R.id.btn_back) {
            back(PHOTO);

        } else if (i == R.id.btn_select) {
            // Toggles the item on the current page. The selected list holds the same objects as
            // imageList, so remove finds it.
            ImageItem imageItem = imageList.get(pageIndex);
            if (imageItem.isSelected()) {
                imageItem.setSelected(false);
                selectedImageList.remove(imageItem);
                btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
            } else {
                imageItem.setSelected(true);
                selectedImageList.add(imageItem);
                btn_select.setImageResource(R.drawable.icon_chat_album_selected);
            }
            // With nothing selected, send is disabled, and the send branch below then ignores taps
            // on both send views.
            if (selectedImageList.isEmpty()) {
                tvSendCount.setVisibility(View.GONE);
                btnSend.setEnabled(false);
            } else {
                if (!isSingle) {
                    tvSendCount.setVisibility(View.VISIBLE);
                    tvSendCount.setText(selectedImageList.size() + "");
                }
                btnSend.setEnabled(true);
            }

        } else if ((i == R.id.ll_send || i == R.id.btn_send) && btnSend.isEnabled()) {
            back(SEND);
        }
    }

    private void back(int requestCode) {
        Intent intent = new Intent();
        // Returns the whole imageList, not selectedImageList; each item's selected flag carries
        // the choice back.
        intent.putExtra("data", imageList);
        setResult(requestCode, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps pageIndex in step with the pager so btn_select toggles the image actually on
        // screen.
        pageIndex = position;
        tvIndex.setText((position + 1) + "");
        ImageItem photoEntity = imageList.get(position);
        if (photoEntity.isSelected()) {
            btn_select.setImageResource(R.drawable.icon_chat_album_selected);
        } else {
            btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        back(PHOTO);
    }
}
