/*
 * Builds a popup with two lists: choosing a first-level entry reloads the second list with that
 * entry's children, and every choice is recorded in mIndex. getPopupWindow inflates the layout and
 * wires both adapters. Their callbacks feed saveLeftIndex and saveRightIndex, which share mIndex
 * and mLeftCurrentIndex. When the popup is dismissed, the map goes to the OnItemClickListener, and
 * the tab title and highlight are read from the same map. mSecondListData needs a row for every
 * first-level position that can be selected.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cydetec.home.library.core.R;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

public class TwoLevelListPopWindowFactory extends SelectionTabGroup.SyncTabController {

    private Context mContext;
    private String mDefaultText;

    private String[] mFirstListData;
    private String[][] mSecondListData;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Key is a first-level position; the value is the list of chosen second-level positions under
     * it, or null when only the first-level entry was picked. Key 0 never coexists with other keys
     * (see saveLeftIndex).
     */
    private LongSparseArray<ArrayList<Integer>> mIndex = new LongSparseArray<>();


    /**
     * First-level position whose children are currently shown; saveRightIndex files right-side
     * choices under this key.
     */
    private int mLeftCurrentIndex;
    private MultiChoiceItemListAdapter mFirstAdapter;
    private MultiChoiceItemListAdapter mSecondAdapter;

    public TwoLevelListPopWindowFactory(SelectionTabGroup filterBar, String[] firstListData, String[][] secondListData, OnItemClickListener clickListener) {
        super(filterBar);
        mContext = filterBar.getContext();
        this.mFirstListData = firstListData;
        this.mSecondListData = secondListData;
        this.mOnItemClickListener = clickListener;
    }

    @Override
    protected PopupWindow getPopupWindow(int containerHeight) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popView = inflater.inflate(R.layout.pop_window_two_list_layout, null);
        RecyclerView listView_1 = (RecyclerView) popView.findViewById(R.id.first_list);
        listView_1.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView listView_2 = (RecyclerView) popView.findViewById(R.id.second_list);
        listView_2.setLayoutManager(new LinearLayoutManager(mContext));
        View background = popView.findViewById(R.id.background);

        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, containerHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);

        popView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is passed to the analytics bridge first, and the popup closes unless
                // that call returns 1.
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    popupWindow.dismiss();
                }
            }
        });


        mFirstAdapter =
                new MultiSelectionListAdapter(
                        listView_1,
                        mFirstListData,
                        false,
                        new MultiChoiceItemListAdapter.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position, boolean select) {
                                // The position becomes current and the right list is reloaded even
                                // when the row is being deselected, so later right-side choices
                                // land under this position.
                                mLeftCurrentIndex = position;
                                mSecondAdapter.updateItems(mSecondListData[mLeftCurrentIndex]);
                                saveLeftIndex(select, position);
                            }
                        });
        listView_1.setAdapter(mFirstAdapter);

        // The right list initially shows the children of first-level position 0.
        mSecondAdapter = new MultiSelectionListAdapter(
                listView_2,
                mSecondListData[0],
                false,
                false,
                new MultiChoiceItemListAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, boolean select) {
                        saveRightIndex(select, position);
                    }
                });
        listView_2.setAdapter(mSecondAdapter);

        // White when the first list is shorter than the current child list, otherwise
        // color_fafafa; e.g. 3 first-level entries and 5 children give white.
        background.setBackgroundColor(ContextCompat.getColor(mContext, mFirstListData.length < mSecondListData[mLeftCurrentIndex].length ? R.color.white : R.color.color_fafafa));

        // Taps on the root view itself, outside the lists and buttons, close the popup.
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                    popupWindow.dismiss();
                }
            }
        });
        return popupWindow;
    }

    @Override
    public void onDismiss() {
        // The listener receives mIndex itself, not a copy, after the base dismissal handling.
        super.onDismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(mIndex);
        }
    }

    @Override
    public boolean isTitleHighlight() {
        return mIndex.size() > 0;
    }

    @Override
    public String getTabTitle() {
        // Falls back to mDefaultText, which stays null unless setDefaultAsFirstText was called.
        return mIndex.size() <= 0
                ? mDefaultText
                : getTitle();
    }

    /**
     * Only firstIndex is kept; it decides where right-side choices are filed and which child list
     * the background check in getPopupWindow uses.
     */
    public void setInitSelection(int firstIndex, int secondIndex) {
        mLeftCurrentIndex = firstIndex;
    }

    public TwoLevelListPopWindowFactory setDefaultAsFirstText(String defaultText) {
        this.mDefaultText = defaultText;
        return this;
    }

    /**
     * Position 0 is exclusive: selecting it clears every other key and the adapter's other rows,
     * while selecting any other position drops key 0. For example, {2,5} becomes {0} on selecting
     * 0, then {3} on selecting 3. Re-selecting a recorded position keeps its children; deselecting
     * removes the key and its children.
     */
    private void saveLeftIndex(boolean isSave, int currentIndex) {
        if (isSave) {
            if (mIndex.indexOfKey(currentIndex) < 0) {
                if (currentIndex == 0) {
                    mIndex.clear();
                    mFirstAdapter.clearOtherView();
                    mIndex.put(currentIndex, null);
                } else {
                    mIndex.remove(0);
                    mFirstAdapter.clearFirstView();
                    mIndex.put(currentIndex, null);
                }
            }
        } else {
            mIndex.remove(currentIndex);
        }
    }

    private void saveRightIndex(boolean isSave, int currentIndex) {
        ArrayList<Integer> child = mIndex.get(mLeftCurrentIndex);
        // A null value means the first-level entry was picked with no children yet, so a fresh
        // list is started.
        if (child == null) {
            child = new ArrayList<>();
        }
        if (isSave) {
            if (!child.contains(currentIndex)) {
                child.add(currentIndex);
            }
        } else {
            // The boxed cast selects remove(Object); e.g. with [1,4], deselecting 4 gives [1],
            // whereas remove(int 4) would throw IndexOutOfBoundsException.
            child.remove((Integer) currentIndex);
        }
        // The key is written back even when the list ends up empty, so the first-level entry stays
        // recorded.
        mIndex.put(mLeftCurrentIndex, child);
        mFirstAdapter.updateView(mLeftCurrentIndex);
    }


    private String getTitle() {
        String titleText;

        if (mIndex.size() <= 0) {
            titleText = mDefaultText;
        } else {
            // LongSparseArray keeps keys in ascending order, so this picks the largest selected
            // first-level position. For example, {1:[0,2], 4:[3]} gives first[4] + "/" +
            // second[4][3]. A null or empty child list gives the first-level label alone.
            int superIndex = (int) mIndex.keyAt(mIndex.size() - 1);
            ArrayList<Integer> childList = mIndex.get(superIndex);
            if (childList != null && childList.size() > 0) {
                int childIndex = childList.get(childList.size() - 1);
                titleText = mFirstListData[superIndex] + "/" + mSecondListData[superIndex][childIndex];
            } else {
                titleText = mFirstListData[superIndex];
            }
        }
        return titleText;
    }

    public interface OnItemClickListener {
        void onItemClick(LongSparseArray<ArrayList<Integer>> index);
    }
}
