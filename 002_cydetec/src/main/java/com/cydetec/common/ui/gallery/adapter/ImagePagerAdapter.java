/*
 * Pages through a list of image paths in a ViewPager, one zoomable photo per page, and holds the
 * settings each page uses: tap listeners, scale type or scale action, placeholder, watermark and a
 * picture-size callback. instantiateItem inflates a page, finds or creates an ImagePagerViewHolder
 * in an array indexed by position, and has it load the path; destroyItem removes the page and
 * detaches its holder. Holders read the settings while loading, so a setting changed later applies
 * only to pages loaded afterwards. setPrimaryItem records the page on screen for getCurrentView.
 */
package com.cydetec.common.ui.gallery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.fragment.PhotoPreviewFragment;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher.OnPhotoTapListener;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher.OnViewTapListener;

import java.util.Arrays;
import java.util.List;

/**
 * 照片预览适配器
 */
public class ImagePagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImagePaths;
    private PhotoPreviewFragment.OnPictureSizeListener mPictureSizeListener;
    private Drawable mPlaceHolderDrawable;
    /**
     * One holder per position, null where no page exists.
     */
    private ImagePagerViewHolder[] mViewHolderArray;

    private View mCurrentView;
    private Runnable mScaleAction;
    /**
     * -1 means no watermark; the holder shows one only for a value above 0.
     */
    private int mWaterMarkRes = -1;
    private OnPhotoTapListener mOnClickListener;
    private OnViewTapListener mOnViewTapListener;
    /**
     * Applied only when no picture-size listener is set; otherwise the listener picks the scale
     * type for each loaded bitmap.
     */
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.CENTER_INSIDE;

    /**
     * imagePaths must not be null, because its size sets the initial holder array length. Items added
     * to the list later grow that array when their pages are instantiated.
     */
    public ImagePagerAdapter(Context context, List<String> imagePaths, OnPhotoTapListener onClickListener,
                             OnViewTapListener viewTapListener) {
        this.mContext = context;
        this.mImagePaths = imagePaths;
        this.mOnClickListener = onClickListener;
        this.mOnViewTapListener = viewTapListener;
        this.mViewHolderArray = new ImagePagerViewHolder[imagePaths.size()];
    }

    /**
     * @param scaleAction 用scaleType 属性来改
     */
    @Deprecated
    public void setScaleAction(Runnable scaleAction) {
        this.mScaleAction = scaleAction;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
    }

    public ImagePagerAdapter(Context context, List<String> imagePaths) {
        this(context, imagePaths, null, null);
    }

    @Override
    public int getCount() {
        return mImagePaths != null ? mImagePaths.size() : 0;
    }

    public View getCurrentView() {
        return mCurrentView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The page object is the inflated view itself, as isViewFromObject expects.
        mCurrentView = (View) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with no parent drops the layout root's own layout params; addView below
        // supplies MATCH_PARENT for both sizes.
        View layout = LayoutInflater.from(container.getContext()).
                inflate(R.layout.common_ui_item_photo_preview, null);
        ImagePagerViewHolder viewHolder;
        // A holder is created when the position lies past the array or its slot is empty;
        // otherwise the holder stored for that position is used.
        if (position > mViewHolderArray.length - 1 || mViewHolderArray[position] == null) {
            viewHolder = new ImagePagerViewHolder(mContext, layout, this);
            if (position >= mViewHolderArray.length) {
                // Example: an array of length 3 from 3 paths; after the list grows to 5 and page 4
                // is instantiated, the array is copied to length max(5, 5) = 5, leaving slot 3
                // null.
                mViewHolderArray = Arrays.copyOf(mViewHolderArray, Math.max(position + 1, mImagePaths.size()));
            }
            mViewHolderArray[position] = viewHolder;
        } else {
            viewHolder = mViewHolderArray[position];
        }
        // The path is read when the page is instantiated, so an edit to the list reaches a page
        // only when it is instantiated again.
        viewHolder.loadUrl(mImagePaths.get(position));
        container.addView(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        return layout;
    }

    OnPhotoTapListener getOnClickListener() {
        return this.mOnClickListener;
    }

    OnViewTapListener getOnViewTapListener() {
        return mOnViewTapListener;
    }

    PhotoPreviewFragment.OnPictureSizeListener getPictureSizeListener() {
        return this.mPictureSizeListener;
    }

    Runnable getScaleAction() {
        return mScaleAction;
    }

    int getWaterMarkRes() {
        return mWaterMarkRes;
    }

    ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    Drawable getPlaceHolderDrawable() {
        return mPlaceHolderDrawable;
    }

    public void setPlaceHolderDrawable(Drawable placeHolderDrawable) {
        this.mPlaceHolderDrawable = placeHolderDrawable;
    }

    public void setPictureSizeListener(PhotoPreviewFragment.OnPictureSizeListener pictureSizeListener) {
        this.mPictureSizeListener = pictureSizeListener;
    }

    public void setWaterMarkRes(int waterMarkRes) {
        this.mWaterMarkRes = waterMarkRes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Detaching the holder makes its pending image callback return early; clearing the slot
        // makes the next instantiate build a new holder.
        ImagePagerViewHolder imagePagerViewHolder = mViewHolderArray[position];
        if (imagePagerViewHolder != null) {
            imagePagerViewHolder.destory();
        }
        mViewHolderArray[position] = null;
    }
}
