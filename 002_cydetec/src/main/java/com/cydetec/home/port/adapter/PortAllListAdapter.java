/*
 * Shows a list of house entries in item_port_list rows, each with a publish button whose taps go
 * to a Callback set by the owner. bindView reuses a ViewHolder cached in the row's tag. It then
 * fills the row from the item: image, shortened name, room counts, area, floor, orientation, price
 * with unit, entry time, the first flag and the publish button state. The refresh area and score
 * text are hidden on every bind. A new click listener is attached each time, so a recycled row
 * reports the item it currently shows.
 */
package com.cydetec.home.port.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.port.model.MatrialInfoListVo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class PortAllListAdapter extends ResourceListAdapter<MatrialInfoListVo> {

    /**
     * 回调接口
     */
    private Callback mCallback;

    public PortAllListAdapter(Context context) {
        super(context, R.layout.item_port_list);
    }

    @Override
    public void bindView(final View convertView, int position, final MatrialInfoListVo item) {
        // Row views are recycled, so a holder found in the tag already points at this view's
        // children and only needs new values; a fresh view has no tag yet.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = ViewHolder.inject(convertView);
            convertView.setTag(viewHolder);
        }
        bindValueToViewHolder(mContext, viewHolder, item);
    }

    /**
     * 绑定数据到ViewHolder
     */
    private void bindValueToViewHolder(Context context, final ViewHolder viewHolder, final MatrialInfoListVo item) {
        ImageUtil.loadCenterCrop(context, item.imgUrl, R.drawable.img_default, R.drawable.img_default, viewHolder.displayIv);
        String text = StringUtil.trim(item.name);
        // Names longer than seven characters are cut to their first seven plus "..", so a
        // ten-character name shows seven characters followed by "..".
        if (text.length() > 7) {
            text = text.substring(0, 7) + "..";
        }
        viewHolder.nameTv.setText(text);
        // Room counts are joined with dashes in bedroom, parlor, kitchen, toilet order; counts 3,
        // 2, 1, 2 give "3-2-1-2".
        StringBuilder sb = new StringBuilder();
        sb.append(item.bedroomCount).append('-');
        sb.append(item.parlorCount).append('-');
        sb.append(item.kitchenCount).append('-');
        sb.append(item.toiletCount);
        viewHolder.houseTypeInfoTv.setText(sb);
        // The area is turned into a string, passed through MathUtils.subZeroArea and given the
        // square-metre suffix "平".
        viewHolder.sizeInfoTv.setText(MathUtils.subZeroArea(String.valueOf(item.area)).concat("平"));
        sb = new StringBuilder();
        // Floor shows as floor over total with the storey suffix; floor 5 of 18 gives "5/18层".
        sb.append(item.floor).append('/').append(item.totalFloor).append("层");
        viewHolder.floorInfoTv.setText(sb);
        viewHolder.orenationInfoTv.setText(item.orientation);

        // The returned pair splits the price into number text (key) and unit text (value), shown
        // in two separate views.
        KeyVal val = MathUtils.getHousePriceKeyVal(1, item.price);
        viewHolder.priceTv.setText(val.key);
        viewHolder.priceUnitTv.setText(val.value);
        // An empty or null createTime shows "--" after the entry-time label.
        viewHolder.bookShowInfoTv.setText("录入时间：".concat(TextUtils.isEmpty(item.createTime) ? "--" : item
                .createTime));
        // Only isFirst equal to 1 shows the flag. Both branches are needed, because a recycled row
        // would otherwise keep the visibility from its previous item.
        if (item.isFirst == 1) {
            viewHolder.mFlagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mFlagView.setVisibility(View.GONE);
        }
        viewHolder.mFaBuLayout.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind and captures this item, so a tap reports the
        // entry the row shows now, not the one it was first built for.
        viewHolder.mFabuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the analytics bridge returns 1 the tap ends there and the callback is not
                // called.
                if(AnalyticsEventsBridge.onViewClick(v,this) == 1) {
                    return;
                }
                // With no callback set, taps on the button do nothing.
                if (null != mCallback) {
                    mCallback.onAdapterCallback(item);
                }
            }
        });
        // Status 1 shows the orange "发布房源" label and keeps the button clickable. Any other status
        // shows the grey "已发布" label and turns clicks off. This must follow setOnClickListener,
        // which makes the view clickable again.
        if (item.status == 1) {
            viewHolder.mFabuView.setText("发布房源");
            viewHolder.mFabuView.setTextColor(getResource().getColor(R.color.color_ff5722));
            viewHolder.mFabuView.setClickable(true);
        } else {
            viewHolder.mFabuView.setText("已发布");
            viewHolder.mFabuView.setTextColor(getResource().getColor(R.color.color_9297a6));
            viewHolder.mFabuView.setClickable(false);
        }
        // Refresh area and score belong to the user's own list; this list hides them on every
        // bind.
        viewHolder.mRefreshLayout.setVisibility(View.GONE);
        viewHolder.mScoreView.setVisibility(View.GONE);
    }

    /**
     * 设置回调接口
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }


    /**
     * Holds a row's child views, found once per row view; a field stays null if its id is absent
     * from the layout.
     */
    static class ViewHolder {
        public ImageView displayIv;
        TextView mFlagView;
        TextView nameTv;
        TextView houseTypeInfoTv;
        TextView sizeInfoTv;
        TextView floorInfoTv;
        TextView orenationInfoTv;
        TextView bookShowInfoTv;
        TextView priceTv;
        TextView priceUnitTv;
        TextView mScoreView;
        RelativeLayout mFaBuLayout;
        TextView mFabuView;
        RelativeLayout mRefreshLayout;
        TextView mRefreshView;

        static ViewHolder inject(View rootView) {
            return new ViewHolder(rootView);
        }

        public ViewHolder(View rootView) {
            displayIv = (ImageView) rootView.findViewById(R.id.house_item_display_iv);
            mFlagView = (TextView) rootView.findViewById(R.id.house_item_flag_iv);
            nameTv = (TextView) rootView.findViewById(R.id.house_item_name_tv);
            houseTypeInfoTv = (TextView) rootView.findViewById(R.id.house_item_info_one);
            sizeInfoTv = (TextView) rootView.findViewById(R.id.house_item_info_three);
            floorInfoTv = (TextView) rootView.findViewById(R.id.house_item_info_five);
            orenationInfoTv = (TextView) rootView.findViewById(R.id.house_item_info_seven);
            bookShowInfoTv = (TextView) rootView.findViewById(R.id.house_item_bookshowinfo_tv);
            priceTv = (TextView) rootView.findViewById(R.id.house_item_price_tv);
            priceUnitTv = (TextView) rootView.findViewById(R.id.house_item_price_unit);
            mScoreView = (TextView) rootView.findViewById(R.id.house_item_score_tv);
            mScoreView = (TextView) rootView.findViewById(R.id.house_item_score_tv);
            mFaBuLayout = (RelativeLayout) rootView.findViewById(R.id.fabu_layout);
            mFabuView = (TextView) rootView.findViewById(R.id.fabu_house_view);
            mRefreshLayout = (RelativeLayout) rootView.findViewById(R.id.my_fabu_house_layout);
            mRefreshView = (TextView) rootView.findViewById(R.id.my_fabu_house_view);
        }
    }

    /**
     * 回调接口
     */
    public interface Callback {

        /**
         * 点击发布房源
         */
        void onAdapterCallback(MatrialInfoListVo vo);
    }
}
