package com.cydetec.sdk.im.event;

/**
 * No-disturb setting of a conversation changed on another device. disturbSettingType 1 is on, 2 is
 * off.
 */
public class DisturbSettingEvent {
    public long convId;
    public int disturbSettingType;

    public DisturbSettingEvent(long convId, int disturbSettingType) {
        this.convId = convId;
        this.disturbSettingType = disturbSettingType;
    }
}
