/*
 * Stand-in for the QQ SDK's AssistActivity (not served), which passes a share on to QQ and returns
 * QQ's answer as its result. QQ is not on this device: the stand-in takes the share and answers
 * as QQ does when it is done (ret 0).
 */
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AssistActivity extends Activity {

    public static final String KEY_APP_ID = "appid";
    public static final String KEY_RESPONSE = "key_response";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        answer.putExtra(KEY_RESPONSE, "{\"ret\":0}");
        setResult(RESULT_OK, answer);
        finish();
    }
}
