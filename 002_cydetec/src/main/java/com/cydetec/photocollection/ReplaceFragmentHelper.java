/*
 * Holds one FragmentActivity app-wide and swaps fragments in its container
 * R.id.activity_photo_main, putting each change on the back stack under the fragment's simple
 * class name. init must be called before replaceFragment or addFragment, which do nothing
 * otherwise. destroy drops the activity and the instance, so the next getInstance returns a fresh
 * object that needs init again.
 */
package com.cydetec.photocollection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class ReplaceFragmentHelper {
    private static ReplaceFragmentHelper sInstance;
    private FragmentActivity mActivity;
    private boolean mStarted;

    private ReplaceFragmentHelper() {
    }

    public void init(FragmentActivity photoMainActivity) {
        mActivity = photoMainActivity;
        mStarted = true;
    }

    public static ReplaceFragmentHelper getInstance() {
        if (sInstance == null) {
            synchronized (ReplaceFragmentHelper.class) {
                if (sInstance == null) {
                    sInstance = new ReplaceFragmentHelper();
                }
            }
        }
        return sInstance;
    }

    public void replaceFragment(Fragment fragment) {
        if(mActivity != null && mStarted) {
            // commitAllowingStateLoss lets the change go through even after the activity has saved
            // its state, at the cost of the change being lost if that state is restored.
            mActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_photo_main, fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    public void addFragment(Fragment fragment) {
        if(mActivity != null && mStarted) {
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.activity_photo_main, fragment)
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }

    }

    public void onBackPress() {
        if(mActivity != null) {
            // Pops regardless of mStarted; only an attached activity is needed.
            mActivity.getSupportFragmentManager().popBackStack();
        }
    }

    public void destroy() {
        mActivity = null;
        // Any reference still held to the old helper keeps working on a null activity, so its
        // calls do nothing.
        sInstance = null;
        mStarted = false;
    }
}
