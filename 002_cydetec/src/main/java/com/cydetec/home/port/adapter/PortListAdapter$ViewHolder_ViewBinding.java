/*
 * Connects the row views of a port list item to the fields of PortListAdapter.ViewHolder and
 * releases them again. The constructor looks up each of the ten views by id in the row and stores
 * it on the target holder. unbind sets all those fields back to null and drops the target. unbind
 * can run only once per instance.
 */
package com.cydetec.home.port.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydetec.common.ui.view.RoundTextView;
import com.cydetec.home.R;

/**
 * Holds the holder being bound. It is non-null from construction until unbind, and that null check
 * is what makes a second unbind fail.
 */
public class PortListAdapter$ViewHolder_ViewBinding<T extends PortListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PortListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent from
        // source or the view has another type. So the row layout must contain all ten ids.
        target.mHouseItemDisplayIv = Utils.findRequiredViewAsType(source, R.id.house_item_display_iv, "field 'mHouseItemDisplayIv'", ImageView.class);
        target.mHouseItemDisplayContainer = Utils.findRequiredViewAsType(source, R.id.house_item_display_container, "field 'mHouseItemDisplayContainer'", RelativeLayout.class);
        target.mHouseItemNameTv = Utils.findRequiredViewAsType(source, R.id.house_item_name_tv, "field 'mHouseItemNameTv'", TextView.class);
        target.mHouseItemInfoTv = Utils.findRequiredViewAsType(source, R.id.house_item_info_tv, "field 'mHouseItemInfoTv'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mImportTime = Utils.findRequiredViewAsType(source, R.id.import_time, "field 'mImportTime'", TextView.class);
        target.mHouseItemInfoRoot = Utils.findRequiredViewAsType(source, R.id.house_item_info_root, "field 'mHouseItemInfoRoot'", RelativeLayout.class);
        target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
        target.mBtnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'mBtnPublish'", RoundTextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHouseItemDisplayIv = null;
        target.mHouseItemDisplayContainer = null;
        target.mHouseItemNameTv = null;
        target.mHouseItemInfoTv = null;
        target.mTvPrice = null;
        target.mImportTime = null;
        target.mHouseItemInfoRoot = null;
        target.mTvSource = null;
        target.mBtnPublish = null;
        target.mTvStatus = null;

        this.target = null;
    }
}
