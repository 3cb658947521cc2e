package com.cydetec.common.api;

import com.cydetec.i.v1.main.IIPC;

/**
 * Holder of the main module's process interface, set once at start by the application
 * (LJPluginApplication sets the com.cydetec.main.IPC singleton).
 */
public final class IPC {

    public static IIPC sImpl;
}
