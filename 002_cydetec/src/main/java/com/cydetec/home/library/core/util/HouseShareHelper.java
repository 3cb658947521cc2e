/*
 * Shares a house listing: it asks the server for the listing's share detail, then either opens a
 * share dialog or tells the user that sharing is unavailable. toShareHouse shows a progress bar
 * and enqueues the request. The callback dismisses the bar and, when the server grants permission,
 * shareHouse builds a third-party payload (title, summary, link, image) and an SMS payload from
 * the returned house card. Prices, layout and area are formatted through MathUtils and filled into
 * string resource templates; sale listings (delType 1) get an average-price line that rentals
 * lack.
 */
package com.cydetec.home.library.core.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseShareVo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.share.ShareDialog;
import com.cydetec.home.library.core.storage.SPManager;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description: 分享房源助手.
 */
public class HouseShareHelper {

    /**
     * Preference key under which the logged-in UserInfo is read, to obtain the agent id placed in
     * the share link.
     */
    private static final String LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";

    /**
     * Created once when the class loads and shared by every share request.
     */
    private static HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

    private HouseShareHelper() {
        // Throwing here also stops instantiation through reflection, since the class offers only
        // static helpers.
        throw new AssertionError("no instance");
    }

    public static void toShareHouse(Context context, String houseId) {
        checkAndShare(context, houseId);
    }

    /**
     * 分享权限校验，校验通过后进行分享
     */
    private static void checkAndShare(final Context context, String houseId) {

        // Shown before the request and dismissed first thing in the callback, whatever the
        // outcome.
        final MyProgressBar progressBar = new MyProgressBar(context);
        progressBar.show();
        houseSourceApi.shareHouse(houseId).enqueue(new SimpleCallbackAdapter<Result<HouseShareVo>>(context) {

            @Override
            public void onResponse(Result<HouseShareVo> data, Response<?> resp, Throwable t) {
                // The base call runs first; the branch below then reads dataCorrect, a flag
                // inherited from the adapter base class.
                super.onResponse(data, resp, t);
                progressBar.dismiss();
                // Short-circuit order matters: when dataCorrect is false, data.data is never read.
                if (!dataCorrect || data.data == null) {
                    ToastUtil.toast(R.string.error_load_data_failed);
                } else if (data.data.permission) {
                    HouseShareHelper.shareHouse(context, data.data);
                } else if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    DialogUtils.showDialog(context,
                            context.getString(R.string.house_share_unavailable),
                            R.drawable.icon_alert_prompt,
                            null);
                }
            }
        });
    }

    private interface HouseSourceApi {

        /**
         * 房源分享
         */
        @GET("secondhand/house/share/detail.json")
        HttpCall<Result<HouseShareVo>> shareHouse(@Query("houseId") String houseId);
    }

    /**
     * 拉起 app 分享的弹窗
     */
    private static void shareHouse(Context context, HouseShareVo activityInfo) {
        // Avoids showing a dialog over an Activity that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        HouseShareVo.HouseCard card = activityInfo.houseInfo;
        // A missing card or an empty share URL leaves nothing to link, so the user gets a toast
        // instead of the dialog.
        if (card != null && !TextUtils.isEmpty(card.mUrl)) {

            String agentUcid = SPManager.getInstance().getObject(LINK_LOGIN_INFO_KEY, UserInfo.class).id;

            //h5分享连接
            String shareUrl = HouseShareHelper.getHouseShareWapUrl(card.mUrl, card.houseID, card.delType, agentUcid);

            // A blank image URL is passed on as null rather than as whitespace.
            String imgUrl = StringUtil.isBlanks(card.imgUrl) ? null : card.imgUrl;
            //第三方应用分享
            ShareDialog.ShareToThirdAppBean shareToThirdAppBean = new ShareDialog.ShareToThirdAppBean(
                    card.title,
                    HouseShareHelper.getShareContent(activityInfo),
                    shareUrl,
                    imgUrl,
                    null);
            //短信分享
            ShareDialog.ShareToSmsBean shareToSmsBean = new ShareDialog.ShareToSmsBean(HouseShareHelper.getSmsShareContent(activityInfo, shareUrl));

            ShareDialog shareDialog = new ShareDialog(context, shareToThirdAppBean, shareToSmsBean);
            shareDialog.show();
        } else {
            ToastUtil.toast(R.string.house_share_unavailable);
        }
    }

    /**
     * Builds the third-party summary. For example, a sale card (delType 1) with totalPrice 300 and
     * area 100 gets an average of 300 * 10000 / 100 = 30000, which getBuyAveragePrice renders as
     * 30000元/㎡. Counts of 3 bedrooms, 2 parlors, 1 kitchen and 2 toilets give the layout 3室2厅1厨2卫.
     */
    private static String getShareContent(HouseShareVo activityInfo) {

        HouseShareVo.HouseCard card = activityInfo.houseInfo;

        int delType = card.delType;
        String price = MathUtils.getHousePrice(delType, card.totalPrice);
        StringBuilder layout = new StringBuilder();
        layout.append(card.bedroomCount).append("室")
                .append(card.parlorCount).append("厅")
                .append(card.kitchenCount).append("厨")
                .append(card.toiletCount).append("卫");

        // Any delType other than 1 takes the rental template, which has no average price.
        return card.delType == 1 ?
                HouseShareHelper.getHouseShareBuyContent(card.name, price, layout.toString(), MathUtils.getBuyAveragePrice(card.totalPrice * 10000.0F / card.area))
                :
                HouseShareHelper.getHouseShareRentContent(card.name, price, layout.toString());
    }

    private static String getSmsShareContent(HouseShareVo activityInfo, String houseShareUrl) {

        HouseShareVo.HouseCard card = activityInfo.houseInfo;

        int delType = card.delType;
        String price = MathUtils.getHousePrice(delType, card.totalPrice);
        StringBuilder layout = new StringBuilder();
        layout.append(card.bedroomCount).append("室")
                .append(card.parlorCount).append("厅")
                .append(card.kitchenCount).append("厨")
                .append(card.toiletCount).append("卫");
        // Area goes through subZeroArea, so an area of 100.0 becomes 100 and 89.5 stays 89.5.
        String area = MathUtils.subZeroArea(String.valueOf(card.area));

        // The sale SMS text carries layout, area, average price, total price, orientation and
        // link; the rental version drops only the average price.
        return card.delType == 1 ?
                HouseShareHelper.getHouseShareBuySmsContent(card.name,
                        layout.toString(),
                        area,
                        MathUtils.getBuyAveragePrice(card.totalPrice * 10000.0F / card.area),
                        price,
                        card.orientation,
                        houseShareUrl)
                :
                HouseShareHelper.getHouseShareRentSmsContent(card.name,
                        layout.toString(),
                        area,
                        price,
                        card.orientation,
                        houseShareUrl);
    }

    private static String getHouseShareBuySmsContent(String communityName, String layout, String area, String avgPrice, String totalPrice,
                                                     String orientation, String houseShareUrl) {
        String ret = UIUtils.getString(R.string.house_sell_sms_share_content);
        // The template and arguments go to StringUtil.getFromHtmlString, and toString turns its
        // result into the plain String that the SMS bean takes.
        return StringUtil.getFromHtmlString(ret, communityName, layout, area, avgPrice, totalPrice, orientation, houseShareUrl).toString();
    }

    private static String getHouseShareRentSmsContent(String communityName, String layout, String area, String totalPrice,
                                                      String orientation, String houseShareUrl) {
        String ret = UIUtils.getString(R.string.house_rent_sms_share_content);
        return StringUtil.getFromHtmlString(ret, communityName, layout, area, totalPrice, orientation, houseShareUrl).toString();
    }

    private static String getHouseShareBuyContent(String communityName, String totalPrice, String layout, String avgPrice) {
        String ret = UIUtils.getString(R.string.house_sell_house_share_content);
        return StringUtil.getFromHtmlString(ret, communityName, totalPrice, layout, avgPrice).toString();
    }

    private static String getHouseShareRentContent(String communityName, String totalPrice, String layout) {
        String ret = UIUtils.getString(R.string.house_rent_house_share_content);
        return StringUtil.getFromHtmlString(ret, communityName, totalPrice, layout).toString();
    }

    private static String getHouseShareWapUrl(String shareUrl, String houseCode, int buyOrRent, String agentUcid) {
        // The link is built by UriUtil from the trimmed card URL and the agent id.
        return UriUtil.getUriAgentHouseWapNew(StringUtil.trim(shareUrl), agentUcid);
    }


}
