/*
 * Binds one listing row: image, title, joined info, location and status lines, price with unit,
 * tag, post status and a flag container for one chosen listing. bindView stores a ViewHolder in
 * the row's tag so view lookups run once per view. It then sets every field on both branches of
 * each check, so a recycled row never keeps values from its previous bean. The businessType given
 * at construction picks the price unit, and updateLastScanLocation sets which listing shows the
 * flag on later binds.
 */
package com.cydetec.home.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.business.BusinessType;
import com.cydetec.home.business.bean.BusinessListBean;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.UriUtil;

/**
 * 出售、出租房源列表adapter
 */
public class BusinessChuListAdapter extends ResourceListAdapter<BusinessListBean> {
    private BusinessType businessType;//房源类型：出售、出租
    /**
     * Null until updateLastScanLocation is called; while it is null, no row shows the flag.
     */
    private BusinessListBean lastScanBusinessBean;//最后浏览的房源

    public BusinessChuListAdapter(Context context, BusinessType businessType) {
        super(context, R.layout.business_list_item_chu);
        this.businessType = businessType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View view, int pos, BusinessListBean bean) {
        // The tag holds the ViewHolder made on the first bind of this view, and later binds of the
        // same recycled view reuse it.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (null == holder) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // The row whose shangjiId equals the stored bean's shows the flag. Every other row hides
        // it, which also clears a flag left on a recycled view.
        if (lastScanBusinessBean != null && bean.shangjiId == lastScanBusinessBean.shangjiId) {
            holder.lastScanFlagContainer.setVisibility(View.VISIBLE);
        } else {
            holder.lastScanFlagContainer.setVisibility(View.GONE);
        }
        ImageUtil.loadCenterCrop(mContext, bean.imgUrl, R.drawable.img_default, R.drawable.img_default, holder.imageView);
        // When UriUtil.isDebug() is true, the id prefixes the title; for example, id 42 and title
        // "Flat" give "42.Flat".
        holder.titleTv.setText(UriUtil.isDebug() ? bean.shangjiId + "." + bean.title : bean.title);
        // Non-empty entries are joined with " | ". {"a","","b"} and {"a","b",""} both give
        // "a | b". With a null or empty array the TextView is cleared.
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
        // Same rule as infos: empty entries are dropped and add no separator, so {"", "b"} gives
        // just "b".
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
        // A null or empty price hides the unit view and puts "暂无价格" in priceTv instead.
        if (!TextUtils.isEmpty(bean.price)) {
            holder.priceUnitTv.setVisibility(View.VISIBLE);
            holder.priceTv.setText(bean.price);
            // The unit comes from the adapter's type, not from the bean: "万" for CHUSHOU and "元/月"
            // for CHUZU. For any other type the unit text is left as it was.
            if (businessType == BusinessType.CHUSHOU) {
                holder.priceUnitTv.setText("万");
            } else if (businessType == BusinessType.CHUZU) {
                holder.priceUnitTv.setText("元/月");
            }
        } else {
            holder.priceUnitTv.setVisibility(View.GONE);
            holder.priceTv.setText("暂无价格");
        }
        // Status entries follow the same join, e.g. {"a", "", "c"} gives "a | c".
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
        if (!TextUtils.isEmpty(bean.tagList)) {
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagTv.setText(bean.tagList);
        } else {
            holder.tagTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.originPostStatus)) {
            holder.postStateTv.setVisibility(View.VISIBLE);
            holder.postStateTv.setText(bean.originPostStatus);
        } else {
            holder.postStateTv.setVisibility(View.GONE);
        }
        // Browsed rows turn six text views to main_text_sub. The else branch restores each of the
        // six, so a recycled row doesn't stay grey; tagTv and stateTv are not recolored in either
        // branch.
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
     * Caches the row's child views so findViewById runs once per inflated view rather than on
     * every bind.
     */
    private static class ViewHolder {
        View lastScanFlagContainer;
        ImageView imageView; //图片
        TextView tagTv; //标签
        TextView titleTv; //标题
        TextView infoTv; //房源信息
        TextView locationTv; //位置信息
        TextView priceTv; //价格
        TextView priceUnitTv; //价格单位
        TextView postStateTv; //发布状态
        TextView stateTv; //状态信息

        ViewHolder(View view) {
            lastScanFlagContainer = view.findViewById(R.id.business_item_lastscanflag_container);
            imageView = (ImageView) view.findViewById(R.id.business_item_iv);
            tagTv = (TextView) view.findViewById(R.id.business_item_tag_tv);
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
     * Only stores the bean. Rows already on screen keep their flag state until they are bound
     * again, so the list needs a refresh for the change to show.
     */
    public void updateLastScanLocation(BusinessListBean bean) {
        lastScanBusinessBean = bean;
    }

}
