/*
 * Builds a shareable picture of one house. start() packs the picked photos and the house template
 * into the intent, and onCreate reads them back, adds one full-width ImageView per photo to the
 * container and fills the card from the template. Each photo's load-success callback raises
 * mLoadedCount. The title bar's right button runs savePuzzle, which compares that count with
 * mImageCount before calling shareSnapshot. shareSnapshot is static and package-visible, so
 * PuzzleTemplateActivity reuses it to turn a view into a JPEG and hand its path to
 * PuzzleShareActivity.
 */
package com.cydetec.home.common.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.model.platform.PuzzleTemplateVo;
import com.cydetec.home.library.core.storage.StorageUtil;
import com.cydetec.home.library.core.util.BitmapUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays the picked photos one under another above the house's card (community, room, area, price,
 * logo) and saves the whole as one image, which PuzzleShareActivity then shares.
 */
public class PuzzlePlayingActivity extends BaseActivity {

    /**
     * Extra keys written by start() and read by onCreate; both sides must use the same strings.
     */
    private static final String KEY_IMAGES = "images";
    private static final String KEY_TEMPLATE = "template";

    private ViewGroup mPuzzleView;
    /**
     * Number of photos passed in, set once in onCreate.
     */
    private int mImageCount;
    /**
     * Photos shown so far; only a load success raises it, so a photo that never loads keeps it
     * below mImageCount.
     */
    private int mLoadedCount;

    /**
     * Both extras go in as Serializable values, and onCreate reads them back with
     * getSerializableExtra.
     */
    public static void start(Activity context, ArrayList<ImageItem> images, PuzzleTemplateVo template) {
        Intent intent = new Intent(context, PuzzlePlayingActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_TEMPLATE, template);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_playing);
        mPuzzleView = (ViewGroup) findViewById(R.id.puzzle_drag_container);

        List<ImageItem> images = (List<ImageItem>) getIntent().getSerializableExtra(KEY_IMAGES);
        mImageCount = images.size();
        // The photos go above the house card, in the order they were picked.
        for (int i = 0; i < mImageCount; i++) {
            ImageView imageView = new ImageView(this);
            // With adjustViewBounds the view's height follows the picture's aspect ratio at full
            // width, so the photo fills its row with no empty bands above or below.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Index i puts each photo after the ones before it and ahead of the children the
            // layout already holds.
            mPuzzleView.addView(imageView, i, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageUtil.getInstance(this).load(images.get(i).getImageUrl()).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Picasso runs this callback on the main thread, so the plain increment is
                    // seen by savePuzzle on the same thread.
                    mLoadedCount++;
                }

                @Override
                public void onError() {
                }
            });
        }

        PuzzleTemplateVo template = (PuzzleTemplateVo) getIntent().getSerializableExtra(KEY_TEMPLATE);
        ((TextView) findViewById(R.id.tv_puzzle_community)).setText(template.resblockName);
        ((TextView) findViewById(R.id.tv_puzzle_room_area)).setText(template.roomCn + "  "
                + MathUtils.getNumber(template.area, 2) + getString(R.string.unit_square_meter));
        ((TextView) findViewById(R.id.tv_puzzle_price)).setText(MathUtils.getHousePrice(template.delType, template.totalPrice));
        // The logo is optional; with none, the layout's own logo view is left as it is.
        if (!TextUtils.isEmpty(template.logo)) {
            ImageUtil.getInstance(this).load(template.logo).into((ImageView) findViewById(R.id.iv_puzzle_logo));
        }

        LinkTitleBar titleBar = (LinkTitleBar) findViewById(R.id.puzzle_playing_titlebar);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1, the click stops here and nothing is saved.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                savePuzzle();
            }
        });
    }

    /**
     * Draws the photos and the card into one JPEG in the app's picture folder and opens the share
     * screen with it; refused while a photo has not loaded.
     */
    private void savePuzzle() {
        // For example, three photos with two loaded gives 2 < 3, so only the toast shows.
        if (mLoadedCount < mImageCount) {
            ToastUtil.toast(R.string.puzzle_show_error);
            return;
        }
        shareSnapshot(this, mPuzzleView);
    }

    /**
     * Draws the view into one JPEG in the app's picture folder and opens the share screen with it
     * in the activity's place.
     */
    static void shareSnapshot(Activity activity, View view) {
        // The view is captured as it is drawn now, which is why both callers wait for their photos
        // to load first.
        Bitmap bitmap = BitmapUtils.retrieveViewSnapshot(view, 0, 0, 0, 0);
        File dir = StorageUtil.getPublicDirectory(activity, StorageUtil.DRI_IMG);
        // The millisecond timestamp gives each save its own file name.
        String name = "puzzle_" + System.currentTimeMillis() + ".jpg";
        if (BitmapUtils.saveBitmapToFile(dir.getPath(), name, bitmap, Bitmap.CompressFormat.JPEG)) {
            // The path is rebuilt from the same folder and name that were just written.
            PuzzleShareActivity.startActivity(activity, new File(dir, name).getPath());
            // Finishing the calling activity means backing out of the share screen does not return
            // to the editor.
            activity.finish();
        } else {
            ToastUtil.toast(R.string.puzzle_save_error);
        }
    }
}
