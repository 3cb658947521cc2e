package com.cydetec.router2;

public class RouterBuildInfo {
    /**
     * Comma-separated module names with no spaces.
     */
    public static final String ALL_MODULES = "library_core,app";


}
