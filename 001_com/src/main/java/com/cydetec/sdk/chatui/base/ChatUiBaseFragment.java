/*
 * Abstract base for chat UI fragments that tags each one with its runtime class name and requires
 * a resource context.
 */
package com.cydetec.sdk.chatui.base;

import android.content.Context;
import android.support.annotation.RestrictTo;

import com.cydetec.i.f.LoaderFragmentSupport;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class ChatUiBaseFragment extends LoaderFragmentSupport {
    protected final String TAG = getClass().getSimpleName();

    /**
     * The context whose resources the fragment uses.
     */
    public abstract Context getPluginContext();
}
