package com.cydetec.sdk.im.net.response;

import java.util.List;

/**
 * A top-level menu button. type "click" reports key through accountMenuClick, "view" opens url;
 * a button with sub_button opens them instead.
 */
public class AccountMenuButtonInfo {
    public String name;
    public String type;
    public String key;
    public String url;
    public List<AccountMenuSubButtonInfo> sub_button;
}
