package com.cydetec.sdk.im.bean;

import com.cydetec.sdk.im.net.response.AccountDetailInfo;

import java.util.List;

/**
 * The account list split by the account config: subscription, function and notification accounts.
 */
public class AccountListBean {
    public List<AccountDetailInfo> subscribeList;
    public List<AccountDetailInfo> functionList;
    public List<AccountDetailInfo> notificationList;
}
