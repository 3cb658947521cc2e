/*
 * Shows the detail of one showing record. It reads the record id from the launching intent, hands
 * the base activity a network call for that id, and renders the returned bean into a time label
 * and a list that does not scroll by itself. Views are injected through the BindView fields.
 * getLinkCall reads mShowingId, so the call carries the intended id only once initView has run.
 */
package com.cydetec.home.customer.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.adapter.CustomerFollowDetailAdapter;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerFollowDetailBean;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;

/**
 * Tags this page with the given id for the analytics SDK.
 */
@PageId("home/customer/daikandetail")
public class CustomerFollowDetailActivity extends BaseLinkActivity<CustomerFollowDetailBean> {

    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;//标题栏
    @BindView(R.id.tv_follow_time)
    TextView mTvFollowTime;//tv_follow_time
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;//rv_recycler
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Created when the activity object is constructed, before onCreate runs, and used only by
     * getLinkCall.
     */
    private CustomerNetApi mService = ServiceGenerator.createService(CustomerNetApi.class);
    //带看记录id
    private long mShowingId;


    /**
     * 填充数据
     *
     * @param resultModel
     */
    @Override
    protected void fillView(@NonNull CustomerFollowDetailBean resultModel) {
        //填充时间
        mTvFollowTime.setText(resultModel.showingTimeDesc);
        //填充详情
        if (CollectionUtil.isNotEmpty(resultModel.details)) {
            //构造adapter
            CustomerFollowDetailAdapter adapter = new CustomerFollowDetailAdapter(this, resultModel.details);

            //构造layoutManager
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // This point is reached only when details is non-empty; with an empty or missing list
            // no adapter or layout manager is set, so the RecyclerView shows nothing.
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvRecycler.setLayoutManager(layoutManager);
            mRvRecycler.setAdapter(adapter);
            // Together with the overridden canScrollVertically, this stops the RecyclerView from
            // scrolling vertically on its own.
            mRvRecycler.setNestedScrollingEnabled(false);
        }
    }


    /**
     * 初始化view
     *
     * @param rootView
     */
    @Override
    protected void initView(View rootView) {
        // If the activity was started without extras, mShowingId keeps its default of 0; if there
        // are extras but no showingId entry, it becomes -1. Either value is passed unchanged to
        // getFollowDetail.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mShowingId = bundle.getLong("showingId", -1);
        }

    }

    /**
     * 获得网络请求的call
     */
    @Override
    protected HttpCall<Result<CustomerFollowDetailBean>> getLinkCall() {
        // Returns the call for whatever mShowingId holds at this moment, for example -1 when the
        // extra was absent.
        return mService.getFollowDetail(mShowingId);
    }

    /**
     * 获得布局 resource id
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_follow_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class's onCreate.
        super.onCreate(savedInstanceState);
    }
}
