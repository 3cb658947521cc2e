/*
 * Bundles the three collector managers for one page id, all created in the constructor.
 * beforeActivityLeave flushes scroll views, then list adapters, then recycler adapters, and each
 * manager reports its collectors and then clears them.
 */
package com.cydetec.sdk.analytics.internal.collector;

import android.support.annotation.NonNull;

public class PageCollectorGroup {
    public final String mPageId;

    //views
    public final ScrollViewCollectorManager mScrollViewCollectorManager;
    public final ListAdapterCollectorManager mListAdapterCollectorManager;
    public final RecyclerAdapterCollectorManager mRecyclerCollectorManager;

    public PageCollectorGroup(@NonNull String pageId) {
        mPageId = pageId;
        mScrollViewCollectorManager = new ScrollViewCollectorManager();
        mListAdapterCollectorManager = new ListAdapterCollectorManager();
        mRecyclerCollectorManager = new RecyclerAdapterCollectorManager();
    }

    public void beforeActivityLeave() {
        mScrollViewCollectorManager.beforeActivityLeave();
        mListAdapterCollectorManager.beforeActivityLeave();
        mRecyclerCollectorManager.beforeActivityLeave();
    }
}
