/*
 * No-op RequestHandle: every operation does nothing and reports failure. Each navigate returns
 * false, and the intent, fragment, call and ipc methods return null. setNext ignores the handler
 * it is given, so nothing is chained after this one.
 */
package com.cydetec.router2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class EmptyRequestHandle implements RequestHandle {

    @Override
    public void setNext(RequestHandle handler) {

    }

    @Override
    public Intent getIntent(Context context) {
        return null;
    }

    @Override
    public Object getFragment(Context context) {
        return null;
    }

    @Override
    public boolean navigate(Context context) {
        return false;
    }

    @Override
    public boolean navigate(Fragment fragment) {
        return false;
    }

    @Override
    public boolean navigate(android.app.Fragment fragment) {
        return false;
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    public Bundle ipc(Context context) {
        return null;
    }
}
