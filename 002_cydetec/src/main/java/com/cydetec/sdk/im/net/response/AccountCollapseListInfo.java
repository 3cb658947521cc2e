package com.cydetec.sdk.im.net.response;

/**
 * The folder of collapsed accounts for each kind of official account.
 */
public class AccountCollapseListInfo {
    public AccountCollapseInfo subscribe;
    public AccountCollapseInfo function;
    public AccountCollapseInfo notification;
}
