/*
 * Drives the first step of adding a house listing: the user picks a delegation type (sale, rent or
 * both) from the types the config allows, then picks an address on a web page. A HouseDelAddForm
 * is shared with the host activity through AddHouseSourceCallback; the fragment writes the type
 * and address into it and reports changes to the host. Address choices come back as EventBus
 * events, so the fragment is registered only between onViewCreated and onDestroyView. Next step
 * checks the form locally, then asks the server through checkHolder before handing the form to the
 * host.
 */
package com.cydetec.home.house.view.add;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.webview.CommonWebViewFragment;
import com.cydetec.home.house.activity.add.AddHouseSourceActivity;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HouseAddConfigVo;
import com.cydetec.home.house.bean.detail.HouseAddCheckInfo;
import com.cydetec.home.house.listener.AddHouseSourceCallback;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.main.SecretBean;
import com.cydetec.home.main.UserApi;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class HouseAddAddressFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The int constants are the values stored in form.delType; the string constants below match
     * the keys in the config's houseDelegationTypes list.
     */
    public static final int HOUSE_TYPE_SALE = 1;
    public static final int HOUSE_TYPE_RENT = 2;
    public static final int HOUSE_TYPE_MULTI = 3;
    public static final String STR_HOUSE_TYPE_SALE = "1";
    public static final String STR_HOUSE_TYPE_RENT = "2";
    public static final String STR_HOUSE_TYPE_MULTI = "3";

    /**
     * Starts at -1, meaning no type picked yet; only the three init*Status methods change it.
     */
    private int mCurrentType = -1;

    private TextView mBuyView, mRentView, mBuyRentView;
    private RelativeLayout mSelectedLayout;
    private TextView mSelectView;
    private TextView mNextStepView;
    private HouseDelAddForm mHouseDelAddForm;

    private HouseAddConfigVo mConfigVo;
    private int mFrom;

    private AddHouseSourceCallback mViewListener;

    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
    private UserApi mUserApi = ServiceGenerator.createService(UserApi.class);

    /**
     * A null form means there is no saved draft, and isRestore then creates an empty one. The from
     * value is stored as a boxed Integer, which onCreate reads back with getInt.
     */
    public static HouseAddAddressFragment newInstance(HouseDelAddForm houseDelAddForm, HouseAddConfigVo configVo, int from) {
        HouseAddAddressFragment addAddressFragment = new HouseAddAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HouseDelAddForm", houseDelAddForm);
        bundle.putSerializable("config", configVo);
        bundle.putSerializable("from", from);
        addAddressFragment.setArguments(bundle);
        return addAddressFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement AddHouseSourceCallback, or this cast throws
        // ClassCastException.
        mViewListener = (AddHouseSourceCallback) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mHouseDelAddForm = (HouseDelAddForm) bundle.getSerializable("HouseDelAddForm");
        mConfigVo = (HouseAddConfigVo) bundle.getSerializable("config");
        // When no from value was passed, the fragment treats the flow as FROM_HOUSE.
        mFrom = bundle.getInt("from", AddHouseSourceActivity.FROM_HOUSE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.house_add_house_address, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBuyView = (TextView) view.findViewById(R.id.buy_view);
        mBuyView.setOnClickListener(this);
        mRentView = (TextView) view.findViewById(R.id.rent_view);
        mRentView.setOnClickListener(this);
        mBuyRentView = (TextView) view.findViewById(R.id.buy_rent_view);
        mBuyRentView.setOnClickListener(this);
        // Visibility is only ever set to VISIBLE here, so the layout's starting visibility decides
        // what shows for types the config leaves out. Keys are compared as the strings "1", "2"
        // and "3". mConfigVo and its type list must be non-null.
        for (KeyVal keyVal : mConfigVo.houseDelegationTypes) {
            if (keyVal.key.equals(STR_HOUSE_TYPE_SALE)) {
                mBuyView.setVisibility(View.VISIBLE);
            }
            if (keyVal.key.equals(STR_HOUSE_TYPE_RENT)) {
                mRentView.setVisibility(View.VISIBLE);
            }
            if (keyVal.key.equals(STR_HOUSE_TYPE_MULTI)) {
                mBuyRentView.setVisibility(View.VISIBLE);
            }
        }

        mSelectedLayout = (RelativeLayout) view.findViewById(R.id.layout_wuye);
        mSelectedLayout.setOnClickListener(this);

        mSelectView = (TextView) view.findViewById(R.id.wuye_view);

        mNextStepView = (TextView) view.findViewById(R.id.next_step_view);
        mNextStepView.setOnClickListener(this);

        // This registration is paired with the unregister call in onDestroyView, so address events
        // reach the fragment only while its views exist.
        EventBus.getDefault().register(this);

        // This runs last because restoring selects type views and sets address text, which need
        // the views bound above.
        isRestore();
    }

    /**
     * A non-null form is a saved draft. From FROM_HOUSE the user is asked whether to resume it;
     * from FROM_BUSINESS it is resumed without asking; any other source keeps the form but leaves
     * the views unchanged. A null form is replaced by an empty one and passed to the host.
     */
    private void isRestore() {
        if (mHouseDelAddForm != null) {
            switch (mFrom) {
                case AddHouseSourceActivity.FROM_HOUSE:

                    SafeDialog dialog = new MyAlertDialog(getActivity())
                            .setTitleChain(R.string.house_back_add_house_tips)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // When the analytics bridge returns 1, the click is treated as
                                    // consumed and nothing more runs; the dialogs below follow the
                                    // same rule.
                                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i)) {
                                        restore();
                                    }
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i)) {
                                        // Declining deletes the stored draft for this source and
                                        // gives the host a fresh empty form.
                                        PersonalConfigSP.getInstance().deleteHouseAddModel(mFrom);
                                        mHouseDelAddForm = new HouseDelAddForm();
                                        mViewListener.onCancelRestore(mHouseDelAddForm);
                                    }
                                }
                            });

                    // The dialog cannot be dismissed by touch or back, so the draft is always
                    // either restored or cleared.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    break;
                case AddHouseSourceActivity.FROM_BUSINESS:
                    restore();
                    break;
                default:
                    break;
            }
        } else {
            mHouseDelAddForm = new HouseDelAddForm();
            mViewListener.onCancelRestore(mHouseDelAddForm);
        }
    }

    /**
     * A delType outside 1 to 3, such as -1, selects no type view. The address is shown only when
     * it is non-empty; otherwise the layout's own text stays.
     */
    private void restore() {
        switch (mHouseDelAddForm.delType) {
            case HOUSE_TYPE_SALE:
                initBuyStatus();
                break;
            case HOUSE_TYPE_RENT:
                initRentStatus();
                break;
            case HOUSE_TYPE_MULTI:
                initBuyRentStatus();
                break;
        }
        if (!TextUtils.isEmpty(mHouseDelAddForm.address)) {
            mSelectView.setText(mHouseDelAddForm.address);
        }
    }

    @Override
    public void onClick(View view) {
        // Returns early when the analytics bridge reports the click as consumed.
        if (1 == AnalyticsEventsBridge.onViewClick(view, this)) return;

        // The checks are separate ifs, but each view id matches at most one of them.
        int id = view.getId();
        if (id == R.id.buy_view) {
            initBuyStatus();
        }

        if (id == R.id.rent_view) {
            initRentStatus();
        }

        if (id == R.id.buy_rent_view) {
            initBuyRentStatus();
        }

        if (id == R.id.layout_wuye) {
            checkSecretInfo();
        }

        if (id == R.id.next_step_view) {
            nextStep();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the three init*Status methods keeps mCurrentType and form.delType equal and leaves
     * exactly one type view selected.
     */
    private void initBuyStatus() {
        mCurrentType = HOUSE_TYPE_SALE;
        mHouseDelAddForm.delType = mCurrentType;
        mBuyView.setSelected(true);
        mRentView.setSelected(false);
        mBuyRentView.setSelected(false);
    }

    private void initRentStatus() {
        mCurrentType = HOUSE_TYPE_RENT;
        mHouseDelAddForm.delType = mCurrentType;
        mBuyView.setSelected(false);
        mRentView.setSelected(true);
        mBuyRentView.setSelected(false);
    }

    private void initBuyRentStatus() {
        mCurrentType = HOUSE_TYPE_MULTI;
        mHouseDelAddForm.delType = mCurrentType;
        mBuyView.setSelected(false);
        mRentView.setSelected(false);
        mBuyRentView.setSelected(true);
    }

    /**
     * Checks run in order: a type must be set (delType above -1), then the form needs a
     * standardHouseId or a houseAddressApplyProcessId. For example, delType 2 with only an apply
     * process id goes on to the server check.
     */
    private void nextStep() {
        if (mHouseDelAddForm.delType <= -1) {
            ToastUtil.toast(R.string.house_delegate_type_tip);
        } else {
            if (TextUtils.isEmpty(mHouseDelAddForm.standardHouseId) && TextUtils.isEmpty(mHouseDelAddForm.houseAddressApplyProcessId)) {
                ToastUtil.toast(R.string.house_address_tip);
            } else {
                checkCanAdded();
            }
        }
    }

    /**
     * A progress bar shows until the response arrives; the adapter's dataCorrect flag gates all
     * handling. A non-zero errno shows the server error. A data.type of 0 moves straight on; any
     * other type shows the server message and asks the user to confirm.
     */
    private void checkCanAdded() {
        final MyProgressBar progressBar = new MyProgressBar(getContext());
        progressBar.show();
        // The request sends delType, standardHouseId and address. houseAddressApplyProcessId is
        // not sent.
        houseSourceApi.checkHolder(mHouseDelAddForm.delType, mHouseDelAddForm.standardHouseId, mHouseDelAddForm.address).enqueue(new SimpleCallbackAdapter<Result<HouseAddCheckInfo>>(getActivity()) {
            @Override
            public void onResponse(Result<HouseAddCheckInfo> result, Response<?> response, Throwable error) {
                super.onResponse(result, response, error);

                progressBar.dismiss();
                if (dataCorrect) {
                    if (result.errno != 0) {
                        showAddFailedDialog(result.error);
                    } else {
                        if (result.data.type == 0) {
                            goToNextStep();
                        } else {
                            showAddTipDialog(result.data);
                        }
                    }
                }
            }
        });
    }

    /**
     * Confirm moves on to the next step; cancel only closes the dialog and leaves the form as it
     * is.
     */
    private void showAddTipDialog(HouseAddCheckInfo houseAddCheckInfo) {
        new MyAlertDialog(getActivity()).setTitleChain(houseAddCheckInfo.message)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int dialogInterface1) {
                        if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, dialogInterface1)) {
                            goToNextStep();
                        }

                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) return;
                // Nothing to do; the dialog just closes.
            }
        })
                .show();

    }

    /**
     * The only button closes the dialog. setCanceledOnTouchOutside is called after show and still
     * takes effect on the open dialog.
     */
    private void showAddFailedDialog(String error) {
        MyAlertDialog dialog = new MyAlertDialog(getActivity());
        dialog.setTitleChain(error).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i)) {
                    dialogInterface.dismiss();
                }
            }
        }).show();

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds the page URL with three query parameters. Only the address is URI-encoded; the two
     * ids are appended as they are, and empty or null fields become empty values. Example: address
     * "A B", standardHouseId "42" and no process id give
     * "?address=A%20B&standardHouseId=42&houseAddressApplyProcessId=".
     */
    private void gotoAddressWebActivity() {
        String url = UriUtil.RemoteH5.GET_ADDRESS_INFO.
                concat("?").concat("address").concat("=").concat(TextUtils.isEmpty(mHouseDelAddForm.address) ? "" : Uri.encode(mHouseDelAddForm.address)).
                concat("&").concat("standardHouseId").concat("=").concat(TextUtils.isEmpty(mHouseDelAddForm.standardHouseId) ? "" : mHouseDelAddForm.standardHouseId).
                concat("&").concat("houseAddressApplyProcessId").concat("=").concat(TextUtils.isEmpty(mHouseDelAddForm.houseAddressApplyProcessId) ? "" :
                mHouseDelAddForm.houseAddressApplyProcessId);

        // The page is opened through the router; the chosen address comes back as a
        // HouseAddressInfoEvent handled by getAddressInfo.
        Router.create("lianjiahome://web/compaign").with("url", url).navigate(getContext());
    }

    /**
     * Opens the address page only once a secret is stored. If preferences already hold one, the
     * page opens at once. Otherwise the secret is requested by device id and stored before the
     * page opens. On failure or null data the progress bar closes and no page opens.
     */
    private void checkSecretInfo() {
        final String secretInfo = SpInfoUtils.getSecretInfo();
        if (TextUtils.isEmpty(secretInfo)) {
            final MyProgressBar progressBar = new MyProgressBar(getContext());
            progressBar.show();
            mUserApi.getSecretInfo(DeviceUtil.getDeviceID(getActivity())).enqueue(new SimpleCallbackAdapter<Result<SecretBean>>(getActivity()) {
                @Override
                public void onResponse(Result<SecretBean> result, Response<?> response, Throwable error) {
                    super.onResponse(result, response, error);
                    progressBar.dismiss();
                    if (dataCorrect && (result.data != null)) {
                        SecretBean secretBean = result.data;
                        SpInfoUtils.setSecretInfo(secretBean.secret);
                        gotoAddressWebActivity();
                    }
                }
            });
        } else {
            gotoAddressWebActivity();
        }
    }

    /**
     * Passes the current form, with its chosen type and address, to the host for the next step.
     */
    private void goToNextStep() {
        mViewListener.onGotoNextStep(mHouseDelAddForm);
    }

    /**
     * Only swaps the form reference; the type views and address text are not refreshed here.
     */
    public void updateHouseModule(HouseDelAddForm houseDelAddForm) {
        mHouseDelAddForm = houseDelAddForm;
    }

    /**
     * True once a type is chosen (delType above 0) or an address is set. The host can use this to
     * decide whether the draft is worth saving.
     */
    public boolean isNeedSave() {
        return mHouseDelAddForm.delType > 0 || !TextUtils.isEmpty(mHouseDelAddForm.address);
    }

    public HouseDelAddForm getHouseDelAddForm() {
        return mHouseDelAddForm;
    }

    /**
     * Called by EventBus for address events from the web view. A standard house id clears the
     * apply process id, and an apply process id clears the standard id. If an event carries both,
     * the second block wins and standardHouseId ends up null, and the host is notified twice. The
     * address is always copied, and it must be non-null when a process id is present, because
     * equals is called on it.
     */
    @Subscribe
    public void getAddressInfo(CommonWebViewFragment.HouseAddressInfoEvent event) {
        if (!TextUtils.isEmpty(event.standardHouseId)) {
            if (!event.standardHouseId.equals(mHouseDelAddForm.standardHouseId)) {
            }
            mHouseDelAddForm.standardHouseId = event.standardHouseId;
            mHouseDelAddForm.houseAddressApplyProcessId = null;
            mViewListener.onAddressUpdate(mHouseDelAddForm);
        }
        if (!TextUtils.isEmpty(event.houseAddressApplyProcessId)) {
            if (!event.address.equals(mHouseDelAddForm.address)) {
            }
            mHouseDelAddForm.standardHouseId = null;
            mHouseDelAddForm.houseAddressApplyProcessId = event.houseAddressApplyProcessId;
            mViewListener.onAddressUpdate(mHouseDelAddForm);
        }

        mSelectView.setText(event.address);
        mHouseDelAddForm.address = event.address;
    }

    /**
     * Resets the room counts to 0, the text fields to "", and the index fields to -1 or null.
     * Type, address and both ids are left untouched.
     */
    private void clearHouseAddModel() {
        mHouseDelAddForm.bedroomAmount = 0;
        mHouseDelAddForm.parlorAmount = 0;
        mHouseDelAddForm.cookroomAmount = 0;
        mHouseDelAddForm.toiletAmount = 0;
        mHouseDelAddForm.buildSize = "";
        mHouseDelAddForm.orientation = null;
        mHouseDelAddForm.delSourceSup = "";
        mHouseDelAddForm.delSourceSub = "";
        mHouseDelAddForm.delSourceFirstValue = "";
        mHouseDelAddForm.delSourceSecondValue = "";
        mHouseDelAddForm.delSourceIndex = null;
        mHouseDelAddForm.sellPrice = "";
        mHouseDelAddForm.rentPrice = "";
        mHouseDelAddForm.rentStyle = "";
        mHouseDelAddForm.rentStyleIndex = -1;
        mHouseDelAddForm.rentStyleValue = "";
        mHouseDelAddForm.houseGradle = "";
        mHouseDelAddForm.houseGradleIndex = -1;
        mHouseDelAddForm.houseGradleValue = "";
        mHouseDelAddForm.checkinTimeValue = "";
        mHouseDelAddForm.checkinTime = "";
    }

}
