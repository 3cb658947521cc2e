/*
 * Lists a house's follow-up records in pages and lets the user add a new one. The
 * BaseLinkListActivity base drives loading through getLinkCall and createAdapter. The write button
 * opens AddHouseFollowActivity; when it returns RESULT_OK, the list is refreshed and that result
 * is passed on to this page's own caller. The analytics page id is set only for delType "1" or
 * "2"; any other value leaves it null.
 */
package com.cydetec.home.house.activity.detail.show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.detail.follow.HouseFollowListAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseFollowInfoVo;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 房源跟进信息页面
 */
public class HouseFollowInformationActivity extends BaseLinkListActivity<HouseFollowInfoVo> implements AnalyticsPageInfo {
    /**
     * Request code used only between this page and AddHouseFollowActivity.
     */
    private static final int ADD_HOUSE_FOLLOW = 101;
    private String mHouseId;
    private String mUicode;

    /**
     * An empty id is rejected the same as null. The id travels under "id", and delType under
     * "type".
     */
    public static void starWithHouseIdForResult(Activity activity, String houseId, String delType, int requestCode) {
        if (TextUtils.isEmpty(houseId)) {
            throw new NullPointerException("houseId == null");
        }
        Intent intent = new Intent(activity, HouseFollowInformationActivity.class);
        intent.putExtra("id", houseId);
        intent.putExtra("type", delType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_follow_information_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set if the base class requests
        // data through getLinkCall during its own onCreate.
        mHouseId = getIntent().getStringExtra("id");
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_write_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AnalyticsEventsBridge.onViewClick(v, this) == 1) return;
                AddHouseFollowActivity.startForResult(HouseFollowInformationActivity.this, mHouseId, ADD_HOUSE_FOLLOW);
            }
        });

        String delType = getIntent().getStringExtra("type");

        if (String.valueOf(1).equals(delType)) {
            updateUicode("home/house/maimai/followinformation");
        } else if (String.valueOf(2).equals(delType)) {
            updateUicode("home/house/rent/followinformation");
        }
    }

    @Override
    protected HttpCall<Result<ListVo<HouseFollowInfoVo>>> getLinkCall(int offset, int pageSize) {
        // The API takes pageSize before offset, which is the reverse of this method's parameter
        // order.
        return ServiceGenerator.createService(HouseSourceApi.class).getFollowList(mHouseId, pageSize, offset);
    }

    @Override
    protected BaseDataAdapter<HouseFollowInfoVo> createAdapter() {
        return new HouseFollowListAdapter(this);
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    protected void onItemClick(View view, int position, HouseFollowInfoVo data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_HOUSE_FOLLOW && resultCode == RESULT_OK) {
            onRefresh();
            // The add's result is forwarded, so the caller learns a follow was recorded; without a
            // successful add, setResult is never called here.
            setResult(resultCode, data);
        }
    }

    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    public void updateUicode(String uicode) {
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }
}
