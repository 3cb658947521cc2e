/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): WeChat's answer to a request,
 * which reaches the app's <package>.wxapi.WXEntryActivity as intent extras.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    /** The extras under which an answer travels to the entry activity. */
    public static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String KEY_TRANSACTION = "_wxapi_baseresp_transaction";

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
    public String transaction;

    /** Reads the answer from the entry activity's extras (none: an answer with errCode 0). */
    public void fromBundle(Bundle bundle) {
        if (bundle != null) {
            errCode = bundle.getInt(KEY_ERR_CODE);
            transaction = bundle.getString(KEY_TRANSACTION);
        }
    }
}
