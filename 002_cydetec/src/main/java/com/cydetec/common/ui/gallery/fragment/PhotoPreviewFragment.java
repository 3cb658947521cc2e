/*
 * Shows a list of picture addresses as swipeable, zoomable pages. newInstance packs the addresses,
 * a first page counted from 1 and a scale type into the arguments, and onCreateView reads them
 * back to build a black ViewPager backed by ImagePagerAdapter. The setters for the picture-size
 * listener, page listener and placeholder store their value and also pass it on once the pager or
 * adapter exists, so they work before or after the view is built. The tap listener is only read
 * while the view is built, and the getters read the page the pager shows.
 */
package com.cydetec.common.ui.gallery.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.common.ui.R;
import com.cydetec.common.ui.gallery.adapter.ImagePagerAdapter;
import com.cydetec.common.ui.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures (URLs or file URIs), each zoomable. The listeners and the placeholder may
 * be set before the fragment is shown.
 */
public class PhotoPreviewFragment extends Fragment {

    /**
     * Keys under which newInstance stores its values in the arguments Bundle, where onCreateView
     * reads them back.
     */
    private static final String KEY_URLS = "urls";
    private static final String KEY_PAGE = "page";
    private static final String KEY_SCALE_TYPE = "scale_type";

    /**
     * Chooses how each loaded picture is placed.
     */
    public interface OnPictureSizeListener {
        ImageView.ScaleType onLoadPicture(Bitmap bitmap);
    }

    private List<String> mUrls;
    private ViewPager mViewPager;
    private ImagePagerAdapter mAdapter;
    private OnPictureSizeListener mPictureSizeListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private Drawable mPlaceHolderDrawable;
    private PhotoViewAttacher.OnViewTapListener mViewTapListener;

    /**
     * page is the first page shown, counted from 1.
     */
    public static PhotoPreviewFragment newInstance(List<String> urls, int page, ImageView.ScaleType scaleType) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        // putStringArrayList takes an ArrayList, so any List the caller passes is copied into one.
        args.putStringArrayList(KEY_URLS, new ArrayList<>(urls));
        args.putInt(KEY_PAGE, page);
        args.putSerializable(KEY_SCALE_TYPE, scaleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are only set by newInstance, so the fragment must be made through it.
        mUrls = args.getStringArrayList(KEY_URLS);
        mViewPager = new ViewPager(inflater.getContext());
        mViewPager.setBackgroundColor(Color.BLACK);
        // The tap listener reaches the pages only here, so one set after this call is never used.
        mAdapter = new ImagePagerAdapter(inflater.getContext(), mUrls, null, mViewTapListener);
        mAdapter.setImageScaleType((ImageView.ScaleType) args.getSerializable(KEY_SCALE_TYPE));
        mAdapter.setPlaceHolderDrawable(mPlaceHolderDrawable);
        mAdapter.setPictureSizeListener(mPictureSizeListener);
        mViewPager.setAdapter(mAdapter);
        // Converts the page counted from 1 to the pager's index counted from 0: page 3 opens item
        // 2, and a missing page value defaults to 1, the first item.
        mViewPager.setCurrentItem(args.getInt(KEY_PAGE, 1) - 1);
        if (mPageChangeListener != null) {
            // A page listener set before the view existed is attached here.
            mViewPager.addOnPageChangeListener(mPageChangeListener);
        }
        return mViewPager;
    }

    public void setPictureSizeListener(OnPictureSizeListener listener) {
        mPictureSizeListener = listener;
        if (mAdapter != null) {
            mAdapter.setPictureSizeListener(listener);
        }
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mViewPager != null) {
            if (mPageChangeListener != null) {
                // Removes the previous listener first, so the pager only reports to the newest
                // one.
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mViewPager.addOnPageChangeListener(listener);
        }
        mPageChangeListener = listener;
    }

    public void setPlaceHolderDrawable(Drawable drawable) {
        mPlaceHolderDrawable = drawable;
        if (mAdapter != null) {
            mAdapter.setPlaceHolderDrawable(drawable);
        }
    }

    /**
     * Taps on the pictures; set before the fragment is shown.
     */
    public void setOnClickListener(PhotoViewAttacher.OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * The URL of the page shown, null before the fragment is shown.
     */
    public String getCurrentImageUrl() {
        // The pager's index selects the address in the list read from the arguments.
        return mViewPager == null ? null : mUrls.get(mViewPager.getCurrentItem());
    }

    /**
     * The picture of the page shown, null while it has none.
     */
    public Drawable getCurrentDrawable() {
        View page = mAdapter == null ? null : mAdapter.getCurrentView();
        // The page view holds its picture in the view with id pv_photo.
        return page == null ? null : ((ImageView) page.findViewById(R.id.pv_photo)).getDrawable();
    }
}
