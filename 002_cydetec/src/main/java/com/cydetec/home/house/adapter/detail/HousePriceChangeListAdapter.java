/*
 * Adapter for a house's listing price history: each row shows the change time, the new and
 * original price, the change amount and who made it. The type string given at construction picks
 * the price format through DealType. The change text comes ready-made from priceChange; the
 * adapter only colors it and adds an up or down arrow by comparing newPrice with originPrice. Rows
 * are not clickable, and only the last row's divider spans the full width.
 */
package com.cydetec.home.house.adapter.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.PriceChangeVo;
import com.cydetec.home.library.core.base.ResourceListAdapter;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.UIUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 挂牌价变化adapter
 */
public class HousePriceChangeListAdapter extends ResourceListAdapter<PriceChangeVo> {
    /**
     * Compared as a string against "1" and "2"; it must be non-null because equals is called on
     * it.
     */
    private final String mType;
    private int upColor;
    private int downColor;
    private Drawable upDrawable;
    private Drawable downDrawable;

    public HousePriceChangeListAdapter(Context context, String type) {
        super(context, R.layout.house_source_price_change_list_item);
        this.mType = type;

        // Colors and arrow drawables are built once here and shared by every row.
        upColor = Color.parseColor("#FF03BF6D");
        downColor = Color.parseColor("#ffff5722");
        upDrawable = getResource().getDrawable(R.drawable.house_price_up);
        // Bounds must be set because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws a drawable only within its own bounds,
        // and empty bounds show nothing.
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable = getResource().getDrawable(R.drawable.house_price_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so taps on list rows do nothing and rows show no pressed state.
        return false;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindView(View convertView, int position, PriceChangeVo item) {
        // The holder is cached in the view tag so recycled rows skip the findViewById lookups.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = ViewHolder.inject(convertView);
            convertView.setTag(holder);
        }

        // createTime is shown as received, with no formatting here.
        holder.timeTv.setText(item.createTime);
        DealType dealType = null;
        // "1" selects BUY and "2" selects RENT; for any other type no price text is set in this
        // method.
        if (mType.equals(String.valueOf(1))) {
            dealType = DealType.BUY;
            String newPriceString = dealType.getNewPrice(item.newPrice);
            String originPriceString = dealType.getOriginPrice(item.originPrice);
            String floatPriceString = item.priceChange;
            holder.newPriceTv.setText(newPriceString);
            holder.oldPriceTv.setText(originPriceString);
            holder.priceFloatTv.setText(floatPriceString);
        } else if (mType.equals(String.valueOf(2))) {
            dealType = DealType.RENT;
            String newPriceString = dealType.getNewPrice(item.newPrice);
            String originPriceString = dealType.getOriginPrice(item.originPrice);
            String floatPriceString = item.priceChange;
            holder.newPriceTv.setText(newPriceString);
            holder.oldPriceTv.setText(originPriceString);
            holder.priceFloatTv.setText(floatPriceString);
        }
        // A rise gets upColor and the up arrow, while a fall or equal prices take the else side; a
        // change from 300 to 280 gets downColor and the down arrow.
        holder.priceFloatTv.setTextColor(item.newPrice > item.originPrice ? upColor : downColor);
        // The arrow sits to the left of the change text and uses the bounds set in the
        // constructor.
        holder.priceFloatTv.setCompoundDrawables(item.newPrice > item.originPrice ? upDrawable : downDrawable, null, null, null);


        holder.userTv.setText(item.name);

        // Rows before the last inset the divider by 20dp and the last row's starts at 0, so with 3
        // rows only position 2 is full width.
        if (position < getCount() - 1) {
            // The cast relies on the divider's parent in the item layout being a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mDivider.getLayoutParams();
            params.leftMargin = UIUtils.dip2px(mContext, 20);
            holder.mDivider.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mDivider.getLayoutParams();
            params.leftMargin = UIUtils.dip2px(mContext, 0);
            holder.mDivider.setLayoutParams(params);
        }
    }

    private static class ViewHolder {
        TextView timeTv;
        TextView newPriceTv;
        TextView priceFloatTv;
        TextView oldPriceTv;
        TextView userTv;
        View mDivider;

        /**
         * Factory used by bindView; same as calling the private constructor.
         */
        static ViewHolder inject(View rootView) {
            return new ViewHolder(rootView);
        }

        private ViewHolder(View rootView) {
            timeTv = (TextView) rootView.findViewById(R.id.house_price_change_list_item_time_tv);
            newPriceTv = (TextView) rootView.findViewById(R.id.house_price_change_list_item_newprice_tv);
            priceFloatTv = (TextView) rootView.findViewById(R.id.house_price_change_list_item_float_tv);
            oldPriceTv = (TextView) rootView.findViewById(R.id.house_price_change_list_item_originprice_tv);
            userTv = (TextView) rootView.findViewById(R.id.house_price_change_list_item_user_tv);
            mDivider = rootView.findViewById(R.id.divider);
        }
    }


    /**
     * Price formatting per deal type: BUY passes 1 and RENT passes 2 as the first argument of
     * MathUtils.getHousePrice, for both the original and the new price.
     */
    enum DealType {
        BUY {
            @Override
            String getOriginPrice(float price) {
                return MathUtils.getHousePrice(1, price);
            }

            @Override
            String getNewPrice(float price) {
                return MathUtils.getHousePrice(1, price);
            }

            @Override
            String getFloatPrice(float originPrice, float newPrice) {
                float floatPrice = Math.abs(newPrice - originPrice);
                String s;
                if (floatPrice > 10000) {
                    s = subZeroPrice(String.valueOf(floatPrice / 10000)) + "亿";
                } else {
                    s = subZeroPrice(String.valueOf(floatPrice)) + "万";
                }
                return s;
            }
        }, RENT {
            @Override
            String getOriginPrice(float price) {
                return MathUtils.getHousePrice(2, price);
            }

            @Override
            String getNewPrice(float price) {
                return MathUtils.getHousePrice(2, price);
            }

            @Override
            String getFloatPrice(float originPrice, float newPrice) {
                float floatPrice = Math.abs(newPrice - originPrice);
                String s;
                if (floatPrice > 100000000) {
                    s = subZeroPrice(String.valueOf(floatPrice / 100000000)) + "亿元";
                } else if (floatPrice > 10000) {
                    s = subZeroPrice(String.valueOf(floatPrice / 10000)) + "万元";
                } else {
                    s = subZeroPrice(String.valueOf(floatPrice)) + "元";
                }
                return s;
            }
        };
        abstract String getOriginPrice(float originPrice);

        abstract String getNewPrice(float newPrice);

        abstract String getFloatPrice(float orignPrice, float newPrice);

        static String subZeroPrice(String str) {
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            str = MathUtils.subZeroAndDot(str);
            str = df.format(Double.parseDouble(str));
            str = MathUtils.subZeroAndDot(str);
            return str;
        }
    }
}
