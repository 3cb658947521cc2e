/*
 * Holds one message as returned by the message endpoints and turns it into a Msg row. It also
 * moves between Android components as a Parcelable.
 */
package com.cydetec.sdk.im.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.param.MsgItemType;
import com.cydetec.sdk.im.util.MsgUtils;

public class MsgResultInfo implements Parcelable {
    public long conv_id;
    public String from_ucid;
    public long msg_id;
    public long msg_local_id;
    public int msg_type;
    public String msg_payload;
    public long send_time;
    public String msg_attr;

    /**
     * The unique id comes from MsgUtils.buildMsgUniqueId on conv_id and msg_id. The receive time
     * is the calibrated local clock from IMManager, and the display type is derived from msg_type.
     */
    public Msg buildMsg() {
        String unitId = MsgUtils.buildMsgUniqueId(conv_id, msg_id);
        return new Msg(unitId, msg_id, msg_local_id, conv_id,
                send_time, msg_payload, from_ucid, msg_type,
                IMManager.getInstance().getLocalCalibrationTime(), null,
                0L, 2,
                getMsgDisplayType(msg_type),
                msg_attr, null);
    }

    //根据接口提供的消息类型给出对应的展示类型：类型100、101及800~999区间为1，其余为0
    private int getMsgDisplayType(int msgType) {
        // A msg_type equal to MESSAGE_DELIVERED or MESSAGE_READED returns 1 through the shared
        // case. Any other value returns 1 only if it lies between MIN_STATUS_MESSAGE_VALUE and
        // MAX_STATUS_MESSAGE_VALUE with both ends included, and 0 otherwise.
        switch (msgType) {
            case MsgItemType.MESSAGE_DELIVERED:
            case MsgItemType.MESSAGE_READED:
                return 1;
            default:
                return (msgType >= MsgItemType.MIN_STATUS_MESSAGE_VALUE && msgType <= MsgItemType.MAX_STATUS_MESSAGE_VALUE) ? 1 : 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor reads them back in
        // exactly that order, so adding a field means changing both.
        dest.writeLong(this.conv_id);
        dest.writeString(this.from_ucid);
        dest.writeLong(this.msg_id);
        dest.writeLong(this.msg_local_id);
        dest.writeInt(this.msg_type);
        dest.writeString(this.msg_payload);
        dest.writeLong(this.send_time);
        dest.writeString(this.msg_attr);
    }

    public MsgResultInfo() {
    }

    protected MsgResultInfo(Parcel in) {
        this.conv_id = in.readLong();
        this.from_ucid = in.readString();
        this.msg_id = in.readLong();
        this.msg_local_id = in.readLong();
        this.msg_type = in.readInt();
        this.msg_payload = in.readString();
        this.send_time = in.readLong();
        this.msg_attr = in.readString();
    }

    /**
     * CREATOR is what Android uses to rebuild a MsgResultInfo from a Parcel and to create typed
     * arrays of it.
     */
    public static final Creator<MsgResultInfo> CREATOR = new Creator<MsgResultInfo>() {
        @Override
        public MsgResultInfo createFromParcel(Parcel source) {
            return new MsgResultInfo(source);
        }

        @Override
        public MsgResultInfo[] newArray(int size) {
            return new MsgResultInfo[size];
        }
    };
}
