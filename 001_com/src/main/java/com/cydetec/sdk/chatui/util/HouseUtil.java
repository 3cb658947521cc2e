/*
 * Formats house and community card data into display strings built from string resources, choosing
 * the price unit by house type and by size of the amount. getHousePriceDisplayString sends sale
 * prices to one private formatter and both rent types to the other; the description helpers fill
 * resource templates from card fields.
 */
package com.cydetec.sdk.chatui.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.im.bean.msg.CommunityCardBean;
import com.cydetec.sdk.im.bean.msg.SecondHandHouseCardBean;

import java.text.DecimalFormat;

public class HouseUtil {
    private static final String TAG = "HouseUtil";

    // 单位
    private static final int HUNDRED = 100;
    private static final int TEN = 10;
    private static final int THOUSAND = 1000;
    private static final int TEN_THOUSAND = 10000;

    public static String getHousePriceDisplayString(@NonNull Context context, int houseType, double price) {
        switch (houseType) {
            case SecondHandHouseCardBean.HOUSE_TYPE_SELL:
                return getSecondHandHouseDisplayString(context, price);
            case SecondHandHouseCardBean.HOUSE_TYPE_RENT:
            case SecondHandHouseCardBean.HOUSE_TYPE_RENT_DISTRIBUTED_APARTMENT:
                return getRentHousePrice(context, price);
            // An unknown type is logged; debug builds also toast it and throw, while release
            // builds show the raw double, e.g. 1234.0 becomes "1234.0".
            default:
                String msg = "unknown house type = " + houseType;
                Logg.e(TAG, msg);
                if (ChatUiSdk.getChatUiDependency().isDebug()) {
                    ToastUtil.toast(context, msg);
                    throw new RuntimeException(msg);
                }
                return String.valueOf(price);
        }
    }

    /**
     * Area is rounded to a whole number and orientation is trimmed before the template is filled.
     */
    public static String getSecondHandHouseDescription(Context context, SecondHandHouseCardBean cardBean) {
        return context.getString(R.string.chatui_chat_msg_house_card_house_description,
                cardBean.houseBedroomCount, cardBean.houseHallCount, Math.round(cardBean.area),
                StringUtil.trim(cardBean.orientation));
    }

    public static String getCommunityDescription(Context context, CommunityCardBean cardBean) {
        return context.getString(R.string.chatui_chat_msg_community_card_community_description,
                cardBean.districtName, cardBean.bizCircleName);
    }

    public static String getCommunityPrice(Context context, CommunityCardBean cardBean) {
        return context.getString(R.string.chatui_chat_msg_community_card_community_price,
                cardBean.onSaleCount);
    }

    // 二手房：小于 10000 直接取整；否则换算后取整，换算结果超过 10000 时再换算为大单位并保留至多两位小数
    private static String getSecondHandHouseDisplayString(@NonNull Context context, double totalPrice) {
        String price;
        if (totalPrice >= TEN_THOUSAND) {
            // This gives the price in ten-thousands to one decimal, e.g. 1,234,567 gives 1234.567,
            // rounded to 1235, then 123.5, shown as 124.
            double tempPrice = Math.round(totalPrice / THOUSAND) / (double) TEN;
            // e.g. 150,000,000 gives 15000.0 here, which is over the limit, so it becomes
            // round(150.0) / 100 = 1.5, formatted as "1.5" with the big unit.
            if (tempPrice > TEN_THOUSAND) {
                DecimalFormat decimalFormat = new DecimalFormat(".##");
                price = decimalFormat.format(Math.round(tempPrice / (double) HUNDRED) / (double) HUNDRED)
                        + context.getString(R.string.chatui_unit_sell_price_big);
            } else {
                price = Math.round(tempPrice) + context.getString(R.string.chatui_unit_sell_price);
            }
        } else {
            // e.g. 9876.4 is shown as 9876 with the plain unit.
            price = Math.round(totalPrice) + context.getString(R.string.chatui_unit_price);
        }
        return price;
    }

    // 出租: 整数 <= 10000 < 至多两位小数的数字
    private static String getRentHousePrice(@NonNull Context context, double rentPrice) {
        String price;
        if (rentPrice > TEN_THOUSAND) {
            // Converts to ten-thousands rounded to two decimals, e.g. 25000 gives 2.5; exactly
            // 10000 stays in the plain branch below.
            double tempPrice = Math.round(rentPrice / (double) TEN_THOUSAND * HUNDRED) / (double) HUNDRED;
            // A whole result such as 20000, which gives 2.0, drops the ".0" and is shown as "2".
            if ((int) tempPrice - tempPrice == 0) {
                price = (int) tempPrice + context.getString(R.string.chatui_unit_rent_price_big);
            } else {
                price = tempPrice + context.getString(R.string.chatui_unit_rent_price_big);
            }
        } else {
            price = Math.round(rentPrice) + context.getString(R.string.chatui_unit_rent_price);
        }
        return price;
    }
}
