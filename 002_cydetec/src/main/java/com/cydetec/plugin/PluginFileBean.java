package com.cydetec.plugin;

/**
 * One entry of the server's plug-in list (plugin/searchs.json, data.list), read with Gson.
 */
public class PluginFileBean {

    public String plugin_name;

    /**
     * "low-high-ver", e.g. "1-3-12": the lowest and highest host the file fits, and its version.
     */
    public String plugin_version;

    public String download_url;

    /**
     * MD5 of the file, lower-case hex.
     */
    public String md5;

    /**
     * The three parts of plugin_version, filled after reading by PluginUpdateManager.
     */
    public transient int mLow;
    public transient int mHigh;
    public transient int mVer;
}
