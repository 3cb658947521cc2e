/*
 * Mutable data holder for one gif of an emoticon pack, with no logic.
 */
package com.cydetec.sdk.chatui.conv.bean;

/**
 * 表情包中的一个表情（gif），pId 为所属表情包 id
 */
public class GifEmoticonManageBean {
    public int id;
    public String name;
    public int pId;
    public String url;
}
