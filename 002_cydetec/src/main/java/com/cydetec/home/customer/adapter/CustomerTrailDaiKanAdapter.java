/*
 * Binds a horizontal list of houses. Each item shows an image loaded with center crop and a
 * default drawable, a name, a slash-joined type and area, and a price formatted for the delegate
 * type. Tapping an item opens HouseDetailActivity for its house id. The outer trail adapter
 * creates a new instance per row with that row's house list.
 */
package com.cydetec.home.customer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.home.R;
import com.cydetec.home.customer.bean.CustomerDetailTrailBean;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

public class CustomerTrailDaiKanAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CustomerDetailTrailBean.HousesBean> mData;
    private int mDelegateType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Reports the bind to the analytics bridge first, then delegates to the typed overload;
        // the cast holds because onCreateViewHolder only creates MyViewHolder.
        AnalyticsEventsBridge.onBindViewHolder(this, holder, i);
        onBindViewHolder((MyViewHolder) holder, i);
    }

    public CustomerTrailDaiKanAdapter(Context context, List<CustomerDetailTrailBean.HousesBean> data,int vDelegateType) {
        this.mContext = context;
        this.mData= data;
        this.mDelegateType=vDelegateType;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.customer_detail_see_house_item, parent, false);
        return new MyViewHolder(v);
    }

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With a null or empty list, nothing is bound.
        if(CollectionUtil.isEmpty(mData)){
            return;
        }
     final CustomerDetailTrailBean.HousesBean item=mData.get(position);
        // 加载icon
        ImageUtil.loadCenterCrop(mContext, item.titleImagePath, R.drawable.img_default, R.drawable.img_default, holder.mIvIcon);
        holder.mTvHouseName.setText(item.resblockName);
        // The description is the house type text and the area joined by a single slash.
        holder.mTvHouseDesc.setText(item.houseTypeDesc + "/" + item.houseArea);
        // The same price value can render differently depending on the delegate type passed down
        // from CustomerTrailAdapter.
        holder.mTvHousePrice.setText(MathUtils.getHousePrice(mDelegateType, item.housePrice));

        // item click
        handleItemClick(holder,item.houseId);
    }

    /**
     * The listener is set again on every bind so a recycled item view opens the house it currently
     * shows; 3 is always passed as the last argument.
     */
    private void handleItemClick(MyViewHolder holder, final String houseId){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                HouseDetailActivity.starWithHouseId(mContext, houseId, 3);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor.
        return mData.size();
    }

    /**
     * Its fields are filled by ButterKnife through the matching _ViewBinding class when
     * constructed.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon) ImageView mIvIcon;
        @BindView(R.id.tv_house_name) TextView mTvHouseName;
        @BindView(R.id.tv_house_desc) TextView mTvHouseDesc;
        @BindView(R.id.tv_house_price) TextView mTvHousePrice;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
