/*
 * Screen that lets the user pick extra house-listing filters and hands the picks back to the
 * calling fragment. A caller uses startActivityForResult to pass a delegation type and the
 * currently selected FilterItem list. getLinkCall supplies the request for the filter config of
 * that type, and fillView shows the returned groups with the earlier selections applied. The left
 * title-bar button cancels with RESULT_CANCELED, while the right one returns the current selection
 * under KEY_SELECTED_INFO with RESULT_OK, so callers read the result with the same key they sent.
 */
package com.cydetec.home.house.activity.source;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.view.selection.FilterGroupListView;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

/**
 * 更多筛选项 FilterGroupListView
 */

public class HouseMoreFilterActivity extends BaseLinkActivity<HouseSearchConfigVo> implements View.OnClickListener {
    /**
     * Extra key used both for the incoming selected list and for the outgoing result.
     */
    public static final String KEY_SELECTED_INFO = "selected_info";
    public static final String KEY_DELTYPE = "delegationType";
    private LinkTitleBar mTitleBar;
    private FilterGroupListView mFilterGroupListView;

    /**
     * The list goes in as a Serializable extra and is read back with getSerializableExtra in
     * fillView; the result arrives in the fragment's onActivityResult under requestCode.
     */
    public static void startActivityForResult(Fragment fragment, int delType, ArrayList<FilterGroupListView.FilterItem> voList, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), HouseMoreFilterActivity.class);
        intent.putExtra(KEY_SELECTED_INFO, voList);
        intent.putExtra(KEY_DELTYPE, delType);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_more_filter;
    }

    @Override
    protected HttpCall<Result<HouseSearchConfigVo>> getLinkCall() {
        // Falls back to 1 when the extra is missing, so a launch without KEY_DELTYPE still
        // requests type 1's filter config.
        int delType = getIntent().getIntExtra(KEY_DELTYPE, 1);
        return ServiceGenerator.createService(HouseSourceApi.class).getHouseMoreFilter(delType);
    }

    @Override
    protected void initView(View view) {
        mTitleBar = (LinkTitleBar) view.findViewById(R.id.title_bar);
        mFilterGroupListView = (FilterGroupListView) view.findViewById(R.id.filter_group_list_view);
        // The activity listens to both title-bar sides; onClick tells them apart by view id.
        mTitleBar.setOnLeftClickListener(this);
        mTitleBar.setOnRightClickListener(this);
    }

    @Override
    protected void fillView(@NonNull HouseSearchConfigVo result) {
        // When items is null or empty the list view gets no data, and any passed selection is
        // ignored.
        if (result.items != null && result.items.size() > 0) {
            // Null if the caller put no list; it is handed to setData as the pre-selected items.
            ArrayList<FilterGroupListView.FilterItem> filterItems = (ArrayList) getIntent().getSerializableExtra(KEY_SELECTED_INFO);
            mFilterGroupListView.setData(result.items, filterItems);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when the analytics bridge returns something other than 1.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            if (v.getId() == R.id.left) {
                setResult(RESULT_CANCELED);
                finish();
            } else if (v.getId() == R.id.right) {
                Intent intent = new Intent();
                // Returns what the list view currently has selected, in place of the list that was
                // passed in.
                intent.putExtra(KEY_SELECTED_INFO, mFilterGroupListView.getSelected());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
