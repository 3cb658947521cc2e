package com.cydetec.sdk.push.itf;

import com.cydetec.sdk.push.bean.NewPushBean;
import com.cydetec.sdk.push.bean.PushBean;

/**
 * Pushes that arrived through any channel, on the main thread.
 */
public interface PushListener {

    /**
     * A legacy push: type and raw data.
     */
    void onPushArrived(PushBean pushBean);

    /**
     * A push with an action link.
     */
    void onPushArrived(NewPushBean pushBean);
}
