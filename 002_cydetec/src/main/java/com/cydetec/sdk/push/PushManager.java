/*
 * Registers the device with two push SDKs and binds the resulting register ids to the user on the
 * push server. initPush first unbinds earlier registrations, then starts the SDKs and arms a
 * five-second timeout. The EventBus handlers receive the register ids on the main thread, cancel
 * the timeout and call bindPush. The bind result, a bind failure or the timeout is delivered to
 * the single stored init callback, whichever comes first. unSubscribePush stops the SDKs, unbinds
 * the recorded registrations one after another, and clears the shared state so a new initPush is
 * needed.
 */
package com.cydetec.sdk.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.push.bean.BaseResponseInfo;
import com.cydetec.sdk.push.bean.PushRegisterBean;
import com.cydetec.sdk.push.event.PushEventListener;
import com.cydetec.sdk.push.itf.CallBackListener;
import com.cydetec.sdk.push.itf.IPush;
import com.cydetec.sdk.push.itf.PushListener;
import com.cydetec.sdk.push.net.PushNetManager;
import com.cydetec.sdk.push.param.PushParam;
import com.cydetec.sdk.push.param.XiaoMiPushParam;
import com.cydetec.sdk.push.service.GeTuiPushIntentService;
import com.cydetec.sdk.push.service.GeTuiPushService;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PushManager implements IPush {
    public static final String TAG = PushManager.class.getSimpleName();
    /**
     * Milliseconds allowed between openPush and the first register event before the init callback
     * receives a TimeoutException.
     */
    private static final long PUSH_INIT_TIMEOUT = 5 * 1000;
    /**
     * The Handler what-value for that timeout. removeMessages with this id cancels a pending
     * timeout.
     */
    private static final int PUSH_TIMEOOUT_ID = 0;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PushManager sInstance;

    // PushParam
    private PushParam mPushParam;

    private Context mContext;
    // 推送绑定事件监听
    private PushEventListener mPushEventListener;
    // 个推注册信息
    private PushRegisterBean mGeTuiRegisterBean;
    // 小米注册信息
    private PushRegisterBean mMiPushRegisterBean;
    // push初始化回调
    private CallBackListener<BaseResponseInfo> mInitCallBack;

    /**
     * Subscribes the singleton to EventBus for its whole lifetime. This is how register events
     * reach onXiaoMiPushRegistered and onGeTuiPushRegistered.
     */
    private PushManager(){
        EventBus.getDefault().register(this);
    }

    public static PushManager getInstance() {
        if (sInstance == null) {
            synchronized (PushManager.class) {
                if (sInstance == null) {
                    sInstance = new PushManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * This method and successCallBack deliver at most once per stored callback. Clearing the
     * callback means the first of bind success, bind failure or timeout wins, and any later
     * outcome finds null and is dropped.
     */
    private void errorCallBack(Exception e){
        if(mInitCallBack != null){
            mInitCallBack.onError(e);
            mInitCallBack = null;
        }
    }

    private void successCallBack(BaseResponseInfo baseResponseInfo){
        if(mInitCallBack != null){
            mInitCallBack.onResponse(baseResponseInfo);
            mInitCallBack = null;
        }
    }


    @Override
    public void initPush(Context context, PushParam pushParam) {
        // Passes a null callback, so the outcome of this init is not reported to anyone.
        initPush(context, pushParam, null);
    }

    @Override
    public void initPush(final Context context, PushParam pushParam, CallBackListener<BaseResponseInfo> callBack) {
        // Stored first, so a refused call as well as the bind and timeout results reach this
        // call's callback.
        mInitCallBack = callBack;
        if (context == null) {
            errorCallBack(new IllegalArgumentException("init push failed,context is null!"));
            return;
        }

        if (pushParam == null) {
            errorCallBack(new IllegalArgumentException("init push failed,pushParam is null!"));
            return;
        }

        // 只记录非敏感字段，token与appKey不写入日志
        Logg.i(TAG, "initPush,appId=" + pushParam.appId + ",ucid=" + pushParam.ucid + ",deviceId=" + pushParam.deviceId);
        // The application context is kept rather than the given one, so the singleton does not
        // hold on to an Activity.
        mContext = context.getApplicationContext();
        mPushParam = pushParam;
        // A fresh listener holder is created for each init. registerPushListener and
        // unregisterPushListener do nothing until it exists.
        mPushEventListener = new PushEventListener();
        // PushNetManager receives the parameters before its API is used by the unbind below. That
        // unbind sends the register id "cookie=*" with push method "*". Both its success and
        // failure paths continue to openPush, so a failed unbind never stops startup.
        PushNetManager.getInstance().init(pushParam);

        // 每次启动推送前先把之前的推送反绑定
        unBindPush(pushParam, new PushRegisterBean(this.getRegisterParam(PARAM_GETUI_PUSH_KEY, "*"), "*"), new CallBackListener<BaseResponseInfo>() {
            @Override
            public void onResponse(BaseResponseInfo response) {
                openPush(context);
            }

            @Override
            public void onError(Exception e) {
                openPush(context);
            }
        });
    }

    /**
     * Called on the main thread, because unBindPush observes there. The GeTui SDK is always
     * started; Xiaomi is registered only when miPushParam is set. The timeout is armed after both,
     * and mHandler reports a TimeoutException unless a register event removes the message within
     * PUSH_INIT_TIMEOUT.
     */
    private void openPush(Context context) {
        // 启动个推服务，并注册IntentService
        initGeTuiPush(context);
        // 小米推送注册
        if (mPushParam.miPushParam != null) {
            initXiaoMiPush(context, mPushParam.miPushParam);
        }
        // 延时窗口时间后，还没绑定上则结束
        mHandler.sendEmptyMessageDelayed(PUSH_TIMEOOUT_ID, PUSH_INIT_TIMEOUT);
    }

    public PushParam getPushParam() {
        return mPushParam;
    }


    @Override
    public void registerPushListener(PushListener pushListener) {
        // Ignored before initPush and after unSubscribePush, when mPushEventListener is null.
        if (mPushEventListener != null) {
            mPushEventListener.addPushListener(pushListener);
        }
    }

    @Override
    public void unregisterPushListener(PushListener pushListener) {
        if (mPushEventListener != null) {
            mPushEventListener.removePushListener(pushListener);
        }
    }


    @Override
    public void unSubscribePush() {
        unSubscribePush(null);
    }

    @Override
    public void unSubscribePush(final CallBackListener<BaseResponseInfo> callBack) {
        Logg.i(TAG, "unSubscribePush");
        // Checks mContext as well as mPushParam. Because mContext is cleared at the end of this
        // method, a second call without a new initPush reports "initPush first!".
        if (mContext == null || mPushEventListener == null || mPushParam == null) {
            if (callBack != null) {
                callBack.onError(new IllegalAccessException("initPush first!"));
            }
            return;
        }

        // Only channels that reported a register id are stopped and unbound. With neither
        // recorded, the empty list completes at once and the callback receives null.
        List<PushRegisterBean> registerBeans = new ArrayList<>();
        if (mMiPushRegisterBean != null) {
            registerBeans.add(mMiPushRegisterBean);
            MiPushClient.unregisterPush(mContext);
        }

        if (mGeTuiRegisterBean != null) {
            registerBeans.add(mGeTuiRegisterBean);
            com.igexin.sdk.PushManager.getInstance().stopService(mContext);
        }


        // The requests read the local list and mPushParam, which is never cleared here, so
        // resetting the fields below does not affect them.
        unBindPush(mPushParam, registerBeans, new CallBackListener<List<BaseResponseInfo>>() {
            @Override
            public void onResponse(List<BaseResponseInfo> response) {
                if(callBack != null){
                    // When several responses come back, only the first one is passed on.
                    callBack.onResponse(CollectionUtil.isNotEmpty(response) ? response.get(0) : null);
                }
            }

            @Override
            public void onError(Exception e) {
                if(callBack != null){
                    callBack.onError(e);
                }
            }
        });

        mPushEventListener.unregister();
        // With mContext null, later register events fail the guards in both EventBus handlers and
        // are ignored.
        mContext = null;
        mPushEventListener = null;
        mMiPushRegisterBean = null;
        mGeTuiRegisterBean = null;
    }


    private void initGeTuiPush(Context context) {
        com.igexin.sdk.PushManager.getInstance().initialize(context, GeTuiPushService.class);
        com.igexin.sdk.PushManager.getInstance().registerPushIntentService(context, GeTuiPushIntentService.class);
    }

    private void initXiaoMiPush(Context context, XiaoMiPushParam miPushParam) {
        MiPushClient.registerPush(context, miPushParam.appId, miPushParam.appKey);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaoMiPushRegistered(MiPushCommandMessage msg) {
        // Ignored before initPush, after unsubscribe or when there are no command arguments. The
        // first argument is the Xiaomi register ID.
        if (msg != null && !CollectionUtil.isEmpty(msg.getCommandArguments()) && mPushParam != null && mContext != null) {
            // Cancelling first means the timeout cannot fire after a register id has arrived; the
            // bind result alone then decides the callback.
            mHandler.removeMessages(PUSH_TIMEOOUT_ID);
            String miPushRegisterId = msg.getCommandArguments().get(0);
            // Stored as register id "regid=<id>" with push method "mipush", so unSubscribePush can
            // unbind it later.
            mMiPushRegisterBean = new PushRegisterBean(this.getRegisterParam(PARAM_MI_PUSH_KEY, miPushRegisterId), "mipush");
            bindPush(mPushParam, mMiPushRegisterBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeTuiPushRegistered(PushRegisterBean registerBean) {
        if (registerBean != null && mPushParam != null && mContext != null) {
            mHandler.removeMessages(PUSH_TIMEOOUT_ID);
            // Rewrites the event's register id in place to "cookie=<id>". The same object is kept
            // for unSubscribePush.
            registerBean.registerId = this.getRegisterParam(PARAM_GETUI_PUSH_KEY, registerBean.registerId);
            mGeTuiRegisterBean = registerBean;
            bindPush(mPushParam, mGeTuiRegisterBean);
        }
    }

    /**
     * The first bind to complete reaches the init callback. When both channels register, the
     * second bind's result finds the callback already cleared.
     */
    private void bindPush(@NonNull PushParam pushParam, @NonNull PushRegisterBean registerBean) {
        Logg.i(TAG, "bindPush,registerBean=\n" + JsonTools.toPrettyJsonString(registerBean));
        PushNetManager.getInstance().getPushApi()
                .bindPush(pushParam.appId, pushParam.appKey, pushParam.ucid, pushParam.token,
                        pushParam.deviceId, registerBean.pushMethod, registerBean.registerId, "appPush", 0, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.i(TAG, "bindPush,baseResponseInfo=\n" + JsonTools.toPrettyJsonString(baseResponseInfo));
                        successCallBack(baseResponseInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "bindPush failed", throwable);
                        errorCallBack(new Exception(throwable));
                    }
                });
    }

    /**
     * The single-registration unbind used by initPush. When canMultipleLogin is false, "*" is sent
     * in place of the real device id.
     */
    private void unBindPush(@NonNull PushParam pushParam, @NonNull PushRegisterBean registerBean, final CallBackListener<BaseResponseInfo> callBack) {
        Logg.i(TAG, "unBindPush,registerBean=\n" + JsonTools.toPrettyJsonString(registerBean));
        PushNetManager.getInstance().getPushApi()
                .unBindPush(pushParam.appId, pushParam.appKey, pushParam.ucid, pushParam.token,
                        pushParam.canMultipleLogin? pushParam.deviceId: "*", registerBean.pushMethod, registerBean.registerId, "appPush", 0, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        Logg.i(TAG, "unBindPush,baseResponseInfo=\n" + JsonTools.toPrettyJsonString(baseResponseInfo));
                        if(callBack != null){
                            callBack.onResponse(baseResponseInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "unBindPush failed", throwable);
                        if(callBack != null){
                            callBack.onError(new Exception(throwable));
                        }
                    }
                });
    }

    /**
     * 依次解绑push与ucid，全部完成后回调所有响应
     *
     * @param registerBeans
     */
    private void unBindPush(@NonNull final PushParam pushParam, @NonNull List<PushRegisterBean> registerBeans, final CallBackListener<List<BaseResponseInfo>> callBack) {
        Logg.i(TAG, "unBindPush,registerBeans=\n" + JsonTools.toPrettyJsonString(registerBeans));
        final List<BaseResponseInfo> responseList = new ArrayList<BaseResponseInfo>(registerBeans.size());
        // concatMap subscribes to each unbind request only after the previous one completes, so
        // requests run one at a time in list order. An error from any request ends the chain and
        // goes to onError. Later registrations are then not unbound, and the responses collected
        // so far are not delivered.
        Observable.from(registerBeans).concatMap(new Func1<PushRegisterBean, Observable<BaseResponseInfo>>() {
            @Override
            public Observable<BaseResponseInfo> call(PushRegisterBean registerBean) {
                return PushNetManager.getInstance().getPushApi()
                        .unBindPush(pushParam.appId, pushParam.appKey, pushParam.ucid, pushParam.token,
                                pushParam.canMultipleLogin? pushParam.deviceId: "*", registerBean.pushMethod, registerBean.registerId, "appPush", 0, false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponseInfo>() {
                    @Override
                    public void onCompleted() {
                        if(callBack != null){
                            callBack.onResponse(responseList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logg.e(TAG, "unBindPush failed", e);
                        if(callBack != null){
                            callBack.onError(new Exception(e));
                        }
                    }

                    @Override
                    public void onNext(BaseResponseInfo baseResponseInfo) {
                        // Null responses are skipped, so the delivered list can be shorter than
                        // registerBeans.
                        if (baseResponseInfo != null) {
                            Logg.i(TAG, "unBindPush,baseResponseInfo=\n" + JsonTools.toPrettyJsonString(baseResponseInfo));
                            responseList.add(baseResponseInfo);
                        }
                    }
                });
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * first calls getInstance.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // push初始化失败
                case PUSH_TIMEOOUT_ID:
                    // Reaches the callback only if no bind result arrived first, since both
                    // callback helpers clear it.
                    errorCallBack(new TimeoutException("push init failed,register push timeout!"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * For example, ("regid", "abc") gives "regid=abc".
     */
    @NonNull
    private String getRegisterParam(@NonNull String paramKey, @NonNull String registerId) {
        return new StringBuilder(paramKey).append("=").append(registerId).toString();
    }

    /**
     * 小米推送参数
     */
    public static final String PARAM_MI_PUSH_KEY = "regid";
    /**
     * 个推推送参数
     */
    public static final String PARAM_GETUI_PUSH_KEY = "cookie";
}
