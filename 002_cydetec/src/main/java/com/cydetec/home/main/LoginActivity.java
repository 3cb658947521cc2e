package com.cydetec.home.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.ui.simplified.SimpleTextWatcher;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.home.R;
import com.cydetec.home.im.IMProxy;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.itf.OnPostResultListener;
import com.cydetec.home.library.core.model.AppH5AddressInfo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.LoginInfo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.update.UpdateUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.InjectParam;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * Both routes open this screen. Because logout defaults to true, arriving by either route without
 * a "logout" extra logs the session out in onCreate.
 */
@Route({"lianjiahome://login", "lianjiahome://baichuan/logout"})
public class LoginActivity extends BaseActivity {
    // Intent extra key. When its value is non-empty, the text is shown in a non-cancelable dialog
    // as the screen opens.
    private static final String EXTRA_DIALOG_MSG = "DIALOG_MSG";
    private final String TAG = getClass().getSimpleName();
    // One bit per post-login request. The bits are distinct powers of two so they can be OR'd
    // together in mCheckFlag.
    private static final int FLAG_LOAD_USERINFO = 1;
    private static final int FLAG_LOAD_CONFIG = 2;
    private static final int FLAG_LOAD_H5ADDRESS = 4;
    // 2 | 1 | 4 = 7, which means all three requests have reported success.
    private static final int FLAG_SUCCESS = FLAG_LOAD_CONFIG | FLAG_LOAD_USERINFO | FLAG_LOAD_H5ADDRESS;

    @BindView(R.id.et_username)
    EditText mUserName;
    @BindView(R.id.et_password)
    EditText mPassword;
    @BindView(R.id.btn_login)
    Button mSubmit;
    @BindView(R.id.sv_root)
    ScrollView mScroll;

    private String mMobile;
    private MyProgressBar mProgressBar;

    private HttpCall<Result<LoginInfo>> mLoginCall;
    private HttpCall<Result<ConfigInfoVo>> mConfigInfoCall;
    private HttpCall<Result<AppH5AddressInfo>> mAppH5AddressCall;
    private HttpCall<Result<UserInfo>> mUserInfoCall;

    private UserApi mUserApi;

    @InjectParam
    boolean logout = true;

    // Collects FLAG_LOAD_* bits from the three callbacks. It is reset to 0 after each successful
    // login so bits from an earlier attempt never count.
    private volatile int mCheckFlag = 0x0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run before logout is read below; otherwise the extra is ignored and the default
        // true always applies.
        Router.injectParams(this);
        // The bound views are used from here on, so binding must precede them.
        ButterKnife.bind(this);
        // Prefills the last stored mobile. logout() writes this value back after clearing storage.
        mMobile = SpInfoUtils.getUserMobile();
        mUserName.setText(mMobile);
        mProgressBar = new MyProgressBar(this);
        mUserApi = ServiceGenerator.createService(UserApi.class);
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only for exactly 11 username characters and at least 6 password
                // characters. A 10-digit number keeps it disabled. Lengths count untrimmed text.
                mSubmit.setEnabled(mUserName.length() == 11 && mPassword.length() >= 6);
            }
        };
        mUserName.addTextChangedListener(watcher);
        mPassword.addTextChangedListener(watcher);
        // Returning false lets the EditText still handle the touch (focus, cursor).
        mUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToEnd();
                return false;
            }
        });
        mPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToEnd();
                return false;
            }
        });
        String msg = getIntent().getStringExtra(EXTRA_DIALOG_MSG);
        if (!TextUtils.isEmpty(msg)) {//显示消息弹窗
            showMessageDialog(msg);
        }
        if (logout) {
            logout();
        }
    }

    // Scrolls 150 ms after the touch. The target y is the view height, which smoothScrollTo clamps
    // to the furthest reachable position.
    private void scrollToEnd() {
        mScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScroll.smoothScrollTo(0, mScroll.getHeight());
            }
        }, 150);
    }

    /**
     * 显示消息弹窗 msg 消息弹窗的文案内容；
     */
    private void showMessageDialog(String msg) {
        MyAlertDialog mPromptDialog = new MyAlertDialog(this);
        mPromptDialog.setTitleChain(msg);
        mPromptDialog.setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    dialog.dismiss();
                }
            }
        });
        // Not cancelable, so the button is the only way to close it.
        mPromptDialog.setCancelable(false);
        mPromptDialog.show();
    }


    @OnClick({R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:
                // The current username text is sent as the mobile parameter, even when it is
                // empty.
                String url = UriUtil.NativeH5.RESET_PWD + "?mobile=" + mUserName.getText().toString();
                Router.create("lianjiahome://web/compaign")
                        .with("url", url)
                        .with("is_hide_title", true)
                        .navigate(this);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in order: network, then username, then password. Only the first failure is
        // shown. Trimming means input of only spaces counts as empty.
        if (!NetworkUtil.isConnected(this)) {
            ToastUtil.toast(R.string.error_no_net);
        } else {
            String username = StringUtil.trim(mUserName.getText().toString());
            String password = StringUtil.trim(mPassword.getText().toString());
            if (StringUtil.isEmpty(username)) {
                ToastUtil.toast(R.string.username_input_prompt);
            } else if (StringUtil.isEmpty(password)) {
                ToastUtil.toast(R.string.password_input_prompt);
            } else {
                doLogin(username, password);
            }
        }
    }

    /**
     * 请求服务接口登录获取TOKEN
     */
    protected void doLogin(String mobile, String password) {
        mProgressBar.show();
        // Cleared before the request, so a failed login leaves no earlier token stored.
        SpInfoUtils.setToken(null);

        mLoginCall = mUserApi.login(mobile, password, DeviceUtil.getDeviceID(this));
        mLoginCall.enqueue(new SimpleCallbackAdapter<Result<LoginInfo>>(this) {
            @Override
            public void onResponse(Result<LoginInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                mProgressBar.dismiss();
                // dataCorrect is set by super.onResponse. With a null result nothing is shown
                // here.
                if (dataCorrect && result.data != null) {
                    SpInfoUtils.setToken(result.data.token);
                    SpInfoUtils.setUserId(result.data.userId);
                    //获取配置信息
                    mCheckFlag = 0x0;
                    // The three loads start only when no newer version exists. Otherwise the user
                    // stays on this screen with the progress bar already dismissed. The loads run
                    // concurrently and may finish in any order.
                    UpdateUtil.checkUpdate(LoginActivity.this, new OnPostResultListener<Boolean>() {
                        @Override
                        public void onPostResult(Boolean hasNewVersion) {
                            if (!hasNewVersion) {
                                loadConfigInfo();
                                loadUserInfo();
                                loadAppH5AddressInfo();
                            }
                        }
                    });
                } else if (result != null) {
                    ToastUtil.toast(StringUtil.trim(result.error));
                }
            }
        });
    }

    /**
     * 请求服务接口获取配置信息
     */
    private void loadConfigInfo() {
        mConfigInfoCall = mUserApi.getConfig();
        mConfigInfoCall.enqueue(new SimpleCallbackAdapter<Result<ConfigInfoVo>>(this) {
            @Override
            public void onResponse(Result<ConfigInfoVo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect && result.data != null) {
                    SpInfoUtils.setConfigInfo(result.data);
                    // Each of the three callbacks calls onLoginSuccess, since any may complete
                    // last.
                    mCheckFlag = mCheckFlag | FLAG_LOAD_CONFIG;
                    onLoginSuccess();
                } else {
                    ToastUtil.toast(R.string.error_load_data_failed);
                    // Guarded because the activity may already be finishing when a late response
                    // arrives.
                    if (!isFinishing() && mProgressBar.isShowing()) {
                        mProgressBar.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 请求服务接口获取用户信息
     */
    private void loadUserInfo() {
        mUserInfoCall = mUserApi.getUserInfo();
        mUserInfoCall.enqueue(new SimpleCallbackAdapter<Result<UserInfo>>(this) {
            @Override
            public void onResponse(Result<UserInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect && result.data != null) {
                    SpInfoUtils.setUserInfo(result.data);
                    SpInfoUtils.setUserMobile(result.data.mobile);
                    SpInfoUtils.setCityCode(new CityCodeVo(result.data.cityCode, result.data.cityName));
                    mCheckFlag = mCheckFlag | FLAG_LOAD_USERINFO;
                    onLoginSuccess();
                } else {
                    ToastUtil.toast(R.string.error_load_data_failed);
                    if (!isFinishing() && mProgressBar.isShowing()) {
                        mProgressBar.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 请求服务接口获取app地址信息
     */
    private void loadAppH5AddressInfo() {
        mAppH5AddressCall = mUserApi.getAppH5AddressInfo();
        mAppH5AddressCall.enqueue(new SimpleCallbackAdapter<Result<AppH5AddressInfo>>(this) {
            @Override
            public void onResponse(Result<AppH5AddressInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect && result.data != null) {
                    SpInfoUtils.setAppH5AddressInfo(result.data);
                    // On failure this bit stays unset, so this attempt cannot reach FLAG_SUCCESS
                    // and the user must log in again.
                    mCheckFlag = mCheckFlag | FLAG_LOAD_H5ADDRESS;
                    onLoginSuccess();
                } else {
                    ToastUtil.toast(R.string.error_load_data_failed);
                }
                if (!isFinishing() && mProgressBar.isShowing()) {
                    mProgressBar.dismiss();
                }
            }
        });
    }

    private void onLoginSuccess() {
        // Navigates only when all bits are set. For example, 3 (config and user info) keeps
        // waiting.
        if (mCheckFlag == FLAG_SUCCESS) {
            mProgressBar.dismiss();
            IMProxy.openIM(SpInfoUtils.getUserId());
            Router.create("lianjiahome://home").navigate(this);
            finish();
        }
    }

    // Local storage is cleared only when the server confirms. The saved mobile is written back so
    // the field stays prefilled. IM is closed at once, whatever the response.
    private void logout() {
        HttpCall<Result> logout = mUserApi.logout();
        logout.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                if (dataCorrect) {
                    SpInfoUtils.clean();
                    SpInfoUtils.setUserMobile(mMobile);
                }
            }
        });
        IMProxy.closeIM();
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever requests were started and may still be pending when the screen is
        // destroyed.
        if (mLoginCall != null) {
            mLoginCall.cancel();
        }
        if (mConfigInfoCall != null) {
            mConfigInfoCall.cancel();
        }
        if (mUserInfoCall != null) {
            mUserInfoCall.cancel();
        }
        if (mAppH5AddressCall != null) {
            mAppH5AddressCall.cancel();
        }
        super.onDestroy();
    }
}
