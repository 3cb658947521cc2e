/*
 * Shows house rows that can be removed from a selection. Each row is drawn by HouseListAdapter's
 * shared binding, and then its delete icon is shown. A tap on the icon posts a HouseSelectVoEvent
 * on the plugin event bus and then tells the registered callback, if any.
 */
package com.cydetec.home.house.adapter.select;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.source.HouseListAdapter;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.model.house.HouseSelectListVo;
import com.cydetec.home.library.core.model.house.HouseSelectVoEvent;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HouseEditorListAdapter extends ResourceListAdapter<HouseSelectListVo> {

    /**
     * Optional listener set through setCallback. When it is null, only the bus event is posted.
     */
    private Callback callback;

    public HouseEditorListAdapter(Context context) {
        super(context, R.layout.house_source_list_item);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, final HouseSelectListVo item) {
        // The shared binding stores a HouseListAdapter.ViewHolder in the view's tag, and the cast
        // below depends on that. So this call must come first.
        HouseListAdapter.bindValueToView(mContext, convertView, item);

        HouseListAdapter.ViewHolder vh = (HouseListAdapter.ViewHolder) convertView.getTag();
        vh.deleteIv.setVisibility(View.VISIBLE);
        vh.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the analytics bridge returns 1, the click stops here, and neither the event
                // nor the callback runs.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                // The event carries the item together with its current isChecked value.
                PluginEventBus.post(new HouseSelectVoEvent(item, item.isChecked));
                if (callback != null) {
                    callback.onItemSelected(item);
                }
            }
        });
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemSelected(HouseSelectListVo item);
    }

}
