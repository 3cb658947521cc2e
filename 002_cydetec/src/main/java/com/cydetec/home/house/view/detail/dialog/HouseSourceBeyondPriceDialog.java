/*
 * Bottom dialog that asks the user to give reasons for a price, either above a limit (priceType 1)
 * or measured against an evaluated price. The title, the tip and the empty-input toast are all
 * chosen from priceType, and the tip colors the limit or evaluated price. Preset reasons from a
 * string array are shown as toggleable tags in a FlexboxLayout, and the selected texts are kept in
 * mTags. A free-text reason is limited to 200 characters. Submit needs at least one tag or some
 * text and reports both through Callback.onConfirm. Cancel reports onCancel, and either button
 * closes the dialog.
 */
package com.cydetec.home.house.view.detail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.detail.HousePriceValidateVo;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * @des 超限价、评估价对话框
 */
public class HouseSourceBeyondPriceDialog extends SafeDialog implements View.OnClickListener {
    private Context mContext;

    private HousePriceValidateVo mValidateVo;

    private EditText mReasonEditTextView;

    private int mMaxLength = 200;

    private FlexboxLayout mContainer;

    /**
     * Texts of the selected tags, in selection order. A deselected tag's text is removed with
     * equals, so the first matching entry goes.
     */
    private ArrayList<String> mTags = new ArrayList<>();

    private Callback mCallback;

    public HouseSourceBeyondPriceDialog(@NonNull Context context, HousePriceValidateVo validateVo) {
        super(context, R.style.dialog_at_bottom);
        this.mContext = context;
        this.mValidateVo = validateVo;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_source_beyond_price_dialog_layout);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        setCanceledOnTouchOutside(false);

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getTitleInfo(mValidateVo.priceType));

        TextView mBeyondTipView = (TextView) findViewById(R.id.tv_tip_info);
        mBeyondTipView.setText(getTipInfo(mValidateVo.priceType));

        mReasonEditTextView = (EditText) findViewById(R.id.tv_beyond_reason);
        mReasonEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});

        mContainer = (FlexboxLayout) findViewById(R.id.tag_container);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }

                // Toggles the selected state and keeps mTags in step with it.
                v.setSelected(v.isSelected() ? false : true);
                String tag = (String) v.getTag();
                if (v.isSelected()) {
                    mTags.add(tag);
                } else {
                    mTags.remove(tag);
                }
            }
        };
        String[] commonReason = mContext.getResources().getStringArray(R.array.beyond_common_reason);
        for (String reason : commonReason) {
            TextView tv = (TextView) inflater.inflate(R.layout.item_tag, mContainer, false);
            tv.setText(reason);
            // The reason text also serves as the view tag, which the click listener reads back.
            tv.setTag(reason);
            tv.setOnClickListener(clickListener);
            mContainer.addView(tv);
        }

        TextView cancelView = (TextView) findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        TextView confirmView = (TextView) findViewById(R.id.submit);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        DialogUtils.layoutDialogAtBottom(this);
    }

    @Override
    public void onClick(View v) {
        // A result of 1 from AnalyticsEventsBridge.onViewClick ends handling, and the dialog stays
        // open.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.cancel) {
            if (mCallback != null) {
                mCallback.onCancel();
            }
        }
        if (id == R.id.submit) {
            String otherReason = mReasonEditTextView.getText().toString().trim();
            // With no tag chosen and blank text, a toast asks for a reason and the return keeps
            // the dialog open.
            if (mTags.size() <= 0 && TextUtils.isEmpty(otherReason)) {
                ToastUtil.toast(getToastInfo(mValidateVo.priceType));
                return;
            }
            if (mCallback != null) {
                mCallback.onConfirm(otherReason, getTag());
            }
        }
        // Reached after cancel, after a valid submit, and for any other view clicked with this
        // listener, so both buttons close the dialog.
        dismiss();
    }

    /**
     * Joins the selected reasons with commas and drops the trailing one. For example, ["a", "b"]
     * builds "a,b," and then becomes "a,b". With no selection it returns an empty string.
     */
    private String getTag() {
        String tag = "";
        if (mTags.size() > 0) {
            Iterator<String> iterator = mTags.iterator();
            while (iterator.hasNext()) {
                String reason = iterator.next();
                tag = tag.concat(reason).concat(",");
            }
            tag = tag.substring(0, tag.length() - 1);
        }
        return tag;
    }

    /**
     * Builds the head text, the formatted price and the tail text, and colors only the price. With
     * a 6-character head and the price text "2.5", start is 6 and end is 9, so the span covers
     * exactly the price.
     */
    private SpannableString getTipInfo(int type) {
        int start = 0;
        int end = 0;
        String tip = null;

        // Pattern with at most two decimals and half-up rounding, handed to MathUtils.subZero for
        // the price text.
        DecimalFormat priceDecimalFormat = new DecimalFormat("#.##");
        priceDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        switch (type) {
            case 1:
                //超限价
                final String temp = mContext.getString(R.string.house_source_beyond_head_tip);
                start = temp.length();
                String finalPrice = MathUtils.subZero(String.valueOf(mValidateVo.limitedPrice), priceDecimalFormat);
                end = start + finalPrice.length();
                tip = temp.concat(finalPrice).concat(mContext.getString(R.string.house_source_beyond_end_tip));
                break;
            case 2:
                //评估价
                String evaluateTemp = mContext.getString(R.string.house_source_evaluate_head_tip);
                start = evaluateTemp.length();
                String evaluatePrice = MathUtils.subZero(String.valueOf(mValidateVo.estimatedPrice), priceDecimalFormat);
                end = start + evaluatePrice.length();
                tip = evaluateTemp.concat(evaluatePrice).concat(mContext.getString(R.string.house_source_evaluate_end_tip));
                break;
        }
        SpannableString finalTip = new SpannableString(tip);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff862d));
        finalTip.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return finalTip;
    }

    private String getTitleInfo(int type) {
        // Any type other than 1 gets the evaluated-price title, and getToastInfo chooses its text
        // the same way.
        return type == 1 ? mContext.getString(R.string.house_source_beyond_title) : mContext.getString(R.string.house_source_beyond_evaluate_title);
    }

    private String getToastInfo(int type) {
        return type == 1 ? mContext.getString(R.string.house_source_max_tip_null) : mContext.getString(R.string.house_source_evaluate_tip_null);
    }

    public interface Callback {

        void onConfirm(String reason, String tags);

        void onCancel();
    }
}
