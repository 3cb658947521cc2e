/*
 * Holds the views of one trail row so CustomerTrailAdapter can cache it in the row's tag and reuse
 * it. Construction binds every annotated field to its view through ButterKnife, so a holder is
 * usable as soon as it is built.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;

public class CustomerTrailHolder {

    @BindView(R.id.iv_dot) ImageView mIvDot;
    @BindView(R.id.iv_line) ImageView mIvLine;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_type) TextView mTvType;
    @BindView(R.id.tv_see_house_more) TextView mTvSeeHouseMore;
    @BindView(R.id.rv_time) RelativeLayout mRvTime;
    @BindView(R.id.tv_content) TextView mTvContent;
    @BindView(R.id.rv_recycler) RecyclerView mRvRecycler;
    @BindView(R.id.ll_trail_content) LinearLayout mLlTrailContent;
    @BindView(R.id.ll_no_data) LinearLayout mLlNoData;

    private final Context mContext;
    /**
     * ButterKnife.bind fills the annotated fields from the given view; the adapter reads them
     * right after construction, so this must run in the constructor.
     */
    public CustomerTrailHolder(Context context, View view) {
        this.mContext=context;
        ButterKnife.bind(this, view);
    }


    public void setData(CustomerDetailTrailBean item) {

    }
}
