package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * The user's official account config: the accounts by kind, the sticky-top account ids and the
 * collapsed folders.
 */
public class AccountConfigInfo {
    public AccountListInfo account;
    public List<String> stickytop;
    public AccountCollapseListInfo collapsed;
}
