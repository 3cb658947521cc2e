/*
 * Serializable extension data carried with a push message, with its scene type, status, draft flag
 * and page address.
 */
package com.cydetec.home.library.core.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtendMap implements Serializable {
    private static final long serialVersionUID = -4251976034702235350L;

    public static final int TYPE_400_PUSH = 10;//400推送
    public static final int TYPE_POTENTIAL_PUSH = 20;//潜客推送

    public int sceneType;//推送类型

    public Integer status;

    /**
     * Gson maps the JSON key "hasDraft" onto this field, so the Java name differs from the wire
     * name.
     */
    @SerializedName("hasDraft")
    public Integer IsDraft;//是否有草稿，1代表有草稿

    public String url;//h5的地址
}
