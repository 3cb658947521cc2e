package com.cydetec.sdk.im;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cydetec.common.log.Logg;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.FollowTagBean;
import com.cydetec.sdk.im.bean.IMPushBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.IMSearchBean;
import com.cydetec.sdk.im.bean.LoginInvalidInfo;
import com.cydetec.sdk.im.bean.MsgRecordSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.event.TimeChangedEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.ConvListener;
import com.cydetec.sdk.im.itf.ConvMsgUnreadFilter;
import com.cydetec.sdk.im.itf.IMPushListener;
import com.cydetec.sdk.im.itf.LoginSignatureListener;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;
import com.cydetec.sdk.im.itf.MsgListener;
import com.cydetec.sdk.im.itf.MsgUnreadListener;
import com.cydetec.sdk.im.itf.UpdateConvUserInfoListener;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.TimeConfigInfo;
import com.cydetec.sdk.im.param.IMParam;
import com.cydetec.sdk.im.service.IMService;
import com.cydetec.sdk.im.service.MsgSyncService;
import com.cydetec.sdk.im.util.UserConfigSP;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * The IM of the logged-in user: initIM opens the user's database, creates the HTTP APIs, syncs the
 * server time and starts IMService, which keeps messages in sync. It holds the per-area
 * implementations and the listeners, and turns the SDK's EventBus events into listener calls.
 */
public class IMManager {
    private static final String TAG = IMManager.class.getSimpleName();

    private static volatile IMManager sInstance;

    private Context mContext;
    private IMParam mIMParam;

    private ConvImpl mConvImpl;
    private MsgImpl mMsgImpl;
    private UserImpl mUserImpl;
    private ContactsImpl mContactsImpl;
    private DraftImpl mDraftImpl;

    private final List<ConvListener> mConvListeners = new CopyOnWriteArrayList<>();
    private final List<MsgListener> mMsgListeners = new CopyOnWriteArrayList<>();
    private final List<MsgUnreadListener> mMsgUnreadListeners = new CopyOnWriteArrayList<>();
    private final List<UpdateConvUserInfoListener> mUpdateConvUserInfoListeners = new CopyOnWriteArrayList<>();
    private final List<IMPushListener> mIMPushListeners = new CopyOnWriteArrayList<>();
    private ConvMsgUnreadFilter mConvMsgUnreadFilter;
    private MsgCustomProcessor mMsgCustomProcessor;
    private LoginSignatureListener mLoginSignatureListener;
    private Subscription mTimeSyncSubscription;

    /**
     * Registered on EventBus for its whole life, like the services that post the events.
     */
    private IMManager() {
        EventBus.getDefault().register(this);
    }

    public static IMManager getInstance() {
        if (sInstance == null) {
            synchronized (IMManager.class) {
                if (sInstance == null) {
                    sInstance = new IMManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs in every process before any login; keeps the application so that the SDK parts that
     * need a context before initIM have one. The app runs in one process, so coreProcessName is not
     * needed to pick where the IM service runs.
     */
    public void initCoreProcess(@NonNull Context application, @NonNull String coreProcessName) {
        mContext = application;
    }

    /**
     * Opens the IM of param.ucid. Calling it again, e.g. for another user, replaces the database,
     * the APIs and the implementations. The service starts after the server time is synced, so
     * that synced messages get calibrated receipt times; a failed time sync keeps the last
     * difference.
     */
    public void initIM(Context context, IMParam param) {
        Logg.i(TAG, "initIM,ucid = " + param.ucid);
        mContext = context.getApplicationContext();
        mIMParam = param;
        UserConfigSP userConfigSP = UserConfigSP.getInstance(mContext);
        userConfigSP.setUserID(param.ucid);
        param.timeDifference = userConfigSP.getServerTimeDifference();

        DBManager.getInstance().initDB(mContext, param.ucid);
        IMNetManager.getInstance().init(mContext, param);

        mConvImpl = new ConvImpl();
        mMsgImpl = new MsgImpl(param.ucid);
        mUserImpl = new UserImpl();
        mContactsImpl = new ContactsImpl();
        mDraftImpl = new DraftImpl();

        mMsgImpl.clearLocalExpiredMsgs();
        syncServerTime(new Runnable() {
            @Override
            public void run() {
                mConvImpl.syncConv(null);
                mContactsImpl.syncFollowData(null);
                IMService.startIMService(mContext, mIMParam);
            }
        });
    }

    /**
     * Stops syncing and drops the session's cached rows. The database stays open until the next
     * initIM.
     */
    public void closeIM() {
        Logg.i(TAG, "closeIM");
        if (mTimeSyncSubscription != null) {
            mTimeSyncSubscription.unsubscribe();
            mTimeSyncSubscription = null;
        }
        if (mContext != null) {
            IMService.stopIMService(mContext);
            MsgSyncService.stopMsgSyncService(mContext);
        }
        DBManager.getInstance().close();
    }

    /**
     * time/sync: the difference is server time minus local time when the answer arrives, e.g.
     * server 1000500 at local 1000000 gives 500. then runs on the main thread either way.
     */
    private void syncServerTime(final Runnable then) {
        Subscription subscription = IMNetManager.getInstance().getMsgApi().syncTimeConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<TimeConfigInfo>>() {
                    @Override
                    public void call(BaseResponse<TimeConfigInfo> response) {
                        if (response != null && response.errno == 0 && response.data != null) {
                            long timeDifference = response.data.server_time - System.currentTimeMillis();
                            mIMParam.timeDifference = timeDifference;
                            UserConfigSP.getInstance(mContext).setServerTimeDifference(timeDifference);
                        }
                        if (then != null) {
                            then.run();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "syncServerTime error", throwable);
                        if (then != null) {
                            then.run();
                        }
                    }
                });
        if (then != null) {
            mTimeSyncSubscription = subscription;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public IMParam getIMParam() {
        return mIMParam;
    }

    public ConvImpl getConvImpl() {
        return mConvImpl;
    }

    public MsgImpl getMsgImpl() {
        return mMsgImpl;
    }

    public UserImpl getUserImpl() {
        return mUserImpl;
    }

    public ContactsImpl getContactsImpl() {
        return mContactsImpl;
    }

    public DraftImpl getDraftImpl() {
        return mDraftImpl;
    }

    public MsgCustomProcessor getMsgCustomProcessor() {
        return mMsgCustomProcessor;
    }

    public void setMsgCustomProcessor(MsgCustomProcessor processor) {
        mMsgCustomProcessor = processor;
    }

    public void setConvMsgUnreadFilter(ConvMsgUnreadFilter convMsgUnreadFilter) {
        mConvMsgUnreadFilter = convMsgUnreadFilter;
    }

    /**
     * Local time corrected by the server time difference, so times compare with the server's.
     */
    public long getLocalCalibrationTime() {
        return System.currentTimeMillis() + (mIMParam != null ? mIMParam.timeDifference : 0L);
    }

    /**
     * Sums the unread counts of the given conversations after the unread filter, if one is set,
     * has dropped those that do not count. Null or empty gives 0.
     */
    public int getRealUnreadMsgCount(List<ConvBean> unreadConvs) {
        List<ConvBean> convs = unreadConvs;
        if (mConvMsgUnreadFilter != null && convs != null && !convs.isEmpty()) {
            convs = mConvMsgUnreadFilter.filterUnreadConvs(convs);
        }
        int unreadCount = 0;
        if (convs != null) {
            for (ConvBean conv : convs) {
                unreadCount += conv.unReadCount;
            }
        }
        return unreadCount;
    }

    /**
     * Searches contacts, conversations, message records and accounts in the local database at
     * once; the callback gets all results together.
     */
    public Subscription search(String keyword, final CallBackListener<IMSearchBean> callBack) {
        return Observable.zip(mContactsImpl.searchContacts(keyword),
                mConvImpl.searchCommonConv(keyword),
                mConvImpl.searchGroupConv(keyword),
                mMsgImpl.searchMsgRecord(keyword),
                mUserImpl.searchAccount(keyword),
                new Func5<List<FollowTagBean>, List<ConvBean>, List<ConvBean>, List<MsgRecordSearchBean>, List<AccountDetailInfo>, IMSearchBean>() {
                    @Override
                    public IMSearchBean call(List<FollowTagBean> followTagBeans, List<ConvBean> convBeans,
                                             List<ConvBean> groupConvBeans, List<MsgRecordSearchBean> msgRecordSearchBeans,
                                             List<AccountDetailInfo> accountDetailInfos) {
                        IMSearchBean searchBean = new IMSearchBean();
                        searchBean.followTagList = followTagBeans;
                        searchBean.convList = convBeans;
                        searchBean.groupConvList = groupConvBeans;
                        searchBean.msgRecordList = msgRecordSearchBeans;
                        searchBean.accountList = accountDetailInfos;
                        return searchBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IMSearchBean>() {
                    @Override
                    public void call(IMSearchBean searchBean) {
                        if (callBack != null) {
                            callBack.onResponse(searchBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBack != null) {
                            callBack.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * A push of an IM message: syncs at once when the message is not stored yet.
     */
    public void setIMPushInfo(IMPushInfo info) {
        if (mMsgImpl != null) {
            mMsgImpl.filterIMPushInfo(mContext, info);
        }
    }

    public void registerConvListener(ConvListener convListener) {
        if (convListener != null && !mConvListeners.contains(convListener)) {
            mConvListeners.add(convListener);
        }
    }

    public void unregisterConvListener(ConvListener convListener) {
        mConvListeners.remove(convListener);
    }

    public void registerMsgListener(MsgListener msgListener) {
        if (msgListener != null && !mMsgListeners.contains(msgListener)) {
            mMsgListeners.add(msgListener);
        }
    }

    public void unregisterMsgListener(MsgListener msgListener) {
        mMsgListeners.remove(msgListener);
    }

    /**
     * The new listener gets the current total at once.
     */
    public void registerMsgUnreadListener(final MsgUnreadListener msgUnreadListener) {
        if (msgUnreadListener != null && !mMsgUnreadListeners.contains(msgUnreadListener)) {
            mMsgUnreadListeners.add(msgUnreadListener);
            if (mMsgImpl != null) {
                mMsgImpl.syncMsgUnreadCount(new CallBackListener<Integer>() {
                    @Override
                    public void onResponse(Integer count) {
                        msgUnreadListener.updateMsgUnreadCount(count);
                    }

                    @Override
                    public void onError(IMException e) {
                        Logg.e(TAG, "syncMsgUnreadCount error", e);
                    }
                });
            }
        }
    }

    public void unregisterMsgUnreadListener(MsgUnreadListener msgUnreadListener) {
        mMsgUnreadListeners.remove(msgUnreadListener);
    }

    public void registerUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        if (updateConvUserInfoListener != null && !mUpdateConvUserInfoListeners.contains(updateConvUserInfoListener)) {
            mUpdateConvUserInfoListeners.add(updateConvUserInfoListener);
        }
    }

    public void unregisterUpdateConvUserInfoListener(UpdateConvUserInfoListener updateConvUserInfoListener) {
        mUpdateConvUserInfoListeners.remove(updateConvUserInfoListener);
    }

    /**
     * Called by PerfectConvUserInfoFunc after it completed members of convBean.
     */
    public void notifyConvUserInfoUpdated(ConvBean convBean) {
        for (UpdateConvUserInfoListener listener : mUpdateConvUserInfoListeners) {
            listener.onConvUserInfoUpdated(convBean);
        }
    }

    public void registerIMPushListener(IMPushListener imPushListener) {
        if (imPushListener != null && !mIMPushListeners.contains(imPushListener)) {
            mIMPushListeners.add(imPushListener);
        }
    }

    public void unregisterIMPushListener(IMPushListener imPushListener) {
        mIMPushListeners.remove(imPushListener);
    }

    public void registerLoginSignatureListener(LoginSignatureListener signatureListener) {
        mLoginSignatureListener = signatureListener;
    }

    public void unregisterLoginSignatureListener() {
        mLoginSignatureListener = null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onConvEvent(ConvEvent event) {
        for (ConvListener listener : mConvListeners) {
            listener.onConvUpdated();
        }
    }

    /**
     * Every visible message a sync stored or changed is posted as the Msg itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(Msg msg) {
        for (MsgListener listener : mMsgListeners) {
            listener.onMsgReceived(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMsgUnreadEvent(MsgUnreadEvent event) {
        if (mMsgImpl == null || mMsgUnreadListeners.isEmpty()) {
            return;
        }
        mMsgImpl.syncMsgUnreadCount(new CallBackListener<Integer>() {
            @Override
            public void onResponse(Integer count) {
                for (MsgUnreadListener listener : mMsgUnreadListeners) {
                    listener.updateMsgUnreadCount(count);
                }
            }

            @Override
            public void onError(IMException e) {
                Logg.e(TAG, "syncMsgUnreadCount error", e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMPushEvent(IMPushBean imPushBean) {
        for (IMPushListener listener : mIMPushListeners) {
            listener.onIMPush(imPushBean);
        }
    }

    /**
     * Posted when the IM server answered errno 41201; IMService stops itself on the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalid(LoginInvalidInfo loginInvalidInfo) {
        Logg.i(TAG, "onLoginInvalid,code = " + loginInvalidInfo.code);
        if (mLoginSignatureListener != null) {
            mLoginSignatureListener.loginInvalid(loginInvalidInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(TimeChangedEvent event) {
        if (mIMParam != null) {
            syncServerTime(null);
        }
    }
}
