/*
 * Backs the IM user interface with RxJava 1 pipelines over the local user and conversation DAOs,
 * the user web API and the official-account configuration cache. Most public methods build a chain
 * that does its work on the io scheduler, switches to the Android main thread, and hands the
 * result to an optional CallBackListener; any error reaches onError wrapped in IMException. Steps
 * that change cached users, conversations or collapse state post a ConvEvent on the default
 * EventBus. updateUsers is the exception: it runs blocking network calls on the caller's thread in
 * batches of SYNC_USER_MAX_COUNT ids and then writes the users to the database.
 */
package com.cydetec.sdk.im;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.AccountListBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.OfficialAccountConfigManager;
import com.cydetec.sdk.im.itf.IUser;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.AccountDetailInfo;
import com.cydetec.sdk.im.net.response.AccountInfo;
import com.cydetec.sdk.im.net.response.AccountListResponse;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.BanResult;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.OrgResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.net.response.UserDetailResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no instance state of its own. Every asynchronous method returns the Subscription, so a
 * caller that unsubscribes before the result arrives stops the callback from firing.
 */
public class UserImpl implements IUser {

    /**
     * Batch size for updateUsers. Each server request carries at most this many ids, so 45 ids
     * become three requests of 20, 20 and 5.
     */
    public static final int SYNC_USER_MAX_COUNT = 20;
    private static final String TAG = UserImpl.class.getSimpleName();

    /**
     * 将用户数据插入数据库
     */
    @Override
    public Subscription insertUserList(final List<User> users, final CallBackListener<Boolean> callBack) {
        // The DAO write runs inside the OnSubscribe, so it executes on the io thread chosen by
        // subscribeOn and not on the thread that called this method.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                DBManager.getInstance().getUserDaoHelper().insertUserList(users);
                // True is emitted whenever the DAO call returns without throwing, so the success
                // branch below is the only path on which a value arrives.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Listeners such as conversation lists receive a ConvEvent only after the
                        // write has finished. A failed write skips both the event and onResponse.
                        if (aBoolean != null && aBoolean) {
                            EventBus.getDefault().post(new ConvEvent());
                        }
                        if (callBack != null) {
                            callBack.onResponse(aBoolean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBack != null) {
                            // The raw Throwable is wrapped so callers always receive an
                            // IMException and never the underlying type.
                            callBack.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * 更新用户备注
     *
     * @param ucid   ucid
     * @param remark remark
     */
    @Override
    public Subscription updateUserRemark(@NonNull final String ucid, @Nullable final String remark,
                                         @Nullable final CallBackListener<Boolean> callBack) {
        // Same shape as insertUserList. The remark is nullable and is passed to the DAO as given,
        // so any handling of a null remark belongs to updateUserRemark in the DAO helper.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Updates only the local database. No server call is made here, so the remark
                // change exists only on this device unless another path sends it.
                DBManager.getInstance().getUserDaoHelper().updateUserRemark(ucid, remark);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            // Posted so that conversation views showing the user's display name
                            // can reload after the remark changes.
                            EventBus.getDefault().post(new ConvEvent());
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

    @Override
    public Subscription updateUserAvatar(final String ucid, final String avatarUrl, final CallBackListener<Boolean> callBack) {
        // Local-only avatar update with the same threading, event and callback sequence as
        // updateUserRemark.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                DBManager.getInstance().getUserDaoHelper().updateUserAvatar(ucid, avatarUrl);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean != null && aBoolean) {
                            EventBus.getDefault().post(new ConvEvent());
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
     * 搜索同事
     */
    @Override
    public Subscription searchWorkmate(String keyword, final CallBackListener<List<ShortUserInfo>> callBack) {
        // The network observable is mapped to a plain list before the thread switch, so the
        // callback receives either the server's non-empty list or null.
        return IMNetManager.getInstance().getUserApi().searchWorkmate(keyword)
                .map(new Func1<BaseResponse<UserDetailResult>, List<ShortUserInfo>>() {
                    @Override
                    public List<ShortUserInfo> call(BaseResponse<UserDetailResult> response) {
                        List<ShortUserInfo> list = null;
                        // A non-zero errno, a missing body or an empty list all collapse to null.
                        // Callers therefore cannot tell "no matches" from a server-side failure,
                        // and onResponse runs in both cases while onError does not.
                        if (response != null && 0 == response.errno && response.data != null && !CollectionUtil.isEmpty(response.data.list)) {
                            list = response.data.list;
                        } else {
                            // The whole response is serialized with JsonTools for the log, and a
                            // null response appears in that log line as well.
                            Logg.i(TAG, "searchWorkmate failed," + "response = " + JsonTools.toJson(response));
                        }
                        return list;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShortUserInfo>>() {
                    @Override
                    public void call(List<ShortUserInfo> shortUserInfos) {
                        if (callBack != null) {
                            // Can deliver null, as described for the map step above.
                            callBack.onResponse(shortUserInfos);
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

    @Override
    public Subscription queryUsers(final List<String> userIds, final CallBackListener<List<ShortUserInfo>> callBack) {
        // Reads only the local database. Observable.just captures the id list right away, but the
        // DAO query inside map waits until subscription and then runs on the io thread.
        return Observable.just(userIds).map(new Func1<List<String>, List<ShortUserInfo>>() {
            @Override
            public List<ShortUserInfo> call(List<String> userIds) {
                List<ShortUserInfo> userList = null;
                // Users not stored locally are simply missing from the result. No server fetch
                // fills the gaps.
                List<User> users = DBManager.getInstance().getUserDaoHelper().queryUsers(userIds);
                if (CollectionUtil.isNotEmpty(users)) {
                    // Left null when nothing is found, so the callback receives null instead of an
                    // empty list.
                    userList = new ArrayList<>(users.size());
                    for (User user : users) {
                        // Each database User is converted to the lighter ShortUserInfo the
                        // interface exposes.
                        userList.add(new ShortUserInfo(user));
                    }
                }
                return userList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ShortUserInfo>>() {
                    @Override
                    public void call(List<ShortUserInfo> shortUserInfos) {
                        if (callBack != null) {
                            callBack.onResponse(shortUserInfos);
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

    @Override
    public Subscription queryUserBanStatus(List<String> userIds, final CallBackListener<BaseResponse<BanResult>> callBack) {
        // The ids are joined into one comma-separated parameter, so ["a","b"] is sent as "a,b".
        // The join runs on the calling thread before the chain starts.
        return IMNetManager.getInstance().getUserApi().queryUserBanStatus(TextUtils.join(",", userIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<BanResult>>() {
                    @Override
                    public void call(BaseResponse<BanResult> banResultBaseResponse) {
                        // The raw BaseResponse is handed over without checking errno, so the
                        // caller must inspect errno and data itself.
                        if (callBack != null) {
                            callBack.onResponse(banResultBaseResponse);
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
     * 获取公众号菜单
     */
    @Override
    public Subscription fetchAccountMenuInfo(String ucid, final CallBackListener<BaseResponse<AccountMenuResult>> callBack) {
        // Pass-through call: no caching and no errno check, and the response arrives unchanged on
        // the main thread.
        return IMNetManager.getInstance().getUserApi().fetchAccountMenuInfo(ucid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<AccountMenuResult>>() {
                    @Override
                    public void call(BaseResponse<AccountMenuResult> accountMenuResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(accountMenuResultBaseResponse);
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
     * 获取组织架构信息
     */
    @Override
    public Subscription queryUserOrg(String org_code, int child_org_type, String city_code, final CallBackListener<BaseResponse<OrgResult>> callBack) {
        // Pass-through organisation query. The three parameters are forwarded as given, and errno
        // handling is left to the caller.
        return IMNetManager.getInstance().getUserApi().queryUserOrg(org_code, child_org_type, city_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<OrgResult>>() {
                    @Override
                    public void call(BaseResponse<OrgResult> orgResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(orgResultBaseResponse);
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

    @Override
    public Subscription fetchAccountDetail(final String accountId,
                                           final CallBackListener<BaseResponse<AccountDetailInfo>> callBack) {
        // Along with returning the account details, this call reconciles the server's sticky-top
        // and collapse flags with the local copies. That way a change made on another client shows
        // up in the conversation list.
        return IMNetManager.getInstance().getUserApi().fetchAccountDetail(accountId)
                .map(new Func1<BaseResponse<AccountDetailInfo>, BaseResponse<AccountDetailInfo>>() {
                    @Override
                    public BaseResponse<AccountDetailInfo> call(BaseResponse<AccountDetailInfo> response) {
                        // Local reconciliation happens only for a successful response with data.
                        // Error responses still reach onResponse unchanged, so the caller has to
                        // check errno.
                        if (response != null && 0 == response.errno && response.data != null) {
                            AccountDetailInfo accountDetailInfo = response.data;
                            // 本地缓存置顶状态 (1: 置顶, 0: 未置顶)
                            boolean hasUpdated = false;
                            // The boolean flag is mapped to the 1/0 encoding stored on Conv, so
                            // true becomes 1.
                            int stickyTopStatus = accountDetailInfo.is_stickytop ? 1 : 0;
                            Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(accountId);
                            // A missing conversation is skipped instead of created. The write
                            // happens only when the stored value differs, which avoids a database
                            // write and an event when nothing changed.
                            if (conv != null && conv.getStickyTopStatus() != stickyTopStatus) {
                                conv.setStickyTopStatus(stickyTopStatus);
                                DBManager.getInstance().getConvDaoHelper().insertOrUpdateConv(conv);
                                hasUpdated = true;
                            }
                            // 本地缓存折叠状态 (1: 折叠, 0: 未折叠)
                            int collapseStatus = accountDetailInfo.is_collapsed ? 1 : 0;
                            // Collapse state is derived from whether the account id is a key in
                            // the folded map. Present counts as 1, absent as 0, and the server
                            // value is written back only when the two differ.
                            if (collapseStatus != (OfficialAccountConfigManager.getInstance().getFoldedUseIdMap().containsKey(accountId) ? 1 : 0)) {
                                OfficialAccountConfigManager.getInstance().updateAccountCollapseStatus(accountId, collapseStatus);
                                hasUpdated = true;
                            }
                            // At most one ConvEvent is posted even when both flags changed,
                            // because both checks only set hasUpdated.
                            if (hasUpdated) {
                                EventBus.getDefault().post(new ConvEvent());
                            }
                        }
                        // The same response object is returned unchanged, so the callback sees
                        // exactly what the server sent.
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<AccountDetailInfo>>() {
                    @Override
                    public void call(BaseResponse<AccountDetailInfo> orgResultBaseResponse) {
                        if (callBack != null) {
                            callBack.onResponse(orgResultBaseResponse);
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

    @Override
    public Subscription setAccountCollapse(final String accountId, final int status,
                                           final CallBackListener<BaseResponseInfo> callBack) {
        // Sends the collapse change to the server first. The local cache is updated only after the
        // server reports success, so a failed request leaves the local state untouched.
        return IMNetManager.getInstance().getUserApi().setAccountCollapse(accountId, status)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        // A null response or a non-zero errno skips the cache update and the
                        // event, yet the response still goes to onResponse.
                        if (baseResponseInfo != null && 0 == baseResponseInfo.errno) {
                            // 设置成功以后本地缓存收起状态
                            OfficialAccountConfigManager.getInstance().updateAccountCollapseStatus(accountId, status);
                            // Posted from inside map, before the switch to the main thread, so
                            // subscribers on the main thread receive the event through EventBus's
                            // own delivery.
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

    @Override
    public Subscription setAccountStickytop(final String accountId, final int status,
                                            final CallBackListener<BaseResponseInfo> callBack) {
        // Sends the sticky-top change to the server and, on success, mirrors it into the stored
        // conversation so the conversation list order can follow.
        return IMNetManager.getInstance().getUserApi().setAccountStickytop(accountId, status)
                .map(new Func1<BaseResponseInfo, BaseResponseInfo>() {
                    @Override
                    public BaseResponseInfo call(BaseResponseInfo baseResponseInfo) {
                        if (baseResponseInfo != null && 0 == baseResponseInfo.errno) {
                            // 设置成功以后本地数据库 置顶
                            Conv conv = DBManager.getInstance().getConvDaoHelper().queryConvByUserId(accountId);
                            // With no local conversation for the account there is nothing to pin,
                            // so neither a database write nor a ConvEvent happens, even though the
                            // server call succeeded.
                            if (conv != null) {
                                // The status is stored as given. The 1/0 meaning matches the
                                // comment in fetchAccountDetail.
                                conv.setStickyTopStatus(status);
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

    @Override
    public Subscription fetchAccountList(final CallBackListener<AccountListBean> callBack) {
        // Fetches every official account, saves them to the local user table, and splits them into
        // three category lists using the configuration maps.
        return IMNetManager.getInstance().getUserApi().fetchAccountList()
                .map(new Func1<BaseResponse<AccountListResponse>, AccountListBean>() {
                    @Override
                    public AccountListBean call(BaseResponse<AccountListResponse> listBaseResponse) {
                        AccountListBean bean = null;
                        // Any failure, or an empty list, leaves bean null. The callback then
                        // receives null instead of an error, and nothing is written to the
                        // database.
                        if (listBaseResponse != null && 0 == listBaseResponse.errno && listBaseResponse.data != null && CollectionUtil.isNotEmpty(listBaseResponse.data.list)) {
                            bean = new AccountListBean();
                            List<AccountDetailInfo> subscribeList = new ArrayList<>();
                            List<AccountDetailInfo> functionList = new ArrayList<>();
                            List<AccountDetailInfo> notificationList = new ArrayList<>();
                            Map<String, AccountInfo> subscribeUserIdMap = OfficialAccountConfigManager.getInstance().getSubscriptionUserIdMap();
                            Map<String, AccountInfo> functionUserIdMap = OfficialAccountConfigManager.getInstance().getSystemUserIdMap();
                            Map<String, AccountInfo> notificationUserIdMap = OfficialAccountConfigManager.getInstance().getNotifyUserIdMap();
                            // Sized to the server list because every account is converted,
                            // including those that fall into no category.
                            List<User> users = new ArrayList<>(listBaseResponse.data.list.size());
                            for (AccountDetailInfo accountDetailInfo : listBaseResponse.data.list) {
                                users.add(accountDetailInfo.buildUser());
                                // The checks run in a fixed order (subscription, then function,
                                // then notification), so an id present in several maps lands only
                                // in the first matching list. An id in none of them is saved but
                                // listed nowhere.
                                if (subscribeUserIdMap.containsKey(accountDetailInfo.accountId)) {
                                    subscribeList.add(accountDetailInfo);
                                } else if (functionUserIdMap.containsKey(accountDetailInfo.accountId)) {
                                    functionList.add(accountDetailInfo);
                                } else if (notificationUserIdMap.containsKey(accountDetailInfo.accountId)) {
                                    notificationList.add(accountDetailInfo);
                                }
                            }
                            // One bulk insert after the loop instead of one insert per account.
                            // This keeps the local user table in step with the server before the
                            // bean is returned.
                            DBManager.getInstance().getUserDaoHelper().insertUserList(users);
                            bean.subscribeList = subscribeList;
                            bean.functionList = functionList;
                            bean.notificationList = notificationList;
                        }
                        // On success the three lists are always non-null, though some may be
                        // empty.
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AccountListBean>() {
                    @Override
                    public void call(AccountListBean accountListBean) {
                        if (callBack != null) {
                            callBack.onResponse(accountListBean);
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

    @Override
    public Subscription searchAccount(String keyword, final CallBackListener<List<AccountDetailInfo>> callBack) {
        // Reuses the public Observable variant and adds the io/main-thread scheduling and callback
        // delivery that it leaves out.
        return searchAccount(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AccountDetailInfo>>() {
                    @Override
                    public void call(List<AccountDetailInfo> accountDetailInfos) {
                        if (callBack != null) {
                            callBack.onResponse(accountDetailInfos);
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
     * 增量更新用户信息
     *
     * @param needUpdateUserIds 需要更新的用户Id
     */
    public void updateUsers(final Set<String> needUpdateUserIds) {
        // A null or empty set does nothing. The set is copied to a list so it can be sliced by
        // index; the order therefore follows the set's iteration order.
        if (!CollectionUtil.isEmpty(needUpdateUserIds)) {
            List<ShortUserInfo> userList = new ArrayList<>();
            List<String> userIds = new ArrayList<>(needUpdateUserIds);
            // The loop has no condition of its own and ends only through the hasMore check. With
            // 40 ids it runs twice, covering [0,20) and [20,40).
            for (int offset = 0; ; offset++) {
                boolean hasMore = true;
                int startIndex = offset * SYNC_USER_MAX_COUNT;
                int endIndex = startIndex + SYNC_USER_MAX_COUNT;
                // hasMore turns false once the end index reaches or passes the list size, so no
                // request is sent for an empty range.
                if (endIndex >= userIds.size()) {
                    hasMore = false;
                    endIndex = userIds.size();
                }
                // subList is a view over userIds, and TextUtils.join reads it right away, so each
                // batch request sees exactly that slice.
                List<String> ids = userIds.subList(startIndex, endIndex);
                // This call blocks the current thread for each batch, so the whole update runs at
                // the speed of the sequential requests. A batch that fails with a bad errno just
                // adds nothing, while a thrown network error propagates out and nothing is saved.
                List<ShortUserInfo> newUserList = getUserDetailFromServer(TextUtils.join(",", ids));
                if (CollectionUtil.isNotEmpty(newUserList)) {
                    userList.addAll(newUserList);
                }

                // Checked after the request, so the final partial (or exactly full) batch is still
                // fetched before the loop ends.
                if (!hasMore) {
                    break;
                }
            }

            // The database is written once, after all batches are collected. Ids the server
            // returned nothing for keep their old local rows.
            if (!CollectionUtil.isEmpty(userList)) { // 更新到本地数据库
                List<User> users = new ArrayList<>(userList.size());
                for (ShortUserInfo info : userList) {
                    users.add(info.buildUser());
                }
                DBManager.getInstance().getUserDaoHelper().insertUserList(users);
            }
        }
    }

    private List<ShortUserInfo> getUserDetailFromServer(String ucIds) {
        // toBlocking().single() waits for exactly one emission, and throws if the API observable
        // completes with none or emits more than one.
        BaseResponse<UserDetailResult> response = IMNetManager.getInstance().getUserApi().fetchUserDetail(ucIds).toBlocking().single();
        // Mirrors the success test in searchWorkmate. Any failure or empty list becomes null,
        // which updateUsers treats as nothing to add.
        if (response != null && 0 == response.errno && response.data != null && CollectionUtil.isNotEmpty(response.data.list)) {
            return response.data.list;
        }
        return null;
    }

    public Observable<List<AccountDetailInfo>> searchAccount(String keyword) {
        // Returns a cold Observable with no schedulers applied. The local search runs on whatever
        // thread subscribes, unless the caller adds subscribeOn, as the callback overload does.
        return Observable.just(keyword).map(new Func1<String, List<AccountDetailInfo>>() {
            @Override
            public List<AccountDetailInfo> call(String keyword) {
                List<AccountDetailInfo> accounts = null;
                // Searches only the locally stored users, so accounts never saved (for example by
                // fetchAccountList) cannot be found.
                List<User> users = DBManager.getInstance().getUserDaoHelper().searchAccounts(keyword);
                if (!CollectionUtil.isEmpty(users)) {

                    Map<String, AccountInfo> subscriptionUserIdMap = OfficialAccountConfigManager.getInstance().getSubscriptionUserIdMap();
                    Map<String, AccountInfo> systemUserIdMap = OfficialAccountConfigManager.getInstance().getSystemUserIdMap();
                    Map<String, AccountInfo> notifyUserIdMap = OfficialAccountConfigManager.getInstance().getNotifyUserIdMap();

                    accounts = new ArrayList<>(users.size());
                    for (User user : users) {
                        // Builds a reduced AccountDetailInfo from the stored user. Only id, name,
                        // avatar and org name are filled, and any other fields keep their
                        // defaults.
                        AccountDetailInfo account = new AccountDetailInfo();
                        account.accountId = user.getUcId();
                        account.name = user.getName();
                        account.avatar = user.getAvatar();
                        account.org_name = user.getOrg();
                        // 1: 订阅号, 2: 功能号, 3: 通知号
                        if (subscriptionUserIdMap.containsKey(user.getUcId())) {
                            account.type = 1;
                        } else if (systemUserIdMap.containsKey(user.getUcId())) {
                            account.type = 2;
                        } else if (notifyUserIdMap.containsKey(user.getUcId())) {
                            account.type = 3;
                        }
                        // An account whose id is in none of the three maps is still added, with
                        // type left at its default value.
                        accounts.add(account);
                    }
                }
                // Null, not an empty list, when the search finds nothing.
                return accounts;
            }
        });
    }

}
