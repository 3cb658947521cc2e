package com.cydetec.photocollection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Base of the photo collection's pages. A page is shown in the host activity through
 * ReplaceFragmentHelper (showMe replaces the current page, showMeAdd stacks over it) and leaves
 * with popBack. The layout is inflated from getLayoutId, then initView finds the views and init
 * fills them.
 */
public abstract class BasePhotoFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void init();

    /**
     * A full-screen page hides the status bar while it is shown.
     */
    public boolean isShowFullScreen() {
        return false;
    }

    /**
     * @return true when the page handled back itself
     */
    public boolean onBackPress() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // A page stacked over another takes the touches, so they do not reach the page below.
        view.setClickable(true);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        if (isShowFullScreen()) {
            updateFullScreenStatus(true);
        }
    }

    public void showMe() {
        ReplaceFragmentHelper.getInstance().replaceFragment(this);
    }

    public void showMeAdd() {
        ReplaceFragmentHelper.getInstance().addFragment(this);
    }

    public void popBack() {
        ReplaceFragmentHelper.getInstance().onBackPress();
    }

    /**
     * Shows (true) or hides the status bar of the host activity.
     */
    public void updateFullScreenStatus(boolean fullScreen) {
        if (getActivity() == null) {
            return;
        }
        if (fullScreen) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
