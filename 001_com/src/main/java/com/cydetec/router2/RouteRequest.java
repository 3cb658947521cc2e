/*
 * Holds one route request: its target URI plus the extras, intent and result settings
 * PluginRouterHandle reads when resolving it.
 */
package com.cydetec.router2;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.io.Serializable;

/**
 * define a route request.
 */

public class RouteRequest implements Serializable {
    private static final int INVALID_REQUEST_CODE = -1;

    Uri mUri;

    @Nullable
    Bundle mExtras;

    @Nullable
    String mAction;
    Uri mData;
    @Nullable
    String mType;
    int mFlags;

    /**
     * Only values above zero make navigateToPlugin start for a result.
     */
    int mRequestCode = INVALID_REQUEST_CODE;

    int mEnterAnim;
    int mExitAnim;

    public RouteRequest(Uri uri) {
        this.mUri = uri;
    }
}
