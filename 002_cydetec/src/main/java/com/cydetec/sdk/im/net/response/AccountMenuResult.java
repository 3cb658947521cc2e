package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * The menu of an official account, shown in place of the input bar.
 */
public class AccountMenuResult {
    public List<AccountMenuButtonInfo> button;
}
