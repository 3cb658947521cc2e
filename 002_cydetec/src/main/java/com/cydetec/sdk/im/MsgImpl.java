/*
 * Implements the SDK's message operations for one user. It combines the local database from
 * DBManager, the network APIs from IMNetManager and the EventBus. Each operation that takes a
 * CallBackListener builds an RxJava 1 chain, does its database and network work on the io
 * scheduler, and delivers the result on the Android main thread. Failures reach the callback
 * wrapped in IMException or MsgException, and the returned Subscription lets the caller
 * unsubscribe. Sending always stores the message and the conversation's latest message before the
 * network call and posts ConvEvent. On any failure it persists status 4 before passing the error
 * on.
 */
package com.cydetec.sdk.im;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;

import com.google.gson.Gson;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.IMPushInfo;
import com.cydetec.sdk.im.bean.MsgRecordSearchBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Conv;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.event.MsgUnreadEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.exception.MsgException;
import com.cydetec.sdk.im.function.ConvMsgRecordFunc;
import com.cydetec.sdk.im.function.MsgDisplayFilterFunc;
import com.cydetec.sdk.im.function.MsgSendFunc;
import com.cydetec.sdk.im.itf.IMsg;
import com.cydetec.sdk.im.net.IMNetManager;
import com.cydetec.sdk.im.net.response.BaseResponseInfo;
import com.cydetec.sdk.im.net.response.ImageUploadResponse;
import com.cydetec.sdk.im.net.response.ShortUserInfo;
import com.cydetec.sdk.im.net.response.UserSendImageBean;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.service.MsgSyncService;
import com.cydetec.sdk.im.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every method fetches DBManager.getInstance() and IMNetManager.getInstance() afresh on each call,
 * so the only per-instance state is the user id given at construction.
 */
public class MsgImpl implements IMsg {
    private static final String TAG = MsgImpl.class.getSimpleName();
    // 消息同步拉取最大数
    private static final int SYNC_MSG_MAX_COUNT = 20;
    // 本地消息存储过期时间（30天）
    private static final long LOCAL_MSG_STORAGE_EXPIRED_TIME = 30 * 24 * 60 * 60 * 1000L;
    // 服务端消息存储过期时间（60天）
    private static final long SERVER_MSG_STORAGE_EXPIRED_TIME = 60 * 24 * 60 * 60 * 1000L;
    /**
     * Its only use is being handed to ConvMsgRecordFunc when server records are parsed, so it
     * matters only on the server fallback path of fetchConvMsgList.
     */
    private String mUserId;

    public MsgImpl(String userId) {
        mUserId = userId;
    }

    @Override
    public Subscription fetchConvMsgList(final long convId, CallBackListener<List<Msg>> callBack) {
        // Passes 0 for both size and startingTime. The full overload gives those zeros to the DAO
        // unchanged and turns them into concrete values only on the server fallback.
        return fetchConvMsgList(convId, 0, 0, callBack);
    }

    @Override
    public Subscription fetchConvMsgList(final long convId, final int size, final long startingTime,
                                         final CallBackListener<List<Msg>> callBack) {
        return Observable.create(new Observable.OnSubscribe<List<Msg>>() {
            @Override
            public void call(Subscriber<? super List<Msg>> subscriber) {
                // This runs on the io thread because the subscribeOn below applies to this
                // OnSubscribe. The result of this query decides whether the network is touched at
                // all.
                List<Msg> msgList = DBManager.getInstance().getMsgDaoHelper().getConvMsgList(convId, size, startingTime);
                subscriber.onNext(msgList);
                subscriber.onCompleted();
            }
        })
                .concatMap(new Func1<List<Msg>, Observable<List<Msg>>>() {
                    @Override
                    public Observable<List<Msg>> call(List<Msg> msgs) {
                        // The server is queried only when the local list is null or empty.
                        // Example: fetchConvMsgList(7, 0, 0) with no local rows requests conv 7
                        // with time Long.MAX_VALUE and count 20, while size 50 and startingTime
                        // 1000 request count 50 at time 1000. Records fetched from the server are
                        // not written to the database here.
                        if (CollectionUtil.isEmpty(msgs)) {
                            // 本地无记录时从服务端拉取
                            return IMNetManager.getInstance().getMsgApi().fetchConvMsgRecord(convId, startingTime == 0 ? Long
                                    .MAX_VALUE : startingTime,
                                    size == 0 ? SYNC_MSG_MAX_COUNT : size)
                                    // 解析服务端拉取的消息记录
                                    .map(new ConvMsgRecordFunc(mUserId))
                                    .map(new MsgDisplayFilterFunc());
                        } else {
                            // The local list is reversed in place before it is emitted. The server
                            // branch emits its list exactly as the two mapping functions return
                            // it.
                            Collections.reverse(msgs);
                            return Observable.just(msgs);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Msg>>() {
                    @Override
                    public void call(List<Msg> msgList) {
                        // A null callback is allowed: the chain still runs and its result is
                        // simply dropped.
                        if (callBack != null) {
                            callBack.onResponse(msgList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBack != null) {
                            // Failures from the DAO query, the server request and both mapping
                            // functions all end here, wrapped in IMException.
                            callBack.onError(new IMException(throwable));
                        }
                    }
                });
    }

    /**
     * Only an image message with a non-blank file path takes the upload path. An image message
     * with a blank path goes through sendCommonMsg and is sent with the content it already holds.
     */
    @Override
    public Subscription sendMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> callBack) {
        // 带本地文件的图片消息需先上传图片
        if (msg.getMsgType() == MsgItemType.MESSAGE_IMG && !StringUtil.isBlanks(msg.getFilePath())) {
            return sendImageMsg(convId, msg, callBack);
        }
        return sendCommonMsg(convId, msg, callBack);
    }

    /**
     * The chain writes locally and posts ConvEvent, then sends to the server, with MsgSendFunc
     * mapping the reply onto the same Msg. The local write comes before the network call, so the
     * message is stored as the conversation's latest even when the send later fails.
     */
    private Subscription sendCommonMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> callBack) {
        return Observable.create(new Observable.OnSubscribe<Msg>() {
            @Override
            public void call(Subscriber<? super Msg> subscriber) {
                // 更新数据库
                DBManager.getInstance().getMsgDaoHelper().insertOrUpdateLocalMsg(msg);
                // 设置消息会话最新一条消息记录
                DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                EventBus.getDefault().post(new ConvEvent());
                // Emits the very Msg object the method received. That is why the error handler
                // below can update msg directly and still touch the instance this chain sent.
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        }).concatMap(new Func1<Msg, Observable<Msg>>() {
            // This parameter shadows the outer msg, but it is the same instance emitted above.
            @Override
            public Observable<Msg> call(Msg msg) {
                // 发送消息
                return IMNetManager.getInstance().getMsgApi()
                        .sendMsg(convId,
                                msg.getLocalMsgId(),
                                msg.getMsgType(),
                                msg.getMsgContent(),
                                msg.getMsgAttr())
                        .map(new MsgSendFunc(msg));
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<? extends Msg>>() {
            // Catches failures from the local write as well as from the send. It records status 4
            // on the Msg object, the message row and the conversation's latest message, then
            // rethrows so the subscriber's error action still runs.
            @Override
            public Observable<? extends Msg> call(Throwable throwable) {
                // 标记为发送失败
                msg.setStatus(4);
                // The row is located by msg.getConvId(), the message's own conversation field, not
                // by the convId argument.
                DBManager.getInstance().getMsgDaoHelper().updateMsgStatus(msg.getConvId(), msg.getMsgId(), 4);
                DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                return Observable.error(throwable);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Msg>() {
                    @Override
                    public void call(Msg msg) {
                        // A successful send posts a second ConvEvent after the server reply, so
                        // listeners reload once more.
                        if (msg != null) {
                            EventBus.getDefault().post(new ConvEvent());
                        }
                        if (callBack != null) {
                            callBack.onResponse(msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Posted on every error after status 4 has been stored. The callback gets
                        // a MsgException that carries the Msg, which can be handed back to
                        // resendMsg.
                        EventBus.getDefault().post(new ConvEvent());
                        if (callBack != null) {
                            callBack.onError(new MsgException(msg, throwable));
                        }
                    }
                });
    }

    /**
     * Works in three stages: store the message locally, upload the file as multipart together with
     * the conversation id, then send a message whose content is the upload result serialized to
     * JSON. The failing branches mark status 4 themselves, and the onErrorResumeNext below marks
     * it again, so the stored state is the same whichever stage fails.
     */
    private Subscription sendImageMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> callBack) {
        return Observable.create(new Observable.OnSubscribe<Msg>() {
            @Override
            public void call(Subscriber<? super Msg> subscriber) {
                // 更新数据库
                DBManager.getInstance().getMsgDaoHelper().insertOrUpdateLocalMsg(msg);
                // 设置消息会话最新一条消息记录
                DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                EventBus.getDefault().post(new ConvEvent());
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        })
                .concatMap(new Func1<Msg, Observable<ImageUploadResponse>>() {
                    @Override
                    public Observable<ImageUploadResponse> call(Msg msg) {
                        File image = new File(msg.getFilePath());
                        Observable<ImageUploadResponse> observable;
                        // The file is checked when the send runs, not when the message was built.
                        // A file deleted in between fails here with an error and no upload is
                        // made.
                        if (!image.exists()) {
                            msg.setStatus(4);
                            DBManager.getInstance().getMsgDaoHelper().updateMsgStatus(msg.getConvId(), msg.getMsgId(), 4);
                            DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                            observable = Observable.error(new Throwable("image not exists!"));
                        } else {
                            RequestBody convIdBody = RequestBody.create(MultipartBody.FORM, String.valueOf(convId));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("image", image.getName(), requestFile);
                            observable = IMNetManager.getInstance().getImageApi().uploadImage(convIdBody, body);
                        }
                        return observable;
                    }
                })
                .concatMap(new Func1<ImageUploadResponse, Observable<Msg>>() {
                    @Override
                    public Observable<Msg> call(ImageUploadResponse imageUploadResponse) {
                        Logg.i(TAG, "uploadImage,imageUploadResponse = " + JsonTools.toJson(imageUploadResponse));
                        Observable<Msg> observable;
                        // Success needs all three conditions: a response, errno 0 and non-null
                        // data. For example, errno 0 with null data is still treated as a failed
                        // upload.
                        if (imageUploadResponse == null || imageUploadResponse.errno != 0 || imageUploadResponse.data == null) {
                            msg.setStatus(4);
                            DBManager.getInstance().getMsgDaoHelper().updateMsgStatus(msg.getConvId(), msg.getMsgId(), 4);
                            DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                            observable = Observable.error(new Throwable("image upload failed!"));
                        } else {
                            UserSendImageBean imageBean = imageUploadResponse.data;
                            // Replaces whatever content the caller set with the JSON of the upload
                            // data. The Msg object carries this new content into the send call and
                            // into MsgSendFunc.
                            msg.setMsgContent(new Gson().toJson(imageBean));
                            // 发送消息
                            observable = IMNetManager.getInstance().getMsgApi()
                                    .sendMsg(convId, msg.getLocalMsgId(), msg.getMsgType(), msg.getMsgContent(), msg
                                            .getMsgAttr())
                                    .map(new MsgSendFunc(msg));
                        }
                        return observable;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Msg>>() {
                    @Override
                    public Observable<? extends Msg> call(Throwable throwable) {
                        // Repeats the failure marking for errors raised by the local write, the
                        // upload request or the send request, which the two branches above do not
                        // reach.
                        msg.setStatus(4);
                        DBManager.getInstance().getMsgDaoHelper().updateMsgStatus(msg.getConvId(), msg.getMsgId(), 4);
                        DBManager.getInstance().getConvDaoHelper().updateConvLatestMsg(msg);
                        return Observable.error(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Msg>() {
                    @Override
                    public void call(Msg msg) {
                        if (msg != null) {
                            EventBus.getDefault().post(new ConvEvent());
                        }
                        if (callBack != null) {
                            callBack.onResponse(msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        EventBus.getDefault().post(new ConvEvent());
                        if (callBack != null) {
                            callBack.onError(new MsgException(msg, throwable));
                        }
                    }
                });
    }

    @Override
    public Subscription resendMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> callBack) {
        // 重置为发送中状态
        msg.setStatus(1);
        // Sets status 1 on the passed object before re-entering sendMsg, which stores it again. An
        // image message whose file path is still set uploads its file again.
        return sendMsg(convId, msg, callBack);
    }

    @Override
    public Subscription forwardMsg(final long convId, @NonNull final Msg msg, final CallBackListener<Msg> callBack) {
        // Sends the given Msg unchanged through sendMsg. The object is not copied here, so the
        // send updates this same instance.
        return sendMsg(convId, msg, callBack);
    }

    /**
     * Treats the first element of the DAO's opposing-message list as the latest one, so it depends
     * on the order that list comes back in. Returns null when the list is null or empty.
     */
    private Msg getLatestOpposingMsg(long convId) {
        List<Msg> opposingMsgList = DBManager.getInstance().getMsgDaoHelper().getOpposingMsgList(convId);
        return CollectionUtil.isEmpty(opposingMsgList) ? null : opposingMsgList.get(0);
    }

    /**
     * The local reset happens before the server call: the read marker, unread count and at-status
     * are written and two events are posted. The server is told only when a message id above 0 is
     * known.
     */
    @Override
    public Subscription markRead(final long convId, final CallBackListener<BaseResponseInfo> callBack) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // A missing conversation or an unread count of zero emits 0, which skips the
                // server call below.
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                // 存在未读消息时，重置已读最后消息ID为最新收到对端消息ID
                if (conv != null && conv.getUnreadMsgCount() > 0) {
                    Msg lastOpposingMsg = getLatestOpposingMsg(convId);
                    if (lastOpposingMsg != null) {
                        // With no opposing message, the read marker keeps its old value, but the
                        // unread count is still cleared.
                        conv.setReadedMsgId(lastOpposingMsg.getMsgId());
                    }
                    conv.setUnreadMsgCount(0);
                    conv.setAtStatus(0);
                    DBManager.getInstance().getConvDaoHelper().getConvDao().update(conv);
                    EventBus.getDefault().post(new ConvEvent());
                    EventBus.getDefault().post(new MsgUnreadEvent());
                    // Example: an unread count of 3 with latest opposing id 905 emits 905, and the
                    // next step calls markRead(convId, 905).
                    subscriber.onNext(lastOpposingMsg != null ? lastOpposingMsg.getMsgId() : 0L);
                } else {
                    subscriber.onNext(0L);
                }
                subscriber.onCompleted();
            }
        }).concatMap(new Func1<Long, Observable<BaseResponseInfo>>() {
            @Override
            public Observable<BaseResponseInfo> call(Long msgId) {
                // An id of 0 or below is answered with an empty BaseResponseInfo, so the callback
                // still gets onResponse without any request being made.
                return msgId != null && msgId > 0 ? IMNetManager.getInstance().getMsgApi().markRead
                        (convId, msgId) : Observable.just(new BaseResponseInfo());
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
     * Builds a ConvBean for each qualifying visible conversation and loads its members. IMManager
     * then computes the total from that list on the main thread.
     */
    @Override
    public Subscription syncMsgUnreadCount(final CallBackListener<Integer> callBack) {
        return Observable.create(new Observable.OnSubscribe<List<ConvBean>>() {
            @Override
            public void call(Subscriber<? super List<ConvBean>> subscriber) {
                List<Conv> mSortedConvs = DBManager.getInstance().getConvDaoHelper().getVisibleConvList();
                if (!CollectionUtils.isEmpty(mSortedConvs)) {
                    List<ConvBean> mUnreadConvs = new ArrayList<>();
                    for (Conv item : mSortedConvs) {
                        // A conversation with disturb status 1 is left out of the count entirely,
                        // whatever its unread count.
                        if (item.getDisturbStatus() != 1) {
                            ConvBean convBean = new ConvBean(item);
                            if (convBean.unReadCount > 0) {
                                // Members are loaded only for conversations that pass both
                                // filters, so database work is limited to the ones counted.
                                convBean.initConvMembers();
                                mUnreadConvs.add(convBean);
                            }
                        }
                    }
                    subscriber.onNext(mUnreadConvs);
                } else {
                    // Having no visible conversations emits null rather than an empty list.
                    // getRealUnreadMsgCount therefore receives null in that case, and an empty
                    // list when conversations exist but none qualify.
                    subscriber.onNext(null);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ConvBean>>() {
                    @Override
                    public void call(List<ConvBean> convs) {
                        if (callBack != null) {
                            // The count is computed here on the main thread from the already
                            // filtered list.
                            callBack.onResponse(IMManager.getInstance().getRealUnreadMsgCount(convs));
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
     * Reads card messages for the house code within the minTime to maxTime window straight from
     * the DAO. There is no server fallback, so whatever the DAO returns goes to the callback
     * unchanged, including null or an empty list.
     */
    @Override
    public Subscription querySecondHandHouseCardMsg(final long convId, final String houseCode, final long minTime,
                                                    final long maxTime, final CallBackListener<List<Msg>> callBack) {
        return Observable.create(new Observable.OnSubscribe<List<Msg>>() {
            @Override
            public void call(Subscriber<? super List<Msg>> subscriber) {
                List<Msg> msgs = DBManager.getInstance().getMsgDaoHelper().querySecondHandHouseCardMsg(convId,
                        houseCode, minTime, maxTime);
                subscriber.onNext(msgs);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Msg>>() {
                    @Override
                    public void call(List<Msg> msgs) {
                        if (callBack != null) {
                            callBack.onResponse(msgs);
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
    public Subscription withdrawMsg(final long convId, final long msgId, final CallBackListener<BaseResponseInfo>
            callBack) {
        // Goes to the server only: nothing here changes the local message row or posts an event.
        return IMNetManager.getInstance().getMsgApi().withdrawMsg(convId, msgId)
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
    public Subscription searchMsgRecord(final String keyword, final CallBackListener<List<MsgRecordSearchBean>>
            callBack) {
        // Wraps the public Observable form below with the io and main-thread schedulers. A search
        // with no hits reaches the callback as null.
        return searchMsgRecord(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MsgRecordSearchBean>>() {
                    @Override
                    public void call(List<MsgRecordSearchBean> searchBeanList) {
                        if (callBack != null) {
                            callBack.onResponse(searchBeanList);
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
    public Subscription searchConvMsgRecord(final long convId, final String keyword, final
    CallBackListener<MsgRecordSearchBean> callBack) {
        // Same wrapping for a single conversation. Null reaches the callback when nothing matches
        // or the conversation row is missing.
        return searchConvMsgRecord(convId, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MsgRecordSearchBean>() {
                    @Override
                    public void call(MsgRecordSearchBean searchBean) {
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
     * Returns a cold Observable with no schedulers attached, so a caller who subscribes directly
     * runs the database work on its own thread.
     */
    public Observable<List<MsgRecordSearchBean>> searchMsgRecord(final String keyword) {
        return Observable.create(new Observable.OnSubscribe<List<MsgRecordSearchBean>>() {
            @Override
            public void call(Subscriber<? super List<MsgRecordSearchBean>> subscriber) {
                // Passes conversation id 0 to the DAO. The grouping below splits whatever comes
                // back by each message's own conversation id.
                List<Msg> msgs = DBManager.getInstance().getMsgDaoHelper().searchMsgs(0, keyword);
                if (CollectionUtil.isEmpty(msgs)) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // 按会话分组
                LongSparseArray<List<Msg>> convMsgArray = new LongSparseArray<>();
                // Groups hits by conversation id; the put after get stores any list that was newly
                // created. Example: hits in conv 5, 9, 5 give key 5 with two messages and key 9
                // with one.
                for (Msg msg : msgs) {
                    List<Msg> msgList = convMsgArray.get(msg.getConvId());
                    if (msgList == null) {
                        msgList = new ArrayList<>();
                    }
                    msgList.add(msg);
                    convMsgArray.put(msg.getConvId(), msgList);
                }
                List<MsgRecordSearchBean> searchBeanList = new ArrayList<>(convMsgArray.size());
                Conv conv;
                // LongSparseArray keeps its keys in ascending order, so results come out sorted by
                // conversation id, not by message time.
                for (int i = 0; i < convMsgArray.size(); i++) {
                    conv = DBManager.getInstance().getConvDaoHelper().getConvById(convMsgArray.keyAt(i));
                    // 跳过不存在、隐藏及类型为3的会话
                    if (conv == null || conv.getHidden() == 1 || conv.getConvType() == 3) {
                        continue;
                    }
                    // This constructor receives no user list, unlike the single-conversation
                    // search, which also loads the conversation's users.
                    MsgRecordSearchBean searchBean = new MsgRecordSearchBean(conv.getConvId(), conv.getConvType(), conv
                            .getConvTitle(), conv.getConvSubTitle(), conv.getConvAvatar(), convMsgArray.valueAt(i));
                    searchBeanList.add(searchBean);
                }
                subscriber.onNext(searchBeanList);
                subscriber.onCompleted();
            }
        });
    }

    public Observable<MsgRecordSearchBean> searchConvMsgRecord(final long convId, final String keyword) {
        return Observable.create(new Observable.OnSubscribe<MsgRecordSearchBean>() {
            @Override
            public void call(Subscriber<? super MsgRecordSearchBean> subscriber) {
                List<Msg> msgs = DBManager.getInstance().getMsgDaoHelper().searchMsgs(convId, keyword);
                if (CollectionUtil.isEmpty(msgs)) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Matching messages are discarded when the conversation row is missing, so the
                // subscriber sees null, the same as for no matches.
                Conv conv = DBManager.getInstance().getConvDaoHelper().getConvById(convId);
                if (conv == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Users come from the database through IMManager's conversation implementation.
                // This is the only place in this class that calls getConvImpl.
                List<ShortUserInfo> convUsers = IMManager.getInstance().getConvImpl().getConvUsersFromDB(convId);
                MsgRecordSearchBean searchBean = new MsgRecordSearchBean(conv.getConvId(), conv.getConvType(), conv
                        .getConvTitle(), conv.getConvSubTitle(), conv.getConvAvatar(), convUsers, msgs);
                subscriber.onNext(searchBean);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Checks whether a pushed message is already stored and starts the sync service with reason
     * wakeup only when it is not. A null context or push info returns at once, and the returned
     * Subscription is discarded, so the check cannot be cancelled.
     */
    public void filterIMPushInfo(final Context context, final IMPushInfo imPushInfo) {
        if (context == null || imPushInfo == null) {
            return;
        }
        Observable.create(new Observable.OnSubscribe<Msg>() {
            @Override
            public void call(Subscriber<? super Msg> subscriber) {
                // The message is looked up by the push's conv_id and msg_id. If the lookup throws,
                // the error action only logs it and no sync starts.
                Msg msg = DBManager.getInstance().getMsgDaoHelper().getMsgById(imPushInfo.conv_id, imPushInfo.msg_id);
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Msg>() {
                    @Override
                    public void call(Msg msg) {
                        // 本地不存在推送的消息时启动同步
                        if (msg == null) {
                            // A stored message means nothing is missing, so the sync starts only
                            // when the lookup returns null.
                            MsgSyncService.startMsgSyncService(context, "wakeup");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "filterIMPushInfo error", throwable);
                    }
                });
    }

    /**
     * Cleanup that runs on its own. Its only output is a log line with the count that deleteMsgs
     * returns.
     */
    public void clearLocalExpiredMsgs() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // 使用校准后的时间，按接收时间与发送时间过滤过期消息
                long currentTime = IMManager.getInstance().getLocalCalibrationTime();
                // 30 days is 2,592,000,000 ms and 60 days is 5,184,000,000 ms. Both exceed the int
                // range, which is why the constants multiply by 1000L. Example: a current time of
                // 10,000,000,000 gives a receipt cutoff of 7,408,000,000 and a send cutoff of
                // 4,816,000,000.
                long receiptExpiredTime = currentTime - LOCAL_MSG_STORAGE_EXPIRED_TIME;
                long sendExpiredTime = currentTime - SERVER_MSG_STORAGE_EXPIRED_TIME;
                // How the two cutoffs combine to pick messages is decided by
                // queryStorageExpiredMsgs. This method only deletes the list it returns.
                List<Msg> msgs = DBManager.getInstance().getMsgDaoHelper().queryStorageExpiredMsgs
                        (receiptExpiredTime, sendExpiredTime);
                subscriber.onNext(DBManager.getInstance().getMsgDaoHelper().deleteMsgs(msgs));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        Logg.i(TAG, "clearLocalExpiredMsgs, size = " + integer);
                    }
                }, new Action1<Throwable>() {
                    // Errors are only logged. There is no retry, and the next call recomputes both
                    // cutoffs from the then-current time.
                    @Override
                    public void call(Throwable throwable) {
                        Logg.e(TAG, "clearLocalExpiredMsgs error", throwable);
                    }
                });
    }
}
