package com.cydetec.sdk.im.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Message sync config: which channels are on, and the polling schedule. Each poll window is used
 * count + 1 times with interval seconds between polls.
 */
public class MsgConfigInfo {
    @SerializedName("switch")
    public SwitchConfigInfo switchConfigInfo;
    public PollConfigInfo poll;

    public static class SwitchConfigInfo {
        public boolean long_connection_open;
        public boolean poll_open;
    }

    public static class PollConfigInfo {
        public List<Configuration> windows;
    }

    public static class Configuration {
        public int interval;
        public int count;
    }
}
