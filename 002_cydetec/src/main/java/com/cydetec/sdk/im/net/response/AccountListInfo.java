package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * Official accounts by kind: subscription, function and notification accounts.
 */
public class AccountListInfo {
    public List<AccountInfo> subscribe;
    public List<AccountInfo> function;
    public List<AccountInfo> notification;
}
