/*
 * Router front end that sends every operation through a two-step chain: a RouterHandle for the
 * request first, then a PluginRouterHandle that gets whatever the first handle cannot resolve.
 * Both handles share the mRequest built by the AbsRouter constructor from the URI. Each override
 * only delegates to the head of the chain.
 */
package com.cydetec.router2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class RouterImpl extends AbsRouter {

    private final RequestHandle mRequestHandle;

    public RouterImpl(Uri uri) {
        super (uri);
        // mRequest is ready here because the super constructor has already run.
        mRequestHandle = new RouterHandle(mRequest);
        mRequestHandle.setNext(new PluginRouterHandle(mRequest));
    }

    @Override
    public Intent getIntent(Context context) {
        return mRequestHandle.getIntent(context);
    }

    @Override
    public Object getFragment(Context context) {
        return mRequestHandle.getFragment(context);
    }

    /**
     * Static passthrough, so callers can inject parameters without building a router for a URI.
     */
    public static void injectParams(Object target) {
        RouterHandle.injectParams(target);
    }

    @Override
    public boolean navigate(Context context) {
        return mRequestHandle.navigate(context);
    }

    @Override
    public boolean navigate(Fragment fragment) {
        return mRequestHandle.navigate(fragment);
    }

    @Override
    public boolean navigate(android.app.Fragment fragment) {
        return mRequestHandle.navigate(fragment);
    }

    @Override
    public Object call() {
        return mRequestHandle.call();
    }

    @Override
    public Bundle ipc(Context context) {
        return mRequestHandle.ipc(context);
    }
}
