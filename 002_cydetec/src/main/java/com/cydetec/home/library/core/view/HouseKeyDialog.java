/*
 * Builds a confirmation dialog for a scanned house key from a HouseScanKeyInfoVo. The constructor
 * calls initData, which puts into the title either a prompt naming the current holder or the
 * property's address, room, area and price, and then picks the buttons from the status. A positive
 * click goes to an IOnHouseKeyHandleListener that is read only at click time, so setting the
 * listener after construction still works.
 */
package com.cydetec.home.library.core.view;

import android.content.Context;
import android.content.DialogInterface;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.LibConfig;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.model.platform.HouseScanKeyInfoVo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HouseKeyDialog extends MyAlertDialog {
    private static final String TAG = "HouseKeyDialog";
    public static final String LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";
    private Context mContext;
    private IOnHouseKeyHandleListener mListener;

    public HouseKeyDialog(Context context, String houseCode, HouseScanKeyInfoVo data) {
        super(context);
        initData(context, houseCode, data);
    }

    public void setOnHouseKeyHandleListener(IOnHouseKeyHandleListener listener) {
        mListener = listener;
    }

    public void initData(Context context, String houseCode, HouseScanKeyInfoVo data) {
        StringBuffer sb = new StringBuffer();
        // Status 0 shows who holds the key; any other status shows the property details instead.
        if (data.status == 0) {
            sb.append(StringUtil.getFromHtmlString(LibConfig.getContext().getString(R.string.borrow_info_prompt), StringUtil.trim(data.holderName)).toString());
        } else {
            sb.append(context.getString(R.string.property_address_prompt));
            sb.append(StringUtil.trim(data.address));
            sb.append("\r\n\r\n");
            sb.append(StringUtil.trim(data.room));
            sb.append("  ");
            // The area is cast to int, so any fractional part is dropped from the shown size.
            sb.append((int) data.area);
            sb.append(context.getString(R.string.unit_square_meter));
            sb.append("  ");
            // delType 1 uses the sale price formatting, and every other value uses the rent
            // formatting.
            if (data.delType == 1) { // 出售
                sb.append(MathUtils.getBuyPrice(data.price, 2));
            } else {
                sb.append(MathUtils.getRentPrice(data.price));
            }
        }
        setTitleChain(sb.toString());

        // A non-negative status gets an action button plus cancel; a negative status gets only a
        // plain confirm button with no listener.
        if (data.status >= 0) {
            final int positiveBtnResID;
            int btnID = R.string.recipients;
            UserInfo userInfo = SpInfoUtils.getUserInfo();
            // The button reads as return only when the key is lent out (status 0) and the
            // logged-in user's id matches the holder id; otherwise it reads as borrow.
            if (data.status == 0 && userInfo != null && userInfo.id.equals(data.holderId)) {
                btnID = R.string.remand;
            }
            // A final copy of the chosen resource lets the anonymous click listener below decide
            // which callback to fire.
            positiveBtnResID = btnID;
            setPositiveButton(btnID, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // When the analytics bridge returns 1, the click is not passed on to the
                    // listener.
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }
                    if (positiveBtnResID == R.string.recipients) {
                        if (mListener != null) {
                            mListener.onBorrowClick();
                        }
                    } else if (positiveBtnResID == R.string.remand) {
                        if (mListener != null) {
                            mListener.onReturnClick();
                        }
                    }
                }
            });
            setNegativeButton(R.string.cancel, null);
        } else {
            setPositiveButton(R.string.sure, null);
        }
    }

    /**
     * 借出归还回调接口
     */
    public interface IOnHouseKeyHandleListener {
        void onBorrowClick();

        void onReturnClick();
    }
}
