/*
 * Supplies a ViewPager with PhotoView pages that show images from a list of path strings. Each
 * page is created fresh in instantiateItem and removed in destroyItem, and the view itself is the
 * page key. In cycle mode with more than one image, it reports a very large count and maps each
 * position back with a modulo so swiping appears endless. Paths starting with "/" are loaded as
 * local files only if they exist. Any other path is passed to ImageUtil as a string. The tap
 * listeners and the scale action are copied onto each page as it is created.
 */
package com.cydetec.home.library.core.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.view.photoview.PhotoView;
import com.cydetec.home.library.core.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends PagerAdapter {

    private Context context;
    private List<String> imagePaths;
    //if true,the data source will be containing a certain number,recycling read
    private boolean isCycle;
    private PhotoViewAttacher.OnPhotoTapListener onClickListener;
    private PhotoViewAttacher.OnViewTapListener onViewTapListener;

    public GalleryAdapter(Context context, List<String> imagePaths, PhotoViewAttacher.OnPhotoTapListener onClickListener) {
        // Defaults to cycling with no view-tap listener.
        this(context, imagePaths, true, onClickListener, null);
    }

    public GalleryAdapter(Context context, List<String> imagePaths, boolean isCycle, PhotoViewAttacher.OnPhotoTapListener onClickListener) {
        this(context, imagePaths, isCycle, onClickListener, null);
    }

    public GalleryAdapter(Context context, List<String> imagePaths, boolean isCycle, PhotoViewAttacher.OnPhotoTapListener onClickListener, PhotoViewAttacher.OnViewTapListener onViewTapListener) {
        this.context = context;
        this.imagePaths = imagePaths;
        this.isCycle = isCycle;
        this.onClickListener = onClickListener;
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public int getCount() {
        if (imagePaths != null) {
            if (isCycle) {
                //if there is at most one picture, there is no need to scroll
                return imagePaths.size() <= 1 ? imagePaths.size() : 1000000;
            } else {
                return imagePaths.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView as the page object, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * This only reaches pages created after it is set, because it is applied in instantiateItem.
     */
    private Runnable mScaleAction;

    /**
     * Pages that already exist keep whatever action they were given when they were built.
     */
    public void setScaleAction(Runnable scaleAction) {
        mScaleAction = scaleAction;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (onViewTapListener != null) {
            photoView.setOnViewTapListener(onViewTapListener);
        }
        if (mScaleAction != null) {
            photoView.setAction(mScaleAction);
        }
        if (onClickListener != null) {
            photoView.setOnPhotoTapListener(onClickListener);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without cycling, position is always below the size, so the modulo leaves it unchanged.
        String imagePath = imagePaths.get(position % imagePaths.size());
        if (!TextUtils.isEmpty(imagePath)) {
            // A leading "/" marks a local file. If that file is not a regular file, nothing is
            // loaded and the page stays empty. An empty path is skipped the same way.
            if (imagePath.startsWith("/")) {
                File file = new File(imagePath);
                if (file.isFile()) {
                    ImageUtil.loadCenterCrop(context, new File(imagePath), R.drawable.img_default, R.drawable.img_default, photoView);
                }
            } else {
                ImageUtil.loadCenterCrop(context, imagePath, R.drawable.img_default, R.drawable.img_default, photoView);
            }
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same PhotoView that instantiateItem added to the container.
        container.removeView((View) object);
    }
}
