/*
 * Full-screen image viewer that reads a list of image paths or URLs plus display options from its
 * launching Intent, then hosts a PhotoPreviewFragment in R.id.container to page through them. The
 * two startActivity helpers pack the options under the KEY_ constants; onCreate unpacks them, sets
 * up the title bar, the current/total counter and the menu button, and wires the fragment's page
 * callback to the counter. The fragment also asks this activity which scale type to use for each
 * loaded bitmap. The menu opens a list dialog offering save, an optional puzzle action and cancel,
 * acting on the fragment's current image URL.
 */
package com.cydetec.home.library.core.view.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.ui.gallery.fragment.PhotoPreviewFragment;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * picture viewer
 */

public class PictureViewerActivity extends BaseActivity {

    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_INDEX = "index";
    public static final String KEY_SHOW_MAGIC = "show_magic";
    public static final String KEY_INDEX_INDICATOR = "show_index_indicator";
    public static final String KEY_TITLE = "title";
    /**
     * Title sentinel: passing this string clears the title text instead of showing the word
     * itself.
     */
    public static final String VALUE_EMPTY_TITLE = "empty";
    public static final String KEY_SHOW_PUZZLE = "puzzle";

    private PhotoPreviewFragment mFragment;

    /**
     * Sends no title, so the title bar keeps its default text.
     */
    public static void startActivity(Context context, @NonNull ArrayList<String> imageUrlList,
                                     int pageIndex, boolean showMagic, boolean showIndexIndicator,
                                     boolean showPuzzle){
        Intent intent = new Intent(context, PictureViewerActivity.class);
        intent.putExtra(KEY_IMAGE_URL, imageUrlList);
        intent.putExtra(KEY_INDEX, pageIndex);
        intent.putExtra(KEY_SHOW_MAGIC,showMagic);
        intent.putExtra(KEY_INDEX_INDICATOR,showIndexIndicator);
        intent.putExtra(KEY_SHOW_PUZZLE,showPuzzle);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, @NonNull ArrayList<String> imageUrlList,
                                     int pageIndex, boolean showMagic, boolean showIndexIndicator,
                                     boolean showPuzzle, String title){
        Intent intent = new Intent(context, PictureViewerActivity.class);
        intent.putExtra(KEY_IMAGE_URL, imageUrlList);
        intent.putExtra(KEY_INDEX, pageIndex);
        intent.putExtra(KEY_SHOW_MAGIC,showMagic);
        intent.putExtra(KEY_INDEX_INDICATOR,showIndexIndicator);
        intent.putExtra(KEY_SHOW_PUZZLE,showPuzzle);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_view_layout);
        LinkTitleBar titleBar = (LinkTitleBar) findViewById(R.id.titlebar);
        Intent intent = getIntent();
        @SuppressWarnings("unchecked")
        final List<String> imageList = (List<String>) intent.getSerializableExtra(KEY_IMAGE_URL);
        // With no images the activity stays open but only shows a toast; no fragment is added and
        // the menu button is never wired.
        if (imageList == null || imageList.size() == 0) {
            ToastUtil.toast(R.string.no_image_info);
            return;
        }
        final boolean showMagic = intent.getBooleanExtra(KEY_SHOW_MAGIC, false);
        boolean showIndexIndicator = intent.getBooleanExtra(KEY_INDEX_INDICATOR, false);
        // The puzzle option defaults to shown when the extra is absent, unlike the menu and the
        // index indicator, which default to hidden.
        final boolean showPuzzle = intent.getBooleanExtra(KEY_SHOW_PUZZLE,true);
        String title = intent.getStringExtra(KEY_TITLE);
        if (VALUE_EMPTY_TITLE.equals(title)) {
            titleBar.setTitleText("");
        } else if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }

        final View indexContainer = findViewById(R.id.index_container);
        indexContainer.setVisibility(showIndexIndicator ? View.VISIBLE : View.GONE);
        final TextView currentPosition = (TextView) findViewById(R.id.tv_index);
        final TextView totalCount = (TextView) findViewById(R.id.tv_total);
        // The counter reads as two parts, for example "2" beside "/5".
        totalCount.setText("/" + imageList.size());
        final View menuButton = findViewById(R.id.btn_menu);
        menuButton.setVisibility(showMagic ? View.VISIBLE : View.GONE);

        // KEY_INDEX is zero-based; adding 1 gives the one-based number shown, so index 0 shows
        // "1". The same one-based value is handed to the fragment.
        final int realIndex = intent.getIntExtra(KEY_INDEX, 0) + 1;
        currentPosition.setText(String.valueOf(realIndex));
        mFragment = PhotoPreviewFragment.newInstance(imageList,realIndex, ImageView.ScaleType.CENTER);
        mFragment.setPictureSizeListener(new PhotoPreviewFragment.OnPictureSizeListener() {
            @Override
            public ImageView.ScaleType onLoadPicture(Bitmap bitmap) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                float SCREEN_RATIO = (float) screenHeight / screenWidth;
                ImageView.ScaleType scale;
                int imageWidth = bitmap.getWidth();
                int imageHeight = bitmap.getHeight();
                if (imageWidth <= 0 || imageHeight <= 0) {
                    scale = ImageView.ScaleType.FIT_CENTER;
                } else if (imageWidth < screenWidth
                        && imageHeight < screenHeight) {
                    scale = ImageView.ScaleType.FIT_CENTER;
                } else {
                    float imageRatio = (float) imageHeight / imageWidth;
                    scale = imageRatio >= SCREEN_RATIO * 4
                            ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER;
                }
                return scale;
            }
        });
        mFragment.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with paging, treating the fragment's position as
                // zero-based.
                currentPosition.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of the transaction not being restored later.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commitAllowingStateLoss();
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A return of 1 from the analytics bridge ends the click here without opening the
                // dialog.
                if(1 == AnalyticsEventsBridge.onViewClick(v, this)){
                    return;
                }
                // Rows are built in the order save, optional puzzle, cancel; the switch below
                // depends on this order, so position 1 is cancel when the puzzle row is absent.
                List<String> items = new ArrayList<>();
                items.add(getString(R.string.save));
                if (showPuzzle){
                    items.add(getString(R.string.use_puzzle));
                }
                items.add(getString(R.string.cancel));
                DialogUtils.showListDialog(PictureViewerActivity.this, items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)){
                            return;
                        }
                        // Position 0 saves, position 1 acts only when showPuzzle is true, and the
                        // cancel row matches no case and does nothing here.
                        switch (position){
                            case 0:
                                // Saves the currently shown image and reports the outcome with a
                                // toast.
                                ImageUtil.saveImageFromUrl(PictureViewerActivity.this,mFragment.getCurrentImageUrl(), new ImageUtil.SaveListener() {
                                    @Override
                                    public void onSuccess(File file) {
                                        ToastUtil.toast(R.string.save_success);
                                    }

                                    @Override
                                    public void onFailed() {
                                        ToastUtil.toast(R.string.save_failed);
                                    }
                                });
                                break;
                            case 1:
                                if (showPuzzle){
                                    String type = "file";
                                    // Any value beginning with http, including https, is sent as
                                    // type url; everything else is treated as a local file path.
                                    if (mFragment.getCurrentImageUrl().startsWith("http")){
                                        type = "url";
                                    }
                                    // Opens the puzzle template route with the current image, its
                                    // type, and from set to 1.
                                    Router.create("lianjiahome://platform/puzzleTemplate").with("data",mFragment.getCurrentImageUrl()).with("type",type).with("from",1).navigate(PictureViewerActivity.this);
                                }
                                break;
                        }
                    }
                });
            }
        });

    }
}
