/*
 * Backs a ViewPager of picture pages built either from path or URL strings (type 100) or from
 * PictureEntity objects whose path is read (type 101), and the factory methods fix which list and
 * type are used. Page views are inflated lazily and cached in mViewList by position, so later
 * reloads, drawable lookups and deletions all work on that cache. Each page loads its image
 * through ImageManager and reveals its watermark view once loading succeeds, and taps on the image
 * go to the registered item listener.
 */
package com.cydetec.photocollection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowPictureAdapter extends PagerAdapter {

    private List<String> mBitmapUrlList;
    private List<PictureEntity> mEntityList;
    private List<View> mViewList;
    /**
     * 100 selects mBitmapUrlList and 101 selects mEntityList in getCount and createView; any other
     * value yields zero pages.
     */
    private int mType;
    private OnItemClickListener mItemClickListener;
    /**
     * Pending cache removal recorded by removeViewAtIndex; -1 means none, and instantiateItem
     * applies it and resets it to -1.
     */
    private int mDeleteIndex = -1;

    /**
     * Private so instances come only from the factories, which always set a list and its matching
     * type together.
     */
    private ShowPictureAdapter() {
        mViewList = new ArrayList<>();
    }

    public static ShowPictureAdapter newInstanceWithUrl(List<String> bitmapList) {
        ShowPictureAdapter adapter = new ShowPictureAdapter();
        adapter.setBitmapList(bitmapList);
        adapter.setType(100);
        return adapter;
    }

    public static ShowPictureAdapter newInstanceWithEntity(List<PictureEntity> entityList) {
        ShowPictureAdapter adapter = new ShowPictureAdapter();
        adapter.setEntityList(entityList);
        adapter.setType(101);
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private void setBitmapList(List<String> bitmapList) {
        mBitmapUrlList = bitmapList;
    }

    private void setEntityList(List<PictureEntity> entityList) {
        mEntityList = entityList;
    }

    private void setType(int type) {
        mType = type;
    }

    @Override
    public int getCount() {
        // Returns the size of the list that matches mType; a null list or an unknown type gives 0.
        if (mType == 100) {
            if (null != mBitmapUrlList) {
                return mBitmapUrlList.size();
            }
        } else if (mType == 101) {
            if (null != mEntityList) {
                return mEntityList.size();
            }
        }
        return 0;
    }

    /**
     * Only records the index; the cached view is dropped later, when instantiateItem next runs.
     * Indexes outside the cache are ignored.
     */
    public void removeViewAtIndex(int index) {
        if (index >= 0 && index < mViewList.size()) {
            mDeleteIndex = index;
        }
    }

    /**
     * Reloads the image of an already cached page in place; indexes outside the cache are ignored,
     * so pages not yet instantiated are left alone.
     */
    public void updateViewAtIndex(int index, String url, Context context) {
        if (index >= 0 && index < mViewList.size()) {
            loadPictureIntoImageView(url,
                    (ImageView) mViewList.get(index).findViewById(R.id.iv_show_picture),
                    mViewList.get(index).findViewById(R.id.iv_watermark),
                    context);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so it
        // destroys and re-instantiates them, which is when a pending deletion takes effect.
        return POSITION_NONE;
    }

    public Drawable getDrawableAtIndex(int index) {
        // Returns null for a page whose view has not been created yet.
        if (index >= mViewList.size()) {
            return null;
        } else {
            return ((ImageView) mViewList.get(index).findViewById(R.id.iv_show_picture)).getDrawable();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but kept in mViewList, so revisiting the page reuses it without
        // reloading the image.
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their View, because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The pending deletion is applied first so cache indexes line up with the shortened data
        // list before the position is resolved.
        if (mDeleteIndex >= 0 && mDeleteIndex < mViewList.size()) {
            mViewList.remove(mDeleteIndex);
            mDeleteIndex = -1;
        }
        // Fills every gap up to the requested position; e.g. with 2 cached views and position 4,
        // views for 2, 3 and 4 are created in that order.
        if (position >= mViewList.size()) {
            for (int i = mViewList.size(); i <= position; i++) {
                mViewList.add(createView(i, container.getContext()));
            }
        }
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    private View createView(final int position, final Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.lib_photo_item_show_picture, null, false);

        final ImageView childView = (ImageView) view.findViewById(R.id.iv_show_picture);
        if (mType == 100) {
            loadPictureIntoImageView(mBitmapUrlList.get(position), childView, view.findViewById(R.id.iv_watermark), context);
        } else if (mType == 101) {
            String url = mEntityList.get(position).getPath();
            loadPictureIntoImageView(url, childView, view.findViewById(R.id.iv_watermark), context);
        }

        // The click is forwarded only when the analytics bridge call does not return 1; the
        // captured position is the one the view was created for.
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });

        return view;
    }

    private void loadPictureIntoImageView(String url, ImageView imageView, final View waterMarkView, Context context) {
        // Strings starting with http are loaded as remote URLs; anything else is treated as a
        // local file path.
        if (url.startsWith("http")) {
            ImageManager.getInstance().load(imageView,
                    url,
                    new PictureCenterTransformation(context),
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            // The watermark appears only after a successful load; on error its
                            // visibility is left as inflated.
                            waterMarkView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            //do nothing
                        }
                    });
        } else {
            ImageManager.getInstance().load(imageView,
                    new File(url),
                    new PictureCenterTransformation(context),
                    new Callback() {
                        @Override
                        public void onSuccess() {
                            waterMarkView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            //do nothing
                        }
                    });
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
