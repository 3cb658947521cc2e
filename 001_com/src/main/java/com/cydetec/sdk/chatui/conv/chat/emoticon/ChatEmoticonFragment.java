/*
 * Shows the loaded stickers as a paged grid of two rows by four columns, with one indicator dot
 * per page, and forwards a tapped sticker to the host as a GifEmoticonMsgBean. onViewCreated reads
 * the sticker list, computes the page count, builds one EmoticonAdapter per page and then one dot
 * per page. The pager adapter creates each page's GridView on demand. A long press starts a
 * preview mode in which onTouch follows the finger over the current grid and moves a GIF preview
 * window from cell to cell until the finger lifts or the gesture is cancelled.
 */
package com.cydetec.sdk.chatui.conv.chat.emoticon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.dynamicproxy.NullSafeCallback;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.conv.bean.GifEmoticonManageBean;
import com.cydetec.sdk.chatui.view.PageViewPointView;
import com.cydetec.sdk.im.bean.msg.GifEmoticonMsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天表情Fragment
 */

public class ChatEmoticonFragment extends ChatUiBaseFragment implements View.OnTouchListener {

    /**
     * Together these give 8 stickers per page, and onTouch uses the same values to map touch
     * coordinates to cells, so they must match the grid's layout.
     */
    private static final int ROW_COUNT = 2;
    private static final int COLUMN_COUNT = 4;

    public static ChatEmoticonFragment newInstance() {
        return new ChatEmoticonFragment();
    }

    /**
     * Indexed by page position; both the pager adapter and the page-change listener look pages up
     * by that index.
     */
    private final List<EmoticonAdapter> mEmoticonAdapterList = new ArrayList<>();
    /**
     * onTouch and showPreview read items from this adapter, so it must follow the visible page.
     */
    private EmoticonAdapter mCurrentAdapter;
    private TouchInterceptViewPager mViewPager;
    private PageViewPointView[] mIndicatorDots;
    private LinearLayout mIndicatorDotsView;
    private List<GifEmoticonManageBean> mStickerList;

    /**
     * True from a long press until the finger is lifted or the gesture is cancelled; while it is
     * true, onTouch consumes every event.
     */
    private boolean mIsMoving = false;
    private GifPreviewWindow mWindow;
    /**
     * -1 means no cell is being previewed. The value is compared with each new cell so the window
     * is redrawn only when the finger changes cells.
     */
    private int mPreviewEmoticonIndex = -1;

    @Override
    public Context getPluginContext() {
        return getActivity();
    }

    public interface ChatEmoticonInteractions {
        /**
         * 发送表情
         *
         * @param gifEmoticon 表情
         */
        void sendGifEmoticon(GifEmoticonMsgBean gifEmoticon);
    }

    /**
     * Sticker sends go through this wrapper, whose target is swapped by
     * setChatEmoticonInteractions, onAttach and onDetach.
     */
    private ChatEmoticonInteractions mActivityCallback = NullSafeCallback.wrap(ChatEmoticonInteractions.class);

    public void setChatEmoticonInteractions(@NonNull ChatEmoticonInteractions activityCallback) {
        // Both this setter and onAttach replace the target, so whichever runs later wins.
        if (activityCallback != null) {
            NullSafeCallback.update(mActivityCallback, activityCallback);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChatEmoticonInteractions) {
            NullSafeCallback.update(mActivityCallback, context);
        }
    }

    @Override
    public void onDetach() {
        // The target is cleared before detaching, so a send arriving after this point no longer
        // reaches the old host.
        NullSafeCallback.update(mActivityCallback, null);
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_chat_emoticon, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = ViewHelper.findView(view, R.id.vp_face);
        mIndicatorDotsView = ViewHelper.findView(view, R.id.ll_points);
        initStickerList();
        // For example, 19 stickers at 8 per page give 3 pages.
        int pageCount = calculatePageCount(mStickerList, ROW_COUNT * COLUMN_COUNT);
        initViewPager(pageCount);
        initPoint(pageCount);
    }

    private void initStickerList() {
        mStickerList = EmoticonManager.getInstance().getStickerList();
        // An empty list still yields one page, because calculatePageCount returns 1, so
        // initViewPager's get(0) does not fail.
        if (mStickerList.isEmpty()) {
            ToastUtil.toast(getContext(), R.string.chatui_emoticon_data_not_loaded);
        }
    }

    private void initViewPager(final int pageCount) {
        mEmoticonAdapterList.clear();
        for (int i = 0; i < pageCount; i++) {
            EmoticonAdapter faceAdapter = new EmoticonAdapter(getContext(), getSubEmoticonList(i));
            mEmoticonAdapterList.add(faceAdapter);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentAdapter = mEmoticonAdapterList.get(position);
                // With a single page the dots are left alone; initPoint already selected the only
                // dot.
                if (pageCount > 1) {
                    for (int i = 0; i < pageCount; i++) {
                        mIndicatorDots[i].setSelected(i == position);
                    }
                }
            }
        });

        PagerAdapter pagerAdapter = new EmoticonPagerAdapter(pageCount);
        mViewPager.setAdapter(pagerAdapter);
        // Set directly so that onTouch and showPreview have an adapter before any page change
        // fires the listener.
        mCurrentAdapter = mEmoticonAdapterList.get(0);
    }

    private class EmoticonPagerAdapter extends PagerAdapter {
        /**
         * Read when initViewPager creates this adapter, so the fragment must have a context at
         * that moment.
         */
        private final int mBackgroundColor = ContextCompat.getColor(getContext(), R.color.chatui_chat_emoticon_panel_bg);
        private final int mPageCount;

        public EmoticonPagerAdapter(int pageCount) {
            this.mPageCount = pageCount;
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new GridView is built each time a page is instantiated and is removed in
            // destroyItem, so the click and long-click listeners are attached again for every
            // page.
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(COLUMN_COUNT);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setBackgroundColor(mBackgroundColor);
            gridView.setAdapter((ListAdapter) mEmoticonAdapterList.get(position));
            // The fragment's own onTouch receives this grid's touches, which lets it follow the
            // finger during preview.
            gridView.setOnTouchListener(ChatEmoticonFragment.this);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GifEmoticonManageBean gifBean = (GifEmoticonManageBean) parent.getItemAtPosition(position);
                    mActivityCallback.sendGifEmoticon(new GifEmoticonMsgBean(gifBean.id, gifBean.name, gifBean.pId,
                            gifBean.url));
                }
            });
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // Turns on the pager's pass-to-child flag; onTouch turns it off again on up or
                    // cancel.
                    mViewPager.setShouldPassTouchEventToChild(true);
                    mIsMoving = true;
                    showPreview(view, position);
                    return false;
                }
            });
            // -1 is MATCH_PARENT for both width and height.
            container.addView(gridView, -1, -1);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    private void initPoint(int size) {
        mIndicatorDots = new PageViewPointView[size];

        for (int i = 0; i < size; i++) {
            PageViewPointView pointView = new PageViewPointView(getContext());
            pointView.setSelected(i == 0);
            mIndicatorDots[i] = pointView;
            mIndicatorDotsView.addView(mIndicatorDots[i]);
        }
    }

    /**
     * Rounds up. For example, at 8 per page, 16 stickers give 2 pages and 17 give 3. A null or
     * empty list gives 1.
     */
    private static int calculatePageCount(List<GifEmoticonManageBean> emoticonList, int emoticonPerPage) {
        if (CollectionUtil.isEmpty(emoticonList)) {
            return 1;
        }
        int pageCount;
        int emoticonCount = emoticonList.size();
        pageCount = emoticonCount / emoticonPerPage;
        if (emoticonCount > pageCount * emoticonPerPage) {
            pageCount += 1;
        }
        if (pageCount == 0) {
            pageCount = 1;
        }
        return pageCount;
    }

    /**
     * Page 2 of 19 stickers covers indices 16 to 18, which is 3 stickers. Pages past the data get
     * an empty list. subList returns a view, so structural changes to mStickerList would leave
     * these pages undefined.
     */
    private List<GifEmoticonManageBean> getSubEmoticonList(int pageNum) {
        List<GifEmoticonManageBean> ret;
        final int ROW_AND_COLUMN_COUNT = ROW_COUNT * COLUMN_COUNT;
        int stickerSize = mStickerList.size();
        if (pageNum * ROW_AND_COLUMN_COUNT >= stickerSize) {
            ret = Collections.emptyList();
        } else {
            int toIndex = Math.min((pageNum + 1) * ROW_AND_COLUMN_COUNT, stickerSize);
            ret = mStickerList.subList(pageNum * ROW_AND_COLUMN_COUNT, toIndex);
        }
        return ret;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Outside preview mode this returns false, so normal taps and long presses reach the grid.
        boolean consumed = false;

        if (mIsMoving) {
            int action = event.getActionMasked();
            // getX and getY are relative to the grid view.
            float rawX = event.getX();
            float rawY = event.getY();

            // Example: for a 400x200 grid each cell is 100x100, so a touch at (250, 150) gives row
            // 1, column 2 and index 1*4+2 = 6.
            int selectedRow = (int) (rawY / (v.getHeight() / ROW_COUNT));
            int selectedColumn = (int) (rawX / (v.getWidth() / COLUMN_COUNT));

            // Clamping maps a finger dragged past any edge of the grid to the nearest edge cell.
            if (selectedRow <= 0) {
                selectedRow = 0;
            }
            if (selectedRow >= ROW_COUNT) {
                selectedRow = ROW_COUNT - 1;
            }
            if (selectedColumn <= 0) {
                selectedColumn = 0;
            }
            if (selectedColumn >= COLUMN_COUNT) {
                selectedColumn = COLUMN_COUNT - 1;
            }

            int dataSize = mCurrentAdapter.getCount();
            int newPreviewEmoticonIndex = selectedRow * COLUMN_COUNT + selectedColumn;

            // On a partly filled page, a cell past the data snaps to the last sticker; with 3
            // stickers, index 6 becomes 2. An empty page gives -1, which updatePreviewEmoticon
            // ignores.
            if (newPreviewEmoticonIndex >= dataSize) {
                newPreviewEmoticonIndex = dataSize - 1;
            }

            switch (action) {
                // Ending the gesture resets the index, returns touch handling to the pager and
                // closes the window.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mPreviewEmoticonIndex = -1;
                    mViewPager.setShouldPassTouchEventToChild(false);
                    mIsMoving = false;
                    dismissPreviewWindow();
                    break;
                default:
                    if (mIsMoving) {
                        updatePreviewEmoticon((GridView) v, newPreviewEmoticonIndex);
                    } else {
                        mPreviewEmoticonIndex = -1;
                    }
                    break;
            }
            // Consuming the lifting finger's event keeps the grid from treating the end of a
            // preview as a tap that sends the sticker.
            consumed = true;
        }
        return consumed;
    }

    private void showPreview(View anchorView, int position) {
        // The window is created on the first long press and then reused.
        if (mWindow == null) {
            mWindow = new GifPreviewWindow(getContext());
        }
        mPreviewEmoticonIndex = position;
        GifEmoticonManageBean gifBean = mCurrentAdapter.getItem(position);
        mWindow.showOrUpdate(anchorView, gifBean);
    }

    private void updatePreviewEmoticon(GridView gridView, int newPreviewEmoticonIndex) {
        // Redraws only when the finger moves to another cell.
        if (newPreviewEmoticonIndex != mPreviewEmoticonIndex) {
            if (newPreviewEmoticonIndex >= 0) {
                View anchorView = gridView.getChildAt(newPreviewEmoticonIndex);
                showPreview(anchorView, newPreviewEmoticonIndex);
            }
        }
    }

    private void dismissPreviewWindow() {
        // The window is null if no long press has happened yet.
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }
}
