/*
 * Stand-in for Tencent Mars' AppLogic (com.tencent.mars.app, not served): keeps the callback; the
 * stand-in never asks it for anything.
 */
package com.tencent.mars.app;

public class AppLogic {

    public interface ICallBack {
    }

    private static ICallBack sCallBack;

    private AppLogic() {
    }

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }
}
