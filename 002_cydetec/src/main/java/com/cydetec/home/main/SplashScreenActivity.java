/*
 * Shows a splash layout for a fixed delay and then routes to the home or login screen. onCreate
 * decides isLogin once, from stored state. Only when it is true does loadDatas fire four
 * independent requests: config, user info, device secret and H5 addresses. Each successful result
 * is written into SpInfoUtils for later screens. Both the main-thread timer and every failed
 * request call navigate, which routes only once the delay has passed and the activity is not
 * already finishing.
 */
package com.cydetec.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.AppH5AddressInfo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.SessionLifeCallback;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;

import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Splash length in milliseconds. It is used both as the postDelayed delay and as the minimum
     * elapsed time navigate checks, so the two stay in step.
     */
    private static int DELAY_MILLIS = 2000;
    /**
     * Wall-clock time taken after the loads are enqueued, which navigate compares against. With
     * start=10000, a failure callback at 10500 gives 500 < 2000 and does nothing; the timer at
     * about 12000 routes.
     */
    private long start;
    private UserApi mUserApi;
    private HttpCall<Result<SecretBean>> mSecretCall;
    private HttpCall<Result<AppH5AddressInfo>> appH5AddressCall;
    private HttpCall<Result<ConfigInfoVo>> mConfigInfoCall;
    private HttpCall<Result<UserInfo>> mUserInfoCall;
    /**
     * Decides both whether any load runs and which route navigate takes. It is never changed after
     * onCreate.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SessionLifeCallback.INSTANCE.updateSSID();
        super.onCreate(savedInstanceState);
        // When the system brought an existing task to the front instead of starting fresh, this
        // extra splash instance closes before any layout, request or timer is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        // Created before loadDatas, which uses it for all four requests.
        mUserApi = ServiceGenerator.createService(UserApi.class);


        //已登录且配置信息已存储
        isLogin = SpInfoUtils.isLogin()&&SpInfoUtils.hasConfigInfo();
        loadDatas();
        start = System.currentTimeMillis();
        // The Handler binds to the main thread's looper, so navigate runs on the UI thread once
        // DELAY_MILLIS has passed. This is the call that usually routes.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                navigate();
            }
        }, DELAY_MILLIS);
    }

    /**
     * Does nothing if called before DELAY_MILLIS has elapsed, so a load failing early does not
     * shorten the splash, nor once it has navigated (a load failing later). The route depends
     * only on isLogin from onCreate, never on the load results.
     */
    private void navigate() {
        long end = System.currentTimeMillis();
        if (end - start >= DELAY_MILLIS && !isFinishing()) {
            if (isLogin) {
                Router.create("lianjiahome://home").navigate(this);
            } else {
                Router.create("lianjiahome://login").navigate(this);
            }
            finish();
        }
    }

    /**
     * The four requests are independent and may finish in any order. Nothing waits for them before
     * navigating.
     */
    private void loadDatas() {
        //已经登录并且登录后信息都存储成功了
        if (isLogin) {
            loadConfigInfo();
            loadUserInfo();
            loadSecretInfo();
            loadAppH5AddressInfo();
        }
    }

    private void loadConfigInfo() {
        mConfigInfoCall = mUserApi.getConfig();
        mConfigInfoCall.enqueue(new SimpleCallbackAdapter<Result<ConfigInfoVo>>(this) {
            @Override
            public void onResponse(Result<ConfigInfoVo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                // On success the config replaces the stored copy. Any other outcome calls
                // navigate, which routes only if the splash delay has already elapsed.
                if (dataCorrect&&result.data!=null){
                    SpInfoUtils.setConfigInfo(result.data);
                }else {
                    SplashScreenActivity.this.navigate();
                }
            }
        });
    }

    private void loadSecretInfo() {
        // The request carries this device's ID as the MEID query, and only the secret field of the
        // response is persisted.
        mSecretCall = mUserApi.getSecretInfo(DeviceUtil.getDeviceID(this));
        mSecretCall.enqueue(new SimpleCallbackAdapter<Result<SecretBean>>(this) {
            @Override
            public void onResponse(Result<SecretBean> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect&&result.data!=null){
                    SpInfoUtils.setSecretInfo(result.data.secret);
                }else {
                    SplashScreenActivity.this.navigate();
                }
            }
        });
    }

    private void loadUserInfo() {
        mUserInfoCall = mUserApi.getUserInfo();
        mUserInfoCall.enqueue(new SimpleCallbackAdapter<Result<UserInfo>>(this) {
            @Override
            public void onResponse(Result<UserInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect&&result.data!=null){
                    // One response fills three stored values: the whole user info, its mobile on
                    // its own, and a CityCodeVo built from its city code and name.
                    SpInfoUtils.setUserInfo(result.data);
                    SpInfoUtils.setUserMobile(result.data.mobile);
                    SpInfoUtils.setCityCode(new CityCodeVo(result.data.cityCode,result.data.cityName));
                }else {
                    SplashScreenActivity.this.navigate();
                }

            }
        });
    }

    private void loadAppH5AddressInfo() {
        appH5AddressCall = mUserApi.getAppH5AddressInfo();
        appH5AddressCall.enqueue(new SimpleCallbackAdapter<Result<AppH5AddressInfo>>(this) {
            @Override
            public void onResponse(Result<AppH5AddressInfo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                if (dataCorrect&&result.data!=null){

                    // MineFragment later reads rushiOrderList from this stored copy for its web
                    // menu item.
                    SpInfoUtils.setAppH5AddressInfo(result.data);
                }else{
                    SplashScreenActivity.this.navigate();
                }

            }
        });
    }

}
