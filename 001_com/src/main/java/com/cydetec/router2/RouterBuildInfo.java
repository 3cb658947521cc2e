/*
 * Comma-separated module list that RouteTableHub.initAppDefault reads reflectively and registers.
 */
package com.cydetec.router2;

public class RouterBuildInfo {
    public static final String ALL_MODULES = "m_im,app";
}
