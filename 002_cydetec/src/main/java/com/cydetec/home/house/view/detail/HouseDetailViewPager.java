/*
 * Shows a swiped gallery of image URLs with a "current/total" counter, and a placeholder image
 * when the list is empty. setData builds a new Adapter and jumps to a middle page, so with two or
 * more images the pager appears to loop in both directions. Each page index is reduced modulo the
 * list size before it reaches the counter, the registered OnPageChangeListener objects, and the
 * click and inflate callbacks. The inner page listener is attached while the view is in a window
 * and removed when it leaves. Click and inflate callbacks live on the adapter, so they must be set
 * again after each setData call.
 */
package com.cydetec.home.house.view.detail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 二手房详情广告位
 */

public class HouseDetailViewPager extends RelativeLayout {
    private ViewPager viewPager;
    private TextView textView;
    private ImageView imageView;
    private Adapter adapter;
    /**
     * Shared with the page listener, which takes positions modulo its size; it is set only by
     * setData.
     */
    private List<String> items;
    /**
     * Copy-on-write list, so a listener may add or remove listeners during onPageSelected without
     * breaking the iteration.
     */
    private List<OnPageChangeListener> pageChangeListeners = new CopyOnWriteArrayList<>();

    public HouseDetailViewPager(Context context) {
        super(context);
        // Layout preview tools run in edit mode, and init is skipped there, which leaves the child
        // view fields null.
        if (!isInEditMode()) {
            init();
        }
    }

    public HouseDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public HouseDetailViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init();
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Inflates with attachToRoot true, so the pager, counter and placeholder become children
        // of this layout and the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.house_source_detail_pager, this, true);
        viewPager = (ViewPager) findViewById(R.id.house_source_detail_viewpager);
        textView = (TextView) findViewById(R.id.house_source_detail_count_tv);
        imageView = (ImageView) findViewById(R.id.house_source_detail_imageview);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Paired with the removal in onDetachedFromWindow, so re-attaching does not register
            // the listener twice.
            viewPager.addOnPageChangeListener(listener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPager.removeOnPageChangeListener(listener);
    }

    /**
     * 设置数据
     *
     * @param items 数据
     */
    public void setData(List<String> items) {
        // Null and empty are treated alike: the placeholder is shown, the counter is hidden and
        // the adapter has zero pages.
        boolean empty = items == null || items.size() == 0;
        imageView.setVisibility(empty ? VISIBLE : GONE);

        this.items = items;
        textView.setVisibility(empty ? GONE : VISIBLE);
        // A fresh adapter each time drops any click or inflate callback set earlier, so those
        // setters must be called again after setData.
        adapter = new Adapter(getContext(), items);
        viewPager.setAdapter(adapter);
        if (!empty) {
            // Starts at a multiple of the size so the first item is shown with room to swipe
            // backwards. With 3 items the pager opens at 150, 150 % 3 = 0, and the counter reads
            // 1/3. With one item the count is 1, so the pager settles on page 0.
            viewPager.setCurrentItem(items.size() * 50);
            textView.setText("1/" + items.size());
        }
    }

    /**
     * 设置点击事件
     *
     * @param clickCallback 点击回调
     */
    public void setClickCallback(ClickCallback clickCallback) {
        // Precondition: setData has run, because the adapter exists only after it.
        adapter.setClickCallback(clickCallback);
    }

    /**
     * 设置填充View
     *
     * @param inflateViewCallback 填充View回调
     */
    public void setInflateViewCallback(InflateViewCallback inflateViewCallback) {
        adapter.setInflateViewCallback(inflateViewCallback);
    }

    /**
     * 监听改变
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        // ViewPager does not call onPageSelected for the page shown at start, so the first settled
        // onPageScrolled stands in for it. This happens once per view instance because the flag is
        // never reset.
        private boolean first = true;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                onPageSelected(position);
                first = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Maps the virtual page to a real index. For example, page 151 with 3 items gives 1,
            // and the counter shows 2/3.
            int pos = position % items.size();
            Iterator<OnPageChangeListener> iterator = pageChangeListeners.iterator();
            while (iterator.hasNext()) {
                OnPageChangeListener changeListener = iterator.next();
                changeListener.onPageSelected(pos);
            }
            textView.setText((pos + 1) + "/" + items.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * viewpager适配器
     */
    private static class Adapter extends PagerAdapter {
        private Context context;
        private List<String> items;
        private ClickCallback clickCallback;
        private InflateViewCallback inflateViewCallback;

        public Adapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // No data gives zero pages, and one item gives a single page that does not loop.
            if (items == null || items.size() == 0) {
                return 0;
            }
            if (items.size() == 1) {
                return 1;
            }
            // Two or more items give a very large virtual count, so swiping from the starting page
            // rarely reaches an end in either direction.
            return Integer.MAX_VALUE / 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // Each page is a new RelativeLayout wrapping a center-cropped ImageView. The same
            // wrapper is returned as the key object, which isViewFromObject compares by identity
            // and destroyItem removes.
            RelativeLayout parent = new RelativeLayout(context);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The real index is captured for the click and inflate callbacks, so callers never see
            // virtual page numbers.
            final int position = pos % items.size();
            String item = items.get(position);
            ImageUtil.loadCenterCrop(context, item, R.drawable.img_default_banner, R.drawable.img_default_banner, imageView);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(imageView, layoutParams);
            parent.setClickable(true);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click callback is skipped when AnalyticsEventsBridge.onViewClick returns
                    // 1 or when no callback is set.
                    if (1 != AnalyticsEventsBridge.onViewClick(v, this) && clickCallback != null) {
                        clickCallback.onClick(position);
                    }
                }
            });
            // Lets the caller add its own views into the page wrapper before the wrapper is
            // attached to the pager.
            if (inflateViewCallback != null) {
                inflateViewCallback.onInflate(parent, position);
            }
            container.addView(parent, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            return parent;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        void setClickCallback(ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
        }

        void setInflateViewCallback(InflateViewCallback inflateViewCallback) {
            this.inflateViewCallback = inflateViewCallback;
        }
    }

    /**
     * 页面改变
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /**
     * 添加页面改变监听
     *
     * @param changeListener 改变监听
     */
    public void addChangeListener(OnPageChangeListener changeListener) {
        pageChangeListeners.add(changeListener);
    }

    /**
     * 移除页面改变监听
     *
     * @param changeListener 改变监听
     */
    public void removeChangeListener(OnPageChangeListener changeListener) {
        pageChangeListeners.remove(changeListener);
    }

    /**
     * 清除页面改变监听
     */
    public void clearChangeListener() {
        pageChangeListeners.clear();
    }

    /**
     * 填充View
     */
    public interface InflateViewCallback {
        /**
         * 填充view是回调
         *
         * @param parent 父View
         */
        void onInflate(ViewGroup parent, int position);
    }

    /**
     * viewpaper点击回调
     */
    public interface ClickCallback {
        /**
         * 点击回调
         *
         * @param position 位置
         */
        void onClick(int position);
    }
}
