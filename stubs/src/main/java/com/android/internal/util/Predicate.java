/*
 * Stand-in for com.android.internal.util.Predicate (not served): the framework's hidden one-method
 * interface, which the android-all jar that the build compiles against no longer holds.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
