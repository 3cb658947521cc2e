package com.cydetec.sdk.im.event;

/**
 * Posted after a follow or unfollow notice changed the local follow members.
 */
public class FollowSettingEvent {
}
