/*
 * Lists the viewing history of one house through the shared list-activity base, which fetches
 * pages by offset and size. starWithHouseId requires a house id and forwards delType under the
 * "type" key. initView reads both back and builds the API client. For a delType of "1" or "2" it
 * also sets the analytics page id and reports the page as shown. getAnalyticsPageId returns that
 * id, which stays null for any other delType.
 */
package com.cydetec.home.house.activity.detail.show;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.detail.show.HouseShowAdapter;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseShowVo;
import com.cydetec.home.library.core.base.BaseDataAdapter;
import com.cydetec.home.library.core.base.BaseLinkListActivity;
import com.cydetec.home.library.core.model.ListVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.AnalyticsSdk;
import com.cydetec.sdk.analytics.dependency.AnalyticsPageInfo;

/**
 * 房源信息-带看房列表
 */
@Route("lianjiahome://house/detail/bookShow")
public class HouseShowActivity extends BaseLinkListActivity<HouseShowVo> implements AnalyticsPageInfo {
    private HouseSourceApi houseSourceApi;
    private String houseId;
    private String mUicode;

    public static void starWithHouseId(Context context, String houseId, String delType) {
        // Null and empty ids both throw; delType is not checked and may be null.
        if (TextUtils.isEmpty(houseId)) {
            throw new NullPointerException("houseId == null");
        }
        Intent intent = new Intent(context, HouseShowActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("type", delType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_source_show_layout;
    }

    @Override
    protected void onItemClick(View itemView, int position, HouseShowVo data) {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
        houseId = getIntent().getStringExtra("houseId");
        String delType = getIntent().getStringExtra("type");
        // The comparison is done on strings, so "1" matches, while null or any other value falls
        // through both branches and no page-shown event is sent.
        if (String.valueOf(1).equals(delType)) {
            updateUicode("home/house/maimai/daikaninformation");
        } else if (String.valueOf(2).equals(delType)) {
            updateUicode("home/house/rent/daikaninformation");
        }
    }

    @Override
    protected HttpCall<Result<ListVo<HouseShowVo>>> getLinkCall(int offset, int pageSize) {
        // The paging values from the base class are passed straight through to the request.
        return houseSourceApi.getHouseShowHistory(houseId, offset, pageSize);
    }

    @Override
    protected BaseDataAdapter<HouseShowVo> createAdapter() {
        return new HouseShowAdapter(this);
    }

    @Override
    public String getAnalyticsPageId() {
        return mUicode;
    }

    /**
     * The id is stored before the notification so that the analytics call can read it back through
     * getAnalyticsPageId.
     */
    public void updateUicode(String uicode) {
        mUicode = uicode;
        AnalyticsSdk.notifyPageShown(this);
    }
}
