/*
 * Carries extra attributes of a message: the list of @-mentioned users and a string map of
 * extension info. Each one-argument constructor delegates to the two-argument one and leaves the
 * other field null.
 */
package com.cydetec.sdk.im.bean.msg;

import java.util.List;
import java.util.Map;

/**
 * 消息额外的属性。
 */
public class MsgAttrBean {

    /**
     * 被@人的列表。
     */
    public List<String> at;

    /**
     * 扩展信息.
     */
    public Map<String, String> biz_src;

    public MsgAttrBean(List<String> at) {
        this(at, null);
    }

    public MsgAttrBean(Map<String, String> biz_src) {
        this(null, biz_src);
    }

    public MsgAttrBean(List<String> at, Map<String, String> biz_src) {
        this.at = at;
        this.biz_src = biz_src;
    }
}
