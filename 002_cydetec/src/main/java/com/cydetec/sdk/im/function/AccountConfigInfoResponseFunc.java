/*
 * RxJava mapping step: when a response has errno 0 and non-null data, the account config is handed
 * to OfficialAccountConfigManager. It emits null in every case, so downstream steps learn only
 * that the call finished.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.sdk.im.net.response.AccountConfigInfo;
import com.cydetec.sdk.im.net.response.BaseResponse;

import rx.functions.Func1;

public class AccountConfigInfoResponseFunc implements Func1<BaseResponse<AccountConfigInfo>, Void> {

    @Override
    public Void call(BaseResponse<AccountConfigInfo> response) {
        if(response != null && response.errno == 0 && response.data != null) {
            AccountConfigInfo configInfo = response.data;
            OfficialAccountConfigManager.getInstance().updateAccountConfig(configInfo);
        }
        return null;
    }
}
