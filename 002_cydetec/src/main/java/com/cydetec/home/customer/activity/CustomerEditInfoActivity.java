/*
 * Edits an existing customer's request record. It first loads the selectable option lists from the
 * server, then fills the form from a customer bean passed in the intent, and finally posts the
 * changes. Two beans are kept side by side: mShowDataBean holds the readable labels shown in the
 * form, and mPostDataBean collects the option keys and text that are sent. Each picker handler
 * writes the chosen key to the post bean and the label to the show bean, while the typed range
 * fields are copied into both only when submit is pressed. setView runs only from the options
 * callback, so the form is never filled before the option lists exist.
 */
package com.cydetec.home.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.home.R;
import com.cydetec.home.common.view.EditItemLayout;
import com.cydetec.home.common.view.SelectItemLayout;
import com.cydetec.home.customer.api.CustomerNetApi;
import com.cydetec.home.customer.bean.CustomerAddPostBean;
import com.cydetec.home.customer.bean.CustomerAddSaveBean;
import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.customer.bean.InsertOptionsBean;
import com.cydetec.home.customer.dialog.CustomerDialogUtils;
import com.cydetec.home.customer.eventbus.RefreshCustomerBaseEvent;
import com.cydetec.home.customer.eventbus.RefreshCustomerListEvent;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.home.utils.RequestMapGenrateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CustomerEditInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.et_customer_tel)
    EditText mEtCustomerTel;
    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @BindView(R.id.tv_customer_tel)
    TextView mTvCustomerTel;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.tv_customer_delegate)
    TextView mTvCustomerDelegate;
    @BindView(R.id.rl_delegate_type)
    RelativeLayout mRlDelegateType;
    @BindView(R.id.sil_edit_delegate_type)
    SelectItemLayout mSilEditDelegateType;
    @BindView(R.id.sil_buy_house_type)
    SelectItemLayout mSilBuyHouseType;
    @BindView(R.id.sil_delegate_aim)
    SelectItemLayout mSilDelegateAim;
    @BindView(R.id.eil_heart_price)
    EditItemLayout mEilHeartPrice;
    @BindView(R.id.sil_pay_way)
    SelectItemLayout mSilPayWay;
    @BindView(R.id.sil_bedroom)
    SelectItemLayout mSilBedroom;
    @BindView(R.id.eil_area)
    EditItemLayout mEilArea;

    @BindView(R.id.sil_use_type)
    SelectItemLayout mSilUseType;
    @BindView(R.id.eil_down_pay)
    EditItemLayout mEilDownPay;
    @BindView(R.id.sil_decorate)
    SelectItemLayout mSilDecorate;
    @BindView(R.id.sil_orientate)
    SelectItemLayout mSilOrientate;
    @BindView(R.id.sil_floor)
    SelectItemLayout mSilFloor;
    @BindView(R.id.sil_building_age)
    SelectItemLayout mSilBuildingAge;
    @BindView(R.id.tv_remark_content)
    TextView mTvRemarkContent;
    @BindView(R.id.ll_more_info_content)
    LinearLayout mLlMoreInfoContent;
    @BindView(R.id.ll_rent_more_info)
    LinearLayout mLlRentMoreInfo;
    @BindView(R.id.ll_buy_more_info)
    LinearLayout mLlBuyMoreInfo;
    @BindView(R.id.tv_want_rent)
    TextView mTvWantRent;
    @BindView(R.id.tv_want_bug)
    TextView mTvWantBug;
    @BindView(R.id.sil_delegate_from)
    SelectItemLayout mSilDelegateFrom;
    @BindView(R.id.sil_willing)
    SelectItemLayout mSilWilling;
    @BindView(R.id.sil_rent_date)
    SelectItemLayout mSilRentDate;
    @BindView(R.id.sil_livein_time)
    SelectItemLayout mSilLiveinTime;
    @BindView(R.id.eil_month_pay)
    EditItemLayout mEilMonthPay;
    @BindView(R.id.btn_customer_post)
    Button mBtnCustomerPost;
    @BindView(R.id.ll_add_content)
    LinearLayout mLlAddContent;
    @BindView(R.id.sil_more_info)
    SelectItemLayout mSilMoreInfo;

    /**
     * Readable values for the form, taken from the intent extra "show_data_bean". Picker handlers
     * and the submit step write new labels back into it. It also caches wheel index arrays, so a
     * reopened dialog starts at the last pick.
     */
    private CustomerAddSaveBean mShowDataBean;

    /**
     * Option lists for every picker. fetchData first resets it to an empty bean, and the server
     * result replaces it only on success, so pickers never see a null bean after the first fetch.
     */
    private InsertOptionsBean mDataBean;

    /**
     * Compared with the customer's delegateType in switchDelegateType to choose the buy layout;
     * DELEGATE_TYPE_RENT below chooses the rent layout.
     */
    private static final String DELEGATE_TYPE_BUY = "求购";


    private static final String DELEGATE_TYPE_RENT = "求租";
    /**
     * Last position reported by the check-in date picker. It starts at 0 and is handed back on the
     * next opening, so the picker can resume where it was left.
     */
    private long mCurrentTimeStamp;

    /**
     * Starts empty in setView. Only fields the user picks in a dialog, plus the text fields copied
     * on submit, ever get values before it is sent.
     */
    private CustomerAddPostBean mPostDataBean;
    /**
     * Holds the pending edit request, so onDestroy can cancel it if the screen closes before the
     * reply arrives.
     */
    private HttpCall<Result> mCall;
    private MyProgressBar mProgressBar;
    private long mUserId;
    /**
     * Delegate source as loaded. It is captured once and never updated, so the source picker stays
     * locked when the customer already had one, even after mShowDataBean.delegateSource is later
     * overwritten.
     */
    private String mDelegateFromDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);

        ButterKnife.bind(this);
        mProgressBar = new MyProgressBar(this);

        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry only refetches when the analytics bridge call does not return 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    fetchData();
                }
            }
        });
        // Loading the options is the first step of the chain fetchData → setView → fillViews.
        fetchData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the submit request is tracked here. Cancelling it keeps its callback from
        // dismissing dialogs or finishing an activity that is already destroyed.
        if (mCall != null) mCall.cancel();
    }

    private void fetchData() {
        // The loading state covers the whole form until the options callback switches it to
        // content or failed.
        mProgressLayout.showLoading();

        mDataBean = new InsertOptionsBean();

        ServiceGenerator.createService(CustomerNetApi.class).getInsertOptions()
                .enqueue(new SimpleCallbackAdapter<Result<InsertOptionsBean>>(this) {
                    @Override
                    public void onResponse(Result<InsertOptionsBean> entity, Response<?> response, Throwable throwable) {
                        // super.onResponse runs before anything here so that its shared handling,
                        // and the dataCorrect flag read next, are settled first.
                        super.onResponse(entity, response, throwable);
                        // The content state is shown first and then overridden by showFailed in
                        // the error branch, so the layout ends in exactly one state.
                        mProgressLayout.showContent();
                        if (dataCorrect && entity.data != null) {
                            mDataBean = entity.data;
                            setView();
                        } else {
                            // entity may be null, for example when the request failed without a
                            // body, so the server error is toasted only when one exists.
                            if (entity != null) {
                                ToastUtil.toast(entity.error);
                            }
                            mProgressLayout.showFailed();
                        }
                    }
                });
    }

    private void setView() {
        // Extras are read only after the options are loaded. Without a customer bean there is
        // nothing to edit, so the screen shows the failed state and no post bean is created.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The user id is later passed to postCustomerEditInfo. If the extra is absent it stays
            // 0.
            mUserId = extras.getLong("user_id_c");
            mShowDataBean = (CustomerAddSaveBean) extras.getSerializable("show_data_bean");
        }
        if (mShowDataBean == null) {
            mProgressLayout.showFailed();
            return;
        }
        mPostDataBean = new CustomerAddPostBean();
        mDelegateFromDesc = mShowDataBean.delegateSource;
        fillViews();

    }

    private void dismissProgressBar() {
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Writes every stored label into its view. The order matters at the end: switchDelegateType
     * must run before the buy and rent sections are shown, and setFullPaymentStyle runs last so
     * that a full-payment customer's down-payment and monthly fields are hidden and cleared after
     * being filled.
     */
    private void fillViews() {

        // Edit mode always shows the extra details expanded, so the toggle row loses its arrow and
        // its right-hand text.
        mSilMoreInfo.setArrowVisible(View.GONE);
        mSilMoreInfo.getRightTextView().setVisibility(View.INVISIBLE);
        mLlMoreInfoContent.setVisibility(View.VISIBLE);

        mEtCustomerName.setText(mShowDataBean.name);
        mEtCustomerTel.setText(mShowDataBean.phone);
        // The phone is shown greyed and disabled, so it cannot be changed here. It is still copied
        // into the post bean on submit.
        mEtCustomerTel.setTextColor(UIUtils.getColor(R.color.color_9297A6));
        mEtCustomerTel.setEnabled(false);

        // The delegate-type chooser is swapped for a plain row showing the current type. No click
        // handler here changes the type.
        mRlDelegateType.setVisibility(View.GONE);
        mSilEditDelegateType.setVisibility(View.VISIBLE);

        mSilEditDelegateType.setRightText(mShowDataBean.delegateType);
        switchDelegateType(mShowDataBean.delegateType);
        mSilBuyHouseType.setRightText(mShowDataBean.buyHouseType);
        mEilHeartPrice.setFirstEditText(mShowDataBean.expectedPriceLow);
        mEilHeartPrice.setSecondEditText(mShowDataBean.expectedPriceHigh);
        mSilWilling.setRightText(mShowDataBean.willing);
        mSilBedroom.setRightText(mShowDataBean.bedroom);
        mEilArea.setFirstEditText(mShowDataBean.houseAreaLow);
        mEilArea.setSecondEditText(mShowDataBean.houseAreaHigh);

        mSilDelegateFrom.setRightText(mShowDataBean.delegateSource);
        // A customer who already has a delegate source gets a greyed row with no arrow, matching
        // the lock checked in onDelegateFromClicked.
        if (!TextUtils.isEmpty(mShowDataBean.delegateSource)) {
            mSilDelegateFrom.setRightTextColor(UIUtils.getColor(R.color.color_9297A6));
            mSilDelegateFrom.setArrowVisible(View.GONE);
        }
        mSilRentDate.setRightText(mShowDataBean.tenancy);
        mSilLiveinTime.setRightText(mShowDataBean.checkinTime);
        mEilMonthPay.setFirstEditText(mShowDataBean.monthSupplyLow);
        mEilMonthPay.setSecondEditText(mShowDataBean.monthSupplyHigh);

        mSilDelegateAim.setRightText(mShowDataBean.delegatePurpose);
        mSilUseType.setRightText(mShowDataBean.useType);
        mSilPayWay.setRightText(mShowDataBean.paymentType);
        mEilDownPay.setFirstEditText(mShowDataBean.downpaymentLow);
        mEilDownPay.setSecondEditText(mShowDataBean.downpaymentHigh);
        mSilDecorate.setRightText(mShowDataBean.decorations);
        mSilOrientate.setRightText(mShowDataBean.orientations);
        mSilFloor.setRightText(mShowDataBean.floors);
        mSilBuildingAge.setRightText(mShowDataBean.buildingAges);
        mTvRemarkContent.setText(mShowDataBean.remark);
        setFullPaymentStyle(mShowDataBean.paymentType);

    }

    /**
     * Only the two constant values change visibility. Any other type, including null, leaves the
     * buy and rent sections as the layout defines them. Both types show the expected-price range,
     * but with a different unit string.
     */
    private void switchDelegateType(String delegateType) {
        if (DELEGATE_TYPE_BUY.equals(delegateType)) {
            mSilBuyHouseType.setVisibility(View.VISIBLE);
            mEilHeartPrice.setVisibility(View.VISIBLE);
            mEilHeartPrice.setUnitName(UIUtils.getString(R.string.unit_wan));
            mLlBuyMoreInfo.setVisibility(View.VISIBLE);
            mLlRentMoreInfo.setVisibility(View.GONE);
        } else if (DELEGATE_TYPE_RENT.equals(delegateType)) {
            mSilBuyHouseType.setVisibility(View.GONE);
            mEilHeartPrice.setVisibility(View.VISIBLE);
            mEilHeartPrice.setUnitName(UIUtils.getString(R.string.unit_yuan_yue));
            mLlRentMoreInfo.setVisibility(View.VISIBLE);
            mLlBuyMoreInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Choosing full payment hides the down-payment and monthly-supply ranges and empties their
     * text. On submit they are then copied as empty strings, and their range checks in checkOk
     * pass. Any other payment type, including null, shows both ranges again but does not restore
     * text that was cleared earlier.
     */
    private void setFullPaymentStyle(String paymentType) {
        if (UIUtils.getString(R.string.full_payment).equals(paymentType)) {
            mEilDownPay.setVisibility(View.GONE);
            mEilDownPay.getFirstEditView().setText(null);
            mEilDownPay.getSecondEditView().setText(null);
            mEilMonthPay.setVisibility(View.GONE);
            mEilMonthPay.getFirstEditView().setText(null);
            mEilMonthPay.getSecondEditView().setText(null);
        } else {
            mEilDownPay.setVisibility(View.VISIBLE);
            mEilMonthPay.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.btn_customer_post)
    void onCustomerPostClick() {
        // The text fields must be copied into the beans before validation, because checkOk reads
        // the name from mPostDataBean. A rejected attempt therefore still leaves the typed values
        // in both beans.
        setPostAndSaveDataBean();
        if (checkOk()) {
            mProgressBar.show();
            // The request body is built from the post bean, so it carries option keys rather than
            // the labels kept in mShowDataBean.
            mCall = ServiceGenerator.createService(CustomerNetApi.class).postCustomerEditInfo(mUserId, RequestMapGenrateUtil.getBodyParams(mPostDataBean));
            mCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
                @Override
                public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                    super.onResponse(entity, response, throwable);
                    // The progress bar is dismissed on both success and failure, so a failed post
                    // leaves the form open for another try.
                    dismissProgressBar();
                    if (dataCorrect) {
                        ToastUtil.toast(UIUtils.getString(R.string.edit_sucess));
                        // Two refresh events are posted so that subscribers holding a customer
                        // list or a customer's base data can reload. RESULT_OK then tells the
                        // caller the edit was saved.
                        EventBus.getDefault().post(new RefreshCustomerListEvent());
                        EventBus.getDefault().post(new RefreshCustomerBaseEvent());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        if (entity != null) {
                            ToastUtil.toast(entity.error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. The
     * name is the only required field. Each range check passes when either end is blank. For
     * example, an empty name with a bad price range reports only the name.
     */
    private boolean checkOk() {
        if (TextUtils.isEmpty(mPostDataBean.name)) {
            ToastUtil.toast(UIUtils.getString(R.string.input_name));
            return false;
        } else if (!checkNumberLowHighOk(mEilHeartPrice.getFirstEditView(), mEilHeartPrice.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.heart_price_error_hint));
            return false;
        } else if (!checkNumberLowHighOk(mEilArea.getFirstEditView(), mEilArea.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.area_number_error_hint));
            return false;
        } else if (!checkNumberLowHighOk(mEilDownPay.getFirstEditView(), mEilDownPay.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.down_pay_error_hint));
            return false;
        } else if (!checkNumberLowHighOk(mEilMonthPay.getFirstEditView(), mEilMonthPay.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.month_pay_error_hint));
            return false;
        } else return true;
    }

    /**
     * A range fails only when both ends are filled and either end is not a number or low is
     * greater than high. For example,
     * "300" to "200" fails, "200" to "200" passes, and "200" to "" passes.
     */
    private boolean checkNumberLowHighOk(EditText firstEditView, EditText secondEditView) {
        String tempA = firstEditView.getText().toString().trim();
        String tempB = secondEditView.getText().toString().trim();

        try {
            // Thanks to short-circuiting, Float.valueOf runs only when both ends are non-empty. So
            // "abc" to "" passes, while "abc" to "5" throws and fails through the catch below.
            if (!TextUtils.isEmpty(tempA) && !TextUtils.isEmpty(tempB) && Float.valueOf(tempA) > Float.valueOf(tempB)) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Copies the trimmed text of every typed field into both beans. Values chosen in dialogs are
     * not touched here; their handlers have already written them. Hidden full-payment fields come
     * through as empty strings.
     */
    private void setPostAndSaveDataBean() {
        mShowDataBean.phone = mEtCustomerTel.getText().toString().trim();
        mPostDataBean.phone = mShowDataBean.phone;
        mShowDataBean.name = mEtCustomerName.getText().toString().trim();
        mPostDataBean.name = mShowDataBean.name;

        mShowDataBean.expectedPriceLow = mEilHeartPrice.getFirstEditView().getText().toString().trim();
        mPostDataBean.expectedPriceLow = mShowDataBean.expectedPriceLow;
        mShowDataBean.expectedPriceHigh = mEilHeartPrice.getSecondEditView().getText().toString().trim();
        mPostDataBean.expectedPriceHigh = mShowDataBean.expectedPriceHigh;

        mShowDataBean.houseAreaLow = mEilArea.getFirstEditView().getText().toString().trim();
        mPostDataBean.houseAreaLow = mShowDataBean.houseAreaLow;
        mShowDataBean.houseAreaHigh = mEilArea.getSecondEditView().getText().toString().trim();
        mPostDataBean.houseAreaHigh = mShowDataBean.houseAreaHigh;

        mShowDataBean.downpaymentLow = mEilDownPay.getFirstEditView().getText().toString().trim();
        mPostDataBean.downpaymentLow = mShowDataBean.downpaymentLow;
        mShowDataBean.downpaymentHigh = mEilDownPay.getSecondEditView().getText().toString().trim();
        mPostDataBean.downpaymentHigh = mShowDataBean.downpaymentHigh;

        mShowDataBean.monthSupplyLow = mEilMonthPay.getFirstEditView().getText().toString().trim();
        mPostDataBean.monthSupplyLow = mShowDataBean.monthSupplyLow;
        mShowDataBean.monthSupplyHigh = mEilMonthPay.getSecondEditView().getText().toString().trim();
        mPostDataBean.monthSupplyHigh = mShowDataBean.monthSupplyHigh;

    }

    @OnClick(R.id.sil_bedroom)
    void onBedroomClicked() {

        // The dialog opens at the index pair from getBedroomIndexArray, or with no preset when
        // that is null.
        CustomerDialogUtils.showWheelDialog(this, mDataBean.bedRooms, getBedroomIndexArray(), UIUtils.getString(R.string.customer_choice_bedroom), mSilBedroom.getRightTextView(),
                new CustomerDialogUtils.SetWheelIndexListener() {
                    @Override
                    public void setIndex(int[] indexArray, DialogItemBean group, DialogItemBean child) {
                        // The index pair is cached so the next opening starts at this choice. Keys
                        // go to the post bean, and labels are joined with a dash for display, for
                        // example "2" and "3" become "2—3".
                        mShowDataBean.bedroomArray = indexArray;
                        mPostDataBean.bedroomLow = group.key;
                        mShowDataBean.bedroomLow = group.value;
                        mPostDataBean.bedroomHigh = child.key;
                        mShowDataBean.bedroomHigh = child.value;
                        mShowDataBean.bedroom = group.value + "—" + child.value;
                    }
                });
    }

    /**
     * Prefers the cached index pair from an earlier pick. Otherwise it rebuilds the pair from the
     * loaded bedroomLow and bedroomHigh keys. For example, if bedroomLow matches the group at
     * index 1 and bedroomHigh matches that group's child at index 2, the result is {1, 2}.
     */
    private int[] getBedroomIndexArray() {
        int[] indexArray = null;
        if (mShowDataBean.bedroomArray != null) {
            indexArray = mShowDataBean.bedroomArray;
        } else {
            String tempA = mShowDataBean.bedroomLow;
            String tempB = mShowDataBean.bedroomHigh;
            List<DialogItemBean> bedRooms = mDataBean.bedRooms;
            // Both ends must be present. If either is empty, no position is searched and the
            // result is null.
            if (!TextUtils.isEmpty(tempA) && !TextUtils.isEmpty(tempB)) {
                for (int i = 0; i < bedRooms.size(); i++) {
                    if (tempA.equals(bedRooms.get(i).key)) {
                        List<DialogItemBean> next = bedRooms.get(i).next;
                        for (int z = 0; z < next.size(); z++) {
                            if (tempB.equals(next.get(z).key)) {
                                return new int[]{i, z};
                            }
                        }
                        // Only the first group with a matching key is searched. If none of its
                        // children match, there is no full pair and the method returns null
                        // instead of checking later groups.
                        return null;
                    }
                }
            }
        }
        return indexArray;
    }

    @OnClick(R.id.sil_buy_house_type)
    void onBuyHouseTypeClicked() {

        // The current label is passed so the dialog can mark the existing choice. The listener
        // then stores the key for posting and the label for display; the other single-choice
        // handlers below follow the same pattern.
        CustomerDialogUtils.showSingleDialog(this, mDataBean.buyHouseTypes, mShowDataBean.buyHouseType, R.string.choice_buy_house_type, mSilBuyHouseType.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.buyHouseType = key;
                        mShowDataBean.buyHouseType = value;
                    }
                });
    }

    @OnClick(R.id.sil_willing)
    void onWillingClicked() {

        CustomerDialogUtils.showSingleDialog(this, mDataBean.willings, mShowDataBean.willing, R.string.willing_type, mSilWilling.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.willing = key;
                        mShowDataBean.willing = value;
                    }
                });
    }

    @OnClick(R.id.sil_delegate_from)
    void onDelegateFromClicked() {

        // The delegate source can only be chosen when the customer had none before
        if (TextUtils.isEmpty(mDelegateFromDesc)) {
            // Two-level wheel of source groups and sources, opened at the last picked position if
            // there is one.
            CustomerDialogUtils.showWheelDialog(this, mDataBean.delegates, getDelegateFromIndexArray(), UIUtils.getString(R.string.choice_delegate_from), mSilDelegateFrom.getRightTextView(),
                    new CustomerDialogUtils.SetWheelIndexListener() {
                        @Override
                        public void setIndex(int[] indexArray, DialogItemBean group, DialogItemBean child) {
                            mShowDataBean.delegateSourceArray = indexArray;
                            // Only the child's key is posted, because the group serves just for
                            // display. The label combines both levels with a dash.
                            mPostDataBean.delegateSource = child.key;
                            mShowDataBean.delegateSource = group.value + "—" + child.value;
                        }
                    });
        }
    }

    /**
     * Returns the cached wheel position or null. Unlike the bedroom lookup, it never rebuilds a
     * position from the loaded value, because the picker opens only when the customer had no
     * source to begin with.
     */
    private int[] getDelegateFromIndexArray() {

        return mShowDataBean.delegateSourceArray == null ? null : mShowDataBean.delegateSourceArray;
    }

    @OnClick(R.id.sil_livein_time)
    void onSilLiveinTimeClicked() {
        // The initial stamp comes from mPostDataBean.checkinTime, which is set only by this
        // picker's own listener as a String.valueOf of a long. Before any pick in this session it
        // is null, and 0 is passed in its place.
        CustomerDialogUtils.showDatePickDialog(this, UIUtils.getString(R.string.choice_livein_time), mSilLiveinTime.getRightTextView(), mPostDataBean.checkinTime != null ? Long.valueOf(mPostDataBean.checkinTime) : 0, mCurrentTimeStamp, new CustomerDialogUtils.SetCurrentStampListener() {
            @Override
            public void setCurrentStamp(long currentTimeStamp) {
                mCurrentTimeStamp = currentTimeStamp;
            }
        }, new CustomerDialogUtils.SetTimeStampListener() {
            @Override
            public void setTimeStamp(long millSecondStamp, String timeStampDesc) {
                // The stamp is stored in milliseconds for posting, and the formatted text is
                // stored for display.
                mPostDataBean.checkinTime = String.valueOf(millSecondStamp);
                mShowDataBean.checkinTime = timeStampDesc;
            }
        });
    }

    @OnClick(R.id.sil_rent_date)
    void onRentDateClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.tenancys, mShowDataBean.tenancy, R.string.choice_rent_date, mSilRentDate.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.tenancy = key;
                        mShowDataBean.tenancy = value;
                    }
                });
    }

    @OnClick(R.id.sil_delegate_aim)
    void onDelegateAimClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.delegatePurposes, mShowDataBean.delegatePurpose, R.string.choice_delegate_aim, mSilDelegateAim.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.delegatePurpose = key;
                        mShowDataBean.delegatePurpose = value;
                    }
                });
    }

    @OnClick(R.id.sil_use_type)
    void onHouseUsedClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.useType, mShowDataBean.useType, R.string.choice_use_type, mSilUseType.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.useType = key;
                        mShowDataBean.useType = value;
                    }
                });
    }

    @OnClick(R.id.sil_pay_way)
    void onPayWayClicked() {
        // Picking a payment method also updates the down-payment and monthly-supply fields right
        // away, through setFullPaymentStyle.
        CustomerDialogUtils.showSingleDialog(this, mDataBean.payMentTypes, mShowDataBean.paymentType, R.string.choice_pay_way, mSilPayWay.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.paymentType = key;
                        mShowDataBean.paymentType = value;
                        setFullPaymentStyle(value);
                    }
                });

    }

    @OnClick(R.id.sil_decorate)
    void onDecorateClicked() {
        // Multi-choice picker: the listener receives one key string and one label string for the
        // whole selection, stored the same way as single choices. The orientation, floor and
        // building-age handlers below work the same way.
        CustomerDialogUtils.showMultiDialog(this, mDataBean.decorationTypes, mShowDataBean.decorations, UIUtils.getString(R.string.choice_decora), mSilDecorate.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.decorations = key;
                        mShowDataBean.decorations = value;
                    }
                });
    }

    @OnClick(R.id.sil_orientate)
    void onOrientateClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.orientations, mShowDataBean.orientations, UIUtils.getString(R.string.choice_orientation), mSilOrientate.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.orientations = key;
                        mShowDataBean.orientations = value;
                    }
                });
    }

    @OnClick(R.id.sil_floor)
    void onFloorClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.floors, mShowDataBean.floors, UIUtils.getString(R.string.choice_floors), mSilFloor.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.floors = key;
                        mShowDataBean.floors = value;
                    }
                });
    }

    @OnClick(R.id.sil_building_age)
    void onBuildingAgeClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.buildingAges, mShowDataBean.buildingAges, getString(R.string.choice_building_age), mSilBuildingAge.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.buildingAges = key;
                        mShowDataBean.buildingAges = value;
                    }
                });
    }

    @OnClick(R.id.tv_remark_content)
    void onRemarkClicked() {

        // Confirming hides the soft keyboard first, when the input service is available, then
        // writes the same trimmed text to the remark view and to both beans.
        EnterTextDialogBuilder builder = new EnterTextDialogBuilder(this).setEnterTextCallback(new EnterTextDialogBuilder.EnterTextDialogCallback() {
            @Override
            public void onConfirm(String enterText) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                mTvRemarkContent.setText(enterText.trim());
                mPostDataBean.remark = enterText.trim();
                mShowDataBean.remark = enterText.trim();
            }

            @Override
            public void onCancel() {

            }
        });
        // The dialog starts with the remark currently shown, so the user edits the existing text
        // instead of retyping it. The empty-alert text is passed to the dialog for a blank entry.
        builder.setDefaultText(mTvRemarkContent.getText().toString().trim());
        builder.setHint(UIUtils.getString(R.string.please_input_remark));
        builder.setTitle(UIUtils.getString(R.string.write_remark));
        builder.setEmptyAlertText(UIUtils.getString(R.string.remark_not_null));
        builder.show();
    }
}
