/*
 * Shows a row of tab titles, each backed by a controller that opens and closes its own popup
 * window below the row. addTab appends a title view and a TabInfo in the same order, so a clicked
 * view's child index doubles as the list index. A click closes the previously selected popup, then
 * toggles the clicked one, passing the screen height left below the group as the maximum popup
 * height. Controllers report dismissals and title changes back through SelectionTabCallback, and
 * the group refreshes the matching title's text, highlight and activated state and clears
 * mSelectIndex once the selected popup closes.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class SelectionTabGroup extends LinearLayout implements View.OnClickListener, SelectionTabCallback {

    /**
     * Default title size, overridden by the selection_tabTextSize attribute and applied with
     * TextView.setTextSize, which reads it as sp.
     */
    private int mTextSize = 14;

    /**
     * Kept parallel to mTitleContainer's children; addTab and clearTabs change both together so
     * positions match.
     */
    private List<TabInfo> mControllerList = new ArrayList<>();


    private ViewGroup mTitleContainer;
    /**
     * Index of the tab whose popup was last opened, or -1 when none is selected or the tabs were
     * cleared.
     */
    private int mSelectIndex = -1;
    private final LayoutInflater mInflater;

    public SelectionTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.select_tab_group_layout, this);
        mTitleContainer = (ViewGroup) findViewById(R.id.title_container);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectionTabGroup);
        mTextSize = a.getInteger(R.styleable.SelectionTabGroup_selection_tabTextSize, mTextSize);
        // TypedArray instances are pooled, so it is recycled once the attribute is read.
        a.recycle();
        mInflater = LayoutInflater.from(context);
    }

    public void addTab(TabController controller) {
        View view = mInflater.inflate(R.layout.tab_view, mTitleContainer, false);
        TextView tabTitle = (TextView) view.findViewById(R.id.text);
        tabTitle.setText(controller.getTabTitle());
        // Initial highlight comes from the controller; later changes go through refreshTitle.
        tabTitle.setSelected(controller.isTitleHighlight());
        tabTitle.setTextSize(mTextSize);
        view.setOnClickListener(this);
        mTitleContainer.addView(view);
        mControllerList.add(new TabInfo(controller, tabTitle));
    }

    @Override
    public void onClick(View v) {
        // The click is handled only when the analytics bridge does not return 1.
        if(1 != AnalyticsEventsBridge.onViewClick(v, this)){
            int index = mTitleContainer.indexOfChild(v);
            performClick(index);
        }
    }

    private void performClick(int index) {
        // Switching tabs closes the previous tab's popup first, so popups from two tabs are not
        // left open together after a switch; -1 skips this when nothing was selected.
        if(index != mSelectIndex && mSelectIndex != -1){
            TabInfo oldInfo = mControllerList.get(mSelectIndex);
            if(oldInfo.mController.isShowing()) {
                oldInfo.mController.doPopWindowClose();
                refreshTitle(oldInfo);
            }
        }
        TabInfo newInfo = mControllerList.get(index);
        mSelectIndex = index;

        // Clicking the tab whose popup is already open closes it, acting as a toggle.
        if (newInfo.mController.isShowing()) {
            newInfo.mController.doPopWindowClose();
            refreshTitle(newInfo);
        } else {
            // Max height is the space below the group: with a 1920-pixel screen and the group's
            // visible bottom at 300, the popup gets 1620. If the group is not visible, the full
            // screen height is passed.
            int height = getResources().getDisplayMetrics().heightPixels;
            Rect rect = new Rect();
            if(getGlobalVisibleRect(rect)){
                height -= rect.bottom;
            }
            newInfo.mController.doPopWindowOpen(SelectionTabGroup.this, height);
            // Refreshes right away; for an async controller the popup does not exist yet, so its
            // title is refreshed again when data arrives.
            refreshTitle(newInfo);
        }
    }

    @Override
    public void onTabTitleChanged(TabController tabController) {
        for (TabInfo info : mControllerList) {
            // Compares by identity, so a controller added twice refreshes both titles.
            if (info.mController == tabController) {
                refreshTitle(info);
            }
        }
    }

    @Override
    public void onWindowDismiss(TabController tabController) {

        for (int i = 0; i < mControllerList.size(); i++) {
            if (mControllerList.get(i).mController == tabController) {
                refreshTitle(mControllerList.get(i));
                if(mSelectIndex == i){ //窗口关闭，选中的index修订为-1
                    mSelectIndex = -1;
                }
            }
        }
    }

    private void refreshTitle(TabInfo info) {
        // Activated tracks whether the popup is open and selected tracks the controller's
        // highlight, so the tab layout can style the two independently.
        info.mTabView.setActivated(info.mController.isShowing());
        info.mTabView.setText(info.mController.getTabTitle());
        info.mTabView.setSelected(info.mController.isTitleHighlight());
    }


    /**
     * Only the selected tab's popup is closed; dismissing it fires onDismiss, which resets
     * mSelectIndex through onWindowDismiss when the subclass registered itself as dismiss
     * listener.
     */
    public void closeAllWindow() {
        if(mSelectIndex >= 0){
            TabController controller = mControllerList.get(mSelectIndex).mController;
            if (controller.isShowing()) {
                controller.doPopWindowClose();
            }
        }
    }

    /**
     * Popups still showing are not dismissed by this method.
     */
    public void clearTabs() {
        mSelectIndex = -1;
        mControllerList.clear();
        mTitleContainer.removeAllViews();
    }

    private class TabInfo {

        public TextView mTabView;
        public TabController mController;

        public TabInfo(TabController controller, TextView tabView) {
            mController = controller;
            mTabView = tabView;
        }
    }

    public static abstract class TabController implements PopupWindow.OnDismissListener {

        /**
         * Receives dismiss and title-change notices; the constructor takes the group itself.
         */
        private SelectionTabCallback mTabTitleChangedListener;
        /**
         * Created by subclasses; null until first opened, which isShowing and doPopWindowClose
         * treat as closed.
         */
        protected PopupWindow mPopupWindow;

        public TabController(SelectionTabGroup listener) {
            mTabTitleChangedListener = listener;
        }

        /**
         * 打开窗口，具体的Window由使用者自行创建。
         * @param anchor 锚点
         * @param height 最大可包含高度
         */
        public abstract void doPopWindowOpen(View anchor, int height);

        /**
         * 关闭窗口。
         */
        public void doPopWindowClose() {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }


        public abstract String getTabTitle();

        public abstract boolean isTitleHighlight();


        @Override
        public void onDismiss() {
            // Runs only if a subclass registered this controller as the popup's dismiss listener,
            // as the sync and async controllers do.
            mTabTitleChangedListener.onWindowDismiss(this);
        }

        public boolean isShowing() {
            return mPopupWindow != null && mPopupWindow.isShowing();
        }

        /**
         * Call after changing what getTabTitle or isTitleHighlight return so the group redraws
         * this tab.
         */
        public void refreshTitle() {
            mTabTitleChangedListener.onTabTitleChanged(this);
        }
    }

    public static abstract class SyncTabController extends TabController {

        public SyncTabController(SelectionTabGroup listener) {
            super(listener);
        }

        public void doPopWindowOpen(View anchor, int height) {
            // The popup is built once from the first height given and reused; later heights are
            // ignored.
            if (mPopupWindow == null) {
                mPopupWindow = getPopupWindow(height);
                // Zero disables the window's enter and exit animation.
                mPopupWindow.setAnimationStyle(0);
                mPopupWindow.setOnDismissListener(this);
            }
            if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(anchor);
            }
        }

        protected abstract PopupWindow getPopupWindow(int height);
    }

    public static abstract class AsyncTabController<T> extends TabController{

        private AsyncRequestCallback<T> mAsyncRequestCallback;

        public interface AsyncRequestCallback<T>{
            void doAsyncRequest(AsyncTabController controller, RequestCallback<T> callback);

        }

        public AsyncTabController(SelectionTabGroup listener, @NonNull AsyncRequestCallback<T> callback) {
            super(listener);
            mAsyncRequestCallback = callback;
        }

        @Override
        public void doPopWindowOpen(final View anchor, final int height) {

            // Data is requested until a popup has been built; after that the cached popup is just
            // shown again.
            if (mPopupWindow == null) {
                mAsyncRequestCallback.doAsyncRequest(this, new RequestCallback<T>() {
                    @Override
                    public void onSuccess(T data) {
                        // A popup may already exist from an earlier successful reply; later
                        // replies are dropped so the first built window is kept.
                        if (mPopupWindow != null) {
                            return;
                        }
                        // height is the value from the open call that started this request.
                        mPopupWindow = getPopWindow(data, height);
                        mPopupWindow.showAsDropDown(anchor);
                        mPopupWindow.setOnDismissListener(AsyncTabController.this);
                        // Refreshes the title now that isShowing is true, since the group's own
                        // refresh ran before the window existed.
                        AsyncTabController.this.refreshTitle();
                    }

                    @Override
                    public void onRequestFailed() {

                    }
                });
            } else if (!mPopupWindow.isShowing()) {
                mPopupWindow.showAsDropDown(anchor);
            }
        }

        protected abstract PopupWindow getPopWindow(T data, int maxHeight);
    }

    public interface RequestCallback<T> {
        void onSuccess(T data);

        void onRequestFailed();
    }

    public static class ClickTabController extends TabController {

        private OnTabClickListener mOnTabClickListener;
        private String mTitle;

        public ClickTabController(SelectionTabGroup selectionTabGroup, String title, OnTabClickListener onTabClickListener) {
            super(selectionTabGroup);
            mOnTabClickListener = onTabClickListener;
            mTitle = title;
        }

        @Override
        public void doPopWindowOpen(View anchor, int height) {
            // No popup is created, so isShowing stays false and every click reaches the listener
            // again.
            mOnTabClickListener.onTabClick();
        }

        @Override
        public boolean isTitleHighlight() {
            return false;
        }

        @Override
        public String getTabTitle() {
            return mTitle;
        }

        public interface OnTabClickListener {
            void onTabClick();
        }

    }


    public interface TabCreateFactory{
        PopupWindow getPopWindow(int height);

        String getTabText();

        boolean isTextHighLight();
    }
}
