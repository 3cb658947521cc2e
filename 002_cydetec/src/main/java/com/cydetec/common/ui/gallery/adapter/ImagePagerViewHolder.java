/*
 * Loads one image path into a pager page's PhotoView through Picasso, acting itself as the Picasso
 * Target. loadUrl copies the adapter's scale type and listeners onto the view and starts the load;
 * Picasso then calls onPrepareLoad with the placeholder and later onBitmapLoaded or
 * onBitmapFailed. After destory clears the adapter reference, a late bitmap is dropped. Picasso
 * keeps only a weak reference to a Target, so the adapter's holder array is what keeps this object
 * reachable during a load.
 */
package com.cydetec.common.ui.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.fragment.PhotoPreviewFragment;
import com.cydetec.common.ui.view.photoview.PhotoView;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImagePagerViewHolder implements Target {
    private ImagePagerAdapter mAdapter;
    private PhotoView mLoadImageView;
    private Context mContext;
    private ImageView mWaterMarkView;

    public ImagePagerViewHolder(Context context, View rootView, ImagePagerAdapter adapter) {
        this.mContext = context;
        this.mAdapter = adapter;
        mLoadImageView = (PhotoView) rootView.findViewById(R.id.pv_photo);
        // The PhotoView is drawn in software instead of through a hardware layer.
        mLoadImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWaterMarkView = (ImageView) rootView.findViewById(R.id.iv_watermark);
    }

    /**
     * 加载url
     */
    void loadUrl(String loadUrl) {
        PhotoPreviewFragment.OnPictureSizeListener pictureSizeListener = mAdapter.getPictureSizeListener();
        // With a size listener, the scale type is instead chosen in onBitmapLoaded from the
        // bitmap.
        if (pictureSizeListener == null) {
            mLoadImageView.setScaleType(mAdapter.getScaleType());
        }
        PhotoViewAttacher.OnViewTapListener onViewTapListener = mAdapter.getOnViewTapListener();
        // Listeners are set only when present, so a null one leaves whatever listener the view
        // already had.
        if (onViewTapListener != null) {
            mLoadImageView.setOnViewTapListener(onViewTapListener);
        }
        Runnable scaleAction = mAdapter.getScaleAction();
        if (scaleAction != null) {
            mLoadImageView.setAction(scaleAction);
        }
        PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener = mAdapter.getOnClickListener();
        if (null != onPhotoTapListener) {
            mLoadImageView.setOnPhotoTapListener(onPhotoTapListener);
        }
        Drawable placeholder = mAdapter.getPlaceHolderDrawable();
        if (placeholder == null) {
            // Without an adapter placeholder, the grid placeholder icon serves as both placeholder
            // and error image.
            placeholder = mContext.getResources().getDrawable(R.drawable.common_ui_icon_gridview_picture_normal);
        }
        // noFade shows the image without a cross-fade; the context tag lets Picasso pause or
        // cancel the load by that tag.
        Picasso.with(mContext).load(loadUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .noFade()
                .tag(mContext)
                .into(this);
    }

    void destory() {
        mAdapter = null;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // the page may have been destroyed while the image was still loading
        if (mAdapter == null) {
            return;
        }
        PhotoPreviewFragment.OnPictureSizeListener pictureSizeListener = mAdapter.getPictureSizeListener();
        if (pictureSizeListener != null) {
            // The listener's scale type is applied before the bitmap is set, so the first draw
            // already uses it.
            ImageView.ScaleType scaleType = pictureSizeListener.onLoadPicture(bitmap);
            mLoadImageView.setScaleType(scaleType);
        }
        int waterMarkRes = mAdapter.getWaterMarkRes();
        // The default -1 and 0 both hide the watermark; any positive resource id shows it over the
        // photo.
        if (waterMarkRes > 0) {
            mWaterMarkView.setVisibility(View.VISIBLE);
            mWaterMarkView.setImageResource(waterMarkRes);
        } else {
            mWaterMarkView.setVisibility(View.GONE);
        }
        mLoadImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // errorDrawable is the drawable passed to error() in loadUrl.
        mLoadImageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        mLoadImageView.setImageDrawable(placeHolderDrawable);
    }
}
