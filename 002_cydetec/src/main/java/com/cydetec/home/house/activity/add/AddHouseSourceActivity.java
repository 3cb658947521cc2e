/*
 * Screen for adding a house listing in two steps: verify the address, then fill in the details. It
 * first loads an add-configuration through getLinkCall. fillView places the address fragment, and
 * the AddHouseSourceCallback methods move the shared HouseDelAddForm between the two fragments.
 * Fragments are hidden and shown rather than replaced, so each keeps its state, and
 * updateHouseModule pushes the newest form into a reused one. Submitting sends the form to
 * HouseSourceApi.loadHouseAdd. Leaving through the back dialog either saves a draft (house module)
 * or returns the form to the caller (business module).
 */
package com.cydetec.home.house.activity.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HouseAddConfigVo;
import com.cydetec.home.house.bean.add.HouseCodeInfoVo;
import com.cydetec.home.house.listener.AddHouseSourceCallback;
import com.cydetec.home.house.view.add.HouseAddAddressFragment;
import com.cydetec.home.house.view.add.HouseAddInformationFragment;
import com.cydetec.home.house.view.source.HouseSourceFragment;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.PersonalConfigSP;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.annotations.PageId;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 新增房源
 * <p>
 * 第一步：核实地址，填写基本信息
 * 第二步：其他选填信息，房客信息
 */

@PageId("home/house/add")
public class AddHouseSourceActivity extends BaseLinkActivity<HouseAddConfigVo> implements AddHouseSourceCallback {

    /**
     * Step ids passed to updateUI to recolor the second-step indicator.
     */
    public static final int STEP_ADDRESS = 1;
    public static final int STEP_INFO = 2;

    public static final String ARGUMENT_HOUSE_CONFIG = "config";
    /**
     * 房源Form对象
     */
    public static final String ARGUMENT_HOUSE_FORM = "HouseDelAddForm";
    /**
     * Values for the "from" extra. They select the config request and decide what save() does on
     * exit.
     */
    public static final int FROM_HOUSE = 1;//房源模块
    public static final int FROM_BUSINESS = 3;//机会模块

    private LinkTitleBar titleBar;
    private ImageView secondStepLineView;
    private ImageView secondStepCircleView;
    private TextView secondStepTextView;


    /**
     * Starts as FROM_HOUSE, which is also used when the intent has no "from" extra.
     */
    private int mFrom = FROM_HOUSE;

    /**
     * Whichever fragment is visible now; switchFragment compares against it and updates it.
     */
    public Fragment mCurrentFragment;
    public HouseAddAddressFragment mHouseAddAddressFragment; // 第一步核实地址使用Fragment
    public HouseAddInformationFragment mHouseAddInformationFragment; // 第二步填写信息使用Fragment

    private HouseAddConfigVo mConfigVo;
    private HouseDelAddForm mHouseDelAddForm;
    /**
     * Created with the instance, so it is ready before getLinkCall needs it.
     */
    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);

    /**
     * The "data" and "from" keys written here are the ones initData reads back.
     */
    public static void startActivity(Activity context, HouseDelAddForm houseForm, int from, int requestCode) {
        Intent intent = new Intent(context, AddHouseSourceActivity.class);
        intent.putExtra("data", houseForm);
        intent.putExtra("from", from);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        // System back and the title-bar back button both go through the same confirm dialog, so
        // neither exits without asking.
        showBackDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_add_house_source_layout;
    }

    @Override
    protected HttpCall<Result<HouseAddConfigVo>> getLinkCall() {
        // Reads mFrom, which keeps its FROM_HOUSE default until initData copies the value from the
        // intent.
        return houseSourceApi.getAddHouseConfig(mFrom);
    }

    @Override
    protected void initView(View view) {

        // Runs first so that mFrom and the incoming form are set before any view or fragment uses
        // them.
        initData();

        titleBar = (LinkTitleBar) findViewById(R.id.house_add_house_layout_titlebar);
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v,this)) {
                    return;
                }
                showBackDialog();
            }
        });

        secondStepLineView = (ImageView) findViewById(R.id.step_line);
        secondStepCircleView = (ImageView) findViewById(R.id.step_two_circle);
        secondStepTextView = (TextView) findViewById(R.id.info_view);
    }

    private void initData() {
        Intent intent = getIntent();
        mFrom = intent.getIntExtra("from", FROM_HOUSE);
        // May be null when the caller passed no form; the address fragment then receives null.
        mHouseDelAddForm = (HouseDelAddForm) intent.getSerializableExtra("data");
    }

    @Override
    protected void fillView(@NonNull HouseAddConfigVo model) {
        // The address fragment is built only once the config has arrived, because both fragments
        // need mConfigVo.
        if (model != null) {
            mConfigVo = model;
            mHouseAddAddressFragment = HouseAddAddressFragment.newInstance(mHouseDelAddForm, mConfigVo, mFrom);
            mCurrentFragment = mHouseAddAddressFragment;
            // replace rather than add, so a second fillView swaps the fragment instead of stacking
            // another one.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.house_add_house_layout_content_placeholder, mCurrentFragment);
            // commitAllowingStateLoss lets the transaction run even if the activity state has
            // already been saved, at the cost of losing it on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCommitCallback(HouseDelAddForm houseDelAddForm) {
        // The form is stored before the request because requestHouseAdd reads every field from
        // mHouseDelAddForm.
        mHouseDelAddForm = houseDelAddForm;
        requestHouseAdd();
    }

    /**
     * 从核实地址跳转信息填写
     *
     * @param houseFormData 表单数据
     */
    @Override
    public void onGotoNextStep(HouseDelAddForm houseFormData) {
        mHouseDelAddForm = houseFormData;
        // The info fragment is created lazily the first time it is needed. Later visits reuse it
        // and only push the newer form, which keeps what the user typed there.
        if (mHouseAddInformationFragment == null) {
            mHouseAddInformationFragment = HouseAddInformationFragment.newInstance(mHouseDelAddForm, mConfigVo);
        } else {
            mHouseAddInformationFragment.updateHouseModule(mHouseDelAddForm);
        }
        updateUI(STEP_INFO);
        switchFragment(mCurrentFragment, mHouseAddInformationFragment);
    }

    @Override
    public void onGoToPreviousStep(HouseDelAddForm houseFormData) {
        mHouseDelAddForm = houseFormData;
        if (mHouseAddAddressFragment == null) {
            mHouseAddAddressFragment = HouseAddAddressFragment.newInstance(mHouseDelAddForm, mConfigVo, mFrom);
        } else {
            mHouseAddAddressFragment.updateHouseModule(mHouseDelAddForm);
        }
        // The indicator is recolored before the swap so that it matches the step being shown.
        updateUI(STEP_ADDRESS);
        switchFragment(mCurrentFragment, mHouseAddAddressFragment);
    }

    /**
     * 核实地址 Fragment 中重新核实地址后更新 HouseDelAddForm 中地址信息
     *
     * @param houseFormData 新的Form表单
     */
    @Override
    public void onAddressUpdate(HouseDelAddForm houseFormData) {
        mHouseDelAddForm = houseFormData;
        // Only an info fragment that already exists is told about the new address; one created
        // later gets the current form through newInstance.
        if (mHouseAddInformationFragment != null) {
            mHouseAddInformationFragment.updateHouseModule(mHouseDelAddForm);
        }
    }

    /**
     * 取消恢复时同步表单数据
     *
     * @param houseFormData 表单数据
     */
    @Override
    public void onCancelRestore(HouseDelAddForm houseFormData) {
        mHouseDelAddForm = houseFormData;
    }

    /**
     * STEP_ADDRESS resets the second-step line, circle and label to the grey color_9297A6 style,
     * and STEP_INFO switches them to the color_ff5722 style. Any other value leaves them
     * unchanged.
     */
    private void updateUI(int step) {
        switch (step) {
            case STEP_ADDRESS:
                secondStepLineView.setBackgroundColor(getResources().getColor(R.color.color_9297A6));
                secondStepCircleView.setBackgroundResource(R.drawable.btn_9297a6_corners);
                secondStepTextView.setTextColor(getResources().getColor(R.color.color_9297A6));
                break;
            case STEP_INFO:
                secondStepLineView.setBackgroundColor(getResources().getColor(R.color.color_ff5722));
                secondStepCircleView.setBackgroundResource(R.drawable.btn_41bc6a_corners);
                secondStepTextView.setTextColor(getResources().getColor(R.color.color_ff5722));
                break;
            default:
                break;
        }
    }

    private void switchFragment(Fragment from, Fragment to) {
        // Switching to the fragment that is already current does nothing, so repeated calls cannot
        // hide the visible page.
        if (mCurrentFragment != to) {
            // mCurrentFragment is updated before the commit; the callers pass the old value as
            // from.
            mCurrentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
            // A fragment is added to the container only on its first visit. After that it is just
            // shown, so its views and input survive going back and forth.
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.house_add_house_layout_content_placeholder, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    private void requestHouseAdd() {
        // The progress bar is dismissed in the response callback whatever the outcome, so a failed
        // request leaves the form open for another try.
        final MyProgressBar progressBar = new MyProgressBar(this);
        progressBar.show();
        // The arguments are positional and must match the parameter order of loadHouseAdd.
        // Orientation and sell price go through getCurrentToward and getCurrentPrice; the other
        // fields are sent as stored.
        houseSourceApi.loadHouseAdd(mHouseDelAddForm.delType,
                mHouseDelAddForm.standardHouseId,
                mHouseDelAddForm.bedroomAmount,
                mHouseDelAddForm.parlorAmount,
                mHouseDelAddForm.cookroomAmount,
                mHouseDelAddForm.toiletAmount,
                mHouseDelAddForm.buildSize,
                getCurrentToward(),
                getCurrentPrice(),
                mHouseDelAddForm.rentPrice,
                mHouseDelAddForm.rentStyle,
                mHouseDelAddForm.checkinTime,
                mHouseDelAddForm.delSourceSup,
                mHouseDelAddForm.delSourceSub,
                mHouseDelAddForm.houseGradle,
                mHouseDelAddForm.houseState,
                mHouseDelAddForm.ownerName,
                mHouseDelAddForm.ownerMobilePhone,
                mHouseDelAddForm.ownerHomePhone,
                mHouseDelAddForm.houseAddressApplyProcessId,
                mHouseDelAddForm.businessOpportunityId,
                mHouseDelAddForm.businessOpportunityType,
                mHouseDelAddForm.address).enqueue(new SimpleCallbackAdapter<Result<HouseCodeInfoVo>>(this) {
            @Override
            public void onResponse(Result<HouseCodeInfoVo> entity, Response<?> response, Throwable throwable) {
                // super.onResponse runs before dataCorrect is read.
                super.onResponse(entity, response, throwable);
                progressBar.dismiss();
                // On success the house list is told to refresh, the completion screen opens, and
                // this screen closes. Otherwise the activity stays as it is.
                if (dataCorrect) {
                    EventBus.getDefault().post(new HouseSourceFragment.RefreshEvent());
                    gotoCompleteActivity(entity.data);
                    finish();
                }
            }
        });
    }

    private void gotoCompleteActivity(HouseCodeInfoVo vo) {
        // The response object is filled with four values from the submitted form before it is
        // handed on.
        vo.houseAddressApplyProcessId = mHouseDelAddForm.houseAddressApplyProcessId;
        vo.address = mHouseDelAddForm.address;
        vo.standardHouseId = mHouseDelAddForm.standardHouseId;
        vo.delType = mHouseDelAddForm.delType;
        // The flag is true when the form has no address-apply process id; for example, a null or
        // "" id gives true.
        HouseAddCompleteActivity.startActivity(this, vo, TextUtils.isEmpty(mHouseDelAddForm.houseAddressApplyProcessId));
    }

    /**
     * Joins the keys of the orientation entries with commas and no trailing comma. For example,
     * keys "1" and "3" give "1,3", one key "2" gives "2", and a null or empty list gives "".
     */
    private String getCurrentToward() {
        StringBuilder builder = new StringBuilder();
        if (mHouseDelAddForm.orientation != null) {
            int length = mHouseDelAddForm.orientation.size();
            for (int i = 0; i < length; i++) {
                KeyVal val = mHouseDelAddForm.orientation.get(i);
                if (i < length - 1) {
                    builder.append(val.key).append(",");
                } else {
                    builder.append(val.key);
                }
            }
        }
        return builder.toString();
    }

    /**
     * sellPrice is multiplied by 10000 in plain notation: "150" gives "1500000", "1000" gives
     * "10000000", and an empty value gives "0". Non-numeric text throws NumberFormatException.
     */
    private String getCurrentPrice() {
        String price = "0";
        if (!TextUtils.isEmpty(mHouseDelAddForm.sellPrice)) {
            price = new BigDecimal(mHouseDelAddForm.sellPrice).multiply(BigDecimal.valueOf(10000)).toPlainString();
        }
        return price;
    }

    private void showBackDialog() {
        // Confirm saves and then finishes. Cancel only passes through the analytics check and
        // leaves the screen open.
        new MyAlertDialog(this)
                .setTitleChain(R.string.sure_to_exit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                            return;
                        }
                        save();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog,which)) {
                            return;
                        }
                    }
                })
                .show();
    }

    /**
     * The house module stores a draft only when at least one fragment reports isNeedSave. The info
     * fragment's form is read last, so it wins when both exist. The business module instead
     * returns the current form under "data" with RESULT_OK. Any other mFrom saves nothing.
     */
    private void save() {
        switch (mFrom) {
            case FROM_HOUSE:
                if ((mHouseAddAddressFragment != null && mHouseAddAddressFragment.isNeedSave())
                        || (mHouseAddInformationFragment != null && mHouseAddInformationFragment.isNeedSave())) {
                    if (mHouseAddAddressFragment != null) {
                        mHouseDelAddForm = mHouseAddAddressFragment.getHouseDelAddForm();
                    }
                    if (mHouseAddInformationFragment != null) {
                        mHouseDelAddForm = mHouseAddInformationFragment.getHouseDelAddForm();
                    }
                    // The draft is keyed by mFrom.
                    PersonalConfigSP.getInstance().saveHouseAddModel(mFrom, mHouseDelAddForm);
                }
                break;
            case FROM_BUSINESS:
                Intent intent = new Intent();
                intent.putExtra("data", mHouseDelAddForm);
                // Set just before finish() in the confirm handler, so the caller receives the form
                // even though nothing was submitted.
                setResult(RESULT_OK, intent);
                break;
            default:
                break;
        }
    }
}
