/*
 * Binds one listing row: title, joined info, location and status lines, price with unit, post
 * status and a flag container for one chosen listing. Unlike BusinessChuListAdapter, rows have no
 * image or tag. bindView reuses a ViewHolder kept in the row's tag and sets every field on both
 * branches of each check, so recycled rows carry nothing over. The constructor's businessType
 * picks the price unit, and updateLastScanLocation chooses the flagged listing.
 */
package com.cydetec.home.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.bean.BusinessListBean;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.UriUtil;

/**
 * 实地求购列表adapter、实地求租列表adapter
 */
public class BusinessQiuListAdapter extends ResourceListAdapter<BusinessListBean> {
    /**
     * Only QIUGOU and QIUZU get a unit text in bindView.
     */
    private BusinessType businessType;
    /**
     * While this is null, every row hides the flag.
     */
    private BusinessListBean lastScanBusinessBean;//最后浏览的房源

    public BusinessQiuListAdapter(Context context, BusinessType businessType) {
        super(context, R.layout.business_list_item_qiu);
        this.businessType = businessType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View view, int pos, BusinessListBean bean) {
        // The first bind of a view creates the holder and stores it in the tag; rebinding the same
        // recycled view finds it there.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The row whose shangjiId equals the stored bean's shows the flag, and all other rows hide
        // it, so a recycled row drops a stale flag.
        if (lastScanBusinessBean != null && bean.shangjiId == lastScanBusinessBean.shangjiId) {
            holder.lastScanFlagContainer.setVisibility(View.VISIBLE);
        } else {
            holder.lastScanFlagContainer.setVisibility(View.GONE);
        }
        String title = bean.title;
        // When UriUtil.isDebug() is true, the id is prefixed; for example, id 7 and title "Room"
        // give "7.Room".
        holder.titleTv.setText(UriUtil.isDebug() ? bean.shangjiId + "." + title : title);
        // Non-empty entries are joined with " | ", e.g. {"a","b",""} gives "a | b". A null or empty
        // array clears the TextView.
        if (bean.infos != null && bean.infos.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = bean.infos.length;
            for (int i = 0; i < length; i++) {
                String info = bean.infos[i];
                if (!TextUtils.isEmpty(info)) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(" | ");
                    }
                    stringBuilder.append(info);
                }
            }
            holder.infoTv.setText(stringBuilder.toString());
        } else {
            holder.infoTv.setText("");
        }
        // Locations use the same join: {"", "b", "c"} gives "b | c", since skipped entries add no
        // separator.
        if (bean.locations != null && bean.locations.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = bean.locations.length;
            for (int i = 0; i < length; i++) {
                String location = bean.locations[i];
                if (!TextUtils.isEmpty(location)) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(" | ");
                    }
                    stringBuilder.append(location);
                }
            }
            holder.locationTv.setText(stringBuilder.toString());
        } else {
            holder.locationTv.setText("");
        }
        // A null or empty price hides the unit view and shows "暂无价格" in priceTv.
        if (!TextUtils.isEmpty(bean.price)) {
            holder.priceUnitTv.setVisibility(View.VISIBLE);
            holder.priceTv.setText(bean.price);
            // The unit depends on the adapter's type, not the bean: "万" for QIUGOU and "元/月" for
            // QIUZU; any other type leaves the unit text unchanged.
            if (businessType == BusinessType.QIUGOU) {
                holder.priceUnitTv.setText("万");
            } else if (businessType == BusinessType.QIUZU) {
                holder.priceUnitTv.setText("元/月");
            }
        } else {
            holder.priceUnitTv.setVisibility(View.GONE);
            holder.priceTv.setText("暂无价格");
        }
        // Status entries are joined the same way; a null or empty array clears stateTv.
        if (bean.statusInfos != null && bean.statusInfos.length != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = bean.statusInfos.length;
            for (int i = 0; i < length; i++) {
                String info = bean.statusInfos[i];
                if (!TextUtils.isEmpty(info)) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(" | ");
                    }
                    stringBuilder.append(info);
                }
            }
            holder.stateTv.setText(stringBuilder.toString());
        } else {
            holder.stateTv.setText("");
        }
        if (!TextUtils.isEmpty(bean.originPostStatus)) {
            holder.postStateTv.setVisibility(View.VISIBLE);
            holder.postStateTv.setText(bean.originPostStatus);
        } else {
            holder.postStateTv.setVisibility(View.GONE);
        }
        // Browsed rows grey six text views with main_text_sub. The else branch resets the same
        // six, so a recycled row loses the grey; stateTv is not recolored either way.
        if (bean.isBrowsed) {
            int titleTextColor = mContext.getResources().getColor(R.color.main_text_sub);
            holder.titleTv.setTextColor(titleTextColor);
            holder.infoTv.setTextColor(titleTextColor);
            holder.locationTv.setTextColor(titleTextColor);
            holder.priceTv.setTextColor(titleTextColor);
            holder.priceUnitTv.setTextColor(titleTextColor);
            holder.postStateTv.setTextColor(titleTextColor);
        } else {
            holder.titleTv.setTextColor(mContext.getResources().getColor(R.color.main_title));
            holder.infoTv.setTextColor(mContext.getResources().getColor(R.color.main_text));
            holder.locationTv.setTextColor(mContext.getResources().getColor(R.color.main_text));
            holder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_ff614c));
            holder.priceUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_ff614c));
            holder.postStateTv.setTextColor(mContext.getResources().getColor(R.color.main_orange));
        }
    }

    /**
     * Caches the row's child views so lookups happen once per inflated view, not on each bind.
     */
    private static class ViewHolder {
        View lastScanFlagContainer;
        TextView titleTv; //标题
        TextView infoTv; //房源信息
        TextView locationTv; //位置信息
        TextView priceTv; //价格
        TextView priceUnitTv; //价格单位
        TextView postStateTv; //发布状态
        TextView stateTv; //状态信息

        ViewHolder(View view) {
            lastScanFlagContainer = view.findViewById(R.id.business_item_lastscanflag_container);
            titleTv = (TextView) view.findViewById(R.id.business_item_title_tv);
            infoTv = (TextView) view.findViewById(R.id.business_item_info_tv);
            locationTv = (TextView) view.findViewById(R.id.business_item_location_tv);
            priceTv = (TextView) view.findViewById(R.id.business_item_price_tv);
            priceUnitTv = (TextView) view.findViewById(R.id.business_item_price_unit_tv);
            postStateTv = (TextView) view.findViewById(R.id.business_item_poststate_tv);
            stateTv = (TextView) view.findViewById(R.id.business_item_state_tv);
        }
    }

    /**
     * Only records the bean. Rows already bound keep their old flag until rebound, so the list
     * must be refreshed for the flag to move.
     */
    public void updateLastScanLocation(BusinessListBean clickedBusinessListBean) {
        lastScanBusinessBean = clickedBusinessListBean;
    }
}
