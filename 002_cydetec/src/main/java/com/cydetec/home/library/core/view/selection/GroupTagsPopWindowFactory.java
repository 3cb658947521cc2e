/*
 * Builds a popup of tag chips grouped by category and tracks which tags are selected, keeping a 2D
 * boolean array in parallel with the chip views and the tag data. getPopWindow receives a
 * GroupTagData and rebuilds all of that state, inflating one section per category and one chip per
 * tag. Each chip stores its {group, tag} index pair as its view tag so that onClick can find it.
 * Toggling a chip, by click or through setItemSelected, then applies that tag's exclusion rule
 * inside its own group. Reset clears every flag, and confirm hands the array to the listener. The
 * arrays are null before getPopWindow runs and again after clearWindowData, so the selection
 * methods need a built popup.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class GroupTagsPopWindowFactory extends
        SelectionTabGroup.AsyncTabController<GroupTagsPopWindowFactory.GroupTagData>
        implements View.OnClickListener {

    /**
     * Outer index is the category and inner index is the tag; the inner row stays null for a
     * category whose mSubTags entry is null.
     */
    private boolean[][] mSelectedStatus;
    /**
     * Holds the same array object as the data's mSubTags, not a copy, and supplies each tag's
     * exclusion status and index list.
     */
    private GroupTagData.TagData[][] mTagDatas;
    private View[][] mViews;
    // 若某个二级类下没有选中的tag时，选中无限制标签
    private int[] mNothingSelectedItemIndex;// 当前二级类的无限制标签的下标
    private String mTitle;// tab title
    private Context mContext;
    private OnTagSelectedListener mOnTagSelectedListener;

    public GroupTagsPopWindowFactory(SelectionTabGroup selectionTabGroup, String tabTitle,
            SelectionTabGroup.AsyncTabController.AsyncRequestCallback<GroupTagData> asyncRequestCallback,
            OnTagSelectedListener onTagSelectedListener) {
        super(selectionTabGroup, asyncRequestCallback);
        mContext = selectionTabGroup.getContext();
        mTitle = tabTitle;
        mOnTagSelectedListener = onTagSelectedListener;
    }

    @Override
    public boolean isTitleHighlight() {
        // Stays false before any popup is built; the empty-array fallback skips null rows of
        // tagless categories.
        if (mSelectedStatus != null) {
            for (boolean[] selectedItem : mSelectedStatus) {
                for (boolean item : selectedItem != null ? selectedItem : new boolean[0]) {
                    if (item) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    protected PopupWindow getPopWindow(GroupTagData selectedTagData, int popHeight) {
        // Each build replaces every state array, so selections from a previously built popup do
        // not carry over.
        mSelectedStatus = new boolean[selectedTagData.mCategory.length][];
        mTagDatas = selectedTagData.mSubTags;
        mViews = new View[selectedTagData.mCategory.length][];
        mNothingSelectedItemIndex = new int[selectedTagData.mCategory.length];

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.group_tag_popwindow_layout, null);
        rootView.findViewById(R.id.reset).setOnClickListener(this);
        rootView.findViewById(R.id.sure).setOnClickListener(this);
        ViewGroup groupLayout = (ViewGroup) rootView.findViewById(R.id.group_layout);

        for (int i = 0; i < selectedTagData.mCategory.length; i++) {
            View tagsLayout = inflater
                    .inflate(R.layout.pop_tags_layout, groupLayout, false);
            ((TextView) tagsLayout.findViewById(R.id.group_name))
                    .setText(selectedTagData.mCategory[i]);

            FlexboxLayout flexboxLayout = (FlexboxLayout) tagsLayout.findViewById(R.id.flexboxlayout);
            GroupTagData.TagData[] tagDatas = selectedTagData.mSubTags[i];

            // Reset to -1 before the scan so that the duplicate check below only sees no-limit
            // tags in this group.
            mNothingSelectedItemIndex[i] = -1;
            if (tagDatas != null) {
                mSelectedStatus[i] = new boolean[tagDatas.length];
                mViews[i] = new View[tagDatas.length];
                for (int j = 0; j < tagDatas.length; j++) {
                    TextView textView = (TextView) inflater
                            .inflate(R.layout.item_tag, flexboxLayout, false);
                    textView.setText(tagDatas[j].mTitle);
                    // onClick reads this pair back to index mSelectedStatus and mViews.
                    textView.setTag(new int[] {i, j});
                    textView.setOnClickListener(this);

                    mViews[i][j] = textView;
                    flexboxLayout.addView(textView);

                    if (tagDatas[j].mStatusExclusion == GroupTagData.TagData.STATUS_NOTHING_SELECTED) {
                        // A second no-limit tag in one group throws, which aborts the whole popup
                        // build.
                        if (mNothingSelectedItemIndex[i] >= 0) {
                            // 不允许出现两个无限制选项
                            throw new IllegalArgumentException("s"
                                    + "hould not have two no-limit-tag in one group");
                        }
                        mNothingSelectedItemIndex[i] = j;
                    }
                }
            }
            if (i == selectedTagData.mCategory.length - 1) {
                // 若是列表的最后一个，分隔线不显示
                tagsLayout.findViewById(R.id.divider).setVisibility(View.GONE);
            }
            groupLayout.addView(tagsLayout);
        }

        return new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
    }

    /**
     * Does nothing when the flag already has the requested value, so the relationship rules do not
     * run twice; both indexes must be in range for a built popup.
     */
    public void setItemSelected(int groupIndx, int tagIndex, boolean isSelected) {
        if (mSelectedStatus[groupIndx][tagIndex] != isSelected) {
            mSelectedStatus[groupIndx][tagIndex] = isSelected;
            mViews[groupIndx][tagIndex].setSelected(isSelected);
            // 处理二级类之间的关系
            handleItemRelationship(groupIndx, tagIndex, isSelected);
        }
    }

    /**
     * Drops the popup and all state, then refreshes the title, which is no longer highlighted
     * because isTitleHighlight sees null. It then calls onConfirm with null.
     */
    public void clearWindowData() {
        mPopupWindow = null;
        mViews = null;
        mTagDatas = null;
        mSelectedStatus = null;
        mNothingSelectedItemIndex = null;
        refreshTitle();
        mOnTagSelectedListener.onConfirm(mSelectedStatus);
    }

    @Override
    public void onClick(View v) {
        // When the bridge returns 1 the click is not processed further.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // Reset only clears flags and views without running the relationship rules, so no-limit
        // tags are not reselected; the popup stays open.
        if (v.getId() == R.id.reset) {
            // reset重置
            for (int i = 0; i < mSelectedStatus.length; i++) {
                for (int j = 0; mSelectedStatus[i] != null && j < mSelectedStatus[i].length; j++) {
                    if (mSelectedStatus[i][j]) {
                        mSelectedStatus[i][j] = false;
                        mViews[i][j].setSelected(false);
                    }
                }
            }
            mOnTagSelectedListener.onRest();
            return;
        } else if (v.getId() == R.id.sure) {
            // Passes the live array itself, so later toggles are visible through the same
            // reference.
            mOnTagSelectedListener.onConfirm(mSelectedStatus);
            mPopupWindow.dismiss();
            return;
        }
        // Any other clicked view is a chip carrying its {group, tag} pair.
        int[] index = (int[]) v.getTag();
        boolean isSelected = !mSelectedStatus[index[0]][index[1]];

        mSelectedStatus[index[0]][index[1]] = isSelected;
        mViews[index[0]][index[1]].setSelected(isSelected);

        // 处理二级类之间的关系
        handleItemRelationship(index[0], index[1], isSelected);
    }

    /** 处理二级类内部的关系 */
    private void handleItemRelationship(int groupIndex, int selectedIndex, boolean isSelected) {
        if (isSelected) {
            handleExclusion(groupIndex, selectedIndex);
        } else {
            handleInclusion(groupIndex, selectedIndex);
        }
    }

    /** 取消选择项时处理关系 */
    private void handleInclusion(int groupIndex, int selectedIndex) {
        // Example: a group holds A (status 0), B (status 0) and a no-limit tag at index 2.
        // Deselecting A while B is off leaves nothing selected, so index 2 is selected.
        // Deselecting the no-limit tag itself turns it straight back on.
        switch (mTagDatas[groupIndex][selectedIndex].mStatusExclusion) {
        case GroupTagData.TagData.STATUS_NOTHING_SELECTED: // -2 没有选中效果
            mSelectedStatus[groupIndex][selectedIndex] = true;
            mViews[groupIndex][selectedIndex].setSelected(true);
            break;
        default: // 二级类内部若没有选中项，默认选中不限选项
            if (mNothingSelectedItemIndex[groupIndex] >= 0) {
                // 判断当前是否已经有选中的二级类
                boolean hasSelected = false;
                for (int i = 0; i < mSelectedStatus[groupIndex].length; i++) {
                    if (mSelectedStatus[groupIndex][i]) {
                        hasSelected = true;
                        break;
                    }
                }
                // 当前二级类没有选中则默认选中它的无限制标签
                if (!hasSelected) {
                    mSelectedStatus[groupIndex][mNothingSelectedItemIndex[groupIndex]] = true;
                    mViews[groupIndex][mNothingSelectedItemIndex[groupIndex]].setSelected(true);
                }
            }
            break;
        }
    }

    /** 新增选择项时处理关系 */
    private void handleExclusion(int groupIndex, int selectedIndex) {
        // Status -1 and -2 both clear every other selected tag in the group. Status 0 reaches the
        // default branch and changes nothing else.
        switch (mTagDatas[groupIndex][selectedIndex].mStatusExclusion) {
        case GroupTagData.TagData.STATUS_EXCLUSION_ALL:// 单独选中
        case GroupTagData.TagData.STATUS_NOTHING_SELECTED:// 没有选中效果
            for (int i = 0; i < mSelectedStatus[groupIndex].length; i++) {
                if (mSelectedStatus[groupIndex][i] && i != selectedIndex) {
                    mSelectedStatus[groupIndex][i] = false;
                    mViews[groupIndex][i].setSelected(false);
                }
            }
            break;
        case GroupTagData.TagData.STATUS_EXCLUSION_SOME:// 只影响指定二级类
            // These indexes point to tags inside the same group; a null list has no effect.
            int[] indexlist = mTagDatas[groupIndex][selectedIndex].mExclusionIndexList;
            if (indexlist != null) {
                for (int index : indexlist) {
                    if (mSelectedStatus[groupIndex][index]) {
                        mSelectedStatus[groupIndex][index] = false;
                        mViews[groupIndex][index].setSelected(false);
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * mSubTags is read at every index below mCategory.length, so it must be at least that long; a
     * null row gives a section with no chips.
     */
    public static class GroupTagData {
        // 分类名称
        public String[] mCategory;
        // 分类下二级类的名称(二维数组)
        public TagData[][] mSubTags;

        /**
         * mStatusExclusion defaults to 0, which means selecting the tag affects no other tag.
         */
        public static class TagData {
            // 二级类的自定义状态
            public static final int STATUS_EXCLUSION_ALL = -1; // 单独选中
            // 0 表示无任何关系，选中即可
            public static final int STATUS_EXCLUSION_NONE = 0;
            // 1 表示只影响指定二级类
            public static final int STATUS_EXCLUSION_SOME = 1;
            public static final int STATUS_NOTHING_SELECTED = -2; // 没有选中效果

            // 二级类标题
            public String mTitle;
            // 当前二级类的自定义状态
            public int mStatusExclusion = STATUS_EXCLUSION_NONE;
            // 选中当前二级类时需要取消选中的二级类下标
            public int[] mExclusionIndexList;
        }

    }

    /**
     * 选择回调
     */
    public interface OnTagSelectedListener {
        /**
         * Receives the live selection array, or null when called from clearWindowData.
         */
        void onConfirm(boolean[][] selectedStatus);

        /**
         * Called after reset has cleared every flag.
         */
        void onRest();
    }
}
