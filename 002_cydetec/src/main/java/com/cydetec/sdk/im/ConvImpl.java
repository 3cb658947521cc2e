/*
 * Implements the conversation operations of the IM SDK by combining server calls made through
 * IMNetManager with local storage reached through DBManager. Each public method that takes a
 * CallBackListener builds an RxJava chain that does its network and database work on the io
 * scheduler. It then hands the result, or the error wrapped in an IMException, to the callback on
 * the Android main thread if the callback is non-null, and returns the Subscription so the caller
 * can cancel. A full sync pages through the server conversation list, writes member rows for each
 * conversation, refreshes unknown users in one batch, replaces the local conversation table and
 * applies the server configuration. Local changes are announced to subscribers by posting
 * ConvEvent or MsgUnreadEvent on the default EventBus. The sync and member-list helpers wait on
 * network responses with toBlocking, so they belong on a background thread.
 */
package com.cydetec.sdk.im;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.ConvMember;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.AccountConfigInfoResponseFunc;
import com.cydetec.sdk.im.function.ConvBeanListFunc;
import com.cydetec.sdk.im.function.ConvConfigListResponseFunc;
import com.cydetec.sdk.im.function.ConvCreateFunc;
import com.cydetec.sdk.im.function.ConvDetailFunc;
import com.cydetec.sdk.im.function.ConvMemberListFunc;
import com.cydetec.sdk.im.function.PerfectConvUserInfoFunc;
import com.cydetec.sdk.im.itf.IConv;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ConvConfigInfo;
import com.cydetec.sdk.im.net.response.ConvConfigList;
import com.cydetec.sdk.im.net.response.ConvDetailResponse;
import com.cydetec.sdk.im.net.response.ConvInfoResult;
import com.cydetec.sdk.im.net.response.ConvListResponse;
import com.cydetec.sdk.im.net.response.ConvListResult;
import com.cydetec.sdk.im.net.response.ConvMemberListResponse;
import com.cydetec.sdk.im.net.response.ConvMemberListResult;
import com.cydetec.sdk.im.net.response.ConvResult;
import com.cydetec.sdk.im.net.response.ConvShareResult;
import com.cydetec.sdk.im.net.response.DisturbListResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 会话库
 */
public class ConvImpl implements IConv {
    /**
     * Log tag used by the Logg.e calls in the sync helpers and in syncConv.
     */
    private static final String TAG = ConvImpl.class.getSimpleName();

    /**
     * Page size for getConvListFromServer: page n is requested at offset n * 100 with a limit of
     * 100, so offsets run 0, 100, 200 and so on.
     */
    public static final int SYNC_CONV_MAX_COUNT = 100;
    /**
     * Page size shared by getConvMemberIdListFromServer, getConvMemberListFromServer and
     * fetchConvMemberList, which all request offset n * 100 with a limit of 100.
     */
    public static final int SYNC_CONV_MEMBER_MAX_COUNT = 100;

    /**
     * Sends convType 2 to the group path, which always creates the conversation on the server.
     * Every other type goes to the two-person path, which first looks for an existing local
     * conversation with the first member id and reuses it.
     */
    @Override
    public Subscription createConv(final List<String> memberIds, final int convType, final CallBackListener<ConvCreateBean> callBack) {
        // 2 为群聊
        if (convType == 2) {
            // Group creation never checks the local database, so calling this twice with the same
            // members asks the server to create twice.
            return createGroupConv(memberIds, convType, callBack);
        }
        // Any convType other than 2 lands here, including unexpected values.
        return createDoubleConv(memberIds, convType, callBack);
    }

    /**
     * Reuses the local conversation with the first member if one exists and otherwise asks the
     * server to create one. The callback receives a ConvCreateBean either way, so callers cannot
     * tell a reused conversation from a new one by type alone.
     */
    private Subscription createDoubleConv(final List<String> memberIds, final int convType, final CallBackListener<ConvCreateBean> callBack) {
        // memberIds.get(0) runs when this method is called, not on subscription, so an empty list
        // throws IndexOutOfBoundsException straight to the caller instead of reaching
        // callBack.onError.
        return Observable.just(memberIds.get(0))
                .map(new Func1<String, ConvBean>() {
                    @Override
                    public ConvBean call(String userId) {
                        // Stays null when no local conversation is found. RxJava 1 lets map emit
                        // null, and concatMap below treats that null as the cue to call the
                        // server.
                        ConvBean convBean = null;
                        Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(userId);
                        if (conv != null) {
                            convBean = new ConvBean(conv);
                            // Loads the member list from the database so that a reused
                            // conversation carries its members like one returned by the server.
                            convBean.initConvMembers();
                        }
                        return convBean;
                    }
                })
                .concatMap(new Func1<ConvBean, Observable<ConvCreateBean>>() {
                    @Override
                    public Observable<ConvCreateBean> call(ConvBean convBean) {
                        // No local conversation: all member ids are joined into one string and
                        // sent with convType. ConvCreateFunc turns the raw response into the
                        // ConvCreateBean the callback expects.
                        if (convBean == null) {
                            return IMNetManager.getInstance().getConvApi()
                                    .createConv(CollectionUtils.stringListToString(memberIds), convType).map(new ConvCreateFunc());
                        }
                        // A local hit is wrapped by hand in a ConvCreateBean with only data set.
                        // Any other fields of the bean keep their defaults, unlike a server reply.
                        ConvCreateBean convCreateBean = new ConvCreateBean();
                        convCreateBean.data = convBean;
                        return Observable.just(convCreateBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConvCreateBean>() {
                    @Override
                    public void call(ConvCreateBean convCreateBean) {
                        if (callBack != null) {
                            callBack.onResponse(convCreateBean);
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
     * Calls the server directly with the joined member ids and convType. The result goes through
     * ConvCreateFunc and then to the callback on the main thread.
     */
    private Subscription createGroupConv(List<String> memberIds, final int convType, final CallBackListener<ConvCreateBean> callBack) {
        return IMNetManager.getInstance().getConvApi()
                .createConv(CollectionUtils.stringListToString(memberIds), convType).map(new ConvCreateFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConvCreateBean>() {
                    @Override
                    public void call(ConvCreateBean convCreateBean) {
                        if (callBack != null) {
                            callBack.onResponse(convCreateBean);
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
     * Reads conversations only from the local database without touching the network. It returns
     * whatever getVisibleConvList selects, converted to ConvBean by ConvBeanListFunc.
     */
    @Override
    public Subscription fetchConvList(final CallBackListener<List<ConvBean>> callBack) {
        return Observable.create(new Observable.OnSubscribe<List<Conv>>() {
            @Override
            public void call(Subscriber<? super List<Conv>> subscriber) {
                // The query runs when the chain is subscribed on the io scheduler, not when
                // fetchConvList is called.
                List<Conv> convList = DBManager.getInstance().getConvDaoHelper().getVisibleConvList();
                subscriber.onNext(convList);
                subscriber.onCompleted();
            }
        }).map(new ConvBeanListFunc()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ConvBean>>() {
                    @Override
                    public void call(List<ConvBean> convBeen) {
                        if (callBack != null) {
                            callBack.onResponse(convBeen);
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
     * Pages through the server conversation list until a page comes back null, with a non-zero
     * errno, without data or with an empty list. It blocks on each page. Unknown member users from
     * all pages are collected and refreshed in a single updateUsers call at the end.
     */
    private List<Conv> getConvListFromServer() {
        List<Conv> convList = new ArrayList<>();
        Set<String> needUpdateUserIds = new HashSet<>();
        int index = 0;
        while (true) {
            // index++ is evaluated after use, so the first request asks for offset 0, the second
            // for offset 100, and so on. A thrown network error escapes this method because
            // nothing here catches it.
            ConvListResponse response = IMNetManager.getInstance().getConvApi()
                    .getConvList(index++ * SYNC_CONV_MAX_COUNT, SYNC_CONV_MAX_COUNT).toBlocking().single();
            // A failed page and an empty page are treated the same: both end the loop, and the
            // conversations gathered so far are returned.
            boolean hasMoreData = response != null && response.errno == 0 && response.data != null && CollectionUtil.isNotEmpty(response.data.list);
            if (hasMoreData) {
                List<ConvResult> convResultList = response.data.list;
                for (ConvResult convResult : convResultList) {
                    // Conversations whose is_in flag is false are left out of the result, so the
                    // later table replacement drops them locally.
                    if (!convResult.is_in) {
                        continue;
                    }
                    Conv conv = convResult.buildConv();
                    //区别单聊群聊都设置成员
                    improveConvInfo(convResult, conv, needUpdateUserIds);
                    convList.add(conv);
                }
            }
            // Reached only after a page that failed the hasMoreData test. A full page of 100
            // always triggers one more request.
            if (!hasMoreData) {
                break;
            }
        }
        // One batch for all conversations. A user shared by several conversations is requested
        // once because needUpdateUserIds is a Set.
        IMManager.getInstance().getUserImpl().updateUsers(needUpdateUserIds);
        return convList;
    }

    /**
     * Writes the member rows for one conversation and adds to needUpdateUserIds the member ids
     * that have no local User row. The caller owns that set and is expected to refresh those users
     * afterwards, as getConvListFromServer and getConvDetailFromServer do.
     */
    public void improveConvInfo(@NonNull ConvResult convResult, @NonNull Conv conv, @NonNull Set<String> needUpdateUserIds) {
        List<ShortUserInfo> convMemberIds = new ArrayList<>();
        // A non-null peer marks a two-person conversation. The peer is saved as a User right away,
        // and the member list is built locally from the peer and the current account instead of
        // being fetched.
        if (convResult.peer != null) {
            DBManager.getInstance().getUserDaoHelper().insertOrUpdateUser(convResult.peer.buildUser());
            convMemberIds.add(convResult.peer);
            // The current account is represented by a ShortUserInfo holding only the ucid from
            // IMParam. If that ucid has no local User row, it is queued for refresh like any other
            // member.
            ShortUserInfo mySelf = new ShortUserInfo();
            mySelf.ucid = IMManager.getInstance().getIMParam().ucid;
            convMemberIds.add(mySelf);
        } else {
            //拉取会话成员列表(只拉取ucid)
            convMemberIds = getConvMemberIdListFromServer(conv.getConvId());
        }
        // When the server member fetch returns nothing, no member rows are written and no users
        // are queued for this conversation.
        if (CollectionUtil.isNotEmpty(convMemberIds)) {
            List<ConvMember> convMembers = new ArrayList<>(convMemberIds.size());
            for (ShortUserInfo convMemberId : convMemberIds) {
                // Each row gets an id derived from the conversation id and the member ucid through
                // MsgUtils.buildConvMemberUniqueId, together with the plain conversation id and
                // ucid.
                convMembers.add(new ConvMember(MsgUtils.buildConvMemberUniqueId(conv.getConvId(), convMemberId.ucid), conv.getConvId(),
                        convMemberId.ucid));
                // One database lookup per member. Only missing users are queued; existing users
                // are not refreshed here.
                User user = DBManager.getInstance().getUserDaoHelper().getUserById(convMemberId.ucid);
                if (user == null) {
                    needUpdateUserIds.add(convMemberId.ucid);
                }
            }
            // All rows for the conversation are handed over in one call, keyed by conversation id.
            DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(conv.getConvId(), convMembers);
        }
    }

    /**
     * Collects all member entries for one conversation, 100 per page, and blocks on each request.
     * It stops at the first page that is null, has an error, has no data or is empty.
     */
    private List<ShortUserInfo> getConvMemberIdListFromServer(long convId) {
        List<ShortUserInfo> convMemberIds = new ArrayList<>();
        int index = 0;
        while (true) {
            // With index starting at 0, the offsets requested are 0, 100, 200 and so on. The
            // trailing argument is passed unchanged on every page.
            ConvMemberListResponse response = IMNetManager.getInstance().getConvApi()
                    .fetchConvMemberIdList(convId, index++ * SYNC_CONV_MEMBER_MAX_COUNT, SYNC_CONV_MEMBER_MAX_COUNT, 1).toBlocking().single();
            boolean hasMoreData = response != null && response.errno == 0 && response.data != null && CollectionUtil.isNotEmpty(response.data.list);
            if (hasMoreData) {
                List<ShortUserInfo> userInfoList = response.data.list;
                convMemberIds.addAll(userInfoList);
            }
            if (!hasMoreData) {
                break;
            }
        }
        return convMemberIds;
    }

    /**
     * Uses the same paging as getConvMemberIdListFromServer but calls fetchConvMemberList, which
     * takes no trailing argument. It returns every ShortUserInfo received, writes nothing locally,
     * and blocks the calling thread.
     */
    public List<ShortUserInfo> getConvMemberListFromServer(long convId) {
        List<ShortUserInfo> users = new ArrayList<>();
        int index = 0;
        while (true) {
            ConvMemberListResponse response = IMNetManager.getInstance().getConvApi()
                    .fetchConvMemberList(convId, index++ * SYNC_CONV_MEMBER_MAX_COUNT, SYNC_CONV_MEMBER_MAX_COUNT).toBlocking().single();
            boolean hasMoreData = response != null && response.errno == 0 && response.data != null && CollectionUtil.isNotEmpty(response.data.list);
            if (hasMoreData) {
                users.addAll(response.data.list);
            }
            if (!hasMoreData) {
                break;
            }
        }
        return users;
    }

    /**
     * Blocks until the server configuration list arrives, and ConvConfigListResponseFunc applies
     * it locally. Any exception, including a network failure, is logged and swallowed, so callers
     * cannot tell success from failure.
     */
    public void syncConvConfigList() {
        try {
            IMNetManager.getInstance().getConvApi().syncConvConfigList().map(new ConvConfigListResponseFunc()).toBlocking().single();
        } catch (Exception e) {
            Logg.e(TAG, "syncConvConfigList error", e);
        }
    }

    /**
     * Same pattern for the account configuration: blocking fetch, applied by
     * AccountConfigInfoResponseFunc, errors logged and ignored.
     */
    public void syncAccountConfigInfo() {
        try {
            IMNetManager.getInstance().getUserApi().syncAccountConfig().map(new AccountConfigInfoResponseFunc()).toBlocking().single();
        } catch (Exception e) {
            Logg.e(TAG, "syncAccountConfigInfo error", e);
        }
    }

    /**
     * Runs the full conversation sync. It zips the paged server list with the conversation
     * configuration and account configuration requests, writes everything locally in the zip
     * function, and returns the visible conversations from the database, not the raw server list.
     */
    @Override
    public Subscription fetchConvListFromServer(final CallBackListener<List<ConvBean>> callBack) {
        // The paging loop runs inside Observable.create, so it only starts when the chain is
        // subscribed on the io scheduler.
        Observable<List<Conv>> convObservable = Observable.create(new Observable.OnSubscribe<List<Conv>>() {
            @Override
            public void call(Subscriber<? super List<Conv>> subscriber) {
                List<Conv> convList = getConvListFromServer();
                subscriber.onNext(convList);
                subscriber.onCompleted();
            }
        });
        // These two requests are built here but run only when zip subscribes. If any of the three
        // sources fails, zip ends the chain with onError and nothing in the zip function runs.
        Observable<BaseResponse<ConvConfigList>> convConfigListObservable = IMNetManager.getInstance().getConvApi().syncConvConfigList();
        Observable<BaseResponse<AccountConfigInfo>> accountConfigObservable = IMNetManager.getInstance().getUserApi().syncAccountConfig();
        // zip waits until each source has produced an item, so the database writes below happen
        // only after the list and both configurations are available.
        return Observable.zip(convObservable, convConfigListObservable, accountConfigObservable, new Func3<List<Conv>, BaseResponse<ConvConfigList>, BaseResponse<AccountConfigInfo>, List<Conv>>() {
            @Override
            public List<Conv> call(List<Conv> convList, BaseResponse<ConvConfigList> convConfigListResponse, BaseResponse<AccountConfigInfo> accountConfigInfoResponse) {
                // An empty server list leaves the local table as it is instead of wiping it. A
                // failed first page also yields an empty list, which keeps local data through
                // network errors.
                if (CollectionUtil.isNotEmpty(convList)) {
                    // reviseConvs runs before deleteAll. Any local state it merges into the server
                    // records must be read while the old rows still exist.
                    List<Conv> list = DBManager.getInstance().getConvDaoHelper().reviseConvs(convList);
                    DBManager.getInstance().getConvDaoHelper().getConvDao().deleteAll();
                    DBManager.getInstance().getConvDaoHelper().insertConvList(list);
                }
                // 同步服务端配置到本地
                new ConvConfigListResponseFunc().call(convConfigListResponse);
                // The account configuration is applied after the conversation configuration, in
                // the same zip call.
                new AccountConfigInfoResponseFunc().call(accountConfigInfoResponse);

                // Reads back from the database so the result goes through the same visibility
                // filter as fetchConvList.
                return DBManager.getInstance().getConvDaoHelper().getVisibleConvList();
            }
        }).map(new ConvBeanListFunc()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ConvBean>>() {
                    @Override
                    public void call(List<ConvBean> convBeen) {
                        // MsgUnreadEvent is posted on the main thread before the callback runs,
                        // and it is posted even when the list is empty.
                        EventBus.getDefault().post(new MsgUnreadEvent());
                        if (callBack != null) {
                            callBack.onResponse(convBeen);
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
     * Prefers the locally stored conversation with its members. Only when none exists does it
     * fetch the detail from the server, pass it through ConvDetailFunc and then
     * PerfectConvUserInfoFunc, and deliver the result without saving it here.
     */
    @Override
    public Subscription fetchConvDetail(final long convId, final CallBackListener<ConvBean> callBack) {
        return Observable.create(new Observable.OnSubscribe<ConvBean>() {
            @Override
            public void call(Subscriber<? super ConvBean> subscriber) {
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                if (conv != null) {
                    ConvBean convBean = new ConvBean(conv);
                    convBean.initConvMembers();
                    subscriber.onNext(convBean);
                } else {
                    // Emits null on purpose so that concatMap below can switch to the server
                    // request.
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).concatMap(new Func1<ConvBean, Observable<ConvBean>>() {
            @Override
            public Observable<ConvBean> call(ConvBean convBean) {
                // For example, an id with no local row triggers fetchConvDetail(convId), while a
                // stored id returns immediately without any network call.
                return convBean == null ? IMNetManager.getInstance().getConvApi().fetchConvDetail(convId).map(new ConvDetailFunc())
                        .map(new PerfectConvUserInfoFunc()) : Observable.just(convBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConvBean>() {
                    @Override
                    public void call(ConvBean convBean) {
                        if (callBack != null) {
                            callBack.onResponse(convBean);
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
     * Blocking sync for specific conversations. It fetches each detail, merges it through
     * reviseConvs and inserts it without deleting other rows. Then it refreshes the configuration
     * list, and the account configuration only if type 3 occurs among them.
     */
    public void syncConvDetail(@NonNull List<Long> convIds) {
        List<Conv> convList = getConvDetailFromServer(convIds);
        // The ids whose detail fetch failed are already missing from the list here, so only the
        // successful ones are revised and stored.
        convList = DBManager.getInstance().getConvDaoHelper().reviseConvs(convList);
        DBManager.getInstance().getConvDaoHelper().insertConvList(convList);
        // Always runs, even when the list is empty. Its failures are swallowed.
        syncConvConfigList();
        boolean hasOfficialAccountConv = false;
        for (Conv conv : convList) {
            // 3 为公众号会话
            if (conv.getConvType() == 3) {
                hasOfficialAccountConv = true;
                break;
            }
        }
        // For example, ids [5, 6] where 6 is type 3 make one extra account configuration request.
        // With no type-3 conversation that request is skipped.
        if (hasOfficialAccountConv) {
            syncAccountConfigInfo();
        }
    }

    /**
     * Fetches each id in turn and keeps only non-null results. Users missing locally are gathered
     * across all ids and refreshed in one updateUsers call after the loop.
     */
    @NonNull
    private List<Conv> getConvDetailFromServer(@NonNull List<Long> convIds) {
        List<Conv> convs = new ArrayList<>(convIds.size());
        Set<String> needUpdateUserIds = new HashSet<>();
        for (Long convId : convIds) {
            // A failure for one id yields null and is skipped, so ids [5, 6] with 6 failing return
            // a one-element list.
            Conv conv = getConvDetailFromServer(convId, needUpdateUserIds);
            if (conv != null) {
                convs.add(conv);
            }
        }
        // Runs even when every fetch failed, which then passes an empty set.
        IMManager.getInstance().getUserImpl().updateUsers(needUpdateUserIds);
        return convs;
    }

    /**
     * Blocking fetch of one conversation's detail. It builds the Conv, writes its member rows
     * through improveConvInfo and adds unknown users to the caller's set. It returns null on any
     * error response or exception and logs the exception.
     */
    public Conv getConvDetailFromServer(long convId, @NonNull Set<String> needUpdateUserIds) {
        try {
            ConvDetailResponse response = IMNetManager.getInstance().getConvApi().fetchConvDetail(convId).toBlocking().single();
            // A response with a non-zero errno or without data falls through to the null return
            // without logging.
            if (response != null && response.errno == 0 && response.data != null) {
                ConvResult convResult = response.data;
                Conv conv = convResult.buildConv();
                improveConvInfo(convResult, conv, needUpdateUserIds);
                return conv;
            }
        } catch (Exception e) {
            // The exception may come from the network call or from improveConvInfo, so member rows
            // can be partly written before null is returned.
            Logg.e(TAG, "getConvDetailFromServer error", e);
        }
        return null;
    }

    /**
     * Deletes the conversation only from the local database. The callback receives the Boolean
     * reported by deleteConv, including false.
     */
    @Override
    public Subscription deleteConv(long convId, final CallBackListener<Boolean> callBack) {
        return Observable.just(convId)
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long convId) {
                        // Runs on the io scheduler because subscribeOn applies to the whole chain.
                        return DBManager.getInstance().getConvDaoHelper().deleteConv(convId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Events are posted only when deleteConv reports true, so a no-op delete
                        // does not make subscribers reload.
                        if (aBoolean != null && aBoolean) {
                            EventBus.getDefault().post(new ConvEvent());
                            EventBus.getDefault().post(new MsgUnreadEvent());
                        }
                        if (callBack != null) {
                            callBack.onResponse(aBoolean);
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
     * Looks up the local conversation for a user id and loads its members. It passes null to the
     * callback when there is none and never contacts the server.
     */
    @Override
    public Subscription queryConvByUserId(final String userId, final CallBackListener<ConvBean> callBack) {
        return Observable.just(userId)
                .map(new Func1<String, ConvBean>() {
                    @Override
                    public ConvBean call(String userId) {
                        // The same lookup as the first step of createDoubleConv.
                        ConvBean convBean = null;
                        Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(userId);
                        if (conv != null) {
                            convBean = new ConvBean(conv);
                            convBean.initConvMembers();
                        }
                        return convBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ConvBean>() {
                    @Override
                    public void call(ConvBean convBean) {
                        if (callBack != null) {
                            callBack.onResponse(convBean);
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
     * Pages the full member list from the server using repeated subscriptions instead of a loop.
     * It collects all entries, then stores them as ConvMember rows and returns the collected list
     * to the callback.
     */
    @Override
    public Subscription fetchConvMemberList(final long convId, final CallBackListener<List<ShortUserInfo>> callBack) {
        // A one-element array serves as a mutable page counter that the anonymous classes can
        // capture, because captured locals must be effectively final.
        final int[] indexs = new int[1];
        // Owned by this subscription and filled in onNext. A second call creates a fresh list.
        final List<ShortUserInfo> userList = new ArrayList<>();
        // defer reads indexs[0] on every resubscription, so each repetition requests the next
        // offset: 0, then 100, then 200.
        return Observable.defer(new Func0<Observable<ConvMemberListResponse>>() {
                    @Override public Observable<ConvMemberListResponse> call() {
                        return IMNetManager.getInstance().getConvApi().fetchConvMemberList(convId,
                                indexs[0] * SYNC_CONV_MEMBER_MAX_COUNT, SYNC_CONV_MEMBER_MAX_COUNT);
                    }
                }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        // Resubscribes as soon as each request completes. The zero delay still
                        // moves the repeat onto the computation scheduler.
                        return observable.delay(0, TimeUnit.SECONDS);
                    }
                })
                .takeUntil(new Func1<ConvMemberListResponse, Boolean>() {
                    @Override
                    public Boolean call(ConvMemberListResponse convMemberListResponse) {
                        // The counter is advanced for every response, before the stop test, so the
                        // next deferred request uses the next page.
                        indexs[0]++;
                        // takeUntil still passes on the response that ends the run, so the final
                        // empty or failed page also reaches ConvMemberListFunc and onNext. An
                        // error response therefore completes the run normally instead of calling
                        // onError.
                        return convMemberListResponse == null
                                || convMemberListResponse.errno != 0
                                || convMemberListResponse.data == null
                                || CollectionUtil.isEmpty(convMemberListResponse.data.list);
                    }
                })
                .map(new ConvMemberListFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShortUserInfo>>() {
                    @Override
                    public void onCompleted() {
                        // The rows are written asynchronously on another io pass, so the callback
                        // below can run before they are stored. An empty list writes nothing.
                        updateLocalConvMembers(convId, userList, null);
                        if (callBack != null) {
                            callBack.onResponse(userList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(new IMException(e));
                        }
                    }

                    @Override
                    public void onNext(List<ShortUserInfo> shortUserInfos) {
                        // Null or empty pages, such as the final one, are skipped.
                        if (CollectionUtil.isNotEmpty(shortUserInfos)) {
                            userList.addAll(shortUserInfos);
                        }
                    }
                });
    }

    /**
     * Sends the new title to the server only. The local conversation row is not updated here.
     */
    @Override
    public Subscription setConvTitle(final long convId, String title, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().setConvTitle(convId, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Server-only call. The server response goes to the callback as it is, and nothing is written
     * locally.
     */
    @Override
    public Subscription setConvAdmin(long convId, String adminId, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().setConvAdmin(convId, adminId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Member ids are joined with commas, so ["a", "b"] is sent as "a,b". Local member rows are
     * left unchanged.
     */
    @Override
    public Subscription addConvMembers(long convId, List<String> memberIds, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().addConvMembers(convId, TextUtils.join(",", memberIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo responseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(responseInfo);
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
     * Same comma-joined format as addConvMembers, also without local changes.
     */
    @Override
    public Subscription delConvMembers(long convId, List<String> memberIds, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().delConvMembers(convId, TextUtils.join(",", memberIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo responseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(responseInfo);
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
     * On a successful response it stores the do-not-disturb flag locally and posts ConvEvent, then
     * passes the same response to the callback.
     */
    @Override
    public Subscription setDisturb(final long convId, final int opType, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().setDisturb(convId, opType)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        // A null response or a non-zero errno skips the local write and still
                        // reaches the callback as a normal response.
                        if (baseResponseInfo != null && baseResponseInfo.errno == 0) {
                            // opType 1 is stored as 1, and any other value, for example 2, as 0.
                            DBManager.getInstance().getConvDaoHelper().updateConvDisturbStatus(convId, opType == 1 ? 1 : 0);
                            EventBus.getDefault().post(new ConvEvent());
                        }
                        return baseResponseInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * On success it updates the sticky-top flag of the local row, if one exists, and posts
     * ConvEvent. The response goes to the callback unchanged.
     */
    @Override
    public Subscription setConvStickyTop(final long convId, final int opType, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().setConvStickyTop(convId, opType)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        if (baseResponseInfo != null && baseResponseInfo.errno == 0) {
                            // Without a local row nothing is stored and no event is posted,
                            // although the server call succeeded.
                            Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                            if (conv != null) {
                                // As in setDisturb, only opType 1 maps to 1 and everything else
                                // maps to 0.
                                conv.setStickyTopStatus(opType == 1 ? 1 : 0);
                                DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
                                EventBus.getDefault().post(new ConvEvent());
                            }
                        }
                        return baseResponseInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Fetches the ids of the conversations the server lists for do-not-disturb. It sets the flag
     * to 1 on the matching local rows and returns those conversations with their members. Rows not
     * in the list keep their current flag.
     */
    @Override
    public Subscription fetchDisturbList(final CallBackListener<List<ConvBean>> callBack) {
        return IMNetManager.getInstance().getConvApi().fetchDisturbList()
                .map(new Func1<BaseResponse<DisturbListResult>, List<Conv>>() {
                    @Override
                    public List<Conv> call(BaseResponse<DisturbListResult> response) {
                        List<Conv> list = null;
                        // An error, missing data or an empty id list leaves list null, and the
                        // callback then receives null rather than an empty list.
                        if (response != null && response.errno == 0 && response.data != null && CollectionUtil.isNotEmpty(response.data.list)) {
                            List<Long> convIds = response.data.list;
                            list = new ArrayList<>(convIds.size());
                            for (Long convId : convIds) {
                                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                                if (conv != null) {
                                    // Ids without a local row are skipped, so the result can be
                                    // shorter than the server list.
                                    conv.setDisturbStatus(1);
                                    DBManager.getInstance().getConvDaoHelper().getConvDao().update(conv);
                                    list.add(conv);
                                }
                            }
                        }
                        return list;
                    }
                }).map(new Func1<List<Conv>, List<ConvBean>>() {
                    @Override
                    public List<ConvBean> call(List<Conv> convs) {
                        // Also returns null when no listed id matched a local conversation.
                        List<ConvBean> list = null;
                        if (CollectionUtil.isNotEmpty(convs)) {
                            list = new ArrayList<>(convs.size());
                            for (Conv conv : convs) {
                                ConvBean convBean = new ConvBean(conv);
                                convBean.initConvMembers();
                                list.add(convBean);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ConvBean>>() {
                    @Override
                    public void call(List<ConvBean> convBeen) {
                        if (callBack != null) {
                            callBack.onResponse(convBeen);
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
     * Removes the current account from a group on the server. Only after success does it delete
     * the local conversation and the account's own member row, then post ConvEvent.
     */
    @Override
    public Subscription deleteAndLeaveGroupConv(final long convId, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().delConvMembers(convId, IMManager.getInstance().getIMParam().ucid)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        if (baseResponseInfo != null && baseResponseInfo.errno == 0) {
                            // The member row is removed only when the conversation row was
                            // actually deleted, and the event follows the same rule.
                            if (DBManager.getInstance().getConvDaoHelper().deleteConv(convId)) {
                                DBManager.getInstance().getConvMemberDaoHelper().deleteConvMember(convId,
                                        IMManager.getInstance().getIMParam().ucid);
                                EventBus.getDefault().post(new ConvEvent());
                            }
                        }
                        return baseResponseInfo;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Forwards the menu action to the user API unchanged and hands back the server response.
     * Nothing is stored locally.
     */
    @Override
    public Subscription accountMenuClick(long convId, String ucId, String menuType, String menuKey,
                                         final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getUserApi().accountMenuClick(convId, ucId, menuType, menuKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Fetches the server configuration for one conversation and copies its do-not-disturb and
     * sticky-top flags into the local row. The full response goes to the callback.
     */
    @Override
    public Subscription fetchConvConfigInfo(final long convId, final CallBackListener<BaseResponse<ConvConfigInfo>> callBack) {
        return IMNetManager.getInstance().getConvApi().fetchConvConfigInfo(convId)
                .map(new Func1<BaseResponse<ConvConfigInfo>, BaseResponse<ConvConfigInfo>>() {
                    @Override
                    public BaseResponse<ConvConfigInfo> call(BaseResponse<ConvConfigInfo> response) {
                        if (response != null && response.errno == 0 && response.data != null) {
                            ConvConfigInfo configInfo = response.data;
                            // The booleans become the same 1/0 values used by setDisturb and
                            // setConvStickyTop.
                            int disturbStatus = configInfo.is_nodisturb ? 1 : 0;
                            int stickyTopStatus = configInfo.is_stickytop ? 1 : 0;
                            Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                            if (conv != null) {
                                boolean hasUpdated = false;
                                if (conv.getDisturbStatus() != disturbStatus) {
                                    conv.setDisturbStatus(disturbStatus);
                                    hasUpdated = true;
                                }
                                if (conv.getStickyTopStatus() != stickyTopStatus) {
                                    conv.setStickyTopStatus(stickyTopStatus);
                                    hasUpdated = true;
                                }
                                // The row is written and ConvEvent posted only when at least one
                                // flag changed. For example, is_nodisturb true against a stored 0
                                // updates the row, while matching values write nothing.
                                if (hasUpdated) {
                                    DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
                                    EventBus.getDefault().post(new ConvEvent());
                                }
                            }
                        }
                        return response;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<ConvConfigInfo>>() {
                    @Override
                    public void call(BaseResponse<ConvConfigInfo> convConfigInfoBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(convConfigInfoBaseResponse);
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
     * Plain server call with no local effect. The response goes to the callback as it arrives.
     */
    @Override
    public Subscription enterConv(long convId, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().enterConv(convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Counterpart of enterConv, likewise without local effect.
     */
    @Override
    public Subscription leaveConv(long convId, final CallBackListener<BaseResponseInfo> callBack) {
        return IMNetManager.getInstance().getConvApi().leaveConv(convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponseInfo>() {
                    @Override
                    public void call(BaseResponseInfo baseResponseInfo) {
                        if (callBack != null) {
                            callBack.onResponse(baseResponseInfo);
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
     * Passes the server's share information for the group straight through to the callback.
     */
    @Override
    public Subscription fetchGroupConvShareInfo(long convId, final CallBackListener<BaseResponse<ConvShareResult>> callBack) {
        return IMNetManager.getInstance().getConvApi().fetchGroupConvShareInfo(convId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<ConvShareResult>>() {
                    @Override
                    public void call(BaseResponse<ConvShareResult> convShareResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(convShareResultBaseResponse);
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
     * Joins a group using the sign value. The response is returned without storing the
     * conversation locally.
     */
    @Override
    public Subscription joinGroupConvByQrcode(String sign, final CallBackListener<BaseResponse<ConvInfoResult>> callBack) {
        // The literal passed with the sign is fixed for this path, and the invitation-card path
        // below passes a different one.
        return IMNetManager.getInstance().getConvApi().joinGroupConvByQrcode(sign, "qrcode")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<ConvInfoResult>>() {
                    @Override
                    public void call(BaseResponse<ConvInfoResult> convInfoResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(convInfoResultBaseResponse);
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
     * Card-based join. The conversation id, sharer ucid, timestamp and sign are forwarded together
     * with a fixed literal, and nothing is stored locally.
     */
    @Override
    public Subscription joinGroupConvByInvitationCard(long convId, String shareUcid, long ts, String sign, final CallBackListener<BaseResponse<ConvInfoResult>> callBack) {
        return IMNetManager.getInstance().getConvApi().joinGroupConvByInvitationCard(convId, shareUcid, ts, sign, "card")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<ConvInfoResult>>() {
                    @Override
                    public void call(BaseResponse<ConvInfoResult> convInfoResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(convInfoResultBaseResponse);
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
     * Runs the local group search from searchGroupConv on the io scheduler and delivers the
     * result, possibly null, on the main thread.
     */
    @Override
    public Subscription searchGroupConv(String keyword, final CallBackListener<List<ConvBean>> callBack) {
        return searchGroupConv(keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ConvBean>>() {
                    @Override
                    public void call(List<ConvBean> convBeans) {
                        if (callBack != null) {
                            callBack.onResponse(convBeans);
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
     * Converts the users into ConvMember rows and stores them on the io scheduler, then reports
     * the rows to the callback if one is given. An empty or null list returns at once without
     * calling the callback.
     */
    private void updateLocalConvMembers(final long convId, final List<ShortUserInfo> users, final CallBackListener<List<ConvMember>> callBack) {
        // Nothing is subscribed for empty input, so an optional callBack would never hear back in
        // that case.
        if (!CollectionUtil.isEmpty(users)) {
            Observable.just(users)
                    .map(new Func1<List<ShortUserInfo>, List<ConvMember>>() {
                        @Override
                        public List<ConvMember> call(List<ShortUserInfo> users) {
                            List<ConvMember> convMembers = new ArrayList<>(users.size());
                            for (ShortUserInfo user : users) {
                                convMembers.add(new ConvMember(MsgUtils.buildConvMemberUniqueId(convId, user.ucid), convId, user.ucid));
                            }
                            DBManager.getInstance().getConvMemberDaoHelper().insertConvMemberList(convId, convMembers);
                            return convMembers;
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<ConvMember>>() {
                        @Override
                        public void call(List<ConvMember> members) {
                            if (callBack != null) {
                                callBack.onResponse(members);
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
    }

    /**
     * Runs fetchConvListFromServer and, when the resulting list is non-empty, also posts ConvEvent
     * before passing the result on. Errors are logged and then forwarded.
     */
    public void syncConv(final CallBackListener<List<ConvBean>> callBack) {
        fetchConvListFromServer(new CallBackListener<List<ConvBean>>() {
            @Override
            public void onResponse(List<ConvBean> response) {
                // An empty result, including the case where the server returned nothing and local
                // data was kept, posts no ConvEvent. MsgUnreadEvent is still posted inside
                // fetchConvListFromServer.
                if (CollectionUtil.isNotEmpty(response)) {
                    EventBus.getDefault().post(new ConvEvent());
                }
                if (callBack != null) {
                    callBack.onResponse(response);
                }
            }

            @Override
            public void onError(IMException e) {
                Logg.e(TAG, "fetchConvListFromServer error", e);
                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    /**
     * Returns a cold Observable with no scheduler set, so the database query runs on whatever
     * thread subscribes. The first argument 1 is passed to the search unchanged.
     */
    public Observable<List<ConvBean>> searchCommonConv(String keyword) {
        return Observable.just(keyword)
                .map(new Func1<String, List<ConvBean>>() {
                    @Override
                    public List<ConvBean> call(String keyword) {
                        List<ConvBean> convBeanList = null;
                        // 从DB里面获取普通会话
                        List<Conv> convs = DBManager.getInstance().getConvDaoHelper().searchConvByName(1, keyword);
                        // No match gives null, not an empty list.
                        if (CollectionUtil.isEmpty(convs)) {
                            return null;
                        }
                        convBeanList = new ArrayList<>(convs.size());
                        for (Conv conv : convs) {
                            ConvBean convBean = new ConvBean(conv);
                            convBean.initConvMembers();
                            convBeanList.add(convBean);
                        }
                        return convBeanList;
                    }
                });
    }

    /**
     * Cold Observable without a scheduler. The synchronous callback overload above adds
     * subscribeOn(io), and direct subscribers must choose their own thread.
     */
    public Observable<List<ConvBean>> searchGroupConv(String keyword) {
        return Observable.just(keyword)
                .map(new Func1<String, List<ConvBean>>() {
                    @Override
                    public List<ConvBean> call(String keyword) {
                        return getGroupConvsByKeyword(keyword);
                    }
                });
    }

    /**
     * Combines two local searches: groups whose name matches the keyword, and groups that contain
     * a user matching the keyword. Each matching user is added to the members of the group's
     * ConvBean.
     */
    private List<ConvBean> getGroupConvsByKeyword(String keyword) {
        // A blank keyword returns null before any query runs.
        if (StringUtil.isBlanks(keyword)) {
            return null;
        }
        // Keyed by conversation id, so each group appears once and the result is sorted by
        // ascending id.
        SortedMap<Long, ConvBean> convBeans = new TreeMap<>();
        List<Conv> convs = DBManager.getInstance().getConvDaoHelper().searchGroupConvByName(keyword);
        if (CollectionUtil.isNotEmpty(convs)) {
            for (Conv conv : convs) {
                ConvBean convBean = new ConvBean(conv);
                convBeans.put(conv.getConvId(), convBean);
            }
        }
        // When no user matches, only the name matches are returned, as a list that may be empty.
        List<User> users = DBManager.getInstance().getUserDaoHelper().searchUsers(keyword);
        if (CollectionUtil.isEmpty(users)) {
            return new ArrayList<>(convBeans.values());
        }
        for (User user : users) {
            List<ConvMember> convMembers = DBManager.getInstance().getConvMemberDaoHelper().getMembersByUcId(user.getUcId());
            if (!CollectionUtil.isEmpty(convMembers)) {
                for (ConvMember convMember : convMembers) {
                    // Only memberships in conversations found by getGroupConvByConvId count, so a
                    // matching user's other conversations are ignored.
                    Conv groupConv = DBManager.getInstance().getConvDaoHelper().getGroupConvByConvId(convMember.getConvId());
                    if (groupConv != null) {
                        // Reuses a bean found earlier so that one group collects every matching
                        // user. For example, if group 7 matches by name and user U belongs to
                        // groups 7 and 9, the result is [7 with U added, 9 with U].
                        ConvBean convBean = convBeans.get(convMember.getConvId());
                        if (convBean == null) {
                            convBean = new ConvBean(groupConv);
                        }
                        convBean.members.add(new ShortUserInfo(user));
                        convBeans.put(convMember.getConvId(), convBean);
                    }
                }
            }
        }
        return new ArrayList<>(convBeans.values());
    }

    /**
     * Looks up the stored members of a conversation and returns their stored User records as
     * ShortUserInfo. Members without a User row are left out, so the list can be shorter than the
     * member count.
     */
    public List<ShortUserInfo> getConvUsersFromDB(long convId) {
        List<ShortUserInfo> convUsers = null;
        List<ConvMember> members = DBManager.getInstance().getConvMemberDaoHelper().getMemberListByConvId(convId);
        if (CollectionUtil.isEmpty(members)) {
            return null;
        }
        // A HashSet removes repeated ucids before the user query.
        Set<String> memberIds = new HashSet<>(members.size());
        for (ConvMember convMember : members) {
            memberIds.add(convMember.getUcId());
        }
        // The order of the result follows queryUsers, not the member rows.
        List<User> users = DBManager.getInstance().getUserDaoHelper().queryUsers(new ArrayList<>(memberIds));
        // Returns null both when the conversation has no members and when none of them has a User
        // row.
        if (CollectionUtil.isEmpty(users)) {
            return null;
        }
        convUsers = new ArrayList<>(users.size());
        for (User user : users) {
            convUsers.add(new ShortUserInfo(user));
        }
        return convUsers;
    }

}
