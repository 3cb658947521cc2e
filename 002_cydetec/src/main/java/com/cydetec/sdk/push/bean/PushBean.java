/*
 * Holds a push message as public mutable fields, carrying a type and a data string where
 * NewPushBean carries an action URL and open type.
 */
package com.cydetec.sdk.push.bean;

public class PushBean {
    public String title;
    public String desc;
    public String type;
    public String data;
    public String rpcid;
    public String soundName;

    /**
     * Leaves every field null for the caller to assign.
     */
    public PushBean() {
    }

    /**
     * soundName stays null here.
     */
    public PushBean(String title, String desc, String type, String data, String rpcid) {
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.data = data;
        this.rpcid = rpcid;
    }

    public PushBean(String title, String desc, String type, String data, String rpcid, String soundName) {
        this.title = title;
        this.desc = desc;
        this.type = type;
        this.data = data;
        this.rpcid = rpcid;
        this.soundName = soundName;
    }
}
