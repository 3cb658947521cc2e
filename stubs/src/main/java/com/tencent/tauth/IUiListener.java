/*
 * Stand-in for the QQ SDK (com.tencent.tauth, not served): how a share's outcome reaches the app.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
