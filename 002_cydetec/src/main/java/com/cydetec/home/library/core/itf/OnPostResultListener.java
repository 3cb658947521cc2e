/*
 * Callback that receives one result value of type T after an operation.
 */
package com.cydetec.home.library.core.itf;

public interface OnPostResultListener<T> {
    void onPostResult(T t);
}
