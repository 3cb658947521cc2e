/*
 * Binds a house listing into one row layout. The static bindValueToView is the one entry point: it
 * gets or creates a ViewHolder kept in the row view's tag, and then bindValueToViewHolder fills
 * every field. The fields are the image, name, date, layout counts, area, floor, orientation,
 * price, viewing and follow-up line, and tags. The select and editor adapters call the same method
 * and then adjust the public icons of the holder. That is why the holder is stored in the tag
 * here.
 */
package com.cydetec.home.house.adapter.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.TagItemVo;
import com.cydetec.home.library.core.model.house.HouseSourceListVo;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.view.tag.TagColorView;
import com.cydetec.home.library.core.view.tag.TagLayout;

import java.util.List;

/**
 * <p>
 * 房源列表的adapter
 */
public class HouseListAdapter extends ResourceListAdapter<HouseSourceListVo> {

    public HouseListAdapter(Context context) {
        super(context, R.layout.house_source_list_item);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, final HouseSourceListVo item) {
        bindValueToView(mContext, convertView, item);
    }

    /**
     * Public and static so that the other adapters can share it. The ViewHolder is built only when
     * the view has no tag yet.
     */
    public static void bindValueToView(Context context, View convertView, HouseSourceListVo item) {
        ViewHolder vh = (ViewHolder) convertView.getTag();
        if (vh == null) {
            vh = ViewHolder.inject(convertView);
            convertView.setTag(vh);
        }
        bindValueToViewHolder(context, vh, item);
    }


    public static void bindValueToViewHolder(Context context, ViewHolder vh, HouseSourceListVo data) {
        // 展示图片
        ImageUtil.loadCenterCrop(context, data.imgUrl, R.drawable.img_default,
                R.drawable.img_default, vh.displayIv);
        // Visibility is set both ways, because a reused row may still show the badge from an
        // earlier item.
        vh.vrIv.setVisibility(data.isVrImage ? View.VISIBLE : View.GONE);
        // 小区名
        String name = StringUtil.trim(data.name);
        // Names longer than 7 characters are cut: a 9-character name keeps its first 7 characters
        // plus "..".
        if (name.length() > 7) {
            name = name.substring(0, 7) + "..";
        }
        vh.nameTv.setText(name);

        // 创建时间
        vh.dateTv.setText(MathUtils.getToDayTime(Long.parseLong(data.createTime)));

        // 房源信息一
        StringBuilder inFoOne = new StringBuilder();
        // Bedroom, parlor, kitchen and toilet counts are joined with dashes: 3, 2, 1, 2 gives
        // "3-2-1-2".
        inFoOne.append(data.bedroomCount).append('-').append(data.parlorCount).
                append('-').append(data.kitchenCount).append('-').append(data.toiletCount);
        vh.houseTypeInfoTv.setText(inFoOne);

        // 房源信息三
        String sizeText = MathUtils.subZeroArea(String.valueOf(data.area)).concat("平");
        vh.sizeInfoTv.setText(sizeText);

        // 房源信息五
        StringBuilder inFoFive = new StringBuilder();
        // Floor 5 of 18 shows as "5/18层".
        inFoFive.append(data.floor).append('/').append(data.totalFloor).append("层");
        vh.floorInfoTv.setText(inFoFive);

        // 房源信息七
        vh.orientationInfoTv.setText(data.orientation);

        // 房源价格
        KeyVal houseInfoPrice = MathUtils.getHousePriceKeyVal(data.delType, data.price);
        // The price helper returns the amount as key and the unit as value, and these fill two
        // separate views.
        vh.priceTv.setText(houseInfoPrice.key);
        vh.priceUnitTv.setText(houseInfoPrice.value);

        // 房源信息八,带看次数和跟进信息
        StringBuilder showInfo = new StringBuilder();
        // With showingCount 3 and an empty recentVisitTime, this gives "带看3次 ·跟进: 0条". Otherwise
        // recentVisitTime is shown as given.
        showInfo.append("带看").append(data.showingCount).append("次 ").append("·跟进: ")
                .append(TextUtils.isEmpty(data.recentVisitTime) ? "0条" : data.recentVisitTime);
        vh.bookShowInfoTv.setText(showInfo.toString());

        // Rows are reused, so the old tags must be cleared first. Without this, tags from earlier
        // items would pile up.
        vh.tagLayout.removeAllViews();

        List<String> tagList = data.labelNames;
        // A null or empty label list hides the tag area. The area is shown again explicitly in the
        // other branch, because of reuse.
        if (tagList == null || tagList.size() == 0) {
            vh.tagLayout.setVisibility(View.GONE);
        } else {
            vh.tagLayout.setVisibility(View.VISIBLE);
            for (String str : tagList) {
                TagItemVo tagItem = new TagItemVo();
                tagItem.name = str;
                // Every tag gets the same fixed color strings. Only the name comes from the data.
                tagItem.color = "9297A6";
                tagItem.borderColor = "f4f4f6";
                tagItem.backgroundColor = "f4f4f6";
                vh.tagLayout.addView(new TagColorView(context, tagItem));
            }
        }
    }

    /**
     * 缓存房源列表条目的视图
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView displayIv;
        /**
         * The select status, delete and VR icons are public, so that the select and editor
         * adapters can change them after the shared binding.
         */
        public ImageView selectStatusIv;
        public ImageView deleteIv;
        public ImageView vrIv;
        TagLayout tagLayout;
        TextView nameTv;
        TextView dateTv;
        TextView houseTypeInfoTv;
        TextView sizeInfoTv;
        TextView floorInfoTv;
        TextView orientationInfoTv;
        TextView bookShowInfoTv;
        TextView priceTv;
        TextView priceUnitTv;

        static ViewHolder inject(View view) {
            return new ViewHolder(view);
        }

        public ViewHolder(View view) {
            super(view);
            displayIv = (ImageView) view.findViewById(R.id.house_item_display_iv);
            nameTv = (TextView) view.findViewById(R.id.house_item_name_tv);
            dateTv = (TextView) view.findViewById(R.id.house_item_time_tv);
            houseTypeInfoTv = (TextView) view.findViewById(R.id.house_item_info_one);
            sizeInfoTv = (TextView) view.findViewById(R.id.house_item_info_three);
            floorInfoTv = (TextView) view.findViewById(R.id.house_item_info_five);
            orientationInfoTv = (TextView) view.findViewById(R.id.house_item_info_seven);
            bookShowInfoTv = (TextView) view.findViewById(R.id.house_item_bookshowinfo_tv);
            priceTv = (TextView) view.findViewById(R.id.house_item_price_tv);
            priceUnitTv = (TextView) view.findViewById(R.id.house_item_price_unit);
            tagLayout = (TagLayout) view.findViewById(R.id.house_item_tag_layout);
            selectStatusIv = (ImageView) view.findViewById(R.id.house_item_select_status_iv);
            deleteIv = (ImageView) view.findViewById(R.id.house_item_delete_iv);
            vrIv = (ImageView) view.findViewById(R.id.house_item_vr_iv);
        }
    }
}
