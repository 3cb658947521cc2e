package com.cydetec.sdk.im.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * A follow tag and how many users it holds.
 */
public class FollowTagInfo {
    @SerializedName("tag_id")
    public int tagId;
    public String tag;
    public int count;
}
