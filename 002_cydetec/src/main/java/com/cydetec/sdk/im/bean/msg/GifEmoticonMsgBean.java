/*
 * Holds one GIF emoticon reference (numeric id, name, bag id and remote URL) so it can be passed
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: int, String, int, String. A change on either side must be
 * mirrored on the other, or later fields are read from the wrong bytes.
 */
package com.cydetec.sdk.im.bean.msg;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class GifEmoticonMsgBean implements Parcelable {
    public int emoticonId;
    public String emoticonName;
    public int emoticonBagId;
    public String emoticonRemoteUrl;

    public GifEmoticonMsgBean(int id, String name, int bagId, String remoteUrl) {
        emoticonId = id;
        emoticonName = name;
        emoticonBagId = bagId;
        emoticonRemoteUrl = remoteUrl;
    }

    /**
     * Only CREATOR calls this, and its read order must stay in step with writeToParcel.
     */
    protected GifEmoticonMsgBean(Parcel in) {
        emoticonId = in.readInt();
        emoticonName = in.readString();
        emoticonBagId = in.readInt();
        emoticonRemoteUrl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<GifEmoticonMsgBean> CREATOR = new Creator<GifEmoticonMsgBean>() {
        @Override
        public GifEmoticonMsgBean createFromParcel(Parcel in) {
            return new GifEmoticonMsgBean(in);
        }

        @Override
        public GifEmoticonMsgBean[] newArray(int size) {
            return new GifEmoticonMsgBean[size];
        }
    };

    @Override
    public String toString() {
        return "GifEmoticonMsgBean{" +
                "emoticonId=" + emoticonId +
                ", emoticonName='" + emoticonName + '\'' +
                ", emoticonBagId=" + emoticonBagId +
                ", emoticonRemoteUrl='" + emoticonRemoteUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(emoticonId);
        dest.writeString(emoticonName);
        dest.writeInt(emoticonBagId);
        dest.writeString(emoticonRemoteUrl);
    }
}
