/*
 * Pops up a wrap-content list of search types and tracks which one is current. The constructor
 * picks the initial Type before it builds the view. initView then inflates the list, fills a
 * DealTypeAdapter with the same items and handles taps. A tap on an unselected Type moves the
 * selected flag to it, notifies the TypeChangeCallback if one is set, and redraws; any tap closes
 * the window.
 */
package com.cydetec.home.common.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class TypePopUpWindow extends PopupWindow {

    private Context context;
    /**
     * The Type currently marked selected; set by initDefaultType and replaced on each change.
     */
    private SearchOption.Type currentType;
    private List<SearchOption.Type> items;
    private TypeChangeCallback callback;

    TypePopUpWindow(@NonNull Context context, List<SearchOption.Type> items) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.items = items;
        // Must run before initView, so the click handler can rely on currentType being non-null.
        initDefaultType();
        initView();
    }


    /**
     * Takes the first Type flagged selected; any later flagged ones stay as they are. With none
     * flagged, the first Type is taken and flagged, as SearchActivity shows it.
     */
    private void initDefaultType() {
        // The items list must be non-empty, because the fallback below reads index 0.
        int count = items.size();
        for (int index = 0; index < count; index++) {
            SearchOption.Type currentType = items.get(index);
            if (currentType.isSelected()) {
                this.currentType = currentType;
                break;
            }

        }
        if (this.currentType == null) {
            this.currentType = items.get(0);
            this.currentType.setSelected(true);
        }
    }

    private void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.popup_window_top_list, null);
        setContentView(content);
        // The window is not focusable, so it does not take focus from the screen behind it; the
        // background drawable is set so that, with outside touch enabled, a tap outside closes it.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        ListView listView = (ListView) content.findViewById(R.id.list);
        final DealTypeAdapter adapter = new DealTypeAdapter(context);
        adapter.setDatas(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    // 透传了，点击事件被代理类消费，并为上报不处理
                    return;
                }
                SearchOption.Type type = items.get(position);

                // Tapping the Type that is already selected skips the change and the callback, but
                // still dismisses the window.
                if (!type.isSelected()) {
                    type.setSelected(true);
                    // The flag moves from the old Type to the new one before the callback runs, so
                    // the callback sees the updated state.
                    currentType.setSelected(false);
                    currentType = type;
                    if (callback != null) {
                        callback.onTypeChangeAction(currentType);
                    }
                    adapter.notifyDataSetChanged();
                }
                dismiss();
            }
        });


    }


    public void setCallback(TypeChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * Draws each Type's name in the main orange color when selected and in the main text color
     * otherwise.
     */
    private static class DealTypeAdapter extends ResourceListAdapter<SearchOption.Type> {

        private Context mContext;

        DealTypeAdapter(Context context) {
            super(context, R.layout.popup_window_top_list_item);
            mContext = context;
        }

        @Override
        public void bindView(View convertView, int position, final SearchOption.Type item) {
            TextView listItemHeadView = (TextView) convertView
                    .findViewById(R.id.tv_text);
            listItemHeadView.setText(item.getTypeName());
            if (item.isSelected()) {
                listItemHeadView.setTextColor(mContext.getResources().getColor(R.color.main_orange));
            } else {
                listItemHeadView.setTextColor(mContext.getResources().getColor(R.color.main_text));
            }

        }

    }

    public interface TypeChangeCallback {
        public void onTypeChangeAction(SearchOption.Type type);
    }

}
