/*
 * Runs a started background service that keeps message syncing going for one user. A start intent
 * carries an IMParam that is stored, used to set up IMNetManager and followed by registering a
 * broadcast receiver. When connectivity comes back, the service fetches the poll config, schedules
 * an immediate wakeup sync and starts or stops the Mars long link according to the stored
 * switches. Long-link events arrive through mHandler. In this file, MsgSyncService is started only
 * from mMsgReceiver, which always clears pending messages before posting one, so at most one sync
 * request waits at a time.
 */
package com.cydetec.sdk.im.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.event.TimeChangedEvent;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.MsgConfigInfo;
import com.cydetec.sdk.im.net.response.MsgConfigResponse;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.util.UserConfigSP;
import com.cydetec.sdk.longlink.DebugMarsServiceProfile;
import com.cydetec.sdk.longlink.MarsService;
import com.cydetec.sdk.longlink.MarsServiceProfile;
import com.cydetec.sdk.longlink.MarsServiceProfileFactory;
import com.cydetec.sdk.longlink.OnlineMarsServiceProfile;
import com.cydetec.svcmanager.ipceventbus.IPCEventBus;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.Mars;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IMService extends Service {

    private static final String TAG = IMService.class.getSimpleName();
    /**
     * What codes for mMsgReceiver; each one selects the reason string ("poll", "longlink",
     * "wakeup") passed to MsgSyncService.
     */
    public static final int MESSAGR_POLL_SYNC_ID = 0;
    public static final int MESSAGR_LONG_LINK_ID = 1;
    public static final int MESSAGE_WAKE_UP_ID = 2;
    /**
     * What codes for mHandler, which MarsService receives. Their values overlap with the codes
     * above, so they only mean this on mHandler.
     */
    public static final int HANDLER_PUSH_NEWMESSAGE_ID = 0;
    public static final int HANDLER_LONG_LINK_START_SUCCEEDED = 1;
    private static final String PARAM_KEY = "param";
    private static final String ACTION_SYNC_MSG = "com.cydetec.sdk.im.SYNC_MSG";
    private static final String ACTION_POLL_MSG = "com.cydetec.sdk.im.POLL_MSG";
    private static final String EXTRA_DELAY_MILLIS = "extra_delay_millis";
    /**
     * In seconds; getMsgSyncRetryTime uses it when no poll windows are stored or the current
     * window's interval is not positive, then multiplies by 1000.
     */
    private static final long DEFAULT_RETRY_TIME_SECONDS = 3;
    private static final long FAIL_RETRY_TIME_SECONDS = 10;

    private IMParam mIMParam;
    private BaseEvent.ConnectionReceiver marConnectionReceiver = new BaseEvent.ConnectionReceiver();
    /**
     * Set only after initMars runs. It stops a second init and keeps stopMars from unregistering
     * marConnectionReceiver when it was never registered.
     */
    private boolean mIsInitMars;
    private NetworkBroadcastReceiver mNetworkBroadcastReceiver;
    /**
     * Kept so a newer config request cancels the previous one and onDestroy can cancel any request
     * still in flight.
     */
    private Subscription mConfigSubscription;

    /**
     * Position in the configured poll windows and the number of polls already made in that window;
     * only getMsgSyncRetryTime reads and advances them.
     */
    private int mPollIndex = 0;
    private int mPollCount = 0;

    /**
     * initMars chooses between this factory and sOnlineFactory from mIMParam.isDebugEnv.
     */
    private static MarsServiceProfileFactory sDebugFactory = new MarsServiceProfileFactory() {
        @Override
        public MarsServiceProfile createMarsServiceProfile() {
            return new DebugMarsServiceProfile();
        }
    };

    private static MarsServiceProfileFactory sOnlineFactory = new MarsServiceProfileFactory() {
        @Override
        public MarsServiceProfile createMarsServiceProfile() {
            return new OnlineMarsServiceProfile();
        }
    };

    /**
     * IMParam travels as a parcelable extra. Any exception from startService is logged and not
     * rethrown. Calling this again delivers new params to onStartCommand.
     */
    public static void startIMService(Context context, IMParam imParam) {

        try {
            Intent intent = new Intent(context, IMService.class);
            intent.putExtra(PARAM_KEY, imParam);
            context.startService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "startIMService error", e);
        }

    }

    public static void stopIMService(Context context) {
        try {
            Intent intent = new Intent(context, IMService.class);
            context.stopService(intent);
        } catch (Exception e) {
            Logg.e(TAG, "stopIMService error", e);
        }
    }

    /**
     * Same as the overload with a delay of 0 ms.
     */
    public static void sendSyncMsgBroadcastReceiver(Context context) {
        sendSyncMsgBroadcastReceiver(context, 0);
    }

    /**
     * NetworkBroadcastReceiver handles this broadcast only while it is registered, which happens
     * only after a start with a non-null IMParam.
     */
    public static void sendSyncMsgBroadcastReceiver(Context context, long delayMillis) {
        Intent intent = new Intent(ACTION_SYNC_MSG);
        intent.putExtra(EXTRA_DELAY_MILLIS, delayMillis);
        context.sendBroadcast(intent);
    }

    public static void sendPollMsgBroadcastReceiver(Context context) {
        Intent intent = new Intent(ACTION_POLL_MSG);
        context.sendBroadcast(intent);
    }

    public IMService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logg.i(TAG, "onCreate");

        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The stored param is replaced on every start. A start without the extra leaves it
            // null and registers nothing.
            mIMParam = intent.getParcelableExtra(PARAM_KEY);
            if (mIMParam != null) {
                UserConfigSP.getInstance(this).setUserID(mIMParam.ucid);
                UserConfigSP.getInstance(this).setServerTimeDifference(mIMParam.timeDifference);
                IMNetManager.getInstance().init(this, mIMParam);
                // Registering here is what makes connectivity, sync, poll and time-change
                // broadcasts reach the service.
                registerNetworkBroadcastReceiver();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logg.i(TAG, "onDestroy");
        // The config subscription is cancelled before stopMars so that its callback cannot call
        // resetMars and start Mars again after teardown.
        EventBus.getDefault().unregister(this);
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        stopMars();
        // Drops pending poll, long-link or wakeup messages so MsgSyncService is not started after
        // the service is gone.
        mMsgReceiver.removeCallbacksAndMessages(null);
        unRegisterNetworkBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. Stopping the service leads to onDestroy, which does the
     * cleanup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalid(LoginInvalidInfo event) {
        stopIMService(this);
    }

    /**
     * Fetches the config on an IO thread and handles the result on the main thread. On success the
     * new config is stored. On an error code, null data or an exception, the previously stored
     * config stays. In every case a wakeup sync is posted at once and resetMars applies whichever
     * config is stored.
     */
    public void syncMsgConfig() {
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        mConfigSubscription = IMNetManager.getInstance().getMsgApi().syncMsgPollConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgConfigResponse>() {
                    @Override
                    public void call(MsgConfigResponse msgConfigResponse) {
                        if (msgConfigResponse != null && msgConfigResponse.errno == 0 && msgConfigResponse.data != null) {
                            UserConfigSP.getInstance(IMService.this).setMsgConfig(msgConfigResponse.data);
                        } else {
                            Logg.i(TAG, "syncMsgConfig failed,msgConfigResponse = " + JsonTools.toJson(msgConfigResponse));
                        }

                        startSyncMsg(0);

                        resetMars();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "syncMsgConfig error", throwable);
                        startSyncMsg(0);

                        resetMars();
                    }
                });
    }

    /**
     * Both branches are idempotent through mIsInitMars, so repeated config syncs do not re-init or
     * double-stop Mars.
     */
    private void resetMars() {
        if (isOpenMars()) {
            startMars();
        } else {
            stopMars();
        }
    }

    /**
     * Clearing first means a wakeup replaces any scheduled poll or long-link sync rather than
     * adding to it.
     */
    private void startSyncMsg(long delayMillis) {
        mMsgReceiver.removeCallbacksAndMessages(null);
        mMsgReceiver.sendEmptyMessageDelayed(MESSAGE_WAKE_UP_ID, delayMillis);
    }

    /**
     * Does nothing when polling is switched off. With no stored config, isOpenPoll returns true,
     * so polling is on by default.
     */
    private void startPollMsg() {
        if (isOpenPoll()) {
            Logg.i(TAG, "start open next msg polling");
            mMsgReceiver.removeCallbacksAndMessages(null);
            mMsgReceiver.sendEmptyMessageDelayed(MESSAGR_POLL_SYNC_ID, getMsgSyncRetryTime());
        }
    }

    private void startMars() {
        if (!mIsInitMars) {
            initMars(this.getApplicationContext());
            mIsInitMars = true;
        }
    }

    private void stopMars() {
        if (mIsInitMars) {
            unregisterReceiver(marConnectionReceiver);
            Mars.onDestroy();
            mIsInitMars = false;
        }
    }

    /**
     * With no stored config or switches, the long link stays off, while isOpenPoll below defaults
     * to on.
     */
    private boolean isOpenMars() {
        MsgConfigInfo configInfo = UserConfigSP.getInstance(this).getMsgConfig();
        return configInfo != null && configInfo.switchConfigInfo != null ? configInfo.switchConfigInfo.long_connection_open : false;
    }

    private boolean isOpenPoll() {
        MsgConfigInfo configInfo = UserConfigSP.getInstance(this).getMsgConfig();
        return configInfo != null && configInfo.switchConfigInfo != null ? configInfo.switchConfigInfo.poll_open : true;
    }

    /**
     * Example with windows [{interval 5, count 2}, {interval 30, count 1}]: the calls return 5 s,
     * 5 s, 5 s (count reaches 2, so index moves to 1), then 30 s, 30 s (index moves to 2). The
     * next call finds index ≥ size, resets to window 0 and returns 5 s. Each window therefore
     * gives count + 1 polls. A window whose interval is ≤ 0 returns the 3 s default without
     * advancing.
     */
    private long getMsgSyncRetryTime() {
        long retryTime = DEFAULT_RETRY_TIME_SECONDS;
        MsgConfigInfo configInfo = UserConfigSP.getInstance(this).getMsgConfig();

        if (configInfo != null && configInfo.poll != null && !CollectionUtil.isEmpty(configInfo.poll.windows)) {

            List<MsgConfigInfo.Configuration> configurations = configInfo.poll.windows;
            if (mPollIndex >= configurations.size()) {
                mPollIndex = 0;
                mPollCount = 0;
            }
            int interval = configurations.get(mPollIndex).interval;
            int count = configurations.get(mPollIndex).count;

            if (interval > 0) {
                retryTime = interval;
                if (mPollCount >= count) {
                    mPollIndex++;
                    mPollCount = 0;
                } else {
                    mPollCount++;
                }
            }
        }

        // Converted to milliseconds for sendEmptyMessageDelayed.
        return retryTime * 1000;
    }

    /**
     * Unregistering first keeps a repeated start from leaving two receivers registered.
     */
    private void registerNetworkBroadcastReceiver() {
        unRegisterNetworkBroadcastReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ACTION_SYNC_MSG);
        filter.addAction(ACTION_POLL_MSG);
        filter.addAction(Intent.ACTION_TIME_CHANGED);

        mNetworkBroadcastReceiver = new NetworkBroadcastReceiver();
        registerReceiver(mNetworkBroadcastReceiver, filter);
    }

    private void unRegisterNetworkBroadcastReceiver() {
        if (mNetworkBroadcastReceiver != null) {
            unregisterReceiver(mNetworkBroadcastReceiver);
            mNetworkBroadcastReceiver = null;
        }
    }

    /**
     * Reads mIMParam, so it needs a start with a non-null param to have run first. MarsService
     * gets mHandler, which is how push and long-link-start events come back to this service.
     */
    private void initMars(Context context) {
        MarsServiceProfile profile;
        // 按环境选择 profile
        if (mIMParam.isDebugEnv) {
            profile = sDebugFactory.createMarsServiceProfile();
        } else {
            profile = sOnlineFactory.createMarsServiceProfile();
        }
        MarsService marsService = new MarsService(context, mIMParam, mHandler);
        //设置mars的callback,参数为MarsService继承的一些回调接口
        AppLogic.setCallBack(marsService);
        //设置stn的callback
        StnLogic.setCallBack(marsService);
        //设置sdt的callback
        SdtLogic.setCallBack(marsService);
        //初始化mars
        Mars.init(getApplicationContext(), new Handler(Looper.getMainLooper()));

        // Set my longlink svr address
        StnLogic.setLonglinkSvrAddr(profile.longLinkHost(), profile.longLinkPorts());
        // Set my shortlink svr address
        StnLogic.setShortlinkSvrAddr(profile.shortLinkPort());
        // Set my client version
        StnLogic.setClientVersion(profile.productID());

        Mars.onCreate(true);
        BaseEvent.onForeground(true);

        // Make sure the long link is connected
        StnLogic.makesureLongLinkConnected();

        // This receiver is unregistered in stopMars, which runs only while mIsInitMars is true, so
        // registration and unregistration stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(marConnectionReceiver, intentFilter);
        Logg.i(TAG, "mars service init over");
    }

    /**
     * Runs on the main looper. A pushed new message triggers an immediate "longlink" sync, and a
     * successful long-link start triggers an immediate "wakeup" sync. Both replace any pending
     * poll.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            switch (msg.what) {
                case HANDLER_PUSH_NEWMESSAGE_ID: {
                    // The cast relies on MarsService putting an IMPushNewMessage in obj for this
                    // code.
                    MarsService.IMPushNewMessage obj = (MarsService.IMPushNewMessage) msg.obj;
                    Logg.i("MarsService", "latest_seq = " + obj.latest_seq);
                    mMsgReceiver.removeCallbacksAndMessages(null);
                    mMsgReceiver.sendEmptyMessageDelayed(MESSAGR_LONG_LINK_ID, 0);
                    break;
                }
                case HANDLER_LONG_LINK_START_SUCCEEDED: {
                    mMsgReceiver.removeCallbacksAndMessages(null);
                    mMsgReceiver.sendEmptyMessageDelayed(MESSAGE_WAKE_UP_ID, 0);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, which
     * for an Android Service is the main thread.
     */
    public Handler mMsgReceiver = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGR_POLL_SYNC_ID:
                    //轮询拉取
                    MsgSyncService.startMsgSyncService(IMService.this, "poll");
                    break;
                case MESSAGR_LONG_LINK_ID:
                    //长连消息被动拉取
                    MsgSyncService.startMsgSyncService(IMService.this, "longlink");
                    break;
                case MESSAGE_WAKE_UP_ID:
                    //唤醒拉取
                    MsgSyncService.startMsgSyncService(IMService.this, "wakeup");
                    break;
            }
        }
    };

    /**
     * Registered and unregistered only through registerNetworkBroadcastReceiver and
     * unRegisterNetworkBroadcastReceiver, and its callbacks run on the main thread.
     */
    private class NetworkBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    Logg.i(TAG, "onNetworkChanged");
                    // 网络恢复时同步消息配置
                    if (NetworkUtil.isConnected(context)) {
                        Logg.i(TAG, "Network recovery!");
                        syncMsgConfig();
                    }
                    break;
                case ACTION_SYNC_MSG:
                    // A missing extra means 0, so the sync is posted immediately.
                    long delayMillis = intent.getLongExtra(EXTRA_DELAY_MILLIS, 0);
                    startSyncMsg(delayMillis);
                    break;
                case ACTION_POLL_MSG:
                    // The next poll is scheduled only when this broadcast arrives. Nothing in this
                    // class reschedules a poll by itself.
                    startPollMsg();
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    Logg.i(TAG, "The time was set");
                    // Forwards the system time change through IPCEventBus so listeners in other
                    // processes also receive it.
                    IPCEventBus.ipcPost(new TimeChangedEvent());
                    break;
                default:
                    break;
            }
        }
    }

}
