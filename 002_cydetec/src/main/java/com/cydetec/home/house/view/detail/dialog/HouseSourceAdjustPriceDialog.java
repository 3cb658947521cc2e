/*
 * Bottom dialog where the user enters a new sale price or rent for a listing and confirms it
 * through Callback. The type string picks the title and unit: "1" is a sale price typed in 万,
 * compared against mOriginPrice after multiplying by 10000, and "2" is a monthly rent in 元/月. On
 * submit, input that is empty or equal to the original price is refused with a toast. Any other
 * input is converted and passed to onLowTheEvaluatePrice.
 */
package com.cydetec.home.house.view.detail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.EditInputFilter;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.BigDecimal;

/**
 * 调整价格对话框
 */
public class HouseSourceAdjustPriceDialog extends SafeDialog implements View.OnClickListener {

    /**
     * Values of mType. Any other value leaves the title and unit text unset and makes submit
     * report "0".
     */
    private static final String BUY = "1";
    private static final String RENT = "2";

    private Context mContext;

    //原价格
    private double mOriginPrice;
    private String mType;
    private EditText mPriceEditTextView;

    private static final int MAX_LENGTH = 9;

    private Callback mCallback;

    private TextView mOrinigPriceView, mUnitView;

    /**
     * type must be a numeric string, because initView passes it to Integer.parseInt.
     */
    public HouseSourceAdjustPriceDialog(@NonNull Context context, double price, String type) {
        super(context, R.style.dialog_at_bottom_ShowSoftInput);
        mContext = context;
        this.mOriginPrice = price;
        this.mType = type;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_source_adjust_price_dialog_layout);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Taps outside do not close the dialog; the cancel button dismisses it.
        setCanceledOnTouchOutside(false);

        TextView titleView = (TextView) findViewById(R.id.title);
        mUnitView=(TextView) findViewById(R.id.unit_price);
        mOrinigPriceView = (TextView) findViewById(R.id.tv_origin_price_value);

        String finalPrice=MathUtils.getHousePrice(Integer.parseInt(mType),mOriginPrice);
        switch (mType) {
            case BUY:
                titleView.setText("调整售价");
                mOrinigPriceView.setText(finalPrice);
                mUnitView.setText("万");
                break;
            case RENT:
                titleView.setText("调整租金");
                mOrinigPriceView.setText(finalPrice);
                mUnitView.setText("元/月");
                break;
        }

        mPriceEditTextView = (EditText) findViewById(R.id.tv_adjust_price_value);
        mPriceEditTextView.setFilters(new InputFilter[]{new EditInputFilter(9.999999999E08, 1)});

        TextView cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        TextView confirmView = (TextView) findViewById(R.id.submit);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the dialog window already exists when it is laid out at the
        // bottom.
        DialogUtils.layoutDialogAtBottom(this);
    }

    @Override
    public void onClick(View v) {
        // A result of 1 from AnalyticsEventsBridge.onViewClick ends handling before any button
        // action.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.cancel) {
            dismiss();
        }
        if (id == R.id.submit) {
            // An unchanged price is refused. For a sale typed as 350 against an original of
            // 3500000, 350 × 10000 = 3500000 and compareTo returns 0, so the toast is shown.
            // compareTo ignores scale, so "350.00" is refused too.
            if (TextUtils.isEmpty(getPrice()) || new BigDecimal(getPrice()).multiply(BigDecimal.valueOf(BUY.equals(mType) ? 10000 : 1))
                    .compareTo(BigDecimal.valueOf(mOriginPrice)) == 0) {
                ToastUtil.toast(R.string.house_source_adjust_input_price);
                return;
            }
            // Stays "0" for a type other than BUY or RENT.
            String finalPrice = "0";
            switch (mType) {
                case BUY:
                    // A sale price is typed in 万, so it is multiplied by 10000 in plain
                    // notation. For example, 350 becomes "3500000" and 1000 "10000000".
                    finalPrice = new BigDecimal(getPrice()).multiply(BigDecimal.valueOf(10000)).toPlainString();
                    break;
                case RENT:
                    finalPrice = getPrice();
                    break;
            }
            // Submitting does not dismiss the dialog here, and setCallback must have been called
            // before the confirm button is pressed.
            mCallback.onLowTheEvaluatePrice(finalPrice);
        }
    }

    /**
     * 获取价格
     *
     * @return String
     */
    private String getPrice() {
        return mPriceEditTextView.getText().toString().trim();
    }

    public interface Callback {
        void onLowTheEvaluatePrice(String price);
    }
}
