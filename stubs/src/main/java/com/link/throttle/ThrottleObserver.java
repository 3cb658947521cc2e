/*
 * Stand-in for com.link.throttle.ThrottleObserver (the "throttle" library is not served): receives
 * the throttled events on the main thread.
 */
package com.link.throttle;

public interface ThrottleObserver<T> {
    void onSuccess(T t);

    void onError(Throwable throwable);
}
