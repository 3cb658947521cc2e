/*
 * Base for chat UI activities. Before the parent onCreate runs, it applies a theme that the
 * dependency supplies for each class. When state is saved, it drops the saved fragment state so
 * that a restored activity builds its fragments again.
 */
package com.cydetec.sdk.chatui.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RestrictTo;
import android.view.View;

import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.sdk.chatui.init.ChatUiSdk;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class ChatUiBaseActivity extends LoaderFragmentActivity {

    private static final String FRAGMENTS_TAG = "android:fragments";
    private static final String SUPPORT_FRAGMENTS_TAG = "android:support:fragments";

    /**
     * Takes the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Unchecked cast: the caller chooses T, and a mismatched view type fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 使用依赖方为该 Activity 指定的主题
        int theme = ChatUiSdk.getChatUiDependency().getActivityThemeResId(getClass());
        // A theme id of 0 means no theme was supplied, so the default theme is kept.
        if (theme != 0) {
            setTheme(theme);
        }
        setUseStatusBarTranslucent(false);
        super.onCreate(savedInstanceState);
    }
    /*
     * 在保存状态时移除 fragment 的状态，
     * 这样 Activity 被回收后恢复时，fragment 不会重新叠加出现。
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removes the keys that the framework and support fragment managers use, so no fragments
        // are restored.
        outState.remove(FRAGMENTS_TAG);
        outState.remove(SUPPORT_FRAGMENTS_TAG);
    }
}
