/*
 * Pages through chat images in a ViewPager with one zoomable PhotoView per page, mapping each
 * position to an image by position modulo the array length so that several images can be swiped
 * endlessly. Each new page gets the tap and long-press listeners passed to the constructor and
 * starts loading its image. When the primary page's URL differs from the previous primary URL, the
 * page is loaded again and the optional Callback hears onPrepareLoad, then onBitmapLoaded with the
 * bitmap or onBitmapFailed. An empty URL shows the placeholder and reports a failure.
 */
package com.cydetec.home.im.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.common.ui.view.photoview.PhotoView;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher;
import com.cydetec.home.im.R;
import com.cydetec.sdk.chatui.net.ChatImageLoader;

public class ChatGalleryAdapter extends PagerAdapter {

    private Callback callback;
    private Context context;
    private String[] imagePaths;
    private PhotoViewAttacher.OnViewTapListener onClickListener;
    private View.OnLongClickListener mOnLongClickListener;
    /**
     * Remembers the primary page's URL so that repeated setPrimaryItem calls for the same image
     * neither reload it nor notify the callback again.
     */
    private String currentPrimaryUrl;

    /**
     * Either listener may be null; each page checks before attaching it.
     */
    public ChatGalleryAdapter(Context context, String[] imagePaths, PhotoViewAttacher.OnViewTapListener onItemTapListener, View.OnLongClickListener onLongClickListener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.onClickListener = onItemTapListener;
        this.mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getCount() {
        // A single image gives one page. More images give Integer.MAX_VALUE pages so swiping
        // loops, and null or an empty array gives none.
        boolean imagePathsValid = imagePaths != null && imagePaths.length > 0;
        boolean singleImage = imagePathsValid && imagePaths.length == 1;
        return imagePathsValid ? (singleImage ? imagePaths.length : Integer.MAX_VALUE) : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PhotoView photoview = new PhotoView(container.getContext());
        if (this.onClickListener != null) {
            photoview.setOnViewTapListener(this.onClickListener);
        }

        if (mOnLongClickListener != null) {
            photoview.setOnLongClickListener(mOnLongClickListener);
        }
        // Example: with 3 images, position 7 maps to 7 % 3 = 1, the second image. getCount returns
        // 0 for a null or empty array, so the pager never asks for a page then.
        String url = imagePaths[position % imagePaths.length];

        // The same drawable serves as placeholder and error image, and both callbacks are empty;
        // results are reported only for the primary page in setPrimaryItem.
        ChatImageLoader.loadBitmap(url, R.drawable.chatui_icon_gridview_picture_normal,
                R.drawable.chatui_icon_gridview_picture_normal,
                photoview, new com.cydetec.sdk.chatui.net.ChatImageLoader.Callback() {
                    @Override
                    public void onSucceed() {
                    }

                    @Override
                    public void onError() {
                    }
                });
        container.addView(photoview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoview;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        final PhotoView photoView = (PhotoView) object;
        String url = imagePaths[position % imagePaths.length];
        if (!TextUtils.isEmpty(url)) {
            // TextUtils.equals accepts a null currentPrimaryUrl, so the first primary page always
            // loads.
            if (!TextUtils.equals(currentPrimaryUrl, url)) {
                if (callback != null) {
                    callback.onPrepareLoad();
                }
                // Recorded before the load starts, so a call for the same URL that arrives while
                // it is loading does not start a second load.
                this.currentPrimaryUrl = url;
                ChatImageLoader.loadBitmap(url, R.drawable.chatui_icon_gridview_picture_normal,
                        R.drawable.chatui_icon_gridview_picture_normal,
                        photoView, new ChatImageLoader.Callback() {
                            @Override
                            public void onSucceed() {
                                if (callback != null) {
                                    // The bitmap is read back from the view after loading; a
                                    // drawable that is not a BitmapDrawable produces no callback
                                    // at all.
                                    Drawable drawable = photoView.getDrawable();
                                    if (drawable != null && drawable instanceof BitmapDrawable) {
                                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                        callback.onBitmapLoaded(bitmap);
                                    }
                                }
                            }

                            @Override
                            public void onError() {
                                if (callback != null) {
                                    callback.onBitmapFailed();
                                }
                            }
                        });
            }

        } else {
            // Cleared so that the next page with a valid URL is loaded and reported.
            this.currentPrimaryUrl = null;
            photoView.setImageResource(R.drawable.chatui_icon_gridview_picture_normal);
            if (callback != null) {
                callback.onBitmapFailed();
            }
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself, so identity comparison matches a page to
        // its key.
        return view == object;
    }

    public void setCallback(Callback callback) {
        // May be null; every use checks for null first.
        this.callback = callback;
    }

    /**
     * For each new primary URL, onPrepareLoad comes first, followed by exactly one of
     * onBitmapLoaded or onBitmapFailed, except when a loaded drawable is not a bitmap.
     */
    public interface Callback {

        void onPrepareLoad();

        void onBitmapFailed();

        void onBitmapLoaded(Bitmap bitmap);
    }
}
