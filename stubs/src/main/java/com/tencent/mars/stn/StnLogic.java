/*
 * Stand-in for Tencent Mars' StnLogic (com.tencent.mars.stn, not served): keeps the callback and
 * the server addresses. The long link is off and no long-link server exists, so it never connects
 * and never calls back; messages arrive by polling.
 */
package com.tencent.mars.stn;

public class StnLogic {

    /** Connection status reported to ICallBack.reportConnectInfo. */
    public static final int CONNECTED = 4;

    /**
     * Callbacks of the network layer: a push from the server, and changes of the connection.
     */
    public interface ICallBack {
        void onPush(int cmdid, byte[] data);

        void reportConnectInfo(int status, int longlinkstatus);
    }

    private static ICallBack sCallBack;
    private static String sLongLinkHost;
    private static int[] sLongLinkPorts;
    private static int sShortLinkPort;
    private static int sClientVersion;

    private StnLogic() {
    }

    public static void setCallBack(ICallBack callBack) {
        sCallBack = callBack;
    }

    public static void setLonglinkSvrAddr(String host, int[] ports) {
        sLongLinkHost = host;
        sLongLinkPorts = ports;
    }

    public static void setShortlinkSvrAddr(int port) {
        sShortLinkPort = port;
    }

    public static void setClientVersion(int clientVersion) {
        sClientVersion = clientVersion;
    }

    public static void makesureLongLinkConnected() {
    }
}
