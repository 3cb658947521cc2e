package com.cydetec.common.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Pull to refresh over its one child (ultra-ptr's PtrFrameLayout) with ultra-ptr's classic header:
 * arrow, "pull down / release / refreshing" text and the last update time.
 */
public class CommonPullToRefreshView extends PtrFrameLayout {

    public CommonPullToRefreshView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
