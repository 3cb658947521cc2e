package com.cydetec.sdk.chatui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

/**
 * Holds the requests of a screen so they can be cancelled together. Each add first drops the ones
 * already finished, so a screen that starts many requests does not keep them all until it is
 * destroyed.
 */
public class TrimOnAddCompositeSubscription {
    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private boolean mUnsubscribed;

    /**
     * Once unsubscribe has run, an added subscription is unsubscribed at once.
     */
    public synchronized void add(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (mUnsubscribed) {
            subscription.unsubscribe();
            return;
        }
        for (Iterator<Subscription> iterator = mSubscriptions.iterator(); iterator.hasNext(); ) {
            if (iterator.next().isUnsubscribed()) {
                iterator.remove();
            }
        }
        mSubscriptions.add(subscription);
    }

    public synchronized boolean hasSubscriptions() {
        for (Subscription subscription : mSubscriptions) {
            if (!subscription.isUnsubscribed()) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unsubscribe() {
        mUnsubscribed = true;
        for (Subscription subscription : mSubscriptions) {
            subscription.unsubscribe();
        }
        mSubscriptions.clear();
    }
}
