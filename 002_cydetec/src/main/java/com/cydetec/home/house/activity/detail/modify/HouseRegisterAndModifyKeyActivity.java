/*
 * Shows a listing's key registration, meaning the set count, key count and store, and lets the
 * user register, modify or return keys. The hasKey extra picks the mode. Without keys, the count
 * and store are editable and a save button is shown. With keys, return and modify buttons are
 * shown, and modify switches into the editable mode. fillView stores the loaded HouseKeyInfoVo,
 * shows it, and fills the lists for the two-column count picker. The store is chosen in a search
 * screen whose result arrives in onActivityResult. Save and return post to the server and finish
 * with RESULT_OK.
 */
package com.cydetec.home.house.activity.detail.modify;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.detail.HouseKeyInfoVo;
import com.cydetec.home.house.bean.detail.HouseSearchStoreVo;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.dialog.DoubleListPickerDialogBuilder;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.BottomBtnsLayout;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class HouseRegisterAndModifyKeyActivity extends BaseLinkActivity<HouseKeyInfoVo> implements View.OnClickListener {

    /**
     * The request code for the store search, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    private LinkTitleBar mLinkTitleBar;
    private TextView keyCountTv; // 幾套几把
    private TextView storeNameTv;  // 店面信息
    private BottomBtnsLayout mBottomBtnsLayout;
    private HouseKeyInfoVo mData;
    /**
     * TEN feeds the set column and TWENTY the key column, and the picker's indices map straight
     * back into these arrays when a choice is confirmed.
     */
    private final String[] TEN = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private final String[] TWENTY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    /**
     * Filled in updateUI with one left label per set count and one right column per left entry.
     */
    private final List<String> keyCountLeftList = new ArrayList<>(TEN.length);
    private final List<List<String>> keyCountRightList = new ArrayList<>(TEN.length);
    private final HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
    private String houseId;
    private boolean mHasKey; // 是不是已经登记钥匙

    @Override
    protected int getLayoutResId() {
        return R.layout.house_keyinfo_layout;
    }

    @Override
    protected HttpCall<Result<HouseKeyInfoVo>> getLinkCall() {
        return houseSourceApi.getKeyInfo(houseId);
    }

    public static void startForResult(Activity activity, String houseId, boolean hasKey, int requestCode) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }

        if (TextUtils.isEmpty(houseId)) {
            throw new IllegalArgumentException("activity == null");
        }

        Intent intent = new Intent(activity, HouseRegisterAndModifyKeyActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("info", hasKey);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initData() {
        Intent intent = getIntent();
        houseId = intent.getStringExtra("houseId");
        // A missing flag counts as false, which opens the register mode.
        mHasKey = intent.getBooleanExtra("info", false);
    }

    @Override
    protected void initView(View view) {
        // Has to run first, because mHasKey decides the title and buttons below.
        initData();
        mLinkTitleBar = (LinkTitleBar) findViewById(R.id.house_keyinfo_layout_titlebar);
        keyCountTv = (TextView) findViewById(R.id.house_keyinfo_layout_count_tv);
        storeNameTv = (TextView) findViewById(R.id.house_keyinfo_layout_store_tv);
        mBottomBtnsLayout = (BottomBtnsLayout) findViewById(R.id.house_keyinfo_layout_bottom_button_container);
        // In the manage mode the count and store views get no click listener, so they stay
        // read-only until modifyKey adds one.
        if (mHasKey) {
            mLinkTitleBar.setTitleText(getString(R.string.house_key_manager_title));
            mBottomBtnsLayout.addRightBtn(R.string.house_keyinfo_return_string, R.id.house_key_return_tv, this);
            mBottomBtnsLayout.addRightBtn(R.string.house_keyinfo_modify_string, R.id.house_key_modify_tv, this);
        } else {
            mLinkTitleBar.setTitleText(getString(R.string.house_key_register_title));
            mBottomBtnsLayout.addRightBtn(R.string.house_keyinfo_save_string, R.id.house_key_save_tv, this);
            keyCountTv.setOnClickListener(this);
            storeNameTv.setOnClickListener(this);
        }
    }

    @Override
    protected void fillView(@NonNull HouseKeyInfoVo data) {
        mData = data;
        updateUI();
    }

    protected void updateUI() {
        // The count is shown only when both numbers are positive, so 2 sets and 3 keys shows
        // "2套3把".
        if (mData.keySetNum > 0 && mData.keyNum > 0) {
            keyCountTv.setText(mData.keySetNum + "套" + mData.keyNum + "把");
        }

        if (!TextUtils.isEmpty(mData.orgName)) {
            storeNameTv.setText(mData.orgName);
        }

        // One list of "1把" through "20把" is built and the same instance is added for all ten left
        // entries.
        List<String> list = new ArrayList<>(TWENTY.length);
        for (int j = 0, k = TWENTY.length; j < k; j++) {
            list.add(TWENTY[j] + "把");
        }
        for (int i = 0, len = TEN.length; i < len; i++) {
            keyCountLeftList.add(TEN[i] + "套");
            keyCountRightList.add(list);
        }
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }

        // The ids are checked independently, but they are distinct, so one click triggers at most
        // one action.
        int id = v.getId();
        if (id == R.id.house_key_save_tv) {
            saveKey();
        }
        if (id == R.id.house_keyinfo_layout_count_tv) {
            showKeyDialog();
        }
        if (id == R.id.house_keyinfo_layout_store_tv) {
            goToStoreSearchActivity();
        }
        if (id == R.id.house_key_return_tv) {
            // Returning needs the same key count and store as saving, and only then opens the
            // reason dialog that sends the request.
            if (mData.keySetNum <= 0 || mData.keyNum <= 0) {
                ToastUtil.toast("请选择钥匙信息");
                return;
            }

            if (TextUtils.isEmpty(mData.orgName)) {
                ToastUtil.toast("请填写店面信息");
                return;
            }
            showReturnDialog();
        }
        if (id == R.id.house_key_modify_tv) {
            modifyKey();
        }
    }

    private void goToStoreSearchActivity() {
        // Passes the current store name, or an empty string when none is shown, as the search
        // screen's starting text.
        HouseStoreSearchActivity.startForResult(this, TextUtils.isEmpty(storeNameTv.getText()) ? "": storeNameTv.getText().toString(),REQUEST_CODE_SEARCH);
    }

    /**
     * Turns the manage mode into the editable mode: a new title, the buttons replaced by a single
     * save, and click handling on count and store.
     */
    private void modifyKey() {
        mLinkTitleBar.setTitleText(getString(R.string.house_key_modify_title));
        mBottomBtnsLayout.removeAllBtn();
        mBottomBtnsLayout.addRightBtn(R.string.house_keyinfo_save_string, R.id.house_key_save_tv, this);
        keyCountTv.setOnClickListener(this);
        storeNameTv.setOnClickListener(this);
    }

    private void showKeyDialog() {
        // The picker opens at the current counts, or at "1" when none are set, so 3 sets gives
        // left index 2. A count outside the arrays makes indexOf return -1.
        int L = Arrays.asList(TEN).indexOf(mData.keySetNum > 0 ? String.valueOf(mData.keySetNum) : "1");
        int R = Arrays.asList(TWENTY).indexOf(mData.keyNum > 0 ? String.valueOf(mData.keyNum) : "1");
        DoubleListPickerDialogBuilder builder = new DoubleListPickerDialogBuilder(this)
                .setTitle("请选择钥匙套数")
                .setData(keyCountLeftList, keyCountRightList.toArray(new List[TEN.length]))
                .setInitSelected(L, R)
                .setCallback(new DoubleListPickerDialogBuilder.DoubleListPickerCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onComfirm(int indexLeft, int indexRight, String textLeft, String textRight) {
                        // Rejects fewer keys than sets, so 3 sets with 2 keys only shows a toast
                        // and keeps the old values. The numbers come from the arrays by index,
                        // while the shown text joins the two labels, as in "3套5把".
                        if (Integer.parseInt(TEN[indexLeft]) > Integer.parseInt(TWENTY[indexRight])) {
                            ToastUtil.toast("把数必须大于等于套数");
                        } else {
                            keyCountTv.setText(textLeft + textRight);
                            mData.keyNum = Integer.parseInt(TWENTY[indexRight]);
                            mData.keySetNum = Integer.parseInt(TEN[indexLeft]);
                        }
                    }
                });
        builder.show();
    }

    /**
     * -1 means no reason picked yet, and the last pick is remembered for the next time the dialog
     * opens.
     */
    private int mReasonIndex = -1;

    private void showReturnDialog() {
        BaseDialog<KeyVal> rentStyleDialog = getSingleDialog(R.string.house_key_return_reason, mData.reasonList, mReasonIndex);
        rentStyleDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                mReasonIndex = position;
                // Choosing a reason sends the return request at once, with no separate confirm
                // step.
                mData.reason = item.key;
                returnKey();
            }
        });
        rentStyleDialog.show();
    }

    /**
     * Builds a single-choice dialog over KeyVal items that labels each item with its value and
     * preselects the given index.
     */
    private BaseDialog getSingleDialog(int dialogTitle,
                                       List<KeyVal> dataList, int index) {
        BaseDialog<KeyVal> singleDialog = new BaseDialog<KeyVal>(this, dialogTitle, dataList, index) {
            @Override
            protected BaseDialogListAdapter<KeyVal> initAdapter() {
                return new BaseDialogListAdapter<KeyVal>(HouseRegisterAndModifyKeyActivity.this) {
                    @Override
                    protected String getItemData(KeyVal data) {
                        return data.value;
                    }
                };
            }
        };
        return singleDialog;
    }


    private void saveKey() {
        // Both counts must be positive and a store name present before anything is sent.
        if (mData.keySetNum <= 0 || mData.keyNum <= 0) {
            ToastUtil.toast("请选择钥匙信息");
            return;
        }

        if (TextUtils.isEmpty(mData.orgName)) {
            ToastUtil.toast("请填写店面信息");
            return;
        }

        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // Uses houseID from the loaded data rather than the houseId extra, and sends orgCode,
        // which comes either from the server data or from the store search.
        houseSourceApi.updateKeyInfo(mData.houseID, mData.keySetNum, mData.keyNum, mData.orgCode).enqueue(
                new SimpleCallbackAdapter<Result>(this) {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);
                        progressBar.dismiss();
                        if (dataCorrect) {
                            ToastUtil.toast(entity.error);
                            // Unlike the status screen, the result carries no intent data, only
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    private void returnKey() {

        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // Sends the reason key stored by the reason dialog just before this call.
        houseSourceApi.returnKeyInfo(mData.houseID, mData.reason).enqueue(
                new SimpleCallbackAdapter<Result>(this) {
                    @Override
                    public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);
                        progressBar.dismiss();
                        if (dataCorrect) {
                            ToastUtil.toast(entity.error);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the store search is handled. Name and code are copied together so
        // that saveKey sends the code matching the store shown.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_CODE_SEARCH) {
                HouseSearchStoreVo.StoreInfo options = (HouseSearchStoreVo.StoreInfo) data.getSerializableExtra("data");
                storeNameTv.setText(options.orgName);
                mData.orgName = options.orgName;
                mData.orgCode = options.orgCode;
            }
        }
    }

}
