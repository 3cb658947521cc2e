/*
 * Every method wraps one DraftDaoHelper call in Observable.create, subscribes at once and returns
 * the Subscription. Reads map Draft rows to DraftBean, while the three changes hand their
 * OnSubscribe to changeDrafts. Any throwable raised on the io side reaches the callback's onError
 * wrapped in IMException. Nothing is cached here: each call reads or writes the table anew.
 */
package com.cydetec.sdk.im;

import com.cydetec.sdk.im.bean.DraftBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.db.DBManager;
import com.cydetec.sdk.im.db.table.Draft;
import com.cydetec.sdk.im.event.ConvEvent;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.itf.IDraft;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 草稿库。Drafts are kept only in the local table, one per conversation. Each call works on io and
 * delivers to the optional callback on the main thread; a change posts ConvEvent, because the
 * conversation list shows and sorts by drafts.
 */
public class DraftImpl implements IDraft {

    @Override
    public Subscription syncDraftList(final CallBackListener<List<DraftBean>> callBack) {
        // Unsubscribing the returned Subscription before the result arrives keeps the callback
        // from being called.
        return Observable.create(new Observable.OnSubscribe<List<DraftBean>>() {
            @Override
            public void call(Subscriber<? super List<DraftBean>> subscriber) {
                // Reads the whole draft table in one call, on an io thread because of subscribeOn.
                List<Draft> drafts = DBManager.getInstance().getDraftDaoHelper().getDraftList();
                // An empty table gives an empty list, in the DAO's order, rather than null.
                List<DraftBean> draftBeans = new ArrayList<>(drafts.size());
                for (Draft draft : drafts) {
                    draftBeans.add(new DraftBean(draft));
                }
                subscriber.onNext(draftBeans);
                // Completes after exactly one item, so the callback runs once per call.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DraftBean>>() {
                    @Override
                    public void call(List<DraftBean> draftBeans) {
                        // The callback is optional; with null, the query still runs and its result
                        // is dropped.
                        if (callBack != null) {
                            callBack.onResponse(draftBeans);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (callBack != null) {
                            // Errors come only through this path, and onResponse is not called
                            // after one.
                            callBack.onError(new IMException(throwable));
                        }
                    }
                });
    }

    @Override
    public Subscription fetchDraftByConvId(final long convId, final CallBackListener<DraftBean> callBack) {
        return Observable.create(new Observable.OnSubscribe<DraftBean>() {
            @Override
            public void call(Subscriber<? super DraftBean> subscriber) {
                Draft draft = DBManager.getInstance().getDraftDaoHelper().getDraftByConvId(convId);
                // No draft gives null rather than an empty bean.
                subscriber.onNext(draft == null ? null : new DraftBean(draft));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DraftBean>() {
                    @Override
                    public void call(DraftBean draftBean) {
                        // draftBean is null when the conversation has no draft, so a callback must
                        // check it before use.
                        if (callBack != null) {
                            callBack.onResponse(draftBean);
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
    public Subscription insertOrUpdateDraft(final DraftBean draft, CallBackListener<Boolean> callBack) {
        return changeDrafts(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                DBManager.getInstance().getDraftDaoHelper().insertOrUpdateDraft(draft == null ? null : draft.toDraft());
                // The result reports only whether a bean was given, not whether a row changed, so
                // any non-null bean posts ConvEvent.
                subscriber.onNext(draft != null);
                subscriber.onCompleted();
            }
        }, callBack);
    }

    @Override
    public Subscription deleteDraft(final DraftBean draft, CallBackListener<Boolean> callBack) {
        return changeDrafts(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                DBManager.getInstance().getDraftDaoHelper().deleteDraft(draft == null ? null : draft.toDraft());
                // As in insertOrUpdateDraft, the result is true for any non-null bean, even if no
                // stored row matched it.
                subscriber.onNext(draft != null);
                subscriber.onCompleted();
            }
        }, callBack);
    }

    @Override
    public Subscription deleteDraftByConvId(final long convId, CallBackListener<Boolean> callBack) {
        return changeDrafts(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Removes by conversation id alone, so a caller that knows only the id can clear
                // that conversation's draft without a bean.
                DBManager.getInstance().getDraftDaoHelper().deleteDraftByConvId(convId);
                // Always true, so every delete by id posts ConvEvent, even for a conversation that
                // had no draft.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }, callBack);
    }

    /**
     * Runs a draft change; a true result posts ConvEvent before the callback gets it. A null draft
     * changes nothing and gives false.
     */
    private Subscription changeDrafts(Observable.OnSubscribe<Boolean> change, final CallBackListener<Boolean> callBack) {
        // If the OnSubscribe throws, no ConvEvent is posted and the callback gets onError instead.
        return Observable.create(change)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean changed) {
                        // changed is boxed; the null check keeps unboxing from throwing if an
                        // OnSubscribe emits null.
                        if (changed != null && changed) {
                            // Built without arguments; IMManager turns it into onConvUpdated on
                            // each registered ConvListener, naming no conversation.
                            EventBus.getDefault().post(new ConvEvent());
                        }
                        if (callBack != null) {
                            callBack.onResponse(changed);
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
