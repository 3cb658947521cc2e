/*
 * Shows a popup list of strings over an anchor's window and reports the tapped row to a caller's
 * listener. showSearchTypePopwindow inflates the list layout and binds each title through a
 * ResourceListAdapter that colours the row at initIndex green and all other rows white. It then
 * places the window at a fixed offset from the top-left.
 */
package com.cydetec.home.library.core.view.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydetec.common.utils.device.DensityUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class PopWindowUtils {


    public static void showSearchTypePopwindow(Context context, View anchor, final List<String> titles, final int initIndex, final PopWindowItemClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_top_list, null);

        // The popup wraps its content, and the final true makes it focusable.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setContentView(contentView);

        ListView listView = (ListView) contentView.findViewById(R.id.list);

        ResourceListAdapter<String> adapter = new ResourceListAdapter<String>(context, R.layout.popup_window_top_list_item, titles) {
            @Override
            public void bindView(View convertView, int position, String item) {
                TextView textView = (TextView) convertView.findViewById(R.id.tv_text);
                textView.setText(item);
                textView.setTextColor(position == initIndex ? mContext.getResources().getColor(R.color.main_green) : mContext.getResources().getColor(R.color.white));
            }
        };
        // With no listener, rows get no click handler, and tapping one neither reports anything
        // nor dismisses the window.
        if (listener != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tap is forwarded and the window dismissed only when the analytics bridge
                    // returns something other than 1. The position indexes the same titles list
                    // the adapter shows.
                    if (1 != AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                        listener.onItemClick(position, titles.get(position));
                        window.dismiss();
                    }
                }
            });
        }

        listView.setAdapter(adapter);

        // The 20dp and 74dp offsets are converted to pixels through DensityUtil.dip2px before
        // placing the window at the top-left.
        window.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 74));
    }

    /**
     * Receives the tapped row's index and its title string.
     */
    public interface PopWindowItemClickListener {
        void onItemClick(int position, String item);
    }

}
