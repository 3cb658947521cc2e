/*
 * Stand-in for com.link.throttle.ThrottleSubscription (the "throttle" library is not served): ends a
 * throttled watch; unsubscribing removes the text watcher.
 */
package com.link.throttle;

import rx.Subscription;

public class ThrottleSubscription {
    private final Subscription mSubscription;

    ThrottleSubscription(Subscription subscription) {
        mSubscription = subscription;
    }

    public boolean isUnsubscribed() {
        return mSubscription.isUnsubscribed();
    }

    public void unsubscribe() {
        mSubscription.unsubscribe();
    }
}
