/*
 * Shows the user's own house entries in item_port_list rows and reports taps on a row's refresh
 * button to a Callback, passing the item and its position. bindView caches a ViewHolder in each
 * row's tag and fills the image, room counts, area, floor, orientation, price, score and shortened
 * title. It then styles the name and status line by infoStatus. The two-argument constructor sets
 * a flag that hides the score and refresh parts and shows a divider under every row but the last.
 * refershItem swaps one entry and redraws the list, so the owner can update an item after the
 * callback.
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

public class PortMyListAdapter extends ResourceListAdapter<MatrialInfoListVo> {

    /**
     * 回调接口
     */
    private Callback mCallback;
    /**
     * 判断是否是房源发布页面
     */
    private boolean mIsPortPage = false;

    public PortMyListAdapter(Context context) {
        super(context, R.layout.item_port_list);
    }

    /**
     * showButton is stored as mIsPortPage; when true, the score and refresh parts are hidden in
     * every row whatever its status, and the one-argument form leaves it false.
     */
    public PortMyListAdapter(Context context, boolean showButton) {
        this(context);
        this.mIsPortPage = showButton;
    }

    @Override
    public void bindView(final View convertView, final int position, final MatrialInfoListVo item) {
        // A recycled row already carries its holder in the tag; only a fresh row view needs the
        // lookups.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = ViewHolder.inject(convertView);
            convertView.setTag(viewHolder);
        }
        // The position is passed on so the refresh listener can report where the item sits, the
        // same index refershItem accepts.
        bindValueToViewHolder(mContext, viewHolder, item, position);
    }

    /**
     * 绑定数据到ViewHolder
     */
    private void bindValueToViewHolder(Context context, final ViewHolder viewHolder, final MatrialInfoListVo item, final int position) {
        ImageUtil.loadCenterCrop(context, item.imgUrl, R.drawable.img_default, R.drawable.img_default, viewHolder.displayIv);
        StringBuilder sb = new StringBuilder();
        sb.append(item.bedroomCount).append('-');
        sb.append(item.parlorCount).append('-');
        sb.append(item.kitchenCount).append('-');
        sb.append(item.toiletCount);
        viewHolder.houseTypeInfoTv.setText(sb);
        viewHolder.sizeInfoTv.setText(MathUtils.subZeroArea(String.valueOf(item.area)).concat("平"));
        sb = new StringBuilder();
        sb.append(item.floor).append('/').append(item.totalFloor).append("层");
        viewHolder.floorInfoTv.setText(sb);
        viewHolder.orenationInfoTv.setText(item.orientation);

        KeyVal val = MathUtils.getHousePriceKeyVal(1, item.price);
        viewHolder.priceTv.setText(val.key);
        viewHolder.priceUnitTv.setText(val.value);

        // With an empty or null score the text is not set, so the view keeps whatever it held
        // before.
        if (!TextUtils.isEmpty(item.score)) {
            viewHolder.mScoreView.setText("贝壳分：" + item.score);
        }
        // Titles longer than seven characters are cut to seven plus "..", so a nine-character
        // title shows its first seven characters followed by "..".
        String text = StringUtil.trim(item.title);
        if (text.length() > 7) {
            text = text.substring(0, 7) + "..";
        }
        // A status matching none of the three constants leaves the name, status line and refresh
        // area as the row last had them.
        switch (item.infoStatus) {
            //发布中
            case MatrialInfoListVo.INFO_ING:
                // In progress: normal name colour, an orange waiting message and no refresh
                // button.
                viewHolder.nameTv.setTextColor(getResource().getColor(R.color.color_253238));
                viewHolder.nameTv.setText(text);
                viewHolder.bookShowInfoTv.setTextColor(getResource().getColor(R.color.color_FFFF5722));
                viewHolder.bookShowInfoTv.setText("发布中，请耐心等待");
                viewHolder.mRefreshLayout.setVisibility(View.GONE);
                break;
            //已发布
            case MatrialInfoListVo.INFO_OUT:
                // Published: shows the update time and the refresh button, whose listener is
                // replaced on each bind with this item and position.
                viewHolder.nameTv.setTextColor(getResource().getColor(R.color.color_253238));
                viewHolder.nameTv.setText(text);
                viewHolder.bookShowInfoTv.setTextColor(getResource().getColor(R.color.color_9297a6));
                viewHolder.bookShowInfoTv.setText("发布时间：" + item.updateTime);
                viewHolder.mRefreshLayout.setVisibility(View.VISIBLE);
                viewHolder.mRefreshView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the analytics bridge returns 1 the tap ends there and the callback
                        // is not called.
                        if (AnalyticsEventsBridge.onViewClick(v, this) == 1) {
                            return;
                        }
                        if (null != mCallback) {
                            mCallback.onAdapterCallback(item, position);
                        }
                    }
                });
                break;
            //下架
            case MatrialInfoListVo.INFO_DEAD:
                // Taken down: greyed name with the "(已下架)" suffix, update time and no refresh
                // button.
                viewHolder.nameTv.setTextColor(getResource().getColor(R.color.color_9c9fa1));
                viewHolder.nameTv.setText(text.concat("(已下架)"));
                viewHolder.bookShowInfoTv.setTextColor(getResource().getColor(R.color.color_9297a6));
                viewHolder.bookShowInfoTv.setText("发布时间：" + item.updateTime);
                viewHolder.mRefreshLayout.setVisibility(View.GONE);
                break;
        }
        // On the publish page these settings come after the status switch and override the refresh
        // visibility it chose.
        if (mIsPortPage) {
            viewHolder.mFaBuLayout.setVisibility(View.GONE);
            viewHolder.mScoreView.setVisibility(View.GONE);
            viewHolder.mRefreshLayout.setVisibility(View.GONE);
            // The divider shows under every row except the last; with 4 rows, positions 0 to 2 get
            // it and position 3 does not.
            if (position != getCount() - 1) {
                viewHolder.mDividerLeftPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mDividerLeftPadding.setVisibility(View.GONE);
            }
        }
        // Runs after the flag check, so the publish area is hidden in every row whatever the flag.
        viewHolder.mFaBuLayout.setVisibility(View.GONE);
    }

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
        View mDividerLeftPadding;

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
            mDividerLeftPadding = rootView.findViewById(R.id.divider_left_padding);
        }
    }

    /**
     * Replaces the entry at position and calls notifyDataSetChanged so every visible row rebinds;
     * the position reported by Callback.onAdapterCallback can be passed straight in.
     */
    public void refershItem(MatrialInfoListVo vo, int position) {
        mData.set(position, vo);
        notifyDataSetChanged();
    }

    /**
     * 设置回调接口
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 回调接口
     */
    public interface Callback {

        /**
         * 点击刷新房源
         */
        void onAdapterCallback(MatrialInfoListVo vo, int position);
    }
}
