/*
 * Lets the user change a listing's delegation status and, when the status is 3, choose a channel
 * and enter a closing price before sending the change to the server. getLinkCall supplies the
 * status request, and fillView keeps the returned HouseStatusVo in mData. updateUI then shows or
 * hides the channel and price rows based on mData.delegationStatus. Picks made in the dialogs
 * write back into mData and the index fields. commit checks the chosen status, and submit posts
 * status, channel and converted price, then finishes with RESULT_OK and the new status. The
 * delegation type and starting price come from the extras written by startActivity.
 */
package com.cydetec.home.house.activity.detail.modify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseStatusVo;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.EditInputFilter;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Response;

/**
 * Holds the loaded HouseStatusVo in mData, and every dialog and commit step reads and writes that
 * same object, so mData must be set by fillView before any click is handled.
 */
public class HouseModifyStatusActivity extends BaseLinkActivity<HouseStatusVo> implements View.OnClickListener {

    /**
     * One client serves both the status query in getLinkCall and the update in submit.
     */
    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

    private String mHouseId;
    private int mDelType; // 1 出售    2 出租
    private double mTotalPrice; //如果委托类型是出售，则为总价，单位是万；如果是出租，则为月租金，单位是元

    private RelativeLayout mStatusLayout;
    private TextView mStatusValueView;
    private View mDividerView;

    private LinearLayout mChannelLayout;
    private TextView mChannelKeyView;
    private TextView mChannelValueView;

    private LinearLayout mPriceLayout;
    private EditText mPriceEditText;
    private TextView mPriceUnitView;

    private TextView mCommitView;

    private HouseStatusVo mData;

    /**
     * The delegation type goes under "data" and the price under "info", and initView reads them
     * back by those same keys, so the two sides must change together.
     */
    public static void startActivity(Activity activity, String houseId, int delType, double totalPrice, int requestCode) {
        Intent intent = new Intent(activity, HouseModifyStatusActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("info", totalPrice);
        intent.putExtra("data", delType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(View view) {
        Intent intent = getIntent();
        mHouseId = intent.getStringExtra("houseId");
        // A missing type falls back to 1, so the screen then behaves as a sale with prices in 万.
        mDelType = intent.getIntExtra("data", 1);
        mTotalPrice = intent.getDoubleExtra("info", 0);

        mStatusLayout = (RelativeLayout) view.findViewById(R.id.btn_house_type);
        mStatusLayout.setOnClickListener(this);
        mStatusValueView = (TextView) view.findViewById(R.id.tv_house_type);
        mDividerView = view.findViewById(R.id.state_divider);

        mChannelLayout = (LinearLayout) view.findViewById(R.id.house_orenation_layout);
        mChannelLayout.setOnClickListener(this);
        mChannelKeyView = (TextView) view.findViewById(R.id.tv_house_toward_title);
        mChannelValueView = (TextView) view.findViewById(R.id.tv_house_toward);

        mPriceLayout = (LinearLayout) view.findViewById(R.id.house_price_layout);
        mPriceUnitView = (TextView) view.findViewById(R.id.unit_price);
        mPriceEditText = (EditText) view.findViewById(R.id.tv_price_toward);
        mPriceEditText.setFilters(new InputFilter[]{new EditInputFilter(9.999999999E08, 1)});

        mCommitView = (TextView) view.findViewById(R.id.commit_view);
        mCommitView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_change_status_layout;
    }

    @Override
    protected HttpCall<Result<HouseStatusVo>> getLinkCall() {
        return houseSourceApi.getStatusInfo(mHouseId);
    }

    @Override
    protected void fillView(@NonNull HouseStatusVo data) {
        mData = data;
        // The price passed by the caller replaces the server's mPrice as the text of a double, so
        // 150 becomes "150.0".
        mData.mPrice = String.valueOf(mTotalPrice);
        updateUI();
    }

    private void updateUI() {
        // Only status 3 shows the channel and price rows and indents the divider by 20dp. Statuses
        // 0 to 2 and any unknown value hide both rows and reset the divider to full width.
        switch (mData.delegationStatus) {
            case 0:
            case 1:
            case 2:
                changeDivider(0);
                mChannelLayout.setVisibility(View.GONE);
                mPriceLayout.setVisibility(View.GONE);
                break;
            case 3:
                changeDivider(20);
                mChannelLayout.setVisibility(View.VISIBLE);
                mPriceLayout.setVisibility(View.VISIBLE);
                // The price field is refilled from the caller's price each time status 3 is shown,
                // which overwrites anything typed earlier.
                mPriceEditText.setText(MathUtils.getHousePriceKeyVal(mDelType, mTotalPrice).key);
                // For a type other than 1 or 2, the unit and channel label keep whatever text the
                // layout gives them.
                switch (mDelType) {
                    case 1:
                        mPriceUnitView.setText(" 万");
                        mChannelKeyView.setText("出售渠道");
                        break;
                    case 2:
                        mPriceUnitView.setText(" 元/月");
                        mChannelKeyView.setText("出租渠道");
                        break;
                    default:
                        break;
                }
                break;
            default:
                changeDivider(0);
                mChannelLayout.setVisibility(View.GONE);
                mPriceLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds new params on each call, full width and 0.5dp high, with the left margin converted
     * from dp, so changeDivider(20) sets a margin of dip2px(20) pixels and drops any earlier
     * params.
     */
    private void changeDivider(int paddingLeft) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(this, 0.5f));
        layoutParams.leftMargin = UIUtils.dip2px(this, paddingLeft);
        mDividerView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click is consumed and none of the actions below
        // run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        // The checks are separate ifs, but the ids are distinct, so at most one action runs per
        // click.
        int id = v.getId();
        if (id == R.id.btn_house_type) {
            showStatusDialog();
        }

        if (id == R.id.house_orenation_layout) {
            showChannelDialog();
        }

        if (id == R.id.commit_view) {
            commit();
        }
    }

    /**
     * -1 means nothing has been picked yet. Each is passed as the dialog's initial selection and
     * updated on each pick, so reopening a dialog marks the last choice.
     */
    private int mStatusIndex = -1;
    private int mChannelIndex = -1;

    private void showStatusDialog() {
        // Offers the server-supplied statusList, so the dialog's contents depend on the loaded
        // data.
        BaseDialog<KeyVal> repayDialog = getSingleDialog(R.string.house_select_status, mData.statusList, mStatusIndex);
        repayDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                mStatusValueView.setText(item.value);
                // The item key is parsed as the numeric status, so a non-numeric key throws
                // NumberFormatException. updateUI runs right away, so picking 3 reveals the
                // channel and price rows at once.
                mData.delegationStatus = Integer.parseInt(item.key);
                mStatusIndex = position;
                updateUI();

            }
        });
        repayDialog.show();
    }

    private void showChannelDialog() {
        BaseDialog<KeyVal> repayDialog = getSingleDialog(R.string.house_select_channel, mData.channelList, mChannelIndex);
        repayDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                mChannelValueView.setText(item.value);
                // The channel's key is what gets sent, while its value is only displayed.
                mData.mChannelValue = item.key;
                mChannelIndex = position;
            }
        });
        repayDialog.show();
    }

    /**
     * Builds a single-choice dialog over KeyVal items that shows each item's value as its label
     * and preselects the given index.
     */
    private BaseDialog getSingleDialog(int dialogTitle, List<KeyVal> dataList, int index) {
        BaseDialog<KeyVal> singleDialog = new BaseDialog<KeyVal>(this, dialogTitle, dataList, index) {
            @Override
            protected BaseDialogListAdapter<KeyVal> initAdapter() {
                return new BaseDialogListAdapter<KeyVal>(HouseModifyStatusActivity.this) {
                    @Override
                    protected String getItemData(KeyVal data) {
                        return data.value;
                    }
                };
            }
        };
        return singleDialog;
    }

    private void commit() {
        // Status 0 needs a confirmation dialog before sending, statuses 1 and 2 send at once,
        // status 3 first needs a channel and a non-empty price, and any other value only asks the
        // user to pick a status.
        switch (mData.delegationStatus) {
            case 0:
                showTipDialog();
                break;
            case 1:
            case 2:
                submit();
                break;
            case 3:
                if (TextUtils.isEmpty(mData.mChannelValue)) {
                    ToastUtil.toast("请选择渠道");
                    return;
                }

                if (TextUtils.isEmpty(mPriceEditText.getText().toString())) {
                    ToastUtil.toast("请填写成交价格");
                    return;
                }
                submit();
                break;
            default:
                ToastUtil.toast("请选择房源状态");
                break;
        }
    }

    private void showTipDialog() {
        new MyAlertDialog(this).setTitleChain(R.string.house_select_status_invalidate)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A return value of 1 from the analytics bridge skips the submit.
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }

                        submit();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void submit() {
        // The progress bar is shown before the request and dismissed in the callback whatever the
        // outcome.
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();

        // The channel is sent as it stands in mData even for statuses whose channel row is hidden,
        // and the price is read from the field even when that row is hidden.
        houseSourceApi.updateStatusInfo(mHouseId, mData.delegationStatus, mData.mChannelValue, getCurrentPrice()).enqueue(

                new SimpleCallbackAdapter<Result>(this) {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);
                        progressBar.dismiss();
                        // dataCorrect is an inherited flag of SimpleCallbackAdapter, read after
                        // super.onResponse. Only when it holds does the server's message get
                        // toasted and the new status get returned under "data".
                        if (dataCorrect) {
                            ToastUtil.toast(entity.error);
                            Intent data = new Intent();
                            data.putExtra("data", mData.delegationStatus);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
    }

    /**
     * A sale price is typed in 万 and sent in yuan, in plain notation, so "150" is sent as
     * "1500000". Rent is sent as typed. Any other delegation type sends "0".
     */
    private String getCurrentPrice() {
        // Stays "0" for any delegation type other than 1 or 2.
        String finalPrice = "0";
        switch (mDelType) {
            case 1:
                //万元要计算成元
                finalPrice = new BigDecimal(getPrice()).multiply(BigDecimal.valueOf(10000)).toPlainString();
                break;
            case 2:
                finalPrice = getPrice();
                break;
            default:
                break;
        }
        return finalPrice;
    }

    private String getPrice() {
        // An empty field counts as "0", so a blank sale price is sent as "0".
        return TextUtils.isEmpty(mPriceEditText.getText().toString()) ? "0" : mPriceEditText.getText().toString();
    }
}
