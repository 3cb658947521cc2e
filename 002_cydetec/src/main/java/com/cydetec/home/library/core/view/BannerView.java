/*
 * Shows a swipeable row of images with a dot indicator under it. The constructor inflates the
 * layout, binds the pager and dot container, and connects an adapter that starts out empty.
 * setBannerUrl passes the URL list to the adapter and rebuilds one dot per URL. The page-change
 * listener then keeps exactly one dot selected, and a tap on an image goes to the
 * OnBannerClickListener unless the analytics bridge claims the click first.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.R2;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 轮播视图
 */

public class BannerView extends FrameLayout {

    /**
     * Both fields are filled by ButterKnife.bind in the constructor and are null before that call.
     */
    @BindView(R2.id.viewpager)
    CycleViewPager mCycleViewPager;

    @BindView(R2.id.point_container)
    LinearLayout mPointContainer;

    /**
     * One dot per URL, in the same order as the pages, so a page position is used directly as an
     * index into this list.
     */
    private List<View> mPointList = new ArrayList<>();

    private BannerAdapter mBannerAdapter;

    /**
     * Index of the dot that is currently selected; setBannerUrl resets it to 0 because the rebuilt
     * dots start with the first one selected.
     */
    private int mSelectedItem = 0;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.banner_view_layout, this);
        // Must run after inflate, because binding looks the views up inside the layout that was
        // just inflated.
        ButterKnife.bind(this);
        // Starts with a null list, so getCount returns 0 and no pages exist until setBannerUrl is
        // called.
        mBannerAdapter = new BannerAdapter(context, null);
        mCycleViewPager.setAdapter(mBannerAdapter);
        mCycleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only acts when the page really changed, so re-selecting the same page does not
                // clear the current dot.
                if (position != mSelectedItem) {
                    mPointList.get(mSelectedItem).setSelected(false);
                    mPointList.get(position).setSelected(true);
                    mSelectedItem = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * urlList must not be null, because its size is read in the loop below. The adapter is updated
     * first, then the old dots are dropped and new ones are built.
     */
    public void setBannerUrl(List<String> urlList) {
        mBannerAdapter.setData(urlList);
        mPointContainer.removeAllViews();
        mPointList.clear();
        mSelectedItem = 0;
        for (int i=0;i<urlList.size();i++){
            View point = new View(getContext());
            // Each dot is 6dp square, and every dot after the first gets a 7.5dp left margin so
            // the gap sits only between dots.
            int size = UIUtils.dip2px(getContext(),6.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size,size);
            if(i>0){
                params.leftMargin = UIUtils.dip2px(getContext(),7.5F);
            }
            point.setBackgroundResource(R.drawable.banner_point);
            point.setLayoutParams(params);
            point.setSelected(i==mSelectedItem);
            mPointContainer.addView(point);
            mPointList.add(point);
        }
        // Hides the dots when there is exactly one image; an empty list leaves the container
        // visible but with no dots in it.
        if(1 == urlList.size()){
            setPointVisible(View.GONE);
        } else {
            setPointVisible(View.VISIBLE);
        }
    }

    public void setPointVisible(int visibility){
        mPointContainer.setVisibility(visibility);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            // A down event is never intercepted, so the image views still receive the touch that
            // starts a tap.
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                // a single banner keeps move events from reaching the pager
                if(mBannerAdapter != null && mBannerAdapter.getCount() <= 1) {
                    return true;
                }
            // A move event with more than one page has no break, so it falls through to here and
            // the parent decides as usual.
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * Read at click time, so a listener set after setBannerUrl still receives clicks on pages that
     * already exist.
     */
    private OnBannerClickListener mListener;

    private class BannerAdapter extends PagerAdapter {

        private Context mContext;

        private List<String> mUrlList;

        public BannerAdapter(Context context, List<String> urlList) {
            mContext = context;
            mUrlList = urlList;
        }

        /**
         * Keeps a reference to the caller's list instead of copying it, then asks the pager to
         * rebuild its pages.
         */
        public void setData(List<String> urlList) {
            mUrlList = urlList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mUrlList == null ? 0 : mUrlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so matching is done by
            // identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(imageView);
            String imageUrl = mUrlList.get(position);
            // The default banner drawable is used both while the image loads and when loading
            // fails.
            ImageUtil.loadCenterCrop(mContext, imageUrl, R.drawable.img_default_banner, R.drawable.img_default_banner, imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A return value of 1 from the analytics bridge suppresses the listener; any
                    // other value passes the captured page position on.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                        if (mListener != null) {
                            mListener.onBannerItemClick(position);
                        }
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

    }

    public void setOnItemClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerItemClick(int position);
    }

}
