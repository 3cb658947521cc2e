/*
 * Loads extra filter options for one listing type and returns the user's choices to the calling
 * fragment. startActivityForResult packs the type, the vertical string and the current selections
 * into the intent. getLinkCall reads the type back to build the config request, and fillView shows
 * the returned groups with the passed selections pre-checked. The left title-bar button cancels;
 * the right one returns the selections as a JSON string under the same key that carried the input
 * list.
 */
package com.cydetec.home.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessApi;
import com.cydetec.home.house.bean.source.HouseSearchConfigVo;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.view.selection.FilterGroupListView;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

/**
 * 筛选项更多
 */
public class BusinessMoreFilterActivity extends BaseLinkActivity<HouseSearchConfigVo> implements View.OnClickListener {
    /**
     * Used in both directions: the caller sends a Serializable ArrayList of FilterItem under this
     * key, but the result intent holds a JSON String under it, so whoever reads the result must
     * use getStringExtra.
     */
    public static final String KEY_SELECTED_INFO = "selected_info";//已选中的筛选项列表
    public static final String KEY_DELTYPE = "deltype"; //房源的类型
    public static final String KEY_VERTICAL = "vertical";

    private FilterGroupListView mFilterGroupListView;
    private LinkTitleBar mTitleBar;

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult, tagged
     * with requestCode.
     */
    public static void startActivityForResult(Fragment fragment, int deltype, String vertical, ArrayList<FilterGroupListView.FilterItem> data, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), BusinessMoreFilterActivity.class);
        intent.putExtra(KEY_SELECTED_INFO, data);
        intent.putExtra(KEY_DELTYPE, deltype);
        intent.putExtra(KEY_VERTICAL, vertical);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_more_filter;
    }

    @Override
    protected HttpCall<Result<HouseSearchConfigVo>> getLinkCall() {
        // Falls back to 1 when the extra is absent, for example if the activity was launched
        // without startActivityForResult.
        int deltype = getIntent().getIntExtra(KEY_DELTYPE, 1);
        return ServiceGenerator.createService(BusinessApi.class).getSelectionMoreConfig(deltype);
    }

    @Override
    protected void initView(View v) {
        mTitleBar = (LinkTitleBar) v.findViewById(R.id.title_bar);
        mFilterGroupListView = (FilterGroupListView) v.findViewById(R.id.filter_group_list_view);
        mTitleBar.setOnLeftClickListener(this);
        mTitleBar.setOnRightClickListener(this);
    }

    @Override
    protected void fillView(@NonNull HouseSearchConfigVo result) {
        if (result.items != null && result.items.size() > 0) {
            // The selections are read only when the config has at least one group; with null or
            // empty items the list view is left unfilled. This extra is null if the caller passed
            // a null list.
            ArrayList<FilterGroupListView.FilterItem> selected_info = (ArrayList<FilterGroupListView.FilterItem>) getIntent().getSerializableExtra(KEY_SELECTED_INFO);
            mFilterGroupListView.setData(result.items, selected_info);
        }

    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, handling stops here and neither button acts.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        if (v.getId() == R.id.left) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.right) {
            Intent intent = new Intent();
            intent.putExtra(KEY_SELECTED_INFO, GsonUtils.getInstance().toJson(mFilterGroupListView.getSelected()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
