/*
 * Lists the price adjustments of one house using the shared list-activity base, which asks this
 * class for a layout, an adapter and a network call. starWithParameters requires both a house id
 * and a delType and passes them as extras. initView reads them back and creates the API client
 * that getLinkCall uses. delType is then handed to the adapter that renders each row.
 */
package com.cydetec.home.house.activity.detail.show;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.detail.HousePriceChangeListAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.PriceChangeVo;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

/**
 * 房源信息-调价列表
 */

public class HousePriceChangeListActivity extends BaseLinkListActivity<PriceChangeVo> {

    /**
     * Intent key for delType; the key string is "delType", not the constant's name.
     */
    private static final String DEAL_TYPE = "delType";
    private HouseSourceApi sourceApi;
    private String houseId;
    private String delType;

    public static void starWithParameters(Context context, String houseId, String delType) {
        // Both null and empty values are rejected here, and the exception is thrown before any
        // intent is built.
        if (TextUtils.isEmpty(houseId)) {
            throw new NullPointerException("houseId == null");
        }
        if (TextUtils.isEmpty(delType)) {
            throw new NullPointerException("delType == null");
        }
        Intent intent = new Intent(context, HousePriceChangeListActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra(DEAL_TYPE, delType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        sourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        houseId = getIntent().getStringExtra("houseId");
        delType = getIntent().getStringExtra(DEAL_TYPE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_price_change_list_layout;
    }

    @Override
    protected void onItemClick(View itemView, int position, PriceChangeVo data) {

    }

    @Override
    protected HttpCall<Result<ListVo<PriceChangeVo>>> getLinkCall(int offset, int pageSize) {
        // The request takes only the house id; the offset and pageSize supplied by the base class
        // are not sent.
        return sourceApi.getHousePriceChangeList(houseId);
    }

    @Override
    protected BaseDataAdapter<PriceChangeVo> createAdapter() {
        // The adapter gets delType so it can render rows for that deal type.
        return new HousePriceChangeListAdapter(this, delType);
    }
}
