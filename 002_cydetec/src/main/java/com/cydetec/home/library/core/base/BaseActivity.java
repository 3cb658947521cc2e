package com.cydetec.home.library.core.base;

import com.cydetec.i.a.BaseFragmentActivity;

/**
 * Base of the app's screens: a support FragmentActivity that knows whether it is stopped.
 */
public class BaseActivity extends BaseFragmentActivity {

    private boolean mIsStopped = false;

    @Override
    protected void onStart() {
        super.onStart();
        mIsStopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsStopped = true;
    }

    /**
     * True between onStop and the next onStart.
     */
    public boolean isStopped() {
        return mIsStopped;
    }
}
