/*
 * Contacts and follow-list operations for the IM SDK, built as RxJava pipelines. Each pipeline
 * does its database or network work on the io scheduler and delivers results to the
 * CallBackListener on the Android main thread, wrapping any Throwable in IMException. Local reads
 * merge followed tags with group conversations, and keyword search joins users to their tags.
 * syncFollowData first fetches the tag list from the server and saves it locally. It then pages
 * through each tag's members, saves them, and reports once every tag has finished.
 */
package com.cydetec.sdk.im;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.bean.ContactsInfo;
import com.cydetec.sdk.im.bean.ContactsSearchBean;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.FollowTagBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.User;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.function.ContactsFunc;
import com.cydetec.sdk.im.function.FollowMemberListFunc;
import com.cydetec.sdk.im.itf.IContacts;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.FollowMemberListResult;
import com.cydetec.sdk.im.net.response.FollowStatusResult;
import com.cydetec.sdk.im.net.response.FollowTagInfo;
import com.cydetec.sdk.im.net.response.FollowTagListResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.util.CollectionUtils;
import com.cydetec.sdk.im.util.MsgUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Desc: 联系人与关注实现
 */
public class ContactsImpl implements IContacts {

    /**
     * Page size for member sync. Page n is requested at offset n × 20: for example, a tag with 45
     * members is fetched at offsets 0, 20 and 40, then at 60, which comes back empty.
     */
    private static final int SYNC_FOLLOW_MEMBER_MAX_COUNT = 20; // 每次同步关注成员的条数

    /**
     * Reads the locally stored follow tags afresh on each subscription and emits them as a single
     * list of beans, which is empty when no tags are stored.
     */
    private Observable<List<FollowTagBean>> mFollowListObservable = Observable.create(new Observable.OnSubscribe<List<FollowTagBean>>() {
        @Override
        public void call(Subscriber<? super List<FollowTagBean>> subscriber) {
            List<FollowTag> followTags = DBManager.getInstance().getFollowTagDaoHelper().getFollowTagList();
            List<FollowTagBean> followTagBeanList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(followTags)) {
                for (FollowTag followTag : followTags) {
                    followTagBeanList.add(new FollowTagBean(followTag));
                }
            }
            subscriber.onNext(followTagBeanList);
        }
    });

    /**
     * Same pattern as the tag observable, for local group conversations. initConvMembers runs on
     * each bean before it is emitted, so members are loaded on the subscribing (io) thread.
     */
    private Observable<List<ConvBean>> mGroupConvListObservable = Observable.create(new Observable.OnSubscribe<List<ConvBean>>() {
        @Override
        public void call(Subscriber<? super List<ConvBean>> subscriber) {
            List<Conv> convs = DBManager.getInstance().getConvDaoHelper().getGroupConvList();
            List<ConvBean> convBeanList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(convs)) {
                for (Conv conv : convs) {
                    ConvBean convBean = new ConvBean(conv);
                    convBean.initConvMembers();
                    convBeanList.add(convBean);
                }
            }
            subscriber.onNext(convBeanList);
        }
    });

    // Begin >>>>>>>>>>>>>>>>>>>>>>>>> IContacts 接口方法 >>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public Subscription fetchContacts(final CallBackListener<ContactsInfo> callBack) {
        // Zip waits for one list from each local observable and merges them through ContactsFunc.
        // The returned Subscription lets the caller cancel delivery.
        return Observable.zip(mFollowListObservable, mGroupConvListObservable, new ContactsFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactsInfo>() {
                    @Override
                    public void call(ContactsInfo contactsInfo) {
                        if (callBack != null) {
                            callBack.onResponse(contactsInfo);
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
    public Subscription searchContacts(String keyword, final CallBackListener<ContactsSearchBean> callBack) {
        // Pairs the local followed-user search with the common-conversation search for the same
        // keyword. A null follow list from the helper below (for a blank keyword or no matching
        // users) is passed into ContactsSearchBean as is.
        return Observable.zip(searchContacts(keyword), IMManager.getInstance().getConvImpl().searchCommonConv(keyword),
                new Func2<List<FollowTagBean>, List<ConvBean>, ContactsSearchBean>() {
                    @Override
                    public ContactsSearchBean call(List<FollowTagBean> followTagBeanList, List<ConvBean> convBeen) {
                        return new ContactsSearchBean(followTagBeanList, convBeen);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ContactsSearchBean>() {
                    @Override
                    public void call(ContactsSearchBean contactsInfo) {
                        if (callBack != null) {
                            callBack.onResponse(contactsInfo);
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
    public Subscription setFollowing(String ucId, int followType, final CallBackListener<BaseResponseInfo> callBack) {
        // Sends the follow or unfollow request straight to the server. The raw BaseResponseInfo is
        // handed back unchecked, so the caller must inspect its result.
        return IMNetManager.getInstance().getContactsApi()
                .setFollowing(ucId, followType)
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
    public Subscription searchFollowStatus(List<String> ucIds, final CallBackListener<Map<String, Boolean>> callBack) {
        // The id list is joined into one string parameter by CollectionUtils.stringListToString.
        return IMNetManager.getInstance().getContactsApi().searchFollowStatus(CollectionUtils.stringListToString(ucIds))
                .map(new Func1<BaseResponse<FollowStatusResult>, Map<String, Boolean>>() {
                    @Override
                    public Map<String, Boolean> call(BaseResponse<FollowStatusResult> response) {
                        // A non-zero errno or missing data becomes a null map passed to
                        // onResponse, not an onError call.
                        return response != null && response.errno == 0
                                && response.data != null && response.data.follow != null
                                ? response.data.follow : null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, Boolean>>() {
                    @Override
                    public void call(Map<String, Boolean> followStatusMap) {
                        if (callBack != null) {
                            callBack.onResponse(followStatusMap);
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
     * Observable.just only wraps the keyword. The database lookup runs inside map, so it executes
     * on whatever scheduler the subscriber chooses (io in searchContacts).
     */
    public Observable<List<FollowTagBean>> searchContacts(String keyword) {
        return Observable.just(keyword)
                .map(new Func1<String, List<FollowTagBean>>() {
                    @Override
                    public List<FollowTagBean> call(String keyword) {
                        return getFollowTagBeansByKeyword(keyword);
                    }
                });
    }
    // End <<<<<<<<<<<<<<<<<<<<<<<<< IContacts 接口方法 <<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    /**
     * 通过关键字获取匹配的 FollowTagBeans
     *
     * @param keyword 关键字
     * @return FollowTagBeans
     */
    private List<FollowTagBean> getFollowTagBeansByKeyword(String keyword) {
        // Stays null, rather than becoming an empty list, when the keyword is blank or no user
        // matches.
        List<FollowTagBean> keywordFollowTagBeans = null;
        if (!StringUtil.isBlanks(keyword)) {
            List<User> users = DBManager.getInstance().getUserDaoHelper().searchUsers(keyword);
            if (!CollectionUtil.isEmpty(users)) {
                // Keyed by tag id, so each tag appears once and results come out in ascending
                // tag-id order.
                SortedMap<Integer, FollowTagBean> followTagBeans = new TreeMap<>();
                for (User user : users) {
                    List<FollowMember> followMembers = DBManager.getInstance().getFollowMemberDaoHelper().getMembersByUcId(user.getUcId());
                    if (!CollectionUtil.isEmpty(followMembers)) {
                        for (FollowMember followMember : followMembers) {
                            FollowTag followTag = DBManager.getInstance().getFollowTagDaoHelper().getFollowTagById(followMember.getTagId());
                            if (followTag != null) {
                                // A user in several tags is added to each of them. For example,
                                // user A in tags 3 and 1 plus user B in tag 3 gives [tag 1: {A},
                                // tag 3: {A, B}].
                                FollowTagBean followTagBean = followTagBeans.get(followMember.getTagId());
                                if (followTagBean == null) {
                                    followTagBean = new FollowTagBean(followTag);
                                    // The bean built from the stored tag starts with its users
                                    // cleared, so it lists only users who matched the keyword.
                                    followTagBean.users.clear();
                                }
                                followTagBean.users.add(new ShortUserInfo(user));
                                followTagBeans.put(followMember.getTagId(), followTagBean);
                            }
                        }
                    }
                }
                keywordFollowTagBeans = new ArrayList<>(followTagBeans.values());
            }
        }
        return keywordFollowTagBeans;
    }

    // 同步服务器关注信息
    public void syncFollowData(final CallBackListener<List<FollowTagBean>> callBack) {
        syncFollowTagList(new CallBackListener<List<FollowTagBean>>() {
            @Override
            public void onResponse(final List<FollowTagBean> followTagBeanList) {
                // An empty or null tag list (including a failed server response) is passed
                // straight through, with no member sync.
                if (CollectionUtil.isEmpty(followTagBeanList)) {
                    if (callBack != null) {
                        callBack.onResponse(followTagBeanList);
                    }
                } else {
                    // Countdown of outstanding member syncs, held in an array so the anonymous
                    // callbacks can change it. All callbacks run on the main thread, so the
                    // decrements do not race.
                    final int[] syncSizes = {followTagBeanList.size()};
                    for (final FollowTagBean followTagBean : followTagBeanList) {
                        syncFollowMembers(followTagBean.tagId, new CallBackListener<List<ShortUserInfo>>() {
                            @Override
                            public void onResponse(List<ShortUserInfo> response) {
                                if (CollectionUtil.isNotEmpty(response)) {
                                    // Users are replaced only when the server returned members. An
                                    // empty result keeps whatever the bean already held.
                                    followTagBean.users.clear();
                                    followTagBean.users.addAll(response);
                                }
                                syncSizes[0]--;
                                if (syncSizes[0] <= 0 && callBack != null) {
                                    callBack.onResponse(followTagBeanList);
                                }
                            }

                            @Override
                            public void onError(IMException e) {
                                // A failed member sync still counts as done. The overall result is
                                // then delivered through onResponse, with that tag's users left as
                                // they were.
                                syncSizes[0]--;
                                if (syncSizes[0] <= 0 && callBack != null) {
                                    callBack.onResponse(followTagBeanList);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(IMException e) {
                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    // 同步服务器关注标签
    private void syncFollowTagList(final CallBackListener<List<FollowTagBean>> callBack) {
        IMNetManager.getInstance().getContactsApi().fetchFollowTagList()
                .map(new Func1<BaseResponse<FollowTagListResult>, List<FollowTagBean>>() {
                    @Override
                    public List<FollowTagBean> call(BaseResponse<FollowTagListResult> response) {
                        // Null is returned when errno is non-zero, data is missing or the list is
                        // empty. In that case nothing is written to the database.
                        List<FollowTagBean> followTagBeanList = null;
                        if (response != null && response.errno == 0
                                && response.data != null && !CollectionUtil.isEmpty(response.data.list)) {
                            List<FollowTagInfo> tagList = response.data.list;
                            followTagBeanList = new ArrayList<>(tagList.size());
                            List<FollowTag> followTags = new ArrayList<>(tagList.size());
                            for (FollowTagInfo tagInfo : tagList) {
                                // Beans are built with only tagId and tag set. Their users are
                                // filled in later by syncFollowData.
                                FollowTagBean followTagBean = new FollowTagBean();
                                followTagBean.tagId = tagInfo.tagId;
                                followTagBean.tag = tagInfo.tag;
                                followTagBeanList.add(followTagBean);

                                // Tag count is stored locally alongside id and name. The first
                                // constructor argument is passed as null.
                                followTags.add(new FollowTag(null, tagInfo.tagId, tagInfo.tag, tagInfo.count));
                            }

                            DBManager.getInstance().getFollowTagDaoHelper().insertFollowTagList(followTags);
                        }
                        return followTagBeanList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<FollowTagBean>>() {
                    @Override
                    public void call(List<FollowTagBean> followTagBeanList) {
                        if (callBack != null) {
                            callBack.onResponse(followTagBeanList);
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

    // 同步服务器关注成员
    private void syncFollowMembers(final int tagId, final CallBackListener<List<ShortUserInfo>> callBack) {
        // Page index shared by the deferred request and the takeUntil check. An array is used
        // because anonymous classes can capture only final variables.
        final int[] indexs = new int[1];
        final List<ShortUserInfo> memberList = new ArrayList<>();

        // defer rebuilds the request on every resubscription, so each repeat reads the current
        // page index and asks for the next page.
        Observable.defer(new Func0<Observable<BaseResponse<FollowMemberListResult>>>() {
            @Override
            public Observable<BaseResponse<FollowMemberListResult>> call() {
                return IMNetManager.getInstance().getContactsApi().fetchFollowMemberList(tagId, indexs[0] * SYNC_FOLLOW_MEMBER_MAX_COUNT, SYNC_FOLLOW_MEMBER_MAX_COUNT);
            }
        }).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                // Resubscribes each time the request observable completes. The zero delay only
                // moves the next request onto the computation scheduler.
                return observable.delay(0, TimeUnit.SECONDS);
            }
        }).takeUntil(new Func1<BaseResponse<FollowMemberListResult>, Boolean>() {
            @Override
            public Boolean call(BaseResponse<FollowMemberListResult> followMemberListResponse) {
                // Advances the page before the next resubscription. Paging stops after the first
                // response that is null, has a non-zero errno, or has an empty list; takeUntil
                // still emits that final response downstream.
                indexs[0]++;
                return followMemberListResponse == null || followMemberListResponse.errno != 0
                        || followMemberListResponse.data == null
                        || CollectionUtil.isEmpty(followMemberListResponse.data.list);
            }
        }).map(new FollowMemberListFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ShortUserInfo>>() {
                    @Override
                    public void onCompleted() {
                        // Saving to the database is scheduled asynchronously and not awaited. The
                        // callback below may therefore fire before the local rows are written.
                        updateLocalFollowMembers(tagId, memberList, null);
                        if (callBack != null) {
                            callBack.onResponse(memberList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error on any page drops the members gathered so far; nothing is saved
                        // locally.
                        if (callBack != null) {
                            callBack.onError(new IMException(e));
                        }
                    }

                    @Override
                    public void onNext(List<ShortUserInfo> shortUserInfos) {
                        // Pages are accumulated here and delivered only in onCompleted.
                        if (CollectionUtil.isNotEmpty(shortUserInfos)) {
                            memberList.addAll(shortUserInfos);
                        }
                    }
                });
    }

    // 同步更新本地 FollowMember 数据，users 为空时不处理
    private void updateLocalFollowMembers(final int tagId, final List<ShortUserInfo> users, final CallBackListener<List<FollowMember>> callBack) {
        // An empty member list leaves the tag's local rows untouched.
        if (CollectionUtil.isEmpty(users)) {
            return;
        }
        Observable.just(users).map(new Func1<List<ShortUserInfo>, List<FollowMember>>() {
            @Override
            public List<FollowMember> call(List<ShortUserInfo> users) {
                List<FollowMember> followMembers = new ArrayList<>(users.size());
                for (ShortUserInfo user : users) {
                    // Each row gets a unique id derived from the tag id and the user's ucid, so
                    // the same user in two tags yields two distinct rows.
                    followMembers.add(new FollowMember(MsgUtils.buildFollowMemberUniqueId(tagId, user.ucid), tagId, user.ucid));
                }
                DBManager.getInstance().getFollowMemberDaoHelper().insertFollowMemberList(tagId, followMembers);
                return followMembers;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<FollowMember>>() {
                    @Override
                    public void call(List<FollowMember> members) {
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
