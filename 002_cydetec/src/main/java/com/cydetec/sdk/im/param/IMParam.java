/*
 * Carries the settings an IM session needs (user id, environment flags, token, app credentials,
 * user agent, device id and a clock offset) and lets them be passed between Android components as
 * a Parcelable. The constructor sets every field except timeDifference. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order.
 */
package com.cydetec.sdk.im.param;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class IMParam implements Parcelable {

    public String ucid;
    public boolean isDebugEnv;
    public int serverEnv;
    public String token;
    public String ua;
    public String appId;
    public String appKey;
    public String deviceId;
    /**
     * Not set by the public constructor, so it stays 0 until assigned directly.
     */
    public long timeDifference;

    public IMParam(@NonNull String ucid, boolean isDebugEnv, int serverEnv,
                   @NonNull String token, @NonNull String appId, @NonNull String appKey,
                   @NonNull String ua, @NonNull String deviceId) {

        this.ucid = ucid;
        this.isDebugEnv = isDebugEnv;
        this.serverEnv = serverEnv;
        this.token = token;
        this.appId = appId;
        this.appKey = appKey;
        this.ua = ua;
        this.deviceId = deviceId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ucid);
        // The boolean is stored as a byte: 1 for true, 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.isDebugEnv ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serverEnv);
        // The write order (ua before appId and token last of the strings) differs from the
        // constructor's parameter order. The Parcel constructor mirrors this order. Moving one
        // write without its read would shift every later string into the wrong field.
        dest.writeString(this.ua);
        dest.writeString(this.appId);
        dest.writeString(this.appKey);
        dest.writeString(this.token);
        dest.writeString(this.deviceId);
        dest.writeLong(this.timeDifference);
    }

    protected IMParam(Parcel in) {
        this.ucid = in.readString();
        this.isDebugEnv = in.readByte() != 0;
        this.serverEnv = in.readInt();
        this.ua = in.readString();
        this.appId = in.readString();
        this.appKey = in.readString();
        this.token = in.readString();
        this.deviceId = in.readString();
        this.timeDifference = in.readLong();
    }

    /**
     * Parcel uses this to rebuild instances through the protected Parcel constructor.
     */
    public static final Creator<IMParam> CREATOR = new Creator<IMParam>() {
        @Override
        public IMParam createFromParcel(Parcel source) {
            return new IMParam(source);
        }

        @Override
        public IMParam[] newArray(int size) {
            return new IMParam[size];
        }
    };
}
