/*
 * Holds one push message as public mutable fields: title and description text, an action URL, an
 * open type, an rpcid and a statistics key, plus an optional sound name.
 */
package com.cydetec.sdk.push.bean;

public class NewPushBean {
    public String title;
    public String desc;
    public String actionUrl;
    public String openType;
    public String rpcid;
    public String statisKey;
    public String soundName;

    /**
     * Leaves soundName null; the seven-argument constructor is the one that sets it.
     */
    public NewPushBean(String title, String desc, String actionUrl, String openType, String rpcid, String statisKey) {
        this.title = title;
        this.desc = desc;
        this.actionUrl = actionUrl;
        this.openType = openType;
        this.rpcid = rpcid;
        this.statisKey = statisKey;
    }

    public NewPushBean(String title, String desc, String actionUrl, String openType, String rpcid, String statisKey,
            String soundName) {
        this.title = title;
        this.desc = desc;
        this.actionUrl = actionUrl;
        this.openType = openType;
        this.rpcid = rpcid;
        this.statisKey = statisKey;
        this.soundName = soundName;
    }
}
