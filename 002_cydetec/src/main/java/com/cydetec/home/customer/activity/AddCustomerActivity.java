/*
 * Shows a form for entering a new customer and posts it to the server. On start it fetches the
 * option lists, and only after they arrive does init run: it restores a draft from local
 * preferences, or takes the beans handed in by the caller when opened from the business centre.
 * Two beans stay in step throughout: mPostDataBean holds the keys and raw values that are sent,
 * and mSaveDataBean holds the display text and wheel indexes used to refill the views. Leaving
 * saves a non-empty draft as JSON. A successful post clears the draft, broadcasts a list refresh
 * and opens the detail page or returns a result.
 */
package com.cydetec.home.customer.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cydetec.home.customer.bean.CustomerIdBean;
import com.cydetec.home.customer.bean.DialogItemBean;
import com.cydetec.home.customer.bean.InsertOptionsBean;
import com.cydetec.home.customer.dialog.CustomerDialogUtils;
import com.cydetec.home.customer.eventbus.RefreshCustomerListEvent;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.EnterTextDialogBuilder;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UIUtils;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.home.utils.RequestMapGenrateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@PageId("home/customer/add")
public class AddCustomerActivity extends BaseActivity {

    @BindView(R.id.ll_add_content)
    LinearLayout mLlAddContent;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.et_customer_name)
    EditText mEtCustomerName;
    @BindView(R.id.tv_customer_tel)
    TextView mTvCustomerTel;
    @BindView(R.id.et_customer_tel)
    EditText mEtCustomerTel;
    @BindView(R.id.sil_bedroom)
    SelectItemLayout mSilBedroom;
    @BindView(R.id.sil_buy_house_type)
    SelectItemLayout mSilBuyHouseType;
    @BindView(R.id.sil_delegate_from)
    SelectItemLayout mSilDelegateFrom;
    @BindView(R.id.eil_heart_price)
    EditItemLayout mEilHeartPrice;
    @BindView(R.id.sil_willing)
    SelectItemLayout mSilWilling;
    @BindView(R.id.eil_area)
    EditItemLayout mEilArea;
    @BindView(R.id.sil_livein_time)
    SelectItemLayout mSilLiveinTime;
    @BindView(R.id.sil_rent_date)
    SelectItemLayout mSilRentDate;
    @BindView(R.id.eil_month_pay)
    EditItemLayout mEilMonthPay;
    @BindView(R.id.btn_customer_post)
    Button mBtnCustomerPost;
    @BindView(R.id.sil_more_info)
    SelectItemLayout mSilMoreInfo;
    @BindView(R.id.ll_more_info_content)
    LinearLayout mLlMoreInfoContent;
    @BindView(R.id.sil_pay_way)
    SelectItemLayout mSilPayWay;
    @BindView(R.id.eil_down_pay)
    EditItemLayout mEilDownPay;
    @BindView(R.id.sil_decorate)
    SelectItemLayout mSilDecorate;
    @BindView(R.id.sil_orientate)
    SelectItemLayout mSilOrientate;
    @BindView(R.id.sil_floor)
    SelectItemLayout mSilFloor;
    @BindView(R.id.sil_use_type)
    SelectItemLayout mSilUseType;
    @BindView(R.id.sil_building_age)
    SelectItemLayout mSilBuildingAge;
    @BindView(R.id.tv_remark_content)
    TextView mTvRemarkContent;
    @BindView(R.id.title_bar)
    LinkTitleBar mTitleBar;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.sil_delegate_aim)
    SelectItemLayout mSilDelegateAim;
    @BindView(R.id.tv_want_bug)
    TextView mTvWantBug;
    @BindView(R.id.tv_want_rent)
    TextView mTvWantRent;
    @BindView(R.id.ll_buy_more_info)
    LinearLayout mLlBuyMoreInfo;
    @BindView(R.id.ll_rent_more_info)
    LinearLayout mLlRentMoreInfo;
    @BindView(R.id.tv_customer_delegate)
    TextView mTvCustomerDelegate;
    /**
     * True while the more-info section is collapsed, so the next click on sil_more_info expands
     * it.
     */
    private boolean mShowMoreInfo = true;

    /**
     * Option lists from the server that every selection dialog reads. fetchData replaces it with
     * an empty bean before each request.
     */
    private InsertOptionsBean mDataBean;
    /**
     * Kept so onDestroy can cancel a post that is still in flight.
     */
    private HttpCall<Result<CustomerIdBean>> mCall;
    /**
     * Modal progress shown only while the customer post is pending; dismissProgressBar hides it.
     */
    private MyProgressBar mProgressBar;
    //点击发布后自动删除
    private CustomerAddSaveBean mSaveDataBean;
    /**
     * Holds the server-side keys for each selection plus the trimmed text inputs.
     * RequestMapGenrateUtil turns it into the request body.
     */
    private CustomerAddPostBean mPostDataBean;
    /**
     * Read from the "from" extra. Only the FROM_BUSINESS value changes behaviour, and 0 (no
     * extras) takes the draft path.
     */
    private int mFrom;
    public static final int FROM_BUSINESS = 3;//从业务中心跳转过来
    /**
     * Last position reported by the date picker, handed back to it on the next open so the wheel
     * starts where the user left it.
     */
    private long mCurrentTimeStamp;
    /**
     * Delegate type codes are stored unchanged in both beans. Any other value leaves the buy/rent
     * views untouched.
     */
    private static final String DELEGATE_TYPE_BUY = "1";
    private static final String DELEGATE_TYPE_RENT = "2";
    /**
     * Cleared after a successful post so onDestroy does not write back the draft that was just
     * deleted.
     */
    private boolean mShouldSavaData = true;

    /**
     * Passes both beans as Serializable extras under the same keys onCreate reads. It uses
     * startActivityForResult so a business-centre caller can receive the edited beans or the post
     * result.
     */
    public static void startActivity(Activity activity, CustomerAddSaveBean saveDataBean, CustomerAddPostBean postDataBean, int from, int requestCode) {
        Intent mIntent = new Intent(activity, AddCustomerActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("show_data_bean", saveDataBean);
        mBundle.putSerializable("post_data_bean", postDataBean);
        mBundle.putInt("from", from);
        mIntent.putExtras(mBundle);
        activity.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        ButterKnife.bind(this);
        Bundle mExtras = getIntent().getExtras();
        mProgressBar = new MyProgressBar(this);
        // With no extras mFrom stays 0 and both beans stay null until init fills them from
        // preferences.
        if (null != mExtras) {
            mFrom = mExtras.getInt("from");
            mSaveDataBean = ((CustomerAddSaveBean) mExtras.getSerializable("show_data_bean"));
            mPostDataBean = (CustomerAddPostBean) mExtras.getSerializable("post_data_bean");
        }
        // The retry view only appears after a failed options request, so retrying simply repeats
        // fetchData. When the analytics bridge returns 1 the click is swallowed.
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                fetchData();
            }
        });

        // Nothing else is set up here. The form becomes usable only once fetchData succeeds and
        // calls init.
        fetchData();
    }

    /**
     * Runs after the options have loaded, because fillViews and the dialogs need mDataBean.
     */
    private void init() {
        //业务中心过来,不用更新 本地存储
        if (FROM_BUSINESS == mFrom) {
            // The beans came from the caller's extras, so no draft is read or offered.
            fillViews();
        } else {
            //获取客户录入之前暂存的数据
            mSaveDataBean = getSaveDataBean();
            if (null != mSaveDataBean) {
                // The dialog is asynchronous: mSaveDataBean already holds the draft, but the views
                // stay empty until the user confirms.
                showRecoveryDialog();
            } else {
                mSaveDataBean = new CustomerAddSaveBean();
            }

            // Runs before the user answers the recovery dialog, so the stored post bean is in
            // place either way. Cancelling the dialog then replaces both beans.
            mPostDataBean = (null != getPostDatadBean()) ? getPostDatadBean() : new CustomerAddPostBean();
        }
    }

    /**
     * Confirming refills the views from the draft. Cancelling deletes both stored JSON strings and
     * starts over with empty beans.
     */
    private void showRecoveryDialog() {
        new MyAlertDialog(this).setTitleChain(UIUtils.getString(R.string.recovery_latest_content)).setPositiveButton(UIUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                fillViews();
            }
        }).setNegativeButton(UIUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                //清楚本地存储
                clearSaveDataBeanAndPostBean();
                //清楚所有数据
                mSaveDataBean = new CustomerAddSaveBean();
                mPostDataBean = new CustomerAddPostBean();
            }
        }).show();
    }

    /**
     * Refills every view from the display texts in mSaveDataBean. Selections need no mapping back,
     * because the matching keys are already in mPostDataBean.
     */
    private void fillViews() {
        mEtCustomerName.setText(mSaveDataBean.name);
        mEtCustomerTel.setText(mSaveDataBean.phone);
        // Must run before the price fields are filled, since a unit change inside
        // switchDelegateType clears them. It also copies delegateType into mPostDataBean.
        switchDelegateType(mSaveDataBean.delegateType);
        mSilBuyHouseType.setRightText(mSaveDataBean.buyHouseType);
        mEilHeartPrice.setFirstEditText(mSaveDataBean.expectedPriceLow);
        mEilHeartPrice.setSecondEditText(mSaveDataBean.expectedPriceHigh);
        mSilWilling.setRightText(mSaveDataBean.willing);
        mSilBedroom.setRightText(mSaveDataBean.bedroom);
        mEilArea.setFirstEditText(mSaveDataBean.houseAreaLow);
        mEilArea.setSecondEditText(mSaveDataBean.houseAreaHigh);
        mSilDelegateFrom.setRightText(mSaveDataBean.delegateSource);
        mSilRentDate.setRightText(mSaveDataBean.tenancy);
        mSilLiveinTime.setRightText(mSaveDataBean.checkinTime);
        mEilMonthPay.setFirstEditText(mSaveDataBean.monthSupplyLow);
        mEilMonthPay.setSecondEditText(mSaveDataBean.monthSupplyHigh);
        mSilDelegateAim.setRightText(mSaveDataBean.delegatePurpose);
        mSilUseType.setRightText(mSaveDataBean.useType);
        mSilPayWay.setRightText(mSaveDataBean.paymentType);
        //防止是全款又弹出暂存,所以填充时进行判断
        setFullPaymentStyle(mSaveDataBean.paymentType);
        mEilDownPay.setFirstEditText(mSaveDataBean.downpaymentLow);
        mEilDownPay.setSecondEditText(mSaveDataBean.downpaymentHigh);
        mSilDecorate.setRightText(mSaveDataBean.decorations);
        mSilOrientate.setRightText(mSaveDataBean.orientations);
        mSilFloor.setRightText(mSaveDataBean.floors);
        mSilBuildingAge.setRightText(mSaveDataBean.buildingAges);
        mTvRemarkContent.setText(mSaveDataBean.remark);
    }

    /**
     * Asks for confirmation only once the form content is showing. While loading or after a
     * failure the page just closes.
     */
    @Override
    public void onBackPressed() {
        if (mProgressLayout.isContent()) {
            showBackDialog();
        } else {
            finish();
        }
    }

    /**
     * On confirm from the business centre, the text inputs are synced first so the returned beans
     * include unsaved typing. The caller gets them with RESULT_OK and can pass them back through
     * startActivity. Cancel has no listener.
     */
    private void showBackDialog() {
        new MyAlertDialog(this).setTitleChain(UIUtils.getString(R.string.sure_to_exit)).setPositiveButton(UIUtils.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                if (FROM_BUSINESS == mFrom) {
                    Intent mIntent = new Intent();
                    setPostAndSaveDataBean();
                    mIntent.putExtra("show_data_bean", mSaveDataBean);
                    mIntent.putExtra("post_data_bean", mPostDataBean);
                    setResult(Activity.RESULT_OK, mIntent);
                }
                finish();
            }
        }).setNegativeButton(UIUtils.getString(R.string.cancel), null).show();
    }

    /**
     * A draft is written only on the non-business path, only if nothing was posted, and only when
     * hasContent finds a filled field. The pending post call is cancelled after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mShouldSavaData) {
            if (FROM_BUSINESS != mFrom) {
                //非业务中心,保存客户跟进时任何输入内容到本地
                if (hasContent())
                    saveDataBeanAndPostBean();
            }
        }
        super.onDestroy();
        if (null != mCall) {
            mCall.cancel();
        }
    }

    /**
     * 是否有内容，没做差集
     */
    public boolean hasContent() {
        // Both beans are null until the options have loaded. Otherwise the current text inputs are
        // copied into the beans first; text typed since the last sync would not count.
        if (mPostDataBean != null) {
            // Reflection covers the public fields of the post bean, including inherited public
            // ones. One field whose toString is non-empty is enough. For example, picking only
            // "want to buy" sets delegateType to "1" and counts as content. A field that throws on
            // read is skipped.
            setPostAndSaveDataBean();
            Class cls = mPostDataBean.getClass();
            for (int i = 0; i < cls.getFields().length; i++) {
                try {
                    Field field = cls.getFields()[i];
                    Object object = field.get(mPostDataBean);
                    if (object != null) {
                        if (!TextUtils.isEmpty(object.toString())) {
                            return true;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        return false;
    }

    /**
     * Storing null for both keys is what marks "no draft" for the next init.
     */
    private void clearSaveDataBeanAndPostBean() {
        PersonalConfigSP.getInstance().saveCustomerAddInfo(null);
        PersonalConfigSP.getInstance().saveCustomerPostInfo(null);
    }

    /**
     * Both beans are serialized separately because they hold different data: keys for the server
     * and display text for the views.
     */
    private void saveDataBeanAndPostBean() {
        PersonalConfigSP.getInstance().saveCustomerAddInfo(GsonUtils.getInstance().toJson(mSaveDataBean));
        PersonalConfigSP.getInstance().saveCustomerPostInfo(GsonUtils.getInstance().toJson(mPostDataBean));
    }

    /**
     * Parses the stored post JSON. init treats a null result as no draft.
     */
    private CustomerAddPostBean getPostDatadBean() {
        String json = PersonalConfigSP.getInstance().getCustomerPostInfo();
        return GsonUtils.getInstance().fromJson(json, CustomerAddPostBean.class);
    }

    private CustomerAddSaveBean getSaveDataBean() {
        String json = PersonalConfigSP.getInstance().getCustomerAddInfo();
        return GsonUtils.getInstance().fromJson(json, CustomerAddSaveBean.class);
    }

    /**
     * Resets mDataBean, shows the loader and requests the option lists. On success the content is
     * shown and init runs. On failure the server error is toasted when a body exists and the retry
     * view is shown.
     */
    private void fetchData() {
        mProgressLayout.showLoading();
        mDataBean = new InsertOptionsBean();
        ServiceGenerator.createService(CustomerNetApi.class).getInsertOptions().enqueue(new SimpleCallbackAdapter<Result<InsertOptionsBean>>(this) {
            @Override
            public void onResponse(Result<InsertOptionsBean> entity, Response<?> proxy, Throwable error) {
                // super.onResponse runs before dataCorrect is read, because the check depends on
                // the adapter's processing of the response.
                super.onResponse(entity, proxy, error);
                if (dataCorrect && null != entity.data) {
                    mProgressLayout.showContent();
                    mDataBean = entity.data;
                    init();
                } else {
                    if (null != entity) {
                        ToastUtil.toast(entity.error);
                    }
                    mProgressLayout.showFailed();
                }
            }
        });
    }

    private void dismissProgressBar() {
        if (null != mProgressBar && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }

    /**
     * Copies the trimmed text of the eight free-text inputs into both beans with the same value.
     * Selection fields are written by their dialog callbacks instead. Call this before validating,
     * saving or returning the beans, or recent typing is lost.
     */
    private void setPostAndSaveDataBean() {
        mPostDataBean.phone = mSaveDataBean.phone = mEtCustomerTel.getText().toString().trim();
        mPostDataBean.name = mSaveDataBean.name = mEtCustomerName.getText().toString().trim();
        mPostDataBean.expectedPriceLow = mSaveDataBean.expectedPriceLow = mEilHeartPrice.getFirstEditView().getText().toString().trim();
        mPostDataBean.expectedPriceHigh = mSaveDataBean.expectedPriceHigh = mEilHeartPrice.getSecondEditView().getText().toString().trim();
        mPostDataBean.houseAreaLow = mSaveDataBean.houseAreaLow = mEilArea.getFirstEditView().getText().toString().trim();
        mPostDataBean.houseAreaHigh = mSaveDataBean.houseAreaHigh = mEilArea.getSecondEditView().getText().toString().trim();
        mPostDataBean.downpaymentLow = mSaveDataBean.downpaymentLow = mEilDownPay.getFirstEditView().getText().toString().trim();
        mPostDataBean.downpaymentHigh = mSaveDataBean.downpaymentHigh = mEilDownPay.getSecondEditView().getText().toString().trim();
        mPostDataBean.monthSupplyLow = mSaveDataBean.monthSupplyLow = mEilMonthPay.getFirstEditView().getText().toString().trim();
        mPostDataBean.monthSupplyHigh = mSaveDataBean.monthSupplyHigh = mEilMonthPay.getSecondEditView().getText().toString().trim();
    }

    @OnClick(R.id.btn_customer_post)
    void onCustomerPostClick() {
        // Validation reads mPostDataBean, so the text inputs are synced into it first.
        setPostAndSaveDataBean();
        if (checkOk()) {
            mProgressBar.show();
            // The call is stored in mCall so it can be cancelled if the activity is destroyed
            // mid-request.
            mCall = ServiceGenerator.createService(CustomerNetApi.class).postCustomerAddInfo(RequestMapGenrateUtil.getBodyParams(mPostDataBean));
            mCall.enqueue(new SimpleCallbackAdapter<Result<CustomerIdBean>>(this) {
                @Override
                public void onResponse(Result<CustomerIdBean> entity, Response<?> proxy, Throwable error) {
                    // Dismissed before any branching, so the progress bar closes on success, error
                    // or failure alike.
                    dismissProgressBar();
                    super.onResponse(entity, proxy, error);
                    if (dataCorrect && null != entity.data) {
                        //清除本地存储数据s
                        clearSaveDataBeanAndPostBean();
                        // Set together with clearing the draft, so onDestroy after finish does not
                        // save the posted data again.
                        mShouldSavaData = false;
                        EventBus.getDefault().post(new RefreshCustomerListEvent());
                        // Outside the business centre the new customer's detail page opens with
                        // the returned id. From the business centre only result code 17 is set for
                        // the caller.
                        if (FROM_BUSINESS != mFrom) {
                            CustomerDetailActivity.start(AddCustomerActivity.this, entity.data.id);
                        } else {
                            setResult(17);
                        }
                        AddCustomerActivity.this.finish();
                    } else {
                        if (null != entity) {
                            ToastUtil.toast(entity.error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks run in order and stop at the first failure, whose toast is shown. The phone must be 7
     * to 13 characters after trimming: "1234567" passes and "123456" fails. Each low/high pair
     * goes through checkNumberLowHighOk.
     */
    private boolean checkOk() {
        boolean ok = false;
        if (TextUtils.isEmpty(mPostDataBean.name)) {
            ToastUtil.toast(UIUtils.getString(R.string.input_name));
        } else if (TextUtils.isEmpty(mPostDataBean.phone)) {
            ToastUtil.toast(UIUtils.getString(R.string.input_telephone_number));
        } else if (!(mPostDataBean.phone.length() >= 7 && mPostDataBean.phone.length() <= 13)) {
            ToastUtil.toast(UIUtils.getString(R.string.the_tel_number_is_wrong));
        } else if (TextUtils.isEmpty(mPostDataBean.delegateType)) {
            ToastUtil.toast(UIUtils.getString(R.string.choice_delegate_type));
        } else if (!checkNumberLowHighOk(mEilHeartPrice.getFirstEditView(), mEilHeartPrice.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.heart_price_error_hint));
        } else if (!checkNumberLowHighOk(mEilArea.getFirstEditView(), mEilArea.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.area_number_error_hint));
        } else if (!checkNumberLowHighOk(mEilDownPay.getFirstEditView(), mEilDownPay.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.down_pay_error_hint));
        } else if (!checkNumberLowHighOk(mEilMonthPay.getFirstEditView(), mEilMonthPay.getSecondEditView())) {
            ToastUtil.toast(UIUtils.getString(R.string.month_pay_error_hint));
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * 当第一个/第二个编辑框都不为空时,验证第一个编辑框值不能大于第二个
     */
    private boolean checkNumberLowHighOk(EditText editText1, EditText editText2) {
        // A pair with either side empty passes. Equal values pass, because only low greater than
        // high fails. For example, "200" and "150" fail, while "150" and "150" pass. Text that
        // Float.valueOf cannot parse fails, so "abc" and "10" return false.
        String s1 = editText1.getText().toString().trim();
        String s2 = editText2.getText().toString().trim();
        boolean result = true;
        if (!TextUtils.isEmpty(s1) && (!TextUtils.isEmpty(s2))) {
            try {
                result = !(Float.valueOf(s1) > Float.valueOf(s2));
            } catch (NumberFormatException e) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The two-level wheel picks a low and a high bedroom count. Keys go to mPostDataBean, values
     * go to mSaveDataBean, and the display text joins the two values with an em dash. For example,
     * values "2" and "3" show "2—3". The index pair is stored so the wheel reopens on the same
     * spot.
     */
    @OnClick(R.id.sil_bedroom)
    void onBedroomClicked() {
        CustomerDialogUtils.showWheelDialog(this, mDataBean.bedRooms, getBedroomIndexArray(), UIUtils.getString(R.string.customer_choice_bedroom), mSilBedroom.getRightTextView(),
                new CustomerDialogUtils.SetWheelIndexListener() {
                    @Override
                    public void setIndex(int[] index, DialogItemBean selectItem1, DialogItemBean selectItem2) {
                        mSaveDataBean.bedroomArray = index;
                        mPostDataBean.bedroomLow = selectItem1.key;
                        mSaveDataBean.bedroomLow = selectItem1.value;
                        mPostDataBean.bedroomHigh = selectItem2.key;
                        mSaveDataBean.bedroomHigh = selectItem2.value;
                        mSaveDataBean.bedroom = selectItem1.value + "—" + selectItem2.value;
                    }
                });
    }

    /**
     * A saved index pair wins. Otherwise it compares bedroomLow against the top-level keys and
     * bedroomHigh against that entry's children. A match returns {i, j}. If the low key matches
     * but no child does, the loop breaks and the result is null.
     */
    private int[] getBedroomIndexArray() {
        if (null != mSaveDataBean.bedroomArray) {
            return mSaveDataBean.bedroomArray;
        }
        int[] mIndex = null;
        String mValue1 = mSaveDataBean.bedroomLow;
        String mValue2 = mSaveDataBean.bedroomHigh;
        List<DialogItemBean> bedroomList = mDataBean.bedRooms;
        if (!(TextUtils.isEmpty(mValue1) || TextUtils.isEmpty(mValue2))) {
            for (int i = 0; i < bedroomList.size(); i++) {
                if (mValue1.equals(bedroomList.get(i).key)) {
                    List<DialogItemBean> childList = bedroomList.get(i).next;
                    for (int j = 0; j < childList.size(); j++) {
                        if (mValue2.equals(childList.get(j).key)) {
                            mIndex = new int[]{i, j};
                            return mIndex;
                        }
                    }
                    break;
                }
            }
        }
        return mIndex;
    }

    /**
     * Single choice: the key goes to the post bean and the label to the save bean. The current
     * label is passed so the dialog can mark it.
     */
    @OnClick(R.id.sil_buy_house_type)
    void onBuyHouseTypeClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.buyHouseTypes, mSaveDataBean.buyHouseType, R.string.choice_buy_house_type, mSilBuyHouseType.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.buyHouseType = key;
                        mSaveDataBean.buyHouseType = value;
                    }
                });
    }

    @OnClick(R.id.sil_willing)
    void onWillingClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.willings, mSaveDataBean.willing, R.string.willing_type, mSilWilling.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.willing = key;
                        mSaveDataBean.willing = value;
                    }
                });
    }

    /**
     * Only the second-level key is sent. The display still shows both levels joined with an em
     * dash.
     */
    @OnClick(R.id.sil_delegate_from)
    void onDelegateFromClicked() {
        CustomerDialogUtils.showWheelDialog(this, mDataBean.delegates, getDelegateFromIndexArray(), UIUtils.getString(R.string.choice_delegate_from), mSilDelegateFrom.getRightTextView(),
                new CustomerDialogUtils.SetWheelIndexListener() {
                    @Override
                    public void setIndex(int[] index, DialogItemBean selectItem1, DialogItemBean selectItem2) {
                        mSaveDataBean.delegateSourceArray = index;
                        mPostDataBean.delegateSource = selectItem2.key;
                        mSaveDataBean.delegateSource = selectItem1.value + "—" + selectItem2.value;
                    }
                });
    }

    /**
     * Returns the index pair from the last pick, or null when nothing was picked yet.
     */
    private int[] getDelegateFromIndexArray() {
        return null != mSaveDataBean.delegateSourceArray ? mSaveDataBean.delegateSourceArray : null;
    }

    @OnClick(R.id.sil_livein_time)
    void onSilLiveinTimeClicked() {
        // The initial stamp is parsed from checkinTime, which is only ever written from
        // String.valueOf(long), and is 0 when unset. The first listener keeps the picker position,
        // and the second stores the chosen stamp and its formatted text.
        CustomerDialogUtils.showDatePickDialog(this, UIUtils.getString(R.string.choice_livein_time), mSilLiveinTime.getRightTextView(), null != mPostDataBean.checkinTime ? Long.valueOf(mPostDataBean.checkinTime) : 0, mCurrentTimeStamp,
                new CustomerDialogUtils.SetCurrentStampListener() {
                    @Override
                    public void setCurrentStamp(long stamp) {
                        mCurrentTimeStamp = stamp;
                    }
                }, new CustomerDialogUtils.SetTimeStampListener() {
                    @Override
                    public void setTimeStamp(long stamp, String timeStr) {
                        mPostDataBean.checkinTime = String.valueOf(stamp);
                        mSaveDataBean.checkinTime = timeStr;
                    }
                });
    }

    @OnClick(R.id.tv_want_bug)
    void onWantButClicked() {
        switchDelegateType(DELEGATE_TYPE_BUY);
    }

    @OnClick(R.id.tv_want_rent)
    void onWantRentClicked() {
        switchDelegateType(DELEGATE_TYPE_RENT);
    }

    /**
     * Writes the type into both beans first; setDelegateTypeMoreInfo reads it from mSaveDataBean.
     * Switching buy and rent swaps highlight colours, shows buy house type only for buy, and
     * changes the price unit. The price inputs are cleared only when the unit actually changes, so
     * a price never carries over into the other unit.
     */
    private void switchDelegateType(String delegateType) {
        CustomerAddPostBean postDataBean = mPostDataBean;
        mSaveDataBean.delegateType = delegateType;
        postDataBean.delegateType = delegateType;
        if (DELEGATE_TYPE_BUY.equals(delegateType)) {
            mTvWantBug.setTextColor(UIUtils.getColor(R.color.color_ff5722));
            mTvWantBug.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_ff5722_2dp));
            mTvWantRent.setTextColor(UIUtils.getColor(R.color.color_243238));
            mTvWantRent.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_e5e5e5_2dp));
            mSilBuyHouseType.setVisibility(View.VISIBLE);
            mEilHeartPrice.setVisibility(View.VISIBLE);
            if (!UIUtils.getString(R.string.unit_wan).equals(mEilHeartPrice.getUnitName())) {
                mEilHeartPrice.setFirstEditText(null);
                mEilHeartPrice.setSecondEditText(null);
            }
            mEilHeartPrice.setUnitName(UIUtils.getString(R.string.unit_wan));
        } else if (DELEGATE_TYPE_RENT.equals(delegateType)) {
            mTvWantRent.setTextColor(UIUtils.getColor(R.color.color_ff5722));
            mTvWantRent.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_ff5722_2dp));
            mTvWantBug.setTextColor(UIUtils.getColor(R.color.color_243238));
            mTvWantBug.setBackground(UIUtils.getDrawable(R.drawable.bg_rect_stroke_e5e5e5_2dp));
            mSilBuyHouseType.setVisibility(View.GONE);
            mEilHeartPrice.setVisibility(View.VISIBLE);
            if (!UIUtils.getString(R.string.unit_yuan_yue).equals(mEilHeartPrice.getUnitName())) {
                mEilHeartPrice.setFirstEditText(null);
                mEilHeartPrice.setSecondEditText(null);
            }
            mEilHeartPrice.setUnitName(UIUtils.getString(R.string.unit_yuan_yue));
        }
        setDelegateTypeMoreInfo();
    }

    /**
     * Shows the extra-info block matching the delegate type. With no type set, both blocks keep
     * their current visibility.
     */
    private void setDelegateTypeMoreInfo() {
        if (DELEGATE_TYPE_BUY.equals(mSaveDataBean.delegateType)) {
            mLlBuyMoreInfo.setVisibility(View.VISIBLE);
            mLlRentMoreInfo.setVisibility(View.GONE);
        } else if (DELEGATE_TYPE_RENT.equals(mSaveDataBean.delegateType)) {
            mLlRentMoreInfo.setVisibility(View.VISIBLE);
            mLlBuyMoreInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Flips mShowMoreInfo and swaps the label and arrow to match the new state.
     */
    @OnClick(R.id.sil_more_info)
    void onMoreInfoItemClick() {
        if (mShowMoreInfo) {
            mShowMoreInfo = false;
            mLlMoreInfoContent.setVisibility(View.VISIBLE);
            mSilMoreInfo.setRightText(UIUtils.getString(R.string.shrink_item));
            mSilMoreInfo.setRightDrawable(UIUtils.getDrawable(R.drawable.customer_list_shouqi));
        } else {
            mShowMoreInfo = true;
            mLlMoreInfoContent.setVisibility(View.GONE);
            mSilMoreInfo.setRightText(UIUtils.getString(R.string.expend_item));
            mSilMoreInfo.setRightDrawable(UIUtils.getDrawable(R.drawable.customer_list_zhankai));
        }
    }

    /**
     * Rent term is a single choice: the key goes to the post bean and the label to the save bean.
     */
    @OnClick(R.id.sil_rent_date)
    void onRentDateClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.tenancys, mSaveDataBean.tenancy, R.string.choice_rent_date, mSilRentDate.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.tenancy = key;
                        mSaveDataBean.tenancy = value;
                    }
                });
    }

    /**
     * Delegate purpose follows the same single-choice split of key and label.
     */
    @OnClick(R.id.sil_delegate_aim)
    void onDelegateAimClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.delegatePurposes, mSaveDataBean.delegatePurpose, R.string.choice_delegate_aim, mSilDelegateAim.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.delegatePurpose = key;
                        mSaveDataBean.delegatePurpose = value;
                    }
                });

    }

    /**
     * Use type follows the same single-choice split of key and label.
     */
    @OnClick(R.id.sil_use_type)
    void onHouseUsedClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.useType, mSaveDataBean.useType, R.string.choice_use_type, mSilUseType.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.useType = key;
                        mSaveDataBean.useType = value;
                    }
                });
    }

    /**
     * Besides storing the key and label, the choice is passed on as the display label, because
     * setFullPaymentStyle compares against the full-payment string.
     */
    @OnClick(R.id.sil_pay_way)
    void onPayWayClicked() {
        CustomerDialogUtils.showSingleDialog(this, mDataBean.payMentTypes, mSaveDataBean.paymentType, R.string.choice_pay_way, mSilPayWay.getRightTextView(),
                new CustomerDialogUtils.SetIndexListener() {
                    @Override
                    public void setIndex(String key, String value) {
                        mPostDataBean.paymentType = key;
                        mSaveDataBean.paymentType = value;
                        setFullPaymentStyle(value);
                    }
                });
    }

    /**
     * 首付款和月还款额两项只有选择非全款时才需要展示
     *
     * @param value 用户选择的付款方式
     */
    private void setFullPaymentStyle(String value) {
        // For full payment, the down-payment and monthly-payment inputs are hidden and emptied.
        // The beans keep their old values until the next setPostAndSaveDataBean reads the
        // now-empty fields.
        if (UIUtils.getString(R.string.full_payment).equals(value)) {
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

    /**
     * Multi choice: value goes to the post bean and content to the save bean. The saved content is
     * passed back so earlier picks reappear checked.
     */
    @OnClick(R.id.sil_decorate)
    void onDecorateClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.decorationTypes, mSaveDataBean.decorations, UIUtils.getString(R.string.choice_decora), mSilDecorate.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String value, String content) {
                        mPostDataBean.decorations = value;
                        mSaveDataBean.decorations = content;
                    }
                });

    }

    /**
     * Orientation uses the same multi-choice split of value and content.
     */
    @OnClick(R.id.sil_orientate)
    void onOrientateClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.orientations, mSaveDataBean.orientations, UIUtils.getString(R.string.choice_orientation), mSilOrientate.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String value, String content) {
                        mPostDataBean.orientations = value;
                        mSaveDataBean.orientations = content;
                    }
                });
    }

    /**
     * Floor uses the same multi-choice split of value and content.
     */
    @OnClick(R.id.sil_floor)
    void onFloorClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.floors, mSaveDataBean.floors, UIUtils.getString(R.string.choice_floors), mSilFloor.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String value, String content) {
                        mPostDataBean.floors = value;
                        mSaveDataBean.floors = content;
                    }
                });

    }

    /**
     * Building age works the same way, except that the title comes from getString rather than
     * UIUtils.
     */
    @OnClick(R.id.sil_building_age)
    void onBuildingAgeClicked() {
        CustomerDialogUtils.showMultiDialog(this, mDataBean.buildingAges, mSaveDataBean.buildingAges, getString(R.string.choice_building_age), mSilBuildingAge.getRightTextView(),
                new CustomerDialogUtils.SetMultiIndexListener() {
                    @Override
                    public void setIndex(String value, String content) {
                        mPostDataBean.buildingAges = value;
                        mSaveDataBean.buildingAges = content;
                    }
                });
    }

    /**
     * Opens a text dialog prefilled with the current remark. Confirming hides the soft keyboard
     * and stores the trimmed text in the view and both beans. Cancelling changes nothing.
     */
    @OnClick(R.id.tv_remark_content)
    void onRemarkClicked() {
        EnterTextDialogBuilder builder = new EnterTextDialogBuilder(this);
        builder.setEnterTextCallback(new EnterTextDialogBuilder.EnterTextDialogCallback() {
            @Override
            public void onConfirm(String text) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                mTvRemarkContent.setText(text.trim());
                mPostDataBean.remark = mSaveDataBean.remark = text.trim();
            }

            @Override
            public void onCancel() {

            }
        });
        builder.setDefaultText(mTvRemarkContent.getText().toString().trim());
        builder.setHint(UIUtils.getString(R.string.please_input_remark));
        builder.setTitle(UIUtils.getString(R.string.write_remark));
        // Gives the builder the alert text to show when the remark is empty.
        builder.setEmptyAlertText(UIUtils.getString(R.string.remark_not_null));
        builder.show();
    }
}
