/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served): the intent the push service starts
 * the app's GTIntentService with. A test or run hands a message to the app the way Getui would:
 *   new Intent(context, GeTuiPushIntentService.class)
 *       .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
 *       .putExtra(PushConsts.KEY_PAYLOAD, payloadJson.getBytes("UTF-8"))
 * and runs that intent service with it.
 */
package com.igexin.sdk;

public class PushConsts {

    /** int extra: what the intent carries. */
    public static final String CMD_ACTION = "action";

    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
    public static final int GET_SDKONLINESTATE = 10007;
    public static final int GET_SDKSERVICEPID = 10008;

    /** byte[] extra of GET_MSG_DATA */
    public static final String KEY_PAYLOAD = "payload";
    /** String extras of GET_MSG_DATA */
    public static final String KEY_TASK_ID = "taskid";
    public static final String KEY_MESSAGE_ID = "messageid";
    /** String extra of GET_CLIENTID */
    public static final String KEY_CLIENT_ID = "clientid";
    /** boolean extra of GET_SDKONLINESTATE */
    public static final String KEY_ONLINE_STATE = "onlineState";
    /** int extra of GET_SDKSERVICEPID */
    public static final String KEY_PID = "pid";

    private PushConsts() {
    }
}
