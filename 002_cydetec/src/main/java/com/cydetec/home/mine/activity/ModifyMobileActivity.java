/*
 * Lets the user change the account's mobile number in two stages on one screen. In stage one the
 * text field takes an 11-digit number, and the button asks the server to send an SMS code to it.
 * When that request succeeds, the same field and button switch to taking the code, which is
 * submitted together with the number. step1 and step2 each replace the text watcher and the submit
 * click handler, so only one stage's rules are active, and isStep2 records which stage is showing.
 * A Handler counts down once per second to control the resend link, and the Back key in stage two
 * returns to stage one.
 */
package com.cydetec.home.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.common.ui.simplified.SimpleTextWatcher;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.MyProgressBar;
import com.cydetec.home.main.UserApi;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import retrofit2.Response;

/**
 * 修改手机号的界面：
 * newMobile - sendCode - success - modifyMobile - success
 */
@Route("lianjiahome://mine/modifyMobile")
public class ModifyMobileActivity extends BaseActivity {

    /**
     * Delay in milliseconds between countdown ticks, passed to countDown by the handler for each
     * tick after the first.
     */
    public static final int ONE_SECOND = 1000;

    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.btn_submit)
    Button mSubmit;
    @BindView(R.id.tv_resend_code)
    TextView mResendCode;
    @BindView(R.id.et_mobile)
    TextView mMobile;

    /**
     * Holds the request enqueued last, either the code request or the final change request, so
     * onDestroy can cancel it; each new request overwrites it.
     */
    private HttpCall<Result> mSendCodeCall;

    /**
     * True while the code-entry stage is showing; onBackPressed reads it to decide whether Back
     * leaves the screen.
     */
    private boolean isStep2;
    /**
     * Null until the first valid submit; after that step1 refills the field with it, and sendCode,
     * the stage-two tip and modifyMobile all read it.
     */
    private String newMobile;

    /**
     * Current listener on the input field, kept so the next stage can remove it before adding its
     * own.
     */
    private SimpleTextWatcher mWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_mobile);
        ButterKnife.bind(this);

        step1();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped first, so handleMessage does not update views after the screen
        // is destroyed.
        countdownHandler.removeMessages(0);
        countdownHandler = null;
        if (mSendCodeCall != null && !mSendCodeCall.isCanceled()) {
            // 取消未返回的请求
            mSendCodeCall.cancel();
        }
    }

    /**
     * Sets up number entry; runs from onCreate and again from onBackPressed when in stage two.
     */
    private void step1() {
        isStep2 = false;
        mResendCode.setVisibility(View.GONE);
        mTips.setText(R.string.modify_mobile_tip);
        mSubmit.setText(R.string.send_code);
        // Coming back from stage two, the number already accepted is put back in the field and the
        // button is enabled at once.
        if (newMobile == null) {// 初始进入
            mMobile.setHint(R.string.input_new_mobile);
            mSubmit.setEnabled(false);
        } else {
            mMobile.setText(newMobile);
            mMobile.setHint(R.string.input_new_mobile);
            mSubmit.setEnabled(true);
        }

        // Removing the previous watcher first stops stage two's length rule from also firing here.
        mMobile.removeTextChangedListener(mWatcher);
        mWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only at exactly 11 characters; the digits-only check happens
                // on click in isValidMobile.
                mSubmit.setEnabled(s.length() == 11);
            }
        };
        mMobile.addTextChangedListener(mWatcher);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click logic runs only when the analytics bridge does not return 1.
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    String mobile = mMobile.getText().toString();
                    if (isValidMobile(mobile)) {
                        // Stored before sending, because sendCode and step2 read the field rather
                        // than a parameter.
                        newMobile = mobile;
                        sendCode();
                    } else {
                        ToastUtil.toast(R.string.invalid_mobile);
                    }
                }
            }
        });

        // 取消之前的倒计时
        countdownHandler.removeMessages(0);
    }

    /**
     * Switches to code entry after a code was sent: clears the field, disables the button and
     * restarts the countdown.
     */
    private void step2() {
        isStep2 = true;
        mResendCode.setVisibility(View.VISIBLE);
        mTips.setText(getString(R.string.send_code_tips, newMobile));
        mMobile.setText("");
        mMobile.setHint(R.string.input_send_code);
        mSubmit.setText(R.string.confirm);
        mSubmit.setEnabled(false);

        // Clears any running chain of ticks so a resend does not start a second countdown in
        // parallel.
        countdownHandler.removeMessages(0);
        // The first tick, with no delay, shows 59; each tick then reschedules itself one second
        // later down to 0, so resend unlocks about 59 seconds later.
        countDown(59, 0);
        mMobile.removeTextChangedListener(mWatcher);
        mWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button at four or more characters, the same bound the click handler
                // checks.
                mSubmit.setEnabled(s.length() >= 4);
            }
        };
        mMobile.addTextChangedListener(mWatcher);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    String code = mMobile.getText().toString();
                    if (code.length() >= 4) {
                        modifyMobile(code);
                    } else {
                        ToastUtil.toast(R.string.input_send_code);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_resend_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resend_code:
                // A pending message means the countdown is still running, so taps are ignored;
                // after the tick with 0 nothing is queued and resend is allowed.
                if (!countdownHandler.hasMessages(0)) {
                    sendCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires digits only and exactly 11 characters; a 10-digit string fails on length, and an
     * 11-character string containing a letter fails the numeric check.
     */
    private boolean isValidMobile(String newMobile) {
        return StringUtil.isNumericOnly(newMobile) && newMobile.length() == 11;
    }

    /**
     * Requests an SMS code for newMobile behind a progress dialog. Only a response the adapter
     * marks correct calls step2, which is how both the first send and a resend restart the
     * countdown.
     */
    private void sendCode() {
        final MyProgressBar myProgressBar = new MyProgressBar(this);
        myProgressBar.show();
        UserApi api = ServiceGenerator.createService(UserApi.class);
        mSendCodeCall = api.sendUserCodeSms(newMobile);
        mSendCodeCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                myProgressBar.dismiss();
                // dataCorrect is set by the superclass call just above, so that call has to run
                // first.
                if (dataCorrect) {
                    step2();
                }
            }
        });
    }

    /**
     * Each message carries the remaining seconds in arg1, and what is 0 on every message, so
     * removeMessages(0) and hasMessages(0) cover every tick.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int second = msg.arg1;
            // At 0 the link shows the plain resend text in orange and nothing further is queued,
            // which ends the chain.
            if (second == 0) {
                mResendCode.setText(R.string.resend);
                mResendCode.setTextColor(getResources().getColor(R.color.main_orange));
            } else {
                mResendCode.setText(getString(R.string.resend_countdown, second + ""));
                mResendCode.setTextColor(getResources().getColor(R.color.main_text_sub));
                // The pre-decrement passes the next value: a tick carrying 5 shows 5 and queues 4
                // one second later.
                countDown(--second, ONE_SECOND);
            }
        }
    };

    /**
     * Submits newMobile with the entered code. On success it saves the number locally, opens login
     * with logout set to true, shows the response's error field as a toast and finishes this
     * screen.
     */
    private void modifyMobile(String code) {
        final MyProgressBar myProgressBar = new MyProgressBar(this);
        myProgressBar.show();
        UserApi api = ServiceGenerator.createService(UserApi.class);
        mSendCodeCall = api.resetMobile(newMobile, code);
        mSendCodeCall.enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                myProgressBar.dismiss();
                if (dataCorrect) {
                    SpInfoUtils.setUserMobile(newMobile);

                    Router.create("lianjiahome://login")
                            .with("logout", true)
                            .navigate(ModifyMobileActivity.this);
                    ToastUtil.toast(entity.error);
                    finish();
                }
            }
        });
    }

    /**
     * Queues one tick, with what 0 and the given seconds in arg1, after delay milliseconds.
     */
    private void countDown(int second, int delay) {
        Message message = new Message();
        message.what = 0;
        message.arg1 = second;
        countdownHandler.sendMessageDelayed(message, delay);
    }

    @Override
    public void onBackPressed() {
        // In stage two, Back returns to number entry and keeps newMobile instead of leaving the
        // screen.
        if (isStep2) {
            step1();
        } else {
            super.onBackPressed();
        }
    }
}
