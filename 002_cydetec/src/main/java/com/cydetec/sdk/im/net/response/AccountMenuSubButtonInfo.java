package com.cydetec.sdk.im.net.response;

/**
 * An entry of a button's sub menu, with the same type, key and url as a button.
 */
public class AccountMenuSubButtonInfo {
    public String name;
    public String type;
    public String key;
    public String url;
}
