/*
 * Forwards the debug setting to LogEnv.setLogEnv and keeps a mutable sdcard-plugin switch,
 * initially true.
 */
package com.cydetec.env;

public class PluginConfig {
    public static boolean sSdcardPluginIsEnable = true;

    public static void setLogEnv(boolean isDebug) {
        LogEnv.setLogEnv(isDebug);
    }

    public static void setSdcardPluginEnable(boolean isEnable) {
        sSdcardPluginIsEnable = isEnable;
    }
}
