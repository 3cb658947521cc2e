/*
 * An adapter that labels each BaseDialogBean row with its name field. Every getView call is first
 * reported to the analytics bridge and then delegated to the base adapter's row building.
 */
package com.cydetec.home.library.core.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.library.core.model.BaseDialogBean;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class SimpleDialogListAdapter extends BaseDialogListAdapter<BaseDialogBean> {
	public SimpleDialogListAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getItemData(BaseDialogBean item) {
		return item.name;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The analytics call's result is ignored, so reporting never changes which view is
        // returned.
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        return super.getView(position, convertView, parent);
    }
}
