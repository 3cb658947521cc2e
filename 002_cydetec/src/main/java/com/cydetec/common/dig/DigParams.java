/*
 * Mutable bean of request-level string values that DigUpload.postUploadEvent passes both to the
 * header interceptor and to DigDataFactory along with the event list; DigParamsCache extends it
 * for database storage.
 */
package com.cydetec.common.dig;

public class DigParams {
    /**
     * Every field starts as null and no setter validates its argument.
     */
    private String mChannel;

    private String mUdid;
    private String mUuid;
    private String mSsid;
    private String mToken;
    private String mPkgName;
    private String mUserAgent;

    public String getUserAgent() {
        return mUserAgent;
    }

    public void setUserAgent(String userAgent) {
        this.mUserAgent = userAgent;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    public String getUdid() {
        return mUdid;
    }

    public void setUdid(String udid) {
        this.mUdid = udid;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        this.mPkgName = pkgName;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string in declaration order; an unset field prints as the text
        // null inside its quotes, e.g. mChannel='null'.
        return "DigParams{" +
                "mChannel='" + mChannel + '\'' +
                ", mUdid='" + mUdid + '\'' +
                ", mUuid='" + mUuid + '\'' +
                ", mSsid='" + mSsid + '\'' +
                ", mToken='" + mToken + '\'' +
                ", mPkgName='" + mPkgName + '\'' +
                ", mUserAgent='" + mUserAgent + '\'' +
                '}';
    }
}
