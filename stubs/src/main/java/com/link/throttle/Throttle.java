/*
 * Stand-in for com.link.throttle.Throttle (the "throttle" library is not served): RxJava 1 debounce
 * of a TextView's after-text-changed events. The observer gets the last event of each burst once
 * no further change has come for the given time, on the main thread.
 */
package com.link.throttle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;

public class Throttle {

    public static ThrottleSubscription onAfterTextChangedAction(final TextView view, long millis,
                                                                final ThrottleObserver<TextViewAfterTextChangeEvent> observer) {
        Observable<TextViewAfterTextChangeEvent> events = Observable.create(new Observable.OnSubscribe<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(final Subscriber<? super TextViewAfterTextChangeEvent> subscriber) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(new TextViewAfterTextChangeEvent(view, s));
                        }
                    }
                };
                view.addTextChangedListener(watcher);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.removeTextChangedListener(watcher);
                    }
                });
            }
        });
        return new ThrottleSubscription(events
                .debounce(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {
                        observer.onSuccess(event);
                    }
                }));
    }
}
