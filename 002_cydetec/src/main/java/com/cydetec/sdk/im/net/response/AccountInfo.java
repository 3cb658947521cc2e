package com.cydetec.sdk.im.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * An official account named in the account config.
 */
public class AccountInfo {
    @SerializedName("account_id")
    public String accountId;
    /**
     * The page (url or app route) an account's messages open.
     */
    public String schema;
}
