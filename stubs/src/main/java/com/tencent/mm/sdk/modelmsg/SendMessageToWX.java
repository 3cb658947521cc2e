/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the request that shares a
 * message into a chat (session) or into Moments (timeline).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX */
        public static final int TYPE = 2;
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
