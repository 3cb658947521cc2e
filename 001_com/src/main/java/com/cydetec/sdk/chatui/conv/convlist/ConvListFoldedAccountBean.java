/*
 * Groups the conversation beans of several official accounts under one folder info. The list is
 * built and changed in place through add and remove, and the folder info may be null.
 */
package com.cydetec.sdk.chatui.conv.convlist;

import android.support.annotation.NonNull;

import com.cydetec.sdk.im.net.response.AccountCollapseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of official accounts (mFoldedAccountBean) with the conversations of its accounts.
 */
public class ConvListFoldedAccountBean {
    public final AccountCollapseInfo mFoldedAccountBean;
    @NonNull
    public final List<ConvListAccountBean> mAccountList = new ArrayList<>();

    public ConvListFoldedAccountBean(AccountCollapseInfo foldedAccountBean) {
        mFoldedAccountBean = foldedAccountBean;
    }

    public void addAccountBean(@NonNull ConvListAccountBean accountBean) {
        mAccountList.add(accountBean);
    }

    public void removeAccountBean(@NonNull ConvListAccountBean accountBean) {
        // ConvListAccountBean does not override equals, so only the same instance that was added
        // is removed.
        mAccountList.remove(accountBean);
    }

    @Override
    public String toString() {
        // A null folder info prints its key as null, and the accounts print through their own
        // toString.
        return "ConvListFoldedAccountBean{key=" + (mFoldedAccountBean == null ? null : mFoldedAccountBean.key)
                + ", accounts=" + mAccountList + '}';
    }
}
