/*
 * Shows the result screen after a house listing is added, built from a HouseCodeInfoVo and a
 * success flag passed in the launching Intent. onCreate reads both extras in initData, then
 * initView inflates one of two ViewStubs: the success stub shows the sale and rent house codes,
 * and the failed stub shows three tip texts. Clicks on either set of buttons reach onClick. It
 * opens house details through decidedJump, directly for a sale or a rental and through a bottom
 * dialog when the listing is both. It can also open the photo dialog or the pending-address list,
 * or start the address-supplement web page once a secret is stored.
 */
package com.cydetec.home.house.activity.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.activity.detail.HouseDetailActivity;
import com.cydetec.home.house.bean.add.HouseCodeInfoVo;
import com.cydetec.home.house.utils.HousePhotoHelper;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.dialog.SafeDialog;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.main.SecretBean;
import com.cydetec.home.main.UserApi;
import com.cydetec.home.mine.activity.MineAddressActivity;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

public class HouseAddCompleteActivity extends BaseActivity implements View.OnClickListener {
    private boolean isSuccess;//是否添加房源成功

    private TextView mTipView;//添加未完成（审核失败）
    /**
     * Holds the codes, IDs, tips and address read from the "data" extra; it is null when that
     * extra is absent, so each view-setup branch checks it before reading a field.
     */
    private HouseCodeInfoVo mInfoVo;

    private LinearLayout mBuyLayout;//添加成功（买）
    /**
     * In the success view this shows the sale house code; in the failed view the same field is
     * rebound to show saveTipsOne.
     */
    private TextView mBuyNumberView;
    private LinearLayout mRentLayout;//添加成功（租）
    private TextView mRentNumberView;//添加未完成（租）


    /**
     * These are compared against mInfoVo.delType in decidedJump; any other value makes the details
     * buttons do nothing.
     */
    private static final int BUY = 1;
    private static final int RENT = 2;
    private static final int MULTI = 3;
    /**
     * Created once per activity instance and used only to fetch the secret when none is stored.
     */
    private UserApi mUserApi = ServiceGenerator.createService(UserApi.class);

    /**
     * Puts the listing info under "data" and the outcome under "info", the same keys initData
     * reads back; initData reads vo back with getSerializableExtra.
     */
    public static void startActivity(Activity context, HouseCodeInfoVo vo, boolean success) {
        Intent intent = new Intent(context, HouseAddCompleteActivity.class);
        intent.putExtra("data", vo);
        intent.putExtra("info", success);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_add_completed_layout);

        // initData must run first, because initView picks the stub from isSuccess and fills the
        // texts from mInfoVo.
        initData();
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (isSuccess)
            initSuccessView();
        else
            initFailedView();
    }

    /**
     * 处理数据
     */
    private void initData() {
        Intent intent = getIntent();
        // A missing "info" extra counts as failure, so the failed view is shown.
        isSuccess = intent.getBooleanExtra("info", false);
        mInfoVo = (HouseCodeInfoVo) intent.getSerializableExtra("data");
    }

    /**
     * 初始化成功界面
     */
    private void initSuccessView() {
        ViewStub successStub = findViewById(R.id.house_add_success_stub);
        // A ViewStub can be inflated only once; initView is called only from onCreate, so each
        // stub is inflated at most once per activity instance.
        View rootView = successStub.inflate();
        mBuyLayout = rootView.findViewById(R.id.ll_sell_info);
        mBuyNumberView = rootView.findViewById(R.id.tv_sell_house_code_value);
        mRentLayout = rootView.findViewById(R.id.ll_rent_info);
        mRentNumberView = rootView.findViewById(R.id.tv_rent_house_code_value);
        // The buttons are looked up on the whole activity rather than on rootView, so these IDs
        // must be unique in the activity's view hierarchy.
        findViewById(R.id.btn_see_details).setOnClickListener(this);
        findViewById(R.id.btn_write_follow).setOnClickListener(this);
        findViewById(R.id.btn_share_house).setOnClickListener(this);

        // A sale row is shown only when a sale house ID exists, and a rental row only when a
        // rental ID exists, so a listing added for both sale and rent shows both codes.
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.sellHouseId)) {
            mBuyLayout.setVisibility(View.VISIBLE);
            mBuyNumberView.setText(mInfoVo.sellHousevalue);
        }

        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.rentHouseId)) {
            mRentLayout.setVisibility(View.VISIBLE);
            mRentNumberView.setText(mInfoVo.rentHouseValue);
        }
    }

    /**
     * 初始化失败界面
     */
    private void initFailedView() {
        ViewStub failStub = findViewById(R.id.house_add_failed_stub);
        View rootView = failStub.inflate();
        mBuyNumberView = rootView.findViewById(R.id.tv_sell_house_code_value);
        mRentNumberView = rootView.findViewById(R.id.tv_rent_house_code_value);
        mTipView = rootView.findViewById(R.id.tv_rent_house_code_tip);
        findViewById(R.id.btn_create_left).setOnClickListener(this);
        findViewById(R.id.btn_create_middle).setOnClickListener(this);
        findViewById(R.id.btn_create_right).setOnClickListener(this);

        // Each tip is set only when non-empty, so an empty tip leaves whatever text the layout
        // gives that view.
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.saveTipsOne))
            mBuyNumberView.setText(mInfoVo.saveTipsOne);
        // The second tip goes through getSpannable to colour its middle part.
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.saveTipsTwo))
            mRentNumberView.setText(getSpannable());
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.saveTipsThree))
            mTipView.setText(mInfoVo.saveTipsThree);
    }

    /**
     * 设置spannable,突出数字
     */
    private SpannableString getSpannable() {
        // Colours the text from index 5 up to four characters before the end. For a 20-character
        // tip, characters 5 to 15 are coloured, with the end excluded. A tip shorter than 9
        // characters is shown without colour.
        SpannableString ss = new SpannableString(mInfoVo.saveTipsTwo);
        @SuppressLint("ResourceAsColor")
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF13141A"));
        if (ss.length() >= 9) {
            ss.setSpan(colorSpan, 5, ss.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is consumed and no action runs; the same
        // check guards every dialog button below.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        // The ID checks are separate ifs rather than else-if, but a view has one ID, so at most
        // one branch runs.
        if (id == R.id.btn_see_details) {//查看详情
            decidedJump(1);
        }
        if (id == R.id.btn_write_follow) {//后续操作
            // Passes the sale house ID when present, otherwise the rental ID, so a listing with
            // both uses the sale ID.
            HousePhotoHelper.showAddHousePhotoDialog(this,
                    !TextUtils.isEmpty(mInfoVo.sellHouseId) ? mInfoVo.sellHouseId : mInfoVo.rentHouseId);
        }
        // Supplementing the address needs a stored secret, so this goes through checkSecretInfo
        // rather than straight to the web page.
        if (id == R.id.btn_create_left) {//申请补充
            checkSecretInfo();
        }
        if (id == R.id.btn_create_middle) {//查看状态
            MineAddressActivity.start(this, MineAddressActivity.ApplyState.CHECK_PENDING.value);
        }
        if (id == R.id.btn_create_right) {//查看详情
            decidedJump(2);
        }
    }

    /**
     * 跳转到补充地址的web页面
     */
    private void gotoAddressWebActivity() {
        // Builds the query parameters address, standardHouseId and houseAddressApplyProcessId in
        // that order; a missing value gives an empty parameter such as "standardHouseId=". Only
        // the address is URL-encoded, so an address "A B" becomes "A%20B" while the two IDs are
        // appended as they are.
        String url = UriUtil.RemoteH5.UPLOAD_ADDRESS_INFO
                .concat("?")
                .concat("address").concat("=")
                .concat(Uri.encode(mInfoVo != null && !TextUtils.isEmpty(mInfoVo.address) ? mInfoVo.address : ""))
                .concat("&")
                .concat("standardHouseId").concat("=")
                .concat(mInfoVo != null && !TextUtils.isEmpty(mInfoVo.standardHouseId) ? mInfoVo.standardHouseId : "")
                .concat("&")
                .concat("houseAddressApplyProcessId").concat("=")
                .concat(mInfoVo != null && !TextUtils.isEmpty(mInfoVo.houseAddressApplyProcessId) ? mInfoVo.houseAddressApplyProcessId : "");
        Router.create("lianjiahome://web/compaign").with("url", url).navigate(this);
    }

    /**
     * 检查Sp中是否有用户信息
     */
    private void checkSecretInfo() {
        // With a stored secret the page opens at once; otherwise the secret is fetched with the
        // device ID, saved, and then the page opens.
        if (!TextUtils.isEmpty(SpInfoUtils.getSecretInfo())) {
            gotoAddressWebActivity();
        } else {
            MyProgressBar progressBar = new MyProgressBar(HouseAddCompleteActivity.this);
            progressBar.show();
            mUserApi.getSecretInfo(DeviceUtil.getDeviceID(this))
                    .enqueue(new SimpleCallbackAdapter<Result<SecretBean>>(this) {
                        @Override
                        public void onResponse(Result<SecretBean> result, Response<?> response, Throwable throwable) {
                            // dataCorrect is read only after the superclass handler has run with
                            // this response.
                            super.onResponse(result, response, throwable);
                            // The progress bar is dismissed for every response, including a failed
                            // one, in which case no page opens.
                            progressBar.dismiss();
                            if (dataCorrect && result.data != null) {
                                SpInfoUtils.setSecretInfo(result.data.secret);
                                gotoAddressWebActivity();
                            }
                        }
                    });
        }
    }

    /**
     * 根据出售，出租，多种类型判断跳转
     */
    private void decidedJump(int from) {
        // from is 1 for the success screen's details button and 2 for the failed screen's one, and
        // is passed on to HouseDetailActivity.
        int type = mInfoVo.delType;
        switch (type) {
            case BUY: {
                gotoBuy(from);
                break;
            }
            case RENT: {
                goToRent(from);
                break;
            }
            case MULTI: {
                showChoiceDialog(from);
                break;
            }
        }
    }

    /**
     * 跳转到房源详情界面（买）
     */
    private void gotoBuy(int from) {
        // Only when the sale ID exists does this open details and close this screen; otherwise the
        // tap does nothing.
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.sellHouseId)) {
            HouseDetailActivity.starWithHouseId(HouseAddCompleteActivity.this, mInfoVo.sellHouseId, from);
            finish();
        }
    }

    /**
     * 跳转到房源详情界面（租）
     */
    private void goToRent(int from) {
        // Same rule as gotoBuy, applied to the rental ID.
        if (mInfoVo != null && !TextUtils.isEmpty(mInfoVo.rentHouseId)) {
            HouseDetailActivity.starWithHouseId(HouseAddCompleteActivity.this, mInfoVo.rentHouseId, from);
            finish();
        }
    }

    /**
     * 弹出出租/出售差异化选择
     */
    private void showChoiceDialog(int from) {
        // Offers sale, rental or cancel in a bottom dialog; each choice dismisses the dialog
        // before navigating, and a touch outside cancels it.
        final Dialog dialog = new SafeDialog(HouseAddCompleteActivity.this, R.style.dialog_at_bottom);
        View view = LayoutInflater.from(HouseAddCompleteActivity.this).inflate(R.layout.house_add_complete_choice_dialog, null);

        view.findViewById(R.id.buy_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
                gotoBuy(from);
            }
        });
        view.findViewById(R.id.rent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
                goToRent(from);
            }
        });
        view.findViewById(R.id.cancel_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
                    return;
                }
                dialog.dismiss();
            }
        });

        // Width matches the parent and height wraps the content before layoutDialogAtBottom
        // positions the window.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        DialogUtils.layoutDialogAtBottom(dialog);
        dialog.show();
    }

}
