/*
 * Pairs a conversation with its official account's info, which may be null.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.net.response.AccountInfo;

/**
 * An official account's conversation with the account's configuration.
 */
public class ConvListAccountBean {
    @NonNull
    public final ConvBean mConvBean;
    public final AccountInfo mAccountBean;

    public ConvListAccountBean(@NonNull ConvBean convBean, AccountInfo accountBean) {
        mConvBean = convBean;
        mAccountBean = accountBean;
    }

    @Override
    public String toString() {
        // Prints null for the account id when mAccountBean is null, instead of throwing.
        return "ConvListAccountBean{convId=" + mConvBean.convId
                + ", accountId=" + (mAccountBean == null ? null : mAccountBean.accountId) + '}';
    }
}
