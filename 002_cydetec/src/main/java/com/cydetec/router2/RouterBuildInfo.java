package com.cydetec.router2;

public class RouterBuildInfo {
    /**
     * Comma-separated module names with no spaces. m_im is listed because the IM plug-in is built
     * into the app here: its classes share the host's class loader, so PluginRouteTableHub skips
     * its tables and only this list registers the IM routes.
     */
    public static final String ALL_MODULES = "library_core,m_im,app";


}
