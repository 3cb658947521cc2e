/*
 * Fragment base that tracks whether its view is gone. The flag is set in onDestroyView and cleared
 * in onViewCreated, so async callbacks can check isDestroyed before touching views.
 */
package com.cydetec.home.library.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    private boolean mIsViewDestroyed = false;

    @Deprecated
    public static <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        mIsViewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewDestroyed = false;
    }

    /**
     * Reports view state, not fragment destruction: true between onDestroyView and the next
     * onViewCreated.
     */
    public boolean isDestroyed() {
        return mIsViewDestroyed;
    }
}
