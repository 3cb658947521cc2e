/*
 * Multi-select ListView popup for a selection tab. mItemsState is created in the constructor and
 * is not reset when a popup is built, so checkbox states carry over between popups. Tapping a row
 * toggles its flag. The sure button reports the checked indexes in ascending order. When enabled,
 * the first row clears everything and reports null. The title is the default text with nothing
 * checked, the item text with exactly one, and the multichoice string with two or more.
 */
package com.cydetec.home.library.core.view.selection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Arrays;

public class MultiChoicePopWindowFactory extends SelectionTabGroup.SyncTabController {

    private Context mContext;
    private String[] mItemString;
    private OnChooseCompletedListener mOnChooseCompletedListener;
    private boolean[] mItemsState;
    private String mDefaultText;
    /**
     * When true, row 0 acts as a clear-all action rather than a checkable item.
     */
    private boolean mIsFirstClearAll = false;

    /**
     * @param isFirstClearAll 首位item是否是清空条件，如果是返回时将清空所有选择项目。不是则返回下标集合。
     */
    public MultiChoicePopWindowFactory(SelectionTabGroup tabGroup, String[] itemString,
                                       String defaultText, boolean isFirstClearAll,
                                       OnChooseCompletedListener callback) {
        super(tabGroup);
        mContext = tabGroup.getContext();
        mItemString = itemString;
        mDefaultText = defaultText;
        mIsFirstClearAll = isFirstClearAll;
        mOnChooseCompletedListener = callback;
        mItemsState = new boolean[mItemString.length];
    }

    @Override
    public String getTabTitle() {
        String title = null;
        // Example: states [false, true, false, true] find item 1 and then item 3, so the
        // multichoice string is returned. States [false, true, false, false] return item 1's text.
        for (int i = 0; i < mItemsState.length; i++) {
            if (mItemsState[i]) {
                if (title == null) {
                    title = mItemString[i];
                } else {
                    // 标题显示「多选」
                    return mContext.getString(R.string.multichoice);
                }
            }
        }
        return title == null ? mDefaultText : title;
    }

    @Override
    public boolean isTitleHighlight() {
        for (int i = 0; i < mItemsState.length; i++) {
            if (mItemsState[i]) {
                return true;
            }
        }
        return false;
    }

    @Override
    public PopupWindow getPopupWindow(int popHeight) {
        View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.multichoice_popwindow, null);
        ListView listView = (ListView) viewRoot.findViewById(R.id.list);
        View button = viewRoot.findViewById(R.id.sure);
        final PopupWindow popupWindow = new PopupWindow(viewRoot,
                ViewGroup.LayoutParams.MATCH_PARENT, popHeight);
        listView.setAdapter(new ResourceListAdapter<String>(mContext,
                R.layout.multichoice_popwindow_item, Arrays.asList(mItemString)) {
            @Override
            public void bindView(View convertView, int position, String data) {
                // The holder is cached in the row view's tag so that recycled rows skip
                // findViewById.
                ViewHolder holder = (ViewHolder) convertView.getTag();
                if (holder == null) {
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }
                // 获得当前项
                holder.mTextView.setText(data);
                // Row 0 hides its checkbox in clear-all mode, so its flag is never shown.
                if (position == 0 && mIsFirstClearAll) {
                    // 首项为清空选项时不显示复选框
                    holder.mCheckBox.setVisibility(View.INVISIBLE);
                } else {
                    holder.mCheckBox.setVisibility(View.VISIBLE);
                    // 选中时改变状态
                    holder.mCheckBox.setChecked(mItemsState[position]);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (1 == AnalyticsEventsBridge.onItemClick(adapterView, view, position, id)) {
                    return;
                }
                // 删除所有选中
                if (position == 0 && mIsFirstClearAll) {
                    // A fresh array unchecks everything; the listener receives null instead of an
                    // empty list.
                    mItemsState = new boolean[mItemString.length];
                    // 回调选择项目
                    mOnChooseCompletedListener.onChooseComplete(null);
                    popupWindow.dismiss();
                    return;
                }
                // 获得CHECKBOX
                ViewHolder holder = (ViewHolder) view.getTag();
                // The toggle stays in memory only. Nothing is reported until the sure button, so
                // dismissing the popup another way keeps the toggles without a callback.
                mItemsState[position] = !mItemsState[position];
                holder.mCheckBox.setChecked(mItemsState[position]);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                // Collected in ascending index order.
                ArrayList<Integer> itemsPositionList = new ArrayList<Integer>();

                for (int i = 0; i < mItemsState.length; i++) {
                    if (mItemsState[i]) {
                        itemsPositionList.add(i);
                    }
                }
                popupWindow.dismiss();
                // 回调选择项目
                mOnChooseCompletedListener.onChooseComplete(itemsPositionList);
            }
        });
        // A tap on the root dismisses the popup without calling the listener.
        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                popupWindow.dismiss();
            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    static class ViewHolder {
        TextView mTextView;
        CheckBox mCheckBox;

        ViewHolder(View view) {
            mTextView = (TextView) view.findViewById(R.id.text);
            mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Receives null after clear-all, or the list of checked indexes, which may be empty, after the
     * sure button.
     */
    public interface OnChooseCompletedListener {
        // 回调事件，选择的项,如果返回数量为空，就置标题为默认的字符
        void onChooseComplete(@Nullable ArrayList<Integer> itemsPositionList);
    }
}
