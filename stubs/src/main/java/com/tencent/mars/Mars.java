/*
 * Stand-in for Tencent Mars (com.tencent.mars, not served): the long link is off here and no
 * long-link server exists, so initialising, creating and destroying Mars do nothing.
 */
package com.tencent.mars;

import android.content.Context;
import android.os.Handler;

public class Mars {

    private Mars() {
    }

    public static void init(Context context, Handler handler) {
    }

    public static void onCreate(boolean isFirstStartup) {
    }

    public static void onDestroy() {
    }
}
