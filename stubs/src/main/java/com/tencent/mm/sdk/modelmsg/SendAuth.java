/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): the answer type that the app's
 * WXEntryActivity reads from its extras.
 */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {

        public Resp(Bundle bundle) {
            fromBundle(bundle);
        }
    }
}
