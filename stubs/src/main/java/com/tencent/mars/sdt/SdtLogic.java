/*
 * Stand-in for Tencent Mars' SdtLogic (com.tencent.mars.sdt, not served): keeps the callback; the
 * stand-in runs no signal detection, so it never reports.
 */
package com.tencent.mars.sdt;

public class SdtLogic {

    public interface ICallBack {
    }

    private static ICallBack sCallBack;

    private SdtLogic() {
    }

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }
}
