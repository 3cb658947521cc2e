/*
 * Binds the dependency's adapter to the list view and shows the list only while that adapter has
 * rows. setDependency moves the data observer from the old adapter to the new one, so later
 * changes to the current adapter call updateVisibility again. Passing null, or a dependency whose
 * adapter is null, clears the list and hides it.
 */
package com.cydetec.sdk.chatui.conv.chat.topbar;

import android.app.Activity;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The top bar is a list over the chat, shown while its dependency's adapter has rows.
 */
public class ChatTopBarController implements IChatTopBarController {
    private final Activity mActivity;
    private final ListView mListView;
    private ListAdapter mAdapter;
    /**
     * Both callbacks rerun the same check, so the list hides when the adapter empties and shows
     * again when rows arrive.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateVisibility();
        }

        @Override
        public void onInvalidated() {
            updateVisibility();
        }
    };

    public ChatTopBarController(@NonNull Activity activity, @NonNull ListView listView) {
        mActivity = activity;
        mListView = listView;
    }

    @Override
    public void setDependency(@Nullable IChatTopBarDependency dependency) {
        // Unregisters from the old adapter first, so its later changes cannot toggle the
        // visibility of a list now showing another adapter.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = dependency == null ? null : dependency.getTopBarAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mListView.setAdapter(mAdapter);
        updateVisibility();
    }

    private void updateVisibility() {
        // Once the activity is finishing, the visibility is left as it is.
        if (mActivity.isFinishing()) {
            return;
        }
        // An adapter with 2 rows makes the list VISIBLE; a null or empty adapter makes it GONE.
        mListView.setVisibility(mAdapter != null && !mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
