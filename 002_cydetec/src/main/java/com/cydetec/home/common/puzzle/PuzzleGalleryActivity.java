/*
 * Lets the user pick photos of one house listing from a grid and pass them on to the puzzle
 * editor. start puts the listing id in the intent, and onCreate restores any saved selection and
 * fetches the listing's image data. Only after that fetch succeeds are the grid, buttons and
 * adapter built. Taps toggle items in mSelectedItems, which also drives the confirm label, the
 * preview list and the confirm payload. Confirm checks MAX_COUNT, builds a PuzzleTemplateVo from
 * the fetched bean, opens PuzzlePlayingActivity and finishes. Results coming back from the preview
 * screen remove any items the user deselected there.
 */
package com.cydetec.home.common.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseJigSawBean;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.gallery.GalleryImageAdapter;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.platform.PuzzleTemplateVo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.photoview.PictureViewerActivity;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import rx.Observable;

public class PuzzleGalleryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle key under which the selection survives recreation; onCreate reads the same key.
     */
    private static final String SELECTED_ITEMS = "SELECTED_ITEMS";
    private static final String HOUSE_DELEGATE_ID = "house_delegate_id";
    /**
     * Checked only when confirming, not while tapping: seven selected items produce a toast on
     * confirm and nothing more.
     */
    private static final int MAX_COUNT = 6;
    //选择的项
    List<ImageItem> mSelectedItems = new ArrayList<>();
    /**
     * Set only by a successful fetch; the confirm button that reads it exists only after that,
     * because its listener is attached in initViewAndData.
     */
    private HouseJigSawBean mJigSawBean;
    private List<ImageItem> mItems;

    private TextView mPreviewBtn, mConfirmTv;
    GalleryImageAdapter mGalleryImageAdapter;
    private HttpCall<Result<HouseJigSawBean>> mCall;

    public static void start(@NonNull Activity context, String houseDelegateId) {
        Intent intent = new Intent(context, PuzzleGalleryActivity.class);
        intent.putExtra(HOUSE_DELEGATE_ID, houseDelegateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_gallery_layout);

        if (savedInstanceState != null) {
            List<ImageItem> selectedItemList = (List<ImageItem>) savedInstanceState.getSerializable(SELECTED_ITEMS);
            if (selectedItemList != null) {
                mSelectedItems = selectedItemList;
            }
        }
        LinkTitleBar linkTitleBar = (LinkTitleBar) findViewById(R.id.puzzle_gallery_titlebar);
        linkTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AnalyticsEventsBridge.onViewClick returns 1, the handler stops without
                // finishing.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                finish();
            }
        });

        String houseSourceId = getIntent().getStringExtra(HOUSE_DELEGATE_ID);
        // A missing id means no request is made, so the grid and buttons are never set up.
        fetchData(houseSourceId);

    }

    private void fetchData(String id) {
        if(id != null) {
            mCall = ServiceGenerator.createService(HouseSourceApi.class).getJigSaw(id);
            mCall.enqueue(new SimpleCallbackAdapter<Result<HouseJigSawBean>>(this) {
                @Override
                public void onResponse(Result<HouseJigSawBean> entity, Response<?> response, Throwable t) {
                    super.onResponse(entity, response, t);
                    // On failure or null data nothing is built, and the views stay without
                    // listeners.
                    if (dataCorrect && entity.data != null) {
                        mJigSawBean = entity.data;
                        // houseImagePaths must be non-null, because getItemData calls size() on
                        // it.
                        mItems = getItemData(mJigSawBean.houseImagePaths);
                        initViewAndData();
                    }
                }
            });
        }
    }

    /**
     * Builds one ImageItem per URL, in the same order, setting only the image URL; three URLs give
     * three items.
     */
    private List<ImageItem> getItemData(List<String> urls) {
        List<ImageItem> list = new ArrayList<>(urls.size());
        ImageItem item;
        for (int i = 0, len = urls.size(); i < len; i++) {
            item = new ImageItem();
            item.setImageUrl(urls.get(i));
            list.add(item);
        }
        return list;
    }

    /**
     * Views are looked up here instead of in onCreate because this runs only once data has
     * arrived; until then mConfirmTv and mGalleryImageAdapter are null.
     */
    private void initViewAndData() {
        RecyclerView mGridView = (RecyclerView) this.findViewById(R.id.puzzle_gallery_recyclerview);
        mPreviewBtn = (TextView) this.findViewById(R.id.puzzle_gallery_preview_btn);
        mConfirmTv = (TextView) this.findViewById(R.id.puzzle_gallery_confirm_tv);
        mPreviewBtn.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        // A restored selection immediately shows its count and enables preview and confirm.
        if (mSelectedItems.size() > 0) {
            enableButtons(true);
        }
        // Grid of three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        mGalleryImageAdapter = new GalleryImageAdapter(this);
        mGalleryImageAdapter.setCallback(mCallback);
        mGridView.setLayoutManager(layoutManager);
        mGridView.setHasFixedSize(true);
        mGridView.setAdapter(mGalleryImageAdapter);
        // Hands the whole item list to the adapter, which is subscribed as the receiver, in a
        // single emission.
        Observable.just(mItems)
                .subscribe(mGalleryImageAdapter);
    }

    @Override
    protected void onDestroy() {
        if (mCall != null) {
            mCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both lists are ArrayLists created here, so the Serializable casts hold; only
        // SELECTED_ITEMS is read back in onCreate.
        outState.putSerializable("data", (Serializable) mItems);
        outState.putSerializable(SELECTED_ITEMS, (Serializable) mSelectedItems);
        super.onSaveInstanceState(outState);
    }


    /**
     * With two items selected the label becomes the "sure" text followed by "(2)"; disabled shows
     * the plain text.
     */
    void enableButtons(boolean enabled) {
        if (enabled) {
            String declare = UIUtils.getString(R.string.sure)
                    + "(" + String.valueOf(mSelectedItems.size()) + ")";
            mConfirmTv.setText(declare);
        } else {
            mConfirmTv.setText(UIUtils.getString(R.string.sure));
        }

        mPreviewBtn.setEnabled(enabled);
        mConfirmTv.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        // Preview opens the viewer at index 0 with the selected URLs in the order they were
        // tapped.
        if (id == R.id.puzzle_gallery_preview_btn) {
            ArrayList<String> images = new ArrayList<>();
            for (ImageItem imageItem : mSelectedItems) {
                images.add(imageItem.getImageUrl());
            }

            PictureViewerActivity.startActivity(this, images, 0, false, true, true);

        } else if (id == R.id.puzzle_gallery_confirm_tv) {
            // The selection is left as is; with 7 items the toast reports the limit of 6 and the
            // screen stays open.
            if (mSelectedItems.size() > MAX_COUNT) {
                ToastUtil.toast(String.format(Locale.US, "最多选择%d张", MAX_COUNT));
                return;
            }
            PuzzleTemplateVo info = new PuzzleTemplateVo();
            info.resblockName = mJigSawBean.resblockName;
            info.totalPrice = mJigSawBean.price;
            info.delType = mJigSawBean.delegationType;
            info.roomCn = mJigSawBean.iframe;
            info.area = mJigSawBean.area;
            info.logo = mJigSawBean.companyLogo;
            // A new ArrayList is passed, so later changes to mSelectedItems do not reach the next
            // screen.
            PuzzlePlayingActivity.start(this,
                    mSelectedItems == null ?
                            new ArrayList<>(Collections.<ImageItem>emptyList())
                            : new ArrayList<>(mSelectedItems), info);
            finish();
        }
    }

    /**
     * Each tap flips the item's selected flag and adds or removes it; remove relies on
     * ImageItem.equals, and the list keeps tap order.
     */
    private GalleryImageAdapter.Callback mCallback = new GalleryImageAdapter.Callback() {
        @Override
        public void onItemClick(ImageItem item) {
            if (item.isSelected()) {
                item.setSelected(false);
                mSelectedItems.remove(item);
            } else {
                item.setSelected(true);
                mSelectedItems.add(item);
            }
            mGalleryImageAdapter.updateAndNotifyItems();
            // Buttons turn off as soon as the last item is deselected.
            enableButtons(mSelectedItems.size() > 0);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty Bundle stands in when no intent came back, although both cases below act only
        // when data is present.
        Bundle bundle = (data == null ? new Bundle() : data.getExtras());
        // Only result codes 0 and 1 are handled; any other code leaves the selection unchanged.
        switch (resultCode) {
            case 0:
                if (data != null) {
                    // 从拼图预览界面返回
                    updateSelectImg(bundle);
                }
                break;
            case 1:
                if (data != null) {
                    // 选拼图预览界面完成
                    updateSelectImg(bundle);
                    // Applies the returned selection and then, once the views are set up, confirms
                    // as if tapped, so the MAX_COUNT check runs and the screen finishes.
                    if (mConfirmTv != null) {
                        mConfirmTv.performClick();
                    }
                }
                break;
        }
    }

    /**
     * Applies only deselections: returned items marked unselected are dropped, and none are added.
     * For example, with A, B and C selected and B returned unselected, the selection becomes A and
     * C and the label shows "(2)".
     */
    private void updateSelectImg(@NonNull Bundle bundle) {
        List<ImageItem> tempList = (ArrayList<ImageItem>) bundle.getSerializable("data");
        for (int i = 0, len = (tempList == null ? 0 : tempList.size()); i < len; i++) {
            ImageItem item = tempList.get(i);
            if (!item.isSelected()) {
                // 删除已选的
                mSelectedItems.remove(item);
                if (mGalleryImageAdapter != null) {
                    mGalleryImageAdapter.updateAndNotifyItem(item);
                }
            }
        }
        // The null check covers results that arrive before the views were set up.
        if (mConfirmTv != null) {
            enableButtons(!(mSelectedItems == null || mSelectedItems.size() == 0));
        }
    }
}
