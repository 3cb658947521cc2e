package com.cydetec.router2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * One link of the chain that resolves a route request. A handle that finds no target for the
 * request passes the call to the next one; EMPTY ends every chain.
 */
public interface RequestHandle {

    /**
     * Ends a chain: it finds nothing, so navigate gives false and the getters give null.
     */
    RequestHandle EMPTY = new EmptyRequestHandle();

    void setNext(RequestHandle handler);

    Intent getIntent(Context context);

    Object getFragment(Context context);

    boolean navigate(Context context);

    boolean navigate(Fragment fragment);

    boolean navigate(android.app.Fragment fragment);

    Object call();

    Bundle ipc(Context context);
}
