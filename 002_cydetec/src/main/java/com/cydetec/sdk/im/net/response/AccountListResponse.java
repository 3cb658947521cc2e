package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * The official accounts the user can see.
 */
public class AccountListResponse {
    public List<AccountDetailInfo> list;
}
