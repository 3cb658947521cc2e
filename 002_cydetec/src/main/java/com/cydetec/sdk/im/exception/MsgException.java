/*
 * Exception that carries the Msg involved in a failure, so handlers can get at the message through
 * getMsg. Only that Msg is written to and restored from a Parcel.
 */
package com.cydetec.sdk.im.exception;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.db.table.Msg;

public class MsgException extends IMException implements Parcelable {

    private Msg mMsg;

    public MsgException(Msg msg, Throwable cause) {
        super(cause);
        this.mMsg = msg;
    }

    /**
     * Rebuilds from a Parcel with only the Msg, so the cause passed to the other constructor does
     * not survive parceling.
     */
    protected MsgException(Parcel in) {
        mMsg = in.readParcelable(Msg.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mMsg, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgException> CREATOR = new Creator<MsgException>() {
        @Override
        public MsgException createFromParcel(Parcel in) {
            return new MsgException(in);
        }

        @Override
        public MsgException[] newArray(int size) {
            return new MsgException[size];
        }
    };

    public Msg getMsg() {
        return mMsg;
    }
}
