package com.cydetec.sdk.im.net.response;

import com.google.gson.annotations.SerializedName;
import com.cydetec.sdk.im.db.table.User;

/**
 * Details of an official account. type is 1 subscription, 2 function, 3 notification account.
 */
public class AccountDetailInfo {
    @SerializedName("account_id")
    public String accountId;
    public String name;
    public String avatar;
    public String org_name;
    public int type;
    public boolean is_stickytop;
    public boolean is_collapsed;

    /**
     * Accounts are stored as users of type 3, so they can be found by the local account search.
     */
    public User buildUser() {
        return new User(accountId,
                null, null, null,
                name, null, avatar,
                0, null,
                org_name, null,
                null, null,
                null,
                null,
                null,
                null,
                null, null,
                3, 0, 0);
    }
}
