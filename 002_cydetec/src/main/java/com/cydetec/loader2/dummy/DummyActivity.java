/*
 * An Activity that logs an error, runs the base onCreate with no saved state, and finishes at
 * once, so it shows nothing.
 */
package com.cydetec.loader2.dummy;

import android.app.Activity;
import android.os.Bundle;

import com.cydetec.env.LogEnv;
import com.cydetec.env.LogUtils;

public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (LogEnv.PLUGIN_LOGE_ENABLED) {
            LogUtils.logError("lt0001", "d.a o.c f");
        }
        super.onCreate(null);
        finish();
    }

}
