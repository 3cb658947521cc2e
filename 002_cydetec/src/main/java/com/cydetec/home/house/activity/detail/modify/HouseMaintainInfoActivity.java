/*
 * Lets a user edit the maintenance details of one house listing and send them back to the server.
 * The activity loads a HouseMaintainVo for the house id passed in the intent and keeps it in
 * mData. For delegation type 1 it inflates the sale section of the layout, and for type 2 the
 * rental section. Each selection handler, picker and text watcher writes the user's choice
 * straight into mData and into its on-screen label, so mData is the state they share. The commit
 * button sends mData's editable fields in one update call; when that succeeds, the screen returns
 * RESULT_OK to the caller and closes.
 */
package com.cydetec.home.house.activity.detail.modify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HouseApiEnumVo;
import com.cydetec.home.house.bean.detail.HouseMaintainVo;
import com.cydetec.home.house.view.add.HouseDelegateSourceWheelWrapper;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.library.core.view.dialog.WheelChooseDialog;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

// 房源维护
public class HouseMaintainInfoActivity extends BaseLinkActivity<HouseMaintainVo> implements View.OnClickListener {
    /**
     * Maximum length of both free-text boxes. The counters show it as the literal "/50", so
     * changing this number means changing those strings too.
     */
    private static final int MAX_LENGTH = 50;

    private LinearLayout mRuZhuLayout;
    private TextView mZhuRuTime;
    private ImageView mRentZheng;
    private ImageView mRentHe;
    private TextView mRentStyleView;
    private LinearLayout mRentTimeLayout;
    private TextView mRentTimeView;
    private RelativeLayout mRentAskLayout;
    private TextView mRentAskView;
    private TextView mRentCountView;
    private LinearLayout mPayLayout;
    private TextView mPayView;
    private LinearLayout mYongLayout;
    private TextView mYongView;
    private ImageView mIsCommonView;
    private ImageView mIsNotCommonView;
    private LinearLayout mHouseCurrentStateLayout;
    private TextView mHouseCurrentStateView;
    private LinearLayout mHouseZhuangXiuLayout;
    private TextView mHouseZhuangXiuView;
    private LinearLayout mDelegateLayout;
    private TextView mDelegateView;
    private TextView mCommitView;
    private EditText mSaleEditText;
    private TextView mCountView;
    private RelativeLayout mJiaoFangLayout;
    private TextView mJiaoFangView;
    private EditText mRentAskEditText;
    private ImageView mIsSelfView;
    private ImageView mIsNotSelfView;
    private ImageView mhasDiYaView;
    private ImageView mnotDiYaView;
    private LinearLayout mChangHaiLayout;
    private TextView mChangHaiView;

    /**
     * Time the last date picker was opened, shared by both date pickers. A second tap on either
     * picker within 1000 ms of it is ignored, so a fast double tap opens only one picker.
     */
    private long mTempTimeStamp;

    /**
     * One service instance serves both the load call in getLinkCall and the update call in commit.
     */
    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

    /**
     * Read from the intent in initView and used by getLinkCall to build the load request, so
     * initView has to run before that request is made.
     */
    private String mHouseId;
    /**
     * Each index remembers the position last picked in its list dialog, with -1 meaning nothing
     * has been picked on this screen yet. The value is handed back to the dialog as its current
     * index when the dialog reopens.
     */
    private int mRentTermIndex = -1;
    private int mRentPayIndex = -1;
    private int mRentDemandIndex = -1;
    private int mRentBrokerIndex = -1;
    private int mStateIndex = -1;//房屋状态
    private int mFitmentIndex = -1;//装修
    /**
     * Loaded data stored by fillView. The click handlers read and write it, so they all assume
     * fillView has already run.
     */
    private HouseMaintainVo mData;
    /**
     * Group and child positions last picked in the delegation-source wheel, or null until the
     * first pick. Used to restore the wheel's selection when it opens again.
     */
    private int[] mDelegateSourceIndex; //委托
    /**
     * Same role as the indices above, for the repayment-way list that is shown only for a pledged
     * house.
     */
    private int mRepayIndex = -1;


    /**
     * Opens this screen for result. After a successful commit the caller receives RESULT_OK under
     * requestCode. Leaving through the back confirmation finishes without calling setResult.
     */
    public static void startActivity(Activity context, String houseId, int requestCode) {
        Intent intent = new Intent(context, HouseMaintainInfoActivity.class);
        intent.putExtra("houseId", houseId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click counts as consumed and no handler below
        // runs.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        // Each id is tested on its own rather than with else-if. Most ids belong to the sale or
        // the rental section, and only the section that matches the delegation type is inflated,
        // so views of the other section never get this listener.
        int viewId = v.getId();
        if (viewId == R.id.ll_house_available_time) {
            showRuZhuDialog("可入住时间");
        }

        if (viewId == R.id.house_modify_grade_dialog_a_btn) {
            updateIsOwner(true);
        }

        if (viewId == R.id.house_modify_grade_dialog_b_btn) {
            updateIsOwner(false);
        }


        // 抵押
        if (viewId == R.id.house_diya_btn) {
            updateDiya(true);
        }

        if (viewId == R.id.house_diya_b_btn) {
            updateDiya(false);
        }

        // 偿还
        if (viewId == R.id.ll_house_changhai) {
            showChangHaiDilaog();
        }

        // 共有
        if (viewId == R.id.house_gongyou_btn) {
            updateIsCommon(true);
        }

        if (viewId == R.id.house_gongyou_b_btn) {
            updateIsCommon(false);
        }

        // 交房时间
        if (viewId == R.id.btn_house_toward) {
            showJiaoFuDialog("业主交房时间");
        }

        // 出租风格 整租/合租
        if (viewId == R.id.house_rent_zheng) {
            updateRentStyle(true);
        }

        if (viewId == R.id.house_rent_he) {
            updateRentStyle(false);
        }

        // 期望时长
        if (viewId == R.id.ll_house_time) {
            showRentTermDialog();
        }

        // 出租需求
        if (viewId == R.id.rl_rent_as) {
            showRentAskDialog();
        }

        // 付款方式
        if (viewId == R.id.rent_pay_layout) {
            showRentPayDialog();
        }

        // 佣金方式
        if (viewId == R.id.rent_yong_layout) {
            showRentYongJinDilaog();
        }

        // 房屋当前状态
        if (viewId == R.id.status_layout) {
            showStatusDialog();
        }

        // 装修情况
        if (viewId == R.id.zhuangxiu_layout) {
            showZhuangXiuDialog();
        }

        // 委托来源
        if (viewId == R.id.delegate_layout) {
            showDelegateDialog();
        }

        if (viewId == R.id.commit_view) {
            commit();
        }

    }

    /**
     * Keeps the two rental-style images mutually exclusive and writes the matching code into
     * mData.rentHouseType: "1" for the whole-rental button, "2" for the shared-rental button.
     */
    private void updateRentStyle(boolean isZheng) {
        if (isZheng) {
            mRentZheng.setSelected(true);
            mRentHe.setSelected(false);
            mData.rentHouseType = "1";
        } else {
            mRentZheng.setSelected(false);
            mRentHe.setSelected(true);
            mData.rentHouseType = "2";
        }
    }

    /**
     * Same pattern for the owner flag: "1" for the owner button and "0" for the other one, with
     * exactly one of the two images selected.
     */
    private void updateIsOwner(boolean isOwner) {
        // 是否房主
        if (isOwner) {
            mIsSelfView.setSelected(true);
            mIsNotSelfView.setSelected(false);
            mData.isOwner = "1";
        } else {
            mIsSelfView.setSelected(false);
            mIsNotSelfView.setSelected(true);
            mData.isOwner = "0";
        }
    }

    /**
     * Besides storing "1" or "0" in pledgeStatus, this shows the repayment-way row only for a
     * pledged house. Hiding the row leaves any chosen mData.repayWay in place, so it is still sent
     * on commit.
     */
    private void updateDiya(boolean hasDiYa) {
        // 是否有抵押
        if (hasDiYa) {
            mhasDiYaView.setSelected(true);
            mnotDiYaView.setSelected(false);
            mData.pledgeStatus = "1";
            mChangHaiLayout.setVisibility(View.VISIBLE);
        } else {

            mhasDiYaView.setSelected(false);
            mnotDiYaView.setSelected(true);
            mData.pledgeStatus = "0";
            mChangHaiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Single-choice list built from mData.repayWayList. The picked item's value is shown, its key
     * goes into mData.repayWay, and its position is kept for the next opening.
     */
    private void showChangHaiDilaog() {
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_repay_way, mData.repayWayList, mRepayIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mChangHaiView.setText(keyVal.value);
                mData.repayWay = keyVal.key;
                mRepayIndex = position;
            }
        });

        dialog.show();
    }

    /**
     * Co-ownership flag: "1" or "0" goes into mData.isCommon, with the two images kept mutually
     * exclusive.
     */
    private void updateIsCommon(boolean isCommon) {
        // 是否共有
        if (isCommon) {
            mIsCommonView.setSelected(true);
            mIsNotCommonView.setSelected(false);
            mData.isCommon = "1";
        } else {
            mIsCommonView.setSelected(false);
            mIsNotCommonView.setSelected(true);
            mData.isCommon = "0";
        }
    }

    /**
     * 交房时间
     */
    private void showJiaoFuDialog(String title) {
        // If the previous picker (this one or the entry-time picker) was opened less than 1000 ms
        // ago, the tap is dropped.
        if (System.currentTimeMillis() - mTempTimeStamp < 1000) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The range runs from the first day of the fixed start year to the last day of the year
        // after the current one. The upper bound is built as a string from Calendar's year plus
        // one and parsed with the same pattern.
        long minTimeStamp = DateUtil.getDateMillisecond("2018-1-1", sdf);
        long maxTimeStamp = DateUtil.getDateMillisecond((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-12-31", sdf);
        long rightNowTimeStamp = System.currentTimeMillis();
        // The picker opens on today, kept inside its range.
        DialogUtils.showDateDialog(HouseMaintainInfoActivity.this, minTimeStamp, maxTimeStamp,
                Math.max(minTimeStamp, Math.min(rightNowTimeStamp, maxTimeStamp)), title, new DialogUtils.DatePickerCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int year, int month, int day, int hour, int min) {
                // The date is joined without zero padding, so month 3 and day 5 give a string
                // ending in "-3-5". It is stored exactly as built, not reformatted to the
                // yyyy-MM-dd pattern used for the range.
                String date = year + "-" + month + "-" + day;
                mJiaoFangView.setText(date);
                mData.deliveryDate = date;
            }
        });
        // The time is taken before the dialog opens and recorded only after a real opening. Taps
        // dropped by the check above return before this line, so they do not extend the 1000 ms
        // window.
        mTempTimeStamp = rightNowTimeStamp;
    }

    /**
     * 入住时间
     */
    private void showRuZhuDialog(String title) {
        // Same 1000 ms check as the handover-date picker, sharing its timestamp.
        if (System.currentTimeMillis() - mTempTimeStamp < 1000) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long minTimeStamp = DateUtil.getDateMillisecond("2018-1-1", sdf);
        long maxTimeStamp = DateUtil.getDateMillisecond((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-12-31", sdf);
        long rightNowTimeStamp = System.currentTimeMillis();
        // The picker opens on today, kept inside its range.
        DialogUtils.showDateDialog(HouseMaintainInfoActivity.this, minTimeStamp, maxTimeStamp,
                Math.max(minTimeStamp, Math.min(rightNowTimeStamp, maxTimeStamp)), title, new DialogUtils.DatePickerCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int year, int month, int day, int hour, int min) {
                // Stored into mData.earliestEntryTime in the same unpadded form. The label shows
                // the bare date here, while a loaded value gets a suffix in initRentView.
                String date = year + "-" + month + "-" + day;
                mZhuRuTime.setText(date);
                mData.earliestEntryTime = date;
            }
        });
        mTempTimeStamp = rightNowTimeStamp;
    }


    // 期望时长
    private void showRentTermDialog() {
        // Rent-term list. As in the other single-choice dialogs, the label gets the item's value
        // and mData gets its key.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_rent_time, mData.rentTermList, mRentTermIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mRentTimeView.setText(keyVal.value);
                mData.rentTerm = keyVal.key;
                mRentTermIndex = position;
            }
        });

        dialog.show();
    }

    // 付款方式
    private void showRentPayDialog() {
        // Payment-type list: the key goes into mData.payRentType and the position is kept in
        // mRentPayIndex.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_rent_pay, mData.payRentTypeList, mRentPayIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mPayView.setText(keyVal.value);
                mData.payRentType = keyVal.key;
                mRentPayIndex = position;
            }
        });

        dialog.show();
    }

    // 租客需求
    private void showRentAskDialog() {
        // Renter-demand list. This choice is stored apart from the free text typed into the rental
        // section's box, which goes to otherRnterDemand.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_rent_demand, mData.renterDemandList, mRentDemandIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mRentAskView.setText(keyVal.value);
                mData.renterDemand = keyVal.key;
                mRentDemandIndex = position;
            }
        });

        dialog.show();
    }

    // 佣金方式
    private void showRentYongJinDilaog() {
        // Brokerage-way list, with the same value and key split as the other pickers.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_rent_pay_yongjin, mData.brokerageWayList, mRentBrokerIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mYongView.setText(keyVal.value);
                mData.brokerageWay = keyVal.key;
                mRentBrokerIndex = position;
            }
        });

        dialog.show();
    }

    // 房源状态
    private void showStatusDialog() {
        // House-state list. Its row sits outside both stubs, so it is offered for sale and rental
        // listings alike.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_select_house_state_title, mData.houseCurrentStateList, mStateIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mHouseCurrentStateView.setText(keyVal.value);
                mData.houseCurrentState = keyVal.key;
                mStateIndex = position;
            }
        });
        dialog.show();
    }

    // 装修情况
    private void showZhuangXiuDialog() {
        // Fitment list, also offered for both listing types.
        BaseDialog<KeyVal> dialog = getSingleDialog(R.string.house_zhuangxiu, mData.fitmentStatusList, mFitmentIndex);
        dialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal keyVal, View view) {
                mHouseZhuangXiuView.setText(keyVal.value);
                mData.fitmentStatus = keyVal.key;
                mFitmentIndex = position;
            }
        });
        dialog.show();
    }

    // 委托来源
    private void showDelegateDialog() {
        // A fresh wrapper is built from the loaded two-level source data on every opening. Only
        // the previously picked positions carry over, through mDelegateSourceIndex.
        HouseDelegateSourceWheelWrapper wrapper = new HouseDelegateSourceWheelWrapper();
        wrapper.setOriginData(mData.houseDelegationResources);
        wrapper.initViewData();
        initDelegateSourceDialog(wrapper);
    }

    private void initDelegateSourceDialog(final HouseDelegateSourceWheelWrapper wrapper) {
        final WheelChooseDialog mOptionsDialog = new WheelChooseDialog(this, wrapper, getString(R.string.house_select_delegate_type));
        mOptionsDialog.setOnoptionsSelectListener(new WheelChooseDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int[] options1) {
                //返回的分别是二个级别的选中位置
                mDelegateSourceIndex = options1;
                // options1[0] selects the group and options1[1] the child within that group; for
                // example {2, 0} takes the first child of the third group. The label joins their
                // values with a dash, and their keys go to superDelegate and childDelegate.
                HouseApiEnumVo delSourceGroup = (HouseApiEnumVo) wrapper.getGroupListBean().get(options1[0]);
                HouseApiEnumVo delSourcechild = (HouseApiEnumVo) wrapper.getChildListBean(options1[0]).get(options1[1]);
                String strSource = delSourceGroup.value + "—" + delSourcechild.value;
                mDelegateView.setText(strSource);
                //data
                mData.superDelegate = delSourceGroup.key;
                mData.childDelegate = delSourcechild.key;
            }
        });
        mOptionsDialog.show();

        // The earlier selection is applied after show(), and only once a pick has been made.
        if (mDelegateSourceIndex != null) {
            mOptionsDialog.setSelectOptions(mDelegateSourceIndex);
        }
    }

    // 提交
    private void commit() {
        // The progress bar covers the request and is dismissed in the response callback whatever
        // the outcome.
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();

        // All editable fields are sent in one call for both listing types. Fields of the section
        // that was not shown go out exactly as they were loaded.
        houseSourceApi.updateMaintainInfo(mData.houseId, mData.superDelegate, mData.childDelegate,
                mData.fitmentStatus, mData.houseCurrentState, mData.sellReason,
                mData.deliveryDate, mData.pledgeStatus, mData.repayWay, mData.isCommon,
                mData.earliestEntryTime, mData.rentHouseType, mData.rentTerm,
                mData.payRentType, mData.renterDemand, mData.otherRnterDemand, mData.brokerageWay, mData.isOwner)
            .enqueue(new SimpleCallbackAdapter<Result>(this) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable t) {
                    // The base adapter's handling runs first, before dataCorrect is read below.
                    super.onResponse(entity, response, t);
                    progressBar.dismiss();
                    // The result's error text is toasted whenever a body arrived, whether or not
                    // the update was accepted.
                    if (entity != null) {
                        ToastUtil.toast(entity.error);
                    }
                    // Only a correct result reports RESULT_OK to the caller and closes the screen.
                    // Otherwise the user stays here with the edits intact.
                    if (dataCorrect) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            });
    }

    /**
     * Builds a single-choice dialog over KeyVal items, each row showing the item's value.
     * currendIndex is passed on as the preselected position, -1 when nothing was picked.
     */
    private BaseDialog getSingleDialog(int title, List<KeyVal> list, int currendIndex) {
        BaseDialog<KeyVal> dialog = new BaseDialog<KeyVal>(this, title, list, currendIndex) {
            @Override
            protected BaseDialogListAdapter<KeyVal> initAdapter() {
                return new BaseDialogListAdapter<KeyVal>(HouseMaintainInfoActivity.this) {
                    @Override
                    protected String getItemData(KeyVal item) {
                        return item.value;
                    }
                };
            }
        };
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_main_info_layout;
    }

    @Override
    protected HttpCall<Result<HouseMaintainVo>> getLinkCall() {
        // The load request for this house; its result is the HouseMaintainVo that fillView
        // receives.
        return houseSourceApi.getMaintainInfo(mHouseId);
    }

    @Override
    protected void initView(View view) {
        // Comes first because getLinkCall reads mHouseId.
        mHouseId = getIntent().getStringExtra("houseId");

        // Only the rows shared by both listing types are bound here. Section-specific views are
        // bound in fillView, once the data decides which stub to inflate.
        mHouseCurrentStateLayout = findViewById(R.id.status_layout);
        mHouseCurrentStateLayout.setOnClickListener(this);
        mHouseCurrentStateView = findViewById(R.id.tv_gradle_value);

        mHouseZhuangXiuLayout = findViewById(R.id.zhuangxiu_layout);
        mHouseZhuangXiuLayout.setOnClickListener(this);
        mHouseZhuangXiuView = findViewById(R.id.tv_zhuangxiu_value);

        mDelegateLayout = findViewById(R.id.delegate_layout);
        mDelegateLayout.setOnClickListener(this);
        mDelegateView = findViewById(R.id.tv_delegation_source);

        mCommitView = findViewById(R.id.commit_view);
        mCommitView.setOnClickListener(this);
    }

    @Override
    protected void fillView(@NonNull HouseMaintainVo maintainVo) {
        // Stores the loaded object; from here on every edit changes it in place.
        mData = maintainVo;

        // 出售房源
        if (mData.delegationType == 1) {
            // Delegation type 1 is the sale listing and type 2 the rental listing.
            initBuyView();
        }

        // 出租房源
        if (mData.delegationType == 2) {
            initRentView();
        }

        // Fills the shared rows for any delegation type, including values other than 1 or 2, for
        // which no section is inflated.
        updateCommonView();
    }

    private void updateCommonView() {
        // 装修情况
        if (!TextUtils.isEmpty(mData.fitmentStatusValue)) {
            mHouseZhuangXiuView.setText(mData.fitmentStatusValue);
        }
        // 房屋当前状态
        if (!TextUtils.isEmpty(mData.houseCurrentStateValue)) {
            mHouseCurrentStateView.setText(mData.houseCurrentStateValue);
        }

        // 委托来源
        if (!TextUtils.isEmpty(mData.delegationResourceName1) && !TextUtils.isEmpty(mData.delegationResourceName2)) {
            // Both parts of the source name must be present; they are joined with "-", so names A
            // and B display as "A-B".
            mDelegateView.setText(mData.delegationResourceName1.concat("-").concat(mData.delegationResourceName2));
        }
    }


    private void initBuyView() {
        // A ViewStub can be inflated only once, after which its content replaces it, so this works
        // on the first fillView call only.
        ViewStub buystub = findViewById(R.id.stub_buy);
        View buyView = buystub.inflate();

        mSaleEditText = buyView.findViewById(R.id.et_house_area);
        // Input is capped at MAX_LENGTH characters, matching the "/50" counter.
        mSaleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mSaleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "" in sellReason. The counter shows the current length,
                // e.g. 12 characters give "12/50".
                mData.sellReason = s != null && !TextUtils.isEmpty(s.toString()) ? s.toString() : "";
                mCountView.setText(s.length() + "/50");
            }
        });

        // Assigned after the watcher is attached but before the setText further down, which is the
        // first call that fires the watcher, so the counter exists by then.
        mCountView = buyView.findViewById(R.id.count_view);
        mJiaoFangLayout = buyView.findViewById(R.id.btn_house_toward);
        mJiaoFangLayout.setOnClickListener(this);
        // 交房时间
        mJiaoFangView = buyView.findViewById(R.id.tv_house_toward);

        // 是否房主
        mIsSelfView = buyView.findViewById(R.id.house_modify_grade_dialog_a_btn);
        mIsSelfView.setOnClickListener(this);
        mIsNotSelfView = buyView.findViewById(R.id.house_modify_grade_dialog_b_btn);
        mIsNotSelfView.setOnClickListener(this);

        //是否有抵押
        mhasDiYaView = buyView.findViewById(R.id.house_diya_btn);
        mhasDiYaView.setOnClickListener(this);
        mnotDiYaView = buyView.findViewById(R.id.house_diya_b_btn);
        mnotDiYaView.setOnClickListener(this);

        // 还款方式
        mChangHaiLayout = buyView.findViewById(R.id.ll_house_changhai);
        mChangHaiLayout.setOnClickListener(this);
        // Uses the same id as the rental section's entry-time label. There is no clash, because
        // only one section is inflated.
        mChangHaiView = buyView.findViewById(R.id.tv_house_available_time);

        // 是否共有
        mIsCommonView = buyView.findViewById(R.id.house_gongyou_btn);
        mIsCommonView.setOnClickListener(this);
        mIsNotCommonView = buyView.findViewById(R.id.house_gongyou_b_btn);
        mIsNotCommonView.setOnClickListener(this);


        // 出售原因
        if (!TextUtils.isEmpty(mData.sellReason)) {
            // Filling the box through setText fires the watcher, which copies the text back into
            // mData and refreshes the counter.
            mSaleEditText.setText(mData.sellReason);
        }

        // 交房时间
        if (!TextUtils.isEmpty(mData.deliveryDate)) {
            mJiaoFangView.setText(mData.deliveryDate);
        }

        // 还款方式
        if (!TextUtils.isEmpty(mData.repayWayValue)) {
            mChangHaiView.setText(mData.repayWayValue);
        }

        // 是否共有
        if (!TextUtils.isEmpty(mData.isCommon)) {
            // Values other than "1" or "0" leave both images unselected.
            boolean isCommon = mData.isCommon.equals("1");
            boolean isNotCommon = mData.isCommon.equals("0");
            mIsCommonView.setSelected(isCommon);
            mIsNotCommonView.setSelected(isNotCommon);
        }

        //是否有抵押
        if (!TextUtils.isEmpty(mData.pledgeStatus)) {
            boolean hasDiYa = mData.pledgeStatus.equals("1");
            boolean notDiYa = mData.pledgeStatus.equals("0");

            mhasDiYaView.setSelected(hasDiYa);
            mnotDiYaView.setSelected(notDiYa);

            // The repayment row follows the loaded pledge flag. When pledgeStatus is empty, the
            // row keeps its visibility as inflated.
            mChangHaiLayout.setVisibility(hasDiYa ? View.VISIBLE : View.GONE);
        }

        // 是否房主
        if (!TextUtils.isEmpty(mData.isOwner)) {
            boolean isOwner = mData.isOwner.equals("1");
            boolean isNotOwner = mData.isOwner.equals("0");
            mIsSelfView.setSelected(isOwner);
            mIsNotSelfView.setSelected(isNotOwner);
        }


    }

    private void initRentView() {
        ViewStub rentStub = findViewById(R.id.stub_rent);
        // Same one-time ViewStub inflation as the sale section.
        View rentView = rentStub.inflate();

        // 入住时间
        mRuZhuLayout = rentView.findViewById(R.id.ll_house_available_time);
        mRuZhuLayout.setOnClickListener(this);
        mZhuRuTime = rentView.findViewById(R.id.tv_house_available_time);

        // 出租风格 整租/合租
        mRentZheng = rentView.findViewById(R.id.house_rent_zheng);
        mRentZheng.setOnClickListener(this);
        mRentHe = rentView.findViewById(R.id.house_rent_he);
        mRentHe.setOnClickListener(this);
        mRentStyleView = rentView.findViewById(R.id.tv_rent_style);

        // 期望时长
        mRentTimeLayout = rentView.findViewById(R.id.ll_house_time);
        mRentTimeLayout.setOnClickListener(this);
        mRentTimeView = rentView.findViewById(R.id.tv_house_time);

        // 出租需求
        mRentAskLayout = rentView.findViewById(R.id.rl_rent_as);
        mRentAskLayout.setOnClickListener(this);
        mRentAskView = rentView.findViewById(R.id.tv_rent_as_time);
        // Uses the same id as the sale reason box; each section binds its own instance from its
        // own inflated view.
        mRentAskEditText = rentView.findViewById(R.id.et_house_area);
        mRentAskEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mRentAskEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input is stored as "" in otherRnterDemand, and the counter shows the
                // length over 50.
                mData.otherRnterDemand = s != null && !TextUtils.isEmpty(s.toString()) ? s.toString() : "";
                mRentCountView.setText(s.length() + "/50");
            }
        });
        // Assigned before the setText further down, which is the first time this watcher fires.
        mRentCountView = rentView.findViewById(R.id.count);

        // 付款方式
        mPayLayout = rentView.findViewById(R.id.rent_pay_layout);
        mPayLayout.setOnClickListener(this);
        mPayView = rentView.findViewById(R.id.tv_pay_style);

        // 佣金
        mYongLayout = rentView.findViewById(R.id.rent_yong_layout);
        mYongLayout.setOnClickListener(this);
        mYongView = rentView.findViewById(R.id.tv_yong_style);

        // 入住时间
        if (!TextUtils.isEmpty(mData.earliestEntryTime)) {
            // The suffix is added for display only; mData.earliestEntryTime keeps the bare date.
            mZhuRuTime.setText(mData.earliestEntryTime.concat("后"));
        }

        // 出租方式
        if (!TextUtils.isEmpty(mData.rentHouseType) && mData.rentHouseType.equals("1")) {
            // Only "1" selects whole rental. Any other value, including an empty one, shows shared
            // rental as selected without writing anything to mData.rentHouseType.
            mRentZheng.setSelected(true);
            mRentHe.setSelected(false);
        } else {
            mRentZheng.setSelected(false);
            mRentHe.setSelected(true);
        }

        // 期望时长
        if (!TextUtils.isEmpty(mData.rentTermValue)) {
            mRentTimeView.setText(mData.rentTermValue);
        }

        // 付款方式
        if (!TextUtils.isEmpty(mData.payRentTypeValue)) {
            mPayView.setText(mData.payRentTypeValue);
        }

        // 出租需求
        if (!TextUtils.isEmpty(mData.renterDemandValue)) {
            mRentAskView.setText(mData.renterDemandValue);
        }

        // 其他要求
        if (!TextUtils.isEmpty(mData.otherRnterDemand)) {
            // setText fires the watcher, which writes the same text back into mData and sets the
            // counter.
            mRentAskEditText.setText(mData.otherRnterDemand);
        }

        // 佣金
        if (!TextUtils.isEmpty(mData.brokerageWayValue)) {
            mYongView.setText(mData.brokerageWayValue);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always asks for confirmation first.
        showBackDialog();
    }

    // 退出提示
    private void showBackDialog() {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setTitleChain(R.string.sure_to_exit).setPositiveButton(R.string.confirm,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Unless the analytics bridge consumes the tap, confirming finishes the screen
                    // without setting a result.
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                        return;
                    }
                    finish();
                }
            })
            .setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // Beyond the analytics check, the cancel button does nothing, so the user
                        // stays on the screen.
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, whichButton)) {
                            return;
                        }
                    }
                }).show();
    }

}
