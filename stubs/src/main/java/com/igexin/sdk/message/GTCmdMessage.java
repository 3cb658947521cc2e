/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.message, not served): the result of a command,
 * named by its PushConsts action.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
