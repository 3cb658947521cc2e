package com.cydetec.sdk.chatui.conv.chat.presenter;

/**
 * A prompt of the chat that jumps to a list position: the first unread message, or a message
 * that mentions the user.
 */
public class FastReadPosition {
    /**
     * Index of the target message in the chat list.
     */
    public int position;
    /**
     * Of several prompts to show, the one with the largest minShowPosition is shown first.
     */
    public int minShowPosition;
    public boolean show;
    public String desc;

    public FastReadPosition(int position, int minShowPosition, boolean show, String desc) {
        this.position = position;
        this.minShowPosition = minShowPosition;
        this.show = show;
        this.desc = desc;
    }
}
